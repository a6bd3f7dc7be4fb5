/*
 * Runs a WeChat Pay order in two steps that share state in this object. prePay asks the prePay
 * cloud endpoint for a signed order, keeps its out_trade_no and the paid callback, and sends a
 * PayReq to WeChat. query later sends the kept out_trade_no to the query endpoint and runs paid
 * when the trade state is SUCCESS, so it relies on a successful prePay first.
 */
package com.lantetia.signature

import android.app.Activity
import cn.bmob.v3.AsyncCustomEndpoints
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.CloudCodeListener
import com.lantetia.gexingtouxiang.R
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

/**
 * WeChat Pay: prePay orders through the billing service and opens WeChat; WXPayEntryActivity
 * calls query when WeChat reports success, and paid runs only once the service confirms it.
 */
object PayUtil {
    /**
     * Written by prePay and read by query; each successful prePay replaces both fields.
     */
    private var outTradeNo: String? = null
    private var paid: (() -> Unit)? = null

    fun prePay(activity: Activity, bean: OrderBean, paid: () -> Unit) {
        val params = JSONObject().put("body", bean.body).put("totalFee", bean.totalFee)
        AsyncCustomEndpoints().callEndpoint("prePay", params, object : CloudCodeListener() {
            override fun done(result: Any?, e: BmobException?) {
                val order = result as? JSONObject
                if (e != null || order == null) {
                    ToastUtils.show("下单失败，请稍后再试")
                    return
                }
                // The order number and callback are stored before WeChat is opened, so they remain
                // set even when WeChat turns out not to be installed.
                outTradeNo = order.optString("out_trade_no")
                this@PayUtil.paid = paid
                val req = PayReq()
                req.appId = order.optString("appid")
                req.partnerId = order.optString("partnerid")
                req.prepayId = order.optString("prepayid")
                req.packageValue = order.optString("package")
                req.nonceStr = order.optString("noncestr")
                req.timeStamp = order.optString("timestamp")
                req.sign = order.optString("sign")
                val api = WXAPIFactory.createWXAPI(activity, activity.getString(R.string.wx_app_id))
                // sendReq is only tried when WeChat is installed. A missing app and a refused
                // request show the same toast.
                if (!api.isWXAppInstalled || !api.sendReq(req)) {
                    ToastUtils.show("未安装微信，无法完成支付")
                }
            }
        })
    }

    fun query(activity: Activity) {
        val params = JSONObject().put("out_trade_no", outTradeNo)
        AsyncCustomEndpoints().callEndpoint("query", params, object : CloudCodeListener() {
            override fun done(result: Any?, e: BmobException?) {
                if ((result as? JSONObject)?.optString("trade_state") == "SUCCESS") {
                    paid?.invoke()
                    // The callback is cleared after it runs, so repeated queries that return
                    // SUCCESS run it at most once.
                    paid = null
                } else {
                    ToastUtils.show("未查询到支付结果")
                }
                // The calling activity is finished whether or not payment was confirmed.
                activity.finish()
            }
        })
    }
}
