/*
 * Hosts the main screen: a bottom navigation bar bound to a nav host, a top bar of buttons and a
 * title, and a WebView filled with a page whose address is fetched from a server. Screen changes
 * arrive as EventBus events, and onMessageEvent reshapes the top bar and refreshes the matching
 * fragment for each event. Fragments are found by searching the nav host's children, so
 * getFragment underlies the menu toggle, the back-button handling and the refreshes. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, so it receives events only
 * between those two calls.
 */
package com.lantetia.signature.v2

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import com.efs.sdk.base.core.util.NetworkUtil
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.TextHttpResponseHandler
import com.lantetia.gexingtouxiang.R
import com.lantetia.gexingtouxiang.databinding.ActivityIndexBinding
import com.lantetia.signature.DialogUtil
import com.lantetia.signature.tt.MyApplication
import com.lantetia.signature.tt.SetActivity
import com.lantetia.signature.tt.WebViewActivity
import com.lantetia.signature.util.AppUtils
import com.lantetia.signature.util.DateUtils
import com.lantetia.signature.util.PreferencesUtils
import com.lantetia.signature.ToastUtils
import com.lantetia.signature.v2.collect.CollectActivity
import com.lantetia.signature.v2.fragment.DashboardFragment
import com.lantetia.signature.v2.fragment.HomeFragment
import com.lantetia.signature.v2.fragment.NotificationsFragment
import com.umeng.analytics.MobclickAgent

