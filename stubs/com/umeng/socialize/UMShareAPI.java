// Stand-in for Umeng share's UMShareAPI sign-in: needs WeChat installed, keeps one account per device.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final int ACTION_GET_PROFILE = 2;
    /** Umeng common's UMConfigure looks this field up to tell a share SDK that fits its version. */
    private static boolean isZyb;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Answers at once without opening WeChat, and gives only openid, accessToken and expiration.
     * The real call goes through the WeChat app and also returns profile fields such as name and
     * icon.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        try {
            activity.getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (PackageManager.NameNotFoundException e) {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("WeChat is not installed"));
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("umeng_standin", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            prefs.edit().putString("uid", uid).apply();
        }
        Map<String, String> data = new HashMap<>();
        data.put("openid", uid);
        data.put("accessToken", UUID.randomUUID().toString());
        data.put("expiration", String.valueOf(System.currentTimeMillis() + 7200_000L));
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }
}
