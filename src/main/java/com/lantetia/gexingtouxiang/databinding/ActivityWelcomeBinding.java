/*
 * Binds activity_welcome, a layout for which the binding exposes no child views and holds only the
 * RelativeLayout root.
 */
package com.lantetia.gexingtouxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lantetia.gexingtouxiang.R;

public final class ActivityWelcomeBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private ActivityWelcomeBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityWelcomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null.
     */
    public static ActivityWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * There is nothing to look up, so the only checks are an explicit null test, which throws with
     * the message rootView, and the cast, which throws ClassCastException for a root that is not a
     * RelativeLayout.
     */
    public static ActivityWelcomeBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityWelcomeBinding((RelativeLayout) rootView);
    }
}
