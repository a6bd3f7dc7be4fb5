// Stand-in for Bmob cloud functions, here the billing service: "prePay" opens an order, "query" reports its state.
package cn.bmob.v3;

import android.content.SharedPreferences;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;
import com.umeng.socialize.PlatformConfig;
import java.util.UUID;
import org.json.JSONObject;

public class AsyncCustomEndpoints {

    /**
     * Answers at once from the local store and knows only prePay and query. The real SDK runs the
     * named cloud function on the Bmob server and calls back after the request.
     */
    public void callEndpoint(String cloudCodeName, JSONObject params, CloudCodeListener listener) {
        JSONObject result;
        try {
            SharedPreferences store = Bmob.store();
            if ("prePay".equals(cloudCodeName)) result = prePay(store, params);
            else if ("query".equals(cloudCodeName)) result = query(store, params);
            else throw new BmobException(101, "no cloud function " + cloudCodeName);
        } catch (Exception e) {
            listener.done(null, Bmob.error(e));
            return;
        }
        listener.done(result, null);
    }

    private static JSONObject prePay(SharedPreferences store, JSONObject params) throws Exception {
        if (params == null || params.optString("body").isEmpty() || params.optString("totalFee").isEmpty()) {
            throw new BmobException(9018, "prePay needs body and totalFee");
        }
        String tradeNo = randomHex();
        store.edit().putString("order_" + tradeNo, "NOTPAY").apply();
        String appId = PlatformConfig.getWeixinAppId();
        return new JSONObject()
                .put("appid", appId == null ? "" : appId)
                .put("noncestr", randomHex())
                .put("package", "Sign=WXPay")
                .put("partnerid", "standin")
                .put("prepayid", "wx" + randomHex())
                .put("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                .put("out_trade_no", tradeNo);
    }

    private static JSONObject query(SharedPreferences store, JSONObject params) throws Exception {
        String tradeNo = params == null ? "" : params.optString("out_trade_no");
        String state = store.getString("order_" + tradeNo, null);
        if (state == null) throw new BmobException(101, "no order " + tradeNo);
        return new JSONObject().put("out_trade_no", tradeNo).put("trade_state", state);
    }

    private static String randomHex() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
