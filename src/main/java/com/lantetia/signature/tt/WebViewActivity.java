/*
 * Hosts a WebView for the page passed in the "url" intent extra, titled from the "title" extra or
 * from the loaded page's title. getInitData reads the extras and posts message 0 (load) or 1 (no
 * URL) to MyHandler. MyHandler forwards each message to handleMessage only while the activity
 * still exists. Message 0 turns off caching, loads the URL and installs a WebViewClient that hands
 * certain link types to other apps. A missing URL or a load error shows the not_net panel, whose
 * retry button repeats getInitData when the network is available. Back steps through WebView
 * history before closing the screen.
 */
package com.lantetia.signature.tt;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.util.AppUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebViewActivity extends BaseActivity {

    private WebView webView;
    private String url;
    private LinearLayout not_net;
    /**
     * Built during field initialization on the main thread, so its messages are handled on the
     * main looper; it holds the activity only weakly.
     */
    private MyHandler handlerY = new MyHandler(this);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initView() {
        findViewById(R.id.rl_title).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
        not_net = findViewById(R.id.not_net);
        webView = findViewById(R.id.webview);
        //支持javaScript
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled for every page this screen loads.
        webSettings.setJavaScriptEnabled(true);
        getInitData();
        //手动刷新事件
        findViewById(R.id.tv_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, retry does nothing and the panel stays visible.
                if (!AppUtils.isNetworkAvailable(WebViewActivity.this)) return;
                not_net.setVisibility(View.GONE);
                getInitData();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty page titles are ignored, so a title set from the extra remains.
                if (!TextUtils.isEmpty(title))
                ((TextView)WebViewActivity.this.findViewById(R.id.tv_title)).setText(title);
            }
        });
    }

    public void getInitData() {
        url = getIntent().getStringExtra("url");
        // A missing or empty extra sends message 1, which only shows the not_net panel.
        if (TextUtils.isEmpty(url)) {
            handlerY.sendEmptyMessage(1);
        } else {
            handlerY.sendEmptyMessage(0);
        }
        String name = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(name)) {
            TextView textView = findViewById(R.id.tv_title);
            textView.setText(name);
            // Puts the title view in the selected state, which a TextView needs to run marquee
            // scrolling.
            textView.setSelected(true);
        }
    }

    private static class MyHandler extends Handler {
        /**
         * A weak reference, so queued messages do not keep a closed activity alive; once it is
         * collected, messages are dropped.
         */
        private final WeakReference<WebViewActivity> mActivity;

        public MyHandler(WebViewActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WebViewActivity activity = mActivity.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Each message 0 sets no-cache, loads the URL and installs a fresh client, so
                // retries replace the previous client.
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                webView.loadUrl(url);
                webView.setWebViewClient(new WebViewClient() {
                    // Returning true stops the WebView from loading the URL itself; returning
                    // false lets it load normally.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // App-store links open through ACTION_VIEW in a new task, and a toast
                        // appears if starting fails; the WebView never loads these links in either
                        // case.
                        if (url.contains("market://details?id=")) {
                            try {
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                Toast.makeText(WebViewActivity.this, "您没有安装应用市场", Toast.LENGTH_SHORT).show();
                            }
                            return true;
                        } else if (AppUtils.parseScheme(url)) {
                            boolean alipay = AppUtils.isMobile_spExist(WebViewActivity.this);
                            if (!alipay) {
                                Toast.makeText(WebViewActivity.this, "未安装支付宝", Toast.LENGTH_LONG).show();
                                return false;
                            }
                            try {
                                // Steps the WebView back before leaving, so returning does not
                                // show the page that triggered the jump.
                                if (webView.canGoBack()) {
                                    webView.goBack();
                                }

                                Uri alipays = Uri.parse(url);
                                // The URL is parsed as an intent URI, and its component and
                                // selector are cleared, so the target is resolved from action,
                                // data and the browsable category rather than from a class named
                                // in the URL.
                                Intent intents = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                                intents.addCategory(Intent.CATEGORY_BROWSABLE);
                                intents.setComponent(null);
                                intents.setSelector(null);
                                startActivity(intents);
                                return true;
                            } catch (Exception es) {
                            }
                            // Reached only when parsing or starting failed; the exception is
                            // dropped and the WebView gets the URL.
                            return false;
                        } else if (url.startsWith("weixin://wap/pay")) {
                            // For the wap pay scheme, the page stays put with a toast when the
                            // package is absent; otherwise the URL opens through ACTION_VIEW.
                            boolean wxinstall = isAppInstalled("com.tencent.mm");
                            if (!wxinstall) {
                                Toast.makeText(WebViewActivity.this, "未安装微信", Toast.LENGTH_SHORT).show();
                                return true;
                            } else {
                                try {
                                    Uri wxurl = Uri.parse(url);
                                    Intent wxintent = new Intent(Intent.ACTION_VIEW, wxurl);
                                    startActivity(wxintent);
                                    return true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return false;
                                }
                            }
                        } else if (url.contains("wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb")) {
                            // The checkmweb payment URL is reloaded with a fixed Referer header;
                            // true is returned because view.loadUrl has already issued the
                            // request.
                            Map<String, String> map = new HashMap<>();
                            map.put("Referer", "http://m.shop.example");
                            view.loadUrl(url, map);
                            return true;
                            //淘宝跳转处理
                        }else if (url.contains("https://uland.taobao.com")){
                            // When the package is installed, this link opens in that app's browser
                            // activity by explicit class name; either way execution falls through
                            // to return false, so the WebView loads it too.
                            if (AppUtils.isAppInstalled(WebViewActivity.this,"com.taobao.taobao")){
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(url);
                                intent.setData(content_url);
                                intent.setClassName("com.taobao.taobao","com.taobao.browser.BrowserActivity");
                                startActivity(intent);
                            }
                        }
                        return false;
                    }

                    // This older error callback shows the not_net panel for any failure it
                    // reports.
                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                        //连接链接失败页面显示
                        not_net.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        //淘宝跳转处理
                        if (url.contains("https://uland.taobao.com")){
                            // After that link finishes loading in the WebView and the app is
                            // installed, the WebView steps back so returning here shows the
                            // previous page.
                            if (AppUtils.isAppInstalled(WebViewActivity.this,"com.taobao.taobao")){
                                if (view.canGoBack()) {
                                    view.goBack();
                                }
                            }
                        }
                    }
                });
                break;
            // Message 1, or any other code, only reveals the not_net panel.
            default:
                //链接失败页面显示
                not_net.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        //当webview不是处于第一页面时，返回上一个页面
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Uses the same condition as onBackPressed, so callers can tell whether back will stay inside
     * the WebView.
     */
    public boolean isBack() {
        return webView != null && webView.canGoBack();
    }

    /**
     * 判断是否安装目标应用
     *
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    public boolean isAppInstalled(String packageName) {
        // Collects the package names from getInstalledPackages(0) and checks for the requested
        // one; a null list yields false.
        PackageManager packageManager = getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        //用于存储所有已安装程序的包名
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                pName.add(installedPackages.get(i).packageName);
            }
        }
        //判断是否包含目标应用安装后的包名
        return pName.contains(packageName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //清空WebView
        if (webView != null) {
            // Destroys the WebView after the activity's own teardown.
            webView.destroy();
        }
    }
}
