/*
 * Binds a ChangePwdActivity to its inflated layout. The constructor looks up ten views by id and
 * stores them in the activity's fields. It hooks the two new-password fields to the activity's
 * afterTextChanged and three clickable views to its onViewClick. Each view that gets a listener is
 * also kept here, with its watcher, so unbind can detach exactly what was added. unbind must
 * follow construction and may run only once; it clears the activity's view fields and these
 * private references so neither side keeps the layout reachable.
 */
package com.bridelia.net.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.ClearEditText;

public class ChangePwdActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null in unbind, and a second unbind detects that.
     */
    private ChangePwdActivity target;

    /**
     * These are the views that received a listener, plus the watcher instances, kept so unbind can
     * remove the same objects; views bound without a listener are not stored here.
     */
    private View editTextNewPwdView;
    private TextWatcher editTextNewPwdTextWatcher;
    private View editTextNewPwdAgainView;
    private TextWatcher editTextNewPwdAgainTextWatcher;
    private View buttonChangePwdView;
    private View ivBackView;
    private View tvRightView;

    @UiThread
    public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
        // Binds against the window's decor view, so the content view must already be set or the
        // required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the field when the id is absent
        // or the view has the wrong class, so a layout change fails here at bind time instead of
        // as a later null.
        target.editText_old_pwd = Utils.findRequiredViewAsType(source, R.id.editText_old_pwd, "field 'editText_old_pwd'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.editText_new_pwd, "field 'editText_new_pwd' and method 'afterTextChanged'");
        target.editText_new_pwd = Utils.castView(view, R.id.editText_new_pwd, "field 'editText_new_pwd'", ClearEditText.class);
        editTextNewPwdView = view;
        // Only afterTextChanged forwards, and both password fields call the same no-argument
        // target method, so the activity learns that one of them changed but not which, and must
        // read both fields itself.
        editTextNewPwdTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(editTextNewPwdTextWatcher);
        view = Utils.findRequiredView(source, R.id.editText_new_pwd_again, "field 'getEditText_new_pwd_again' and method 'afterTextChanged'");
        target.getEditText_new_pwd_again = Utils.castView(view, R.id.editText_new_pwd_again, "field 'getEditText_new_pwd_again'", ClearEditText.class);
        editTextNewPwdAgainView = view;
        editTextNewPwdAgainTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(editTextNewPwdAgainTextWatcher);
        target.editTextNickname = Utils.findRequiredViewAsType(source, R.id.editText_nickname, "field 'editTextNickname'", ClearEditText.class);
        target.layoutNickname = Utils.findRequiredViewAsType(source, R.id.layout_nickname, "field 'layoutNickname'", LinearLayout.class);
        target.layoutAgreement = Utils.findRequiredViewAsType(source, R.id.layout_agreement, "field 'layoutAgreement'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.button_change_pwd, "field 'button_change_pwd' and method 'onViewClick'");
        target.button_change_pwd = Utils.castView(view, R.id.button_change_pwd, "field 'button_change_pwd'", Button.class);
        buttonChangePwdView = view;
        // Clicks go through Butterknife's debouncing listener, so a burst of taps arrives once;
        // all three clickable views call the single onViewClick, which must branch on the view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePwdActivity target = this.target;
        // Target is read and then nulled before any cleanup, so a repeated call fails fast instead
        // of touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, any activity code that touches these views gets a
        // NullPointerException.
        target.editText_old_pwd = null;
        target.editText_new_pwd = null;
        target.getEditText_new_pwd_again = null;
        target.editTextNickname = null;
        target.layoutNickname = null;
        target.layoutAgreement = null;
        target.button_change_pwd = null;
        target.ivBack = null;
        target.tvTitleText = null;
        target.tvRight = null;

        ((TextView) editTextNewPwdView).removeTextChangedListener(editTextNewPwdTextWatcher);
        editTextNewPwdTextWatcher = null;
        editTextNewPwdView = null;
        ((TextView) editTextNewPwdAgainView).removeTextChangedListener(editTextNewPwdAgainTextWatcher);
        editTextNewPwdAgainTextWatcher = null;
        editTextNewPwdAgainView = null;
        // Passing null drops the click listener, whose callback holds the activity, so the view no
        // longer references it.
        buttonChangePwdView.setOnClickListener(null);
        buttonChangePwdView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
