/*
 * Binds the views of a ReleaseGraphicAlbumAty layout into the activity's fields and forwards
 * clicks on five of them to its onViewClicked. Four of the clickable views are RelativeLayout
 * rows, and each row sits next to a TextView that is bound as well, so the activity reaches both
 * the row and its text. The fifth is a DrawableCenterTextView. The two-argument constructor does
 * all lookups under a root view, and the one-argument form uses the activity's decor view. Handles
 * to the clickable views are kept here so unbind can clear their listeners after nulling the
 * activity's fields. A missing id or wrong view type throws during construction, and a second
 * unbind throws.
 */
package com.bridelia.net.activity.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.DrawableCenterTextView;

public class ReleaseGraphicAlbumAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ReleaseGraphicAlbumAty target;

  /**
   * One handle per clickable view, used only by unbind to remove listeners.
   */
  private View viewRlYinyue;

  private View viewRlTiaozhan;

  private View viewRlAddress;

  private View viewRlGongkaiFanwei;

  private View viewDtvToshare;

  @UiThread
  public ReleaseGraphicAlbumAty_ViewBinding(ReleaseGraphicAlbumAty target) {
    // The decor view covers the whole window, so this form works once the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseGraphicAlbumAty_ViewBinding(final ReleaseGraphicAlbumAty target, View source) {
    this.target = target;

    View view;
    // The title input and its count view take no clicks, so each is found and cast in a single
    // step.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'tvTitleNum'", TextView.class);
    target.tvYinyueContent = Utils.findRequiredViewAsType(source, R.id.tv_yinyue_content, "field 'tvYinyueContent'", TextView.class);
    // findRequiredView fails fast with IllegalStateException and this description if rl_yinyue is
    // missing, and castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_yinyue, "field 'rlYinyue' and method 'onViewClicked'");
    target.rlYinyue = Utils.castView(view, R.id.rl_yinyue, "field 'rlYinyue'", RelativeLayout.class);
    viewRlYinyue = view;
    // DebouncingOnClickListener ignores a tap that comes before clicks are re-enabled on the main
    // thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTiaozhanContent = Utils.findRequiredViewAsType(source, R.id.tv_tiaozhan_content, "field 'tvTiaozhanContent'", TextView.class);
    // The remaining rows follow the same pattern: the row's text view is bound, then the row
    // itself is stored, kept here and given the shared click handler.
    view = Utils.findRequiredView(source, R.id.rl_tiaozhan, "field 'rlTiaozhan' and method 'onViewClicked'");
    target.rlTiaozhan = Utils.castView(view, R.id.rl_tiaozhan, "field 'rlTiaozhan'", RelativeLayout.class);
    viewRlTiaozhan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGongkaiContent = Utils.findRequiredViewAsType(source, R.id.tv_gongkai_content, "field 'tvGongkaiContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gongkai_fanwei, "field 'rlGongkaiFanwei' and method 'onViewClicked'");
    target.rlGongkaiFanwei = Utils.castView(view, R.id.rl_gongkai_fanwei, "field 'rlGongkaiFanwei'", RelativeLayout.class);
    viewRlGongkaiFanwei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The share button is cast to the project's DrawableCenterTextView. If the layout declares a
    // different type at this id, castView throws.
    view = Utils.findRequiredView(source, R.id.dtv_toshare, "field 'dtvToshare' and method 'onViewClicked'");
    target.dtvToshare = Utils.castView(view, R.id.dtv_toshare, "field 'dtvToshare'", DrawableCenterTextView.class);
    viewDtvToshare = view;
    // All five listeners call the same onViewClicked, so the activity must branch on v.getId() to
    // know which row or button was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseGraphicAlbumAty target = this.target;
    // Guards against a double unbind, since the listener handles below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled first, and the listeners are cleared through this
    // class's own handles afterwards.
    target.etTitle = null;
    target.tvTitleNum = null;
    target.tvYinyueContent = null;
    target.rlYinyue = null;
    target.tvTiaozhanContent = null;
    target.rlTiaozhan = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvGongkaiContent = null;
    target.rlGongkaiFanwei = null;
    target.dtvToshare = null;

    // Clearing each listener drops the anonymous class and, with it, the captured reference to the
    // activity.
    viewRlYinyue.setOnClickListener(null);
    viewRlYinyue = null;
    viewRlTiaozhan.setOnClickListener(null);
    viewRlTiaozhan = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewRlGongkaiFanwei.setOnClickListener(null);
    viewRlGongkaiFanwei = null;
    viewDtvToshare.setOnClickListener(null);
    viewDtvToshare = null;
  }
}
