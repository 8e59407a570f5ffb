/*
 * Binds a ChooseSexActivity's views to its fields and sends clicks on the birth text, finish
 * button and close image to its onViewClick method, which unbind later undoes. The constructor
 * finds each view by id under the source view and fails on any view that is missing or of the
 * wrong type. It keeps the three clickable views so their listeners can be cleared, and unbind may
 * run only once per binding.
 */
package com.bridelia.net.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class ChooseSexActivity_ViewBinding implements Unbinder {
  private ChooseSexActivity target;

  /**
   * Kept only so unbind can detach the listener, as are the two fields below.
   */
  private View viewTvChooseBirth;

  private View viewBtnChooseFinish;

  private View viewChooseClose;

  @UiThread
  public ChooseSexActivity_ViewBinding(ChooseSexActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSexActivity_ViewBinding(final ChooseSexActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_choose_birth, "field 'tvChooseBirth' and method 'onViewClick'");
    target.tvChooseBirth = Utils.castView(view, R.id.tv_choose_birth, "field 'tvChooseBirth'", TextView.class);
    viewTvChooseBirth = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_finish, "field 'btnChooseFinish' and method 'onViewClick'");
    target.btnChooseFinish = Utils.castView(view, R.id.btn_choose_finish, "field 'btnChooseFinish'", Button.class);
    viewBtnChooseFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The radio buttons get fields but no listener, so unbind only nulls them.
    target.radioMan = Utils.findRequiredViewAsType(source, R.id.radio_man, "field 'radioMan'", RadioButton.class);
    target.radioWomen = Utils.findRequiredViewAsType(source, R.id.radio_women, "field 'radioWomen'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.choose_close, "field 'chooseClose' and method 'onViewClick'");
    target.chooseClose = Utils.castView(view, R.id.choose_close, "field 'chooseClose'", ImageView.class);
    viewChooseClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSexActivity target = this.target;
    // Because target is cleared on the first call, a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChooseBirth = null;
    target.btnChooseFinish = null;
    target.radioMan = null;
    target.radioWomen = null;
    target.chooseClose = null;

    viewTvChooseBirth.setOnClickListener(null);
    viewTvChooseBirth = null;
    viewBtnChooseFinish.setOnClickListener(null);
    viewBtnChooseFinish = null;
    viewChooseClose.setOnClickListener(null);
    viewChooseClose = null;
  }
}
