/*
 * Configures an existing PopupWindow from a PopupParams bundle. apply() picks the content source,
 * then sizes the window and sets outside touch and focus. It can also dim the host window and set
 * an animation style. Content comes either from a layout id, inflated on each call, or from a
 * supplied view; setting one clears the other, so only the latest source counts. Dimming casts the
 * stored context to Activity, so a context that is not an Activity fails at that step.
 */
package com.bridelia.net.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupController {

    private int contentLayoutId;
    // 直接显示的contentView
    private View contentViewDirect;
    private PopupWindow popupWindow;// 弹框
    private Context context;
    // 弹窗contentView
    View contentView;
    private Window window;

    //构造器
    PopupController(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;
    }

    /**
     * Clearing the direct view first makes applyContent inflate this id even if a view was set
     * earlier.
     */
    public void setContentLayoutId(int contentLayoutId) {
        this.contentViewDirect = null;
        this.contentLayoutId = contentLayoutId;
        applyContent();
    }

    public void setContentView(View contentView) {
        this.contentViewDirect = contentView;
        this.contentLayoutId = 0;
        applyContent();
    }

    //加载contentView
    private void applyContent() {
        // With both sources cleared, contentView keeps whatever it held before, and that view is
        // passed to the window again.
        if (contentLayoutId != 0) {
            contentView = LayoutInflater.from(context).inflate(contentLayoutId, null);
        } else if (contentViewDirect != null) {
            contentView = contentViewDirect;
        }
        popupWindow.setContentView(contentView);
    }

    //popup宽高
    private void applySize(int with, int height) {
        // Either dimension at zero makes both wrap content; for example, width 600 with height 0
        // gives WRAP_CONTENT for both, not 600 wide.
        if (with == 0 || height == 0) {
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow.setWidth(with);
            popupWindow.setHeight(height);
        }
    }

    //外层亮度
    void setWindowAlpha(float alpha) {
        // Throws ClassCastException when the context is not an Activity. The alpha applies to the
        // whole host window, so 0.5f dims it to half; nothing in this class sets it back to 1f.
        this.window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    //popup动画
    private void setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
    }

    //背景是否可点
    private void applyTouchable(boolean touchable) {
        // Focus follows the same flag as outside touch, so a popup that ignores outside taps also
        // does not take focus.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(touchable);
        popupWindow.setFocusable(touchable);
    }

    //构造类
    static class PopupParams {
        //contentView
        public int contentLayoutId;
        public View contentView;

        public int width;
        public int height;
        public Context context;
        //outside
        public boolean outsideTouchable = false;
        //alpha
        public boolean useAlpha;
        public float alpha;
        //animation
        public boolean useAnimation;
        public int animationStyle;

        public PopupParams(Context context) {
            this.context = context;
        }

        public void apply(PopupController controller) {
            // A view wins over a layout id when both are given; with neither, apply throws before
            // touching size or touch settings.
            if (contentView != null) {
                controller.setContentView(contentView);
            } else if (contentLayoutId != 0) {
                controller.setContentLayoutId(contentLayoutId);
            } else {
                throw new IllegalArgumentException("PopupView's contentView is null");
            }
            controller.applySize(width, height);
            controller.applyTouchable(outsideTouchable);
            if (useAlpha) controller.setWindowAlpha(alpha);
            if (useAnimation) controller.setAnimationStyle(animationStyle);
        }
    }
}
