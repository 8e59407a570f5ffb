/*
 * Wires the group chat screen's layout into GroupChattingAty. The constructor looks up each
 * required id under a root view, casts the view to its field's type and stores it on the activity.
 * For four controls (back arrow, right-hand image, voice/text switch and send button) it also
 * keeps the view and installs a debouncing click listener that forwards to the activity's
 * onViewClicked. unbind reverses this: it nulls every field on the activity and detaches the four
 * listeners. The constructor needs the content view already in place, because a missing id makes
 * the lookup throw, and unbind may run only once.
 */
package com.bridelia.net.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.bridelia.net.R;
import com.bridelia.net.activity.meiyu.fragments.view.MyViewPager;
import com.bridelia.net.activity.message.weidget.CirclePageIndicator;
import com.bridelia.net.utils.sound.AudioRecorderButton;
import com.bridelia.net.view.AutoScrollUpView.MainScrollUpAdvertisementView;

public class GroupChattingAty_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private GroupChattingAty target;

  /**
   * Kept only so unbind can remove the click listener from the back arrow; the other three View
   * fields below serve the same purpose for their controls.
   */
  private View ivBackView;

  private View tvRightImgView;

  private View voiceTextSwitchView;

  private View btnSendView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the
   * activity's whole view tree.
   */
  @UiThread
  public GroupChattingAty_ViewBinding(GroupChattingAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupChattingAty_ViewBinding(final GroupChattingAty target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as a plain View first, so the same reference can be cast into
    // the activity field and also kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener shares one enabled flag across all debounced listeners and
    // re-enables it on the next main-thread message, so a burst of taps delivered together reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four listeners call the same handler, which tells the controls apart by the clicked
        // view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_img, "field 'tvRightImg' and method 'onViewClicked'");
    target.tvRightImg = Utils.castView(view, R.id.tv_right_img, "field 'tvRightImg'", ImageView.class);
    tvRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.autoScrollVoew = Utils.findRequiredViewAsType(source, R.id.auto_scroll_view, "field 'autoScrollVoew'", MainScrollUpAdvertisementView.class);
    target.llScroll = Utils.findRequiredViewAsType(source, R.id.ll_scroll, "field 'llScroll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.voice_text_switch_iv, "field 'voiceTextSwitchIv' and method 'onViewClicked'");
    target.voiceTextSwitchIv = Utils.castView(view, R.id.voice_text_switch_iv, "field 'voiceTextSwitchIv'", ImageView.class);
    voiceTextSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.sendEdt = Utils.findRequiredViewAsType(source, R.id.send_edt, "field 'sendEdt'", EditText.class);
    target.sendVoiceBtn = Utils.findRequiredViewAsType(source, R.id.send_voice_btn, "field 'sendVoiceBtn'", AudioRecorderButton.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.sendMsgLayout = Utils.findRequiredViewAsType(source, R.id.sendMsgLayout, "field 'sendMsgLayout'", LinearLayout.class);
    target.faceViewpager = Utils.findRequiredViewAsType(source, R.id.face_viewpager, "field 'faceViewpager'", ViewPager.class);
    target.faceDotsContainer = Utils.findRequiredViewAsType(source, R.id.face_dots_container, "field 'faceDotsContainer'", LinearLayout.class);
    target.llFaceBook = Utils.findRequiredViewAsType(source, R.id.ll_face_book, "field 'llFaceBook'", LinearLayout.class);
    target.panelRoot = Utils.findRequiredViewAsType(source, R.id.panel_root, "field 'panelRoot'", KPSwitchPanelLinearLayout.class);
    target.llSubPanel = Utils.findRequiredViewAsType(source, R.id.ll_sub_panel, "field 'llSubPanel'", LinearLayout.class);
    target.vpGroupPanel = Utils.findRequiredViewAsType(source, R.id.vp_group_panel, "field 'vpGroupPanel'", MyViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChattingAty target = this.target;
    // A second call throws instead of silently succeeding, because the first call has already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even while this binding object is
    // still reachable.
    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRightImg = null;
    target.lvMessage = null;
    target.swipeRefreshLayout = null;
    target.autoScrollVoew = null;
    target.llScroll = null;
    target.voiceTextSwitchIv = null;
    target.sendEdt = null;
    target.sendVoiceBtn = null;
    target.ivFace = null;
    target.ivPlus = null;
    target.btnSend = null;
    target.sendMsgLayout = null;
    target.faceViewpager = null;
    target.faceDotsContainer = null;
    target.llFaceBook = null;
    target.panelRoot = null;
    target.llSubPanel = null;
    target.vpGroupPanel = null;
    target.indicator = null;

    // Each anonymous listener captures target, so leaving the listeners attached would keep the
    // activity reachable from its views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightImgView.setOnClickListener(null);
    tvRightImgView = null;
    voiceTextSwitchView.setOnClickListener(null);
    voiceTextSwitchView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
