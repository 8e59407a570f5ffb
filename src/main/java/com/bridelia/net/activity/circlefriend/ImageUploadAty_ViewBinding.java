/*
 * Binds ImageUploadAty's views by id into its fields and sends clicks on the four buttons to its
 * onViewClicked through DebouncingOnClickListener. unbind reverses this by nulling those fields
 * and detaching the listeners, and it may run only once.
 */
package com.bridelia.net.activity.circlefriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class ImageUploadAty_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private ImageUploadAty target;

    /**
     * The clickable views are kept so that unbind can detach their listeners after the target's
     * fields have been cleared.
     */
    private View btnView;
    private View deleView;
    private View getUrlView;
    private View selectView;

    @UiThread
    public ImageUploadAty_ViewBinding(ImageUploadAty target) {
        // Uses the activity's decor view as the root that the ids are looked up under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageUploadAty_ViewBinding(final ImageUploadAty target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error naming the field when the id is missing or
        // the view has a different type.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dele, "field 'dele' and method 'onViewClicked'");
        target.dele = Utils.castView(view, R.id.dele, "field 'dele'", Button.class);
        deleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The view with id getUrl is stored in the field named get.
        view = Utils.findRequiredView(source, R.id.getUrl, "field 'get' and method 'onViewClicked'");
        target.get = Utils.castView(view, R.id.getUrl, "field 'get'", Button.class);
        getUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onViewClicked'");
        target.select = Utils.castView(view, R.id.select, "field 'select'", Button.class);
        selectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageUploadAty target = this.target;
        // A second unbind call throws here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.btn = null;
        target.dele = null;
        target.get = null;
        target.tvProgress = null;
        target.select = null;
        target.et = null;

        // Detaching the listeners stops them from calling onViewClicked on the released activity.
        btnView.setOnClickListener(null);
        btnView = null;
        deleView.setOnClickListener(null);
        deleView = null;
        getUrlView.setOnClickListener(null);
        getUrlView = null;
        selectView.setOnClickListener(null);
        selectView = null;
    }
}
