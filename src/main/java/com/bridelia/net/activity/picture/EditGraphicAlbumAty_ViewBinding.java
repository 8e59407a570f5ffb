/*
 * Connects the views of an EditGraphicAlbumAty layout to the activity and sends taps on sixteen
 * views into the activity's one onViewClicked method. The constructor resolves ids under a source
 * view and stores most results in activity fields. It also keeps every clickable view in a private
 * field of this class and attaches a debouncing listener to it. Three rows, rl_address,
 * rl_gongkai_fanwei and rl_tiaozhan, are bound for clicks only and never stored on the activity.
 * unbind clears the activity's twenty-five fields, removes all sixteen listeners and releases the
 * activity, and it may run only once.
 */
package com.bridelia.net.activity.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.DrawableCenterTextView;

public class EditGraphicAlbumAty_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind relies on this to reject a
     * second call.
     */
    private EditGraphicAlbumAty target;

    /**
     * One field per listener attached in the constructor; unbind needs them because the three
     * click-only rows have no activity field to reach them through.
     */
    private View ivBackView;
    private View tvRightView;
    private View cvvVideoviewView;
    private View biaoqianView;
    private View sharePengyouquanView;
    private View weixinHaoyouView;
    private View toShareView;
    private View yinyueView;
    private View quanxianView;
    private View gongKaiView;
    private View haoYouView;
    private View siMiView;
    private View moShengView;
    private View addressView;
    private View gongkaiFanweiView;
    private View tiaozhanView;

    @UiThread
    public EditGraphicAlbumAty_ViewBinding(EditGraphicAlbumAty target) {
        // The decor view is the lookup root, so the activity's layout must already be inflated
        // into the window or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditGraphicAlbumAty_ViewBinding(final EditGraphicAlbumAty target, View source) {
        this.target = target;

        View view;
        // The back button is found untyped first and then cast to ImageView, so the plain View can
        // be kept in ivBackView for listener removal.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Every listener forwards to the same onViewClicked with the tapped view as its only
        // argument, so that method has just the view to tell the sixteen sources apart; each
        // listener captures the final constructor parameter, not this.target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling use the one-step typed lookup, which throws if the id is
        // missing or the view has another class.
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
        target.tvRightImg = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tvRightImg'", ImageView.class);
        target.tvTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'tvTitleNum'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // The cvv_videoview id is bound as an ImageView; any other class at that id makes the cast
        // throw during construction.
        view = Utils.findRequiredView(source, R.id.cvv_videoview, "field 'cvvVideoview' and method 'onViewClicked'");
        target.cvvVideoview = Utils.castView(view, R.id.cvv_videoview, "field 'cvvVideoview'", ImageView.class);
        cvvVideoviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvBiaoqianContent = Utils.findRequiredViewAsType(source, R.id.tv_biaoqian_content, "field 'tvBiaoqianContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_biaoqian, "field 'rlBiaoqian' and method 'onViewClicked'");
        target.rlBiaoqian = Utils.castView(view, R.id.rl_biaoqian, "field 'rlBiaoqian'", RelativeLayout.class);
        biaoqianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two share rows are plain TextViews that are both stored on the activity and wired to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_share_pengyouquan, "field 'tvSharePengyouquan' and method 'onViewClicked'");
        target.tvSharePengyouquan = Utils.castView(view, R.id.tv_share_pengyouquan, "field 'tvSharePengyouquan'", TextView.class);
        sharePengyouquanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_weixin_haoyou, "field 'tvWeixinHaoyou' and method 'onViewClicked'");
        target.tvWeixinHaoyou = Utils.castView(view, R.id.tv_weixin_haoyou, "field 'tvWeixinHaoyou'", TextView.class);
        weixinHaoyouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // dtv_toshare must be the app's DrawableCenterTextView, the same class used for the four
        // option views bound below.
        view = Utils.findRequiredView(source, R.id.dtv_toshare, "field 'dtvToshare' and method 'onViewClicked'");
        target.dtvToshare = Utils.castView(view, R.id.dtv_toshare, "field 'dtvToshare'", DrawableCenterTextView.class);
        toShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvYinyueContent = Utils.findRequiredViewAsType(source, R.id.tv_yinyue_content, "field 'tvYinyueContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_yinyue, "field 'rlYinyue' and method 'onViewClicked'");
        target.rlYinyue = Utils.castView(view, R.id.rl_yinyue, "field 'rlYinyue'", RelativeLayout.class);
        yinyueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The RecyclerView is only stored; no listener is attached here, so item taps need
        // handling elsewhere.
        target.rvRececlerView = Utils.findRequiredViewAsType(source, R.id.rv_receclerView, "field 'rvRececlerView'", RecyclerView.class);
        // rl_quanxian is cast to LinearLayout, while the other rl_ rows here are RelativeLayout;
        // the layout must declare it with that class or binding throws.
        view = Utils.findRequiredView(source, R.id.rl_quanxian, "field 'rlQuanxian' and method 'onViewClicked'");
        target.rlQuanxian = Utils.castView(view, R.id.rl_quanxian, "field 'rlQuanxian'", LinearLayout.class);
        quanxianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The tv_gong_kai, tv_hao_you, tv_si_mi and tv_mo_sheng options are each a
        // DrawableCenterTextView with its own listener field, and all four end in the same
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_gong_kai, "field 'tvGongKai' and method 'onViewClicked'");
        target.tvGongKai = Utils.castView(view, R.id.tv_gong_kai, "field 'tvGongKai'", DrawableCenterTextView.class);
        gongKaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hao_you, "field 'tvHaoYou' and method 'onViewClicked'");
        target.tvHaoYou = Utils.castView(view, R.id.tv_hao_you, "field 'tvHaoYou'", DrawableCenterTextView.class);
        haoYouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_si_mi, "field 'tvSiMi' and method 'onViewClicked'");
        target.tvSiMi = Utils.castView(view, R.id.tv_si_mi, "field 'tvSiMi'", DrawableCenterTextView.class);
        siMiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The scroll container is a NestedScrollView and is stored without click handling.
        target.svScrollView = Utils.findRequiredViewAsType(source, R.id.sv_scrollview, "field 'svScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_mo_sheng, "field 'tvMoSheng' and method 'onViewClicked'");
        target.tvMoSheng = Utils.castView(view, R.id.tv_mo_sheng, "field 'tvMoSheng'", DrawableCenterTextView.class);
        moShengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTiaozhanContent = Utils.findRequiredViewAsType(source, R.id.tv_tiaozhan_content, "field 'tvTiaozhanContent'", TextView.class);
        target.tvGongkaiContent = Utils.findRequiredViewAsType(source, R.id.tv_gongkai_content, "field 'tvGongkaiContent'", TextView.class);
        // From here on, views are bound only for clicks: the description names no field, nothing
        // is assigned to the activity, and the private field is the only reference kept. The
        // tv_address TextView stored above is a separate view from this rl_address row.
        view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_gongkai_fanwei, "method 'onViewClicked'");
        gongkaiFanweiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tiaozhan, "method 'onViewClicked'");
        tiaozhanView = view;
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
        EditGraphicAlbumAty target = this.target;
        // Nulling target right after the check makes any later unbind call fail fast instead of
        // clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty-five activity fields set in the constructor are cleared, so activity code
        // running after unbind sees null for each of them.
        target.ivBack = null;
        target.tvTitleText = null;
        target.tvRight = null;
        target.tvRightImg = null;
        target.tvTitleNum = null;
        target.tvAddress = null;
        target.cvvVideoview = null;
        target.etTitle = null;
        target.etContent = null;
        target.tvBiaoqianContent = null;
        target.rlBiaoqian = null;
        target.tvSharePengyouquan = null;
        target.tvWeixinHaoyou = null;
        target.dtvToshare = null;
        target.tvYinyueContent = null;
        target.rlYinyue = null;
        target.rvRececlerView = null;
        target.rlQuanxian = null;
        target.tvGongKai = null;
        target.tvHaoYou = null;
        target.tvSiMi = null;
        target.svScrollView = null;
        target.tvMoSheng = null;
        target.tvTiaozhanContent = null;
        target.tvGongkaiContent = null;

        // Listener removal covers all sixteen clickable views, including the three click-only rows
        // that the field clearing above never touches.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        cvvVideoviewView.setOnClickListener(null);
        cvvVideoviewView = null;
        biaoqianView.setOnClickListener(null);
        biaoqianView = null;
        sharePengyouquanView.setOnClickListener(null);
        sharePengyouquanView = null;
        weixinHaoyouView.setOnClickListener(null);
        weixinHaoyouView = null;
        toShareView.setOnClickListener(null);
        toShareView = null;
        yinyueView.setOnClickListener(null);
        yinyueView = null;
        quanxianView.setOnClickListener(null);
        quanxianView = null;
        gongKaiView.setOnClickListener(null);
        gongKaiView = null;
        haoYouView.setOnClickListener(null);
        haoYouView = null;
        siMiView.setOnClickListener(null);
        siMiView = null;
        moShengView.setOnClickListener(null);
        moShengView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        gongkaiFanweiView.setOnClickListener(null);
        gongkaiFanweiView = null;
        tiaozhanView.setOnClickListener(null);
        tiaozhanView = null;
    }
}
