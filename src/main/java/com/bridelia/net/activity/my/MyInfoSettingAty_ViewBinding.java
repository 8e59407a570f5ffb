/*
 * Connects MyInfoSettingAty to its title bar, complaint, rlCansee and rlNosee rows, and delete
 * views. The constructor looks up each view by id with a checked cast. Five of them, ivBack,
 * tvComplaint, rlCansee, rlNosee and tvDelete, also get a debouncing listener that forwards to
 * onViewClicked. unbind, allowed once, clears the fields and detaches the five listeners.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class MyInfoSettingAty_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which throws if it is already null.
     */
    private MyInfoSettingAty target;

    /**
     * Views that got listeners, kept so unbind can detach them after the activity's fields are
     * cleared.
     */
    private View ivBackView;
    private View tvComplaintView;
    private View rlCanseeView;
    private View rlNoseeView;
    private View tvDeleteView;

    @UiThread
    public MyInfoSettingAty_ViewBinding(MyInfoSettingAty target) {
        // Delegates with the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInfoSettingAty_ViewBinding(final MyInfoSettingAty target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails, naming the field and method in its message, if iv_back is
        // absent; castView fails if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // All five listeners call the same onViewClicked, which must tell entries apart by the id
        // of the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a listener are found and cast in a single step.
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvRightImg = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tvRightImg'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_complaint, "field 'tvComplaint' and method 'onViewClicked'");
        target.tvComplaint = Utils.castView(view, R.id.tv_complaint, "field 'tvComplaint'", TextView.class);
        tvComplaintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCanseeText = Utils.findRequiredViewAsType(source, R.id.tv_cansee_text, "field 'tvCanseeText'", TextView.class);
        target.ivCanseeImg = Utils.findRequiredViewAsType(source, R.id.iv_cansee_img, "field 'ivCanseeImg'", ImageView.class);
        // The row itself receives clicks; the text and icon inside it above are bound as fields
        // only.
        view = Utils.findRequiredView(source, R.id.rl_cansee, "field 'rlCansee' and method 'onViewClicked'");
        target.rlCansee = Utils.castView(view, R.id.rl_cansee, "field 'rlCansee'", RelativeLayout.class);
        rlCanseeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNoseeText = Utils.findRequiredViewAsType(source, R.id.tv_nosee_text, "field 'tvNoseeText'", TextView.class);
        target.ivNoseeImg = Utils.findRequiredViewAsType(source, R.id.iv_nosee_img, "field 'ivNoseeImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_nosee, "field 'rlNosee' and method 'onViewClicked'");
        target.rlNosee = Utils.castView(view, R.id.rl_nosee, "field 'rlNosee'", RelativeLayout.class);
        rlNoseeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInfoSettingAty target = this.target;
        // A second call throws here, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitleText = null;
        target.tvRight = null;
        target.tvRightImg = null;
        target.rlTitle = null;
        target.tvComplaint = null;
        target.tvCanseeText = null;
        target.ivCanseeImg = null;
        target.rlCansee = null;
        target.tvNoseeText = null;
        target.ivNoseeImg = null;
        target.rlNosee = null;
        target.tvDelete = null;

        // Listeners are removed from the kept views, so the views stop referring to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvComplaintView.setOnClickListener(null);
        tvComplaintView = null;
        rlCanseeView.setOnClickListener(null);
        rlCanseeView = null;
        rlNoseeView.setOnClickListener(null);
        rlNoseeView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
