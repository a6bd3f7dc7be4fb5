/*
 * Makes a run of text tappable and draws it in the main_bg color. A tap opens WebViewActivity on a
 * bundled HTML asset chosen by type: 1 opens protocol.html, and any other value opens
 * private_t.html.
 */
package com.lantetia.signature.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.tt.WebViewActivity;

public class ShuoMClickableSpan extends ClickableSpan {
    /**
     * Defaults to 1, so the constructor that takes only a context always opens protocol.html.
     */
    private int type=1;
    String string;
    Context context;
    /**
     * The pay dialog's contact link: opens the user agreement, which holds the contact details.
     */
    public ShuoMClickableSpan(Context context) {
        this.context=context;
    }

    public ShuoMClickableSpan(String string, int type,Context context) {
        this.string=string;
        this.context=context;
        this.type=type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Because super is not called, ClickableSpan's default underline and link color are left
        // out, and only this color is applied.
        ds.setColor(ContextCompat.getColor(context, R.color.main_bg));
    }

    @Override
    public void onClick(View widget) {
        //type为1打开用户协议，否则打开隐私政策
        if(type==1){
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url","file:///android_asset/webpage/protocol.html");
            context.startActivity(intent);
        }else {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url","file:///android_asset/webpage/private_t.html");
            context.startActivity(intent);
        }

    }


}
