/*
 * Connects the views of ChooseChallengeAty to its fields and routes clicks on four of them to the
 * activity's onViewClick. The constructor finds each view under the source root and casts it to
 * the field's type. For each clickable view it also keeps a private reference, so unbind can
 * detach that listener later. unbind nulls the activity's fields, removes the four listeners and
 * clears the stored references; calling it a second time throws.
 */
package com.bridelia.net.activity.circlefriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseChallengeAty_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    private ChooseChallengeAty target;

    /**
     * Kept only for removing listeners in unbind, because the activity's own fields are nulled
     * before that step.
     */
    private View ivBackCloseView;
    private View ivRightView;
    private View tvNoChallengeView;
    private View linAddChallengeView;

    @UiThread
    public ChooseChallengeAty_ViewBinding(ChooseChallengeAty target) {
        // Searches the whole window's decor view, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseChallengeAty_ViewBinding(final ChooseChallengeAty target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception whose message names both the field and the method
        // when the id is missing. castView then checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back_close, "field 'ivBackClose' and method 'onViewClick'");
        target.ivBackClose = Utils.castView(view, R.id.iv_back_close, "field 'ivBackClose'", ImageView.class);
        ivBackCloseView = view;
        // ButterKnife's DebouncingOnClickListener suppresses repeated clicks in quick succession,
        // in addition to the ClickUtils.isFastClick check inside onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClick'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // editText, linTop, recyclerViewSearch, tvSearch and refreshLayout are bound as fields
        // only; the activity attaches their listeners itself in initListeners.
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_no_challenge, "field 'tvNoChallenge' and method 'onViewClick'");
        target.tvNoChallenge = Utils.castView(view, R.id.tv_no_challenge, "field 'tvNoChallenge'", TextView.class);
        tvNoChallengeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lin_add_challenge, "field 'linAddChallenge' and method 'onViewClick'");
        target.linAddChallenge = Utils.castView(view, R.id.lin_add_challenge, "field 'linAddChallenge'", LinearLayout.class);
        linAddChallengeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'recyclerViewSearch'", RecyclerView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseChallengeAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackClose = null;
        target.ivRight = null;
        target.editText = null;
        target.tvNoChallenge = null;
        target.linTop = null;
        target.linAddChallenge = null;
        target.recyclerViewSearch = null;
        target.tvSearch = null;
        target.refreshLayout = null;

        // Removing each listener drops the anonymous listener's reference to the activity, and
        // each stored view reference is then cleared as well.
        ivBackCloseView.setOnClickListener(null);
        ivBackCloseView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        tvNoChallengeView.setOnClickListener(null);
        tvNoChallengeView = null;
        linAddChallengeView.setOnClickListener(null);
        linAddChallengeView = null;
    }
}
