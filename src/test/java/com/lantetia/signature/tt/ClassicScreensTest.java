/*
 * Covers the screens in the tt package: settings and its links, WebViewActivity, MainActivity and
 * the avatar picker. WebViewActivity is checked for titles, payment app links, the error view and
 * network-gated retries. MainActivity is checked for its buttons, its pinned text and a double
 * back press to exit. Avatars are compared pixel by pixel with the HeadImgRes resource for their
 * type and position, unwrapping RoundedDrawable where the view uses one.
 */
package com.lantetia.signature.tt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.AppTest;
import com.lantetia.signature.util.HeadImgRes;
import com.lantetia.signature.util.PreferencesUtils;
import com.makeramen.roundedimageview.RoundedDrawable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Settings, the web page screen, the classic main screen and the avatars. */
public class ClassicScreensTest extends AppTest {
    /**
     * The user agreement page, used wherever a loadable URL is needed.
     */
    private static final String PAGE = "file:///android_asset/webpage/protocol.html";

    /** Clicks the view and returns the activity it started. */
    private static Intent clickStarts(Activity activity, View view, Class<?> target) {
        view.performClick();
        return started(activity, target);
    }

    @Test
    public void settingsOpenAboutPrivacyPolicyAndUserAgreement() {
        SetActivity set = Robolectric.setupActivity(SetActivity.class);
        Intent about = clickStarts(set, set.findViewById(R.id.tv_about), AboutActivity.class);
        // The intent the click produced is reused to build AboutActivity, which shows the app name
        // and version.
        AboutActivity aboutPage = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("个性签名 v1.0.9", textOf(aboutPage, R.id.tv_version));

        Intent privacy = clickStarts(set, set.findViewById(R.id.tv_private), WebViewActivity.class);
        assertEquals("file:///android_asset/webpage/private_t.html", privacy.getStringExtra("url"));
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        Intent terms = clickStarts(set, set.findViewById(R.id.tv_user_xieyi), WebViewActivity.class);
        assertEquals(PAGE, terms.getStringExtra("url"));
        assertEquals("用户协议", terms.getStringExtra("title"));
    }

    @Test
    public void webViewLoadsTheUrlAndTakesThePageTitle() {
        // The title extra shows in the header until the page reports a title of its own.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(context, WebViewActivity.class).putExtra("url", PAGE).putExtra("title", "用户协议")).setup().get();
        idle();
        WebView web = page.findViewById(R.id.webview);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertEquals("用户协议", textOf(page, R.id.tv_title));
        assertEquals(View.GONE, page.findViewById(R.id.not_net).getVisibility());

        // An empty page title is ignored, and a non-empty one replaces the header text.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "");
        assertEquals("用户协议", textOf(page, R.id.tv_title));
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "协议正文");
        assertEquals("协议正文", textOf(page, R.id.tv_title));

        // a payment app link opens that app and is not loaded in the page
        installApp("com.eg.android.AlipayGphone");
        String pay = "alipays://platformapi/startapp?appId=20000067";
        // Once the app is installed, the alipays link returns true from shouldOverrideUrlLoading
        // and is started as a view intent with the same data.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, pay));
        assertEquals(pay, shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void webViewShowsTheErrorViewAndRetriesOnlyWithNetwork() {
        // With no url extra the error view shows and nothing is loaded.
        WebViewActivity noUrl = Robolectric.setupActivity(WebViewActivity.class);
        idle();
        assertEquals(View.VISIBLE, noUrl.findViewById(R.id.not_net).getVisibility());
        assertNull(shadowOf((WebView) noUrl.findViewById(R.id.webview)).getLastLoadedUrl());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(context, WebViewActivity.class).putExtra("url", PAGE)).setup().get();
        idle();
        WebView web = page.findViewById(R.id.webview);
        View error = page.findViewById(R.id.not_net);
        // An error callback with code -2, WebViewClient.ERROR_HOST_LOOKUP, shows the error view.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", PAGE);
        assertEquals(View.VISIBLE, error.getVisibility());
        // Loading about:blank marks the last URL, so a retry that loads nothing leaves it
        // unchanged.
        web.loadUrl("about:blank");

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, retry keeps the error view and loads nothing. The saved network
        // info is restored afterwards.
        shadowOf(cm).setActiveNetworkInfo(null);
        page.findViewById(R.id.tv_again).performClick();
        idle();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());

