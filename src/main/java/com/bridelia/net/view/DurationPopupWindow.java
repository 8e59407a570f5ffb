/*
 * Shows a popup above an anchor that offers the three durations in the durations array, given in
 * seconds. The current duration is red and the others are white. Tapping an option highlights it,
 * reports its seconds to the optional listener and dismisses the popup. dismiss also enables the
 * anchorView passed to the constructor again, so a caller can disable the anchor while the popup
 * is open. The content size is measured once in the constructor and used by showAbove to place the
 * popup.
 */
package com.bridelia.net.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bridelia.net.R;

public class DurationPopupWindow extends PopupWindow {
    /**
     * Seconds, in the same order as tabViews. The array is static and public, so it is shared by
     * every popup. initView fills exactly three text views, so the array must keep three entries.
     */
    public static int[] durations = {20, 60, 300};
    private TextView[] tabViews;

    private TextView firstOption, secondOption, thirdOption;

    private View contentView;
    private int contentHeight;
    private int contentWidth;
    private TriangleView triangleView;

    private OnDurationSelectListener listener;
    private Context context;
    private View anchorView;

    public DurationPopupWindow(Activity act, int currentDuration, View anchorView) {
        LayoutInflater inflater = (LayoutInflater) act
                .getSystemService(act.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_popu_duration,
                null);

        int h = act.getWindowManager().getDefaultDisplay().getHeight();
        int w = act.getWindowManager().getDefaultDisplay().getWidth();

        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a tap outside close the popup. On older
        // platform versions a background drawable is also needed for that, hence the transparent
        // one set below.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Passing 0 for both measure specs means UNSPECIFIED, so the measured size is the
        // content's natural wrap size.
        contentView.measure(0, 0);
        contentHeight = contentView.getMeasuredHeight();
        contentWidth = contentView.getMeasuredWidth();
        this.anchorView = anchorView;
        context = act;

        initView(currentDuration);
    }

    private void initView(int currentDuration) {
        triangleView = (TriangleView) contentView.findViewById(R.id.triangle_view);
        firstOption = (TextView) contentView.findViewById(R.id.tv_1);
        secondOption = (TextView) contentView.findViewById(R.id.tv_2);
        thirdOption = (TextView) contentView.findViewById(R.id.tv_3);

        triangleView.setColor(context.getResources().getColor(R.color.c_222629_70));
        triangleView.setGravity(Gravity.BOTTOM);

        tabViews = new TextView[]{firstOption, secondOption, thirdOption};
        firstOption.setText(formatDuration(durations[0]));
        secondOption.setText(formatDuration(durations[1]));
        thirdOption.setText(formatDuration(durations[2]));

        // Matches currentDuration against each entry; if none match, every option stays white.
        for (int i = 0; i < durations.length; i++) {
            if (currentDuration == durations[i]) {
                tabViews[i].setTextColor(context.getResources().getColor(R.color.normal_red));
            } else {
                tabViews[i].setTextColor(context.getResources().getColor(R.color.white));
            }
        }

        // Each option runs the same steps with its own index: highlight, notify the listener if
        // one is set, then dismiss.
        firstOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightSelected(0);
                if (listener != null) {
                    listener.onClick(durations[0]);
                }
                dismiss();
            }
        });

        secondOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightSelected(1);
                if (listener != null) {
                    listener.onClick(durations[1]);
                }
                dismiss();
            }
        });

        thirdOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightSelected(2);
                if (listener != null) {
                    listener.onClick(durations[2]);
                }
                dismiss();
            }
        });

    }

    /**
     * Values under 60 show as seconds and the rest as whole minutes by integer division: 20 gives
     * "20秒", 300 gives "5分钟", and 90 gives "1分钟".
     */
    public static String formatDuration(int duration) {
        return duration < 60 ? duration + "秒" : duration / 60 + "分钟";
    }

    /**
     * Uses the same red and white scheme as initView, but chooses by index instead of by value.
     */
    private void highlightSelected(int index) {
        for (int i = 0; i < durations.length; i++) {
            if (index == i) {
                tabViews[i].setTextColor(context.getResources().getColor(R.color.normal_red));
            } else {
                tabViews[i].setTextColor(context.getResources().getColor(R.color.white));
            }
        }
    }

    public void setOnDurationSelectListener(OnDurationSelectListener listener) {
        this.listener = listener;
    }

    public interface OnDurationSelectListener {
        void onClick(int duration);
    }

    /**
     * Centres the popup over the anchor and puts its bottom edge on the anchor's top. Example: an
     * anchor at x 100 with width 80 and a popup 120 wide gives x = 100 + 40 - 60 = 80. This anchor
     * parameter is separate from the anchorView field that dismiss enables.
     */
    public void showAbove(View anchor){
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        this.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() / 2 -
                contentWidth / 2, location[1] - contentHeight);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismissal, whether it comes from an option click or from PopupWindow's own
        // outside-touch handling.
        if (anchorView != null) {
            anchorView.setEnabled(true);
        }
    }
}
