/*
 * Wires TimeSpecialFragment's five image buttons. Each one is found, cast into its field, kept in
 * a private View field and given a click listener that forwards to onViewClick. unbind reverses
 * this: it clears the fragment's fields, removes the listeners and drops the stored views. A null
 * target marks the binding as spent, so a second unbind throws.
 */
package com.bridelia.net.video.editor.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class TimeSpecialFragment_ViewBinding implements Unbinder {
    private TimeSpecialFragment target;

    /**
     * These views are kept apart from the fragment's fields so unbind can still detach their
     * listeners after those fields are nulled.
     */
    private View noneView;
    private View resverseView;
    private View repeatInvertView;
    private View slowView;
    private View fastView;

    @UiThread
    public TimeSpecialFragment_ViewBinding(final TimeSpecialFragment target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing view fails with a
        // message pointing at both.
        view = Utils.findRequiredView(source, R.id.time_effect_none, "field 'timeEffectNone' and method 'onViewClick'");
        target.timeEffectNone = Utils.castView(view, R.id.time_effect_none, "field 'timeEffectNone'", ImageView.class);
        noneView = view;
        // ButterKnife's debouncing listener ignores repeat clicks until a runnable it posts
        // re-enables it, ahead of the fragment's own fast-click check. All five listeners forward
        // to the same onViewClick, which tells the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_effect_resverse, "field 'timeEffectResverse' and method 'onViewClick'");
        target.timeEffectResverse = Utils.castView(view, R.id.time_effect_resverse, "field 'timeEffectResverse'", ImageView.class);
        resverseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_effect_repeat_invert, "field 'timeEffectRepeatInvert' and method 'onViewClick'");
        target.timeEffectRepeatInvert = Utils.castView(view, R.id.time_effect_repeat_invert, "field 'timeEffectRepeatInvert'", ImageView.class);
        repeatInvertView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_effect_slow, "field 'timeEffectSlow' and method 'onViewClick'");
        target.timeEffectSlow = Utils.castView(view, R.id.time_effect_slow, "field 'timeEffectSlow'", ImageView.class);
        slowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_effect_fast, "field 'timeEffectFast' and method 'onViewClick'");
        target.timeEffectFast = Utils.castView(view, R.id.time_effect_fast, "field 'timeEffectFast'", ImageView.class);
        fastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking the target into a local first lets its fields be cleared after this.target is
        // nulled.
        TimeSpecialFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeEffectNone = null;
        target.timeEffectResverse = null;
        target.timeEffectRepeatInvert = null;
        target.timeEffectSlow = null;
        target.timeEffectFast = null;

        // Removing the listeners matters because each anonymous listener captures the fragment, so
        // a view outliving the binding would otherwise keep the fragment reachable.
        noneView.setOnClickListener(null);
        noneView = null;
        resverseView.setOnClickListener(null);
        resverseView = null;
        repeatInvertView.setOnClickListener(null);
        repeatInvertView = null;
        slowView.setOnClickListener(null);
        slowView = null;
        fastView.setOnClickListener(null);
        fastView = null;
    }
}
