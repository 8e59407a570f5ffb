/*
 * Shows a popup with a timer toggle, a flash toggle and an optional auto switch, whose starting
 * states come from the constructor. On each toggle tap, the row is first repainted for the flipped
 * state, then the stored flag flips and the new value is reported, which keeps view and flag in
 * step. Flash taps are refused with a toast when cameraFace is 1. toggle shows the popup below a
 * view or closes it, and every dismissal re-enables the constructor's trigger view and calls the
 * listener's onDismiss.
 */
package com.bridelia.net.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.bridelia.net.R;
import com.bridelia.net.utils.ToastUtils;

public class TimerFlashPopup extends PopupWindow {
    private View contentView;

    private LinearLayout timerLayout;
    private LinearLayout flashLayout;
    private TextView timerText;
    private TextView flashText;
    private ImageView timerIcon;
    private ImageView flashIcon;
    private TextView autoText;
    private LinearLayout autoLayout;
    private SwitchButton autoSwitch;

    private boolean timerOn;
    private boolean flashOn;

    private boolean autoVisible;
    private boolean autoChecked;

    private View triggerView;

    private TimerFlashListener listener;

    public TimerFlashPopup(final Activity context, boolean isTimerOn, boolean isFlashOn, final int cameraFace, boolean isAutoVisible, boolean isAutoChecked, View trigger) {
        super();

        contentView = ((LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_popu_content_top_arrow, null);
        int height = context.getWindowManager().getDefaultDisplay().getHeight();
        // The popup spans the full display width, in pixels.
        int width = context.getWindowManager().getDefaultDisplay().getWidth();

        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(width);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // A touch outside closes the popup, which runs the overridden dismiss below.
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        timerOn = isTimerOn;
        flashOn = isFlashOn;

        autoVisible = isAutoVisible;
        autoChecked = isAutoChecked;

        triggerView = trigger;

        timerLayout = (LinearLayout) contentView.findViewById(R.id.lay_timer_down);
        flashLayout = (LinearLayout) contentView.findViewById(R.id.lay_flash_light);
        timerText = (TextView) contentView.findViewById(R.id.tv_timer_down);
        flashText = (TextView) contentView.findViewById(R.id.tv_flash_light);
        timerIcon = (ImageView) contentView.findViewById(R.id.iv_timer_down);
        flashIcon = (ImageView) contentView.findViewById(R.id.iv_flash_light);
        autoText = (TextView) contentView.findViewById(R.id.tv_zidong);
        autoLayout = (LinearLayout) contentView.findViewById(R.id.lay_zidong);
        autoSwitch = (SwitchButton) contentView.findViewById(R.id.sb_ios);

        // This runs before the switch listener is attached, so setChecked(autoChecked) here does
        // not fire onAutoChanged.
        refreshState(context);

        timerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The repaint uses the value before the flip. For example, with timerOn false, the
                // red open look is drawn, timerOn becomes true, and onTimerToggled(true) is
                // called.
                refreshTimerState(context);

                timerOn = !timerOn;
                if (listener != null) {
                    listener.onTimerToggled(timerOn);
                }
            }
        });

        flashLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a cameraFace of 1, the flag and its look stay unchanged and no callback
                // fires.
                if (cameraFace == 1) {
                    ToastUtils.showToast("前置摄像头无法开启闪光灯");
                    return;
                }
                refreshFlashState(context);
                flashOn = !flashOn;
                if (listener != null) {
                    listener.onFlashToggled(flashOn);
                }
            }
        });

        autoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This call is not null-checked, unlike the toggle callbacks, so setListener must
                // run before the user can flip the switch.
                listener.onAutoChanged(isChecked);
            }
        });
    }

    /**
     * It draws directly from the stored flags: off is white with the off icon, and on is
     * normal_red with the open icon. The auto row shows only when autoVisible is true.
     */
    private void refreshState(Activity context) {
        if (autoVisible) {
            autoLayout.setVisibility(View.VISIBLE);
        } else {
            autoLayout.setVisibility(View.GONE);
        }
        // 定时器
        if (!timerOn) {
            timerText.setTextColor(context.getResources().getColor(R.color.white));
            timerIcon.setImageResource(R.mipmap.icon_timer_down_off);
        } else {
            timerText.setTextColor(context.getResources().getColor(R.color.normal_red));
            timerIcon.setImageResource(R.mipmap.icon_timer_down_open);
        }

        // 闪光灯
        if (!flashOn) {
            flashText.setTextColor(context.getResources().getColor(R.color.white));
            flashIcon.setImageResource(R.mipmap.icon_flash_off);
        } else {
            flashText.setTextColor(context.getResources().getColor(R.color.normal_red));
            flashIcon.setImageResource(R.mipmap.icon_flash_open);
        }

        autoSwitch.setChecked(autoChecked);
    }

    /**
     * It draws the opposite of timerOn, which is the state the flag takes right after this call,
     * since the click handler flips it next.
     */
    private void refreshTimerState(Activity context) {
        // 定时器
        if (timerOn) {
            timerText.setTextColor(context.getResources().getColor(R.color.white));
            timerIcon.setImageResource(R.mipmap.icon_timer_down_off);
        } else {
            timerText.setTextColor(context.getResources().getColor(R.color.normal_red));
            timerIcon.setImageResource(R.mipmap.icon_timer_down_open);

        }
    }

    /**
     * Like refreshTimerState, it paints the state flashOn is about to take, so it must be called
     * before the flag flips.
     */
    private void refreshFlashState(Activity context) {
        // 闪光灯
        if (flashOn) {
            flashText.setTextColor(context.getResources().getColor(R.color.white));
            flashIcon.setImageResource(R.mipmap.icon_flash_off);
        } else {
            flashText.setTextColor(context.getResources().getColor(R.color.normal_red));
            flashIcon.setImageResource(R.mipmap.icon_flash_open);
        }
    }


    public void setListener(TimerFlashListener listener) {
        this.listener = listener;
    }

    /**
     * This anchors the popup below trigger, and a second call while the popup is showing closes
     * it.
     */
    public void toggle(View trigger){
        if (!isShowing()){
            showAsDropDown(trigger);
        } else {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // triggerView and listener are used without null checks. Both must be non-null before any
        // dismissal, including one from an outside touch.
        super.dismiss();
        triggerView.setEnabled(true);
        listener.onDismiss();
    }

    public interface TimerFlashListener {

        void onDismiss();

        void onFlashToggled(boolean on);

        void onTimerToggled(boolean on);

        void onAutoChanged(boolean on );
    }
}
