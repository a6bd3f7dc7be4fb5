/*
 * Holds the activity_private layout's root LinearLayout together with its back image and title
 * text. bind finds them once, so callers need no repeated findViewById calls. Both inflate
 * overloads go through bind, which throws a NullPointerException naming the first child it cannot
 * find.
 */
package com.lantetia.gexingtouxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantetia.gexingtouxiang.R;

public final class ActivityPrivateBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final TextView tvTitle;

    private ActivityPrivateBinding(LinearLayout rootView, ImageView ivBack, TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root takes no layout params from a parent and is not attached.
     */
    public static ActivityPrivateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPrivateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_private, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPrivateBinding bind(View rootView) {
        int id;
        // Lookups run in the order iv_back, then tv_title, and id holds whichever one is being
        // looked up. If both are absent, only iv_back is reported, because tv_title is never
        // searched.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                if (tvTitle != null) {
                    return new ActivityPrivateBinding((LinearLayout) rootView, ivBack, tvTitle);
                }
            }
        }
        // Reached only by falling out of the block after a null lookup; the successful path
        // returns from inside it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
