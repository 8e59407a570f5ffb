/*
 * Connects PersonalInfoActivity to its layout. The constructor looks up each view by resource id
 * inside a root view and stores it in the matching field of the activity. For 24 of those views it
 * also installs a debouncing click listener that forwards the clicked view to
 * target.onViewClicked. The binding keeps its own reference to every view that got a listener, so
 * unbind can later detach them, including the two rows (rl_biye, rl_aihao) that get no activity
 * field. Build the binding once, after the layout views exist, and call unbind exactly once,
 * because a second call throws.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;

/**
 * Implements Butter Knife's Unbinder, whose single unbind method releases everything the
 * constructor set up.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private PersonalInfoActivity target;

  /**
   * Each of these fields keeps one view that received a click listener. They exist only so unbind
   * can clear those listeners, and nothing else in this class reads them.
   */
  private View ivBackView;
  private View tvRightView;
  private View ivMyHeaderView;
  private View perfectionHeaderView;
  private View rlMyHeaderView;
  private View ivRowNickView;
  private View rlNickNameView;
  private View rlSexView;
  private View rlShengRiView;
  private View rlGerenjianjieView;
  private View rlShengaoView;
  private View rlTizhongView;
  private View rlXuexingView;
  private View rlMinzuView;
  private View rlZongjiaoView;
  private View rlXueliView;
  private View rlGuxiangView;
  private View rlJuzhudiView;
  private View rlZhiyeView;
  private View rlGanqingView;
  private View tvTianjiaJiaoyuView;
  private View tvTianjiaGongzuoView;
  private View rlBiyeView;
  private View rlAihaoView;

  @UiThread
  public PersonalInfoActivity_ViewBinding( PersonalInfoActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole window. This has
    // to run after the activity's content view is set, or the first required lookup (iv_back)
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding( final PersonalInfoActivity target, View source) {
    // Stored before any lookup so unbind can reach the activity. The anonymous listeners capture
    // the final parameter instead, so they do not depend on this field.
    this.target = target;

    // Reused scratch variable that holds the raw view between the required lookup, the typed cast
    // and the listener setup.
    View view;
    // Pattern for every clickable view: find it untyped, cast it into the activity field, remember
    // it in a binding field, then attach a listener. The description names both the field and
    // onViewClicked, so a lookup failure says which binding broke.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // The first click clears the flag and re-enables it on the next main-thread loop, so a quick
    // double tap, even across two different rows, reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to the same handler. Since v is the only
        // argument, the handler has to tell the 24 sources apart from the view itself.
        target.onViewClicked(v);
      }
    });
    // Display-only view: findRequiredViewAsType does the lookup and the class check in one step,
    // and no listener or binding field is kept for it.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_header, "field 'ivMyHeader' and method 'onViewClicked'");
    // The cast checks that the view is a SimpleDraweeView, Fresco's image view. A plain ImageView
    // at this id would fail here, because it is not an instance of that subclass.
    target.ivMyHeader = Utils.castView(view, R.id.iv_my_header, "field 'ivMyHeader'", SimpleDraweeView.class);
    ivMyHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfection_header, "field 'perfectionHeader' and method 'onViewClicked'");
    target.perfectionHeader = Utils.castView(view, R.id.perfection_header, "field 'perfectionHeader'", ImageView.class);
    perfectionHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_header, "field 'rlMyHeader' and method 'onViewClicked'");
    target.rlMyHeader = Utils.castView(view, R.id.rl_my_header, "field 'rlMyHeader'", RelativeLayout.class);
    rlMyHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvs = Utils.findRequiredViewAsType(source, R.id.tvs, "field 'tvs'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_row_nick, "field 'ivRowNick' and method 'onViewClicked'");
    target.ivRowNick = Utils.castView(view, R.id.iv_row_nick, "field 'ivRowNick'", ImageView.class);
    ivRowNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nick_name, "field 'rlNickName' and method 'onViewClicked'");
    target.rlNickName = Utils.castView(view, R.id.rl_nick_name, "field 'rlNickName'", RelativeLayout.class);
    rlNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // perfectionSex is bound as an ImageView but, unlike perfectionHeader, gets no click listener.
    target.perfectionSex = Utils.findRequiredViewAsType(source, R.id.perfection_sex, "field 'perfectionSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvsd = Utils.findRequiredViewAsType(source, R.id.tvsd, "field 'tvsd'", TextView.class);
    target.tvShengRi = Utils.findRequiredViewAsType(source, R.id.tv_sheng_ri, "field 'tvShengRi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sheng_ri, "field 'rlShengRi' and method 'onViewClicked'");
    target.rlShengRi = Utils.castView(view, R.id.rl_sheng_ri, "field 'rlShengRi'", RelativeLayout.class);
    rlShengRiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvgrjj = Utils.findRequiredViewAsType(source, R.id.tvgrjj, "field 'tvgrjj'", TextView.class);
    target.tvGrjj = Utils.findRequiredViewAsType(source, R.id.tv_grjj, "field 'tvGrjj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gerenjianjie, "field 'rlGerenjianjie' and method 'onViewClicked'");
    target.rlGerenjianjie = Utils.castView(view, R.id.rl_gerenjianjie, "field 'rlGerenjianjie'", RelativeLayout.class);
    rlGerenjianjieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShengaoText = Utils.findRequiredViewAsType(source, R.id.tv_shengao_text, "field 'tvShengaoText'", TextView.class);
    target.tvShengao = Utils.findRequiredViewAsType(source, R.id.tv_shengao, "field 'tvShengao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shengao, "field 'rlShengao' and method 'onViewClicked'");
    target.rlShengao = Utils.castView(view, R.id.rl_shengao, "field 'rlShengao'", RelativeLayout.class);
    rlShengaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From tizhong through zhiye, each row is a value TextView followed by its clickable
    // RelativeLayout. Both use the same find, cast, store and listen steps as iv_back.
    target.tvTizhong = Utils.findRequiredViewAsType(source, R.id.tv_tizhong, "field 'tvTizhong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tizhong, "field 'rlTizhong' and method 'onViewClicked'");
    target.rlTizhong = Utils.castView(view, R.id.rl_tizhong, "field 'rlTizhong'", RelativeLayout.class);
    rlTizhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvXuexing = Utils.findRequiredViewAsType(source, R.id.tv_xuexing, "field 'tvXuexing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xuexing, "field 'rlXuexing' and method 'onViewClicked'");
    target.rlXuexing = Utils.castView(view, R.id.rl_xuexing, "field 'rlXuexing'", RelativeLayout.class);
    rlXuexingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMinzu = Utils.findRequiredViewAsType(source, R.id.tv_minzu, "field 'tvMinzu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_minzu, "field 'rlMinzu' and method 'onViewClicked'");
    target.rlMinzu = Utils.castView(view, R.id.rl_minzu, "field 'rlMinzu'", RelativeLayout.class);
    rlMinzuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZongjiao = Utils.findRequiredViewAsType(source, R.id.tv_zongjiao, "field 'tvZongjiao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zongjiao, "field 'rlZongjiao' and method 'onViewClicked'");
    target.rlZongjiao = Utils.castView(view, R.id.rl_zongjiao, "field 'rlZongjiao'", RelativeLayout.class);
    rlZongjiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvXueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tvXueli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xueli, "field 'rlXueli' and method 'onViewClicked'");
    target.rlXueli = Utils.castView(view, R.id.rl_xueli, "field 'rlXueli'", RelativeLayout.class);
    rlXueliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvgx = Utils.findRequiredViewAsType(source, R.id.tvgx, "field 'tvgx'", TextView.class);
    target.tvGuxiang = Utils.findRequiredViewAsType(source, R.id.tv_guxiang, "field 'tvGuxiang'", TextView.class);
    target.ivgx = Utils.findRequiredViewAsType(source, R.id.ivgx, "field 'ivgx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_guxiang, "field 'rlGuxiang' and method 'onViewClicked'");
    target.rlGuxiang = Utils.castView(view, R.id.rl_guxiang, "field 'rlGuxiang'", RelativeLayout.class);
    rlGuxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvjzd = Utils.findRequiredViewAsType(source, R.id.tvjzd, "field 'tvjzd'", TextView.class);
    target.tvJuzhudi = Utils.findRequiredViewAsType(source, R.id.tv_juzhudi, "field 'tvJuzhudi'", TextView.class);
    target.ivjzd = Utils.findRequiredViewAsType(source, R.id.ivjzd, "field 'ivjzd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_juzhudi, "field 'rlJuzhudi' and method 'onViewClicked'");
    target.rlJuzhudi = Utils.castView(view, R.id.rl_juzhudi, "field 'rlJuzhudi'", RelativeLayout.class);
    rlJuzhudiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZhiye = Utils.findRequiredViewAsType(source, R.id.tv_zhiye, "field 'tvZhiye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhiye, "field 'rlZhiye' and method 'onViewClicked'");
    target.rlZhiye = Utils.castView(view, R.id.rl_zhiye, "field 'rlZhiye'", RelativeLayout.class);
    rlZhiyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvDanwei is cast to EditText, not TextView, so the layout must hold an EditText or subclass
    // at tv_danwei. It is the only EditText bound here, and it gets no listener.
    target.tvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tvDanwei'", EditText.class);
    target.tvGanqing = Utils.findRequiredViewAsType(source, R.id.tv_ganqing, "field 'tvGanqing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ganqing, "field 'rlGanqing' and method 'onViewClicked'");
    target.rlGanqing = Utils.castView(view, R.id.rl_ganqing, "field 'rlGanqing'", RelativeLayout.class);
    rlGanqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The listener here goes on a TextView rather than a row. tv_tianjia_gongzuo below follows the
    // same steps.
    view = Utils.findRequiredView(source, R.id.tv_tianjia_jiaoyu, "field 'tvTianjiaJiaoyu' and method 'onViewClicked'");
    target.tvTianjiaJiaoyu = Utils.castView(view, R.id.tv_tianjia_jiaoyu, "field 'tvTianjiaJiaoyu'", TextView.class);
    tvTianjiaJiaoyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RecyclerView is only looked up and stored. Its adapter and layout manager are not
    // touched here.
    target.rvRececlerViewJiaoyu = Utils.findRequiredViewAsType(source, R.id.rv_receclerView_jiaoyu, "field 'rvRececlerViewJiaoyu'", RecyclerView.class);
    target.tvJiaoyuJingli = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyu_jingli, "field 'tvJiaoyuJingli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tianjia_gongzuo, "field 'tvTianjiaGongzuo' and method 'onViewClicked'");
    target.tvTianjiaGongzuo = Utils.castView(view, R.id.tv_tianjia_gongzuo, "field 'tvTianjiaGongzuo'", TextView.class);
    tvTianjiaGongzuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvRececlerViewGongzuo = Utils.findRequiredViewAsType(source, R.id.rv_receclerView_gongzuo, "field 'rvRececlerViewGongzuo'", RecyclerView.class);
    target.tvGongzuoJingli = Utils.findRequiredViewAsType(source, R.id.tv_gongzuo_jingli, "field 'tvGongzuoJingli'", TextView.class);
    // rl_edu and rl_work are bound as fields without listeners, unlike every other rl_ row that
    // gets a field.
    target.rlEdu = Utils.findRequiredViewAsType(source, R.id.rl_edu, "field 'rlEdu'", RelativeLayout.class);
    target.rlWork = Utils.findRequiredViewAsType(source, R.id.rl_work, "field 'rlWork'", RelativeLayout.class);
    target.tvBiye = Utils.findRequiredViewAsType(source, R.id.tv_biye, "field 'tvBiye'", TextView.class);
    target.tvAihao = Utils.findRequiredViewAsType(source, R.id.tv_aihao, "field 'tvAihao'", TextView.class);
    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tvAccountNumber'", TextView.class);
    // From here on only the method is bound. The description mentions no field, there is no
    // castView, and the view stays a plain View. No activity field is assigned for rl_biye or
    // rl_aihao, so their listeners can only be reached through rlBiyeView and rlAihaoView.
    view = Utils.findRequiredView(source, R.id.rl_biye, "method 'onViewClicked'");
    rlBiyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aihao, "method 'onViewClicked'");
    rlAihaoView = view;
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
    PersonalInfoActivity target = this.target;
    // target doubles as the bound flag. Null means unbind already ran, so a second call fails here
    // with a clear message instead of on the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets so the binding drops its own reference to the activity. The local
    // copy is still used for the field resets below.
    this.target = null;

    // Every field the constructor assigned on the activity is nulled, in the same order, releasing
    // the view references. Activity code that reads these fields afterwards gets null.
    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRight = null;
    target.ivMyHeader = null;
    target.perfectionHeader = null;
    target.rlMyHeader = null;
    target.tvs = null;
    target.tvNickName = null;
    target.ivRowNick = null;
    target.rlNickName = null;
    target.tv2 = null;
    target.tvSex = null;
    target.perfectionSex = null;
    target.rlSex = null;
    target.tvsd = null;
    target.tvShengRi = null;
    target.rlShengRi = null;
    target.tvgrjj = null;
    target.tvGrjj = null;
    target.rlGerenjianjie = null;
    target.tvShengaoText = null;
    target.tvShengao = null;
    target.rlShengao = null;
    target.tvTizhong = null;
    target.rlTizhong = null;
    target.tvXuexing = null;
    target.rlXuexing = null;
    target.tvMinzu = null;
    target.rlMinzu = null;
    target.tvZongjiao = null;
    target.rlZongjiao = null;
    target.tvXueli = null;
    target.rlXueli = null;
    target.tvgx = null;
    target.tvGuxiang = null;
    target.ivgx = null;
    target.rlGuxiang = null;
    target.tvjzd = null;
    target.tvJuzhudi = null;
    target.ivjzd = null;
    target.rlJuzhudi = null;
    target.tvZhiye = null;
    target.rlZhiye = null;
    target.tvDanwei = null;
    target.tvGanqing = null;
    target.rlGanqing = null;
    target.tvTianjiaJiaoyu = null;
    target.rvRececlerViewJiaoyu = null;
    target.tvJiaoyuJingli = null;
    target.tvTianjiaGongzuo = null;
    target.rvRececlerViewGongzuo = null;
    target.tvGongzuoJingli = null;
    target.rlEdu = null;
    target.rlWork = null;
    target.tvBiye = null;
    target.tvAihao = null;
    target.tvAccountNumber = null;

    // Listeners are removed, not just the references dropped. Each anonymous listener captured the
    // activity, so a view still referenced elsewhere would otherwise keep the activity reachable
    // and could still call onViewClicked after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivMyHeaderView.setOnClickListener(null);
    ivMyHeaderView = null;
    perfectionHeaderView.setOnClickListener(null);
    perfectionHeaderView = null;
    rlMyHeaderView.setOnClickListener(null);
    rlMyHeaderView = null;
    ivRowNickView.setOnClickListener(null);
    ivRowNickView = null;
    rlNickNameView.setOnClickListener(null);
    rlNickNameView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlShengRiView.setOnClickListener(null);
    rlShengRiView = null;
    rlGerenjianjieView.setOnClickListener(null);
    rlGerenjianjieView = null;
    rlShengaoView.setOnClickListener(null);
    rlShengaoView = null;
    rlTizhongView.setOnClickListener(null);
    rlTizhongView = null;
    rlXuexingView.setOnClickListener(null);
    rlXuexingView = null;
    rlMinzuView.setOnClickListener(null);
    rlMinzuView = null;
    rlZongjiaoView.setOnClickListener(null);
    rlZongjiaoView = null;
    rlXueliView.setOnClickListener(null);
    rlXueliView = null;
    rlGuxiangView.setOnClickListener(null);
    rlGuxiangView = null;
    rlJuzhudiView.setOnClickListener(null);
    rlJuzhudiView = null;
    rlZhiyeView.setOnClickListener(null);
    rlZhiyeView = null;
    rlGanqingView.setOnClickListener(null);
    rlGanqingView = null;
    tvTianjiaJiaoyuView.setOnClickListener(null);
    tvTianjiaJiaoyuView = null;
    tvTianjiaGongzuoView.setOnClickListener(null);
    tvTianjiaGongzuoView = null;
    // rl_biye and rl_aihao have no activity field, so this is the only place their listeners are
    // detached.
    rlBiyeView.setOnClickListener(null);
    rlBiyeView = null;
    rlAihaoView.setOnClickListener(null);
    rlAihaoView = null;
  }
}
