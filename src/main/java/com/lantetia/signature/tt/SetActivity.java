/*
 * Settings screen where each of four rows either closes the screen, opens AboutActivity, or opens
 * WebViewActivity on a bundled HTML page. The page address is passed in the "url" extra and the
 * header text in the "title" extra.
 */
package com.lantetia.signature.tt;

import android.content.Intent;
import android.view.View;

import com.lantetia.gexingtouxiang.R;

public class SetActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void initView() {
        super.initView();
        find(R.id.iv_back).setOnClickListener(this);
        find(R.id.tv_about).setOnClickListener(this);
        find(R.id.tv_private).setOnClickListener(this);
        findViewById(R.id.tv_user_xieyi).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_about:
                startActivity(new Intent().setClass(context, AboutActivity.class));
                break;
            case R.id.tv_private:
                Intent intent_p = new Intent(context, WebViewActivity.class);
                intent_p.putExtra("url", "file:///android_asset/webpage/private_t.html");
                intent_p.putExtra("title", "隐私政策");
                context.startActivity(intent_p);
                break;
            case R.id.tv_user_xieyi:
                Intent intent_u = new Intent(context, WebViewActivity.class);
                intent_u.putExtra("url", "file:///android_asset/webpage/protocol.html");
                intent_u.putExtra("title", "用户协议");
                context.startActivity(intent_u);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }
}
