/*
 * Binds activity_talk_detail: a LinearLayout root with a back image, an inner LinearLayout, a
 * RecyclerView and eight text views. inflate produces the tree, and bind resolves all eleven
 * children in one nested chain, constructing the binding only if every lookup succeeds. A failed
 * lookup ends the chain at once, so later views are not searched and the exception names the first
 * missing one. Callers reach the views through public final fields set once in the private
 * constructor.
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

import com.lantetia.gexingtouxiang.R;

public final class ActivityTalkDetailBinding implements ViewBinding {
    /**
     * The same object bind received, cast to LinearLayout; getRoot returns it.
     */
    private final LinearLayout rootView;
    public final ImageView ivBack;
    /**
     * Found among the root's descendants, so it is a separate LinearLayout from rootView.
     */
    public final LinearLayout llContent;
    /**
     * Only referenced here; the binding does not configure it.
     */
    public final RecyclerView rlvContent;
    public final TextView tvCollect;
    public final TextView tvContent;
    public final TextView tvCopy;
    public final TextView tvLast;
    public final TextView tvNext;
    public final TextView tvNull;
    public final TextView tvTitle;
    public final TextView tvTop;

    /**
     * Private, so instances come only from bind, after every one of the eleven views has been
     * checked as non-null.
     */
    private ActivityTalkDetailBinding(LinearLayout rootView, ImageView ivBack, LinearLayout llContent,
            RecyclerView rlvContent, TextView tvCollect, TextView tvContent, TextView tvCopy, TextView tvLast,
            TextView tvNext, TextView tvNull, TextView tvTitle, TextView tvTop) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llContent = llContent;
        this.rlvContent = rlvContent;
        this.tvCollect = tvCollect;
        this.tvContent = tvContent;
        this.tvCopy = tvCopy;
        this.tvLast = tvLast;
        this.tvNext = tvNext;
        this.tvNull = tvNull;
        this.tvTitle = tvTitle;
        this.tvTop = tvTop;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is neither attached nor given layout params from a parent.
     */
    public static ActivityTalkDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false, then adds the root itself when attachToParent is true,
     * which requires a non-null parent.
     */
    public static ActivityTalkDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_talk_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTalkDetailBinding bind(View rootView) {
        int id;
        // The eleven lookups run in field order, and id is set before each. For example, if
        // tv_next is absent, the seven views from ivBack through tvLast were found, id is
        // R.id.tv_next, and tv_null, tv_title and tv_top are never searched.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.ll_content;
                LinearLayout llContent = ViewBindings.findChildViewById(rootView, R.id.ll_content);
                if (llContent != null) {
                    id = R.id.rlv_content;
                    RecyclerView rlvContent = ViewBindings.findChildViewById(rootView, R.id.rlv_content);
                    if (rlvContent != null) {
                        id = R.id.tv_collect;
                        TextView tvCollect = ViewBindings.findChildViewById(rootView, R.id.tv_collect);
                        if (tvCollect != null) {
                            id = R.id.tv_content;
                            TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
                            if (tvContent != null) {
                                id = R.id.tv_copy;
                                TextView tvCopy = ViewBindings.findChildViewById(rootView, R.id.tv_copy);
                                if (tvCopy != null) {
                                    id = R.id.tv_last;
                                    TextView tvLast = ViewBindings.findChildViewById(rootView, R.id.tv_last);
                                    if (tvLast != null) {
                                        id = R.id.tv_next;
                                        TextView tvNext = ViewBindings.findChildViewById(rootView, R.id.tv_next);
                                        if (tvNext != null) {
                                            id = R.id.tv_null;
                                            TextView tvNull = ViewBindings.findChildViewById(rootView, R.id.tv_null);
                                            if (tvNull != null) {
                                                id = R.id.tv_title;
                                                TextView tvTitle = ViewBindings.findChildViewById(rootView,
                                                        R.id.tv_title);
                                                if (tvTitle != null) {
                                                    id = R.id.tv_top;
                                                    TextView tvTop = ViewBindings.findChildViewById(rootView,
                                                            R.id.tv_top);
                                                    if (tvTop != null) {
                                                        // rootView is cast only here, after all children are
                                                        // found, so a root of the wrong type fails with
                                                        // ClassCastException rather than with the
                                                        // missing-view message.
                                                        return new ActivityTalkDetailBinding((LinearLayout) rootView,
                                                                ivBack, llContent, rlvContent, tvCollect, tvContent,
                                                                tvCopy, tvLast, tvNext, tvNull, tvTitle, tvTop);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name comes from id as it stood when the chain stopped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
