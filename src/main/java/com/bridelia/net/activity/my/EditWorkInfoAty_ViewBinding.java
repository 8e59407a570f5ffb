/*
 * Wires an EditWorkInfoAty's views to its fields and sends their clicks to it, then undoes that
 * wiring. The constructor finds each required view under a root by resource id, casts it to the
 * field's widget type and stores it on the target. Eight of those views also get a debouncing
 * listener that calls target.onViewClicked with the clicked view, and each of these is kept in a
 * private field. unbind runs once after construction: it nulls the target's view fields and
 * detaches those listeners.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class EditWorkInfoAty_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared, so a second unbind throws.
   */
  private EditWorkInfoAty target;

  /**
   * Kept only so unbind can detach its click listener; the other view fields below follow the same
   * pattern.
   */
  private View viewIvBack;

  private View viewTvRight;

  private View viewRlGongsi;

  private View viewRlZhuanwei;

  private View viewRlStarttime;

  private View viewRlEndtime;

  private View viewTvDelete;

  private View viewTvSave;

  /**
   * Searches from the activity window's decor view, so the layout must already be set on the
   * window or the required lookups fail.
   */
  @UiThread
  public EditWorkInfoAty_ViewBinding(EditWorkInfoAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditWorkInfoAty_ViewBinding(final EditWorkInfoAty target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // Throws if the found view is not an ImageView, so the layout element and the field type must
    // agree.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops rapid repeat clicks instead of running the handler for each
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same handler, so onViewClicked must tell the views apart by
        // the view it receives.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step, and no reference is kept since
    // there is no listener to detach.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Bound as EditText despite the tv prefix, so the layout element must be an EditText.
    target.tvXuexiao = Utils.findRequiredViewAsType(source, R.id.tv_xuexiao, "field 'tvXuexiao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_gongsi, "field 'rlGongsi' and method 'onViewClicked'");
    target.rlGongsi = Utils.castView(view, R.id.rl_gongsi, "field 'rlGongsi'", RelativeLayout.class);
    viewRlGongsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZhuanwei = Utils.findRequiredViewAsType(source, R.id.tv_zhuanwei, "field 'tvZhuanwei'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_zhuanwei, "field 'rlZhuanwei' and method 'onViewClicked'");
    target.rlZhuanwei = Utils.castView(view, R.id.rl_zhuanwei, "field 'rlZhuanwei'", RelativeLayout.class);
    viewRlZhuanwei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_starttime, "field 'rlStarttime' and method 'onViewClicked'");
    target.rlStarttime = Utils.castView(view, R.id.rl_starttime, "field 'rlStarttime'", RelativeLayout.class);
    viewRlStarttime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_endtime, "field 'rlEndtime' and method 'onViewClicked'");
    target.rlEndtime = Utils.castView(view, R.id.rl_endtime, "field 'rlEndtime'", RelativeLayout.class);
    viewRlEndtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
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
    EditWorkInfoAty target = this.target;
    // Reading target into a local first means the check and the clearing below use the same
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    // Nulling the target's fields stops the activity from holding these views after unbinding.
    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.tvXuexiao = null;
    target.rlGongsi = null;
    target.tvZhuanwei = null;
    target.rlZhuanwei = null;
    target.tvStarttime = null;
    target.rlStarttime = null;
    target.tvEndtime = null;
    target.rlEndtime = null;
    target.tvDelete = null;
    target.tvSave = null;

    // Each listener captures the target, so removing it breaks the reference from the view back to
    // the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewRlGongsi.setOnClickListener(null);
    viewRlGongsi = null;
    viewRlZhuanwei.setOnClickListener(null);
    viewRlZhuanwei = null;
    viewRlStarttime.setOnClickListener(null);
    viewRlStarttime = null;
    viewRlEndtime.setOnClickListener(null);
    viewRlEndtime = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
