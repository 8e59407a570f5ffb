/*
 * Looks up the views of a TuWenAlbumAty layout by resource id and stores each in the matching
 * field of the activity. Taps on fifteen of those views go to the activity's single
 * onViewClicked(View) handler. The constructor does every lookup and sets every listener in one
 * pass, and unbind reverses it by nulling the activity's view fields and removing the click
 * listeners. Clickable views are also kept in this object's own fields, because unbind clears the
 * activity's references before it detaches the listeners. Construction happens once and unbind
 * runs at most once after it.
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
import com.bridelia.net.view.DashAnimView;
import com.bridelia.net.view.DiamondsLoadView;
import com.bridelia.net.view.MyTextView;
import com.bridelia.net.view.RoundAngleFrameLayout;
import com.bridelia.net.view.WaveViewBySinCos;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TuWenAlbumAty_ViewBinding implements Unbinder {
  /**
   * unbind nulls this field, and a null value is how a repeated unbind is detected.
   */
  private TuWenAlbumAty target;

  /**
   * This field and the fourteen below each hold one clickable view found in the constructor.
   * unbind uses them to detach listeners after it has already nulled the activity's fields.
   */
  private View showTitleHeaderView;

  private View imageViewDashView;

  private View commentView;

  private View moneyLayoutView;

  private View backView;

  private View rightMenuView;

  private View relMusicAnimView;

  private View linMusicHomeView;

  private View videoMoreView;

  private View shareView;

  private View linZanRightView;

  private View btnTitleReSelectView;

  private View merriDiamondsView;

  private View challengeLayoutView;

  private View dashNumView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise the required lookups below throw.
   */
  @UiThread
  public TuWenAlbumAty_ViewBinding(TuWenAlbumAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing id throws IllegalStateException with the quoted field
   * description, and so does a view whose class does not match the requested type. The layout must
   * therefore contain all forty-two views the activity declares.
   */
  @UiThread
  public TuWenAlbumAty_ViewBinding(final TuWenAlbumAty target, View source) {
    this.target = target;

    // Reused for each clickable view, so the untyped reference can be saved for listener cleanup
    // before moving on to the next one.
    View view;
    target.rlTitlePersonInfo = Utils.findRequiredViewAsType(source, R.id.rl_title_person_info, "field 'rlTitlePersonInfo'", RelativeLayout.class);
    // Clickable views are found untyped first and then checked with castView against the same id.
    // This lets the plain View be stored for unbind while the activity gets the typed field.
    view = Utils.findRequiredView(source, R.id.show_title_header, "field 'showTitleHeader' and method 'onViewClicked'");
    target.showTitleHeader = Utils.castView(view, R.id.show_title_header, "field 'showTitleHeader'", SimpleDraweeView.class);
    showTitleHeaderView = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the fifteen listeners calls this same handler with the tapped view, so the
        // activity tells them apart by that view's id.
        target.onViewClicked(v);
      }
    });
    target.showTitleName = Utils.findRequiredViewAsType(source, R.id.show_title_name, "field 'showTitleName'", TextView.class);
    target.showTitleTime = Utils.findRequiredViewAsType(source, R.id.show_title_time, "field 'showTitleTime'", TextView.class);
    // The activity's RecyclerView is taken from the layout as it stands, with no adapter or layout
    // manager set here.
    target.showContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.show_content_recyclerview, "field 'showContentRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.imageView_dash, "field 'imageViewDash' and method 'onViewClicked'");
    target.imageViewDash = Utils.castView(view, R.id.imageView_dash, "field 'imageViewDash'", ImageView.class);
    imageViewDashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id and the field name differ here, tv_like against tvDianzan, so search by id when
    // tracing this view in the layout.
    target.tvDianzan = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvDianzan'", TextView.class);
    target.shbLike = Utils.findRequiredViewAsType(source, R.id.shb_like, "field 'shbLike'", TextView.class);
    // The iv_comment id is cast to TextView, so the layout must declare a TextView or a subclass
    // at that id, or castView throws.
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'tvPinglun' and method 'onViewClicked'");
    target.tvPinglun = Utils.castView(view, R.id.iv_comment, "field 'tvPinglun'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the other clickable bindings, this registers the view in moneyLayoutView so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'onViewClicked'");
    target.llMoney = Utils.castView(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    moneyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_menu, "field 'ivRightMenu' and method 'onViewClicked'");
    target.ivRightMenu = Utils.castView(view, R.id.iv_right_menu, "field 'ivRightMenu'", ImageView.class);
    rightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titlePart = Utils.findRequiredViewAsType(source, R.id.title_part, "field 'titlePart'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCollectNumber = Utils.findRequiredViewAsType(source, R.id.tv_collect_number, "field 'tvCollectNumber'", TextView.class);
    target.collectNumberAnim = Utils.findRequiredViewAsType(source, R.id.collect_number_anim, "field 'collectNumberAnim'", WaveViewBySinCos.class);
    target.collectNumberGroup = Utils.findRequiredViewAsType(source, R.id.collect_number_group, "field 'collectNumberGroup'", RoundAngleFrameLayout.class);
    target.svHeaderMusic = Utils.findRequiredViewAsType(source, R.id.sv_header_music, "field 'svHeaderMusic'", SimpleDraweeView.class);
    // The whole relMusicAnim container is clickable, so a tap anywhere inside it that no child
    // consumes goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rel_music_anim, "field 'relMusicAnim' and method 'onViewClicked'");
    target.relMusicAnim = Utils.castView(view, R.id.rel_music_anim, "field 'relMusicAnim'", RelativeLayout.class);
    relMusicAnimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The bound type is the custom MyTextView, so a plain TextView at this id would fail the type
    // check.
    target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tvMusicName'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.lin_music_home, "field 'linMusicHome' and method 'onViewClicked'");
    target.linMusicHome = Utils.castView(view, R.id.lin_music_home, "field 'linMusicHome'", LinearLayout.class);
    linMusicHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_more, "field 'videoMore' and method 'onViewClicked'");
    target.videoMore = Utils.castView(view, R.id.video_more, "field 'videoMore'", ImageView.class);
    videoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relShare = Utils.findRequiredViewAsType(source, R.id.rel_share, "field 'relShare'", RelativeLayout.class);
    // lin_zan_right is requested as a RelativeLayout, so the layout element at that id must be
    // one, whatever its prefix suggests.
    view = Utils.findRequiredView(source, R.id.lin_zan_right, "field 'linZanRight' and method 'onViewClicked'");
    target.linZanRight = Utils.castView(view, R.id.lin_zan_right, "field 'linZanRight'", RelativeLayout.class);
    linZanRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_title_re_select, "field 'btnTitleReSelect' and method 'onViewClicked'");
    target.btnTitleReSelect = Utils.castView(view, R.id.btn_title_re_select, "field 'btnTitleReSelect'", TextView.class);
    btnTitleReSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // merriDiamonds is a SimpleDraweeView and also clickable. Its stored View is
    // merriDiamondsView.
    view = Utils.findRequiredView(source, R.id.merri_diamonds, "field 'merriDiamonds' and method 'onViewClicked'");
    target.merriDiamonds = Utils.castView(view, R.id.merri_diamonds, "field 'merriDiamonds'", SimpleDraweeView.class);
    merriDiamondsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, the views up to tvJiangJin are bound for display only and get no click
    // listener.
    target.giftItemFirst = Utils.findRequiredViewAsType(source, R.id.gift_item_first, "field 'giftItemFirst'", DashAnimView.class);
    target.relGroup = Utils.findRequiredViewAsType(source, R.id.rel_group, "field 'relGroup'", RelativeLayout.class);
    target.diamondsLoadView = Utils.findRequiredViewAsType(source, R.id.diamondsLoadView, "field 'diamondsLoadView'", DiamondsLoadView.class);
    target.diamondsLoadViewLayout = Utils.findRequiredViewAsType(source, R.id.diamonds_load_view_layout, "field 'diamondsLoadViewLayout'", RoundAngleFrameLayout.class);
    target.ivDiamonds = Utils.findRequiredViewAsType(source, R.id.iv_diamonds, "field 'ivDiamonds'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvChallenge = Utils.findRequiredViewAsType(source, R.id.tv_challenge, "field 'tvChallenge'", TextView.class);
    target.tvJiangJin = Utils.findRequiredViewAsType(source, R.id.tv_jiang_jin, "field 'tvJiangJin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_challenge, "field 'llChallenge' and method 'onViewClicked'");
    target.llChallenge = Utils.castView(view, R.id.ll_challenge, "field 'llChallenge'", LinearLayout.class);
    challengeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llVisible = Utils.findRequiredViewAsType(source, R.id.ll_visible, "field 'llVisible'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // This is the last of the fifteen clickable bindings. Adding a new one needs a View field, a
    // listener here and a matching cleanup pair in unbind.
    view = Utils.findRequiredView(source, R.id.tv_dash_num, "field 'tvDashNum' and method 'onViewClicked'");
    target.tvDashNum = Utils.castView(view, R.id.tv_dash_num, "field 'tvDashNum'", TextView.class);
    dashNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Takes the target into a local and nulls the field first. The activity fields are then cleared
   * through that local reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    TuWenAlbumAty target = this.target;
    // A second call stops here before touching the View fields. Those fields are null after the
    // first call and would fail otherwise.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the forty-two view fields set in the constructor is cleared, so the activity no
    // longer holds references into the torn-down view tree.
    target.rlTitlePersonInfo = null;
    target.showTitleHeader = null;
    target.showTitleName = null;
    target.showTitleTime = null;
    target.showContentRecyclerView = null;
    target.refreshLayout = null;
    target.imageViewDash = null;
    target.tvDianzan = null;
    target.shbLike = null;
    target.tvPinglun = null;
    target.llMoney = null;
    target.tvStatus = null;
    target.ivBack = null;
    target.ivRightMenu = null;
    target.titlePart = null;
    target.tvMoney = null;
    target.tvCollectNumber = null;
    target.collectNumberAnim = null;
    target.collectNumberGroup = null;
    target.svHeaderMusic = null;
    target.relMusicAnim = null;
    target.tvMusicName = null;
    target.linMusicHome = null;
    target.videoMore = null;
    target.ivShare = null;
    target.relShare = null;
    target.linZanRight = null;
    target.linBottom = null;
    target.btnTitleReSelect = null;
    target.merriDiamonds = null;
    target.giftItemFirst = null;
    target.relGroup = null;
    target.diamondsLoadView = null;
    target.diamondsLoadViewLayout = null;
    target.ivDiamonds = null;
    target.tvShare = null;
    target.tvChallenge = null;
    target.tvJiangJin = null;
    target.llChallenge = null;
    target.llVisible = null;
    target.tvAddress = null;
    target.tvDashNum = null;

    // Removing each listener drops the views' references to the anonymous listeners, which capture
    // target. After that the views no longer keep the activity reachable. Each stored View is then
    // nulled too.
    showTitleHeaderView.setOnClickListener(null);
    showTitleHeaderView = null;
    imageViewDashView.setOnClickListener(null);
    imageViewDashView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    moneyLayoutView.setOnClickListener(null);
    moneyLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    rightMenuView.setOnClickListener(null);
    rightMenuView = null;
    relMusicAnimView.setOnClickListener(null);
    relMusicAnimView = null;
    linMusicHomeView.setOnClickListener(null);
    linMusicHomeView = null;
    videoMoreView.setOnClickListener(null);
    videoMoreView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    linZanRightView.setOnClickListener(null);
    linZanRightView = null;
    btnTitleReSelectView.setOnClickListener(null);
    btnTitleReSelectView = null;
    merriDiamondsView.setOnClickListener(null);
    merriDiamondsView = null;
    challengeLayoutView.setOnClickListener(null);
    challengeLayoutView = null;
    dashNumView.setOnClickListener(null);
    dashNumView = null;
  }
}
