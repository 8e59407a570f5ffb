/*
 * Connects the view fields and click handler of IRecordVideoUIAty to the views of its inflated
 * layout. The constructor looks up each required view by resource id under a root view, casts it
 * to the field's type and stores it on the activity. Views that take clicks also get a debouncing
 * listener that forwards to target.onViewClicked(v), so one activity method handles every click
 * and must tell the views apart itself. The binding keeps its own reference to each clickable
 * view, so unbind can still remove listeners after it has nulled the activity's fields.
 * Construction must come after the layout is set, and unbind may run only once per instance.
 */
package com.bridelia.net.activity.merrifunction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.SteppingProgressBar;
import com.xw.repo.BubbleSeekBar;

public class IRecordVideoUIAty_ViewBinding implements Unbinder {
    /**
     * Activity being filled in. It is non-null from construction until unbind, and null
     * afterwards; unbind uses that null to detect a second call.
     */
    private IRecordVideoUIAty target;

    /**
     * These 21 fields mirror exactly the views that get a click listener below. They are private
     * to the binding so the listeners can be detached even after the activity's own fields have
     * been set to null.
     */
    private View ivCloseView;
    private View ivCameraSettingView;
    private View ivCameraSwitchView;
    private View tvDurationTypeView;
    private View tvTabVerySlowView;
    private View tvTabSlowView;
    private View tvTabStandardSpeedView;
    private View tvTabFastView;
    private View tvTabVeryFastView;
    private View ivRecordBeautifyView;
    private View ivRecordMagicView;
    private View ivRecordDeleView;
    private View ivRecordCompleteView;
    private View tvTouchBeautifyView;
    private View tvTouchMagicView;
    private View tvTabFilterView;
    private View tvTabBlurLevelView;
    private View tvTabColorView;
    private View tvTabCheekthinLevelView;
    private View tvTabEnlargeEyeView;
    private View ivMusicView;

