/*
 * Base for simple activities. onCreate stores the activity as context, sets the layout named by
 * the subclass, then calls initView.
 */
package com.lantetia.signature.tt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Sets the layout that getLayoutId names, then calls initView.
 */
public abstract class BaseActivity extends Activity {
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The layout is set before initView runs, so find calls inside initView see the inflated
        // views.
        setContentView(getLayoutId());
        initView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected View find(int id) {
        return findViewById(id);
    }
}
