package com.lantetia.gexingtouxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lantetia.gexingtouxiang.R;

/**
 * Typed handles to the views of the activity_head layout, including a rounded image and two
 * separate lists. All six children are required.
 */
public final class ActivityHeadBinding
    implements ViewBinding
{

    public final ImageView bg;
    public final RoundedImageView content;
    public final ImageView ivBack;
    private final LinearLayout rootView;
    public final RecyclerView rlvContent;
    public final RecyclerView rlvContent2;
    public final TextView tvTitle;

    private ActivityHeadBinding(LinearLayout rootView, ImageView bg, RoundedImageView content, ImageView ivBack, RecyclerView rlvContent, RecyclerView rlvContent2, TextView tvTitle)
    {
        this.rootView = rootView;
        this.bg = bg;
        this.content = content;
        this.ivBack = ivBack;
        this.rlvContent = rlvContent;
        this.rlvContent2 = rlvContent2;
        this.tvTitle = tvTitle;
    }

    public static ActivityHeadBinding bind(View view)
    {
        // k holds the ID about to be looked up, and j copies it before each null check. j
        // therefore always names the view whose lookup failed. The last lookup writes j directly,
        // with the same effect.
        int k = R.id.bg;
        ImageView bg = (ImageView)ViewBindings.findChildViewById(view, R.id.bg);
        int j = k;
        if (bg != null)
        {
            k = R.id.content;
            RoundedImageView content = (RoundedImageView)ViewBindings.findChildViewById(view, R.id.content);
            j = k;
            if (content != null)
            {
                k = R.id.iv_back;
                ImageView ivBack = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_back);
                j = k;
                if (ivBack != null)
                {
                    k = R.id.rlv_content;
                    RecyclerView rlvContent = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rlv_content);
                    j = k;
                    if (rlvContent != null)
                    {
                        k = R.id.rlv_content2;
                        RecyclerView rlvContent2 = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rlv_content2);
                        j = k;
                        if (rlvContent2 != null)
                        {
                            j = R.id.tv_title;
                            TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (tvTitle != null)
                            {
                                // The cast requires a LinearLayout root. Six successful lookups do
                                // not protect against a ClassCastException here.
                                return new ActivityHeadBinding((LinearLayout)view, bg, content, ivBack, rlvContent, rlvContent2, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // j is the ID of the first view found missing, in the order bg, content, back icon, first
        // list, second list, title.
        String resourceName = view.getResources().getResourceName(j);
        throw new NullPointerException((new StringBuilder("Missing required view with ID: ")).append(resourceName).toString());
    }

    public static ActivityHeadBinding inflate(LayoutInflater layoutinflater)
    {
        return inflate(layoutinflater, null, false);
    }

    /**
     * The layout is inflated detached so that bind gets its root. With flag true, viewgroup must
     * be non-null because addView is called on it.
     */
    public static ActivityHeadBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag)
    {
        View view = layoutinflater.inflate(R.layout.activity_head, viewgroup, false);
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
