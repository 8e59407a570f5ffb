/*
 * Connects the fragment's annotated fields to views in its inflated layout and routes clicks on
 * the comment text view to onViewClick. The constructor looks up each required view by id and
 * assigns it, and unbind clears those fields and the click listener, and may run only once.
 */
package com.bridelia.net.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChallengeDiscussFragment_ViewBinding implements Unbinder {
    private ChallengeDiscussFragment target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View view2131296725;

    @UiThread
    public ChallengeDiscussFragment_ViewBinding(final ChallengeDiscussFragment target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // A required lookup throws with the field and method names when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.editText_comment, "field 'editTextComment' and method 'onViewClick'");
        target.editTextComment = Utils.castView(view, R.id.editText_comment, "field 'editTextComment'", TextView.class);
        view2131296725 = view;
        // ButterKnife's debouncing listener ignores further clicks until the current click has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChallengeDiscussFragment target = this.target;
        // A second unbind throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.tvCommentTitle = null;
        target.recyclerView = null;
        target.editTextComment = null;

        view2131296725.setOnClickListener(null);
        view2131296725 = null;
    }
}
