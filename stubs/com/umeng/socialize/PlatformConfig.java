// Stand-in for Umeng share's PlatformConfig: keeps the WeChat settings.
package com.umeng.socialize;

public class PlatformConfig {

    private static String wxFileProvider;
    private static String weixinAppId;
    private static String weixinAppSecret;

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static String getWeixinAppId() {
        return weixinAppId;
    }
}
