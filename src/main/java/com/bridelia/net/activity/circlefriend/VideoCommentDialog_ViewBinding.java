/*
 * Connects a VideoCommentDialog to the views under a given root view, using Butter Knife's
 * helpers. The constructor looks up each view by resource id, stores it in the matching field on
 * the dialog, and sends clicks on the close icon and the comment box to the dialog's onViewClick.
 * unbind reverses this once, clearing the dialog's fields and detaching both click listeners.
 */
package com.bridelia.net.activity.circlefriend;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoCommentDialog_ViewBinding implements Unbinder {
    private VideoCommentDialog target;

    /**
     * Only the two clickable views are kept here, so unbind can take their listeners off again.
     */
    private View closeCommentView;
    private View editTextCommentView;

    @UiThread
    public VideoCommentDialog_ViewBinding(final VideoCommentDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the text names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.iv_close_comment, "field 'ivCloseComment' and method 'onViewClick'");
        target.ivCloseComment = Utils.castView(view, R.id.iv_close_comment, "field 'ivCloseComment'", ImageView.class);
        closeCommentView = view;
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // handled, so a double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.editText_comment, "field 'editTextComment' and method 'onViewClick'");
        target.editTextComment = Utils.castView(view, R.id.editText_comment, "field 'editTextComment'", TextView.class);
        editTextCommentView = view;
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
        VideoCommentDialog target = this.target;
        // A second unbind call lands here and throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCloseComment = null;
        target.refreshLayout = null;
        target.tvCommentTitle = null;
        target.recyclerView = null;
        target.relTitle = null;
        target.editTextComment = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the dialog.
        closeCommentView.setOnClickListener(null);
        closeCommentView = null;
        editTextCommentView.setOnClickListener(null);
        editTextCommentView = null;
    }
}