import cz.msebera.android.httpclient.Header

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IndexActivity : AppCompatActivity() {

    private lateinit var binding: ActivityIndexBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The stored count is read under whatever key DateUtils.getCurrentTime returns, and falls
        // back to 0 when nothing is saved under that key.
        MyApplication.copyCount =  PreferencesUtils.getInt(this, DateUtils.getCurrentTime(), 0)

        binding = ActivityIndexBinding.inflate(layoutInflater)
        setContentView(binding.root)

        EventBus.getDefault().register(this)

        val navController = findNavController(R.id.nav_host_fragment_activity_index)
        binding.navView.setupWithNavController(navController)


        // The WebView must be assigned here, before any HTTP callback or event handler reads this
        // lateinit field.
        webView = findViewById(R.id.webView)
        initClick()
        if (AppUtils.isNetworkAvailable(this)) {
            // The fetch is skipped when no network is available, and a failed request is ignored,
            // so in those cases the WebView stays empty.
            AsyncHttpClient().get(
                "http://www.host.example/ad/page.html",
                object : TextHttpResponseHandler() {
                    override fun onStart() {
                    }

                    override fun onFailure(
                        statusCode: Int,
                        headers: Array<out Header>?,
                        responseString: String?,
                        throwable: Throwable?
                    ) {
                    }

                    override fun onSuccess(
                        statusCode: Int,
                        headers: Array<out Header>?,
                        responseString: String?
                    ) {
                        if (responseString == null) return

                        if (responseString.isEmpty() || responseString.isBlank()) return

                        // The body is trimmed before parsing, so a trailing newline from the
                        // server does not end up in the URL.
                        val pageUrl = responseString.trim()
                        val scheme = Uri.parse(pageUrl).scheme?.lowercase()
                        // Only http and https addresses are loaded; a body with any other scheme,
                        // or with none, leaves the view untouched.
                        if (scheme != "http" && scheme != "https") return

                        this@IndexActivity.webView.settings.javaScriptEnabled = true

                        this@IndexActivity.webView.webViewClient = object : WebViewClient() {
                            override fun onPageFinished(view: WebView?, url: String?) {
                                super.onPageFinished(view, url)
                                if (view == null) return
                                // Grows the view to fit the page plus a margin; for example, a
                                // contentHeight of 300 and a dp2px result of 40 give a height of
                                // 340.
                                webviewHeight = view.contentHeight
                                // This cast assumes the WebView's parent is a LinearLayout; any
                                // other parent would throw here.
                                val param = webView.layoutParams as LinearLayout.LayoutParams
                                param.height = webviewHeight + AppUtils.dp2px(this@IndexActivity, 20f)
                                this@IndexActivity.webView.layoutParams = param
                            }

                            // Returning true keeps the embedded view on its first page; every link
                            // the user follows opens in WebViewActivity, with the address passed
                            // as the "url" extra.
                            override fun shouldOverrideUrlLoading(
                                view: WebView?,
                                request: WebResourceRequest?
                            ): Boolean {
                                val intent = Intent(
                                    this@IndexActivity,
                                    WebViewActivity::class.java
                                )
                                intent.putExtra("url", request?.url.toString())
                                startActivity(intent)
                                return true
                            }
                        }
                        // The response body is the address of the page to show
                        this@IndexActivity.webView.loadUrl(pageUrl)
                    }
                })
        }
    }

    private fun showAd() {
        DialogUtil.show(this, 2)
    }

    private fun initClick() {
        // The fragment is looked up once and captured by the listener; if it is not attached yet,
        // taps do nothing until initClick runs again, as it does on index-1 events.
        val homeFragment = getFragment(HomeFragment::class.java) as? HomeFragment
        if (binding.toggle == null) return

        binding.toggle.setOnClickListener {
            try {
                // Exceptions from toggle are swallowed, so a failing toggle never crashes the tap
                // handler.
                homeFragment?.toggle()
            } catch (e: Exception) {
            }
        }

        binding.s1.setOnClickListener {
            startActivity(Intent().setClass(this, CollectActivity::class.java))
        }
        binding.s2.setOnClickListener {
            startActivity(Intent().setClass(this, SetActivity::class.java))
        }
    }

    /**
     * Assumes the first fragment in the activity is the NavHostFragment, and throws if it is not,
     * then returns the first child whose class passes the isAssignableFrom test against clazz, or
     * null.
     */
    private fun <T> getFragment(clazz: Class<T>): Fragment? {
        val fragments = supportFragmentManager.fragments

        if (fragments.isNotEmpty()) {
            val navHostFragment = fragments[0] as NavHostFragment
            val childFragments = navHostFragment.childFragmentManager.fragments
            if (childFragments.isNotEmpty()) {
                for (fg in childFragments) {
                    if (fg.javaClass.isAssignableFrom(clazz)) {
                        Log.i("TAG", "getFragment1: $fg")
                        return fg
                    }
                }
            }
        }
        return null
    }

    private lateinit var webView: WebView
    var webviewHeight = 0

    /**
     * Back first closes an open home menu; when there is no home fragment, or when its menu state
     * is unknown or closed, it falls through to the double-press exit.
     */
    override fun onBackPressed() {
        val fragment = getFragment(HomeFragment::class.java) as? HomeFragment
                ?: return exitApp()

        if (fragment.isMenuOpen() == null) return exitApp()

        if (fragment.isMenuOpen()!!) {
            fragment.toggle()
        } else {
            exitApp()
        }
    }

    fun setTitle(title: String) {
        if (binding.title == null) return
        binding.title.text = title
    }

    private var exitTime: Long = 0L
    /**
     * Exit needs two presses within 2000 ms. For example, a press at t=10000 with exitTime 0 shows
     * the toast and sets exitTime to 10000; a press at 11500 (diff 1500) finishes the activity,
     * while one at 12500 (diff 2500) shows the toast again.
     */
    private fun exitApp() {
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.show(this, "再按一次退出程序")
            exitTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdEvent(event: ADEVENT) {
        showAd()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        binding.add.visibility = View.VISIBLE
        binding.my.visibility = View.GONE
        if (event == null) return
        // Index 1 restores the home controls, rebinds their listeners through initClick so they
        // capture the current HomeFragment, and removes any touch listener from the WebView.
        if (event.index == 1) {
            binding.toggle.visibility = View.VISIBLE
            binding.s1.visibility = View.VISIBLE
            binding.s2.visibility = View.VISIBLE
            binding.title.text = "首页"
            initClick()
            webView.setOnTouchListener(null)
            binding.add.setOnClickListener {
                startActivity(Intent(this, AddMineActivity::class.java).putExtra("index", 1))
            }
        } else {
            binding.toggle.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the space of these buttons, so the title does not
            // shift between tabs.
            binding.s1.visibility = View.INVISIBLE
            binding.s2.visibility = View.INVISIBLE
            binding.my.visibility = View.GONE

            // Any index other than 1 goes through the branch above, including 101 to 103, so those
            // events also hide the home controls but leave the title as it was.
            when (event.index) {
                2 -> {
                    binding.add.setOnClickListener {
                        startActivity(Intent(this, AddMineActivity::class.java).putExtra("index", 2))
                    }
                    binding.title.text = "签名"
                    binding.my.visibility = View.VISIBLE
                    binding.my.setOnClickListener {
                        startActivity(
                            Intent(
                                this,
                                MineActivity::class.java
                            ).putExtra("index", 2)
                        )
                    }
                }
                3 -> {
                    binding.add.setOnClickListener {
                        startActivity(Intent(this, AddMineActivity::class.java).putExtra("index", 3))
                    }
                    binding.title.text = "网名"
                    binding.my.visibility = View.VISIBLE
                    binding.my.setOnClickListener {
                        startActivity(
                            Intent(
                                this,
                                MineActivity::class.java
                            ).putExtra("index", 3)
                        )
                    }
                }
                4 -> {
                    binding.add.visibility = View.GONE
                    binding.title.text = "头像"
                }
            }
        }


        // Indexes 101 to 103 ask the matching fragment to reload; if that fragment is not
        // currently attached, nothing happens.
        when (event.index) {
            101 -> {
                val homeFragment = getFragment(HomeFragment::class.java) as? HomeFragment
                homeFragment?.update()
            }
            102 -> {
                val dashboardFragment =
                    getFragment(DashboardFragment::class.java) as? DashboardFragment
                dashboardFragment?.update()
            }
            103 -> {
                val notificationsFragment =
                    getFragment(NotificationsFragment::class.java) as? NotificationsFragment
                notificationsFragment?.update()
            }
        }

        // This runs last, so MyApplication.eventIndex, not the branches above, decides whether
        // toggle is visible.
        if (MyApplication.eventIndex == 1) {
            binding.toggle.visibility = View.VISIBLE
        } else {
            binding.toggle.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)

        // Connectivity is recorded on every pause, so MyApplication.hasNetWork reflects the
        // network state at the moment the activity last left the foreground.
        MyApplication.hasNetWork = NetworkUtil.isConnected(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)

        // Runs only while "show0" is unset or true; it is written false just below, so the home
        // menu is demonstrated on the first resume only.
        if (PreferencesUtils.getBoolean(this, "show0", true)) {
            val homeFragment = getFragment(HomeFragment::class.java) as? HomeFragment
            val handler = @SuppressLint("HandlerLeak")
            object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    homeFragment?.toggle()
                }
            }
            // Sends two toggles, one on the next main-loop turn and one 1000 ms later; if the home
            // fragment was missing when looked up, both messages do nothing.
            handler.sendEmptyMessage(0)
            handler.sendEmptyMessageDelayed(0, 1000)
        }


        PreferencesUtils.putBoolean(this, "show0", false)
    }
}
