/*
 * Maps the activity_head_detail layout, whose root is a FrameLayout, onto fields for a back icon,
 * a head image, a save icon and a title. inflate creates the layout unattached, optionally adds it
 * to the given parent and then calls bind. bind needs all four children. The first one not found
 * ends the call with a NullPointerException carrying its resource name.
 */
package com.lantetia.gexingtouxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantetia.gexingtouxiang.R;

public final class ActivityHeadDetailBinding
    implements ViewBinding
{

    public final ImageView ivBack;
    public final ImageView ivHead;
    public final ImageView ivSave;
    /**
     * Typed as FrameLayout to match the layout root; getRoot returns this same type.
     */
    private final FrameLayout rootView;
    public final TextView tvTitle;

    private ActivityHeadDetailBinding(FrameLayout rootView, ImageView ivBack, ImageView ivHead, ImageView ivSave, TextView tvTitle)
    {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivHead = ivHead;
        this.ivSave = ivSave;
        this.tvTitle = tvTitle;
    }

    /**
     * The view passed in must be a FrameLayout; a root of any other type holding the same four IDs
     * fails at the cast during construction.
     */
    public static ActivityHeadDetailBinding bind(View view)
    {
        // id follows the lookup in progress, so the exception names the first missing view among
        // back icon, head image, save icon and title.
        int id = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
        if (ivBack != null)
        {
            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(view, R.id.iv_head);
            if (ivHead != null)
            {
                id = R.id.iv_save;
                ImageView ivSave = ViewBindings.findChildViewById(view, R.id.iv_save);
                if (ivSave != null)
                {
                    id = R.id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null)
                    {
                        return new ActivityHeadDetailBinding((FrameLayout)view, ivBack, ivHead, ivSave, tvTitle);
                    }
                }
            }
        }
        // For instance, if iv_save is absent while iv_back and iv_head exist, id is R.id.iv_save
        // and the message names that resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityHeadDetailBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes attachToRoot false, and attachment is done by addView when
     * attachToParent is true. A null parent with attachToParent true throws there.
     */
    public static ActivityHeadDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        View view = inflater.inflate(R.layout.activity_head_detail, parent, false);
        if (attachToParent)
        {
            // Runs before bind, so a missing child still leaves the view attached to parent when
            // the exception is thrown.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public FrameLayout getRoot()
    {
        return rootView;
    }
}