        // With the network back, retry hides the error view and loads PAGE again.
        shadowOf(cm).setActiveNetworkInfo(network);
        page.findViewById(R.id.tv_again).performClick();
        idle();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void mainScreenOpensSectionsShowsPinnedTextAndExitsOnDoubleBack() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Each button must start the screen at the same index in targets.
        int[] buttons = {R.id.tv_head, R.id.tv_talk, R.id.tv_sign, R.id.tv_name, R.id.tv_contribute, R.id.iv_set};
        Class<?>[] targets = {HeadActivity.class, TalkActivity.class, SignActivity.class, NameActivity.class,
                ContributeActivity.class, SetActivity.class};
        for (int i = 0; i < buttons.length; i++) clickStarts(main, main.findViewById(buttons[i]), targets[i]);

        // Without a pinned text the screen shows its default line. A keyTopStr value replaces it
        // once the screen resumes.
        assertEquals("很多时候，我们刻骨铭心的记忆，别人却早已忘记，与其纠结于心，不如看淡看轻。", textOf(main, R.id.tv_content));
        PreferencesUtils.putString(context, PreferencesUtils.keyTopStr, "置顶的一句话");
        controller.pause().resume();
        assertEquals("置顶的一句话", textOf(main, R.id.tv_content));

        // The first back press only toasts. The second one finishes the screen.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainScreenHidesTheFetchedViewWhenItsServerIsUnreachable() throws Exception {
        // Only create runs first, so the view can be made visible before start and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        View web = controller.get().findViewById(R.id.webView);
        web.setVisibility(View.VISIBLE); // the request is out; its answer is still queued
        controller.start().resume().visible();
        // The view must turn GONE once the request fails, and waitFor polls until it does.
        waitFor("the request's failure", () -> web.getVisibility() == View.GONE);
    }

    private static Bitmap bitmap(ImageView view) {
        // RoundedImageView holds a RoundedDrawable, whose source bitmap is taken. Other image
        // views hold a BitmapDrawable.
        return view.getDrawable() instanceof RoundedDrawable
                ? ((RoundedDrawable) view.getDrawable()).getSourceBitmap()
                : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private void assertShows(ImageView view, int type, int position) {
        Bitmap expected = BitmapFactory.decodeResource(context.getResources(), HeadImgRes.getRes(type, position));
        // Bitmap.sameAs compares size, config and every pixel against the decoded resource.
        assertTrue("image " + type + "/" + position, bitmap(view).sameAs(expected));
    }

    private static boolean tabSelected(RecyclerView tabs, int position) {
        // A tab's selection shows on its ll_tab view.
        return rowAt(tabs, position).findViewById(R.id.ll_tab).isSelected();
    }

    private void assertGridShows(RecyclerView grid, int type) {
        // The grid holds one cell for each resource of the type.
        assertEquals(HeadImgRes.getRes(type).size(), grid.getAdapter().getItemCount());
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            assertShows(rowAt(grid, i).findViewById(R.id.iv_head), type, i);
        }
    }

    @Test
    public void headScreenTabsGridAndPreviewOpenTheChosenAvatar() {
        HeadActivity head = Robolectric.setupActivity(HeadActivity.class);
        RecyclerView tabs = head.findViewById(R.id.rlv_content);
        RecyclerView grid = head.findViewById(R.id.rlv_content2);
        ImageView preview = head.findViewById(R.id.content);
        // Seven categories. The first is selected, fills the grid and shows its first image in the
        // preview.
        assertEquals(7, tabs.getAdapter().getItemCount());
        assertEquals("动物", ((TextView) rowAt(tabs, 0).findViewById(R.id.tv_title)).getText().toString());
        assertTrue(tabSelected(tabs, 0));
        assertGridShows(grid, 0);
        assertShows(preview, 0, 0);

        // Tapping cell 2 moves the preview to it. Tapping the preview then passes type 0 and resID
        // 2.
        rowAt(grid, 2).performClick();
        assertShows(preview, 0, 2);
        Intent detail = clickStarts(head, preview, HeadDetailActivity.class);
        assertEquals(0, detail.getIntExtra("type", -1));
        assertEquals(2, detail.getIntExtra("resID", -1));

        // Tab 3 becomes the only selected tab. The grid reloads and the preview resets to position
        // 0 of type 3.
        rowAt(tabs, 3).performClick();
        assertTrue(tabSelected(tabs, 3));
        assertFalse(tabSelected(tabs, 0));
        assertGridShows(grid, 3);
        assertShows(preview, 3, 0);
        detail = clickStarts(head, preview, HeadDetailActivity.class);
        assertEquals(3, detail.getIntExtra("type", -1));
        assertEquals(0, detail.getIntExtra("resID", -1));
    }
}
