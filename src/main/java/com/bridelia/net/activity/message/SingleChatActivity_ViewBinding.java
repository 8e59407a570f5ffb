/*
 * Looks up the single-chat screen's views by id under a root view and stores them in
 * SingleChatActivity's fields: a list, an edit field, several pagers, panels and text views. Eight
 * of those views also get a debounced click listener that calls the activity's onViewClicked with
 * the clicked view, and this binding keeps its own reference to each of those eight. The
 * constructor does all the binding in one pass. unbind undoes it in two steps: it first nulls
 * every field on the activity, then detaches the eight listeners. A second call throws.
 */
package com.bridelia.net.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;

import com.bridelia.net.R;
import com.bridelia.net.activity.meiyu.fragments.view.MyViewPager;
import com.bridelia.net.activity.message.weidget.CirclePageIndicator;
import com.bridelia.net.utils.sound.AudioRecorderButton;

public class SingleChatActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here is how unbind detects that the
     * bindings were already cleared.
     */
    private SingleChatActivity target;

    /**
     * Only views that receive a click listener are kept here, one per listener. unbind nulls the
     * activity's fields before it detaches the listeners, so it needs its own references to reach
     * them.
     */
    private View viewIvBack;
    private View viewTvRightImg;
    private View viewTvAddAgree;
    private View viewVoiceTextSwitchIv;
    private View viewSendVoiceBtn;
    private View viewIvPlus;
    private View viewBtnSend;
    private View viewIvGiftClose;

    @UiThread
    public SingleChatActivity_ViewBinding(SingleChatActivity target) {
        // Uses the activity's decor view as the search root, so each id is looked up across the
        // whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SingleChatActivity_ViewBinding(final SingleChatActivity target, View source) {
        this.target = target;

        // view is reused for each lookup that also gets a listener. The other fields use
        // findRequiredViewAsType, which finds and casts in one call.
        View view;
        // findRequiredView throws if the id is absent, with a message that includes the
        // description string. A layout missing any of these ids therefore stops binding at that
        // lookup, and the fields after it stay unset.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws at bind time if the type
        // differs.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Every listener forwards the clicked view p0, so the activity's single onViewClicked
        // serves all eight views and can tell them apart by that argument. The debouncing base
        // drops further clicks until a task it posts re-enables clicking.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_img, "field 'tvRightImg' and method 'onViewClicked'");
        target.tvRightImg = Utils.castView(view, R.id.tv_right_img, "field 'tvRightImg'", ImageView.class);
        viewTvRightImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
        target.layAdd = Utils.findRequiredViewAsType(source, R.id.lay_add, "field 'layAdd'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_agree, "field 'tvAddAgree' and method 'onViewClicked'");
        target.tvAddAgree = Utils.castView(view, R.id.tv_add_agree, "field 'tvAddAgree'", TextView.class);
        viewTvAddAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAddText = Utils.findRequiredViewAsType(source, R.id.tv_add_text, "field 'tvAddText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.voice_text_switch_iv, "field 'voiceTextSwitchIv' and method 'onViewClicked'");
        target.voiceTextSwitchIv = Utils.castView(view, R.id.voice_text_switch_iv, "field 'voiceTextSwitchIv'", ImageView.class);
        viewVoiceTextSwitchIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sendEdt = Utils.findRequiredViewAsType(source, R.id.send_edt, "field 'sendEdt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.send_voice_btn, "field 'sendVoiceBtn' and method 'onViewClicked'");
        // The view under send_voice_btn must be an AudioRecorderButton or a subclass of it, or
        // castView throws.
        target.sendVoiceBtn = Utils.castView(view, R.id.send_voice_btn, "field 'sendVoiceBtn'", AudioRecorderButton.class);
        viewSendVoiceBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'");
        target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
        viewIvPlus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
        viewBtnSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sendMsgLayout = Utils.findRequiredViewAsType(source, R.id.sendMsgLayout, "field 'sendMsgLayout'", LinearLayout.class);
        target.vpSinglePanel = Utils.findRequiredViewAsType(source, R.id.vp_single_panel, "field 'vpSinglePanel'", MyViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
        target.faceViewpager = Utils.findRequiredViewAsType(source, R.id.face_viewpager, "field 'faceViewpager'", ViewPager.class);
        target.faceDotsContainer = Utils.findRequiredViewAsType(source, R.id.face_dots_container, "field 'faceDotsContainer'", LinearLayout.class);
        target.llFaceBook = Utils.findRequiredViewAsType(source, R.id.ll_face_book, "field 'llFaceBook'", LinearLayout.class);
        target.llSubPanel = Utils.findRequiredViewAsType(source, R.id.ll_sub_panel, "field 'llSubPanel'", LinearLayout.class);
        target.panelRoot = Utils.findRequiredViewAsType(source, R.id.panel_root, "field 'panelRoot'", KPSwitchPanelLinearLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", KPSwitchRootLinearLayout.class);
        // vpGift and giftSubmit read the ids view_pager and submit, whose names differ from the
        // field names; renaming either id in the layout means changing these lines.
        target.vpGift = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'vpGift'", MyViewPager.class);
        target.giftSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'giftSubmit'", TextView.class);
        target.coinCount = Utils.findRequiredViewAsType(source, R.id.coin_count, "field 'coinCount'", TextView.class);
        target.tv_chongzhi = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi, "field 'tv_chongzhi'", TextView.class);
        target.gif_ll = Utils.findRequiredViewAsType(source, R.id.gif_ll, "field 'gif_ll'", LinearLayout.class);
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
        target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.iv_gift_close, "field 'iv_gift_close' and method 'onViewClicked'");
        target.iv_gift_close = Utils.castView(view, R.id.iv_gift_close, "field 'iv_gift_close'", ImageView.class);
        viewIvGiftClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // vlLine1 and vlLine2 are fetched as plain View with no type check, so any widget type
        // works under those ids.
        target.vlLine1 = Utils.findRequiredView(source, R.id.vl_line1, "field 'vlLine1'");
        target.vlLine2 = Utils.findRequiredView(source, R.id.vl_line2, "field 'vlLine2'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is copied into a local before the field is cleared, so the binding already
        // reads as cleared while the rest of the method nulls the activity's fields.
        SingleChatActivity target = this.target;
        // A second unbind finds target null and throws here, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitleText = null;
        target.tvRightImg = null;
        target.swipeRefreshLayout = null;
        target.lvMessage = null;
        target.layAdd = null;
        target.tvAddAgree = null;
        target.tvAddText = null;
        target.voiceTextSwitchIv = null;
        target.sendEdt = null;
        target.sendVoiceBtn = null;
        target.ivFace = null;
        target.ivPlus = null;
        target.btnSend = null;
        target.sendMsgLayout = null;
        target.vpSinglePanel = null;
        target.indicator = null;
        target.faceViewpager = null;
        target.faceDotsContainer = null;
        target.llFaceBook = null;
        target.llSubPanel = null;
        target.panelRoot = null;
        target.rootView = null;
        target.vpGift = null;
        target.giftSubmit = null;
        target.coinCount = null;
        target.tv_chongzhi = null;
        target.gif_ll = null;
        target.tvDialogTitle = null;
        target.radio_group = null;
        target.iv_gift_close = null;
        target.vlLine1 = null;
        target.vlLine2 = null;

        // Listeners are removed only after all fields are nulled. Setting them to null releases
        // the anonymous listeners and, with them, their captured reference to the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvRightImg.setOnClickListener(null);
        viewTvRightImg = null;
        viewTvAddAgree.setOnClickListener(null);
        viewTvAddAgree = null;
        viewVoiceTextSwitchIv.setOnClickListener(null);
        viewVoiceTextSwitchIv = null;
        viewSendVoiceBtn.setOnClickListener(null);
        viewSendVoiceBtn = null;
        viewIvPlus.setOnClickListener(null);
        viewIvPlus = null;
        viewBtnSend.setOnClickListener(null);
        viewBtnSend = null;
        viewIvGiftClose.setOnClickListener(null);
        viewIvGiftClose = null;

    }
}
