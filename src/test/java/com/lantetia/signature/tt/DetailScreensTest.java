/*
 * Robolectric tests that drive the category grids, the three detail screens and the collections
 * page through their views, then check what ended up stored under the PreferencesUtils keys. Each
 * test builds activities, clicks views through the helpers below, lets the queued work run, and
 * compares shown text, toasts, the clipboard and the stored COLLECT flag against stored rows
 * looked up by ID. The grid test waits for its lists to fill on their own, while the other two
 * call consentAndLoad first. The collections test writes COLLECT flags straight into the stored
 * JSON before it opens the page.
 */
package com.lantetia.signature.tt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.AppTest;
import com.lantetia.signature.util.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The category grids, the three detail screens and the classic collections. */
public class DetailScreensTest extends AppTest {

    /**
     * The text a screen should show for an entry: the NAME field of the row with this ID under the
     * given key.
     */
    private String name(String key, String id) {
        return row(key, id).get("NAME");
    }

    /**
     * Runs idle() after the click so that work posted by the click handler finishes before the
     * next assertion reads views or stored rows.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * A tab counts as selected when the ll_tab view inside the row at that position of rlv_content
     * is in the selected state.
     */
    private static boolean tabSelected(Activity activity, int position) {
        return rowAt(activity.findViewById(R.id.rlv_content), position).findViewById(R.id.ll_tab).isSelected();
    }

