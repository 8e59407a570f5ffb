/*
 * Looks up the fragment's views by id under a given root view, fills its fields and routes clicks
 * on ten views to the fragment's single onViewClicked. The title bar, menu, more, phone and group
 * controls and five header tabs are bound, each tab as a clickable container plus a separate
 * indicator line. One view, iv_faxiaoxi, gets a click listener but no field. unbind nulls each
 * field, then removes every listener through the references kept here, and works once only.
 */
package com.bridelia.net.activity.his;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HisPersonalHomeFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private HisPersonalHomeFragment target;
  /**
   * Each View field in this group keeps a clickable view so unbind can remove its listener after
   * the target's fields are cleared.
   */
  private View tvGovGroupView;
  private View tvShopPhoneView;
  private View ivMenuView;
  private View ivMoreView;
  private View llHeaderProductView;
  private View llHeaderDynamicsView;
  private View llHeaderLikeView;
  private View llHeaderMusicView;
  private View llHeaderChallengeView;
  /**
   * This view's only reference; the fragment has no field for it, so without this its listener
   * could not be removed.
   */
  private View faxiaoxiView;

  /**
   * Takes the root view explicitly, so it must be called once the fragment's layout exists, with
   * that root.
   */
  @UiThread
  public HisPersonalHomeFragment_ViewBinding(HisPersonalHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time when the id is absent; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tv_gov_group, "field 'tvGovGroup' and method 'onViewClicked'");
    target.tvGovGroup = Utils.castView(view, R.id.tv_gov_group, "field 'tvGovGroup'", TextView.class);
    tvGovGroupView = view;
    // Every click listener here calls the same onViewClicked, which has to tell the ten views
    // apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_phone, "field 'tvShopPhone' and method 'onViewClicked'");
    target.tvShopPhone = Utils.castView(view, R.id.tv_shop_phone, "field 'tvShopPhone'", TextView.class);
    tvShopPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Despite its name, svRoot is bound as a RecyclerView, and the cast checks that type.
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", RecyclerView.class);
    target.ivBackTitle = Utils.findRequiredViewAsType(source, R.id.iv_back_title, "field 'ivBackTitle'", ImageView.class);
    // viewStatusbar is cast to TextView, so the layout must use a TextView or a subclass for this
    // id.
    target.viewStatusbar = Utils.findRequiredViewAsType(source, R.id.view_statusbar, "field 'viewStatusbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", RelativeLayout.class);
    // Each header tab has an indicator line bound as a plain View with no cast and no click
    // handling.
    target.lineHeaderProduct = Utils.findRequiredView(source, R.id.line_header_product, "field 'lineHeaderProduct'");
    // The five header tab containers (product, dynamics, like, music, challenge) are clickable
    // LinearLayouts, each next to its indicator line.
    view = Utils.findRequiredView(source, R.id.ll_header_product, "field 'llHeaderProduct' and method 'onViewClicked'");
    target.llHeaderProduct = Utils.castView(view, R.id.ll_header_product, "field 'llHeaderProduct'", LinearLayout.class);
    llHeaderProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineHeaderDynamics = Utils.findRequiredView(source, R.id.line_header_dynamics, "field 'lineHeaderDynamics'");
    view = Utils.findRequiredView(source, R.id.ll_header_dynamics, "field 'llHeaderDynamics' and method 'onViewClicked'");
    target.llHeaderDynamics = Utils.castView(view, R.id.ll_header_dynamics, "field 'llHeaderDynamics'", LinearLayout.class);
    llHeaderDynamicsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineHeaderLike = Utils.findRequiredView(source, R.id.line_header_like, "field 'lineHeaderLike'");
    view = Utils.findRequiredView(source, R.id.ll_header_like, "field 'llHeaderLike' and method 'onViewClicked'");
    target.llHeaderLike = Utils.castView(view, R.id.ll_header_like, "field 'llHeaderLike'", LinearLayout.class);
    llHeaderLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineHeaderMusic = Utils.findRequiredView(source, R.id.line_header_music, "field 'lineHeaderMusic'");
    view = Utils.findRequiredView(source, R.id.ll_header_music, "field 'llHeaderMusic' and method 'onViewClicked'");
    target.llHeaderMusic = Utils.castView(view, R.id.ll_header_music, "field 'llHeaderMusic'", LinearLayout.class);
    llHeaderMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineHeaderChallenge = Utils.findRequiredView(source, R.id.line_header_challenge, "field 'lineHeaderChallenge'");
    view = Utils.findRequiredView(source, R.id.ll_header_challenge, "field 'llHeaderChallenge' and method 'onViewClicked'");
    target.llHeaderChallenge = Utils.castView(view, R.id.ll_header_challenge, "field 'llHeaderChallenge'", LinearLayout.class);
    llHeaderChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layout containers bound only as fields, with no click handling.
    target.tabLayoutTop = Utils.findRequiredViewAsType(source, R.id.tabLayout_top, "field 'tabLayoutTop'", LinearLayout.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound only for its click; the description names a method and no field.
    view = Utils.findRequiredView(source, R.id.iv_faxiaoxi, "method 'onViewClicked'");
    faxiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HisPersonalHomeFragment target = this.target;
    // A second call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first; the listeners are removed below through this object's own
    // references, not through the fields.
    target.tvGovGroup = null;
    target.tvShopPhone = null;
    target.svRoot = null;
    target.ivBackTitle = null;
    target.viewStatusbar = null;
    target.ivMenu = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.rlTitle = null;
    target.layTitle = null;
    target.lineHeaderProduct = null;
    target.llHeaderProduct = null;
    target.lineHeaderDynamics = null;
    target.llHeaderDynamics = null;
    target.lineHeaderLike = null;
    target.llHeaderLike = null;
    target.lineHeaderMusic = null;
    target.llHeaderMusic = null;
    target.lineHeaderChallenge = null;
    target.llHeaderChallenge = null;
    target.tabLayoutTop = null;
    target.layTop = null;
    target.refreshLayout = null;

    // Removing each listener stops the views from holding the target after unbinding.
    tvGovGroupView.setOnClickListener(null);
    tvGovGroupView = null;
    tvShopPhoneView.setOnClickListener(null);
    tvShopPhoneView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    llHeaderProductView.setOnClickListener(null);
    llHeaderProductView = null;
    llHeaderDynamicsView.setOnClickListener(null);
    llHeaderDynamicsView = null;
    llHeaderLikeView.setOnClickListener(null);
    llHeaderLikeView = null;
    llHeaderMusicView.setOnClickListener(null);
    llHeaderMusicView = null;
    llHeaderChallengeView.setOnClickListener(null);
    llHeaderChallengeView = null;
    // Only this object kept this view, so this is where its listener is removed.
    faxiaoxiView.setOnClickListener(null);
    faxiaoxiView = null;
  }
}
