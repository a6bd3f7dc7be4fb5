/*
 * Binds the activity_index layout: an add icon, a text view, a BottomNavigationView, image views
 * s1 and s2, a title, a toggle icon and a WebView, plus the LinearLayout root, which is exposed
 * both through getRoot and as container. inflate creates the layout unattached, adds it to a
 * parent on request and calls bind. bind checks eight child IDs in a fixed order. It throws a
 * NullPointerException naming the first one it cannot find, so a returned binding has every field
 * set.
 */
package com.lantetia.gexingtouxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lantetia.gexingtouxiang.R;

public final class ActivityIndexBinding
    implements ViewBinding
{

    public final ImageView add;
    /**
     * Refers to the same object as rootView, since bind takes the root itself instead of looking
     * up a child.
     */
    public final LinearLayout container;
    public final TextView my;
    public final BottomNavigationView navView;
    private final LinearLayout rootView;
    public final ImageView s1;
    public final ImageView s2;
    public final TextView title;
    public final ImageView toggle;
    public final WebView webView;

    /**
     * Receives the root twice, once as rootView and once as container.
     */
    private ActivityIndexBinding(LinearLayout rootView, ImageView add, LinearLayout container, TextView my, BottomNavigationView navView, ImageView s1, ImageView s2, 
            TextView title, ImageView toggle, WebView webView)
    {
        this.rootView = rootView;
        this.add = add;
        this.container = container;
        this.my = my;
        this.navView = navView;
        this.s1 = s1;
        this.s2 = s2;
        this.title = title;
        this.toggle = toggle;
        this.webView = webView;
    }

    /**
     * The root is cast just after add is found, so a root that has add but is not a LinearLayout
     * throws ClassCastException before the remaining IDs are checked.
     */
    public static ActivityIndexBinding bind(View view)
    {
        // id is reassigned before each lookup, so the exception names the first missing view.
        // container is not looked up by ID and never appears in that message.
        int id = R.id.add;
        ImageView add = ViewBindings.findChildViewById(view, R.id.add);
        if (add != null)
        {
            // The root layout itself serves as the container.
            LinearLayout container = (LinearLayout)view;
            id = R.id.my;
            TextView my = ViewBindings.findChildViewById(view, R.id.my);
            if (my != null)
            {
                id = R.id.nav_view;
                BottomNavigationView navView = ViewBindings.findChildViewById(view, R.id.nav_view);
                if (navView != null)
                {
                    id = R.id.s1;
                    ImageView s1 = ViewBindings.findChildViewById(view, R.id.s1);
                    if (s1 != null)
                    {
                        id = R.id.s2;
                        ImageView s2 = ViewBindings.findChildViewById(view, R.id.s2);
                        if (s2 != null)
                        {
                            id = R.id.title;
                            TextView title = ViewBindings.findChildViewById(view, R.id.title);
                            if (title != null)
                            {
                                id = R.id.toggle;
                                ImageView toggle = ViewBindings.findChildViewById(view, R.id.toggle);
                                if (toggle != null)
                                {
                                    id = R.id.webView;
                                    WebView webView = ViewBindings.findChildViewById(view, R.id.webView);
                                    if (webView != null)
                                    {
                                        // Passing container as the root argument is the same as
                                        // passing view, so getRoot() and container are one object.
                                        return new ActivityIndexBinding(container, add, container, my, navView, s1, s2, title, toggle, webView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with add, my and nav_view present but s1 absent, id is R.id.s1 here.
        // Because container never changes id, the message can only name one of the eight looked-up
        // IDs.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityIndexBinding inflate(LayoutInflater inflater)
    {
        // Returns a detached root that the caller must place itself, for example through
        // setContentView(binding.getRoot()).
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached and added via addView only when attachToParent is true. parent
     * must be non-null in that case.
     */
    public static ActivityIndexBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        View view = inflater.inflate(R.layout.activity_index, parent, false);
        if (attachToParent)
        {
            // addView precedes bind, so a failed bind leaves the view attached to parent.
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
