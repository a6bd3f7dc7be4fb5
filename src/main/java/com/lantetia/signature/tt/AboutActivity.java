/*
 * About screen built on BaseActivity. getLayoutId supplies the layout, and initView fills the
 * title and version text and wires the back icon.
 */
package com.lantetia.signature.tt;

import android.widget.TextView;

import com.lantetia.gexingtouxiang.BuildConfig;
import com.lantetia.gexingtouxiang.R;

/**
 * About page: the app's name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        // BaseActivity.initView is empty, so this call only keeps the base hook in the chain.
        super.initView();
        ((TextView) find(R.id.tv_title)).setText("关于我们");
        ((TextView) find(R.id.tv_version)).setText(getString(R.string.app_name) + " v" + BuildConfig.VERSION_NAME);
        find(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
