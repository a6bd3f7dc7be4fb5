/*
 * Tests the user's own texts for the three kinds: index 1 说说, 2 签名, 3 网名. Each kind is kept by its
 * own CategoryManager singleton. Adding refuses blank input and stores the trimmed text.
 * MineActivity lists newest first and supports copy, delete after confirmation, and in-place
 * editing through AddMineActivity. The final check reopens MMKV on the managers' folder to read
 * the stored JSON lists back.
 */
package com.lantetia.signature;

import static org.junit.Assert.*;

import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.v2.AddMineActivity;
import com.lantetia.signature.v2.MineActivity;
import com.lantetia.signature.v2.manager.CategoryManager1;
import com.lantetia.signature.v2.manager.CategoryManager2;
import com.lantetia.signature.v2.manager.CategoryManager3;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public class OwnTextsTest extends AppTest {

    /**
     * Index 1 and 2 map to their managers; any other value falls to CategoryManager3.
     */
    private static List<String> stored(int index) {
        switch (index) {
            case 1: return CategoryManager1.INSTANCE.queryData();
            case 2: return CategoryManager2.INSTANCE.queryData();
            default: return CategoryManager3.INSTANCE.queryData();
        }
    }

    /**
     * Types the text into the input and taps save.
     */
    private static void save(AddMineActivity add, String text) {
        ((EditText) add.findViewById(R.id.et)).setText(text);
        add.findViewById(R.id.ok).performClick();
    }

    @Test
    public void addRefusesBlank_addsTrimmedIntoTheIndexList() {
        String[] kinds = {"说说", "签名", "网名"};
        for (int i = 1; i <= 3; i++) {
            AddMineActivity add = Robolectric.buildActivity(AddMineActivity.class,
                    new Intent(context, AddMineActivity.class).putExtra("index", i)).setup().get();
            assertEquals("添加我的" + kinds[i - 1], textOf(add, R.id.title));
            // Whitespace and a newline count as blank: a toast shows, the screen stays open and
            // nothing is stored.
            save(add, "  \n ");
            assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
            assertFalse(add.isFinishing());
            assertTrue(stored(i).isEmpty());
            save(add, "  mine " + i + " ");
            assertTrue(add.isFinishing());
            assertEquals("保存成功！请到【我的】页面中查看", ShadowToast.getTextOfLatestToast());
            // The stored text is trimmed, "  mine 1 " becoming "mine 1".
            assertEquals(Arrays.asList("mine " + i), stored(i));
        }
        // Later adds to other kinds did not touch the first two lists.
        assertEquals(Arrays.asList("mine 1"), stored(1));
        assertEquals(Arrays.asList("mine 2"), stored(2));
    }

    @Test
    public void mineListsCopiesDeletesOnConfirmAndEdits_textsSurviveRestart() throws Exception {
        // Added as a, b, c; the screen shows c first, so the newest comes first.
        for (String t : new String[] {"a", "b", "c"}) CategoryManager3.INSTANCE.addData(t);
        CategoryManager1.INSTANCE.addData("talk");
        ActivityController<MineActivity> shown = Robolectric.buildActivity(MineActivity.class,
                new Intent(context, MineActivity.class).putExtra("index", 3)).setup();
        MineActivity mine = shown.get();
        settle();
        assertEquals("我的网名", textOf(mine, R.id.title));
        RecyclerView list = mine.findViewById(R.id.rv_content);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("c", textOf(rowAt(list, 0), R.id.content));

        // Row 2 is the oldest text, "a".
        rowAt(list, 2).findViewById(R.id.tv_copy).performClick();
        assertEquals("a", clip(mine));

        rowAt(list, 1).findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(3, list.getAdapter().getItemCount());
        rowAt(list, 1).findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("c", "a"), stored(3));
        assertEquals(2, list.getAdapter().getItemCount());

        // edit: the row opens AddMineActivity on its text; saving replaces it in place
        rowAt(list, 1).performClick();
        Intent edit = started(mine, AddMineActivity.class);
        AddMineActivity add = Robolectric.buildActivity(AddMineActivity.class, edit).setup().get();
        assertEquals("编辑我的网名", textOf(add, R.id.title));
        assertEquals("a", textOf(add, R.id.et));
        save(add, "a2");
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // The activity is cycled through stop and restart, and the list is then expected to show
        // the edited text.
        shown.pause().stop().restart().start().resume();
        settle();
        list = mine.findViewById(R.id.rv_content);
        assertEquals("a2", textOf(rowAt(list, 1), R.id.content));
        assertEquals(Arrays.asList("c", "a2"), stored(3));

        // restart: a fresh MMKV on the managers' store reads the lists back (the managers keep the
        // MMKV of the first test that used them, so its folder is taken from there)
        Field managerStore = CategoryManager3.class.getDeclaredField("mmkv");
        managerStore.setAccessible(true);
        Field file = MMKV.class.getDeclaredField("file");
        file.setAccessible(true);
        // MMKV keeps its files under <filesDir>/mmkv, so two parent steps up from the manager's
        // file give the files folder to initialise from.
        File filesDir = ((File) file.get(managerStore.get(null))).getParentFile().getParentFile();
        MMKV.initialize(new ContextWrapper(context) {
            @Override public File getFilesDir() { return filesDir; }
        });
        // Each list is stored as a JSON array, newest first.
        assertEquals("[\"c\",\"a2\"]", MMKV.defaultMMKV().decodeString("category_key_3"));
        assertEquals("[\"talk\"]", MMKV.defaultMMKV().decodeString("category_key_1"));
    }
}
