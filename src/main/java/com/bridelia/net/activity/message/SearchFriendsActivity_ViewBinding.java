/*
 * Binds SearchFriendsActivity's editSearch, tvCancle and recyclerView fields to its layout views
 * by id, and sends clicks on the cancel view to its onViewClicked method. Binding against the
 * window's decor view is the default. unbind clears the fields and the listener, and it may run
 * only once.
 */
package com.bridelia.net.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class SearchFriendsActivity_ViewBinding implements Unbinder {
    private SearchFriendsActivity target;

    /**
     * Held so unbind can detach the listener that the constructor installs.
     */
    private View cancelView;

    @UiThread
    public SearchFriendsActivity_ViewBinding(SearchFriendsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchFriendsActivity_ViewBinding(final SearchFriendsActivity target, View source) {
        this.target = target;

        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        // One lookup serves both the tvCancle field and the click wiring, so both refer to the
        // same view.
        View cancelView = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
        target.tvCancle = Utils.castView(cancelView, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        this.cancelView = cancelView;
        // DebouncingOnClickListener filters repeated clicks before they reach onViewClicked.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFriendsActivity target = this.target;
        // A null target means the bindings were already cleared; ButterKnife treats a repeated
        // unbind as an error and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.editSearch = null;
        target.tvCancle = null;
        target.recyclerView = null;

        // The listener is detached before the reference is dropped, so the cancel view no longer
        // calls the activity.
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
