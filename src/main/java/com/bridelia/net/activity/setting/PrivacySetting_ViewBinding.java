/*
 * Fills PrivacySetting's view fields from a root view and wires only the back icon to
 * onViewClicked. unbind clears those fields again. The title, the right-hand text and the three
 * switches are looked up but get no listener here, so any handling for them lies with the
 * activity. unbind may run once, and the back icon is the only view whose listener it detaches.
 */
package com.bridelia.net.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.bridelia.net.R;

public class PrivacySetting_ViewBinding implements Unbinder {
    private PrivacySetting target;

    /**
     * Only the back view is kept, since it is the only one given a listener.
     */
    private View ivBackView;

    @UiThread
    public PrivacySetting_ViewBinding(PrivacySetting target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacySetting_ViewBinding(final PrivacySetting target, View source) {
        this.target = target;

        // Throws an error naming ivBack if the layout has no iv_back.
        View view =
        Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleText =
        Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        // tvRight is bound here without a click listener, unlike on the feedback screen.
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        // Each SwitchButton lookup also checks the view's type and throws if the id belongs to
        // another kind of view.
        target.sbSeeMosheng =
        Utils.findRequiredViewAsType(source, R.id.sb_see_mosheng, "field 'sbSeeMosheng'", SwitchButton.class);
        target.sbSeeHaoyou =
        Utils.findRequiredViewAsType(source, R.id.sb_see_haoyou, "field 'sbSeeHaoyou'", SwitchButton.class);
        target.sbSeeMeiyu =
        Utils.findRequiredViewAsType(source, R.id.sb_see_meiyu, "field 'sbSeeMeiyu'", SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacySetting target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes a repeat call fail at the check above.
        this.target = null;

        target.ivBack = null;
        target.tvTitleText = null;
        target.tvRight = null;
        target.sbSeeMosheng = null;
        target.sbSeeHaoyou = null;
        target.sbSeeMeiyu = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
