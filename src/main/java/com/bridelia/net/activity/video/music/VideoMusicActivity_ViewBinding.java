/*
 * Wires VideoMusicActivity's ButterKnife fields and click handler to views found by id, and clears
 * them again on unbind. The constructor looks up each required view, casts it to the field's type,
 * and gives the four clickable views a debouncing listener that calls onViewClick. Those four
 * views are also kept here so unbind can detach their listeners after the fields are nulled.
 */
package com.bridelia.net.activity.video.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VideoMusicActivity_ViewBinding implements Unbinder {
    private VideoMusicActivity target;

    /**
     * Kept only so their click listeners can be removed in unbind.
     */
    private View viewTvLeft;
    private View viewIvBackClose;
    private View viewTvRight;
    private View viewRelSearch;

    @UiThread
    public VideoMusicActivity_ViewBinding(VideoMusicActivity target) {
        // With no source view given, lookups search the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoMusicActivity_ViewBinding(final VideoMusicActivity target, View source) {
        this.target = target;

        // findRequiredView fails when the id is absent, using this description to name what needed
        // the view; castView then checks the view's type.
        View view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        viewTvLeft = view;
        // The debouncing listener drops a click that follows another too quickly, then passes the
        // tapped view to onViewClick, whose id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", RelativeLayout.class);
        target.viewPagerMusic = Utils.findRequiredViewAsType(source, R.id.viewPager_music, "field 'viewPagerMusic'", ViewPager.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_search, "field 'relSearch' and method 'onViewClick'");
        target.relSearch = Utils.castView(view, R.id.rel_search, "field 'relSearch'", RelativeLayout.class);
        viewRelSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_close, "field 'ivBackClose' and method 'onViewClick'");
        target.ivBackClose = Utils.castView(view, R.id.iv_back_close, "field 'ivBackClose'", ImageView.class);
        viewIvBackClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", MagicIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoMusicActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated unbind throws instead of touching fields that
        // are already null.
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.linTitle = null;
        target.viewPagerMusic = null;
        target.tvSearch = null;
        target.relSearch = null;
        target.ivBack = null;
        target.ivBackClose = null;
        target.tabLayout = null;

        // Removing the listeners means the views no longer reach the activity through their click
        // handlers.
        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewRelSearch.setOnClickListener(null);
        viewRelSearch = null;
        viewIvBackClose.setOnClickListener(null);
        viewIvBackClose = null;
    }
}
