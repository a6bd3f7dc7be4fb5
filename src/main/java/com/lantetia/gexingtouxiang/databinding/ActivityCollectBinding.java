/*
 * Connects the activity_collect layout to typed fields for a back icon, a TabLayout, a title and a
 * ViewPager. inflate builds the layout without attaching it, adds it to a parent on request and
 * then calls bind. Callers may also hand bind a view they inflated themselves. bind resolves each
 * required child by ID in a fixed order and throws as soon as one is absent, so a returned binding
 * always has every field non-null.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lantetia.gexingtouxiang.R;

public final class ActivityCollectBinding
    implements ViewBinding
{

    public final ImageView ivBack;
    /**
     * Typed as LinearLayout so that getRoot can return it without a cast by the caller.
     */
    private final LinearLayout rootView;
    public final TabLayout tabs;
    public final TextView tvTitle;
    public final ViewPager viewPager;

    private ActivityCollectBinding(LinearLayout rootView, ImageView ivBack, TabLayout tabs, TextView tvTitle, ViewPager viewPager)
    {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tabs = tabs;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    /**
     * Expects a root that is a LinearLayout; if all four children are present but the root is some
     * other type, the cast at construction throws ClassCastException.
     */
    public static ActivityCollectBinding bind(View view)
    {
        // id tracks the ID currently being checked, so the exception names the first missing view
        // in this order: back icon, tabs, title, pager.
        int id = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
        if (ivBack != null)
        {
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(view, R.id.tabs);
            if (tabs != null)
            {
                id = R.id.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                if (tvTitle != null)
                {
                    id = R.id.view_pager;
                    ViewPager viewPager = ViewBindings.findChildViewById(view, R.id.view_pager);
                    if (viewPager != null)
                    {
                        return new ActivityCollectBinding((LinearLayout)view, ivBack, tabs, tvTitle, viewPager);
                    }
                }
            }
        }
        // For example, with iv_back present and tabs absent, id holds R.id.tabs here, and
        // getResourceName turns it into the full resource name used in the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityCollectBinding inflate(LayoutInflater inflater)
    {
        // With a null parent the root is not attached anywhere, and its layout params are not
        // resolved against any parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly, so bind sees the layout root rather than the parent. With
     * attachToParent true, parent must be non-null for addView.
     */
    public static ActivityCollectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        View view = inflater.inflate(R.layout.activity_collect, parent, false);
        if (attachToParent)
        {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot()
    {
        // Returns the same root instance on every call, and it is never looked up again.
        return rootView;
    }
}
