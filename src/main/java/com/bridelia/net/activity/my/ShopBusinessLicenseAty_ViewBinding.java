/*
 * Connects the views in ShopBusinessLicenseAty's window to its fields and sends their clicks to
 * it. The constructor looks up three views by id and casts each into the matching field on the
 * target. It keeps a private reference to each view and attaches a listener that passes the
 * clicked view to target.onViewClicked, so that one method must tell the three apart by the view
 * it receives. unbind undoes all of this once: it nulls the target's fields, detaches the
 * listeners and drops its own references, and a second call throws.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class ShopBusinessLicenseAty_ViewBinding implements Unbinder {
    private ShopBusinessLicenseAty target;

    private View linInformView;
    private View tvUpLoadView;
    private View ivImageView;

    @UiThread
    public ShopBusinessLicenseAty_ViewBinding(ShopBusinessLicenseAty target) {
        // The window's decor view is the search root, so the activity must have set its content
        // view before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopBusinessLicenseAty_ViewBinding(final ShopBusinessLicenseAty target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.lin_inform, "field 'linInform' and method 'onViewClicked'");
        target.linInform = Utils.castView(view, R.id.lin_inform, "field 'linInform'", LinearLayout.class);
        linInformView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_up_load, "field 'tvUpLoad' and method 'onViewClicked'");
        target.tvUpLoad = Utils.castView(view, R.id.tv_up_load, "field 'tvUpLoad'", TextView.class);
        tvUpLoadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
        target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
        ivImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopBusinessLicenseAty target = this.target;
        // target also marks whether the binding is live: it is null only after an earlier unbind,
        // so a repeated call fails here and never reaches the already-nulled view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linInform = null;
        target.tvUpLoad = null;
        target.ivImage = null;

        // Each listener captures the target, so removing it cuts the link from the views back to
        // the activity before the private reference is dropped.
        linInformView.setOnClickListener(null);
        linInformView = null;
        tvUpLoadView.setOnClickListener(null);
        tvUpLoadView = null;
        ivImageView.setOnClickListener(null);
        ivImageView = null;
    }
}
