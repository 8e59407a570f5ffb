/*
 * Binds views from an ITakePictureUIAty layout to the activity's fields and sends clicks on
 * fifteen of them to the activity's single onViewClicked(View) handler. The constructor looks up
 * each view by resource id under a root view and casts it to the field's type. For each clickable
 * view it also keeps a private raw reference so the listener can be removed later. unbind nulls
 * every field it set on the target, detaches every listener, and can succeed only once per
 * binding. Construction must run on the UI thread after the layout holding all these ids is in
 * place.
 */
package com.bridelia.net.activity.merrifunction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.xw.repo.BubbleSeekBar;

public class ITakePictureUIAty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its marker that the bindings
   * were already cleared.
   */
  private ITakePictureUIAty target;

  /**
   * These fifteen fields exist only so unbind can detach the click listeners. They are separate
   * from the target's fields because the target's fields are nulled first, and because rv_image
   * has no target field at all.
   */
  private View ivCloseView;
  private View ivCameraSettingView;
  private View ivCameraSwitchView;
  private View ivRecordBeautifyView;
  private View ivRecordMagicView;
  private View ivTpTakeView;
  private View tvTpCompleteView;
  private View tvTouchBeautifyView;
  private View tvTouchMagicView;
  private View tvTabFilterView;
  private View tvTabBlurLevelView;
  private View tvTabColorView;
  private View tvTabCheekthinLevelView;
  private View tvTabEnlargeEyeView;
  private View rvImageView;

  @UiThread
  public ITakePictureUIAty_ViewBinding(ITakePictureUIAty target) {
    // Searches from the window's decor view, so any view in the activity's whole window hierarchy
    // can be found without passing a root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ITakePictureUIAty_ViewBinding(final ITakePictureUIAty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
    // quoted text names the field in that error, so a layout mismatch fails here rather than later
    // as a null field.
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    // Reused for each clickable lookup: it holds the raw view long enough to cast it, store it and
    // attach its listener.
    View view;
    // Finding and casting in two steps keeps both the typed reference for the target and the plain
    // View needed for the private field and listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // ButterKnife's debouncing listeners share one enabled flag, so after any bound click, further
    // clicks on any of these views are ignored until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method with the clicked view, so the handler can only tell
        // controls apart by that view, for example by its id.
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
    view = Utils.findRequiredView(source, R.id.iv_record_beautify, "field 'ivRecordBeautify' and method 'onViewClicked'");
    target.ivRecordBeautify = Utils.castView(view, R.id.iv_record_beautify, "field 'ivRecordBeautify'", ImageView.class);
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
    view = Utils.findRequiredView(source, R.id.iv_tp_take, "field 'ivTpTake' and method 'onViewClicked'");
    target.ivTpTake = Utils.castView(view, R.id.iv_tp_take, "field 'ivTpTake'", ImageView.class);
    ivTpTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tp_complete, "field 'tvTpComplete' and method 'onViewClicked'");
    target.tvTpComplete = Utils.castView(view, R.id.tv_tp_complete, "field 'tvTpComplete'", TextView.class);
    tvTpCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layBottom is bound without a listener, so it needs no private field and unbind only nulls
    // the target's field.
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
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
    // Bound as a plain View with no cast, so the layout may use any view class under this id.
    target.vIndicatorBeautify = Utils.findRequiredView(source, R.id.v_indicator_beautify, "field 'vIndicatorBeautify'");
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
    target.layBlurLevel = Utils.findRequiredViewAsType(source, R.id.lay_blur_level, "field 'layBlurLevel'", LinearLayout.class);
    target.layColorLevel = Utils.findRequiredViewAsType(source, R.id.lay_color_level, "field 'layColorLevel'", LinearLayout.class);
    // The cast check applies to the seek-bar class from the com.xw.repo library, so a plain
    // SeekBar under this id would throw here.
    target.sbColorLevel = Utils.findRequiredViewAsType(source, R.id.sb_color_level, "field 'sbColorLevel'", BubbleSeekBar.class);
    target.layCheekthinLevel = Utils.findRequiredViewAsType(source, R.id.lay_cheekthin_level, "field 'layCheekthinLevel'", LinearLayout.class);
    target.sbCheekthinLevel = Utils.findRequiredViewAsType(source, R.id.sb_cheekthin_level, "field 'sbCheekthinLevel'", BubbleSeekBar.class);
    target.layEnlargeEyeLevel = Utils.findRequiredViewAsType(source, R.id.lay_enlarge_eye_level, "field 'layEnlargeEyeLevel'", LinearLayout.class);
    target.sbEnlargeEyeLevel = Utils.findRequiredViewAsType(source, R.id.sb_enlarge_eye_level, "field 'sbEnlargeEyeLevel'", BubbleSeekBar.class);
    target.layBeautifyControl = Utils.findRequiredViewAsType(source, R.id.lay_beautify_control, "field 'layBeautifyControl'", LinearLayout.class);
    target.layMagicControl = Utils.findRequiredViewAsType(source, R.id.lay_magic_control, "field 'layMagicControl'", LinearLayout.class);
    target.btnHot = Utils.findRequiredViewAsType(source, R.id.btn_hot, "field 'btnHot'", Button.class);
    // rv_image is wired only for clicks and has no target field, so its description names just the
    // method and only the raw view is stored.
    view = Utils.findRequiredView(source, R.id.rv_image, "method 'onViewClicked'");
    rvImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ITakePictureUIAty target = this.target;
    // A second call throws instead of running the listener removals again, which would fail on
    // private fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so a later call sees null and stops at the check above, even
    // if this method throws partway through.
    this.target = null;

    // From here on the activity's view fields are null, so activity code that runs after unbind
    // must not dereference them.
    target.tvCountDown = null;
    target.ivClose = null;
    target.ivCameraSetting = null;
    target.ivCameraSwitch = null;
    target.ivRecordBeautify = null;
    target.ivRecordMagic = null;
    target.ivTpTake = null;
    target.tvTpComplete = null;
    target.layBottom = null;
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
    target.layColorLevel = null;
    target.sbColorLevel = null;
    target.layCheekthinLevel = null;
    target.sbCheekthinLevel = null;
    target.layEnlargeEyeLevel = null;
    target.sbEnlargeEyeLevel = null;
    target.layBeautifyControl = null;
    target.layMagicControl = null;
    target.btnHot = null;

    // Each anonymous listener captures the final target, so removing it stops these views from
    // keeping the activity reachable through their listeners.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivCameraSettingView.setOnClickListener(null);
    ivCameraSettingView = null;
    ivCameraSwitchView.setOnClickListener(null);
    ivCameraSwitchView = null;
    ivRecordBeautifyView.setOnClickListener(null);
    ivRecordBeautifyView = null;
    ivRecordMagicView.setOnClickListener(null);
    ivRecordMagicView = null;
    ivTpTakeView.setOnClickListener(null);
    ivTpTakeView = null;
    tvTpCompleteView.setOnClickListener(null);
    tvTpCompleteView = null;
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
    // Only the listener is cleared for rv_image, since no target field was ever set for it; the
    // order of these removals does not matter.
    rvImageView.setOnClickListener(null);
    rvImageView = null;
  }
}
