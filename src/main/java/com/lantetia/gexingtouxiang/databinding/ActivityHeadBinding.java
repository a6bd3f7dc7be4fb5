/*
 * Builds a typed view binding for the activity_head layout, which holds a background image, a
 * RoundedImageView, a back icon, two RecyclerViews and a title. inflate creates the layout
 * detached, adds it to a parent only on request and passes it to bind. bind walks six required IDs
 * in a fixed order. It either constructs the binding or throws a NullPointerException naming the
 * first absent ID. The binding keeps only final references, so it stays tied to the single view
 * tree it was made from.
 */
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

public final class ActivityHeadBinding
    implements ViewBinding
{

    public final ImageView bg;
    /**
     * Comes from the roundedimageview library; findChildViewById is generic, so a view of another
     * type under R.id.content fails with ClassCastException at the assignment rather than
     * returning null.
     */
    public final RoundedImageView content;
    public final ImageView ivBack;
    private final LinearLayout rootView;
    /**
     * rlvContent and rlvContent2 are distinct RecyclerViews under separate IDs, and bind requires
     * both; there is no way to omit either.
     */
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

    /**
     * Callers that already hold the inflated view can use this directly; its root must be a
     * LinearLayout.
     */
    public static ActivityHeadBinding bind(View view)
    {
        // id follows the lookup in progress, so the exception names the first missing view.
        int id = R.id.bg;
        ImageView bg = ViewBindings.findChildViewById(view, R.id.bg);
        if (bg != null)
        {
            id = R.id.content;
            RoundedImageView content = ViewBindings.findChildViewById(view, R.id.content);
            if (content != null)
            {
                id = R.id.iv_back;
                ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
                if (ivBack != null)
                {
                    id = R.id.rlv_content;
                    RecyclerView rlvContent = ViewBindings.findChildViewById(view, R.id.rlv_content);
                    if (rlvContent != null)
                    {
                        id = R.id.rlv_content2;
                        RecyclerView rlvContent2 = ViewBindings.findChildViewById(view, R.id.rlv_content2);
                        if (rlvContent2 != null)
                        {
                            id = R.id.tv_title;
                            TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (tvTitle != null)
                            {
                                return new ActivityHeadBinding((LinearLayout)view, bg, content, ivBack, rlvContent, rlvContent2, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // id is the ID of the first view found missing, in the order bg, content, back icon, first
        // list, second list, title.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityHeadBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached so that bind gets its root. With attachToParent true, parent
     * must be non-null because addView is called on it.
     */
    public static ActivityHeadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        View view = inflater.inflate(R.layout.activity_head, parent, false);
        if (attachToParent)
        {
            parent.addView(view);
        }
        // addView runs before bind, so when attachToParent is true and a child is missing, the
        // view is already in parent when the exception propagates.
        return bind(view);
    }

    @Override
    public LinearLayout getRoot()
    {
        return rootView;
    }
}
