/*
 * Wires the picture camera's widgets. Unlike the recording screen, it writes the beauty choices
 * straight into the protected fields for the subclass. Camera switching, the menu, the shot and
 * completion go to abstract hooks. The shutter calls takePicture at once, or with timerOn after a
 * three-second countdown, and countingDown keeps a second tap from starting another. The beauty
 * and magic panels toggle one at a time and hide the bottom bar while open.
 */
package com.bridelia.net.activity.merrifunction;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.adapter.FilterAdapter2;
import com.xw.repo.BubbleSeekBar;

import butterknife.ButterKnife;

/**
 * The picture camera's controls: close, the camera menu and switch, the beauty panel with its
 * filter strip and levels, the magic styles, the shutter (after a countdown while the timer is on)
 * and the done button. The camera itself lives in the subclass.
 */
public abstract class ITakePictureUIAty extends BaseActivity {
    TextView tvCountDown;
    ImageView ivClose;
    ImageView ivCameraSetting;
    ImageView ivCameraSwitch;
    ImageView ivRecordBeautify;
    ImageView ivRecordMagic;
    ImageView ivTpTake;
    TextView tvTpComplete;
    LinearLayout layBottom;
    TextView tvTouchBeautify;
    TextView tvTouchMagic;
    TextView tvTabFilter;
    TextView tvTabBlurLevel;
    TextView tvTabColor;
    TextView tvTabCheekthinLevel;
    TextView tvTabEnlargeEye;
    View vIndicatorBeautify;
    RecyclerView rvFilter;
    LinearLayout layBlurLevel;
    LinearLayout layColorLevel;
    BubbleSeekBar sbColorLevel;
    LinearLayout layCheekthinLevel;
    BubbleSeekBar sbCheekthinLevel;
    LinearLayout layEnlargeEyeLevel;
    BubbleSeekBar sbEnlargeEyeLevel;
    LinearLayout layBeautifyControl;
    LinearLayout layMagicControl;
    Button btnHot;

    /** The beauty filter chosen on the filter strip, by the face SDK's name. */
    protected String beautyFilterName = "origin";
    /** The beauty levels chosen on the panel, kept as the video camera keeps them. */
    protected float beautyBlurLevel = 6;
    /**
     * Colour, cheek and eye are fractions of their bar, progress over the bar's max: e.g. 30 on a
     * bar of 100 gives 0.3. Blur holds a button index instead.
     */
    protected float beautyColorLevel = 0.2f;
    protected float beautyCheekThinning = 1.0f;
    protected float beautyEyeEnlarging = 0.5f;
    /** Set on the camera menu: a shot then waits for a countdown; the flash fires with it. */
    protected boolean timerOn;
    protected boolean flashOn;
    /**
     * True from the start of the countdown until its runnable fires; while it is set, shutter taps
     * are dropped.
     */
    private boolean countingDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_picture_ui);
        ButterKnife.bind(this);
        // Stores the filter by name at once; position indexes CameraControls.FILTER_NAMES, so
        // position 0 is "origin".
        CameraControls.showFilters(rvFilter, new FilterAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                beautyFilterName = CameraControls.FILTER_NAMES[position];
            }
        });
        // The blur level is the tapped child's index, e.g. the fourth button sets 3.
        for (int i = 0; i < layBlurLevel.getChildCount(); i++) {
            final int level = i;
            layBlurLevel.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    beautyBlurLevel = level;
                }
            });
        }
        // Only user drags reach onLevel, so moving a bar in code leaves these fields as they are.
        sbColorLevel.setOnProgressChangedListener(new CameraControls.LevelListener() {
            @Override
            void onLevel(int progress, int max) {
                beautyColorLevel = progress * 1.0f / max;
            }
        });
        sbCheekthinLevel.setOnProgressChangedListener(new CameraControls.LevelListener() {
            @Override
            void onLevel(int progress, int max) {
                beautyCheekThinning = progress * 1.0f / max;
            }
        });
        sbEnlargeEyeLevel.setOnProgressChangedListener(new CameraControls.LevelListener() {
            @Override
            void onLevel(int progress, int max) {
                beautyEyeEnlarging = progress * 1.0f / max;
            }
        });
    }

    /**
     * Dispatches taps by view id; ids not listed here are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Close finishes at once, with no hook to ask first, unlike the recording screen's
                // handleBack.
                finish();
                break;
            case R.id.iv_camera_setting:
                ivCameraSetting.setSelected(true);
                showCameraMenu(view);
                break;
            case R.id.iv_camera_switch:
                switchCamera();
                break;
            case R.id.iv_record_beautify:
            case R.id.tv_touch_beautify:
                showPanel(layBeautifyControl);
                break;
            case R.id.iv_record_magic:
            case R.id.tv_touch_magic:
                CameraControls.showMagic(this, layMagicControl);
                showPanel(layMagicControl);
                break;
            case R.id.iv_tp_take:
                // With the timer on, only the first tap starts a countdown; the photo is taken
                // when it reaches zero, 3 s later.
                if (timerOn) {
                    if (countingDown) {
                        break;
                    }
                    countingDown = true;
                    CameraControls.countDown(tvCountDown, new Runnable() {
                        @Override
                        public void run() {
                            countingDown = false;
                            takePicture();
                        }
                    });
                } else {
                    takePicture();
                }
                break;
            case R.id.tv_tp_complete:
            // Both the done label and the rv_image view end the session through onComplete.
            case R.id.rv_image:
                onComplete();
                break;
            case R.id.tv_tab_filter:
                showLevel(rvFilter);
                break;
            case R.id.tv_tab_blur_level:
                showLevel(layBlurLevel);
                break;
            case R.id.tv_tab_color:
                showLevel(layColorLevel);
                break;
            case R.id.tv_tab_cheekthin_level:
                showLevel(layCheekthinLevel);
                break;
            case R.id.tv_tab_enlarge_eye:
                showLevel(layEnlargeEyeLevel);
                break;
            default:
                break;
        }
    }

    /**
     * Same toggle as on the recording screen: opening one panel closes the other and hides the
     * bottom bar, and tapping the open panel's button closes it and brings the bar back.
     */
    private void showPanel(View panel) {
        boolean show = panel.getVisibility() != View.VISIBLE;
        layBeautifyControl.setVisibility(View.GONE);
        layMagicControl.setVisibility(View.GONE);
        panel.setVisibility(show ? View.VISIBLE : View.GONE);
        layBottom.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Leaves exactly one of the five beauty controls visible.
     */
    private void showLevel(View level) {
        for (View v : new View[]{rvFilter, layBlurLevel, layColorLevel, layCheekthinLevel, layEnlargeEyeLevel}) {
            v.setVisibility(v == level ? View.VISIBLE : View.GONE);
        }
    }

    /** Opens the camera menu (timer, flash) under view; ivCameraSetting stays selected until it closes. */
    protected abstract void showCameraMenu(View view);

    protected abstract void switchCamera();

    /**
     * Runs on the main thread, either straight from the tap or from the countdown's runnable
     * posted on the view.
     */
    protected abstract void takePicture();

    protected abstract void onComplete();
}
