/*
 * Binds activity_splash, whose root is a FrameLayout rather than a LinearLayout. bind locates a
 * preload text view, a nested FrameLayout container, a holder image and a RelativeLayout, and
 * throws naming the first one that is absent. Callers get the root from getRoot and the four
 * children from public final fields.
 */
package com.lantetia.gexingtouxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantetia.gexingtouxiang.R;

public final class ActivitySplashBinding implements ViewBinding {
    /**
     * Typed as FrameLayout because bind casts the given root to that class; a root of any other
     * type fails the cast.
     */
    private final FrameLayout rootView;
    public final TextView preloadView;
    public final FrameLayout splashContainer;
    public final ImageView splashHolder;
    public final RelativeLayout splashMain;

    private ActivitySplashBinding(FrameLayout rootView, TextView preloadView, FrameLayout splashContainer,
            ImageView splashHolder, RelativeLayout splashMain) {
        this.rootView = rootView;
        this.preloadView = preloadView;
        this.splashContainer = splashContainer;
        this.splashHolder = splashHolder;
        this.splashMain = splashMain;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent when attachToParent is true, since addView is called on it.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        int id;
        // The lookup order is preload_view, splash_container, splash_holder, splash_main. id is
        // reassigned before each lookup, so the message names exactly the view that came back
        // null.
        missingId: {
            id = R.id.preload_view;
            TextView preloadView = ViewBindings.findChildViewById(rootView, R.id.preload_view);
            if (preloadView != null) {
                id = R.id.splash_container;
                // splashContainer is searched for among the root's descendants, so it is a
                // separate view from rootView even though both are FrameLayouts.
                FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, R.id.splash_container);
                if (splashContainer != null) {
                    id = R.id.splash_holder;
                    ImageView splashHolder = ViewBindings.findChildViewById(rootView, R.id.splash_holder);
                    if (splashHolder != null) {
                        id = R.id.splash_main;
                        RelativeLayout splashMain = ViewBindings.findChildViewById(rootView, R.id.splash_main);
                        if (splashMain != null) {
                            return new ActivitySplashBinding((FrameLayout) rootView, preloadView, splashContainer,
                                    splashHolder, splashMain);
                        }
                    }
                }
            }
        }
        // Only the failure path reaches here. id still holds the last id assigned in the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
