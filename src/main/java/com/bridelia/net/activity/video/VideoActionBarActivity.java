/*
 * Base activity that puts each subclass screen under a shared title bar. onCreate inflates the bar
 * layout and caches its views. The overridden setContentView then inflates the subclass layout
 * into the fl_content frame instead of replacing the window content, and it restyles the status
 * bar. Setters that show a view on one side of the bar hide the other view on that side. All
 * setters must run after onCreate, because the cached views are null before it.
 */
package com.bridelia.net.activity.video;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.app.ActivityStack;
import com.bridelia.net.utils.StatusBarUtils2;
import com.bridelia.net.weidget.MarqueeText;

import f.a.a.f_2;

public class VideoActionBarActivity extends BaseActivity {
    /**
     * Frame that receives subclass layouts. It is unset until onCreate runs, and setContentView
     * depends on it.
     */
    private FrameLayout contentLayout;

    protected TextView centerText;
    protected MarqueeText centerMarqueeText;
    protected TextView leftText;
    protected ImageView leftIcon;
    protected ImageView rightIcon;
    protected Button rightButton;
    protected Button leftButton;
    public RelativeLayout actionBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.setContentView is called directly so the bar layout becomes the window content.
        // Calling this class's override here would inflate into the still-unset contentLayout
        // instead.
        super.setContentView(R.layout.activity_merri_actionbar);

        contentLayout = (FrameLayout) findViewById(R.id.fl_content);
        centerText = findViewById(R.id.tv_center);
        centerMarqueeText = findViewById(R.id.tv_center_marquee);
        leftText = findViewById(R.id.tv_left);
        leftIcon = findViewById(R.id.iv_left);
        rightIcon = findViewById(R.id.iv_right);
        rightButton = findViewById(R.id.bt_right);
        leftButton = findViewById(R.id.bt_left);
        actionBarLayout = findViewById(R.id.rl_actionbar);

        // Registers this activity with the ActivityStack singleton as soon as it is created.
        ActivityStack.getInstance().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Passing contentLayout as the root attaches the subclass layout inside the frame, which
        // keeps the bar above it. setContentView(View) is not overridden, so it does not go
        // through this path.
        getLayoutInflater().inflate(layoutResID, contentLayout);
        // The status bar is restyled each time a layout is inserted, after that layout is in
        // place.
        setStatusBar();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils2.setColor(this,getResources().getColor(R.color.add_challenge_black),0);
        StatusBarUtils2.applyStatusBarStyle(this);
    }

    public void setCenterHtmlTitle(String akTitle) {
        // The title is parsed as HTML, so tags and entities in akTitle are rendered rather than
        // shown as text.
        centerText.setText(Html.fromHtml(akTitle));
        centerText.setVisibility(View.VISIBLE);
    }

    public void setCenterTitle(CharSequence text, TextView.BufferType type) {
        centerText.setText(text, type);
        centerText.setVisibility(View.VISIBLE);
    }

    public void setCenterTitle(CharSequence text) {
        centerText.setText(text);
        centerText.setVisibility(View.VISIBLE);
    }

    /**
     * showTitle and setTitleText both forward to setCenterTitle. The marquee view is left as it
     * was.
     */
    public void showTitle(String title) {
        setCenterTitle(title);
    }

    public void setTitleText(String title) {
        setCenterTitle(title);
    }

    /**
     * Shows the back button. Declared with varargs so that subclasses which keep their own private
     * initTitleBar() still compile; callers without one reach this through initTitleBar().
     */
    protected void initTitleBar(Void... none) {
        // The none array is ignored. The call only shows the back icon.
        showBackButton();
    }

    public void setMarqueeTitle(String string) {
        centerMarqueeText.setText(string);
        centerMarqueeText.setVisibility(View.VISIBLE);
    }

    public void setRightButton(String buttonText, int colorId) {
        rightButton.setText(buttonText);
        // colorId goes straight to setTextColor, so here it must be a packed color value, not a
        // resource id.
        rightButton.setTextColor(colorId);
        rightButton.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.GONE);
    }


    /**
     * leftId must be a drawable resource id. The listener replaces any earlier one, and the left
     * button is hidden so that only the icon shows.
     */
    public void setLeftIcon(int leftId, View.OnClickListener listener) {
        leftIcon.setImageResource(leftId);
        leftIcon.setOnClickListener(listener);
        leftIcon.setVisibility(View.VISIBLE);
        leftButton.setVisibility(View.GONE);

    }

    public void setLeftButton(String buttonText, OnClickListener listener) {
        leftButton.setText(buttonText);
        leftButton.setOnClickListener(listener);
        leftButton.setVisibility(View.VISIBLE);
        leftIcon.setVisibility(View.GONE);
    }


    public void showBackButton() {
        // On a tap, f_2.a is called with this activity first, and then onBackPressed runs.
        setLeftIcon(R.mipmap.fanhui_button_tongyong2x, new OnClickListener() {
            @Override
            public void onClick(View v) {
                f_2.a(VideoActionBarActivity.this);
                onBackPressed();
            }
        });
    }
    /**
     * 设置左上角图标（退出activity处理）
     */
    public void setLeftBackIcon(int resId) {
        // Tap handling is the same as in showBackButton, but the caller chooses the icon.
        setLeftIcon(resId, new OnClickListener() {

            @Override
            public void onClick(View v) {
                f_2.a(VideoActionBarActivity.this);
                onBackPressed();
            }
        });
    }

    /**
     * 设置右上角图标
     */
    public void setRightIcon(int resId, OnClickListener listen) {
        // The icon is shown when a positive resource id or a listener is given. For example,
        // setRightIcon(0, null) takes the else branch, which clears the image and listener and
        // hides the view.
        if (resId > 0 || listen != null) {
            rightIcon.setImageResource(resId);
            rightIcon.setOnClickListener(listen);
            rightIcon.setVisibility(View.VISIBLE);
        } else {//传人的不存在，隐藏掉
            rightIcon.setImageBitmap(null);
            rightIcon.setOnClickListener(null);
            rightIcon.setVisibility(View.GONE);
        }
        // The right button is hidden on both paths, so this call never leaves both right-side
        // views visible.
        rightButton.setVisibility(View.GONE);
    }

    public void setRightButtonWithListener(String buttonText, int colorId, OnClickListener listener) {
        rightButton.setText(buttonText);
        // Resolved through mContext, so colorId here must be a color resource id.
        rightButton.setTextColor(mContext.getResources().getColor(colorId));
        rightButton.setOnClickListener(listener);
        rightButton.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.GONE);
    }

    /**
     * Behaves the same as setRightButton, so color is a color value, not a resource id.
     */
    public void setRightButtonText(String buttonText, int color) {
        setRightButton(buttonText, color);
    }

    public void setRightTextButton(String buttonText, int colorId, OnClickListener listener) {
        setRightButtonWithListener(buttonText, colorId, listener);
    }

    /**
     * Only swaps the listener. Text and visibility stay as an earlier call set them.
     */
    public void setRightButtonListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    /**
     * The text color and listener stay as they were.
     */
    public void setRightButtonText(String buttonText) {
        rightButton.setText(buttonText);
        rightButton.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.GONE);
    }

    public void hideRightButton() {
        rightButton.setVisibility(View.GONE);
    }

    /**
     * 隐藏ActionBar
     */
    public void hideActionBar() {
        // Hides the whole bar row while the content frame stays. Nothing in this class shows the
        // bar again.
        this.actionBarLayout.setVisibility(View.GONE);
    }

    /**
     * Empty hook that nothing in this class calls. Subclasses may override it.
     */
    public void onTitleBarReady() {

    }
}
