/*
 * Looks up the activity's views by id, stores them in its fields, and routes clicks on the back
 * icon, the title text and the empty view to onViewClicked. unbind clears those fields and
 * listeners, and the object can be unbound once only.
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
import com.bridelia.net.view.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HisFunsAndAttentionsAty_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private HisFunsAndAttentionsAty target;

    private View ivBackView;
    private View tvTitleTextView;
    private View tvEmptyView;

    @UiThread
    public HisFunsAndAttentionsAty_ViewBinding(HisFunsAndAttentionsAty target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HisFunsAndAttentionsAty_ViewBinding(final HisFunsAndAttentionsAty target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time when the id is absent; the text names the field and
        // method for that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept so unbind can remove this listener after the target's field is cleared.
        ivBackView = view;
        // Debounced, so rapid repeated clicks are dropped before reaching onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText' and method 'onViewClicked'");
        target.tvTitleText = Utils.castView(view, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        tvTitleTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views only get fields and no click handling.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.fansRecyclerview = Utils.findRequiredViewAsType(source, R.id.fans_recyclerview, "field 'fansRecyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onViewClicked'");
        target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'", DrawableCenterTextView.class);
        tvEmptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HisFunsAndAttentionsAty target = this.target;
        // A second call throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitleText = null;
        target.rlTitle = null;
        target.fansRecyclerview = null;
        target.refreshLayout = null;
        target.tvEmpty = null;

        // Listeners are removed through the kept references, as the target's fields were nulled
        // just above.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvTitleTextView.setOnClickListener(null);
        tvTitleTextView = null;
        tvEmptyView.setOnClickListener(null);
        tvEmptyView = null;
    }
}
