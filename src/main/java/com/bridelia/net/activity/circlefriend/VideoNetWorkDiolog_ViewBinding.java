/*
 * Binds VideoNetWorkDiolog's two buttons and two RelativeLayout containers to views by id, and
 * routes both button clicks to its single onViewClick method. The one-argument constructor uses
 * the target's window decor view as the search root, so the content must already be set; the
 * two-argument form accepts any root. unbind nulls every bound field and removes both click
 * listeners. Calling unbind a second time throws IllegalStateException.
 */
package com.bridelia.net.activity.circlefriend;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class VideoNetWorkDiolog_ViewBinding implements Unbinder {
  private VideoNetWorkDiolog target;

  private View btnStopView;

  private View btnStartView;

  @UiThread
  public VideoNetWorkDiolog_ViewBinding(VideoNetWorkDiolog target) {
    // getWindow().getDecorView() contains the whole window hierarchy, so the ids below must exist
    // in the layout already set on the target.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoNetWorkDiolog_ViewBinding(final VideoNetWorkDiolog target, View source) {
    this.target = target;

    View view;
    // Both buttons get their own debouncing listener, but each passes the clicked view to the same
    // onViewClick, which receives either button.
    view = Utils.findRequiredView(source, R.id.btn_stop, "field 'btnStop' and method 'onViewClick'");
    target.btnStop = Utils.castView(view, R.id.btn_stop, "field 'btnStop'", Button.class);
    btnStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // A missing btn_start throws at bind time, so the layout must contain both button ids.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClick'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The containers are bound only as fields, with no listener, so unbind has no views to track
    // for them.
    target.relDialog = Utils.findRequiredViewAsType(source, R.id.rel_dialog, "field 'relDialog'", RelativeLayout.class);
    target.relGroup = Utils.findRequiredViewAsType(source, R.id.rel_group, "field 'relGroup'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoNetWorkDiolog target = this.target;
    // The cleared target shows the binding was already released, so a repeat call fails here
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStop = null;
    target.btnStart = null;
    target.relDialog = null;
    target.relGroup = null;

    // Both listener references are cleared so the buttons stop holding the target after unbind.
    btnStopView.setOnClickListener(null);
    btnStopView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
