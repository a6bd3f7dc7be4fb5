/*
 * Drives the three text pages of IndexActivity: the 说说 list with its side menu, and the sign and
 * name pages with one tab per category. The tests check the free limits: 15 items per category and
 * three copies a day, with a PayDialog past either one. They check that collecting saves the whole
 * row list under the page's preference key and into MyApplication's maps. They also check that
 * taps on rows whose entries have left the loaded list change nothing. The helpers tab, collect,
 * uncollectable and cutCategory hold the steps shared by the tests.
 */
package com.lantetia.signature;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.adapter.HomeContentAdapter;
import com.lantetia.signature.adapter.NameContentAdapter;
import com.lantetia.signature.adapter.SignContentAdapter;
import com.lantetia.signature.entity.NameDetailModel;
import com.lantetia.signature.tt.MyApplication;
import com.lantetia.signature.util.DateUtils;
import com.lantetia.signature.util.PreferencesUtils;
import com.lantetia.signature.v2.IndexActivity;
import com.lantetia.signature.v2.MineActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

public class TextPagesTest extends AppTest {

    static String desc(Dialog d) {
        // The dialog's message is found through its window's decor view under the desc id.
        return textOf(d.getWindow().getDecorView(), R.id.desc);
    }

    @Test
    public void talkPage_menuCategoryCopyCollectListEndAndMine() {
        IndexActivity index = startIndex();
        RecyclerView menu = index.findViewById(R.id.rv_menu);
        RecyclerView list = index.findViewById(R.id.rv_content);
        // The toggle opens the side menu. Picking an entry closes it and sets the title to that
        // category.
        index.findViewById(R.id.toggle).performClick();
        assertTrue(menuOpen(index));
        assertEquals(9, menu.getAdapter().getItemCount());
        // Menu row 2 is the category whose items run from ID 30001 upwards, so the 15 shown rows
        // are 30001 to 30015.
        assertEquals("搞笑", textOf(rowAt(menu, 2), R.id.tv_text));
        rowAt(menu, 2).findViewById(R.id.ll_content).performClick();
        assertFalse(menuOpen(index));
        assertEquals("搞笑", textOf(index, R.id.title));
        List<NameDetailModel> shown = ((HomeContentAdapter) list.getAdapter()).getData();
        assertEquals(15, shown.size());
        for (int i = 0; i < 15; i++) assertEquals(30001 + i, shown.get(i).getId(), 0);

        // three free copies a day, counted under today's key; the fourth opens the pay dialog
        for (int i = 0; i < 3; i++) rowAt(list, i).findViewById(R.id.tv_copy).performClick();
        assertEquals(shown.get(2).getName(), clip(index));
        assertEquals(3, PreferencesUtils.getInt(context, DateUtils.getCurrentTime(), 0));
        // The fourth copy leaves the clipboard on the third row's text and shows the PayDialog
        // instead.
        rowAt(list, 3).findViewById(R.id.tv_copy).performClick();
        assertEquals(shown.get(2).getName(), clip(index));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayDialog && pay.isShowing());
        assertTrue(desc(pay).contains("每日可免费复制3次"));
        pay.findViewById(R.id.ic_close).performClick();

        // collect: the row changes, the whole list is saved and read back on the next load
        collect(list, 1, 15);
        assertEquals("1", row(PreferencesUtils.keyTalkStr, "30002").get("COLLECT"));
        // Once the shared lists are cleared, row 0's entry (30001) is no longer loaded, so a
        // collect tap on it must leave its stored COLLECT at 0.
        MyApplication.talkList.clear();
        MyApplication.talkListMaps.clear();
        uncollectable(list, 0, PreferencesUtils.keyTalkStr, "30001");
        // The reload must bring back 30002 as collected from the stored list, while 30001 stays at
        // 0.
        consentAndLoad();
        assertEquals("1", row(MyApplication.talkListMaps, "30002").get("COLLECT"));
        assertEquals("0", row(MyApplication.talkListMaps, "30001").get("COLLECT"));
        // A second tap uncollects: the button returns to 收藏 and the stored value to "0".
        rowAt(list, 1).findViewById(R.id.tv_collect).performClick();
        settle();
        assertEquals("收藏", textOf(rowAt(list, 1), R.id.tv_collect));
        assertEquals("0", row(PreferencesUtils.keyTalkStr, "30002").get("COLLECT"));

        // reaching the end of the cut list opens the pay dialog that offers all items
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The list stops at the 15-row cut, and scrolling to that end opens a PayDialog about the
        // per-category limit.
        scrollToEnd(list);
        pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        assertTrue(desc(pay).contains("每个分类可免费查看15条内容"));

        // a category with fewer than 15 items shows them all
        cutCategory(MyApplication.talkListMaps, 40005);
        index.findViewById(R.id.toggle).performClick();
        rowAt(menu, 3).findViewById(R.id.ll_content).performClick();
        assertEquals(5, list.getAdapter().getItemCount());

