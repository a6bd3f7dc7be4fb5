/*
 * Static helpers for network state, dp-to-pixel conversion, installed-app checks and recognising
 * Alipay links.
 */
package com.lantetia.signature.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the absence of an active network both give false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values. For
        // example, 3 dp at density 2.75 is 8.25, plus 0.5 gives 8.75, truncated to 8; 1 dp at
        // density 1.5 gives 2.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Finding the package means it is installed; only NameNotFoundException maps to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether the link is one that the Alipay app opens.
     */
    public static boolean parseScheme(String url) {
        return url.startsWith("alipays:") || url.startsWith("alipay:")
                || url.contains("platformapi/startapp");
    }

    /**
     * Whether Alipay is installed.
     */
    public static boolean isMobile_spExist(Context context) {
        return isAppInstalled(context, "com.eg.android.AlipayGphone");
    }
}
