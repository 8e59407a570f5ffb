/*
 * Binds three required views of a search screen (an input field, a cancel text view and a
 * RecyclerView) into the activity's fields, and only the cancel view gets a click listener, which
 * calls onViewClicked. The one-argument constructor searches the window's decor view. unbind nulls
 * the fields, then detaches that listener, and it may run only once.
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

public class SearchAllPersonsAty_ViewBinding implements Unbinder {
    private SearchAllPersonsAty target;

    /**
     * The only listener view; it is kept so unbind can detach it after the activity's field is
     * nulled.
     */
    private View viewTvCancle;

    @UiThread
    public SearchAllPersonsAty_ViewBinding(SearchAllPersonsAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchAllPersonsAty_ViewBinding(final SearchAllPersonsAty target, View source) {
        this.target = target;

        View view;
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        // Throws IllegalStateException quoting this description if tv_cancle is absent, and
        // castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
        target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        viewTvCancle = view;
        // The debouncing listener drops a quick repeat click.
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        SearchAllPersonsAty target = this.target;
        // A repeated unbind fails here, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editSearch = null;
        target.tvCancle = null;
        target.recyclerView = null;

        // Clearing the listener drops the view's reference to the activity.
        viewTvCancle.setOnClickListener(null);
        viewTvCancle = null;
    }
}
