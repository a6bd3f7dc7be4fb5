/*
 * Opens the app's entry screen. On first run it shows a privacy dialog and saves the acceptance;
 * after acceptance, or on later launches, it loads the talk, name and sign data sets in parallel
 * into MyApplication's static lists and then opens IndexActivity. Each loader's callback posts a
 * message to a main-looper handler, which counts to three before starting IndexActivity and adds a
 * 600 ms delay when loading was quick.
 */
package com.lantetia.signature.tt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.util.FetchDataUtils;
import com.lantetia.signature.util.PreferencesUtils;
import com.lantetia.signature.v2.IndexActivity;
import com.lantetia.signature.view.PrivatePolicyDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WelcomeActivity extends Activity {
    private PrivatePolicyDialog dialog;
    private long times;
    /**
     * Bound to the main looper, so callbacks running on executor threads reach the UI thread here.
     * count tallies messages whatever their code and resets after the third.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        int count = 0;

        @Override
        public void handleMessage(Message msg) {
            if (++count == 3) {
                int m = (int) (System.currentTimeMillis() - times);
                // Timing example: finishing in 400 ms gives m = 400, so IndexActivity starts 600
                // ms later, about 1000 ms in; finishing in 1500 ms starts it at once.
                if (m < 1000) {
                    postDelayed(() -> {
                        Intent i = new Intent(WelcomeActivity.this, IndexActivity.class);
                        startActivity(i);
                        overridePendingTransition(0, 0);
                        finishSelf();
                    }, 600);
                } else {
                    Intent i = new Intent(WelcomeActivity.this, IndexActivity.class);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                    finishSelf();
                }
                count = 0;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    protected void initView() {
        int flags = getIntent().getFlags();
        // An intent carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT closes this screen without loading
        // anything.
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // An empty stored value means the policy has not been accepted yet.
        if (PreferencesUtils.getString(WelcomeActivity.this, PreferencesUtils.isPrivate, "").isEmpty()) {
            showPrivate();
        } else {
            startIndexActivity();
        }
    }

    private void startIndexActivity() {

        // The shared lists are cleared first, so a repeated start does not append a second copy.
        MyApplication.talkList.clear();
        MyApplication.signList.clear();
        MyApplication.nameList.clear();
        MyApplication.talkListMaps.clear();
        MyApplication.signListMaps.clear();
        MyApplication.nameListMaps.clear();
        // Start time that the handler measures against when the third message arrives.
        times = System.currentTimeMillis();
        ExecutorService executorService = Executors.newCachedThreadPool();
        // Each task fills only its own pair of lists; the handler ignores the 0, 1 and 2 message
        // codes and only counts them.
        executorService.submit(() ->
                FetchDataUtils.INSTANCE.getData(this, R.raw.talk, PreferencesUtils.keyTalkStr, (listModels, maps) -> {
                    MyApplication.talkList.addAll(listModels);
                    MyApplication.talkListMaps.addAll(maps);
                    handler.sendEmptyMessage(0);
                    return null;
                }));
        executorService.submit(() ->
                FetchDataUtils.INSTANCE.getData(this, R.raw.name, PreferencesUtils.keyNameStr, (listModels, maps) -> {
                    MyApplication.nameList.addAll(listModels);
                    MyApplication.nameListMaps.addAll(maps);
                    handler.sendEmptyMessage(1);
                    return null;
                }));
        executorService.submit(() -> FetchDataUtils.INSTANCE.getData(this, R.raw.sign, PreferencesUtils.keySignStr, (listModels, maps) -> {
            MyApplication.signList.addAll(listModels);
            MyApplication.signListMaps.addAll(maps);
            handler.sendEmptyMessage(2);
            return null;
        }));
    }

    private void showPrivate() {
        dialog = new PrivatePolicyDialog(this);
        dialog.setClick(new PrivatePolicyDialog.Click() {
            @Override
            public void ok() {
                // Storing "1" makes later launches skip the dialog.
                PreferencesUtils.putString(WelcomeActivity.this, PreferencesUtils.isPrivate, "1");
                dialog.dismiss();
                startIndexActivity();
                MyApplication.init(WelcomeActivity.this);
            }

            @Override
            public void cancel() {
                dialog.dismiss();
                finishSelf();
            }
        });
        dialog.show();
    }

    public void finishSelf() {
        // Finishes this screen 200 ms later through a handler on the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
