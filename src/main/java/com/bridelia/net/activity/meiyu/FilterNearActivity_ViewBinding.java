/*
 * Binds the nearby-filter screen's views to FilterNearActivity: a back image, a title, a right
 * image, and four LinearLayout rows, each paired with a MyCheckBox. Six of these views get
 * debouncing click listeners that all call the same onViewClicked, so that method must tell them
 * apart by the clicked view, for example by its id. Each clickable view is also kept in a private
 * field so unbind can detach its listener, while the check boxes get no listener here. unbind
 * clears every bound field, then the listeners, and throws if called a second time.
 */
package com.bridelia.net.activity.meiyu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.MyCheckBox;

public class FilterNearActivity_ViewBinding implements Unbinder {
  private FilterNearActivity target;

  /**
   * Each of the six View fields here mirrors one clickable target field. unbind relies on all six
   * being non-null, which holds after construction because findRequiredView fails instead of
   * returning null.
   */
  private View backView;

  private View rightImgView;

  private View girlsView;

  private View boysView;

  private View nanShenView;

  private View nvShenView;

  @UiThread
  public FilterNearActivity_ViewBinding(FilterNearActivity target) {
    // This one-argument form searches the whole window, so the layout must be set before it is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterNearActivity_ViewBinding(final FilterNearActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw View is fetched once, cast to the field's type,
    // saved for unbind, and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_img, "field 'ivRightImg' and method 'onViewClicked'");
    // castView checks the found view against ImageView, so the layout's tv_right_img view must be
    // an ImageView or binding fails.
    target.ivRightImg = Utils.castView(view, R.id.tv_right_img, "field 'ivRightImg'", ImageView.class);
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_girls, "field 'llGirls' and method 'onViewClicked'");
    target.llGirls = Utils.castView(view, R.id.ll_girls, "field 'llGirls'", LinearLayout.class);
    girlsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The check box itself gets no listener here; clicks reach onViewClicked only through the
    // llGirls row, and the same holds for the other three pairs.
    target.mbGirls = Utils.findRequiredViewAsType(source, R.id.mb_girls, "field 'mbGirls'", MyCheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_boys, "field 'llBoys' and method 'onViewClicked'");
    target.llBoys = Utils.castView(view, R.id.ll_boys, "field 'llBoys'", LinearLayout.class);
    boysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mbBoys = Utils.findRequiredViewAsType(source, R.id.mb_boys, "field 'mbBoys'", MyCheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_nan_shen, "field 'llNanShen' and method 'onViewClicked'");
    target.llNanShen = Utils.castView(view, R.id.ll_nan_shen, "field 'llNanShen'", LinearLayout.class);
    nanShenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mbNanShen = Utils.findRequiredViewAsType(source, R.id.mb_nan_shen, "field 'mbNanShen'", MyCheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_nv_shen, "field 'llNvShen' and method 'onViewClicked'");
    target.llNvShen = Utils.castView(view, R.id.ll_nv_shen, "field 'llNvShen'", LinearLayout.class);
    nvShenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mbNvShen = Utils.findRequiredViewAsType(source, R.id.mb_nv_shen, "field 'mbNvShen'", MyCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is copied to a local before the field is nulled, so the clearing below can still
    // reach the activity.
    FilterNearActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.ivRightImg = null;
    target.llGirls = null;
    target.mbGirls = null;
    target.llBoys = null;
    target.mbBoys = null;
    target.llNanShen = null;
    target.mbNanShen = null;
    target.llNvShen = null;
    target.mbNvShen = null;

    // Listeners are removed after the fields are cleared. Until this runs, each saved View still
    // holds an anonymous listener that captures the activity.
    backView.setOnClickListener(null);
    backView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    girlsView.setOnClickListener(null);
    girlsView = null;
    boysView.setOnClickListener(null);
    boysView = null;
    nanShenView.setOnClickListener(null);
    nanShenView = null;
    nvShenView.setOnClickListener(null);
    nvShenView = null;
  }
}
