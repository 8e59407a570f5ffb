/*
 * Shows a drop-down popup with two choices, reported to the listener as 0 for the chat entry and 1
 * for the friend entry, after which the popup closes. The constructor builds and sizes the window
 * at once. It also dims the host window to half alpha at that point rather than at showAt, and any
 * dismissal restores full alpha. The context must be an Activity because it is cast to one for the
 * dimming.
 */
package com.bridelia.net.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.bridelia.net.R;
import com.bridelia.net.utils.ClickUtils;

public class ConfirmPopup extends PopupWindow implements View.OnClickListener {

    private Context context;

    private View chatButton;
    private View friendButton;

    private ConfirmPopupListener listener;

    public ConfirmPopup(Context context) {
        super(context);

        this.context = context;

        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.confirm_popu, null);

        chatButton = view.findViewById(R.id.ll_chat);
        friendButton = view.findViewById(R.id.ll_friend);

        chatButton.setOnClickListener(this);
        friendButton.setOnClickListener(this);

        this.setContentView(view);

        setupWindow();
    }

    private void setupWindow() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w = dm.widthPixels;

        // The width is 40% of the display width, for example 432 pixels on a 1080-pixel screen.
        this.setWidth((int) (w * 0.4));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Being focusable and outside-touchable with a background set lets an outside touch or the
        // back key dismiss it. That dismissal runs the alpha restore below.
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        this.update();

        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);

        setWindowAlpha((Activity) context, 0.5f);

        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                //设置窗口的透明度
                setWindowAlpha((Activity) context, 1.0f);
            }
        });

    }

    public void setWindowAlpha(Activity context, float alpha) {
        android.view.WindowManager.LayoutParams lp = context.getWindow()
                .getAttributes();
        lp.alpha = alpha;
        // FLAG_DIM_BEHIND is added on every call, including the restore to 1.0, and is never
        // cleared here.
        context.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    public void showAt(View parent) {
        this.showAsDropDown(parent, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Taps that isFastClick reports as too quick are ignored before any choice is reported.
        if (ClickUtils.isFastClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.ll_chat: {
                // The listener is not null-checked, so it must be set before the popup is shown.
                listener.onChoice(0);
                dismiss();
                break;
            }
            case R.id.ll_friend: {
                listener.onChoice(1);
                dismiss();
                break;
            }
        }
    }

    public ConfirmPopupListener getListener() {
        return listener;
    }

    public void setListener(ConfirmPopupListener listener) {
        this.listener = listener;
    }

    public interface ConfirmPopupListener {
        void onChoice(int type);
    }
}
