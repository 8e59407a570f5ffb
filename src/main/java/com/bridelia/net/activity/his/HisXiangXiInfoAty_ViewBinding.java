/*
 * Binds the views of a detail layout into fields of HisXiangXiInfoAty and later releases them. A
 * constructor looks up each required view by id under a root view, casts it to the field's type
 * and stores it on the target. The back icon and the title text also get debounced click listeners
 * that both call the target's onViewClicked. unbind() reverses this: it clears every field and
 * detaches both listeners, and it may run only once per binding.
 */
package com.bridelia.net.activity.his;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class HisXiangXiInfoAty_ViewBinding implements Unbinder {
    private HisXiangXiInfoAty target;

    /**
     * Click-wired views are kept here so unbind() can detach their listeners after the target's
     * fields are nulled.
     */
    private View viewIvBack;
    private View viewTvTitleText;

    @UiThread
    public HisXiangXiInfoAty_ViewBinding(HisXiangXiInfoAty target) {
        // With no root given, the window's decor view is searched, so any id in the activity's
        // content view can be bound.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HisXiangXiInfoAty_ViewBinding(final HisXiangXiInfoAty target, View source) {
        // A non-null target marks the binding as live; unbind() sets it to null to record that it
        // has run.
        this.target = target;

        View view;
        // The description names both the field and the click method, so a missing-view failure
        // reports which binding needed this id.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView, so the same id on another view type
        // fails here rather than later in the activity.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Butter Knife's DebouncingOnClickListener filters rapid repeat clicks, so a double tap
        // does not run onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The back icon and the title share onViewClicked, so the activity must tell them
                // apart by v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText' and method 'onViewClicked'");
        target.tvTitleText = Utils.castView(view, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        viewTvTitleText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on, views are bound to fields only, with no listeners. Each one is required,
        // so one missing id aborts the whole constructor.
        target.tvs = Utils.findRequiredViewAsType(source, R.id.tvs, "field 'tvs'", TextView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.rlNickName = Utils.findRequiredViewAsType(source, R.id.rl_nick_name, "field 'rlNickName'", RelativeLayout.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
        target.tvShengaoText = Utils.findRequiredViewAsType(source, R.id.tv_shengao_text, "field 'tvShengaoText'", TextView.class);
        target.tvShengao = Utils.findRequiredViewAsType(source, R.id.tv_shengao, "field 'tvShengao'", TextView.class);
        target.rlShengao = Utils.findRequiredViewAsType(source, R.id.rl_shengao, "field 'rlShengao'", RelativeLayout.class);
        target.tvTizhong = Utils.findRequiredViewAsType(source, R.id.tv_tizhong, "field 'tvTizhong'", TextView.class);
        target.rlTizhong = Utils.findRequiredViewAsType(source, R.id.rl_tizhong, "field 'rlTizhong'", RelativeLayout.class);
        target.tvXuexing = Utils.findRequiredViewAsType(source, R.id.tv_xuexing, "field 'tvXuexing'", TextView.class);
        target.rlXuexing = Utils.findRequiredViewAsType(source, R.id.rl_xuexing, "field 'rlXuexing'", RelativeLayout.class);
        target.tvMinzu = Utils.findRequiredViewAsType(source, R.id.tv_minzu, "field 'tvMinzu'", TextView.class);
        target.rlMinzu = Utils.findRequiredViewAsType(source, R.id.rl_minzu, "field 'rlMinzu'", RelativeLayout.class);
        target.tvZongjiao = Utils.findRequiredViewAsType(source, R.id.tv_zongjiao, "field 'tvZongjiao'", TextView.class);
        target.rlZongjiao = Utils.findRequiredViewAsType(source, R.id.rl_zongjiao, "field 'rlZongjiao'", RelativeLayout.class);
        target.tvXueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tvXueli'", TextView.class);
        target.rlXueli = Utils.findRequiredViewAsType(source, R.id.rl_xueli, "field 'rlXueli'", RelativeLayout.class);
        target.tvsd = Utils.findRequiredViewAsType(source, R.id.tvsd, "field 'tvsd'", TextView.class);
        target.tvShengRi = Utils.findRequiredViewAsType(source, R.id.tv_sheng_ri, "field 'tvShengRi'", TextView.class);
        target.rlShengRi = Utils.findRequiredViewAsType(source, R.id.rl_sheng_ri, "field 'rlShengRi'", RelativeLayout.class);
        target.tvgrjj = Utils.findRequiredViewAsType(source, R.id.tvgrjj, "field 'tvgrjj'", TextView.class);
        target.tvGrjj = Utils.findRequiredViewAsType(source, R.id.tv_grjj, "field 'tvGrjj'", TextView.class);
        target.rlGerenjianjie = Utils.findRequiredViewAsType(source, R.id.rl_gerenjianjie, "field 'rlGerenjianjie'", RelativeLayout.class);
        target.tvgx = Utils.findRequiredViewAsType(source, R.id.tvgx, "field 'tvgx'", TextView.class);
        target.tvGuxiang = Utils.findRequiredViewAsType(source, R.id.tv_guxiang, "field 'tvGuxiang'", TextView.class);
        target.rlGuxiang = Utils.findRequiredViewAsType(source, R.id.rl_guxiang, "field 'rlGuxiang'", RelativeLayout.class);
        target.tvjzd = Utils.findRequiredViewAsType(source, R.id.tvjzd, "field 'tvjzd'", TextView.class);
        target.tvJuzhudi = Utils.findRequiredViewAsType(source, R.id.tv_juzhudi, "field 'tvJuzhudi'", TextView.class);
        target.rlJuzhudi = Utils.findRequiredViewAsType(source, R.id.rl_juzhudi, "field 'rlJuzhudi'", RelativeLayout.class);
        target.tvZhiye = Utils.findRequiredViewAsType(source, R.id.tv_zhiye, "field 'tvZhiye'", TextView.class);
        target.rlZhiye = Utils.findRequiredViewAsType(source, R.id.rl_zhiye, "field 'rlZhiye'", RelativeLayout.class);
        target.tvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tvDanwei'", TextView.class);
        target.tvGanqing = Utils.findRequiredViewAsType(source, R.id.tv_ganqing, "field 'tvGanqing'", TextView.class);
        target.rlGanqing = Utils.findRequiredViewAsType(source, R.id.rl_ganqing, "field 'rlGanqing'", RelativeLayout.class);
        // Both RecyclerViews are only looked up; this class sets no adapter or layout manager on
        // them.
        target.rvRececlerViewJiaoyu = Utils.findRequiredViewAsType(source, R.id.rv_receclerView_jiaoyu, "field 'rvRececlerViewJiaoyu'", RecyclerView.class);
        target.rvRececlerViewGongzuo = Utils.findRequiredViewAsType(source, R.id.rv_receclerView_gongzuo, "field 'rvRececlerViewGongzuo'", RecyclerView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_Account, "field 'tvAccount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so the field can be cleared first while the fields are still
        // reachable through the copy.
        HisXiangXiInfoAty target = this.target;
        // A second unbind() call lands here, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views; any code that reads
        // these fields after unbind() gets null.
        target.ivBack = null;
        target.tvTitleText = null;
        target.tvs = null;
        target.tvNickName = null;
        target.rlNickName = null;
        target.tv2 = null;
        target.tvSex = null;
        target.rlSex = null;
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
        target.tvsd = null;
        target.tvShengRi = null;
        target.rlShengRi = null;
        target.tvgrjj = null;
        target.tvGrjj = null;
        target.rlGerenjianjie = null;
        target.tvgx = null;
        target.tvGuxiang = null;
        target.rlGuxiang = null;
        target.tvjzd = null;
        target.tvJuzhudi = null;
        target.rlJuzhudi = null;
        target.tvZhiye = null;
        target.rlZhiye = null;
        target.tvDanwei = null;
        target.tvGanqing = null;
        target.rlGanqing = null;
        target.rvRececlerViewJiaoyu = null;
        target.rvRececlerViewGongzuo = null;
        target.tvBack = null;
        target.tvAccount = null;

        // The anonymous listeners hold the activity, so removing them from the stored views lets
        // the activity be released even if the views live on.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvTitleText.setOnClickListener(null);
        viewTvTitleText = null;
    }
}
