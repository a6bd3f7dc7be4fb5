/*
 * Binds activity_talk: a LinearLayout root holding a back image, a RecyclerView and a title text.
 * inflate creates the tree and passes it to bind, which checks the three children in turn. The
 * binding is built only when all three are present; otherwise bind throws a NullPointerException
 * with the missing view's resource name.
 */
package com.lantetia.gexingtouxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantetia.gexingtouxiang.R;

public final class ActivityTalkBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivBack;
    /**
     * The binding only holds this list view. Any adapter or layout manager has to be set on it by
     * the caller.
     */
    public final RecyclerView rlvContent;
    public final TextView tvTitle;

    private ActivityTalkBinding(LinearLayout rootView, ImageView ivBack, RecyclerView rlvContent, TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rlvContent = rlvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTalkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. Layout params come from parent
     * whenever it is given, because it is passed to the inflater even when attach is false.
     */
    public static ActivityTalkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_talk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTalkBinding bind(View rootView) {
        int id;
        // If iv_back is found but rlv_content is missing, id stays R.id.rlv_content, the inner ifs
        // are skipped, and control falls out of the labelled block to the throw.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.rlv_content;
                RecyclerView rlvContent = ViewBindings.findChildViewById(rootView, R.id.rlv_content);
                if (rlvContent != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                    if (tvTitle != null) {
                        return new ActivityTalkBinding((LinearLayout) rootView, ivBack, rlvContent, tvTitle);
                    }
                }
            }
        }
        // Reports the single missing view; the later lookups do not run once one fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
