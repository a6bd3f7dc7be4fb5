/*
 * Payment prompt whose layout and text are built when show is called, not in the constructor. show
 * inflates pay_dialog, picks a description by type (1 or 2) that includes the current price,
 * colours two phrases red, makes "点击这里" clickable and then stretches the window to full width. A
 * click on tv_ok dismisses the dialog and calls the Confrim callback; any other click only
 * dismisses.
 */
package com.lantetia.signature;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.tt.MyApplication;
import com.lantetia.signature.view.ShuoMClickableSpan;

/**
 * 支付弹框
 **/
public class PayDialog extends Dialog implements View.OnClickListener {

    private View view;
    private Context context;
    private Confrim confrim;
    private int type;

    public PayDialog(Context context, int type, Confrim confrim) {
        super(context);
        this.confrim = confrim;
        this.context = context;
        this.type = type;
    }

    // 显示弹框
    @Override
    public void show() {
        // The content view is set after super.show(), so each show call inflates a fresh layout
        // and binds the listeners again.
        super.show();
        Window window = getWindow();

        view = LayoutInflater.from(context).inflate(R.layout.pay_dialog, null);

        view.findViewById(R.id.tv_ok).setOnClickListener(this);
        view.findViewById(R.id.ic_close).setOnClickListener(this);

        TextView desc = view.findViewById(R.id.desc);

        // Any type other than 1 or 2 leaves the layout's default text in place.
        if (type == 1) {
            desc.setText("本应用每个分类可免费查看15条内容，限时" + MyApplication.price + "元可解锁全部分类数据，免费查看且使用不受限制。\n\n我想给你们更好的选择，却还要填饱肚子，愿我渐渐长大后，不再使用这种方式。本应用无广告，仅解锁收费。若您在使用过程中遇到问题，请点击这里联系我们。");
        } else if (type == 2) {
            desc.setText("本应用每日可免费复制3次，限时" + MyApplication.price + "元可解锁使用限制和全部分类数据。\n\n我想给你们更好的选择，却还要填饱肚子，愿我渐渐长大后，不再使用这种方式。本应用无广告，仅解锁收费。若您在使用过程中遇到问题，请点击这里联系我们。");
        }

        SpannableString spannableString = new SpannableString(desc.getText().toString());

        // Spans are located by searching the final text. This red range starts at the last "本应用"
        // and ends 3 characters past the last "收费", which takes in the following "。", so it covers
        // "本应用无广告，仅解锁收费。".
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#DC0E0E")), desc.getText().toString().lastIndexOf("本应用"), desc.getText().toString().lastIndexOf("收费") + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The first "全部分类数据" (6 characters) is coloured red as well.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#DC0E0E")), desc.getText().toString().indexOf("全部分类数据"), desc.getText().toString().indexOf("全部分类数据") + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Adds a clickable span over the last "点击这里". The setMovementMethod call below is what
        // lets the TextView deliver taps to it.
        spannableString.setSpan(new ShuoMClickableSpan(context), desc.getText().toString().lastIndexOf("点击这里"), desc.getText().toString().lastIndexOf("点击这里") + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        desc.setMovementMethod(LinkMovementMethod.getInstance());

        desc.setText(spannableString);


        // The width is set to MATCH_PARENT after showing, and the background is made transparent
        // so that only the inflated layout's own shape is visible.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setContentView(view);
        window.setBackgroundDrawableResource(android.R.color.transparent);

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        switch (id) {

            // ic_close shares the default branch, so a click from any other view id also just
            // closes the dialog.
            case R.id.ic_close:
            default:
                dismiss();
                break;
            case R.id.tv_ok:
                // dismiss runs before the callback, so the callback's work happens with the dialog
                // already closed.
                dismiss();
                confrim.confrim();
                break;

        }
    }

    /**
     * Replaces the callback passed to the constructor; the new one is used on the next tv_ok
     * click.
     */
    public void setConfrim(Confrim confrim) {
        this.confrim = confrim;
    }

    public interface Confrim {

        void confrim();
    }
}
