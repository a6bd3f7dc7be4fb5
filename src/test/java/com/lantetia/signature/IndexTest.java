/*
 * Walks the index screen's bottom navigation. On each page it checks the title, which top-bar
 * buttons show, and the "index" extra sent to AddMineActivity and MineActivity. It then checks the
 * side-menu entries s1 and s2, and the back-button order: close the menu, warn once, then finish.
 */
package com.lantetia.signature;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.tt.SetActivity;
import com.lantetia.signature.v2.AddMineActivity;
import com.lantetia.signature.v2.IndexActivity;
import com.lantetia.signature.v2.MineActivity;
import com.lantetia.signature.v2.collect.CollectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class IndexTest extends AppTest {

    /**
     * Clicks the view and returns the intent it started, which must target the expected activity.
     */
    private static Intent click(IndexActivity index, int id, Class<?> expected) {
        index.findViewById(id).performClick();
        return started(index, expected);
    }

    /**
     * Shorthand for a view's visibility, used for the top-bar buttons.
     */
    private static int visibility(IndexActivity index, int id) {
        return index.findViewById(id).getVisibility();
    }

    @Test
    public void pagesTopButtonsMenuAndBack() {
        IndexActivity index = startIndex();
        int[] items = {R.id.navigation_dashboard, R.id.navigation_notifications, R.id.navigation_head, R.id.navigation_home};
        String[] titles = {"签名", "网名", "头像", "伤感"}; // on 说说 the title is the chosen category
        for (int i = 0; i < items.length; i++) {
            index.findViewById(items[i]).performClick();
            settle();
            assertEquals(titles[i], textOf(index, R.id.title));
            if (i < 2) { // 签名, 网名: add and 我的 for that list
                assertEquals(View.GONE, visibility(index, R.id.toggle));
                // The extra is i + 2, so the 签名 page passes 2 and the 网名 page passes 3; 说说 passes
                // 1 further down.
                assertEquals(i + 2, click(index, R.id.add, AddMineActivity.class).getIntExtra("index", 0));
                assertEquals(i + 2, click(index, R.id.my, MineActivity.class).getIntExtra("index", 0));
            } else if (i == 2) {
                // The avatar page hides both add and 我的.
                assertEquals(View.GONE, visibility(index, R.id.add));
                assertEquals(View.GONE, visibility(index, R.id.my));
            }
        }
        // The loop ends on the home (说说) page, which shows the toggle, hides 我的 and still offers
        // add with index 1.
        assertEquals(View.VISIBLE, visibility(index, R.id.toggle));
        assertEquals(View.GONE, visibility(index, R.id.my));
        assertEquals(1, click(index, R.id.add, AddMineActivity.class).getIntExtra("index", 0));
        click(index, R.id.s1, CollectActivity.class);
        click(index, R.id.s2, SetActivity.class);

        // toggle opens the menu; back closes it, then asks once, then exits
        assertFalse(menuOpen(index));
        index.findViewById(R.id.toggle).performClick();
        assertTrue(menuOpen(index));
        index.onBackPressed();
        assertFalse(menuOpen(index));
        assertNull(ShadowToast.getLatestToast());
        index.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The second back press only shows the warning; the third one finishes the activity.
        assertFalse(index.isFinishing());
        index.onBackPressed();
        assertTrue(index.isFinishing());

        // no ad server here: the promo view stays empty and nothing fails
        assertNull(shadowOf((WebView) index.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
