// Stand-in for FlycoDialog's NormalDialog (com.flyco.dialog.widget.NormalDialog): an alert with
// a title, a content text and one to three buttons, each calling its OnBtnClickL (or dismissing).
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalDialog extends BaseDialog<NormalDialog> {
    private String title = "温馨提示";
    private boolean titleShow = true;
    private int titleTextColor = Color.parseColor("#61AEDC");
    private int style;
    private String content = "";
    private int contentGravity = Gravity.CENTER_VERTICAL;
    private int contentTextColor = Color.parseColor("#383838");
    private int bgColor = Color.WHITE;
    private float cornerRadius = 3;
    private int dividerColor = Color.parseColor("#DCDCDC");
    private int btnPressColor = Color.parseColor("#E3E3E3");
    private int btnNum = 2;
    private String[] btnTexts = {"取消", "确定", "继续"};
    private int[] btnTextColors = {Color.parseColor("#8a000000"), Color.parseColor("#8a000000"),
            Color.parseColor("#8a000000")};
    private float[] btnTextSizes = {15f, 15f, 15f};
    private OnBtnClickL[] listeners = new OnBtnClickL[3];
    private TextView titleView;
    private TextView contentView;
    private final TextView[] buttons = new TextView[3];

    public NormalDialog(Context context) {
        super(context);
        mWidthScale = 0.88f;
    }

    public NormalDialog title(String title) {
        this.title = title;
        return this;
    }

    public NormalDialog isTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
        return this;
    }

    /** 0 a left title over a line, 1 a centred title */
    public NormalDialog style(int style) {
        this.style = style;
        return this;
    }

    public NormalDialog titleTextColor(int color) {
        this.titleTextColor = color;
        return this;
    }

    /** In dp. */
    public NormalDialog cornerRadius(float radius) {
        this.cornerRadius = radius;
        return this;
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    public NormalDialog contentGravity(int gravity) {
        this.contentGravity = gravity;
        return this;
    }

    public NormalDialog contentTextColor(int color) {
        this.contentTextColor = color;
        return this;
    }

    public NormalDialog dividerColor(int color) {
        this.dividerColor = color;
        return this;
    }

    public NormalDialog btnNum(int num) {
        // Counts outside 1 to 3 are clamped here (5 gives 3, 0 gives 1), while the library's
        // btnNum throws IllegalStateException instead.
        this.btnNum = Math.max(1, Math.min(3, num));
        return this;
    }

    public NormalDialog btnPressColor(int color) {
        this.btnPressColor = color;
        return this;
    }

    public NormalDialog bgColor(int color) {
        this.bgColor = color;
        return this;
    }

    /** One text a button, in order. */
    public NormalDialog btnText(String... texts) {
        // Texts past the third are silently dropped here, while the library throws
        // IllegalStateException when given more than three.
        System.arraycopy(texts, 0, btnTexts, 0, Math.min(3, texts.length));
        return this;
    }

    public NormalDialog btnTextColor(int... colors) {
        System.arraycopy(colors, 0, btnTextColors, 0, Math.min(3, colors.length));
        return this;
    }

    /** In sp. */
    public NormalDialog btnTextSize(float... sizes) {
        System.arraycopy(sizes, 0, btnTextSizes, 0, Math.min(3, sizes.length));
        return this;
    }

    /** One listener a button, in order. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        System.arraycopy(listeners, 0, this.listeners, 0, Math.min(3, listeners.length));
    }

    private int dp(float value) {
        return Math.round(value * mContext.getResources().getDisplayMetrics().density);
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(mContext);
        titleView.setTextSize(style == 1 ? 18 : 22);
        titleView.setPadding(dp(20), dp(15), dp(20), dp(5));
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView = new TextView(mContext);
        contentView.setTextSize(14);
        contentView.setPadding(dp(20), dp(10), dp(20), dp(20));
        contentView.setMinHeight(dp(68));
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View line = new View(mContext);
        line.setTag("divider");
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                View v = new View(mContext);
                v.setTag("divider");
                row.addView(v, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            final int index = i;
            TextView button = new TextView(mContext);
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(view -> {
                if (listeners[index] != null) {
                    listeners[index].onBtnClick();
                } else {
                    dismiss();
                }
            });
            buttons[i] = button;
            row.addView(button, new LinearLayout.LayoutParams(0, dp(45), 1));
        }
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void setUiBeforShow() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(bgColor);
        bg.setCornerRadius(dp(cornerRadius));
        mContentView.setBackground(bg);
        titleView.setVisibility(titleShow ? View.VISIBLE : View.GONE);
        titleView.setText(title);
        titleView.setTextColor(titleTextColor);
        titleView.setGravity(style == 1 ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
        contentView.setText(content);
        contentView.setTextColor(contentTextColor);
        contentView.setGravity(contentGravity);
        ViewGroup root = (ViewGroup) mContentView;
        ViewGroup row = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        for (View v : new View[]{root.getChildAt(2), row.getChildAt(1), row.getChildAt(3)}) {
            v.setBackgroundColor(dividerColor);
        }
        // Buttons shown: one is the middle, two are left and right, three are all.
        int[] shown = btnNum == 1 ? new int[]{1} : btnNum == 2 ? new int[]{0, 2} : new int[]{0, 1, 2};
        for (int i = 0; i < 3; i++) {
            buttons[i].setVisibility(View.GONE);
        }
        row.getChildAt(1).setVisibility(btnNum == 3 ? View.VISIBLE : View.GONE);
        row.getChildAt(3).setVisibility(btnNum >= 2 ? View.VISIBLE : View.GONE);
        for (int n = 0; n < shown.length; n++) {
            TextView button = buttons[shown[n]];
            button.setVisibility(View.VISIBLE);
            button.setText(btnTexts[n]);
            button.setTextColor(btnTextColors[n]);
            button.setTextSize(btnTextSizes[n]);
            StateListDrawable press = new StateListDrawable();
            press.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(btnPressColor));
            press.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
            button.setBackground(press);
            final int listener = n;
            button.setOnClickListener(view -> {
                if (listeners[listener] != null) {
                    listeners[listener].onBtnClick();
                } else {
                    dismiss();
                }
            });
        }
    }
}
