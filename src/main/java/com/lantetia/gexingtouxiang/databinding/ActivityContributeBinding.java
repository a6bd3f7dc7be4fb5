/*
 * Turns the activity_contribute layout into a binding with a back icon and three text views.
 * inflate builds the layout detached, optionally adds it to a parent and then delegates to bind.
 * bind must find all four children by ID before it builds the binding. Any missing child ends in a
 * NullPointerException naming that child's resource, so no partial binding is ever returned.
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

import com.lantetia.gexingtouxiang.R;

public final class ActivityContributeBinding
    implements ViewBinding
{

    public final ImageView ivBack;
    /**
     * The inflated root itself, returned unchanged by getRoot.
     */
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

    /**
     * Works on any already inflated view, including one created outside inflate, as long as its
     * root is a LinearLayout that contains the four IDs.
     */
    public static ActivityContributeBinding bind(View view)
    {
        // id is updated before each lookup, so the reported ID is that of the first view whose
        // lookup returned null. Reordering these checks changes which missing view is named.
        int id = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
        if (ivBack != null)
        {
            id = R.id.tv_last;
            TextView tvLast = ViewBindings.findChildViewById(view, R.id.tv_last);
            if (tvLast != null)
            {
                id = R.id.tv_next;
                TextView tvNext = ViewBindings.findChildViewById(view, R.id.tv_next);
                if (tvNext != null)
                {
                    id = R.id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null)
                    {
                        // The root cast runs only once every lookup has succeeded, so a wrong root
                        // type surfaces as ClassCastException rather than as the missing-view
                        // message.
                        return new ActivityContributeBinding((LinearLayout)view, ivBack, tvLast, tvNext, tvTitle);
                    }
                }
            }
        }
        // If tv_last and tv_next are both absent, id is R.id.tv_last, because the chain stops at
        // the first null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityContributeBinding inflate(LayoutInflater inflater)
    {
        // Leaves the root detached; the caller must add getRoot() to a window or parent itself.
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false here. With attachToParent true, the view is added afterwards via
     * addView, which needs a non-null parent.
     */
    public static ActivityContributeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        View view = inflater.inflate(R.layout.activity_contribute, parent, false);
        if (attachToParent)
        {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot()
    {
        return rootView;
    }
}
