/*
 * Binds the notifications layout, a LinearLayout root with a TabLayout and a ViewPager below it.
 * inflate builds it from R.layout.fragment_notifications without attaching and adds it to parent
 * only on request. bind resolves both children by ID before wrapping them with the root.
 */
package com.lantetia.gexingtouxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lantetia.gexingtouxiang.R;

public final class FragmentNotificationsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TabLayout tabs;
    public final ViewPager viewPager;

    private FragmentNotificationsBinding(LinearLayout rootView, TabLayout tabs, ViewPager viewPager) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentNotificationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNotificationsBinding bind(View rootView) {
        int id;
        // id is set before each lookup, first tabs and then view_pager. On a miss, control falls
        // through to the throw, and the message carries the resource name of the first view not
        // found.
        missingId: {
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
            if (tabs != null) {
                id = R.id.view_pager;
                ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
                if (viewPager != null) {
                    // The root must be a LinearLayout; any other root type throws
                    // ClassCastException here rather than the missing-view exception.
                    return new FragmentNotificationsBinding((LinearLayout) rootView, tabs, viewPager);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
