/*
 * Binds the menu item layout, a FrameLayout root with one TextView child. inflate builds it from
 * R.layout.layout_menu_item, and FragmentHomeBinding.bind calls bind on its included copy of this
 * layout.
 */
package com.lantetia.gexingtouxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantetia.gexingtouxiang.R;

public final class LayoutMenuItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout llContent;
    public final TextView tvText;

    private LayoutMenuItemBinding(FrameLayout rootView, FrameLayout llContent, TextView tvText) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.tvText = tvText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutMenuItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutMenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutMenuItemBinding bind(View rootView) {
        // llContent is the root itself cast to FrameLayout, so rootView and llContent are one
        // object. Any other root type throws ClassCastException before tv_text is sought.
        FrameLayout llContent = (FrameLayout) rootView;
        TextView tvText = ViewBindings.findChildViewById(rootView, R.id.tv_text);
        // tv_text is the only child looked up; without it, the exception names its resource.
        if (tvText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LayoutMenuItemBinding((FrameLayout) rootView, llContent, tvText);
    }
}