    /**
     * ShadowDialog lists every dialog shown so far, closed ones included, so isShowing tells a
     * dialog still on screen from one already dismissed.
     */
    private static boolean anyDialogShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) return true;
        return false;
    }

    @Test
    public void categoryGridsFillFromTheRawDataAndOpenTheirDetailScreens() throws Exception {
        Class<?>[] grids = {TalkActivity.class, SignActivity.class, NameActivity.class};
        Class<?>[] details = {TalkDetailActivity.class, SignDetailActivity.class, NameDetailActivity.class};
        String[] keys = {PreferencesUtils.keyTalkStr, PreferencesUtils.keySignStr, PreferencesUtils.keyNameStr};
        // Expected category counts, in the same order as grids, details and keys: 9 for talk, 4
        // each for sign and name.
        int[] categories = {9, 4, 4};
        for (int i = 0; i < grids.length; i++) {
            Activity grid = Robolectric.setupActivity(grids[i].asSubclass(Activity.class));
            RecyclerView list = grid.findViewById(R.id.rlv_content);
            // The grid fills its list after setup, so the count is polled until it is non-zero
            // rather than read at once.
            waitFor("the categories", () -> list.getAdapter().getItemCount() > 0);
            assertEquals(categories[i], list.getAdapter().getItemCount());
            assertFalse(anyDialogShowing());
            // The row at position 1 is labelled with entry 20000, and the detail screen for that
            // category starts at 20001; the talk test below shows the same pattern with position 2
            // and entry 30001.
            assertEquals(name(keys[i], "20000"), ((TextView) rowAt(list, 1).findViewById(R.id.tv_text)).getText().toString());

            // The click must start the matching detail screen with extra index 1. The captured
            // intent is then used to build that screen.
            rowAt(list, 1).performClick();
            Intent open = shadowOf(grid).getNextStartedActivity();
            assertEquals(details[i].getName(), open.getComponent().getClassName());
            assertEquals(1, open.getIntExtra("index", -1));
            Activity detail = Robolectric.buildActivity(details[i].asSubclass(Activity.class), open).setup().get();
            // The detail screen opens on the tab given by index and shows the first entry of that
            // category.
            assertTrue(tabSelected(detail, 1));
            assertEquals(name(keys[i], "20001"), textOf(detail, R.id.tv_content));
            click(detail, R.id.tv_collect);
            // Collecting writes COLLECT "1" into the stored row as soon as the click is handled.
            assertEquals("1", row(keys[i], "20001").get("COLLECT"));
            // opening the grid again keeps what the detail screen saved
            RecyclerView again = Robolectric.setupActivity(grids[i].asSubclass(Activity.class)).findViewById(R.id.rlv_content);
            waitFor("the categories again", () -> again.getAdapter().getItemCount() > 0);
            assertEquals("1", row(keys[i], "20001").get("COLLECT"));
        }
    }

    @Test
    public void talkDetailStepsCopiesCollectsAndPins() {
        consentAndLoad();
        String key = PreferencesUtils.keyTalkStr;
        TalkDetailActivity detail = Robolectric.buildActivity(TalkDetailActivity.class,
                new Intent(context, TalkDetailActivity.class).putExtra("index", 0)).setup().get();
        // The tab list on the talk detail screen has as many rows as the talk grid has categories.
        assertEquals(9, ((RecyclerView) detail.findViewById(R.id.rlv_content)).getAdapter().getItemCount());
        assertTrue(tabSelected(detail, 0));
        assertEquals(name(key, "10001"), textOf(detail, R.id.tv_content));
        click(detail, R.id.tv_last);
        // Stepping back from the first entry gives a toast and leaves the shown entry unchanged.
        assertEquals("已经是第一条...", ShadowToast.getTextOfLatestToast());
        assertEquals(name(key, "10001"), textOf(detail, R.id.tv_content));
        click(detail, R.id.tv_next);
        assertEquals(name(key, "10002"), textOf(detail, R.id.tv_content));

        // Picking another tab moves the selection off tab 0 and shows that category's first entry,
        // 30001.
        rowAt(detail.findViewById(R.id.rlv_content), 2).performClick();
        idle();
        assertTrue(tabSelected(detail, 2));
        assertFalse(tabSelected(detail, 0));
        assertEquals(name(key, "30001"), textOf(detail, R.id.tv_content));
        // Fifteen steps from 30001 reach 30016, the last entry of this category. One more step
        // gives the end toast and stays on 30016.
        for (int i = 0; i < 15; i++) click(detail, R.id.tv_next);
        assertEquals(name(key, "30016"), textOf(detail, R.id.tv_content));
        click(detail, R.id.tv_next);
        assertEquals("没有了...", ShadowToast.getTextOfLatestToast());
        assertEquals(name(key, "30016"), textOf(detail, R.id.tv_content));

        click(detail, R.id.tv_copy);
        assertEquals(name(key, "30016"), clip(context));
        // Collect toggles: the first click sets COLLECT to "1" and changes the button label, the
        // second sets it back to "0" and restores the label.
        click(detail, R.id.tv_collect);
        assertEquals("取消收藏", textOf(detail, R.id.tv_collect));
        assertEquals("1", row(key, "30016").get("COLLECT"));
        assertFalse(anyDialogShowing());
        click(detail, R.id.tv_collect);
        assertEquals("收藏", textOf(detail, R.id.tv_collect));
        assertEquals("0", row(key, "30016").get("COLLECT"));

        // Pinning saves the shown entry, so a MainActivity started afterwards shows it in
        // tv_content.
        click(detail, R.id.tv_top);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(name(key, "30016"), textOf(main, R.id.tv_content));
    }

    /**
     * Marks entries collected without going through any screen: it reads the cached rows for the
     * key, sets COLLECT "1" on each row whose ID is listed, and writes the whole list back as Gson
     * JSON under the same key. IDs with no matching row are ignored.
     */
    private void collect(String key, String... ids) {
        List<Map<String, String>> rows = cachedRows(key);
        for (Map<String, String> row : rows) for (String id : ids) if (id.equals(row.get("ID"))) row.put("COLLECT", "1");
        PreferencesUtils.putString(context, key, new Gson().toJson(rows));
    }

    @Test
    public void collectionsPageCopyPinAndUncollectUntilEmpty() {
        consentAndLoad();
        String talk = PreferencesUtils.keyTalkStr;
        // Tab 0 of the page then shows 10001 and then 20003, tab 1 shows the sign entry 30002, and
        // tab 2, where nothing is collected, shows the empty view.
        collect(talk, "10001", "20003");
        collect(PreferencesUtils.keySignStr, "30002");
        CollectActivity page = Robolectric.setupActivity(CollectActivity.class);
        assertTrue(tabSelected(page, 0));
        assertEquals(name(talk, "10001"), textOf(page, R.id.tv_content));
        assertEquals("取消收藏", textOf(page, R.id.tv_collect));
        click(page, R.id.tv_last);
        assertEquals("已经是第一条...", ShadowToast.getTextOfLatestToast());
        click(page, R.id.tv_next);
        assertEquals(name(talk, "20003"), textOf(page, R.id.tv_content));
        click(page, R.id.tv_next);
        assertEquals("没有了...", ShadowToast.getTextOfLatestToast());
        click(page, R.id.tv_copy);
        assertEquals(name(talk, "20003"), clip(context));
        click(page, R.id.tv_top);
        // Pinning from this page writes the shown entry's NAME under keyTopStr.
        assertEquals(name(talk, "20003"), PreferencesUtils.getString(context, PreferencesUtils.keyTopStr, ""));

        // Uncollecting the shown entry clears its flag and falls back to the entry that is left,
        // 10001. Uncollecting that one too empties the tab, so tv_null shows and the block holding
        // tv_content is hidden.
        click(page, R.id.tv_collect);
        assertEquals("0", row(talk, "20003").get("COLLECT"));
        assertEquals(name(talk, "10001"), textOf(page, R.id.tv_content));
        assertFalse(anyDialogShowing());
        click(page, R.id.tv_collect);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_null).getVisibility());
        assertEquals(View.GONE, ((View) page.findViewById(R.id.tv_content).getParent()).getVisibility());

        rowAt(page.findViewById(R.id.rlv_content), 1).performClick();
        idle();
        assertTrue(tabSelected(page, 1));
        // Switching to a tab that still has entries makes the content block visible again.
        assertEquals(View.VISIBLE, ((View) page.findViewById(R.id.tv_content).getParent()).getVisibility());
        assertEquals(name(PreferencesUtils.keySignStr, "30002"), textOf(page, R.id.tv_content));
        rowAt(page.findViewById(R.id.rlv_content), 2).performClick();
        idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_null).getVisibility());
    }
}
