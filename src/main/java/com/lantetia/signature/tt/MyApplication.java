/*
 * Sets up process-wide state when the app starts: onCreate records the singleton, starts MMKV
 * storage, toasts and analytics pre-init, then restores the "good" flag and copyCount. The fuller
 * SDK setup in init runs at startup only when the stored isPrivate preference is non-empty;
 * otherwise other code must call init itself later. The public static lists and flags live for the
 * whole process and are shared by every screen that reads them.
 */
package com.lantetia.signature.tt;

import android.app.Application;
import android.content.Context;

import cn.bmob.v3.Bmob;

import com.efs.sdk.base.core.util.NetworkUtil;
import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.HttpUtil;
import com.lantetia.signature.ToastUtils;
import com.lantetia.signature.entity.NameTabModel;
import com.lantetia.signature.util.DateUtils;
import com.lantetia.signature.util.PreferencesUtils;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyApplication extends Application {
    public static final List<NameTabModel> talkList = new ArrayList<>();
    public static final List<Map<String, String>> talkListMaps = new ArrayList<>();
    public static final List<NameTabModel> signList = new ArrayList<>();
    public static final List<Map<String, String>> signListMaps = new ArrayList<>();
    public static final List<NameTabModel> nameList = new ArrayList<>();
    public static final List<Map<String, String>> nameListMaps = new ArrayList<>();
    public static int copyCount = 0;
    public static String price = "5.99";
    public static boolean good = false;
    public static boolean hasNetWork = true;
    public static int eventIndex = 0;
    private static MyApplication myApplication;

    public static MyApplication getInstance() {
        return myApplication;
    }

    /**
     * Starts analytics, WeChat sharing config and Bmob, stores the current connectivity in
     * hasNetWork, and starts the price request; it needs only a Context for resources and the
     * package name.
     */
    public static void init(Context context) {
        UMConfigure.init(context
                , "YOUR_UMENG_APP_KEY"
                , "lantetia", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        PlatformConfig.setWXFileProvider(context.getPackageName() + ".fileprovider");
        PlatformConfig.setWeixin(context.getString(R.string.wx_app_id), context.getString(R.string.wx_app_key));

        Bmob.initialize(context, context.getString(R.string.bmob_app_key));
        hasNetWork = NetworkUtil.isConnected(context);
        HttpUtil.getPrice();
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate so getInstance returns this instance from here on.
        myApplication = this;
        super.onCreate();
        // MMKV must be initialized before defaultMMKV is read a few lines below.
        MMKV.initialize(this);
        ToastUtils.init(this);
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "lantetia");
        good = MMKV.defaultMMKV().decodeBool("good", false);
        // The count is stored under a key equal to the string DateUtils.getCurrentTime returns,
        // with 0 when that key is absent.
        copyCount = PreferencesUtils.getInt(this, DateUtils.getCurrentTime(), 0);
        String local = PreferencesUtils.getString(this, PreferencesUtils.isPrivate, "");
        // With no stored isPrivate value, startup stops here and init is not called.
        if (local.isEmpty()) {
            return;
        }
        init(this);
    }
}
