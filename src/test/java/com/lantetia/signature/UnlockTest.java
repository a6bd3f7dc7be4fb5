/*
 * Runs the unlock path from a confirmed pay dialog: WeChat sign-in, a billing order, and a payment
 * result that unlocks every item. The unlock state lives in two places, MyApplication.good and the
 * MMKV key good, and each test checks both. Orders are read back from a shared preferences file
 * whose keys start with order_. The second test rewrites an order's value there to report it as
 * paid.
 */
package com.lantetia.signature;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import com.lantetia.gexingtouxiang.R;
import com.lantetia.gexingtouxiang.wxapi.WXPayEntryActivity;
import com.lantetia.signature.tt.MyApplication;
import com.lantetia.signature.v2.IndexActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class UnlockTest extends AppTest {

    /** The app after consent (MyApplication.init sets up sign-in and billing) on its 说说 page. */
    private IndexActivity start() {
        MyApplication.init(context);
        return startIndex();
    }

    private static void confirmPay(IndexActivity index, int type) {
        // DialogUtil.show opens a PayDialog of the given type. OK must dismiss it, and settle lets
        // the sign-in and ordering work finish.
        DialogUtil.show(index, type);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayDialog && pay.isShowing());
        pay.findViewById(R.id.tv_ok).performClick();
        assertFalse(pay.isShowing());
        settle();
    }

    private List<String> orders() {
        List<String> keys = new ArrayList<>();
        // Each key starting with order_ is one order, and its value is that order's state.
        for (String key : context.getSharedPreferences("bmob_standin", 0).getAll().keySet()) {
            if (key.startsWith("order_")) keys.add(key);
        }
        return keys;
    }

    @Test
    public void withoutWeChat_signInFails_userStaysLimited() {
        IndexActivity index = start();
        // Without WeChat installed, sign-in fails: no unlock, a failure toast and no order.
        confirmPay(index, 1);
        assertFalse(MyApplication.good);
        assertFalse(MMKV.defaultMMKV().decodeBool("good", false));
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertTrue(orders().isEmpty());
    }

    @Test
    public void withWeChat_orderThenPaidResultUnlocksAndReloads_laterSignInNeedsNoPayment() {
        // WeChat is reported as installed, so sign-in succeeds and one order is created in the
        // NOTPAY state.
        installWeChat();
        IndexActivity index = start();

        confirmPay(index, 2);
        assertTrue(ShadowToast.showedToast("登录成功,正在启用微信支付..."));
        assertEquals("未安装微信，无法完成支付", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.good);
        List<String> orders = orders();
        assertEquals(1, orders.size());
        SharedPreferences billing = context.getSharedPreferences("bmob_standin", 0);
        assertEquals("NOTPAY", billing.getString(orders.get(0), null));

        // the billing service reports the order paid; WeChat reports success to the pay screen
        billing.edit().putString(orders.get(0), "SUCCESS").commit();
        WXPayEntryActivity result = Robolectric.setupActivity(WXPayEntryActivity.class);
        PayResp resp = new PayResp();
        resp.errCode = 0;
        result.onResp(resp);
        settle();
        assertTrue(result.isFinishing());
        assertTrue(MyApplication.good);
        assertTrue(MMKV.defaultMMKV().decodeBool("good", false));
        assertEquals("已重新为您加载全部内容", ShadowToast.getTextOfLatestToast());
        RecyclerView list = index.findViewById(R.id.rv_content);
        // After the unlock the 说说 list shows 16 rows, past the free cut of 15.
        assertEquals(16, list.getAdapter().getItemCount());
        Dialog last = ShadowDialog.getLatestDialog();
        scrollToEnd(list); // the list end no longer asks for payment
        assertSame(last, ShadowDialog.getLatestDialog());

        // the same WeChat account later (e.g. a new install): welcomed back, no second order
        MyApplication.good = false;
        MMKV.defaultMMKV().removeValueForKey("good");
        confirmPay(index, 2);
        assertTrue(MyApplication.good);
        assertTrue(MMKV.defaultMMKV().decodeBool("good", false));
        assertTrue(ShadowToast.showedToast("欢迎回来，尊敬的特权用户"));
        assertEquals(1, orders().size());
    }
}
