/*
 * Binds the views of a MineHomeFragment layout into the fragment's fields and sends clicks on
 * eight of those views to the fragment's one onViewClicked(View) handler. The constructor looks up
 * each id under the given root view and casts it where the field has a type. It also keeps its own
 * reference to every view that gets a listener. unbind() may run once, after the constructor: it
 * drops the target, nulls each bound field and then detaches every listener it attached.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.CircleImageView;
import com.bridelia.net.view.DrawableCenterTextViewH;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineHomeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(); a null value is how unbind() knows it has
     * already run.
     */
    private MineHomeFragment target;

    /**
     * These eight references exist so unbind() can remove the click listeners; rel_button has no
     * field on the fragment, so viewRelButton is the only place that view is kept.
     */
    private View viewClvHeader;
    private View viewGuanzhuNum;
    private View viewFensiNum;
    private View viewMenu;
    private View viewMore;
    private View viewMineHomeBg;
    private View viewLoginFriend;
    private View viewRelButton;

    @UiThread
    public MineHomeFragment_ViewBinding(final MineHomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, quoting the description string, if
        // the id is missing under source or the view has another type, so a layout without any of
        // these ids fails here.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // For clickable views, lookup and cast are split so the same View object can be stored for
        // unbind() and given a listener.
        View view = Utils.findRequiredView(source, R.id.clv_header, "field 'clvHeader' and method 'onViewClicked'");
        target.clvHeader = Utils.castView(view, R.id.clv_header, "field 'clvHeader'", CircleImageView.class);
        viewClvHeader = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view shares this handler, so the fragment has to tell them apart
                // by v.getId().
                target.onViewClicked(v);
            }
        });
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvDongtaiNum = Utils.findRequiredViewAsType(source, R.id.tv_dongtai_num, "field 'tvDongtaiNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_guanzhu_num, "field 'tvGuanzhuNum' and method 'onViewClicked'");
        target.tvGuanzhuNum = Utils.castView(view, R.id.tv_guanzhu_num, "field 'tvGuanzhuNum'", TextView.class);
        viewGuanzhuNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fensi_num, "field 'tvFensiNum' and method 'onViewClicked'");
        target.tvFensiNum = Utils.castView(view, R.id.tv_fensi_num, "field 'tvFensiNum'", TextView.class);
        viewFensiNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only fields get no listener and so have no matching view* field here.
        target.roundFensiNum = Utils.findRequiredViewAsType(source, R.id.round_fensi_num, "field 'roundFensiNum'", TextView.class);
        target.tvNianLing = Utils.findRequiredViewAsType(source, R.id.tv_nian_ling, "field 'tvNianLing'", DrawableCenterTextViewH.class);
        target.tvShengGao = Utils.findRequiredViewAsType(source, R.id.tv_sheng_gao, "field 'tvShengGao'", TextView.class);
        target.tvZhuanYe = Utils.findRequiredViewAsType(source, R.id.tv_zhuan_ye, "field 'tvZhuanYe'", TextView.class);
        target.tvXueLi = Utils.findRequiredViewAsType(source, R.id.tv_xue_li, "field 'tvXueLi'", TextView.class);
        target.tvXingZuo = Utils.findRequiredViewAsType(source, R.id.tv_xing_zuo, "field 'tvXingZuo'", TextView.class);
        target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
        target.linToast = Utils.findRequiredViewAsType(source, R.id.lin_toast, "field 'linToast'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'mMenu' and method 'onViewClicked'");
        target.mMenu = Utils.castView(view, R.id.iv_menu, "field 'mMenu'", ImageView.class);
        viewMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mMore' and method 'onViewClicked'");
        target.mMore = Utils.castView(view, R.id.iv_more, "field 'mMore'", ImageView.class);
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_mine_home_bg, "field 'mMineHomeBg' and method 'onViewClicked'");
        target.mMineHomeBg = Utils.castView(view, R.id.ic_mine_home_bg, "field 'mMineHomeBg'", ImageView.class);
        viewMineHomeBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_login_friend, "field 'btnLoginFriend' and method 'onViewClicked'");
        target.btnLoginFriend = Utils.castView(view, R.id.btn_login_friend, "field 'btnLoginFriend'", Button.class);
        viewLoginFriend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'mLLogin'", LinearLayout.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
        // Only a listener is attached here; the fragment gets no field for this view.
        viewRelButton = Utils.findRequiredView(source, R.id.rel_button, "method 'onViewClicked'");
        viewRelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineHomeFragment target = this.target;
        // A second unbind() call throws rather than passing silently, because target is already
        // null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field loop, so a later call sees the bindings as gone even if a step
        // below throws.
        this.target = null;

        // After this the fragment's view fields are null, so fragment code that touches them after
        // unbind() gets a NullPointerException.
        target.smartRefreshLayout = null;
        target.clvHeader = null;
        target.tvNickName = null;
        target.tvDongtaiNum = null;
        target.tvGuanzhuNum = null;
        target.tvFensiNum = null;
        target.roundFensiNum = null;
        target.tvNianLing = null;
        target.tvShengGao = null;
        target.tvZhuanYe = null;
        target.tvXueLi = null;
        target.tvXingZuo = null;
        target.tvJianjie = null;
        target.linToast = null;
        target.mMenu = null;
        target.mMore = null;
        target.mMineHomeBg = null;
        target.tvNone = null;
        target.btnLoginFriend = null;
        target.mLLogin = null;
        target.header = null;

        // Detaching each listener takes the anonymous listener objects, which hold the target
        // fragment, off the views.
        viewClvHeader.setOnClickListener(null);
        viewClvHeader = null;
        viewGuanzhuNum.setOnClickListener(null);
        viewGuanzhuNum = null;
        viewFensiNum.setOnClickListener(null);
        viewFensiNum = null;
        viewMenu.setOnClickListener(null);
        viewMenu = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewMineHomeBg.setOnClickListener(null);
        viewMineHomeBg = null;
        viewLoginFriend.setOnClickListener(null);
        viewLoginFriend = null;
        viewRelButton.setOnClickListener(null);
        viewRelButton = null;
    }
}
