/*
 * Connects a HomePageFragment to the views of an inflated layout. Fifteen views are stored into
 * fields of the target, and eleven views get a debounced click listener that forwards to the
 * single method target.onViewClicked. Since every click lands in that one method, it must tell the
 * views apart from the clicked view it receives, for example by its id. The constructor runs once
 * per layout, and unbind must follow once: it clears the fields and detaches every listener.
 */
package com.bridelia.net.fragment.circlefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.NoScrollViewPager;

import me.panpf.sketch.SketchImageView;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind. A null value means the binding is
   * already released.
   */
  private HomePageFragment target;

  /**
   * Each of the eleven View fields here holds a view that was given a click listener, so unbind
   * can detach it without going through the target, whose fields it has already nulled. Two of
   * them, for view_left and iv_xiang_ji, have no matching field on the target at all.
   */
  private View ivRightMenuView;

  private View ivRightMenu1View;

  private View ivHomeMoreView;

  private View ivHomeLabelMoreView;

  private View tvReCommendView;

  private View tvNearView;

  private View tvChallengeView;

  private View loginRedView;

  private View ivAddChallengeView;

  private View viewLeftView;

  private View ivXiangJiView;

  @UiThread public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // Reused scratch variable. Each clickable view is looked up once, cast into its target field,
    // remembered in its own field here, and then given a listener.
    View view;
    // The pager is stored as the app's NoScrollViewPager type. The lookup throws if the view with
    // this id in the layout is of a different class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_right_menu, "field 'ivRightMenu' and method 'onViewClicked'");
    target.ivRightMenu = Utils.castView(view, R.id.iv_right_menu, "field 'ivRightMenu'", ImageView.class);
    ivRightMenuView = view;
    // Each listener is a new anonymous instance whose body passes the clicked view to
    // target.onViewClicked, so all eleven share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_menu1, "field 'ivRightMenu1' and method 'onViewClicked'");
    target.ivRightMenu1 = Utils.castView(view, R.id.iv_right_menu1, "field 'ivRightMenu1'", ImageView.class);
    ivRightMenu1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_more, "field 'ivHomeMore' and method 'onViewClicked'");
    target.ivHomeMore = Utils.castView(view, R.id.iv_home_more, "field 'ivHomeMore'", ImageView.class);
    ivHomeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_label_more, "field 'ivHomeLabelMore' and method 'onViewClicked'");
    target.ivHomeLabelMore = Utils.castView(view, R.id.iv_home_label_more, "field 'ivHomeLabelMore'", ImageView.class);
    ivHomeLabelMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_commend, "field 'tvReCommend' and method 'onViewClicked'");
    target.tvReCommend = Utils.castView(view, R.id.tv_re_commend, "field 'tvReCommend'", TextView.class);
    tvReCommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This image is only stored; no listener is attached to it.
    target.iv_gz_small_red_point = Utils.findRequiredViewAsType(source, R.id.iv_gz_small_red_point, "field 'iv_gz_small_red_point'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_near, "field 'tvNear' and method 'onViewClicked'");
    target.tvNear = Utils.castView(view, R.id.tv_near, "field 'tvNear'", TextView.class);
    tvNearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_challenge, "field 'tvChallenge' and method 'onViewClicked'");
    target.tvChallenge = Utils.castView(view, R.id.tv_challenge, "field 'tvChallenge'", TextView.class);
    tvChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_red, "field 'loginRed' and method 'onViewClicked'");
    target.loginRed = Utils.castView(view, R.id.login_red, "field 'loginRed'", SketchImageView.class);
    loginRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    // The field rvHeader is filled from the id rv_receclerView. Field names and ids need not
    // match; only the id passed here decides which view is found.
    target.rvHeader = Utils.findRequiredViewAsType(source, R.id.rv_receclerView, "field 'rvHeader'", RecyclerView.class);
    target.linHomeTitle = Utils.findRequiredViewAsType(source, R.id.lin_home_title, "field 'linHomeTitle'", LinearLayout.class);
    // Bound as a plain View, so no cast is made and a view of any type with this id is accepted.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_statusbar, "field 'viewStatusBar'");
    view = Utils.findRequiredView(source, R.id.iv_add_challenge, "field 'ivAddChallenge' and method 'onViewClicked'");
    target.ivAddChallenge = Utils.castView(view, R.id.iv_add_challenge, "field 'ivAddChallenge'", ImageView.class);
    ivAddChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // view_left and iv_xiang_ji are bound for clicks only. The description therefore names just
    // the method, and the target gets no field for them.
    view = Utils.findRequiredView(source, R.id.view_left, "method 'onViewClicked'");
    viewLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xiang_ji, "method 'onViewClicked'");
    ivXiangJiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is nulled before anything else, so a second call hits the check above and throws
    // instead of clearing the fields again.
    this.target = null;

    target.viewPager = null;
    target.ivRightMenu = null;
    target.ivRightMenu1 = null;
    target.ivHomeMore = null;
    target.ivHomeLabelMore = null;
    target.tvReCommend = null;
    target.iv_gz_small_red_point = null;
    target.tvNear = null;
    target.tvChallenge = null;
    target.loginRed = null;
    target.linTop = null;
    target.rvHeader = null;
    target.linHomeTitle = null;
    target.viewStatusBar = null;
    target.ivAddChallenge = null;

    // Listeners are removed through the views kept in this class, not through the target's fields,
    // which are already null at this point. This also reaches the two views the target never held.
    ivRightMenuView.setOnClickListener(null);
    ivRightMenuView = null;
    ivRightMenu1View.setOnClickListener(null);
    ivRightMenu1View = null;
    ivHomeMoreView.setOnClickListener(null);
    ivHomeMoreView = null;
    ivHomeLabelMoreView.setOnClickListener(null);
    ivHomeLabelMoreView = null;
    tvReCommendView.setOnClickListener(null);
    tvReCommendView = null;
    tvNearView.setOnClickListener(null);
    tvNearView = null;
    tvChallengeView.setOnClickListener(null);
    tvChallengeView = null;
    loginRedView.setOnClickListener(null);
    loginRedView = null;
    ivAddChallengeView.setOnClickListener(null);
    ivAddChallengeView = null;
    viewLeftView.setOnClickListener(null);
    viewLeftView = null;
    ivXiangJiView.setOnClickListener(null);
    ivXiangJiView = null;
  }
}
