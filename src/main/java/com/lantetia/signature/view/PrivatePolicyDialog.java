/*
 * Asks the user to accept the user agreement and the privacy policy before using the app. show()
 * first runs the AlertDialog's own show. It then inflates a custom layout, wires the two buttons
 * to the Click callback, fills the text with two tappable links and replaces the window content.
 * The buttons do not close the dialog themselves, so the Click implementation has to dismiss it.
 */
package com.lantetia.signature.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lantetia.gexingtouxiang.R;

public class PrivatePolicyDialog extends AlertDialog {

    private Context context;

    private TextView updata_content,tv_ok,tv_cancel;
    private Click click;


    public PrivatePolicyDialog(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public void show() {
        // This runs first because AlertDialog installs its own content when it is first shown.
        // Setting the custom view afterwards keeps it from being overwritten.
        super.show();

        Window window = getWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_provate, null);
        updata_content = view.findViewById(R.id.updata_content);
        tv_ok = view.findViewById(R.id.tv_ok);
        tv_cancel = view.findViewById(R.id.tv_cancel);

        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The callback is read at tap time, so setClick works whether it is called before
                // or after show.
                if (click != null)
                    click.cancel();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (click != null)
                    click.ok();
            }
        });
        dataInit();
        setCanceledOnTouchOutside(false);

        window.setContentView(view);//设置成View
        window.setBackgroundDrawableResource(android.R.color.transparent);//设置窗口背景透明

    }
    private void dataInit() {
        // Each title is six characters long, so the spans set over 0 to 6 cover the whole title.
        SpannableString s1 = new SpannableString("《用户协议》");
        SpannableString s2 = new SpannableString("《隐私政策》");
        ShuoMClickableSpan clickableSpan1 = new ShuoMClickableSpan("《用户协议》",1,context);
        // Type 2 makes this span open the privacy policy page, whatever text is passed to it.
        ShuoMClickableSpan clickableSpan2 = new ShuoMClickableSpan("《用户协议》",2,context);
        //setSpan(what, start, end, flags)
        s1.setSpan(clickableSpan1,0,6,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        s2.setSpan(clickableSpan2,0,6,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        updata_content.setText("在您使用起引个性签名前，请认真阅读并了解");
        updata_content.append(s1);
        updata_content.append("和");
        updata_content.append(s2);
        updata_content.append("点击同意既表示您已经阅读同意全部条款。");
        //setSpan()后需要设置使用TextView的setMovementMethod方法
        updata_content.setMovementMethod(LinkMovementMethod.getInstance());
    }


    public void setClick(Click click) {
        this.click = click;
    }

    public interface Click {
        void cancel();

        void ok();
    }

}
