/*
 * Connects DiamondsTransactionRecordAty's tab strip and pager fields to views found by id, and
 * unbind nulls both fields.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DiamondsTransactionRecordAty_ViewBinding implements Unbinder {
  private DiamondsTransactionRecordAty target;

  @UiThread
  public DiamondsTransactionRecordAty_ViewBinding(DiamondsTransactionRecordAty target) {
    // This form looks the ids up in the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiamondsTransactionRecordAty_ViewBinding(DiamondsTransactionRecordAty target, View source) {
    this.target = target;

    // findRequiredViewAsType requires each view to exist with the given type; the quoted text
    // names the field in its error.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiamondsTransactionRecordAty target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
