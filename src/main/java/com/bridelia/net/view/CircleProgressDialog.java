/*
 * Shows a loading dialog that cannot be cancelled and displays an image spinning without end. It
 * sizes itself to the screen width and pins to the top. onCreate builds the layout and starts the
 * first spin. show restarts the animation and dismiss clears it, so repeated show and dismiss
 * cycles keep it spinning. dialogSize sets the window height in pixels, and 0 means the full
 * display height.
 */
package com.bridelia.net.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.bridelia.net.R;

public class CircleProgressDialog extends Dialog {
    private Context context;

    private ImageView spinnerView;

    private final int dialogSize;

    public CircleProgressDialog(Context context, int dialogSize) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        this.dialogSize = dialogSize;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
    }

    private void initLayout() {
        // Inflating with a null parent drops the root's layout params, so the window size is set
        // explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.aliyun_svideo_dialog_circle_progress, null, false);
        spinnerView = view.findViewById(R.id.iv_dialog_progress);

        spinnerView.setImageResource(R.mipmap.aliyun_svideo_icon_circle_progress);

        startSpinAnimation();

        setContentView(view);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        layoutParams.width = dm.widthPixels;
        if (dialogSize == 0) {
            layoutParams.height = dm.heightPixels;
        } else {
            layoutParams.height = dialogSize;
        }

        // Top-centre gravity keeps a shorter dialogSize window at the top of the screen instead of
        // the middle.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;

        window.setAttributes(layoutParams);

        // The back key cannot close it, so callers must call dismiss.
        setCancelable(false);
    }

    private void startSpinAnimation() {
        // The pivot is at half the view's own width and height. It makes one full turn every 800
        // ms at a constant linear speed and repeats forever.
        RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(800);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode(Animation.RESTART);
        animation.setRepeatCount(Animation.INFINITE);

        // Starting is skipped while an animation is attached, so the show that follows onCreate
        // does not restart the spin begun in initLayout.
        if (spinnerView.getAnimation() == null) {
            spinnerView.startAnimation(animation);
        }
    }

    @Override
    public void show() {
        super.show();

        // On the first call, super.show runs onCreate, which assigns spinnerView before this
        // check.
        if (spinnerView != null) {
            startSpinAnimation();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (spinnerView != null) {
            // Clearing leaves getAnimation null, which lets the next show start a fresh spin.
            spinnerView.clearAnimation();
        }
    }
}
