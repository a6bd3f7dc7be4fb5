/*
 * Shows a borderless progress dialog with a message that cannot be cancelled, kept in one static
 * instance. Call getInstance, then setMessage, then show. getInstance first dismisses any dialog
 * still showing, and dismissDialog closes the current one.
 */
package com.lantetia.signature.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lantetia.gexingtouxiang.R;

public class LoadingDialog extends Dialog {
	private TextView tvMessage;
	private Context context;
	private View view;
	/**
	 * Shared by the static helpers; dismissDialog does not clear it.
	 */
	public static LoadingDialog instance;

	public static void dismissDialog() {
		if (instance != null && instance.isShowing())
			try {
				instance.dismiss();
			} catch (RuntimeException e) {
				// Errors from dismiss are logged and swallowed, so a failed dismiss does not reach
				// the caller.
				e.printStackTrace();
			}
	}

	public static LoadingDialog getInstance(Context context) {
		if (instance != null && instance.isShowing()) {
			instance.dismiss();
			instance = null;
		}

		instance = new LoadingDialog(context);
		return instance;
	}

	public LoadingDialog(Context context) {
		super(context, R.style.DialogTheme);
		// Window features must be requested before the setContentView call below, or Android
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// 点击屏幕外不关闭
		setCanceledOnTouchOutside(false);
		setCancelable(false);

		this.context = context;

		view = this.getLayoutInflater().inflate(R.layout.dialog_progress, null);
		tvMessage = view.findViewById(R.id.textview_message);

		setContentView(view);
	}

	public LoadingDialog setMessage(String msg) {
		tvMessage.setText(msg);
		return instance;
	}

	@Override
	public void show() {
		if (instance == null || context == null) {
			instance = null;
			return;
		}
		super.show();
	}

}
