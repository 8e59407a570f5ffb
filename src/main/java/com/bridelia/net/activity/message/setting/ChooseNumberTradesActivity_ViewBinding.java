/*
 * Binds six clickable rows and their labels from a view hierarchy into fields of
 * ChooseNumberTradesActivity, and routes a click on any row to the activity's single onViewClicked
 * handler. The constructor does all lookups and listener wiring at once, and unbind reverses it.
 * Row views are also kept in this object so their listeners can be detached after the activity's
 * fields have been cleared.
 */
package com.bridelia.net.activity.message.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class ChooseNumberTradesActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null, which marks the bindings as
     * cleared.
     */
    private ChooseNumberTradesActivity target;

    /**
     * Kept separately from the activity's llFiveHundred-style fields so that unbind can still
     * reach each row and detach its listener after those fields are set to null.
     */
    private View fiveHundredView;
    private View oneThousandView;
    private View twoThousandView;
    private View fiveThousandView;
    private View tenThousandView;
    private View twentyThousandView;
    /**
     * Uses the window's decor view as the search root, so the layout holding these ids must
     * already be inflated into the window, or the required-view lookups throw.
     */
    @UiThread
    public ChooseNumberTradesActivity_ViewBinding(ChooseNumberTradesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseNumberTradesActivity_ViewBinding(final ChooseNumberTradesActivity target, View source) {
        this.target = target;

        // Reused for each of the six rows: it is found once, cast into the activity field, saved
        // in the matching field here, and given a click listener.
        View view;
        // Throws if the id is absent or the view is not a TextView; the quoted text is only used
        // in that error message.
        target.tvFiveHundred = Utils.findRequiredViewAsType(source, R.id.tv_five_hundred, "field 'tvFiveHundred'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_five_hundred, "field 'llFiveHundred' and method 'onViewClicked'");
        target.llFiveHundred = Utils.castView(view, R.id.ll_five_hundred, "field 'llFiveHundred'", LinearLayout.class);
        fiveHundredView = view;
        // The debouncing listener drops a click that arrives before an earlier click's re-enable
        // has run on the main thread, so quick taps on two different rows give just one
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every row passes the clicked view to this one handler, so the activity must tell
                // the rows apart by the view's id.
                target.onViewClicked(clicked);
            }
        });
        target.tvOneThousand = Utils.findRequiredViewAsType(source, R.id.tv_one_thousand, "field 'tvOneThousand'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_one_thousand, "field 'llOneThousand' and method 'onViewClicked'");
        target.llOneThousand = Utils.castView(view, R.id.ll_one_thousand, "field 'llOneThousand'", LinearLayout.class);
        oneThousandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTwoThousand = Utils.findRequiredViewAsType(source, R.id.tv_two_thousand, "field 'tvTwoThousand'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_two_thousand, "field 'llTwoThousand' and method 'onViewClicked'");
        target.llTwoThousand = Utils.castView(view, R.id.ll_two_thousand, "field 'llTwoThousand'", LinearLayout.class);
        twoThousandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvFiveThousand = Utils.findRequiredViewAsType(source, R.id.tv_five_thousand, "field 'tvFiveThousand'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_five_thousand, "field 'llFiveThousand' and method 'onViewClicked'");
        target.llFiveThousand = Utils.castView(view, R.id.ll_five_thousand, "field 'llFiveThousand'", LinearLayout.class);
        fiveThousandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTenThousand = Utils.findRequiredViewAsType(source, R.id.tv_ten_thousand, "field 'tvTenThousand'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_ten_thousand, "field 'llTenThousand' and method 'onViewClicked'");
        target.llTenThousand = Utils.castView(view, R.id.ll_ten_thousand, "field 'llTenThousand'", LinearLayout.class);
        tenThousandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTwentyThousand = Utils.findRequiredViewAsType(source, R.id.tv_twenty_thousand, "field 'tvTwentyThousand'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_twenty_thousand, "field 'llTwentyThousand' and method 'onViewClicked'");
        target.llTwentyThousand = Utils.castView(view, R.id.ll_twenty_thousand, "field 'llTwentyThousand'", LinearLayout.class);
        twentyThousandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseNumberTradesActivity target = this.target;
        // The target is cleared before any other step, so a second call to unbind throws here
        // instead of running again on already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFiveHundred = null;
        target.llFiveHundred = null;
        target.tvOneThousand = null;
        target.llOneThousand = null;
        target.tvTwoThousand = null;
        target.llTwoThousand = null;
        target.tvFiveThousand = null;
        target.llFiveThousand = null;
        target.tvTenThousand = null;
        target.llTenThousand = null;
        target.tvTwentyThousand = null;
        target.llTwentyThousand = null;

        // Each anonymous listener holds the activity, so removing it stops the row views from
        // keeping that activity reachable after unbind.
        fiveHundredView.setOnClickListener(null);
        fiveHundredView = null;
        oneThousandView.setOnClickListener(null);
        oneThousandView = null;
        twoThousandView.setOnClickListener(null);
        twoThousandView = null;
        fiveThousandView.setOnClickListener(null);
        fiveThousandView = null;
        tenThousandView.setOnClickListener(null);
        tenThousandView = null;
        twentyThousandView.setOnClickListener(null);
        twentyThousandView = null;
    }
}
