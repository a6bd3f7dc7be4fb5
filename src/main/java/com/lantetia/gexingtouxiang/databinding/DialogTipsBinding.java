/*
 * Binds dialog_tips: a RelativeLayout root with a close image, an inner LinearLayout and two text
 * views. bind searches for the four children in order and throws naming the first missing one.
 * rlvContent is not searched for but set to the root, so it and getRoot refer to the same view.
 */
package com.lantetia.gexingtouxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantetia.gexingtouxiang.R;

public final class DialogTipsBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView close;
    public final LinearLayout llContent;
    /**
     * Same object as rootView, assigned directly in bind.
     */
    public final RelativeLayout rlvContent;
    public final TextView tvCancel;
    public final TextView tvOk;

    private DialogTipsBinding(RelativeLayout rootView, ImageView close, LinearLayout llContent,
            RelativeLayout rlvContent, TextView tvCancel, TextView tvOk) {
        this.rootView = rootView;
        this.close = close;
        this.llContent = llContent;
        this.rlvContent = rlvContent;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogTipsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; otherwise addView is never reached.
     */
    public static DialogTipsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTipsBinding bind(View rootView) {
        int id;
        // Lookups run close, ll_content, tv_cancel, tv_ok. For example, if close is present and
        // ll_content absent, the message names ll_content and the root cast is never reached.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, R.id.close);
            if (close != null) {
                id = R.id.ll_content;
                LinearLayout llContent = ViewBindings.findChildViewById(rootView, R.id.ll_content);
                if (llContent != null) {
                    // The root cast sits mid-chain, so a root that is not a RelativeLayout throws
                    // ClassCastException after ll_content is found but before tv_cancel and tv_ok
                    // are checked.
                    RelativeLayout rlvContent = (RelativeLayout) rootView;
                    id = R.id.tv_cancel;
                    TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
                    if (tvCancel != null) {
                        id = R.id.tv_ok;
                        TextView tvOk = ViewBindings.findChildViewById(rootView, R.id.tv_ok);
                        if (tvOk != null) {
                            return new DialogTipsBinding((RelativeLayout) rootView, close, llContent, rlvContent,
                                    tvCancel, tvOk);
                        }
                    }
                }
            }
        }
        // Turns the id of the failed lookup into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
