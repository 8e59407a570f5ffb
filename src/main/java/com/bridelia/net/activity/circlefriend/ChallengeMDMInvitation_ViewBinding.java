/*
 * Binds the eight annotated view fields of ChallengeMDMInvitation by id, failing on any missing or
 * mistyped view, and nulls them again on unbind.
 */
package com.bridelia.net.activity.circlefriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;

public class ChallengeMDMInvitation_ViewBinding implements Unbinder {
    private ChallengeMDMInvitation target;

    @UiThread
    public ChallengeMDMInvitation_ViewBinding(ChallengeMDMInvitation target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChallengeMDMInvitation_ViewBinding(ChallengeMDMInvitation target, View source) {
        this.target = target;

        target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
        target.tv_introduce2 = Utils.findRequiredViewAsType(source, R.id.tv_introduce2, "field 'tv_introduce2'", TextView.class);
        target.tv_introduce3 = Utils.findRequiredViewAsType(source, R.id.tv_introduce3, "field 'tv_introduce3'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.sdv_qr = Utils.findRequiredViewAsType(source, R.id.sdv_qr, "field 'sdv_qr'", ImageView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.sdv_cover = Utils.findRequiredViewAsType(source, R.id.sdv_cover, "field 'sdv_cover'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChallengeMDMInvitation target = this.target;
        // Unbinding twice throws, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is cleared here, so the two lists must be kept in
        // step.
        target.tv_introduce = null;
        target.tv_introduce2 = null;
        target.tv_introduce3 = null;
        target.tv_name = null;
        target.tv_price = null;
        target.sdv_qr = null;
        target.iv_close = null;
        target.sdv_cover = null;
    }
}
