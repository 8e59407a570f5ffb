/*
 * Binds the six view fields of a SearchCommodityAty by resource ID and sends clicks on the close
 * icon and the search button to its onViewClicked. It keeps the two clickable views so that unbind
 * can remove their listeners after clearing the fields. The one-argument constructor uses the
 * activity's whole window as the place to search.
 */
package com.bridelia.net.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchCommodityAty_ViewBinding implements Unbinder {
    private SearchCommodityAty target;

    /**
     * Kept only so that unbind can detach the click listener from this view.
     */
    private View ivCloseView;
    private View searchButtonView;

    @UiThread
    public SearchCommodityAty_ViewBinding(SearchCommodityAty target) {
        // The window's decor view is the root of the whole window, so every ID in the activity's
        // layout can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCommodityAty_ViewBinding(final SearchCommodityAty target, View source) {
        this.target = target;

        View view;
        // Looked up as a plain View first because the same view is both a field and a click
        // target; it is cast to ImageView for the field afterwards.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // The debouncing listener filters out rapid repeated clicks before passing the view to
        // onViewClicked, which tells the two buttons apart by ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_button, "field 'searchButton' and method 'onViewClicked'");
        target.searchButton = Utils.castView(view, R.id.search_button, "field 'searchButton'", TextView.class);
        searchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The remaining views have no click binding, so they are looked up and type-checked in a
        // single step.
        target.searchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchContent'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCommodityAty target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second unbind throws instead of running again.
        this.target = null;

        target.ivClose = null;
        target.searchButton = null;
        target.searchContent = null;
        target.mRecyclerView = null;
        target.header = null;
        target.refreshLayout = null;

        // Removing the listeners drops the views' references to the click handlers, which call
        // back into the activity.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
    }
}
