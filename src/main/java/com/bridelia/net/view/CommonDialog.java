/*
 * Shows a centred dialog with a title, a message and submit and cancel buttons, whose texts can be
 * set through chained setters before it is shown. onCreate sizes the window to 80% of the screen
 * width, dims what lies behind by half, and stops outside touches from closing it. bindViews
 * copies the labels into the views once, so setters called after creation do not update the
 * screen. Only the four-argument constructor sets a listener; without one, submit does nothing and
 * cancel only dismisses.
 */
package com.bridelia.net.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.utils.ScreenUtils;

public class CommonDialog extends Dialog implements View.OnClickListener {
	private Context context;

	private TextView contentText;
	private TextView titleText;
	private TextView submitText;
	private TextView cancelText;

	private String titleLabel;
	private String message;
	private String cancelLabel;
	private String submitLabel;

	private CommonDialogListener listener;

	protected CommonDialog(Context context, boolean cancelable,
                         DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}

	public CommonDialog(Context context) {
		super(context);
		this.context = context;
	}

	public CommonDialog(Context context, String message) {
		super(context, R.style.dialog);
		this.context = context;
		this.message = message;
	}

	public CommonDialog(Context context, int theme, String message) {
		super(context, theme);
		this.context = context;
		this.message = message;
	}

	public CommonDialog(Context context, int theme, String message,
			CommonDialogListener listener) {
		super(context, theme);
		this.context = context;
		this.message = message;
		this.listener = listener;
	}

	public CommonDialog setTitle(String title) {
		titleLabel = title;
		return this;
	}

	public CommonDialog setMessage(String message) {
		this.message = message;
		return this;
	}

	public CommonDialog setSubmitText(String submitText) {
		this.submitLabel = submitText;
		return this;
	}

	public CommonDialog setCancelText(String cancelText) {
		this.cancelLabel = cancelText;
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window dialogWindow = getWindow();
		// A transparent background and zero decor padding let the layout's own shape show without
		// a framed window around it.
		dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
		dialogWindow.setGravity(Gravity.CENTER);
		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.dimAmount = 0.5f;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// For example, a 1080-pixel-wide screen gives a window 864 pixels wide, with the cast
		// dropping any fraction.
		lp.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.80);
		dialogWindow.setAttributes(lp);
		setContentView(R.layout.dialog_commom);
		setCanceledOnTouchOutside(false);
		bindViews();
	}

	private void bindViews() {
		contentText = (TextView) findViewById(R.id.content);
		titleText = (TextView) findViewById(R.id.title);
		submitText = (TextView) findViewById(R.id.submit);
		submitText.setOnClickListener(this);
		cancelText = (TextView) findViewById(R.id.cancel);
		cancelText.setOnClickListener(this);
		// The message is set even when null or empty. The title and button labels keep the
		// layout's text when they are empty.
		contentText.setText(message);
		if (!TextUtils.isEmpty(submitLabel)) {
			submitText.setText(submitLabel);
		}
		if (!TextUtils.isEmpty(cancelLabel)) {
			cancelText.setText(cancelLabel);
		}
		if (!TextUtils.isEmpty(titleLabel)) {
			titleText.setText(titleLabel);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.cancel:
				if (listener != null) {
					// Cancel reports false to the listener first and then always dismisses.
					listener.onClick(this, false);
				}
				dismiss();
				break;
			case R.id.submit:
				// Submit reports true but does not dismiss, so the listener must close the dialog
				// it receives if needed.
				if (listener != null) {
					listener.onClick(this, true);
				}
				break;
		}
	}


	/**
	 * 按钮点击监听
	 */
	public interface CommonDialogListener {
		void onClick(Dialog dialog, boolean submit);
	}

	// The callers' other names for the title and the confirm button's text.
	public CommonDialog setTitleText(String title) { return setTitle(title); }
	public CommonDialog setPositiveButton(String text) { return setSubmitText(text); }
	public CommonDialog setPositiveText(String text) { return setSubmitText(text); }
}
