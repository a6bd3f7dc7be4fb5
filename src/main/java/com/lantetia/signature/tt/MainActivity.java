/*
 * Home screen whose buttons open the feature screens. A text view shows text pinned under
 * keyTopStr, or a built-in sentence when none is stored. A WebView is shown or hidden depending on
 * a remote fetch. requestMainPageAd fetches a fixed address with OkHttp off the main thread and
 * treats the response body as a URL. MyHandler carries that URL to the main thread, where
 * handleMessage loads it or hides the view when it is empty. Back must be pressed twice within two
 * seconds to finish.
 */
package com.lantetia.signature.tt;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.NameModel;
import com.lantetia.signature.util.AppUtils;
import com.lantetia.signature.util.GsonUtils;
import com.lantetia.signature.util.PreferencesUtils;
import com.lantetia.signature.ToastUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private WebView webView, wb_content;
    private TextView tv_content;
    private long exitTime = 0;
    /**
     * Built during field initialisation, so it posts to the looper of the thread creating the
     * activity. It holds the activity only weakly, letting pending messages outlive a destroyed
     * activity without keeping it in memory.
     */
    private MyHandler handlerY = new MyHandler(MainActivity.this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        webView = (WebView) find(R.id.webView);
        tv_content = (TextView) find(R.id.tv_content);
        find(R.id.tv_head).setOnClickListener(this);
        find(R.id.tv_talk).setOnClickListener(this);
        find(R.id.tv_sign).setOnClickListener(this);
        find(R.id.tv_name).setOnClickListener(this);
        find(R.id.tv_contribute).setOnClickListener(this);
        find(R.id.iv_set).setOnClickListener(this);
        // The fetch is started once each time the view is initialised.
        requestMainPageAd();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_head:
                startActivity(new Intent().setClass(context, HeadActivity.class));
                break;
            case R.id.tv_talk:
                startActivity(new Intent().setClass(context, TalkActivity.class));
                break;
            case R.id.tv_sign:
                startActivity(new Intent().setClass(context, SignActivity.class));
                break;
            case R.id.tv_name:
                startActivity(new Intent().setClass(context, NameActivity.class));
                break;
            case R.id.tv_contribute:
                startActivity(new Intent().setClass(context, ContributeActivity.class));
                break;
            case R.id.iv_set:
                startActivity(new Intent().setClass(context, SetActivity.class));
                break;
        }
    }

    /**
     * Sizes the buffer from available(), reads once, and decodes with the platform default charset
     * before parsing into a NameModel list.
     */
    private void readNameRaw() throws IOException {
        InputStream in = getResources().openRawResource(R.raw.name);
        byte[] data = new byte[in.available()];
        in.read(data);
        String result = new String(data);
        in.close();
        GsonUtils.fromJsonList(result, new TypeToken<List<NameModel>>() {
        }.getType());
    }

    @Override
    public void onBackPressed() {
        exitApp();
    }

    /**
     * 双击退出
     */
    private void exitApp() {
        // Example: a press at time t shows the toast and records t. A press at t+1500 ms finishes;
        // a press at t+2500 ms shows the toast again and records the new time.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.show(context, "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so text pinned in CollectActivity appears as soon as the user
        // returns here.
        if (PreferencesUtils.getString(context, PreferencesUtils.keyTopStr, "").isEmpty()) {
            tv_content.setText("很多时候，我们刻骨铭心的记忆，别人却早已忘记，与其纠结于心，不如看淡看轻。");
        } else {
            tv_content.setText(PreferencesUtils.getString(context, PreferencesUtils.keyTopStr, ""));
        }
    }

    /**
     * Called on the main thread through MyHandler. msg.obj carries the fetched response body; an
     * empty body hides the WebView instead of loading it.
     */
    public void handleMessage(Message msg) {

        String yUrl = msg.obj.toString();
        if (!TextUtils.isEmpty(yUrl)) {
            loadBookView(webView, yUrl);
        } else {
            hideBookView(webView);
        }
    }

    public void requestMainPageAd() {
        OkHttpClient okHttpClient = new OkHttpClient();

        String path = "https://www.vendor.example/gexingqianming.html";

        Request request = new Request.Builder()
                .url(path)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp callbacks run on a background thread, so UI changes are posted to
                // handlerY rather than made here.
                if (webView == null) {
                    return;
                }
                handlerY.post(new Runnable() {
                    @Override
                    public void run() {
                        hideBookView(webView);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read before the null check and later used as the URL for the
                // WebView.
                String yUrl = response.body().string();
                if (webView == null) {
                    return;
                }
                // Message.obtain takes a pooled Message; sending it moves the URL onto the
                // handler's thread.
                Message msg = Message.obtain();
                msg.obj = yUrl;
                handlerY.sendMessage(msg);
            }
        });
    }

    //加载的部分(影藏)
    public void hideBookView(WebView wb_content) {
        if (wb_content != null) {
            wb_content.setVisibility(View.GONE);
        }
    }

    //加载的部分(显示)
    public void loadBookView(WebView book_webview, String firstUrl) {
        // Makes the view visible and enables JavaScript before loading the fetched URL.
        book_webview.setVisibility(View.VISIBLE);
        WebSettings webSettings = book_webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        book_webview.loadUrl(firstUrl);
        book_webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL containing this fixed scheme string is handed to the system as
                // ACTION_VIEW. If no installed app can handle it, startActivity throws and a toast
                // is shown. Returning true stops the WebView from loading it.
                if (url.contains("mqqopensdkapi://bizAgent/qm/qr")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(context, "未安装手Q或安装的版本不支持", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                } else if (!TextUtils.equals(firstUrl, url)) {
                    try {
                        Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Keeps the view visible even when loading fails.
                book_webview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(view, url);
                // When a page from this fixed host finishes loading and the app with the checked
                // package name is installed, the WebView steps back one page if it has history.
                if (url.contains("https://uland.taobao.com")) {
                    //在加载页面结束后根据页面的url进行相关操作
                    if (AppUtils.isAppInstalled(MainActivity.this, "com.taobao.taobao")) {
                        if (view.canGoBack()) {
                            view.goBack();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the WebView and drops every pending message and callback, so the network
        // callbacks cannot reach this activity after it is gone.
        if (webView != null) {
            webView.destroy();
        }
        if (handlerY != null) {
            handlerY.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Static nested class, so it holds no implicit reference to the activity. It forwards each
     * message to the activity's handleMessage only while the weak reference still resolves.
     */
    static class MyHandler extends Handler {
        private final WeakReference<MainActivity> mActivity;

        public MyHandler(MainActivity activity) {
            mActivity = new WeakReference<MainActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MainActivity activity = mActivity.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }
}
