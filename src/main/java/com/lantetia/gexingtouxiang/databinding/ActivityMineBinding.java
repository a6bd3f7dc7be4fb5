/*
 * Binds the activity_mine layout to typed references. inflate builds the view tree, whose root is
 * a LinearLayout, and passes it to bind. bind finds the back image, the container frame and the
 * title text under that root and stores them in final fields. Callers use getRoot as the content
 * view and the public fields to reach the children.
 */
package com.lantetia.gexingtouxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantetia.gexingtouxiang.R;

public final class ActivityMineBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView back;
    public final FrameLayout container;
    public final TextView title;

    private ActivityMineBinding(LinearLayout rootView, ImageView back, FrameLayout container, TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.container = container;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached and added afterwards, so the method returns the layout's
     * own root rather than parent. When attachToParent is true, parent must be non-null because
     * addView is called on it.
     */
    public static ActivityMineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMineBinding bind(View rootView) {
        int id;
        // id is set to each view's id just before its lookup, so when a lookup returns null the
        // exception names that view. For example, if back is found but container is missing, the
        // message carries the container's resource name.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
            if (back != null) {
                id = R.id.container;
                FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
                if (container != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                    if (title != null) {
                        // The cast throws ClassCastException if the given root is not a
                        // LinearLayout.
                        return new ActivityMineBinding((LinearLayout) rootView, back, container, title);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
