/*
 * Hosts an IndexPlaceholderFragment for the section given by the "index" extra, which defaults to
 * 1. It sets the screen title to match sections 1 to 3. MobclickAgent onResume and onPause are
 * paired with this activity's own lifecycle callbacks.
 */
package com.lantetia.signature.v2

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.lantetia.gexingtouxiang.R
import com.umeng.analytics.MobclickAgent

class MineActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine)
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        val index = intent.getIntExtra("index", 1)
        when (index) {
            1 -> findViewById<TextView>(R.id.title).setText("我的说说")
            2 -> findViewById<TextView>(R.id.title).setText("我的签名")
            3 -> findViewById<TextView>(R.id.title).setText("我的网名")
        }
        // replace puts a new fragment into the container every time onCreate runs, including when
        // the activity is recreated.
        supportFragmentManager.beginTransaction().replace(R.id.container, IndexPlaceholderFragment.newInstance(index)).commit()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)

    }
}
