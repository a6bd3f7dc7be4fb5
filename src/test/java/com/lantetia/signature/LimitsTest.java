/*
 * Checks the unpaid limits. The copy count is stored under today's date, read back when
 * IndexActivity starts, and blocks copying with a PayDialog once it reaches 3. It is neither
 * enforced nor raised when MyApplication.good is true. The pay dialog text is built from the price
 * at the time it is shown and holds one contact link. Each WeChat pay result tested, including
 * success on an order still unpaid, shows a toast, finishes the result screen and leaves the user
 * limited.
 */
package com.lantetia.signature;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantetia.gexingtouxiang.R;
import com.lantetia.gexingtouxiang.wxapi.WXPayEntryActivity;
import com.lantetia.signature.tt.MyApplication;
import com.lantetia.signature.tt.WebViewActivity;
import com.lantetia.signature.util.DateUtils;
import com.lantetia.signature.util.PreferencesUtils;
import com.lantetia.signature.v2.IndexActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Rules of the unpaid limits: the daily copy count, the pay dialog, payment results that do not unlock. */
public class LimitsTest extends AppTest {

    /**
     * Taps the copy button of row pos in the index screen's list.
     */
    private static void copy(IndexActivity index, int pos) {
        rowAt(index.findViewById(R.id.rv_content), pos).findViewById(R.id.tv_copy).performClick();
    }

    @Test
    public void copyCount_isPerDay_restoredOnStart_notUsedWhenPaid() {
        // a full count from another day does not limit today
        PreferencesUtils.putInt(context, "2000-01-01", 3);
        IndexActivity index = startIndex();
        copy(index, 0);
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
        // The count is keyed by today's date, so the count of 3 stored for another day did not
        // block this copy.
        assertEquals(1, PreferencesUtils.getInt(context, DateUtils.getCurrentTime(), 0));

        // today's count is read back when the main screen starts again
        PreferencesUtils.putInt(context, DateUtils.getCurrentTime(), 3);
        // Zeroing the in-memory count means any limit on the new screen must come from the stored
        // value.
        MyApplication.copyCount = 0;
        index = Robolectric.setupActivity(IndexActivity.class);
        settle();
        ShadowToast.reset();
        copy(index, 1);
        // With today's count at 3, the copy shows no success toast and opens the pay dialog
        // instead.
        assertNull(ShadowToast.getLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayDialog);

        // paid: copies are neither limited nor counted
        MyApplication.good = true;
        copy(index, 2);
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
        // Row 2 copies the fourth loaded entry, so list rows sit one place after talkListMaps
        // positions.
        assertEquals(MyApplication.talkListMaps.get(3).get("NAME"), clip(index));
        // The paid copy left the stored count at 3.
        assertEquals(3, PreferencesUtils.getInt(context, DateUtils.getCurrentTime(), 0));
    }

    @Test
    public void payDialog_showsPrice_contactLink_closeSignsNotIn() {
        IndexActivity index = startIndex();
        MyApplication.price = "8.88";
        DialogUtil.show(index, 1);
        // The price is changed after the dialog is shown, so the text checked below must hold the
        // value read at show time.
        MyApplication.price = "5.99";
        Dialog pay = ShadowDialog.getLatestDialog();
        TextView desc = pay.findViewById(R.id.desc);
        assertTrue(desc.getText().toString().contains("限时8.88元可解锁全部分类数据"));
        Spanned text = (Spanned) desc.getText();
        // The link is looked up over the four characters of 点击这里.
        int at = text.toString().indexOf("点击这里");
        ClickableSpan[] links = text.getSpans(at, at + 4, ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(desc);
        Intent page = started(index, WebViewActivity.class);
        assertEquals("file:///android_asset/webpage/protocol.html", page.getStringExtra("url"));

        pay.findViewById(R.id.ic_close).performClick();
        assertFalse(pay.isShowing());
        assertNull(ShadowToast.getLatestToast()); // no sign-in attempted
    }

    @Test
    public void payResults_cancelErrorOrUnpaidOrder_leaveUserLimited() {
        // WeChat is installed and the application initialised before the order is opened.
        installWeChat();
        MyApplication.init(context);
        IndexActivity index = startIndex();
        DialogUtil.show(index, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick(); // order opened, stays unpaid

        // Codes and toasts are paired by position: -2 cancelled, -1 error, -5 failed. Code 0 still
        // reports no payment found because the order was never paid.
        int[] codes = {-2, -1, -5, 0};
        String[] toasts = {"支付已取消", "支付异常", "支付失败", "未查询到支付结果"};
        for (int i = 0; i < codes.length; i++) {
            WXPayEntryActivity result = Robolectric.setupActivity(WXPayEntryActivity.class);
            PayResp resp = new PayResp();
            resp.errCode = codes[i];
            result.onResp(resp);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertTrue(result.isFinishing());
            assertFalse(MyApplication.good);
        }
        // The list still has 15 rows, the size the unpaid user sees.
        assertEquals(15, ((RecyclerView) index.findViewById(R.id.rv_content)).getAdapter().getItemCount());
    }
}
