/*
 * Connects OuterChainFragment to its layout. The constructor looks up eight required views under
 * source and stores them in the fragment's fields. Clicks on the back icon and on the next button
 * both go to the fragment's onViewClick through debouncing listeners. unbind undoes this by
 * nulling every field and detaching both listeners. It works once: a second call throws because
 * target is already null. The two clickable views are kept in their own fields so unbind can still
 * clear their listeners after the fragment's references are gone.
 */
package com.bridelia.net.video.importor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.ClearEditText;

public class OuterChainFragment_ViewBinding implements Unbinder {
  private OuterChainFragment target;

  /**
   * Kept apart from target.ivBack so unbind can remove the listener after the fragment's field has
   * been nulled.
   */
  private View viewIvBack;

  private View viewBtnNext;

  @UiThread
  public OuterChainFragment_ViewBinding(final OuterChainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", RelativeLayout.class);
    target.editTextOuterChain = Utils.findRequiredViewAsType(source, R.id.editText_outer_chain, "field 'editTextOuterChain'", ClearEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
    // The next button is found as a plain view first, so the same object can take the listener and
    // also be cast into btnNext.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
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
    OuterChainFragment target = this.target;
    // this.target is cleared right after this check, so a second unbind fails here instead of
    // touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRight = null;
    target.linTitle = null;
    target.editTextOuterChain = null;
    target.recyclerView = null;
    target.tvWarning = null;
    target.btnNext = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
