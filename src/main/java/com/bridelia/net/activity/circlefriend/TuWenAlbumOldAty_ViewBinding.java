/*
 * Looks up the views of a TuWenAlbumOldAty layout by resource id, stores them in the activity's
 * fields, and routes clicks on fifteen of those views to the activity's single onViewClicked(View)
 * handler. The two-argument constructor does all the binding at once, in a fixed order, and the
 * activity then uses its fields until unbind() is called. Each clickable view is also kept in a
 * private field of this binder, so unbind() can detach its listener after the activity's fields
 * are cleared. The target reference also serves as the "still bound" flag that unbind() checks.
 */
package com.bridelia.net.activity.circlefriend;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.view.DrawableCenterTextViewH;
import com.bridelia.net.weidget.TopicScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TuWenAlbumOldAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared to null by unbind(). A null value means the bindings were
   * already released, and a second unbind() then fails.
   */
  private TuWenAlbumOldAty target;

  /**
   * Each view... field holds the same View object that was assigned to an activity field. It is
   * kept here so unbind() can still remove the click listener after the activity's field is
   * nulled. viewRlMore is the only one with no matching activity field.
   */
  private View viewShowHeader;

  private View viewShowName;

  private View viewBtnReSelect;

  private View viewRelEvaluate;

  private View viewShowEvaluateHeader;

  private View viewShowEvaluateTextView;

  private View viewTvDianzan;

  private View viewTvPinglun;

  private View viewTvFenxiang;

  private View viewIvBack;

  private View viewIvRightMenu;

  private View viewImageViewDash;

  private View viewIvYinyue;

  private View viewLinTiaoZhan;

  private View viewRlMore;

  @UiThread
  public TuWenAlbumOldAty_ViewBinding(TuWenAlbumOldAty target) {
    // Binds against the activity's window decor view, so every id below is searched across the
    // whole window. The content view must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Touches views and sets listeners, so it must run on the main thread, as the annotation states.
   * Any id missing under source stops the constructor with an exception whose message includes the
   * description string. The fields assigned before that point stay assigned.
   */
  @UiThread
  public TuWenAlbumOldAty_ViewBinding(final TuWenAlbumOldAty target, View source) {
    this.target = target;

    // A single local is reused for every view that both fills a field and gets a listener. Views
    // that only fill a field go through findRequiredViewAsType instead and never touch this local.
    View view;
    // The description names both the field and the method, so a missing show_header is reported
    // against both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.show_header, "field 'showHeader' and method 'onViewClicked'");
    // castView checks the found view against SimpleDraweeView. A layout that declares show_header
    // as another widget type fails here, during binding, rather than later when the field is used.
    target.showHeader = Utils.castView(view, R.id.show_header, "field 'showHeader'", SimpleDraweeView.class);
    // Kept so unbind() can clear this listener. The activity's showHeader field is nulled first,
    // so this is the only reference left to the view at that point.
    viewShowHeader = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable step runs on the
    // main thread. A fast double tap therefore reaches the handler once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this same method and passes the clicked view.
        // onViewClicked has to tell the sources apart from that argument, for example by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_name, "field 'showName' and method 'onViewClicked'");
    target.showName = Utils.castView(view, R.id.show_name, "field 'showName'", TextView.class);
    viewShowName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // showTime gets only a field and no listener. It has no view... entry, so unbind() only nulls
    // the activity field.
    target.showTime = Utils.findRequiredViewAsType(source, R.id.show_time, "field 'showTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_re_select, "field 'btnReSelect' and method 'onViewClicked'");
    target.btnReSelect = Utils.castView(view, R.id.btn_re_select, "field 'btnReSelect'", TextView.class);
    viewBtnReSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShowTitle = Utils.findRequiredViewAsType(source, R.id.tv_show_title, "field 'tvShowTitle'", TextView.class);
    target.tvShowContent = Utils.findRequiredViewAsType(source, R.id.tv_show_content, "field 'tvShowContent'", TextView.class);
    // The three RecyclerView fields bound here and below are only looked up. Adapters and layout
    // managers are not set by this binder.
    target.showContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.show_content_recyclerview, "field 'showContentRecyclerView'", RecyclerView.class);
    target.xiHuanPerRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_receclerView_xihuan, "field 'xiHuanPerRecyclerView'", RecyclerView.class);
    target.showBarLikeList = Utils.findRequiredViewAsType(source, R.id.show_bar_like_list, "field 'showBarLikeList'", LinearLayout.class);
    target.showDashName = Utils.findRequiredViewAsType(source, R.id.show_dash_name, "field 'showDashName'", TextView.class);
    target.showDashNumber = Utils.findRequiredViewAsType(source, R.id.show_dash_number, "field 'showDashNumber'", TextView.class);
    target.showDashGroup1 = Utils.findRequiredViewAsType(source, R.id.show_dash_group1, "field 'showDashGroup1'", LinearLayout.class);
    target.showDashGroup2 = Utils.findRequiredViewAsType(source, R.id.show_dash_group2, "field 'showDashGroup2'", LinearLayout.class);
    target.showDashLinGroup = Utils.findRequiredViewAsType(source, R.id.show_dash_lin_group, "field 'showDashLinGroup'", LinearLayout.class);
    // Bound as plain View with no cast, so any widget type that carries the id view is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.imageViewNext = Utils.findRequiredViewAsType(source, R.id.imageView_next, "field 'imageViewNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_evaluate, "field 'relEvaluate' and method 'onViewClicked'");
    target.relEvaluate = Utils.castView(view, R.id.rel_evaluate, "field 'relEvaluate'", RelativeLayout.class);
    viewRelEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_evaluate_header, "field 'showEvaluateHeader' and method 'onViewClicked'");
    target.showEvaluateHeader = Utils.castView(view, R.id.show_evaluate_header, "field 'showEvaluateHeader'", SimpleDraweeView.class);
    viewShowEvaluateHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_evaluate_textView, "field 'showEvaluateTextView' and method 'onViewClicked'");
    target.showEvaluateTextView = Utils.castView(view, R.id.show_evaluate_textView, "field 'showEvaluateTextView'", TextView.class);
    viewShowEvaluateTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cast requires the app's TopicScrollView. A layout that uses any other scroll container
    // for sv fails at binding time.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", TopicScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_dianzan, "field 'tvDianzan' and method 'onViewClicked'");
    target.tvDianzan = Utils.castView(view, R.id.tv_dianzan, "field 'tvDianzan'", DrawableCenterTextViewH.class);
    viewTvDianzan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pinglun, "field 'tvPinglun' and method 'onViewClicked'");
    target.tvPinglun = Utils.castView(view, R.id.tv_pinglun, "field 'tvPinglun'", DrawableCenterTextViewH.class);
    viewTvPinglun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fenxiang, "field 'tvFenxiang' and method 'onViewClicked'");
    target.tvFenxiang = Utils.castView(view, R.id.tv_fenxiang, "field 'tvFenxiang'", DrawableCenterTextViewH.class);
    viewTvFenxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layThree = Utils.findRequiredViewAsType(source, R.id.lay_three, "field 'layThree'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The back arrow goes through the same onViewClicked as every other clickable view. It has no
    // handler of its own here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_menu, "field 'ivRightMenu' and method 'onViewClicked'");
    target.ivRightMenu = Utils.castView(view, R.id.iv_right_menu, "field 'ivRightMenu'", ImageView.class);
    viewIvRightMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titlePart = Utils.findRequiredViewAsType(source, R.id.title_part, "field 'titlePart'", RelativeLayout.class);
    target.recyclerViewEvaluate = Utils.findRequiredViewAsType(source, R.id.recycler_view_detail_evaluate, "field 'recyclerViewEvaluate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageView_dash, "field 'imageViewDash' and method 'onViewClicked'");
    target.imageViewDash = Utils.castView(view, R.id.imageView_dash, "field 'imageViewDash'", ImageView.class);
    viewImageViewDash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEvaluateTitle = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_title, "field 'tvEvaluateTitle'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.recyclerViewShow = Utils.findRequiredViewAsType(source, R.id.recycler_view_show, "field 'recyclerViewShow'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_yinyue, "field 'ivYinyue' and method 'onViewClicked'");
    target.ivYinyue = Utils.castView(view, R.id.iv_yinyue, "field 'ivYinyue'", SimpleDraweeView.class);
    viewIvYinyue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // tvIncome shares the DrawableCenterTextViewH type with the three action views above, but it
    // gets no listener, so taps on it are not routed to the activity.
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", DrawableCenterTextViewH.class);
    target.linShowSelect = Utils.findRequiredViewAsType(source, R.id.lin_show_select, "field 'linShowSelect'", LinearLayout.class);
    target.linShowDash = Utils.findRequiredViewAsType(source, R.id.lin_show_dash, "field 'linShowDash'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTiaoZan = Utils.findRequiredViewAsType(source, R.id.tv_tiao_zan, "field 'tvTiaoZan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_tiao_zhan, "field 'linTiaoZhan' and method 'onViewClicked'");
    target.linTiaoZhan = Utils.castView(view, R.id.lin_tiao_zhan, "field 'linTiaoZhan'", LinearLayout.class);
    viewLinTiaoZhan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_more is bound only for its click, and the activity has no field for it. viewRlMore is the
    // sole reference here, and unbind() has no activity field to clear for it.
    view = Utils.findRequiredView(source, R.id.rl_more, "method 'onViewClicked'");
    viewRlMore = view;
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
    // A local copy lets the field be cleared first while the activity's fields can still be
    // reached through it.
    TuWenAlbumOldAty target = this.target;
    // A second call finds target null and throws, instead of calling setOnClickListener on view...
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the views. After this, any
    // activity code that reads these fields sees null and must not touch them.
    target.showHeader = null;
    target.showName = null;
    target.showTime = null;
    target.btnReSelect = null;
    target.tvShowTitle = null;
    target.tvShowContent = null;
    target.showContentRecyclerView = null;
    target.xiHuanPerRecyclerView = null;
    target.showBarLikeList = null;
    target.showDashName = null;
    target.showDashNumber = null;
    target.showDashGroup1 = null;
    target.showDashGroup2 = null;
    target.showDashLinGroup = null;
    target.view = null;
    target.tvComment = null;
    target.imageViewNext = null;
    target.relEvaluate = null;
    target.showEvaluateHeader = null;
    target.showEvaluateTextView = null;
    target.sv = null;
    target.tvDianzan = null;
    target.tvPinglun = null;
    target.tvFenxiang = null;
    target.layThree = null;
    target.tvStatus = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRightMenu = null;
    target.titlePart = null;
    target.recyclerViewEvaluate = null;
    target.imageViewDash = null;
    target.tvEvaluateTitle = null;
    target.tvAbout = null;
    target.recyclerViewShow = null;
    target.ivYinyue = null;
    target.refreshLayout = null;
    target.tvIncome = null;
    target.linShowSelect = null;
    target.linShowDash = null;
    target.tvMoney = null;
    target.tvTiaoZan = null;
    target.linTiaoZhan = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, and
    // through it to the activity, because every listener captures target.
    viewShowHeader.setOnClickListener(null);
    viewShowHeader = null;
    viewShowName.setOnClickListener(null);
    viewShowName = null;
    viewBtnReSelect.setOnClickListener(null);
    viewBtnReSelect = null;
    viewRelEvaluate.setOnClickListener(null);
    viewRelEvaluate = null;
    viewShowEvaluateHeader.setOnClickListener(null);
    viewShowEvaluateHeader = null;
    viewShowEvaluateTextView.setOnClickListener(null);
    viewShowEvaluateTextView = null;
    viewTvDianzan.setOnClickListener(null);
    viewTvDianzan = null;
    viewTvPinglun.setOnClickListener(null);
    viewTvPinglun = null;
    viewTvFenxiang.setOnClickListener(null);
    viewTvFenxiang = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvRightMenu.setOnClickListener(null);
    viewIvRightMenu = null;
    viewImageViewDash.setOnClickListener(null);
    viewImageViewDash = null;
    viewIvYinyue.setOnClickListener(null);
    viewIvYinyue = null;
    viewLinTiaoZhan.setOnClickListener(null);
    viewLinTiaoZhan = null;
    // The order of removal does not matter. Each pair clears one listener and then drops the
    // binder's own reference to that view.
    viewRlMore.setOnClickListener(null);
    viewRlMore = null;
  }
}
