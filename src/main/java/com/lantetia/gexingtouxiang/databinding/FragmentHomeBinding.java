/*
 * Binds the home layout, a SlideMenuLayout root holding an included menu item layout and two
 * RecyclerViews. inflate builds the tree from R.layout.fragment_home and passes it to bind. bind
 * checks each required child in turn, binds the included layout through
 * LayoutMenuItemBinding.bind, and returns the fields wrapped around the root.
 */
package com.lantetia.gexingtouxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantetia.gexingtouxiang.R;
import com.slidemenu.SlideMenuLayout;

public final class FragmentHomeBinding implements ViewBinding {
    private final SlideMenuLayout rootView;
    public final LayoutMenuItemBinding layout;
    public final RecyclerView rvContent;
    public final RecyclerView rvMenu;
    public final SlideMenuLayout slideMenu;

    private FragmentHomeBinding(SlideMenuLayout rootView, LayoutMenuItemBinding layout, RecyclerView rvContent,
            RecyclerView rvMenu, SlideMenuLayout slideMenu) {
        this.rootView = rootView;
        this.layout = layout;
        this.rvContent = rvContent;
        this.rvMenu = rvMenu;
        this.slideMenu = slideMenu;
    }

    @Override
    public SlideMenuLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View rootView) {
        int id;
        // id tracks the view being looked up, in the order layout, rv_content, rv_menu. The first
        // one missing ends the block and is named in the thrown message.
        missingId: {
            id = R.id.layout;
            View layout = ViewBindings.findChildViewById(rootView, R.id.layout);
            if (layout != null) {
                // The included layout is bound as soon as it is found. A missing tv_text inside it
                // therefore throws from LayoutMenuItemBinding.bind before rv_content or rv_menu is
                // checked.
                LayoutMenuItemBinding bindingLayout = LayoutMenuItemBinding.bind(layout);
                id = R.id.rv_content;
                RecyclerView rvContent = ViewBindings.findChildViewById(rootView, R.id.rv_content);
                if (rvContent != null) {
                    id = R.id.rv_menu;
                    RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, R.id.rv_menu);
                    if (rvMenu != null) {
                        // The root serves as both rootView and slideMenu, so the same object is
                        // passed twice to the constructor.
                        SlideMenuLayout slideMenu = (SlideMenuLayout) rootView;
                        return new FragmentHomeBinding(slideMenu, bindingLayout, rvContent, rvMenu, slideMenu);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
