/*
 * Binds the index layout, whose root view is itself a RecyclerView. inflate builds it from
 * R.layout.fragment_index and hands it to bind.
 */
package com.lantetia.gexingtouxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lantetia.gexingtouxiang.R;

public final class FragmentIndexBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView rvContent;

    private FragmentIndexBinding(RecyclerView rootView, RecyclerView rvContent) {
        this.rootView = rootView;
        this.rvContent = rvContent;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static FragmentIndexBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentIndexBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentIndexBinding bind(View rootView) {
        // A null root is rejected, with its name as the message, before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root is the list, so getRoot and rvContent return one object. A root of another type
        // throws ClassCastException here.
        RecyclerView rvContent = (RecyclerView) rootView;
        return new FragmentIndexBinding(rvContent, rvContent);
    }
}
