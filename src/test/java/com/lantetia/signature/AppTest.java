package com.lantetia.signature;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;


import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.tt.MyApplication;
import com.lantetia.signature.util.FetchDataUtils;
import com.lantetia.signature.util.PreferencesUtils;
import com.lantetia.signature.v2.manager.CategoryManager1;
import com.lantetia.signature.v2.manager.CategoryManager2;
import com.lantetia.signature.v2.manager.CategoryManager3;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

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
}
