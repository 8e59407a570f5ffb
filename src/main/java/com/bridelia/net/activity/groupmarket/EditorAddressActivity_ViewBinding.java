/*
 * Binds EditorAddressActivity's view fields to views looked up by id under a source view, and
 * sends clicks on the back icon, right-hand text and county field to the activity's onViewClick.
 * The constructor finds, casts and assigns each view in turn, keeping the three clickable views in
 * its own fields. unbind clears the target's fields and those listeners, and may run only once per
 * binding.
 */
package com.bridelia.net.activity.groupmarket;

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

public class EditorAddressActivity_ViewBinding implements Unbinder {
    private EditorAddressActivity target;

    /**
     * Kept apart from the target's fields so unbind can still reach these views to remove their
     * listeners after the target's fields are nulled.
     */
    private View ivBackView;
    private View tvRightView;
    private View editTextCountyView;

    @UiThread
    public EditorAddressActivity_ViewBinding(EditorAddressActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditorAddressActivity_ViewBinding(final EditorAddressActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // finished being posted, so a fast double tap calls onViewClick once.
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
        view = Utils.findRequiredView(source, R.id.editText_county, "field 'editTextCounty' and method 'onViewClick'");
        // Bound as a TextView with a click listener, unlike the phone, name and detail fields
        // below, which are plain EditText fields without listeners.
        target.editTextCounty = Utils.castView(view, R.id.editText_county, "field 'editTextCounty'", TextView.class);
        editTextCountyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editText_phone, "field 'editTextPhone'", EditText.class);
        target.editTextName = Utils.findRequiredViewAsType(source, R.id.editText_name, "field 'editTextName'", EditText.class);
        target.editTextDetailAddress = Utils.findRequiredViewAsType(source, R.id.editText_detail_address, "field 'editTextDetailAddress'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditorAddressActivity target = this.target;
        // A second unbind call fails here rather than calling setOnClickListener on the
        // already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitleText = null;
        target.tvRight = null;
        target.editTextCounty = null;
        target.editTextPhone = null;
        target.editTextName = null;
        target.editTextDetailAddress = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer hold the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        editTextCountyView.setOnClickListener(null);
        editTextCountyView = null;
    }
}
