/*
 * Connects ChangeNickNameActivity's fields to views in its layout and routes taps on the back and
 * right title views to onViewClicked. It also forwards all three text-change callbacks of the
 * signature field to the same-named methods on the activity. unbind clears the fields, detaches
 * the click listeners and removes the signature watcher, and it can run only once per binding.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.ClearEditText;

public class ChangeNickNameActivity_ViewBinding implements Unbinder {
  private ChangeNickNameActivity target;

  private View ivBackView;

  private View tvRightView;

  private View signatureView;

  /**
   * Kept so unbind can remove this exact watcher, since removeTextChangedListener needs the same
   * instance that was added.
   */
  private TextWatcher signatureWatcher;

  @UiThread
  public ChangeNickNameActivity_ViewBinding(ChangeNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNickNameActivity_ViewBinding(final ChangeNickNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // The field editText_nickname is bound to R.id.editText_nickname_common, and textView below to
    // R.id.textView_number, so renaming either id in the layout needs a matching change here.
    target.editText_nickname = Utils.findRequiredViewAsType(source, R.id.editText_nickname_common, "field 'editText_nickname'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.editText_signature, "field 'editText_signature', method 'beforeTextChanged', method 'onTextChanged', and method 'afterTextChanged'");
    target.editText_signature = Utils.castView(view, R.id.editText_signature, "field 'editText_signature'", EditText.class);
    signatureView = view;
    // Each callback passes its arguments straight through, except afterTextChanged, which calls
    // the activity method with no arguments, so the Editable is not passed on.
    signatureWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        target.beforeTextChanged(s, start, count, after);
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(signatureWatcher);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView_number, "field 'textView'", TextView.class);
    target.lay_edit = Utils.findRequiredViewAsType(source, R.id.lay_edit, "field 'lay_edit'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNickNameActivity target = this.target;
    // A second unbind finds target null and throws rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRight = null;
    target.editText_nickname = null;
    target.editText_signature = null;
    target.textView = null;
    target.lay_edit = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ((TextView) signatureView).removeTextChangedListener(signatureWatcher);
    signatureWatcher = null;
    signatureView = null;
  }
}
