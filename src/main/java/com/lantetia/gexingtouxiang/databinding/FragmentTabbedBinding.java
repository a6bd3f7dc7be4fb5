/*
 * Binds the tabbed page layout, a FrameLayout root holding a RecyclerView and a TextView with the
 * ID tv_empty. inflate builds it from R.layout.fragment_tabbed and passes it to bind, which finds
 * both children and wraps them with the root.
 */
package com.lantetia.gexingtouxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantetia.gexingtouxiang.R;

public final class FragmentTabbedBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView rvContent;
    public final TextView tvEmpty;

    private FragmentTabbedBinding(FrameLayout rootView, RecyclerView rvContent, TextView tvEmpty) {
        this.rootView = rootView;
        this.rvContent = rvContent;
        this.tvEmpty = tvEmpty;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentTabbedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTabbedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, so parent only lends layout parameters.
        // A true flag needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_tabbed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTabbedBinding bind(View rootView) {
        int id;
        // rv_content is checked before tv_empty. id records the one being sought, so the thrown
        // message names the first missing view.
        missingId: {
            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, R.id.rv_content);
            if (rvContent != null) {
                id = R.id.tv_empty;
                TextView tvEmpty = ViewBindings.findChildViewById(rootView, R.id.tv_empty);
                if (tvEmpty != null) {
                    // The root must be a FrameLayout; another root type throws ClassCastException
                    // here.
                    return new FragmentTabbedBinding((FrameLayout) rootView, rvContent, tvEmpty);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
