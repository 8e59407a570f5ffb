/*
 * Wires the recording screen's widgets to abstract hooks. The shutter starts or stops a clip,
 * after a three-second countdown when timerOn is set. The speed tabs set recordSpeed, and the
 * beauty panel's filter strip, blur buttons and level bars report choices through the set* hooks.
 * The "next" button either stops the running clip with finishAfterStop set or goes straight to
 * onNextClick. isRecording, timerOn and the private countingDown flag decide what a shutter tap
 * does. Only one of the beauty and magic panels shows at a time, and the bottom bar hides while
 * either is open.
 */
package com.bridelia.net.activity.merrifunction;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.adapter.FilterAdapter2;
import com.bridelia.net.view.SteppingProgressBar;
import com.xw.repo.BubbleSeekBar;

import butterknife.ButterKnife;

/**
 * The recording screen's controls: the top bar, the speed tabs, the beauty panel (filter, blur,
 * colour, cheek and eye levels), the magic styles and the record, delete and next buttons (after
 * a countdown while the timer is on). The camera, the face beauty and the recording itself live
 * in the subclass, which these controls drive through the abstract methods.
 */
public abstract class IRecordVideoUIAty extends BaseActivity {
    /** The beauty parameters the subclass hands to the face SDK on every frame. */
    protected String beautyFilterName = "origin";
    /**
     * This class assigns none of the beauty fields; the panel reaches the subclass only through
     * the abstract setters below, so these are starting values until the subclass changes them.
     */
    protected float beautyBlurLevel = 6;
    protected float beautyColorLevel = 0.2f;
    protected float beautyCheekThinning = 1.0f;
    protected float beautyEyeEnlarging = 0.5f;
    /** Set once the first clip starts; the back button then asks before leaving. */
    protected boolean hasStartedRecording;
    /**
     * True from a shutter tap that starts a clip until the tap, or the "next" button, that stops
     * it; it decides what both of those buttons do.
     */
    protected boolean isRecording;
    /**
     * When true, a shutter tap that would start a clip waits for the countdown first; stopping a
     * clip never waits.
     */
    protected boolean timerOn;
    /** Set when "next" is pressed while a clip still records: processing starts once it stops. */
    protected boolean finishAfterStop;
    protected boolean flashOpen;
    /** Recording speed chosen on the speed tabs (1 is normal). */
    protected float recordSpeed = 1f;

