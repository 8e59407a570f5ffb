/*
 * Binds the views of a MineFragment layout to that fragment's fields, and wires click handling for
 * some of them. The constructor looks up each view by resource id in the source view, casts it to
 * the field's type and writes it into the target. Eight of the views also get a debouncing click
 * listener that forwards to the fragment's single onViewClicked method, and those eight are kept
 * in this object's own fields. unbind must run at most once after construction: it nulls the
 * target's view fields, detaches the eight listeners and drops its own references.
 */
package com.bridelia.net.fragment;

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
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is set to null by unbind, and that null is how a second unbind call
     * is detected.
     */
    private MineFragment target;
    /**
     * Each clickable view is also kept here, so unbind can remove the listener from the exact
     * instance it was set on, even after the fragment's field has been cleared.
     */
    private View viewIvMenu;
    private View viewIvMore;
    private View viewIvPicture;
    private View viewLlHeaderProduct;
    private View viewLlHeaderDynamics;
    private View viewLlHeaderLike;
    private View viewLlHeaderMusic;
    private View viewLlHeaderChallenge;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
        target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivBackTitle = Utils.findRequiredViewAsType(source, R.id.iv_back_title, "field 'ivBackTitle'", ImageView.class);
        target.viewStatusbar = Utils.findRequiredViewAsType(source, R.id.view_statusbar, "field 'viewStatusbar'", TextView.class);
        // For clickable views, the lookup and the cast are split into two calls. The uncast View
        // can then be kept for unbind, and the description string names both the field and the
        // handler method.
        View view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
        target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        this.viewIvMenu = view;
        // The listener filters out repeated rapid clicks before calling doClick. Every clickable
        // view here goes to the same onViewClicked, so the fragment has to tell them apart by the
        // View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view2, R.id.iv_more, "field 'ivMore'", ImageView.class);
        this.viewIvMore = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", RelativeLayout.class);
        target.tabLayoutTop = Utils.findRequiredViewAsType(source, R.id.tabLayout_top, "field 'tabLayoutTop'", LinearLayout.class);
        target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onViewClicked'");
        target.ivPicture = Utils.castView(view3, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        this.viewIvPicture = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The line views are bound as plain View with no type cast, and they get no listener.
        target.lineHeaderProduct = Utils.findRequiredView(source, R.id.line_header_product, "field 'lineHeaderProduct'");
        View view4 = Utils.findRequiredView(source, R.id.ll_header_product, "field 'llHeaderProduct' and method 'onViewClicked'");
        target.llHeaderProduct = Utils.castView(view4, R.id.ll_header_product, "field 'llHeaderProduct'", LinearLayout.class);
        this.viewLlHeaderProduct = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lineHeaderDynamics = Utils.findRequiredView(source, R.id.line_header_dynamics, "field 'lineHeaderDynamics'");
        View view5 = Utils.findRequiredView(source, R.id.ll_header_dynamics, "field 'llHeaderDynamics' and method 'onViewClicked'");
        target.llHeaderDynamics = Utils.castView(view5, R.id.ll_header_dynamics, "field 'llHeaderDynamics'", LinearLayout.class);
        this.viewLlHeaderDynamics = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lineHeaderLike = Utils.findRequiredView(source, R.id.line_header_like, "field 'lineHeaderLike'");
        View view6 = Utils.findRequiredView(source, R.id.ll_header_like, "field 'llHeaderLike' and method 'onViewClicked'");
        target.llHeaderLike = Utils.castView(view6, R.id.ll_header_like, "field 'llHeaderLike'", LinearLayout.class);
        this.viewLlHeaderLike = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lineHeaderMusic = Utils.findRequiredView(source, R.id.line_header_music, "field 'lineHeaderMusic'");
        View view7 = Utils.findRequiredView(source, R.id.ll_header_music, "field 'llHeaderMusic' and method 'onViewClicked'");
        target.llHeaderMusic = Utils.castView(view7, R.id.ll_header_music, "field 'llHeaderMusic'", LinearLayout.class);
        this.viewLlHeaderMusic = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lineHeaderChallenge = Utils.findRequiredView(source, R.id.line_header_challenge, "field 'lineHeaderChallenge'");
        View view8 = Utils.findRequiredView(source, R.id.ll_header_challenge, "field 'llHeaderChallenge' and method 'onViewClicked'");
        target.llHeaderChallenge = Utils.castView(view8, R.id.ll_header_challenge, "field 'llHeaderChallenge'", LinearLayout.class);
        this.viewLlHeaderChallenge = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, so the fields can still be cleared after
        // this.target is set to null.
        MineFragment target = this.target;
        // A second call fails with an exception instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before its fields are cleared, so the guard above trips
        // on any later call.
        this.target = null;
        // Nulling the fragment's view references lets the old view hierarchy be released while the
        // fragment object itself lives on.
        target.header = null;
        target.svRoot = null;
        target.refreshLayout = null;
        target.ivBackTitle = null;
        target.viewStatusbar = null;
        target.ivMenu = null;
        target.tvTitle = null;
        target.ivMore = null;
        target.rlTitle = null;
        target.layTitle = null;
        target.tabLayoutTop = null;
        target.layTop = null;
        target.ivPicture = null;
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
        // Each listener is removed before its view reference is dropped. Every anonymous listener
        // captures target, so leaving it attached would keep the fragment reachable from the view.
        this.viewIvMenu.setOnClickListener(null);
        this.viewIvMenu = null;
        this.viewIvMore.setOnClickListener(null);
        this.viewIvMore = null;
        this.viewIvPicture.setOnClickListener(null);
        this.viewIvPicture = null;
        this.viewLlHeaderProduct.setOnClickListener(null);
        this.viewLlHeaderProduct = null;
        this.viewLlHeaderDynamics.setOnClickListener(null);
        this.viewLlHeaderDynamics = null;
        this.viewLlHeaderLike.setOnClickListener(null);
        this.viewLlHeaderLike = null;
        this.viewLlHeaderMusic.setOnClickListener(null);
        this.viewLlHeaderMusic = null;
        this.viewLlHeaderChallenge.setOnClickListener(null);
        this.viewLlHeaderChallenge = null;
    }
}