        // The tv_text inside the bottom layout opens MineActivity with index 1.
        index.findViewById(R.id.layout).findViewById(R.id.tv_text).performClick();
        assertEquals(1, started(index, MineActivity.class).getIntExtra("index", 0));
    }

    /** Opens a bottom page, checks its tab count and a tab title, and returns that tab's list. */
    private static RecyclerView tab(IndexActivity index, int page, int tabs, int tab, String title) {
        // The bottom tab swaps the shown fragment, and settle lets the swap finish before the tab
        // bar is read.
        index.findViewById(page).performClick();
        settle();
        TabLayout bar = index.findViewById(R.id.tabs);
        assertEquals(tabs, bar.getTabCount());
        assertEquals(title, bar.getTabAt(tab).getText().toString());
        // page picks the given tab in the shown fragment's pager and returns that tab's view.
        return page(bar, index.findViewById(R.id.view_pager), shownPage(index).getChildFragmentManager(), tab)
                .findViewById(R.id.rv_content);
    }

    /** Collects row pos: its button turns to 取消收藏 and the list keeps count rows. */
    private static void collect(RecyclerView list, int pos, int count) {
        rowAt(list, pos).findViewById(R.id.tv_collect).performClick();
        settle();
        assertEquals("取消收藏", textOf(rowAt(list, pos), R.id.tv_collect));
        assertEquals(count, list.getAdapter().getItemCount());
    }

    /** Taps collect on row pos after its entry left the loaded list: nothing changes or breaks. */
    private void uncollectable(RecyclerView list, int pos, String key, String id) {
        // No settle follows the tap, and the stored row must still read "0".
        rowAt(list, pos).findViewById(R.id.tv_collect).performClick();
        assertEquals("0", row(key, id).get("COLLECT"));
    }

    /** Drops the items of lastId's category that come after lastId. */
    private static void cutCategory(List<Map<String, String>> rows, int lastId) {
        // IDs are stored as strings and parsed as doubles. lastId / 10000 * 10000 + 10000 is the
        // next header: for 40005 it is 40000 + 10000 = 50000, so IDs 40006 to 49999 are removed.
        rows.removeIf(r -> Double.parseDouble(r.get("ID")) > lastId && Double.parseDouble(r.get("ID")) < lastId / 10000 * 10000 + 10000);
    }

    @Test
    public void signPage_tabPerCategory_cutAt15_collectSaved() {
        IndexActivity index = startIndex();
        // The sign rows are cut the same way before the page opens, so tab 3 later shows 5 rows.
        cutCategory(MyApplication.signListMaps, 40005);
        RecyclerView list = tab(index, R.id.navigation_dashboard, 4, 2, "励志");
        List<NameDetailModel> shown = ((SignContentAdapter) list.getAdapter()).getData();
        assertEquals(15, shown.size());
        for (int i = 0; i < 15; i++) assertEquals(30001 + i, shown.get(i).getId(), 0);
        // Row 4 is ID 30005. Collecting it updates both the stored list and signListMaps.
        collect(list, 4, 15);
        assertEquals("1", row(PreferencesUtils.keySignStr, "30005").get("COLLECT"));
        assertEquals("1", row(MyApplication.signListMaps, "30005").get("COLLECT"));
        // a category with fewer than 15 items shows them all
        View shortTab = page(index.findViewById(R.id.tabs), index.findViewById(R.id.view_pager),
                shownPage(index).getChildFragmentManager(), 3);
        assertEquals(5, ((RecyclerView) shortTab.findViewById(R.id.rv_content)).getAdapter().getItemCount());
        // With the maps cleared, row 0's entry is missing when uncollectable taps it.
        MyApplication.signListMaps.clear();
        uncollectable(list, 0, PreferencesUtils.keySignStr, "30001");
    }

    @Test
    public void namePage_tabPerCategory_collectSaved() {
        // Tab 1 of the name page holds 8 items, IDs 20001 to 20008. That is below the 15-item cut,
        // so all of them show.
        RecyclerView list = tab(startIndex(), R.id.navigation_notifications, 4, 1, "女生");
        List<NameDetailModel> shown = ((NameContentAdapter) list.getAdapter()).getData();
        assertEquals(8, shown.size());
        for (int i = 0; i < 8; i++) assertEquals(20001 + i, shown.get(i).getId(), 0);
        collect(list, 0, 8); // the list is not filled a second time
        assertEquals("1", row(PreferencesUtils.keyNameStr, "20001").get("COLLECT"));
        assertEquals("1", row(MyApplication.nameListMaps, "20001").get("COLLECT"));
        MyApplication.nameListMaps.clear();
        uncollectable(list, 1, PreferencesUtils.keyNameStr, "20002");
    }
}
