/*
 * Tests the rules the text screens depend on by seeding preference keys with JSON row lists, then
 * running FetchDataUtils.getData or opening the detail activities under Robolectric. Each row
 * carries ID, NAME and COLLECT. The tests either gather the tabs and row maps that getData hands
 * to its callback, or read the text and tab views of a detail screen. The last test writes a
 * changed list back under the same key to show which source a later load reads.
 */
package com.lantetia.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.entity.NameTabModel;
import com.lantetia.signature.tt.MyApplication;
import com.lantetia.signature.tt.NameDetailActivity;
import com.lantetia.signature.tt.SignDetailActivity;
import com.lantetia.signature.tt.TalkDetailActivity;
import com.lantetia.signature.util.FetchDataUtils;
import com.lantetia.signature.util.GsonUtils;
import com.lantetia.signature.util.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The rules the screens rest on: header rows and item ranges, unreadable lists, the data cache. */
public class RulesTest extends AppTest {
    /**
     * Gson target type for the stored lists: a list of string-to-string maps, one map per row.
     */
    private static final Type ROWS = new TypeToken<List<Map<String, String>>>() {}.getType();

    /**
     * Builds one row as JSON text with COLLECT fixed at "0", so every row written by these tests
     * starts uncollected.
     */
    private static String json(String id, String name) {
        return "{\"ID\":\"" + id + "\",\"NAME\":\"" + name + "\",\"COLLECT\":\"0\"}";
    }

    /**
     * Counts the tabs on a detail screen through the adapter of its rlv_content list.
     */
    private static int tabs(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rlv_content)).getAdapter().getItemCount();
    }

    @Test
    public void headerRowsAreMultiplesOf10000AndOwnTheIdsUpToTheNextHeader() {
        // IDs 10000 and 20000 are the headers. 10001 and 19999 belong to the first header because
        // they fall below the next one, and 20001 belongs to the second.
        PreferencesUtils.putString(context, PreferencesUtils.keyTalkStr, "[" + json("10000", "甲") + "," + json("10001", "a1")
                + "," + json("19999", "a9") + "," + json("20000", "乙") + "," + json("20001", "b1") + "]");
        List<NameTabModel> tabs = new ArrayList<>();
        // The callback must return a value, so it returns null after keeping the tabs.
        FetchDataUtils.INSTANCE.getData(context, R.raw.talk, PreferencesUtils.keyTalkStr, (t, rows) -> {
            tabs.addAll(t);
            return null;
        });
        assertEquals(2, tabs.size());
        assertEquals("甲", tabs.get(0).getName());
        // Only the first tab comes back selected.
        assertEquals(1, tabs.get(0).getSelect());
        // IDs are compared as floating-point values, and a delta of 0 demands exactly 20000.
        assertEquals(20000, tabs.get(1).getId(), 0);
        assertEquals(0, tabs.get(1).getSelect());

        // index 0 opens the screen on the first tab, so the text starts at that tab's first item,
        // a1.
        TalkDetailActivity detail = Robolectric.buildActivity(TalkDetailActivity.class,
                new Intent(context, TalkDetailActivity.class).putExtra("index", 0)).setup().get();
        assertEquals(2, tabs(detail));
        assertEquals("a1", textOf(detail, R.id.tv_content));
        detail.findViewById(R.id.tv_next).performClick();
        assertEquals("a9", textOf(detail, R.id.tv_content));
        // A step past the tab's last item, 19999, toasts and keeps a9 rather than moving into the
        // next header's rows.
        detail.findViewById(R.id.tv_next).performClick();
        assertEquals("没有了...", ShadowToast.getTextOfLatestToast());
        assertEquals("a9", textOf(detail, R.id.tv_content));
        // Tapping the second tab jumps to its first item, b1.
        rowAt(detail.findViewById(R.id.rlv_content), 1).performClick();
        assertEquals("b1", textOf(detail, R.id.tv_content));
    }

    @Test
    public void emptyOrBrokenListsParseToNullAndTheDetailScreensShowNoTabs() {
        // An empty string, a cut-off array and plain text all give null, not an empty list or an
        // exception.
        assertNull(GsonUtils.fromJsonList("", ROWS));
        assertNull(GsonUtils.fromJsonList("[{\"ID\":\"10000\",", ROWS));
        assertNull(GsonUtils.fromJsonList("not a list", ROWS));

        // With a truncated list stored, all three detail screens still open, with zero tabs.
        PreferencesUtils.putString(context, PreferencesUtils.keyTalkStr, "[{\"ID\":\"10000\",");
        assertEquals(0, tabs(Robolectric.setupActivity(TalkDetailActivity.class)));
        assertEquals(0, tabs(Robolectric.setupActivity(SignDetailActivity.class)));
        assertEquals(0, tabs(Robolectric.setupActivity(NameDetailActivity.class)));
    }

    @Test
    public void laterStartsReadTheCachedListInsteadOfTheRawFile() {
        consentAndLoad();
        // After the first load the stored list equals the in-memory row maps.
        List<Map<String, String>> rows = cachedRows(PreferencesUtils.keyTalkStr);
        assertEquals(MyApplication.talkListMaps, rows);
        assertEquals("0", rows.get(1).get("COLLECT"));
        // The stored copy gets a COLLECT value of "1", which the bundled file does not have. The
        // reload below can only show it if it reads the stored list.
        rows.get(1).put("COLLECT", "1");
        PreferencesUtils.putString(context, PreferencesUtils.keyTalkStr, new Gson().toJson(rows));

        // The shared lists are cleared so that the reload's rows are not appended after the old
        // ones.
        MyApplication.talkList.clear();
        MyApplication.talkListMaps.clear();
        FetchDataUtils.INSTANCE.getData(context, R.raw.talk, PreferencesUtils.keyTalkStr, (tabs, maps) -> {
            MyApplication.talkListMaps.addAll(maps);
            return null;
        });
        assertEquals("1", MyApplication.talkListMaps.get(1).get("COLLECT"));
    }
}
