/*
 * Finds three required views (a close image, a send text view and an input field) in a reply
 * screen, stores them in the activity's fields, and sends clicks on the first two to the
 * activity's onViewClicked. The one-argument constructor searches the window's decor view. unbind
 * nulls the fields and detaches the two listeners, and it may run only once per binding.
 */
package com.bridelia.net.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class ReplyToCommentActivity_ViewBinding implements Unbinder {
    private ReplyToCommentActivity target;

    /**
     * Listener views are kept here because unbind nulls the activity's copies before it detaches
     * the listeners.
     */
    private View viewIvFinish;
    private View viewTvSend;

    @UiThread
    public ReplyToCommentActivity_ViewBinding(ReplyToCommentActivity target) {
        // Delegates with the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplyToCommentActivity_ViewBinding(final ReplyToCommentActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException quoting this description if the id is missing; castView
        // also throws on a type mismatch.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'iv_finish' and method 'onViewClicked'");
        target.iv_finish = Utils.castView(view, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
        viewIvFinish = view;
        // Both listeners share onViewClicked, which must branch on v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onViewClicked'");
        target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
        viewTvSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The input field has no listener, so it is only assigned.
        target.etWriteReview = Utils.findRequiredViewAsType(source, R.id.et_write_review, "field 'etWriteReview'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplyToCommentActivity target = this.target;
        // The null check makes a repeated unbind throw instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_finish = null;
        target.tv_send = null;
        target.etWriteReview = null;

        // Detaching stops the listeners, which capture the activity, from keeping it reachable
        // through the views.
        viewIvFinish.setOnClickListener(null);
        viewIvFinish = null;
        viewTvSend.setOnClickListener(null);
        viewTvSend = null;
    }
}
