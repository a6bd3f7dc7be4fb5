/*
 * Shows short toasts, either with a given context or with the one stored by init.
 */
package com.lantetia.signature;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts; show(String) uses the application context given to init.
 */
public class ToastUtils {
    private static Context appContext;

    public static void init(Context context) {
        // Keeping the application context holds no activity alive. init must run before
        // show(String), since appContext is null until then.
        appContext = context.getApplicationContext();
    }

    public static void show(String msg) {
        show(appContext, msg);
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
