/*
 * Base for the app's screens. onCreate forces portrait, installs a shared frame layout and records
 * the activity in ActivityStack, and onDestroy removes it again. onResume and onPause report page
 * start and end to MobclickAgent under the concrete class's simple name. Subclasses call
 * setContentView(int) after super.onCreate, so their layout is inflated into the frame's
 * ll_content container and the status bar is coloured.
 */
package com.bridelia.net.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.bridelia.net.R;
import com.bridelia.net.app.ActivityStack;
import com.bridelia.net.utils.StatusBarUtils2;
import com.bridelia.net.utils.ActivityUtils;
import com.support.lifecycle.components.base.LifecycleActivity;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends LifecycleActivity {

    public Context mContext;

    private LinearLayout contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate. Because the override below honours only the first call, a
        // portrait request made here turns any later orientation request from a subclass into a
        // no-op.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // Calls the superclass directly so the frame itself does not go through the overridden
        // setContentView, which needs contentLayout to be set.
        super.setContentView(R.layout.activity_base);
        contentLayout=(LinearLayout)findViewById(R.id.ll_content);
        ActivityUtils.init(this);
        ActivityStack.getInstance().addActivity(BaseActivity.this);
        mContext=this;
    }

    @Override
    public void setContentView(int layoutResID) {
        getLayoutInflater().inflate(layoutResID, contentLayout);
        setStatusBar();
    }

    /**
     * 设置状态栏颜色
     * */
    protected  void setStatusBar(){
        StatusBarUtils2.setColor(this,getResources().getColor(R.color.FF111823) ,0);
        StatusBarUtils2.setStatusBarMode(this);
    }

    /**
     * 锁定屏幕方向
     */
    private boolean orientationLocked = false;

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (!orientationLocked) {
            super.setRequestedOrientation(requestedOrientation);
            orientationLocked = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().removeActivity(BaseActivity.this);
        super.onDestroy();
    }
}
