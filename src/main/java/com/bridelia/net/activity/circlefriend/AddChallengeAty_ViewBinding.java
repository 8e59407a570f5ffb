/*
 * Binds the add-challenge screen's four views to the activity's fields and routes clicks on the
 * back-close image and the submit button to the activity's onViewClick; unbind clears the fields
 * and removes both listeners.
 */
package com.bridelia.net.activity.circlefriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class AddChallengeAty_ViewBinding implements Unbinder {
    private AddChallengeAty target;

    /**
     * The two clickable views are kept so unbind can take their listeners off again.
     */
    private View backCloseView;
    private View submitView;

    @UiThread
    public AddChallengeAty_ViewBinding(AddChallengeAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddChallengeAty_ViewBinding(final AddChallengeAty target, View source) {
        this.target = target;

        View view;
        // Found and cast in two steps, since the same view also receives a click listener.
        view = Utils.findRequiredView(source, R.id.iv_back_close, "field 'ivBackClose' and method 'onViewClick'");
        target.ivBackClose = Utils.castView(view, R.id.iv_back_close, "field 'ivBackClose'", ImageView.class);
        backCloseView = view;
        // The debouncing listener drops a click that comes before the previous debounced click has
        // been handled, on top of the activity's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_add_challenge, "field 'btnAddChallenge' and method 'onViewClick'");
        target.btnAddChallenge = Utils.castView(view, R.id.btn_add_challenge, "field 'btnAddChallenge'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.editTextTitle = Utils.findRequiredViewAsType(source, R.id.editText_title, "field 'editTextTitle'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddChallengeAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackClose = null;
        target.editContent = null;
        target.btnAddChallenge = null;
        target.editTextTitle = null;

        // Removing the listeners stops these views from calling onViewClick on an activity that
        // has been unbound.
        backCloseView.setOnClickListener(null);
        backCloseView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
