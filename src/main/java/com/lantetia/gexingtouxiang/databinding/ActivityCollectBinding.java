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

/**
 * Typed handles to the views of the activity_collect layout. The tab strip and the pager are both
 * required, and bind refuses to build a binding without either.
 */
public final class ActivityCollectBinding
    implements ViewBinding
{

    public final ImageView ivBack;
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

    public static ActivityCollectBinding bind(View view)
    {
        // i tracks the ID currently being checked, so the exception names the first missing view
        // in this order: back icon, tabs, title, pager.
        int i = R.id.iv_back;
        ImageView ivBack = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_back);
        if (ivBack != null)
        {
            i = R.id.tabs;
            TabLayout tabs = (TabLayout)ViewBindings.findChildViewById(view, R.id.tabs);
            if (tabs != null)
            {
                i = R.id.tv_title;
                TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tv_title);
                if (tvTitle != null)
                {
                    i = R.id.view_pager;
                    ViewPager viewPager = (ViewPager)ViewBindings.findChildViewById(view, R.id.view_pager);
                    if (viewPager != null)
                    {
                        // The cast requires the layout root to be a LinearLayout. Any other root
                        // type throws ClassCastException even when all four children were found.
                        return new ActivityCollectBinding((LinearLayout)view, ivBack, tabs, tvTitle, viewPager);
                    }
                }
            }
        }
        // Only null lookups reach this point. A present view of the wrong class fails earlier, at
        // its cast.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException((new StringBuilder("Missing required view with ID: ")).append(resourceName).toString());
    }

    public static ActivityCollectBinding inflate(LayoutInflater layoutinflater)
    {
        return inflate(layoutinflater, null, false);
    }

    /**
     * Inflation never attaches directly, so bind sees the layout root rather than the parent. With
     * flag true, viewgroup must be non-null for addView.
     */
    public static ActivityCollectBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag)
    {
        View view = layoutinflater.inflate(R.layout.activity_collect, viewgroup, false);
        if (flag)
        {
            viewgroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot()
    {
        return rootView;
    }
}
