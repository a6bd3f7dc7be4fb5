/*
 * Checks that the collection screen lists only the texts whose COLLECT mark is "1". Two talk
 * entries and one sign entry are marked in the loaded lists before CollectActivity starts. The
 * test checks the three tab titles and walks each page, tapping a row's collect button. Each tap
 * should remove that row and write COLLECT "0" for its ID through the matching preference key. A
 * page with nothing collected should show tv_empty.
 */
package com.lantetia.signature;

import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.tt.MyApplication;
import com.lantetia.signature.util.PreferencesUtils;
import com.lantetia.signature.v2.collect.CollectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

public class CollectionsTest extends AppTest {

    /**
     * Marks every row whose "ID" equals one of the given ids by setting COLLECT to "1". An id with
     * no matching row is skipped, and a row with no ID never matches because the call is
     * id.equals. It edits the shared static lists in place.
     */
    private static void collect(List<Map<String, String>> rows, String... ids) {
        for (String id : ids) for (Map<String, String> row : rows) if (id.equals(row.get("ID"))) row.put("COLLECT", "1");
    }

    @Test
    public void threeTabsOfCollectedTexts_uncollectRemovesAndSaves() {
        consentAndLoad();
        // The talk list gets two marks, the sign list one and the name list none, so the tabs are
        // expected to hold 2, 1 and 0 rows.
        collect(MyApplication.talkListMaps, "20003", "50001");
        collect(MyApplication.signListMaps, "40002");
        // The marks go in before the activity is set up, so its pages are built from lists that
        // already carry them.
        CollectActivity activity = Robolectric.setupActivity(CollectActivity.class);
        settle();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(3, tabs.getTabCount());
        String[] titles = {"说说", "签名", "网名"};
        for (int i = 0; i < 3; i++) assertEquals(titles[i], tabs.getTabAt(i).getText().toString());

        View talk = page(tabs, pager, activity.getSupportFragmentManager(), 0);
        RecyclerView list = talk.findViewById(R.id.rv_content);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(row(MyApplication.talkListMaps, "20003").get("NAME"), textOf(rowAt(list, 0), R.id.content));
        assertEquals("取消收藏", textOf(rowAt(list, 0), R.id.tv_collect));
        rowAt(list, 0).findViewById(R.id.tv_collect).performClick();
        settle();
        list = talk.findViewById(R.id.rv_content);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(row(MyApplication.talkListMaps, "50001").get("NAME"), textOf(rowAt(list, 0), R.id.content));
        // Only the tapped ID, 20003, is written back as "0"; 50001 keeps its "1".
        assertEquals("0", row(PreferencesUtils.keyTalkStr, "20003").get("COLLECT"));
        assertEquals("1", row(PreferencesUtils.keyTalkStr, "50001").get("COLLECT"));
        // a row whose entry left the loaded list: the tap changes nothing
        MyApplication.talkListMaps.clear();
        // With talkListMaps emptied, the remaining row's ID no longer matches a loaded entry, so
        // the tap must leave the stored mark for 50001 at "1".
        rowAt(list, 0).findViewById(R.id.tv_collect).performClick();
        assertEquals("1", row(PreferencesUtils.keyTalkStr, "50001").get("COLLECT"));

        View sign = page(tabs, pager, activity.getSupportFragmentManager(), 1);
        list = sign.findViewById(R.id.rv_content);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(row(MyApplication.signListMaps, "40002").get("NAME"), textOf(rowAt(list, 0), R.id.content));
        rowAt(list, 0).findViewById(R.id.tv_collect).performClick();
        settle();
        // Uncollecting the only sign row leaves the page empty, so its empty view must show.
        assertEquals(0, sign.<RecyclerView>findViewById(R.id.rv_content).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, sign.findViewById(R.id.tv_empty).getVisibility());
        assertEquals("0", row(PreferencesUtils.keySignStr, "40002").get("COLLECT"));

        View name = page(tabs, pager, activity.getSupportFragmentManager(), 2);
        // Nothing on the name list was marked, so this page is empty from the start.
        assertEquals(0, name.<RecyclerView>findViewById(R.id.rv_content).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, name.findViewById(R.id.tv_empty).getVisibility());
    }
}
