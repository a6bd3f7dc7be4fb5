/*
 * Walks WelcomeActivity's start-up flow under Robolectric. It covers the consent dialog on a first
 * run, its two policy links, refusal, consent with data loading and the hand-off to IndexActivity,
 * and a relaunch brought to the front. Consent is stored as "1" under PreferencesUtils.isPrivate,
 * and a later run skips the dialog. The data loads finish off the main thread, so awaitNext drives
 * the paused main looper until the splash has started its next screen.
 */
package com.lantetia.signature;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.tt.MyApplication;
import com.lantetia.signature.tt.WebViewActivity;
import com.lantetia.signature.tt.WelcomeActivity;
import com.lantetia.signature.util.PreferencesUtils;
import com.lantetia.signature.v2.IndexActivity;
import com.lantetia.signature.view.PrivatePolicyDialog;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

public class StartTest extends AppTest {

    /** Runs the main looper until WelcomeActivity has started its next screen (its loads run on an executor). */
    static Intent awaitNext(WelcomeActivity welcome) {
        // Each round advances the main looper's clock by 600 ms and checks for a started activity.
        // It then waits up to 100 ms for work posted from other threads. After 100 rounds it
        // returns null.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            Intent next = shadowOf(welcome).getNextStartedActivity();
            if (next != null) return next;
            ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(100);
        }
        return null;
    }

    @Test
    public void firstRunAsksConsent_linksOpenPages_refusalCloses() {
        // A fresh sandbox has no stored consent, so setup shows the policy dialog.
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivatePolicyDialog && dialog.isShowing());
        TextView content = dialog.findViewById(R.id.updata_content);
        Spanned text = (Spanned) content.getText();
        assertTrue(text.toString().contains("请认真阅读并了解《用户协议》和《隐私政策》"));

        // Pairs of link text and the page each link must open. Both link texts are six characters
        // long, brackets included, which is why the span bounds are start and start + 6.
        String[] links = {"《用户协议》", "file:///android_asset/webpage/protocol.html",
                "《隐私政策》", "file:///android_asset/webpage/private_t.html"};
        for (int i = 0; i < links.length; i += 2) {
            int start = text.toString().indexOf(links[i]);
            // Exactly one clickable span must cover each link, starting and ending on its
            // brackets.
            ClickableSpan[] spans = text.getSpans(start, start + 6, ClickableSpan.class);
            assertEquals(1, spans.length);
            assertEquals(start, text.getSpanStart(spans[0]));
            assertEquals(start + 6, text.getSpanEnd(spans[0]));
            // Clicking the span with the content view starts WebViewActivity with the page in its
            // url extra.
            spans[0].onClick(content);
            assertEquals(links[i + 1], started(welcome, WebViewActivity.class).getStringExtra("url"));
        }

        // Cancel dismisses the dialog and finishes the splash. It writes no consent and starts
        // nothing. The looper is idled so the dismissal is processed.
        dialog.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
        assertTrue(welcome.isFinishing());
        assertEquals("", PreferencesUtils.getString(context, PreferencesUtils.isPrivate, ""));
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void consentStoresLoadsAndOpensIndex_laterRunSkipsDialog() throws Exception {
        // Umeng's init runs once per process, and earlier tests in this sandbox may have run it.
        Field umengInit = UMConfigure.class.getDeclaredField("isInit");
        umengInit.setAccessible(true);
        umengInit.set(null, false);
        // With the flag cleared, this setup goes through the SDK's init again after consent.
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // OK dismisses the dialog and stores "1" under isPrivate.
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("1", PreferencesUtils.getString(context, PreferencesUtils.isPrivate, ""));
        assertFalse("the analytics SDK's developer toast", ShadowToast.showedToast(
                "基础组件库9.3.x版本仅支持6.2.0及更高版本推送SDK、7.1.0及更高版本分享SDK。"));

        Intent next = awaitNext(welcome);
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        // These sizes come from the bundled data: 9 talk categories, 4 sign and 4 name categories,
        // and 153 talk rows.
        assertEquals(9, MyApplication.talkList.size());
        assertEquals(4, MyApplication.signList.size());
        assertEquals(4, MyApplication.nameList.size());
        assertEquals(153, MyApplication.talkListMaps.size());
        // The looper is idled again before the check that the splash has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(welcome.isFinishing());

        // Later run: no dialog, the data loads again (no duplicates) and IndexActivity opens.
        WelcomeActivity again = Robolectric.setupActivity(WelcomeActivity.class);
        // The latest dialog is still the first run's dialog, so the second run showed none.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        next = awaitNext(again);
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        // The sizes are unchanged after the second load, so the lists were refilled rather than
        // appended to.
        assertEquals(9, MyApplication.talkList.size());
        assertEquals(153, MyApplication.talkListMaps.size());
    }

    @Test
    public void splashBroughtToFront_closesWithoutDialogOrLoading() {
        // With FLAG_ACTIVITY_BROUGHT_TO_FRONT the splash finishes at once. It shows no dialog,
        // starts no screen and loads nothing, so talkList stays empty.
        Intent relaunch = new Intent(context, WelcomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, relaunch).setup().get();
        settle();
        assertTrue(welcome.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertTrue(MyApplication.talkList.isEmpty());
    }
}
