/*
 * Connects the group wallet activity's title bar, list and empty-state fields to views looked up
 * by id. Clicks on the back icon go to the activity's onViewClicked, which takes no argument.
 * Either constructor fills every field at once. unbind nulls the fields and detaches the click
 * listener, and a second call to it throws.
 */
package com.bridelia.net.activity.my.mywallet;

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
import com.bridelia.net.view.DrawableCenterTextView;

public class MyGroupWalletAty_ViewBinding implements Unbinder {
    private MyGroupWalletAty target;

    private View ivBackView;

    @UiThread
    public MyGroupWalletAty_ViewBinding(MyGroupWalletAty target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set; otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyGroupWalletAty_ViewBinding(final MyGroupWalletAty target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops taps that arrive before its posted re-enable step runs,
        // so a fast double tap on back produces a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        // A missing or wrongly typed view throws IllegalStateException here, and the fields bound
        // above it stay assigned.
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", DrawableCenterTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGroupWalletAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the null check above rejects any later call.
        this.target = null;

        target.ivBack = null;
        target.tvTitleText = null;
        target.rlTitle = null;
        target.recyclerView = null;
        target.tvEmpty = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
