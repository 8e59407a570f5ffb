/*
 * Finds ChoosePrizesAty's views by id, assigns them to its package-visible fields, and wires click
 * handling; unbind releases all of this again. The constructor looks up every required view from
 * the source view and fails with a message naming the field if a view is missing or has the wrong
 * type. The back icon and the OK button both pass clicks to onViewClicked through a debouncing
 * listener. unbind sets the fields to null, detaches both listeners, and may be called only once.
 */
package com.bridelia.net.activity.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.DrawableCenterTextView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChoosePrizesAty_ViewBinding implements Unbinder {
  private ChoosePrizesAty target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View ivBackView;

  private View btnOkView;

  @UiThread
  public ChoosePrizesAty_ViewBinding(ChoosePrizesAty target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePrizesAty_ViewBinding(final ChoosePrizesAty target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error thrown when the view cannot be found.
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'materialHeader'", MaterialHeader.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", DrawableCenterTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePrizesAty target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.recyclerView = null;
    target.btnOk = null;
    target.materialHeader = null;
    target.smartRefreshLayout = null;
    target.tvEmpty = null;

    // Detaching the listeners stops them from holding the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
