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

/**
 * Typed handles to the views of the activity_head_detail layout. Unlike most layouts here, the
 * root is a FrameLayout, and getRoot returns that type.
 */
public final class ActivityHeadDetailBinding
    implements ViewBinding
{

    public final ImageView ivBack;
    public final ImageView ivHead;
    public final ImageView ivSave;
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

    public static ActivityHeadDetailBinding bind(View view)
    {
        // i follows the lookup in progress, so the exception names the first missing view among
        // back icon, head image, save icon and title.
        int i = R.id.iv_back;
        ImageView ivBack = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_back);
        if (ivBack != null)
        {
            i = R.id.iv_head;
            ImageView ivHead = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_head);
            if (ivHead != null)
            {
                i = R.id.iv_save;
                ImageView ivSave = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_save);
                if (ivSave != null)
                {
                    i = R.id.tv_title;
                    TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null)
                    {
                        // The cast requires a FrameLayout root. A layout whose root changes type
                        // fails here with ClassCastException.
                        return new ActivityHeadDetailBinding((FrameLayout)view, ivBack, ivHead, ivSave, tvTitle);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException((new StringBuilder("Missing required view with ID: ")).append(resourceName).toString());
    }

    public static ActivityHeadDetailBinding inflate(LayoutInflater layoutinflater)
    {
        return inflate(layoutinflater, null, false);
    }

    /**
     * Inflation always passes attachToRoot false, and attachment is done by addView when flag is
     * true. A null viewgroup with flag true throws there.
     */
    public static ActivityHeadDetailBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag)
    {
        View view = layoutinflater.inflate(R.layout.activity_head_detail, viewgroup, false);
        if (flag)
        {
            viewgroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public FrameLayout getRoot()
    {
        return rootView;
    }
}
