/*
 * Binds dialog_provate: a RelativeLayout root holding an inner LinearLayout and three text views.
 * bind looks up the children in order and throws a NullPointerException naming the first missing
 * one. rlvContent is not looked up but is the root itself, so the rlvContent field and getRoot
 * return the same object.
 */
package com.lantetia.gexingtouxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantetia.gexingtouxiang.R;

public final class DialogProvateBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final LinearLayout llContent;
    /**
     * Holds the same object as rootView; bind assigns the root here rather than a searched child.
     */
    public final RelativeLayout rlvContent;
    public final TextView tvCancel;
    public final TextView tvOk;
    public final TextView updataContent;

    private DialogProvateBinding(RelativeLayout rootView, LinearLayout llContent, RelativeLayout rlvContent,
            TextView tvCancel, TextView tvOk, TextView updataContent) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.rlvContent = rlvContent;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.updataContent = updataContent;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogProvateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because addView is called on it after
     * inflation.
     */
    public static DialogProvateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_provate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogProvateBinding bind(View rootView) {
        int id;
        // Lookup order is ll_content, tv_cancel, tv_ok, updata_content, with id set before each,
        // so the message names the view that was absent.
        missingId: {
            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, R.id.ll_content);
            if (llContent != null) {
                // The root is taken directly rather than searched for, since a lookup under the
                // root would not return the root itself. id is not changed here, and this cast can
                // throw ClassCastException before tv_cancel is even searched.
                RelativeLayout rlvContent = (RelativeLayout) rootView;
                id = R.id.tv_cancel;
                TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
                if (tvCancel != null) {
                    id = R.id.tv_ok;
                    TextView tvOk = ViewBindings.findChildViewById(rootView, R.id.tv_ok);
                    if (tvOk != null) {
                        id = R.id.updata_content;
                        TextView updataContent = ViewBindings.findChildViewById(rootView, R.id.updata_content);
                        if (updataContent != null) {
                            return new DialogProvateBinding((RelativeLayout) rootView, llContent, rlvContent,
                                    tvCancel, tvOk, updataContent);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the name comes from the id assigned just before it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
