/*
 * Keeps at most one payment dialog open at a time and wires its confirm button to a WeChat login
 * followed by payment. Confirm runs LoginUtil.login. A result of 1 restores the privileged state
 * directly, and any other success result starts PayUtil.prePay. Both paths set MyApplication.good,
 * persist it in MMKV under "good" and post EventBus messages 101, 102 and 103.
 */
package com.lantetia.signature;

import android.app.Activity;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.lantetia.signature.tt.MyApplication;
import com.lantetia.signature.v2.MessageEvent;
import com.lantetia.signature.view.LoadingDialog;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.bean.SHARE_MEDIA;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

public class DialogUtil {

    /**
     * Holds the dialog from the previous call so that it can be dismissed before a new one is
     * created.
     */
    private static PayDialog dialog;

    public static void show(final Activity activity, final int type) {

        // Any loading indicator for this activity is dismissed before the payment dialog appears.
        LoadingDialog.getInstance(activity)
                .dismiss();

        if (dialog != null) {

            if (dialog.isShowing())
                dialog.dismiss();

            dialog = null;
        }

        dialog = new PayDialog(activity, type, new PayDialog.Confrim() {
            @Override
            public void confrim() {

                LoginUtil.INSTANCE.login(activity, SHARE_MEDIA.WEIXIN, new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer integer) {

                        // 已经登录过
                        if (integer == 1) {
                            MyApplication.good = true;
                            MMKV.defaultMMKV().encode("good", true);
                            ToastUtils.show("欢迎回来，尊敬的特权用户");
                            EventBus.getDefault().post(new MessageEvent(101));
                            EventBus.getDefault().post(new MessageEvent(102));
                            EventBus.getDefault().post(new MessageEvent(103));
                            return null;
                        }

                        ToastUtils.show("登录成功,正在启用微信支付...");

                        // The amount is derived from the price string by removing every '.' and
                        // then every '0'; for example "6.00" becomes "600" and then "6".
                        OrderBean bean = new OrderBean("升级为特权用户", MyApplication.price.replace(".", "").replace("0", ""));
                        PayUtil.INSTANCE.prePay(activity, bean, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {

                                // Runs as PayUtil's completion callback and repeats the same three
                                // state changes as the already-logged-in branch.
                                MyApplication.good = true;
                                MMKV.defaultMMKV().encode("good", true);

                                EventBus.getDefault().post(new MessageEvent(101));
                                EventBus.getDefault().post(new MessageEvent(102));
                                EventBus.getDefault().post(new MessageEvent(103));

                                // After payment, the current Bmob user's email is replaced with a
                                // value built from the current time. The update is sent with a
                                // listener that ignores the result.
                                BmobUser lantetiaUser = BmobUser.getCurrentUser(BmobUser.class);
                                lantetiaUser.setEmail("abc" + System.currentTimeMillis() + "@126.com");
                                lantetiaUser.update(new UpdateListener() {
                                    @Override
                                    public void done(BmobException e) {

                                    }
                                });
                                return null;
                            }
                        });


                        return null;
                    }
                }, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // On login failure only a toast is shown; PayDialog has already dismissed
                        // itself before confirm runs.
                        ToastUtils.show("登录失败");
                        return null;
                    }
                });
            }
        });
        dialog.show();

    }
}
