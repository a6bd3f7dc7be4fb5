/*
 * Shows a custom tips dialog with ok, cancel and close controls. show() runs the AlertDialog's own
 * show first and then installs a newly inflated layout in the window. Ok and cancel dismiss the
 * dialog before calling the matching Click method, so the callback runs after dismiss has been
 * called. The close icon only dismisses, with no callback.
 */
package com.lantetia.signature.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantetia.gexingtouxiang.R;

public class TipsDialog extends AlertDialog {

    private Context context;

    private TextView tv_ok, tv_cancel;
    private ImageView close;
    /**
     * This may be null, in which case ok and cancel only dismiss.
     */
    private Click click;

    public TipsDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void show() {
        super.show();

        Window window = getWindow();
        // The layout is inflated on every show, so each show builds new views and listeners.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tips, null);
        close = view.findViewById(R.id.close);
        tv_ok = view.findViewById(R.id.tv_ok);
        tv_cancel = view.findViewById(R.id.tv_cancel);

        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if (click != null)
                    click.cancel();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (click != null)
                    click.ok();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Taps outside the window do not dismiss it.
        setCanceledOnTouchOutside(false);

        window.setContentView(view);//设置成View
        window.setBackgroundDrawableResource(android.R.color.transparent);//设置窗口背景透明

    }


    public void setClick(Click click) {
        this.click = click;
    }

    public interface Click {
        void cancel();

        void ok();
    }

}
