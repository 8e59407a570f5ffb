/*
 * Binds the location screen's back button, title text and map view from a root view into
 * ShowLocationAty's fields, and sends back-button clicks to the activity's no-argument
 * onViewClicked. The constructor does every lookup once. unbind then nulls those fields and
 * detaches the listener, and it can run only once per binding.
 */
package com.bridelia.net.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bridelia.net.R;

public class ShowLocationAty_ViewBinding implements Unbinder {
    private ShowLocationAty target;

    /**
     * Kept apart from target.ivBack so that unbind can still clear the listener after nulling that
     * field. The listener captures target, so detaching it drops that reference to the activity.
     */
    private View viewIvBack;

    @UiThread
    public ShowLocationAty_ViewBinding(ShowLocationAty target) {
        // Searches from the window's decor view, so the ids may sit anywhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowLocationAty_ViewBinding(final ShowLocationAty target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowLocationAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitleText = null;
        target.mMapView = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;

    }
}
