/*
 * Shows the user's saved items as three swipeable tabs, with a back button that closes the screen.
 * CollectSectionsPagerAdapter makes one CollectPlaceholderFragment per tab and gives it the tab's
 * position. That position decides which shared list the fragment reads. The pause and resume
 * callbacks report to Umeng analytics.
 */
package com.lantetia.signature.v2.collect

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lantetia.gexingtouxiang.R
import com.lantetia.signature.entity.NameTabModel
import com.umeng.analytics.MobclickAgent

class CollectActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collect)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // The tab order matters: positions 0, 1 and 2 map to talkListMaps, signListMaps and
        // nameListMaps in CollectPlaceholderFragment.getData.
        val sectionsPagerAdapter = CollectSectionsPagerAdapter(
            10,
            listOf(NameTabModel(1, "说说"),NameTabModel(0, "签名"), NameTabModel(0, "网名")),
            supportFragmentManager
        )
        val viewPager: ViewPager = findViewById(R.id.view_pager)
        viewPager.adapter = sectionsPagerAdapter
        val tabs: TabLayout = findViewById(R.id.tabs)
        tabs.setupWithViewPager(viewPager)
    }

    /**
     * MobclickAgent.onPause is paired with the MobclickAgent.onResume call below; keep both so
     * each visit is reported.
     */
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }
}
