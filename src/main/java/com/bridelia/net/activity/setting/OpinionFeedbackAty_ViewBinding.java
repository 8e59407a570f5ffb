/*
 * Binds the feedback screen's views from a root view into the activity's fields and sends clicks
 * on the back icon, the right-hand text and the feedback input to its onViewClicked. unbind then
 * undoes all of it. The constructor must run on the UI thread once the layout is inflated, since
 * every lookup is required. unbind may be called only once: it clears the activity's fields first,
 * then detaches the listeners from the views it kept.
 */
package com.bridelia.net.activity.setting;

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

public class OpinionFeedbackAty_ViewBinding implements Unbinder {
    private OpinionFeedbackAty target;

    /**
     * Kept apart from the target's fields so unbind can remove the listeners after the target
     * reference is dropped.
     */
    private View ivBackView;
    private View tvRightView;
    private View editTextFeedbackView;

    @UiThread
    public OpinionFeedbackAty_ViewBinding(OpinionFeedbackAty target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpinionFeedbackAty_ViewBinding(final OpinionFeedbackAty target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error thrown when the id is missing or has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Butter Knife's debouncing listener drops a click that arrives while an earlier one is
        // still being dispatched, so rapid taps produce one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The EditText also gets a click listener, so taps on the input reach onViewClicked just
        // like the buttons.
        view = Utils.findRequiredView(source, R.id.editText_feedback, "field 'editTextFeedback' and method 'onViewClicked'");
        target.editTextFeedback = Utils.castView(view, R.id.editText_feedback, "field 'editTextFeedback'", EditText.class);
        editTextFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textViewNumber = Utils.findRequiredViewAsType(source, R.id.textView_number, "field 'textViewNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpinionFeedbackAty target = this.target;
        // A second unbind fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitleText = null;
        target.tvRight = null;
        target.editTextFeedback = null;
        target.textViewNumber = null;

        // The anonymous listeners capture the target, so clearing them stops the views from
        // holding on to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        editTextFeedbackView.setOnClickListener(null);
        editTextFeedbackView = null;
    }
}
