package com.lantetia.signature;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.tt.MyApplication;
import com.lantetia.signature.util.FetchDataUtils;
import com.lantetia.signature.util.PreferencesUtils;
import com.lantetia.signature.v2.IndexActivity;
import com.lantetia.signature.v2.manager.CategoryManager1;
import com.lantetia.signature.v2.manager.CategoryManager2;
import com.lantetia.signature.v2.manager.CategoryManager3;
import com.lantetia.signature.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;

/**
 * Base of the app's tests: the process-wide state that the app keeps in static fields and Kotlin
 * objects outlives a Robolectric test, so each test starts from an unpaid, empty app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Context context;

    @Before
    public void resetApp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        MyApplication.good = false;
        MyApplication.copyCount = 0;
        MyApplication.eventIndex = 0;
        MyApplication.talkList.clear();
        MyApplication.talkListMaps.clear();
        MyApplication.signList.clear();
        MyApplication.signListMaps.clear();
        MyApplication.nameList.clear();
        MyApplication.nameListMaps.clear();
        CategoryManager1.INSTANCE.removeAll();
        CategoryManager2.INSTANCE.removeAll();
        CategoryManager3.INSTANCE.removeAll();
        LoadingDialog.instance = null;
    }

    @After
    public void dropSubscribers() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Consent given and the three data sets loaded, as WelcomeActivity leaves the app. */
    protected void consentAndLoad() {
        PreferencesUtils.putString(context, PreferencesUtils.isPrivate, "1");
        FetchDataUtils.INSTANCE.getData(context, R.raw.talk, PreferencesUtils.keyTalkStr, (tabs, maps) -> {
            MyApplication.talkList.addAll(tabs);
            MyApplication.talkListMaps.addAll(maps);
            return null;
        });
        FetchDataUtils.INSTANCE.getData(context, R.raw.sign, PreferencesUtils.keySignStr, (tabs, maps) -> {
            MyApplication.signList.addAll(tabs);
            MyApplication.signListMaps.addAll(maps);
            return null;
        });
        FetchDataUtils.INSTANCE.getData(context, R.raw.name, PreferencesUtils.keyNameStr, (tabs, maps) -> {
            MyApplication.nameList.addAll(tabs);
            MyApplication.nameListMaps.addAll(maps);
            return null;
        });
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (work from other threads posts to it), up to 10 s. */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++, Thread.sleep(10)) {
            idle();
            if (condition.getAsBoolean()) return;
        }
        fail("timed out waiting for " + what);
    }

    /** The rows that the app keeps under this PreferencesUtils key. */
    protected List<Map<String, String>> cachedRows(String key) {
        return new Gson().fromJson(PreferencesUtils.getString(context, key, "[]"),
                new TypeToken<List<Map<String, String>>>() {}.getType());
    }

    /** The cached row with this ID. */
    protected Map<String, String> row(String key, String id) {
        return row(cachedRows(key), id);
    }

    /** The row with this ID in a list of rows. */
    protected static Map<String, String> row(List<Map<String, String>> rows, String id) {
        for (Map<String, String> row : rows) if (id.equals(row.get("ID"))) return row;
        throw new AssertionError("no row " + id);
    }

    /** Runs the main looper 100 ms on, so posted work and layout passes (RecyclerView rows) are done. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** IndexActivity on a later run (no first-run menu hint), data loaded, on its 说说 page. */
    protected IndexActivity startIndex() {
        consentAndLoad();
        PreferencesUtils.putBoolean(context, "show0", false);
        IndexActivity index = Robolectric.setupActivity(IndexActivity.class);
        settle();
        return index;
    }

    /** Whether the 说说 page's side menu (first child of its slide layout) is open. */
    protected static boolean menuOpen(IndexActivity index) {
        return ((ViewGroup) index.findViewById(R.id.slide_menu)).getChildAt(0).getVisibility() == View.VISIBLE;
    }

    /** Makes WeChat look installed, so the sign-in stand-in answers. */
    protected void installWeChat() {
        installApp("com.tencent.mm");
    }

    /** Makes the app with this package name look installed. */
    protected void installApp(String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(app);
    }

    /** The laid-out row at position pos of a list (scrolled into view). */
    protected static View rowAt(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
        if (holder == null) fail("no row at " + pos + " of " + list.getAdapter().getItemCount());
        return holder.itemView;
    }

    /** Scrolls the list to its end as a fling would, then lets it come to rest. */
    protected static void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Selects tab pos (as a tap does) and returns the root view of that page of the ViewPager. */
    protected static View page(TabLayout tabs, ViewPager pager, FragmentManager pages, int pos) {
        tabs.getTabAt(pos).view.performClick();
        settle();
        assertEquals(pos, pager.getCurrentItem());
        return pages.findFragmentByTag("android:switcher:" + pager.getId() + ":" + pos).requireView();
    }

    /** The fragment shown by IndexActivity's bottom navigation. */
    protected static Fragment shownPage(IndexActivity index) {
        return index.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_index)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The text of the TextView id inside root. */
    protected static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String textOf(Activity activity, int id) {
        return textOf(activity.getWindow().getDecorView(), id);
    }

    /** The text on the clipboard. */
    protected static String clip(Context c) {
        ClipboardManager cm = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.hasPrimaryClip() ? cm.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    /** The intent that from started last, checked to open expected. */
    protected static Intent started(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
