/*
 * Binds dialog_progress: a LinearLayout root with a single message text view, which bind finds and
 * exposes as textviewMessage.
 */
package com.lantetia.gexingtouxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantetia.gexingtouxiang.R;

public final class DialogProgressBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView textviewMessage;

    private DialogProgressBinding(LinearLayout rootView, TextView textviewMessage) {
        this.rootView = rootView;
        this.textviewMessage = textviewMessage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the root to parent only when attachToParent is true; parent
     * must then be non-null.
     */
    public static DialogProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one required child no labelled block is needed. id is fixed to textview_message,
     * so a failure can only report that name.
     */
    public static DialogProgressBinding bind(View rootView) {
        int id = R.id.textview_message;
        TextView textviewMessage = ViewBindings.findChildViewById(rootView, R.id.textview_message);
        if (textviewMessage != null) {
            // The cast runs only after the message view is found, and throws ClassCastException if
            // the root is not a LinearLayout.
            return new DialogProgressBinding((LinearLayout) rootView, textviewMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
