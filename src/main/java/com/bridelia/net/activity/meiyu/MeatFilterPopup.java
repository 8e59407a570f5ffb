/*
 * Shows a list of filter items in a drop-down PopupWindow below an anchor view and animates the
 * activity window's alpha as it opens and closes. The constructor inflates the layout and creates
 * the adapter, and the setters return this for chaining. The PopupWindow itself is built on the
 * first show, so height, width and checkable take effect only if they are set before that first
 * show. Item selections reach the listener through the adapter.
 */
package com.bridelia.net.activity.meiyu;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.bridelia.net.R;
import com.bridelia.net.adapter.FilterAdapter;

import java.util.ArrayList;
import java.util.List;

public class MeatFilterPopup {
    private static final int ANIMATION_DURATION = 300; // 窗口渐显渐隐动画时间
    private PopupWindow popupWindow;
    private RecyclerView recyclerView;
    public FilterAdapter adapter;

    private Activity activity;

    private int gravity;
    private View contentView;
    /**
     * Popup height in pixels, or MATCH_PARENT or WRAP_CONTENT; setHeight falls back to 300 for any
     * other value.
     */
    private int height = 300;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * The same list instance is handed to the adapter, so addItems grows what the adapter shows.
     */
    private List<FilterItem> items;
    private boolean checkable = true;

    private boolean animated = true;
    private boolean dimmed = true;
    /**
     * The window alpha reached while the popup is open; show animates from 1.0 to this value, and
     * dismissal animates back.
     */
    private float alpha = 1.0f;


    public MeatFilterPopup(Activity activity) {
        this.activity = activity;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.filter_meat_body_popup_menu, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.trm_recyclerview);
        LinearLayoutManager layout = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layout);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        items = new ArrayList<>();
        // The adapter exists from construction, so setOnItemSelectListener works before the first
        // show.
        adapter = new FilterAdapter(activity, this, items, checkable);

    }

    /**
     * Called only from the first show; setter calls made after it do not reach the window it
     * builds.
     */
    private PopupWindow buildPopupWindow() {

        popupWindow = new PopupWindow(activity);
        popupWindow.setContentView(contentView);
        popupWindow.setHeight(height);
        popupWindow.setWidth(width);
        popupWindow.setAnimationStyle(R.style.meat_nice_arm);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that outside touches can dismiss the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        popupWindow.setOnDismissListener(
                new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores the window alpha to 1.0 over 300 ms however the popup is
                        // closed.
                        if (animated) {
                            animateAlpha(alpha, 1.0f, ANIMATION_DURATION);
                        }
                    }
                }
        );
        adapter.setItems(items);
        adapter.setCheckable(checkable);
        recyclerView.setAdapter(adapter);
        return popupWindow;
    }

    public MeatFilterPopup setHeight(int h) {
        // Keeps positive sizes and the two LayoutParams constants (-1 and -2); anything else, such
        // as 0 or -5, becomes 300.
        if (h > 0 || h == ViewGroup.LayoutParams.MATCH_PARENT || h == ViewGroup.LayoutParams.WRAP_CONTENT) {
            this.height = h;
        } else {
            this.height = 300;
        }
        return this;
    }

    public MeatFilterPopup setWidth(int w) {
        // Unlike setHeight, any invalid width, such as 0, falls back to WRAP_CONTENT.
        if (w > 0 || w == ViewGroup.LayoutParams.MATCH_PARENT) {
            this.width = w;
        } else {
            this.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return this;
    }

    public MeatFilterPopup setCheckable(boolean checkable) {
        this.checkable = checkable;

        return this;
    }

    public MeatFilterPopup addItems(List<FilterItem> items) {
        // Appends rather than replaces; passing null throws from addAll.
        this.items.addAll(items);
        return this;
    }

    public MeatFilterPopup setAnimated(boolean animated) {
        this.animated = animated;
        return this;
    }

    public MeatFilterPopup setDimmed(boolean dimmed) {
        this.dimmed = dimmed;
        return this;
    }

    public MeatFilterPopup setGravity(int g) {
        this.gravity = g;
        return this;
    }

    public interface ItemSelectListener {
        void onItemSelected(int position, String type, double value);
    }

    public MeatFilterPopup setOnItemSelectListener(ItemSelectListener listener) {
        adapter.setOnItemSelectListener(listener);
        return this;
    }

    public MeatFilterPopup show(View anchor, int xOffset, int yOffset) {

        if (popupWindow == null) {
            buildPopupWindow();
        }

        // Calling show while the popup is already showing does nothing.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchor, xOffset, yOffset);
            if (animated) {
                // Fades over 240 ms, which is 60 ms shorter than the restore on dismiss.
                animateAlpha(1.0f, alpha, ANIMATION_DURATION - 60);
            }
        }


        return this;
    }


    private void animateAlpha(final float start, final float end, int duration) {
        // The same params object is edited and written back on every frame, which changes the
        // alpha of the whole activity window.
        final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float alpha = (float) valueAnimator.getAnimatedValue();
                params.alpha = alpha;
                activity.getWindow().setAttributes(params);
            }
        });
        animator.start();
    }

    public void dismiss() {
        // Does nothing if the popup was never built or is not showing; otherwise dismissing fires
        // the listener that restores the alpha.
        if (popupWindow == null || !popupWindow.isShowing()) {
            return;
        }
        popupWindow.dismiss();
    }
}