    /**
     * Uses the window's decor view as the search root, so ids anywhere in the activity's window
     * can be found. It must run after the activity has set its content view, or every required
     * lookup fails.
     */
    @UiThread
    public IRecordVideoUIAty_ViewBinding(IRecordVideoUIAty target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it. Those listeners hold the
     * activity until unbind clears them.
     */
    @UiThread
    public IRecordVideoUIAty_ViewBinding(final IRecordVideoUIAty target, View source) {
        this.target = target;

        // Scratch reference, reused for each clickable view. It lets the same object be cast for
        // the activity and also kept for listener removal.
        View view;
        // findRequiredViewAsType finds and casts in one step. It is used for views that only need
        // a field and no click handler.
        target.stepBar = Utils.findRequiredViewAsType(source, R.id.step_bar, "field 'stepBar'", SteppingProgressBar.class);
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
        // For clickable views the plain View is fetched first. The quoted description names both
        // the field and the handler, and ButterKnife puts it in the exception message if the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        // castView throws when the found view is not an ImageView (or subclass), so the layout and
        // field type must agree.
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its
        // instances. After a click it ignores further clicks on any of these views until a posted
        // runnable turns the flag back on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards here with itself as argument. The activity's
                // onViewClicked must branch on v (for example by id) to know which control was
                // pressed.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_camera_setting, "field 'ivCameraSetting' and method 'onViewClicked'");
        target.ivCameraSetting = Utils.castView(view, R.id.iv_camera_setting, "field 'ivCameraSetting'", ImageView.class);
        ivCameraSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_camera_switch, "field 'ivCameraSwitch' and method 'onViewClicked'");
        target.ivCameraSwitch = Utils.castView(view, R.id.iv_camera_switch, "field 'ivCameraSwitch'", ImageView.class);
        ivCameraSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only text: bound as a field with no listener.
        target.tvRecordedTime = Utils.findRequiredViewAsType(source, R.id.tv_recorded_time, "field 'tvRecordedTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_duration_type, "field 'tvDurationType' and method 'onViewClicked'");
        target.tvDurationType = Utils.castView(view, R.id.tv_duration_type, "field 'tvDurationType'", TextView.class);
        tvDurationTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Container of the speed tabs below; bound without a click handler.
        target.laySpeed = Utils.findRequiredViewAsType(source, R.id.lay_speed, "field 'laySpeed'", LinearLayout.class);
        // The five speed tabs (very slow to very fast) all use the shared handler. Picking a speed
        // depends on onViewClicked reading which tab was passed.
        view = Utils.findRequiredView(source, R.id.tv_tab_very_slow, "field 'tvTabVerySlow' and method 'onViewClicked'");
        target.tvTabVerySlow = Utils.castView(view, R.id.tv_tab_very_slow, "field 'tvTabVerySlow'", TextView.class);
        tvTabVerySlowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_slow, "field 'tvTabSlow' and method 'onViewClicked'");
        target.tvTabSlow = Utils.castView(view, R.id.tv_tab_slow, "field 'tvTabSlow'", TextView.class);
        tvTabSlowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_standard_speed, "field 'tvTabStandardSpeed' and method 'onViewClicked'");
        target.tvTabStandardSpeed = Utils.castView(view, R.id.tv_tab_standard_speed, "field 'tvTabStandardSpeed'", TextView.class);
        tvTabStandardSpeedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_fast, "field 'tvTabFast' and method 'onViewClicked'");
        target.tvTabFast = Utils.castView(view, R.id.tv_tab_fast, "field 'tvTabFast'", TextView.class);
        tvTabFastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_very_fast, "field 'tvTabVeryFast' and method 'onViewClicked'");
        target.tvTabVeryFast = Utils.castView(view, R.id.tv_tab_very_fast, "field 'tvTabVeryFast'", TextView.class);
        tvTabVeryFastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_record_beautify, "field 'ivRecordBeautify' and method 'onViewClicked'");
        // The id is cast to TextView here, so the layout element behind iv_record_beautify must be
        // a TextView or subclass, or castView throws at bind time.
        target.ivRecordBeautify = Utils.castView(view, R.id.iv_record_beautify, "field 'ivRecordBeautify'", TextView.class);
        ivRecordBeautifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_record_magic, "field 'ivRecordMagic' and method 'onViewClicked'");
        target.ivRecordMagic = Utils.castView(view, R.id.iv_record_magic, "field 'ivRecordMagic'", ImageView.class);
        ivRecordMagicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bottom container; bound without a click handler.
        target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_record_dele, "field 'ivRecordDele' and method 'onViewClicked'");
        // As with ivRecordBeautify, this field is typed TextView, so the layout element must match
        // that type.
        target.ivRecordDele = Utils.castView(view, R.id.iv_record_dele, "field 'ivRecordDele'", TextView.class);
        ivRecordDeleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_record_complete, "field 'ivRecordComplete' and method 'onViewClicked'");
        target.ivRecordComplete = Utils.castView(view, R.id.iv_record_complete, "field 'ivRecordComplete'", ImageView.class);
        ivRecordCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two touch tabs and the five effect tabs that follow are bound the same way, all
        // forwarding to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_touch_beautify, "field 'tvTouchBeautify' and method 'onViewClicked'");
        target.tvTouchBeautify = Utils.castView(view, R.id.tv_touch_beautify, "field 'tvTouchBeautify'", TextView.class);
        tvTouchBeautifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_touch_magic, "field 'tvTouchMagic' and method 'onViewClicked'");
        target.tvTouchMagic = Utils.castView(view, R.id.tv_touch_magic, "field 'tvTouchMagic'", TextView.class);
        tvTouchMagicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_filter, "field 'tvTabFilter' and method 'onViewClicked'");
        target.tvTabFilter = Utils.castView(view, R.id.tv_tab_filter, "field 'tvTabFilter'", TextView.class);
        tvTabFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_blur_level, "field 'tvTabBlurLevel' and method 'onViewClicked'");
        target.tvTabBlurLevel = Utils.castView(view, R.id.tv_tab_blur_level, "field 'tvTabBlurLevel'", TextView.class);
        tvTabBlurLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_color, "field 'tvTabColor' and method 'onViewClicked'");
        target.tvTabColor = Utils.castView(view, R.id.tv_tab_color, "field 'tvTabColor'", TextView.class);
        tvTabColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_cheekthin_level, "field 'tvTabCheekthinLevel' and method 'onViewClicked'");
        target.tvTabCheekthinLevel = Utils.castView(view, R.id.tv_tab_cheekthin_level, "field 'tvTabCheekthinLevel'", TextView.class);
        tvTabCheekthinLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_enlarge_eye, "field 'tvTabEnlargeEye' and method 'onViewClicked'");
        target.tvTabEnlargeEye = Utils.castView(view, R.id.tv_tab_enlarge_eye, "field 'tvTabEnlargeEye'", TextView.class);
        tvTabEnlargeEyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredView without a type check, so any View subclass is accepted for this
        // indicator.
        target.vIndicatorBeautify = Utils.findRequiredView(source, R.id.v_indicator_beautify, "field 'vIndicatorBeautify'");
        // Filter list and the level layouts after it are only bound here. No listener or adapter
        // is set on them in this class.
        target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
        target.layBlurLevel = Utils.findRequiredViewAsType(source, R.id.lay_blur_level, "field 'layBlurLevel'", LinearLayout.class);
        target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
        // btnHot is bound as a field only; unlike the tabs it gets no click listener from this
        // binding.
        target.btnHot = Utils.findRequiredViewAsType(source, R.id.btn_hot, "field 'btnHot'", Button.class);
        view = Utils.findRequiredView(source, R.id.iv_music, "field 'ivMusic' and method 'onViewClicked'");
        target.ivMusic = Utils.castView(view, R.id.iv_music, "field 'ivMusic'", ImageView.class);
        ivMusicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layColorLevel = Utils.findRequiredViewAsType(source, R.id.lay_color_level, "field 'layColorLevel'", LinearLayout.class);
        // BubbleSeekBar comes from the com.xw.repo library. The three level seek bars are bound by
        // type only, so their value listeners are not set up here.
        target.sbColorLevel = Utils.findRequiredViewAsType(source, R.id.sb_color_level, "field 'sbColorLevel'", BubbleSeekBar.class);
        target.layCheekthinLevel = Utils.findRequiredViewAsType(source, R.id.lay_cheekthin_level, "field 'layCheekthinLevel'", LinearLayout.class);
        target.sbCheekthinLevel = Utils.findRequiredViewAsType(source, R.id.sb_cheekthin_level, "field 'sbCheekthinLevel'", BubbleSeekBar.class);
        target.layEnlargeEyeLevel = Utils.findRequiredViewAsType(source, R.id.lay_enlarge_eye_level, "field 'layEnlargeEyeLevel'", LinearLayout.class);
        target.sbEnlargeEyeLevel = Utils.findRequiredViewAsType(source, R.id.sb_enlarge_eye_level, "field 'sbEnlargeEyeLevel'", BubbleSeekBar.class);
        target.layBeautifyControl = Utils.findRequiredViewAsType(source, R.id.lay_beautify_control, "field 'layBeautifyControl'", LinearLayout.class);
        target.layMagicControl = Utils.findRequiredViewAsType(source, R.id.lay_magic_control, "field 'layMagicControl'", LinearLayout.class);
        // Last required lookup. If any earlier lookup threw, the constructor stops there and the
        // fields after it stay unset.
        target.ivTpTake = Utils.findRequiredViewAsType(source, R.id.iv_tp_take, "field 'ivTpTake'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The field is read into a local and then cleared before any other work. A second call
        // then sees null and fails fast instead of running on a detached activity.
        IRecordVideoUIAty target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to the views. Code in the
        // activity that touches these fields after unbind will see null.
        target.stepBar = null;
        target.tvCountDown = null;
        target.ivClose = null;
        target.ivCameraSetting = null;
        target.ivCameraSwitch = null;
        target.tvRecordedTime = null;
        target.tvDurationType = null;
        target.laySpeed = null;
        target.tvTabVerySlow = null;
        target.tvTabSlow = null;
        target.tvTabStandardSpeed = null;
        target.tvTabFast = null;
        target.tvTabVeryFast = null;
        target.ivRecordBeautify = null;
        target.ivRecordMagic = null;
        target.layBottom = null;
        target.ivRecordDele = null;
        target.ivRecordComplete = null;
        target.tvTouchBeautify = null;
        target.tvTouchMagic = null;
        target.tvTabFilter = null;
        target.tvTabBlurLevel = null;
        target.tvTabColor = null;
        target.tvTabCheekthinLevel = null;
        target.tvTabEnlargeEye = null;
        target.vIndicatorBeautify = null;
        target.rvFilter = null;
        target.layBlurLevel = null;
        target.layTop = null;
        target.btnHot = null;
        target.ivMusic = null;
        target.layColorLevel = null;
        target.sbColorLevel = null;
        target.layCheekthinLevel = null;
        target.sbCheekthinLevel = null;
        target.layEnlargeEyeLevel = null;
        target.sbEnlargeEyeLevel = null;
        target.layBeautifyControl = null;
        target.layMagicControl = null;
        target.ivTpTake = null;

        // Listeners are removed through the binding's own references, since the activity fields
        // are already null. Removing them releases the anonymous listeners that capture the
        // activity, so the views no longer keep it reachable.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        ivCameraSettingView.setOnClickListener(null);
        ivCameraSettingView = null;
        ivCameraSwitchView.setOnClickListener(null);
        ivCameraSwitchView = null;
        tvDurationTypeView.setOnClickListener(null);
        tvDurationTypeView = null;
        tvTabVerySlowView.setOnClickListener(null);
        tvTabVerySlowView = null;
        tvTabSlowView.setOnClickListener(null);
        tvTabSlowView = null;
        tvTabStandardSpeedView.setOnClickListener(null);
        tvTabStandardSpeedView = null;
        tvTabFastView.setOnClickListener(null);
        tvTabFastView = null;
        tvTabVeryFastView.setOnClickListener(null);
        tvTabVeryFastView = null;
        // Same pattern for each remaining clickable view: clear the listener first, then drop the
        // reference. The order matters because the reference is needed to reach the view.
        ivRecordBeautifyView.setOnClickListener(null);
        ivRecordBeautifyView = null;
        ivRecordMagicView.setOnClickListener(null);
        ivRecordMagicView = null;
        ivRecordDeleView.setOnClickListener(null);
        ivRecordDeleView = null;
        ivRecordCompleteView.setOnClickListener(null);
        ivRecordCompleteView = null;
        tvTouchBeautifyView.setOnClickListener(null);
        tvTouchBeautifyView = null;
        tvTouchMagicView.setOnClickListener(null);
        tvTouchMagicView = null;
        tvTabFilterView.setOnClickListener(null);
        tvTabFilterView = null;
        tvTabBlurLevelView.setOnClickListener(null);
        tvTabBlurLevelView = null;
        tvTabColorView.setOnClickListener(null);
        tvTabColorView = null;
        tvTabCheekthinLevelView.setOnClickListener(null);
        tvTabCheekthinLevelView = null;
        tvTabEnlargeEyeView.setOnClickListener(null);
        tvTabEnlargeEyeView = null;
        // Last of the 21 clickable views. After this line the binding holds no view or activity
        // references.
        ivMusicView.setOnClickListener(null);
        ivMusicView = null;
    }
}
