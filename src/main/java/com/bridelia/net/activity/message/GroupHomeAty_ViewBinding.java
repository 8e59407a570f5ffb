/*
 * Connects GroupHomeAty's bound fields and its click handler to the layout. The constructor
 * resolves fifteen required ids under the given root, casts each view to its field's type and
 * assigns it. For the six clickable ids it also keeps the view and installs a debouncing listener
 * that calls onViewClicked. unbind clears all fifteen fields and the six listeners, and throws if
 * it is called a second time.
 */
package com.bridelia.net.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.CircleImageView;
import com.bridelia.net.view.DrawableCenterTextView;

public class GroupHomeAty_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind nulls it, which is how a repeated unbind is detected.
   */
  private GroupHomeAty target;

  /**
   * The six clickable views are held only so unbind can detach their listeners; the activity's own
   * fields are nulled separately.
   */
  private View ivHeadView;

  private View layTiaozhanView;

  private View layShopView;

  private View ivBackView;

  private View ivMenuView;

  private View btnJoinView;

  @UiThread
  public GroupHomeAty_ViewBinding(GroupHomeAty target) {
    // Searches from the window's decor view, so ids anywhere in the activity's view tree are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupHomeAty_ViewBinding(final GroupHomeAty target, View source) {
    this.target = target;

    View view;
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener forwards to the same onViewClicked, which tells the controls apart by id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWeizhi = Utils.findRequiredViewAsType(source, R.id.tv_weizhi, "field 'tvWeizhi'", DrawableCenterTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTiaozhanName = Utils.findRequiredViewAsType(source, R.id.tv_tiaozhan_name, "field 'tvTiaozhanName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_tiaozhan, "field 'layTiaozhan' and method 'onViewClicked'");
    target.layTiaozhan = Utils.castView(view, R.id.lay_tiaozhan, "field 'layTiaozhan'", LinearLayout.class);
    layTiaozhanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_shop, "field 'layShop' and method 'onViewClicked'");
    target.layShop = Utils.castView(view, R.id.lay_shop, "field 'layShop'", LinearLayout.class);
    layShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
    target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", Button.class);
    btnJoinView = view;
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
    GroupHomeAty target = this.target;
    // target is cleared on the first call, so a second call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.ivHead = null;
    target.tvType = null;
    target.tvName = null;
    target.tvWeizhi = null;
    target.tvContent = null;
    target.tvTiaozhanName = null;
    target.layTiaozhan = null;
    target.tvShopName = null;
    target.layShop = null;
    target.ivBack = null;
    target.tvTitleText = null;
    target.ivMenu = null;
    target.rlTitle = null;
    target.btnJoin = null;

    // Removing the listeners drops the captured activity reference held by each view.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    layTiaozhanView.setOnClickListener(null);
    layTiaozhanView = null;
    layShopView.setOnClickListener(null);
    layShopView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
  }
}
