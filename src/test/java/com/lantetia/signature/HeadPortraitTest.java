/*
 * Drives the avatar section of the index screen and checks the seven category tabs in order. It
 * opens the sixth tab and checks its grid of four images. Tapping cell 2 should start
 * HeadDetailActivity with the tab index and cell position as extras. The detail screen is then
 * built from that same intent. Its save button should insert a PNG row into the media store, write
 * the image bytes to the registered stream and show a toast.
 */
package com.lantetia.signature;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.tt.HeadDetailActivity;
import com.lantetia.signature.v2.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

public class HeadPortraitTest extends AppTest {

    @Test
    public void avatarTabs_tapOpensDetailOnThatImage_saveStoresIt() {
        IndexActivity index = startIndex();
        index.findViewById(R.id.navigation_head).performClick();
        settle();
        TabLayout tabs = index.findViewById(R.id.tabs);
        String[] names = {"动物", "搞笑", "可爱", "男生", "女生", "情侣", "小孩"};
        assertEquals(names.length, tabs.getTabCount());
        for (int i = 0; i < names.length; i++) assertEquals(names[i], tabs.getTabAt(i).getText().toString());

        // The tabs live inside the head page's fragment, so its child fragment manager is used to
        // reach page 5 (情侣).
        RecyclerView grid = page(tabs, index.findViewById(R.id.view_pager), shownPage(index).getChildFragmentManager(), 5)
                .findViewById(R.id.rv_content);
        assertEquals(4, grid.getAdapter().getItemCount());
        ImageView cell = rowAt(grid, 2).findViewById(R.id.iv_head);
        // The drawable head_5_2 pairs tab 5 with position 2, the same two numbers the detail
        // intent has to carry.
        assertEquals(R.drawable.head_5_2, shadowOf(cell.getDrawable()).getCreatedFromResId());
        rowAt(grid, 2).performClick();
        Intent detail = started(index, HeadDetailActivity.class);
        // "type" is the tab index and "resID" is the grid position, not a resource id; the detail
        // screen turns them back into head_5_2.
        assertEquals(5, detail.getIntExtra("type", -1));
        assertEquals(2, detail.getIntExtra("resID", -1));

        HeadDetailActivity shown = Robolectric.buildActivity(HeadDetailActivity.class, detail).setup().get();
        ImageView image = shown.findViewById(R.id.iv_head);
        assertEquals(R.drawable.head_5_2, shadowOf(image.getDrawable()).getCreatedFromResId());
        // the media store's file stream is stood in by a registered stream (closing a real one needs
        // java.io opened to Robolectric on JDK 17)
        ShadowContentResolver media = shadowOf(shown.getContentResolver());
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        media.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), file); // the first insert's address
        // The stream is registered before the tap, so the save's write lands in the in-memory
        // buffer.
        shown.findViewById(R.id.iv_save).performClick();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        assertEquals("image/png", media.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        // A non-empty buffer shows that image data was actually written, not just that a row was
        // inserted.
        assertTrue(file.size() > 0);
    }
}
