/*
 * Connects a NearFragment's views to its fields and sends clicks on btnBangDan to the fragment's
 * onViewOnclick method, then undoes both in unbind. The constructor must run after the layout is
 * inflated, because each lookup throws if its view id is missing from source. Unbind works only
 * once, since a second call finds the target already cleared and throws.
 */
package com.bridelia.net.fragment.circlefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.DrawableCenterTextView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearFragment_ViewBinding implements Unbinder {
    private NearFragment target;

    /**
     * Kept so unbind can still detach the click listener after the target's btnBangDan field has
     * been nulled.
     */
    private View viewBtnBangDan;

    @UiThread
    public NearFragment_ViewBinding(final NearFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        // One lookup serves both the field and the click handler, so the view is fetched untyped
        // and cast afterwards.
        view = Utils.findRequiredView(source, R.id.btn_bang_dan, "field 'btnBangDan' and method 'onViewOnclick'");
        target.btnBangDan = Utils.castView(view, R.id.btn_bang_dan, "field 'btnBangDan'", Button.class);
        viewBtnBangDan = view;
        // The debouncing listener filters out rapid repeated taps before calling onViewOnclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewOnclick(clickedView);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", DrawableCenterTextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
        target.layLoading = Utils.findRequiredViewAsType(source, R.id.lay_loading, "field 'layLoading'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here is what makes a second unbind call fail at the null check instead
        // of clearing the fields again.
        this.target = null;

        target.recyclerView = null;
        target.btnBangDan = null;
        target.refreshLayout = null;
        target.tvEmpty = null;
        target.header = null;
        target.layLoading = null;

        // Removing the listener stops the view holding the anonymous listener, which keeps a
        // reference to the fragment.
        viewBtnBangDan.setOnClickListener(null);
        viewBtnBangDan = null;
    }
}
