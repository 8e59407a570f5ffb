/*
 * Wires the views of a layout into the fields of a WeChatIdentityVerificationAty and sends clicks
 * on seven of them to its onViewClicked. The constructor looks up each id under a root view, casts
 * it to the field's type and stores it. It also keeps a private handle to every clickable view.
 * unbind later nulls the activity's fields and removes those listeners, and it may run only once
 * per instance.
 */
package com.bridelia.net.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class WeChatIdentityVerificationAty_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private WeChatIdentityVerificationAty target;

  /**
   * Each of the seven View fields keeps one clickable view, so that unbind can clear its listener
   * after the matching field on the target has been nulled.
   */
  private View ivBackView;

  private View tvRightView;

  private View rlSexView;

  private View tvNationView;

  private View rlBirthdayView;

  private View tvCommitView;

  private View linSaoMiaoView;

  @UiThread
  public WeChatIdentityVerificationAty_ViewBinding(WeChatIdentityVerificationAty target) {
    // Uses the window's decor view as the lookup root. It must therefore run after the activity's
    // content view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatIdentityVerificationAty_ViewBinding(final WeChatIdentityVerificationAty target,
    View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the quoted text names the
    // field and method in that error. A layout without iv_back therefore fails here, not later
    // with a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the type, so a view that is not an ImageView makes it throw here rather than
    // somewhere else.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its reset runs, so a
    // quick double tap reaches onViewClicked once. All seven clickable views share that one
    // handler, which must tell them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are fetched and cast in a single call.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNameText = Utils.findRequiredViewAsType(source, R.id.tv_name_text, "field 'tvNameText'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSexText = Utils.findRequiredViewAsType(source, R.id.tv_sex_text, "field 'tvSexText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nation, "field 'tvNation' and method 'onViewClicked'");
    target.tvNation = Utils.castView(view, R.id.tv_nation, "field 'tvNation'", TextView.class);
    tvNationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNation = Utils.findRequiredViewAsType(source, R.id.rl_nation, "field 'rlNation'", RelativeLayout.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIdText = Utils.findRequiredViewAsType(source, R.id.tv_id_text, "field 'tvIdText'", TextView.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    target.rlIdNumber = Utils.findRequiredViewAsType(source, R.id.rl_id_number, "field 'rlIdNumber'", RelativeLayout.class);
    target.tvAddrress = Utils.findRequiredViewAsType(source, R.id.tv_addrress, "field 'tvAddrress'", TextView.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.rlDetailAddress = Utils.findRequiredViewAsType(source, R.id.rl_detail_address, "field 'rlDetailAddress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLinearlayout = Utils.findRequiredViewAsType(source, R.id.ll_linearlayout, "field 'llLinearlayout'", LinearLayout.class);
    // This is the last clickable view. Like the other six, it is also stored in its own field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.lin_sao_miao, "field 'linSaoMiao' and method 'onViewClicked'");
    target.linSaoMiao = Utils.castView(view, R.id.lin_sao_miao, "field 'linSaoMiao'", LinearLayout.class);
    linSaoMiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linMessage = Utils.findRequiredViewAsType(source, R.id.lin_message, "field 'linMessage'", LinearLayout.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvWechatToast = Utils.findRequiredViewAsType(source, R.id.tv_wechat_toast, "field 'tvWechatToast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatIdentityVerificationAty target = this.target;
    // A second call throws here instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so any later call reports the bindings as already cleared.
    this.target = null;

    // Nulling every bound field lets the views be reclaimed even while the activity object is
    // still referenced.
    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRight = null;
    target.tvNameText = null;
    target.etName = null;
    target.rlName = null;
    target.tvSex = null;
    target.rlSex = null;
    target.tvSexText = null;
    target.tvNation = null;
    target.rlNation = null;
    target.tvBirthday = null;
    target.rlBirthday = null;
    target.tvIdText = null;
    target.etIdNumber = null;
    target.rlIdNumber = null;
    target.tvAddrress = null;
    target.etDetailAddress = null;
    target.rlDetailAddress = null;
    target.tvCommit = null;
    target.llLinearlayout = null;
    target.linSaoMiao = null;
    target.linMessage = null;
    target.ivResult = null;
    target.tvWechatToast = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable. This step needs the seven View fields that the constructor fills.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    tvNationView.setOnClickListener(null);
    tvNationView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    linSaoMiaoView.setOnClickListener(null);
    linSaoMiaoView = null;
  }
}
