/*
 * Binds the identity form's views to 25 fields of IdentityVerificationAty and sends clicks on
 * seven of them to its one onViewClicked method. The constructor looks up each id under a root
 * view, casts it to the field's class and, for the seven, attaches a debounced listener. Those
 * seven views are also stored here so unbind can remove the listeners. unbind nulls every bound
 * field and may be called only once.
 */
package com.bridelia.net.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class IdentityVerificationAty_ViewBinding implements Unbinder {
  private IdentityVerificationAty target;

  /**
   * These seven fields each hold a view that carries a click listener; keeping them here lets
   * unbind detach the listeners after the activity's own fields are cleared.
   */
  private View viewIvBack;

  private View viewTvRight;

  private View viewRlSex;

  private View viewTvNation;

  private View viewRlBirthday;

  private View viewTvCommit;

  private View viewLinSaoMiao;

  @UiThread
  public IdentityVerificationAty_ViewBinding(IdentityVerificationAty target) {
    // The decor view is the root, so the layout must already be in the window; an id missing from
    // it makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityVerificationAty_ViewBinding(final IdentityVerificationAty target, View source) {
    this.target = target;

    View view;
    // The description string appears in the IllegalStateException thrown if iv_back is absent; it
    // names both the field and the method because one view serves both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    // tv_right is found once, cast into the field, then given the listener, so the field and the
    // click target are the same view.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without listeners go through findRequiredViewAsType, which does lookup and cast in one
    // call; a missing or wrongly typed view still throws here.
    target.tvNameText = Utils.findRequiredViewAsType(source, R.id.tv_name_text, "field 'tvNameText'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    viewRlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSexText = Utils.findRequiredViewAsType(source, R.id.tv_sex_text, "field 'tvSexText'", TextView.class);
    // Here the click lands on the nation text itself, not on the rl_nation row bound below; for
    // sex and birthday it is the other way, the row takes the click and the text is a plain field.
    view = Utils.findRequiredView(source, R.id.tv_nation, "field 'tvNation' and method 'onViewClicked'");
    target.tvNation = Utils.castView(view, R.id.tv_nation, "field 'tvNation'", TextView.class);
    viewTvNation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlNation = Utils.findRequiredViewAsType(source, R.id.rl_nation, "field 'rlNation'", RelativeLayout.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    viewRlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvIdText = Utils.findRequiredViewAsType(source, R.id.tv_id_text, "field 'tvIdText'", TextView.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", TextView.class);
    target.rlIdNumber = Utils.findRequiredViewAsType(source, R.id.rl_id_number, "field 'rlIdNumber'", RelativeLayout.class);
    target.tvAddrress = Utils.findRequiredViewAsType(source, R.id.tv_addrress, "field 'tvAddrress'", TextView.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", TextView.class);
    target.rlDetailAddress = Utils.findRequiredViewAsType(source, R.id.rl_detail_address, "field 'rlDetailAddress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    // DebouncingOnClickListener ignores a click that comes before its re-enable post runs on the
    // main thread, so a quick double tap on commit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llLinearlayout = Utils.findRequiredViewAsType(source, R.id.ll_linearlayout, "field 'llLinearlayout'", LinearLayout.class);
    // lin_sao_miao is both a field and a click target, so it goes through findRequiredView and
    // castView like the other six listening views.
    view = Utils.findRequiredView(source, R.id.lin_sao_miao, "field 'linSaoMiao' and method 'onViewClicked'");
    target.linSaoMiao = Utils.castView(view, R.id.lin_sao_miao, "field 'linSaoMiao'", LinearLayout.class);
    viewLinSaoMiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linMessage = Utils.findRequiredViewAsType(source, R.id.lin_message, "field 'linMessage'", LinearLayout.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvWechatToast = Utils.findRequiredViewAsType(source, R.id.tv_wechat_toast, "field 'tvWechatToast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityVerificationAty target = this.target;
    // The target is read into a local and the field nulled first, so a repeated unbind throws
    // rather than touching a cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these 25 assignments any activity code that still uses the bound views sees null.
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

    // Each listener's anonymous class captures the activity, so detaching it breaks the
    // view-to-activity link; all seven stored views are non-null here because the constructor
    // either set them or threw.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewRlSex.setOnClickListener(null);
    viewRlSex = null;
    viewTvNation.setOnClickListener(null);
    viewTvNation = null;
    viewRlBirthday.setOnClickListener(null);
    viewRlBirthday = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewLinSaoMiao.setOnClickListener(null);
    viewLinSaoMiao = null;
  }
}