    SteppingProgressBar stepBar;
    TextView tvCountDown;
    ImageView ivClose;
    ImageView ivCameraSetting;
    ImageView ivCameraSwitch;
    TextView tvRecordedTime;
    TextView tvDurationType;
    LinearLayout laySpeed;
    TextView tvTabVerySlow;
    TextView tvTabSlow;
    TextView tvTabStandardSpeed;
    TextView tvTabFast;
    TextView tvTabVeryFast;
    TextView ivRecordBeautify;
    ImageView ivRecordMagic;
    RelativeLayout layBottom;
    TextView ivRecordDele;
    ImageView ivRecordComplete;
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
    LinearLayout layTop;
    Button btnHot;
    ImageView ivMusic;
    LinearLayout layColorLevel;
    BubbleSeekBar sbColorLevel;
    LinearLayout layCheekthinLevel;
    BubbleSeekBar sbCheekthinLevel;
    LinearLayout layEnlargeEyeLevel;
    BubbleSeekBar sbEnlargeEyeLevel;
    LinearLayout layBeautifyControl;
    LinearLayout layMagicControl;
    ImageView ivTpTake;
    /**
     * Guards against a second countdown: shutter taps while one runs are ignored until its
     * runnable clears this flag and starts recording.
     */
    private boolean countingDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_video);
        ButterKnife.bind(this);
        // Three cases in order: a running clip stops at once, a timed start launches a single
        // countdown, and otherwise recording starts now. isRecording is cleared before
        // stopRecording runs.
        ivTpTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRecording) {
                    isRecording = false;
                    stopRecording();
                    ivTpTake.setSelected(false);
                } else if (timerOn) {
                    if (countingDown) {
                        return;
                    }
                    countingDown = true;
                    CameraControls.countDown(tvCountDown, new Runnable() {
                        @Override
                        public void run() {
                            countingDown = false;
                            record();
                        }
                    });
                } else {
                    record();
                }
            }
        });
        // The tapped position indexes CameraControls.FILTER_NAMES, e.g. position 0 gives "origin".
        CameraControls.showFilters(rvFilter, new FilterAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                setFilterName(CameraControls.FILTER_NAMES[position]);
            }
        });
        // Each child of the blur row reports its own index as the level, e.g. the third button
        // gives setBlurLevel(2); the number of levels is however many children the layout holds.
        for (int i = 0; i < layBlurLevel.getChildCount(); i++) {
            final int level = i;
            layBlurLevel.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setBlurLevel(level);
                }
            });
        }
        // The bars hand raw progress and the bar's max to the subclass, which does any scaling;
        // LevelListener forwards only user drags, not changes made in code.
        sbColorLevel.setOnProgressChangedListener(new CameraControls.LevelListener() {
            @Override
            void onLevel(int progress, int max) {
                setColorLevel(progress, max);
            }
        });
        sbCheekthinLevel.setOnProgressChangedListener(new CameraControls.LevelListener() {
            @Override
            void onLevel(int progress, int max) {
                setCheekThinning(progress, max);
            }
        });
        sbEnlargeEyeLevel.setOnProgressChangedListener(new CameraControls.LevelListener() {
            @Override
            void onLevel(int progress, int max) {
                setEyeEnlarging(progress, max);
            }
        });
        // Marks the standard tab so the highlighted tab matches the default recordSpeed of 1.
        selectSpeedTab(tvTabStandardSpeed);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                handleBack();
                break;
            case R.id.iv_camera_setting:
                setCameraSettingSelected(true);
                showCameraMenu(view);
                break;
            case R.id.iv_camera_switch:
                switchCamera();
                break;
            case R.id.tv_duration_type:
                laySpeed.setVisibility(laySpeed.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_tab_very_slow:
                // Each speed tab sets its factor and then moves the highlight, e.g. "very slow"
                // gives 0.5 and "very fast" gives 2.
                recordSpeed = 0.5f;
                selectSpeedTab(view);
                break;
            case R.id.tv_tab_slow:
                recordSpeed = 0.75f;
                selectSpeedTab(view);
                break;
            case R.id.tv_tab_standard_speed:
                recordSpeed = 1f;
                selectSpeedTab(view);
                break;
            case R.id.tv_tab_fast:
                recordSpeed = 1.5f;
                selectSpeedTab(view);
                break;
            case R.id.tv_tab_very_fast:
                recordSpeed = 2f;
                selectSpeedTab(view);
                break;
            case R.id.iv_record_beautify:
            case R.id.tv_touch_beautify:
                showPanel(layBeautifyControl);
                break;
            case R.id.iv_record_magic:
            case R.id.tv_touch_magic:
                // The magic styles fragment is added only on the first open; later taps just
                // toggle the panel.
                CameraControls.showMagic(this, layMagicControl);
                showPanel(layMagicControl);
                break;
            case R.id.iv_record_dele:
                deleteLastClip();
                break;
            case R.id.iv_record_complete:
                // While a clip records, "next" sets finishAfterStop before stopRecording runs, so
                // the flag is already set whatever the stop does; with no clip recording it goes
                // to onNextClick at once.
                if (isRecording) {
                    finishAfterStop = true;
                    isRecording = false;
                    ivTpTake.setSelected(false);
                    stopRecording();
                } else {
                    onNextClick();
                }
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
            case R.id.iv_music:
                chooseMusic();
                break;
            default:
                break;
        }
    }

    /**
     * Both flags are set before startRecording is called; nothing in this class clears
     * hasStartedRecording again.
     */
    private void record() {
        isRecording = true;
        hasStartedRecording = true;
        startRecording();
        ivTpTake.setSelected(true);
    }

    protected void setMusicIcon(int resId) {
        ivMusic.setImageResource(resId);
    }

    protected void setCameraSettingSelected(boolean selected) {
        ivCameraSetting.setSelected(selected);
    }

    /**
     * Selects exactly the given tab among the five speed tabs and deselects the rest; a view that
     * is not one of the five leaves all of them deselected.
     */
    private void selectSpeedTab(View tab) {
        for (View v : new View[]{tvTabVerySlow, tvTabSlow, tvTabStandardSpeed, tvTabFast, tvTabVeryFast}) {
            v.setSelected(v == tab);
        }
    }

    /**
     * Toggles panel. If it was hidden, it opens alone and the bottom bar hides; if it was showing,
     * both panels close and the bottom bar returns. E.g. with beauty open, tapping magic hides
     * beauty and shows magic.
     */
    private void showPanel(View panel) {
        boolean show = panel.getVisibility() != View.VISIBLE;
        layBeautifyControl.setVisibility(View.GONE);
        layMagicControl.setVisibility(View.GONE);
        panel.setVisibility(show ? View.VISIBLE : View.GONE);
        layBottom.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows only the given control of the beauty panel and hides the other four.
     */
    private void showLevel(View level) {
        for (View v : new View[]{rvFilter, layBlurLevel, layColorLevel, layCheekthinLevel, layEnlargeEyeLevel}) {
            v.setVisibility(v == level ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the close button, so the subclass decides
        // what leaving does.
        handleBack();
    }

    protected abstract void setEffectPath(String effectPath);

    protected abstract void setFilterName(String filterName);

    protected abstract void setBlurLevel(int blurLevel);

    protected abstract void setColorLevel(int progress, int max);

    protected abstract void setCheekThinning(int progress, int max);

    protected abstract void setEyeEnlarging(int progress, int max);

    protected abstract void switchCamera();

    /**
     * record() calls this after isRecording and hasStartedRecording are set; stopRecording is
     * called after isRecording is cleared.
     */
    protected abstract void startRecording();

    protected abstract void stopRecording();

    protected abstract void chooseMusic();

    protected abstract void handleBack();

    protected abstract void showCameraMenu(View view);

    protected abstract void onNextClick();

    protected abstract void setRatio(float ratio);

    protected abstract void deleteLastClip();
}
