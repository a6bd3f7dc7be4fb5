/*
 * Receives WeChat payment results. An API handle is built from the app id resource, each incoming
 * intent (at creation or on reuse) is handed to it, and the SDK then calls onResp. A successful
 * payment starts an order query through PayUtil, while an error or cancel shows a toast and closes
 * the screen.
 */
package com.lantetia.gexingtouxiang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.PayUtil;
import com.lantetia.signature.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    private static final String TAG = "WXPayEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id));
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery, because onCreate does not
        // run again when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e(TAG, "onPayFinish, errCode = " + resp.errCode);

        // Only payment responses are handled; other response types are ignored and leave the
        // activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case 0:
                    // Success does not finish the activity here; the activity is passed to
                    // PayUtil.query instead.
                    PayUtil.INSTANCE.query(WXPayEntryActivity.this);
                    break;
                case -1:
                    ToastUtils.show("支付异常");
                    finish();
                    break;
                case -2:
                    ToastUtils.show("支付已取消");
                    finish();
                    break;
                // Any code other than 0, -1 and -2 falls into this generic failure branch.
                default:
                    ToastUtils.show("支付失败");
                    finish();
                    break;
            }

        }
    }
}
