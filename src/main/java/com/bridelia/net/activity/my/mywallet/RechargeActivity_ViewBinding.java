/*
 * Looks up the recharge screen's views in an inflated layout, stores them in the fields of a
 * RechargeActivity, and routes clicks on five of them to that activity's onViewClick. Binding
 * happens once, in the constructor; unbind later undoes it. The constructor saves each clickable
 * view in a private field of its own, so unbind can still remove the listeners after it has set
 * the activity's fields to null. The object is single use: after unbind, a second call throws.
 */
package com.bridelia.net.activity.my.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Points to the activity from binding until unbind sets it to null, and null is the only sign
   * that unbind has already run.
   */
  private RechargeActivity target;

  /**
   * Each view field below keeps its own reference to a clickable view, apart from the activity's
   * fields, so unbind can detach its listener after those fields are set to null.
   */
  private View viewIvBack;

  private View viewButtonRecharge;

  private View viewRlWithdrawalMethod;

  private View viewTvRight;

  /**
   * The agreement row has no field in the activity, so this is the only reference to it that
   * unbind can use.
   */
  private View viewLayAgreement;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Searches the window's decor view, so the content view must already be set; if it is not, the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing from source, and its
    // message names this field and method text.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
    // castView throws if the view is not an ImageView, so the layout type must match the declared
    // field type.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // All five listeners call the same handler and pass the clicked view, so onViewClick has to
    // tell them apart, for example by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Views without a click binding are only looked up and type-checked, and they get no field in
    // this class.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.editTextMoney = Utils.findRequiredViewAsType(source, R.id.editText_money, "field 'editTextMoney'", EditText.class);
    target.tvMoneyHint = Utils.findRequiredViewAsType(source, R.id.tv_money_hint, "field 'tvMoneyHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_recharge, "field 'button_recharge' and method 'onViewClick'");
    target.button_recharge = Utils.castView(view, R.id.button_recharge, "field 'button_recharge'", Button.class);
    viewButtonRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdrawal_method, "field 'rlWithdrawalMethod' and method 'onViewClick'");
    target.rlWithdrawalMethod = Utils.castView(view, R.id.rl_withdrawal_method, "field 'rlWithdrawalMethod'", RelativeLayout.class);
    viewRlWithdrawalMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvWithdrawalMethod = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_method, "field 'tvWithdrawalMethod'", TextView.class);
    target.tvWalletMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_money, "field 'tvWalletMoney'", TextView.class);
    target.layMoney1 = Utils.findRequiredViewAsType(source, R.id.lay_money1, "field 'layMoney1'", LinearLayout.class);
    target.tvMoneyIn = Utils.findRequiredViewAsType(source, R.id.tv_money_in, "field 'tvMoneyIn'", TextView.class);
    target.tvMoneyOut = Utils.findRequiredViewAsType(source, R.id.tv_money_out, "field 'tvMoneyOut'", TextView.class);
    target.layMoney2 = Utils.findRequiredViewAsType(source, R.id.lay_money2, "field 'layMoney2'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Binds only the click and sets no activity field, so there is no castView and any View type
    // is accepted.
    view = Utils.findRequiredView(source, R.id.lay_agreement, "method 'onViewClick'");
    viewLayAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second call to unbind reaches this check and throws instead of clearing things again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps means a repeat call fails at the check above, even if
    // a later line here throws.
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.editTextMoney = null;
    target.tvMoneyHint = null;
    target.button_recharge = null;
    target.rlWithdrawalMethod = null;
    target.tvWithdrawalMethod = null;
    target.tvWalletMoney = null;
    target.layMoney1 = null;
    target.tvMoneyIn = null;
    target.tvMoneyOut = null;
    target.layMoney2 = null;
    target.checkbox = null;
    target.tvRight = null;

    // Uses the saved view references because the activity fields were nulled above; removing the
    // listeners drops the anonymous classes that hold the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewButtonRecharge.setOnClickListener(null);
    viewButtonRecharge = null;
    viewRlWithdrawalMethod.setOnClickListener(null);
    viewRlWithdrawalMethod = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewLayAgreement.setOnClickListener(null);
    viewLayAgreement = null;
  }
}
