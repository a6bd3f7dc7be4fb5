/*
 * Binds the activity_main layout, whose root is a ScrollView, to a settings icon, six text views
 * and a WebView. inflate creates the layout without attaching it, adds it to a parent on request
 * and then calls bind. bind looks up eight child IDs one after another. It stops at the first
 * absent one with a NullPointerException carrying that resource's name, so no partly filled
 * binding is produced. The fields are final and set once, so the binding reflects the view tree it
 * was built from and never queries it again.
 */
package com.lantetia.gexingtouxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantetia.gexingtouxiang.R;

public final class ActivityMainBinding
    implements ViewBinding
{

    public final ImageView ivSet;
    /**
     * Held as ScrollView so that getRoot can return that type directly.
     */
    private final ScrollView rootView;
    public final TextView tvContent;
    public final TextView tvContribute;
    public final TextView tvHead;
    public final TextView tvName;
    public final TextView tvSign;
    public final TextView tvTalk;
    public final WebView webView;

    private ActivityMainBinding(ScrollView rootView, ImageView ivSet, TextView tvContent, TextView tvContribute, TextView tvHead, TextView tvName, TextView tvSign, TextView tvTalk, WebView webView)
    {
        this.rootView = rootView;
        this.ivSet = ivSet;
        this.tvContent = tvContent;
        this.tvContribute = tvContribute;
        this.tvHead = tvHead;
        this.tvName = tvName;
        this.tvSign = tvSign;
        this.tvTalk = tvTalk;
        this.webView = webView;
    }

    /**
     * The given view must be a ScrollView; a root of a different type with all eight IDs present
     * fails at the cast during construction.
     */
    public static ActivityMainBinding bind(View view)
    {
        // id records the ID being looked up, so the exception names the first missing view in this
        // order: settings icon, the six text views, then webView.
        int id = R.id.iv_set;
        ImageView ivSet = ViewBindings.findChildViewById(view, R.id.iv_set);
        if (ivSet != null)
        {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(view, R.id.tv_content);
            if (tvContent != null)
            {
                id = R.id.tv_contribute;
                TextView tvContribute = ViewBindings.findChildViewById(view, R.id.tv_contribute);
                if (tvContribute != null)
                {
                    id = R.id.tv_head;
                    TextView tvHead = ViewBindings.findChildViewById(view, R.id.tv_head);
                    if (tvHead != null)
                    {
                        id = R.id.tv_name;
                        TextView tvName = ViewBindings.findChildViewById(view, R.id.tv_name);
                        if (tvName != null)
                        {
                            id = R.id.tv_sign;
                            TextView tvSign = ViewBindings.findChildViewById(view, R.id.tv_sign);
                            if (tvSign != null)
                            {
                                id = R.id.tv_talk;
                                TextView tvTalk = ViewBindings.findChildViewById(view, R.id.tv_talk);
                                if (tvTalk != null)
                                {
                                    id = R.id.webView;
                                    // webView is the last lookup, so its absence is reported only
                                    // when all seven earlier views were found.
                                    WebView webView = ViewBindings.findChildViewById(view, R.id.webView);
                                    if (webView != null)
                                    {
                                        // The cast to ScrollView comes after every lookup, so it
                                        // is reached only when all required children exist.
                                        return new ActivityMainBinding((ScrollView)view, ivSet, tvContent, tvContribute, tvHead, tvName, tvSign, tvTalk, webView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For instance, if tv_name and tv_talk are both missing, id is R.id.tv_name, because the
        // chain stops at tv_name before reaching tv_talk.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater)
    {
        // Delegates with a null parent and no attachment, so the caller is responsible for placing
        // getRoot().
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false, so bind receives the ScrollView itself rather than the parent.
     * With attachToParent true, addView attaches it, which requires a non-null parent.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        View view = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent)
        {
            // Called before bind, so if bind throws, the ScrollView remains added to parent.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ScrollView getRoot()
    {
        return rootView;
    }
}
