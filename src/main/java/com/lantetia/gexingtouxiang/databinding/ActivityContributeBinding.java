package com.lantetia.gexingtouxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantetia.gexingtouxiang.R;

/**
 * Typed handles to the views of the activity_contribute layout. All four are required, so none of
 * the public fields is ever null.
 */
public final class ActivityContributeBinding
    implements ViewBinding
{

    public final ImageView ivBack;
    private final LinearLayout rootView;
    public final TextView tvLast;
    public final TextView tvNext;
    public final TextView tvTitle;

    private ActivityContributeBinding(LinearLayout rootView, ImageView ivBack, TextView tvLast, TextView tvNext, TextView tvTitle)
    {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvLast = tvLast;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
    }

    public static ActivityContributeBinding bind(View view)
    {
        // i is updated before each lookup, so the reported ID is that of the first view whose
        // lookup returned null. Reordering these checks changes which missing view is named.
        int i = R.id.iv_back;
        ImageView ivBack = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_back);
        if (ivBack != null)
        {
            i = R.id.tv_last;
            TextView tvLast = (TextView)ViewBindings.findChildViewById(view, R.id.tv_last);
            if (tvLast != null)
            {
                i = R.id.tv_next;
                TextView tvNext = (TextView)ViewBindings.findChildViewById(view, R.id.tv_next);
                if (tvNext != null)
                {
                    i = R.id.tv_title;
                    TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null)
                    {
                        // The root must be a LinearLayout. Otherwise this cast throws
                        // ClassCastException rather than the missing-view error below.
                        return new ActivityContributeBinding((LinearLayout)view, ivBack, tvLast, tvNext, tvTitle);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException((new StringBuilder("Missing required view with ID: ")).append(resourceName).toString());
    }

    public static ActivityContributeBinding inflate(LayoutInflater layoutinflater)
    {
        return inflate(layoutinflater, null, false);
    }

    /**
     * attachToRoot is always false here. With flag true, the view is added afterwards via addView,
     * which needs a non-null viewgroup.
     */
    public static ActivityContributeBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag)
    {
        View view = layoutinflater.inflate(R.layout.activity_contribute, viewgroup, false);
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
