/*
 * Lets the user add or edit one text entry in one of three categories, chosen by the "index"
 * extra, each routed to its own CategoryManager object. A non-empty "data" extra switches to edit
 * mode: the field is prefilled, the title changes and saving calls update with the old and new
 * text instead of addData. Saving trims the input, shows a toast and closes the screen. The
 * MobclickAgent calls are paired with the lifecycle callbacks.
 */
package com.lantetia.signature.v2

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lantetia.gexingtouxiang.R
import com.lantetia.signature.ToastUtils
import com.lantetia.signature.v2.manager.CategoryManager1
import com.lantetia.signature.v2.manager.CategoryManager2
import com.lantetia.signature.v2.manager.CategoryManager3
import com.umeng.analytics.MobclickAgent

class AddMineActivity : AppCompatActivity() {
    /**
     * Paired with onResume so the analytics library sees when this screen stops being visible.
     */
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_mine)
        // Without the extra, index defaults to 1; a value other than 1, 2 or 3 matches no branch,
        // leaving the layout's title and no save handler, so only the back button works.
        val index = intent.getIntExtra("index", 1)
        val data = intent.getStringExtra("data")
        when (index) {
            1 -> {
                findViewById<TextView>(R.id.title).text = "添加我的说说"
                // Edit mode: the entry's current text arrives in the intent and is shown for
                // changing.
                if (!data.isNullOrEmpty()) {
                    findViewById<EditText>(R.id.et).setText(data)
                    // Puts the cursor after the last character, at 5 for a five-character entry.
                    findViewById<EditText>(R.id.et).setSelection(data.length)
                    findViewById<TextView>(R.id.title).text = "编辑我的说说"
                }
                findViewById<TextView>(R.id.ok).setOnClickListener {
                    val text = findViewById<EditText>(R.id.et).text
                    // Rejects empty or whitespace-only input; otherwise the text is trimmed, so "
                    // hi " is stored as "hi".
                    if (text.isNullOrBlank()) {
                        ToastUtils.show(this@AddMineActivity, "请输入内容！")
                    } else {
                        if (data.isNullOrEmpty().not()) {
                            // The old text, read again from the intent, is passed as the first
                            // argument alongside the trimmed new text.
                            CategoryManager1.update(intent.getStringExtra("data").toString(), text.toString().trim())
                        } else {
                            CategoryManager1.addData(text.toString().trim())
                        }
                        // A new entry gets a toast pointing to where it will appear; an edit gets
                        // a plain confirmation.
                        if (data.isNullOrEmpty()) ToastUtils.show(this@AddMineActivity, "保存成功！请到【我的】页面中查看")
                        else ToastUtils.show(this@AddMineActivity, "保存成功！")
                        finish()
                    }
                }
            }
            // Same flow as case 1, but stored through CategoryManager2 with its own titles.
            2 -> {
                findViewById<TextView>(R.id.title).text = "添加我的签名"
                if (!data.isNullOrEmpty()) {
                    findViewById<EditText>(R.id.et).setText(data)
                    findViewById<EditText>(R.id.et).setSelection(data.length)
                    findViewById<TextView>(R.id.title).text = "编辑我的签名"
                }
                findViewById<TextView>(R.id.ok).setOnClickListener {
                    val text = findViewById<EditText>(R.id.et).text
                    if (text.isNullOrBlank()) {
                        ToastUtils.show(this@AddMineActivity, "请输入内容！")
                    } else {
                        if (data.isNullOrEmpty().not()) {
                            CategoryManager2.update(intent.getStringExtra("data").toString(), text.toString().trim())
                        } else {
                            CategoryManager2.addData(text.toString().trim())
                        }
                        if (data.isNullOrEmpty()) ToastUtils.show(this@AddMineActivity, "保存成功！请到【我的】页面中查看")
                        else ToastUtils.show(this@AddMineActivity, "保存成功！")
                        finish()
                    }
                }
            }
            // Same flow again, routed to CategoryManager3.
            3 -> {
                findViewById<TextView>(R.id.title).text = "添加我的网名"
                if (!data.isNullOrEmpty()) {
                    findViewById<EditText>(R.id.et).setText(data)
                    findViewById<EditText>(R.id.et).setSelection(data.length)
                    findViewById<TextView>(R.id.title).text = "编辑我的网名"
                }
                findViewById<TextView>(R.id.ok).setOnClickListener {
                    val text = findViewById<EditText>(R.id.et).text
                    if (text.isNullOrBlank()) {
                        ToastUtils.show(this@AddMineActivity, "请输入内容！")
                    } else {
                        if (data.isNullOrEmpty().not()) {
                            CategoryManager3.update(intent.getStringExtra("data").toString(), text.toString().trim())
                        } else {
                            CategoryManager3.addData(text.toString().trim())
                        }
                        if (data.isNullOrEmpty()) ToastUtils.show(this@AddMineActivity, "保存成功！请到【我的】页面中查看")
                        else ToastUtils.show(this@AddMineActivity, "保存成功！")
                        finish()
                    }
                }
            }
        }
        // Back closes the screen without saving, in every branch including an unmatched index.
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
    }
}
