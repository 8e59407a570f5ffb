/*
 * The launcher shows the welcome picture full screen and, after WELCOME_DELAY, opens the guide on
 * the first start or the main screen on later starts. The first start is recognised by the stored
 * package name being null, and storing the name before opening the guide marks every later start.
 */
package com.bridelia.net.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.MainActivity;
import com.bridelia.net.R;
import com.bridelia.net.activity.GuideActivity;
import com.bridelia.net.prefs.AppPreferences;

/**
 * The launcher: shows the welcome picture, then opens the guide on the first start (when no
 * package name has been stored yet) and the main screen on every later one.
 */
public class WelcomeActivity extends Activity {

    /**
     * The delay is in milliseconds, as postDelayed takes it, so 1500 means 1.5 seconds.
     */
    static final long WELCOME_DELAY = 1500;

    @BindView(R.id.iv_welcome)
    ImageView ivWelcome;

    private final Handler handler = new Handler();

    private final Runnable goOn = new Runnable() {
        @Override
        public void run() {
            if (AppPreferences.getMerriAppPackageName(WelcomeActivity.this) == null) {
                AppPreferences.setMerriAppPackageName(WelcomeActivity.this, getPackageName());
                startActivity(new Intent(WelcomeActivity.this, GuideActivity.class));
            } else {
                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
            }
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, so both window settings come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        handler.postDelayed(goOn, WELCOME_DELAY);
    }

    @Override
    protected void onDestroy() {
        // Removing goOn stops it from opening a screen after this one is destroyed, for example
        // when the user backs out within the 1.5 seconds.
        handler.removeCallbacks(goOn);
        super.onDestroy();
    }
}
