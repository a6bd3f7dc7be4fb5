/*
 * Wraps the activity_set layout. inflate builds the view tree without attaching it, adds it to a
 * parent if asked, and hands the root to bind. bind finds the back image and four text views and
 * stores them in public final fields. The fields are set once in the private constructor, so a
 * binding refers only to the views of the tree it was built from.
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

public final class ActivitySetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final TextView tvAbout;
    public final TextView tvPrivate;
    public final TextView tvTitle;
    public final TextView tvUserXieyi;

    private ActivitySetBinding(LinearLayout rootView, ImageView ivBack, TextView tvAbout, TextView tvPrivate,
            TextView tvTitle, TextView tvUserXieyi) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvAbout = tvAbout;
        this.tvPrivate = tvPrivate;
        this.tvTitle = tvTitle;
        this.tvUserXieyi = tvUserXieyi;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater and calling addView separately still takes layout params from
     * parent when one is given, while returning the layout root itself.
     */
    public static ActivitySetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySetBinding bind(View rootView) {
        int id;
        // The five lookups nest in a fixed order: iv_back, tv_about, tv_private, tv_title,
        // tv_user_xieyi. Each sets id first, so a failure at any depth leaves id on the view that
        // was missing. If tv_private is absent, id equals R.id.tv_private and tv_title is never
        // searched.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.tv_about;
                TextView tvAbout = ViewBindings.findChildViewById(rootView, R.id.tv_about);
                if (tvAbout != null) {
                    id = R.id.tv_private;
                    TextView tvPrivate = ViewBindings.findChildViewById(rootView, R.id.tv_private);
                    if (tvPrivate != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                        if (tvTitle != null) {
                            id = R.id.tv_user_xieyi;
                            TextView tvUserXieyi = ViewBindings.findChildViewById(rootView, R.id.tv_user_xieyi);
                            if (tvUserXieyi != null) {
                                // The root is cast only after all five children are found, so a
                                // root of the wrong type gets past the lookups and then fails with
                                // ClassCastException.
                                return new ActivitySetBinding((LinearLayout) rootView, ivBack, tvAbout, tvPrivate,
                                        tvTitle, tvUserXieyi);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
