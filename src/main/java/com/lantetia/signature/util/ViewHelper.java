/*
 * Both methods edit the view's existing layout parameters and reapply them, so the view must
 * already have parameters when either is called.
 */
package com.lantetia.signature.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes a view as a share of the screen width.
 */
public class ViewHelper {

    public static void setWidth(Context context, View view, float scale) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * scale);
        view.setLayoutParams(params);
    }

    public static void setHeight(Context context, View view, float scale) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Height is also computed from widthPixels: on a screen 1080 px wide, a scale of 0.5 gives
        // a height of 540.
        params.height = (int) (context.getResources().getDisplayMetrics().widthPixels * scale);
        view.setLayoutParams(params);
    }
}
