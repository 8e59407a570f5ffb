/*
 * Looks up the recharge screen's labels, amount input and button by id under a root view, stores
 * them in the activity's fields, and forwards button taps to the activity's onViewClicked. The
 * constructor must run before unbind, and unbind clears the fields and the listener exactly once.
 */
package com.bridelia.net.activity.message.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class GroupWalletRechargeActivity_ViewBinding implements Unbinder {
  private GroupWalletRechargeActivity target;

  private View btWithdrawView;

  @UiThread
  public GroupWalletRechargeActivity_ViewBinding(GroupWalletRechargeActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set; a
    // missing id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupWalletRechargeActivity_ViewBinding(final GroupWalletRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTheWay = Utils.findRequiredViewAsType(source, R.id.tv_the_way, "field 'tvTheWay'", TextView.class);
    target.tvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tvMoneyNum'", TextView.class);
    target.editTextMoney = Utils.findRequiredViewAsType(source, R.id.edit_text_money, "field 'editTextMoney'", EditText.class);
    // One lookup serves both the field and the click listener, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.bt_withdraw, "field 'btWithdraw' and method 'onViewClicked'");
    target.btWithdraw = Utils.castView(view, R.id.bt_withdraw, "field 'btWithdraw'", Button.class);
    // This keeps its own reference so unbind can detach the listener after the activity's field
    // has been nulled.
    btWithdrawView = view;
    // The debouncing listener swallows rapid repeat taps, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupWalletRechargeActivity target = this.target;
    // A second unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTheWay = null;
    target.tvMoneyNum = null;
    target.editTextMoney = null;
    target.btWithdraw = null;

    // Removing the listener stops the anonymous class, which holds the activity, from being
    // retained by the button.
    btWithdrawView.setOnClickListener(null);
    btWithdrawView = null;
  }
}
