/*
 * Binds seventeen views of the ChallengeShareActivity layout into the activity's fields and clears
 * them again. The constructor looks up each id under a source view and assigns the view to the
 * matching field. unbind nulls those same fields and the stored target, so a binding can be
 * released only once. No click listeners are attached here, so unbind has only fields to clear.
 */
package com.bridelia.net.activity.circlefriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;

public class ChallengeShareActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private ChallengeShareActivity target;

    @UiThread
    public ChallengeShareActivity_ViewBinding(ChallengeShareActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // activity window. The content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChallengeShareActivity_ViewBinding(ChallengeShareActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is absent under source or
        // the view is not of the given class, so the layout and the field types must agree.
        target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
        target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
        target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
        target.sdv_cover = Utils.findRequiredViewAsType(source, R.id.sdv_cover, "field 'sdv_cover'", SimpleDraweeView.class);
        target.sdv_head_view = Utils.findRequiredViewAsType(source, R.id.sdv_head_view, "field 'sdv_head_view'", SimpleDraweeView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_accept_introduce = Utils.findRequiredViewAsType(source, R.id.tv_accept_introduce, "field 'tv_accept_introduce'", TextView.class);
        target.tv_advertise = Utils.findRequiredViewAsType(source, R.id.tv_advertise, "field 'tv_advertise'", TextView.class);
        target.tv_qr_introduce = Utils.findRequiredViewAsType(source, R.id.tv_qr_introduce, "field 'tv_qr_introduce'", TextView.class);
        // sdv_qr is looked up as a plain ImageView, unlike the two SimpleDraweeView fields above,
        // so its field must be declared as ImageView or a supertype of it.
        target.sdv_qr = Utils.findRequiredViewAsType(source, R.id.sdv_qr, "field 'sdv_qr'", ImageView.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
        target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", TextView.class);
        target.tv_mdm = Utils.findRequiredViewAsType(source, R.id.tv_mdm, "field 'tv_mdm'", TextView.class);
        target.ic_close = Utils.findRequiredViewAsType(source, R.id.ic_close, "field 'ic_close'", ImageView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChallengeShareActivity target = this.target;
        // The target is copied into a local before this.target is nulled. The fields below can
        // still be cleared through the copy, and a repeated call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_root = null;
        target.rl_share = null;
        target.tv_introduce = null;
        target.sdv_cover = null;
        target.sdv_head_view = null;
        target.tv_name = null;
        target.tv_nickname = null;
        target.tv_price = null;
        target.tv_accept_introduce = null;
        target.tv_advertise = null;
        target.tv_qr_introduce = null;
        target.sdv_qr = null;
        target.tv_save = null;
        target.tv_wx = null;
        target.tv_mdm = null;
        target.ic_close = null;
        target.tv_money = null;
    }
}
