/*
 * Binds the views of an EditEducationInfoAty screen to the activity's fields, and sends clicks on
 * nine of them to the activity's single onViewClicked handler. The constructor looks up each view
 * by resource id under a root view and casts it to its field's type. For each clickable view it
 * also keeps the View in a private field, so unbind can detach the listener later. unbind reverses
 * the binding and may run only once per instance; a second call throws.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class EditEducationInfoAty_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind, which uses null as its "already cleared"
     * marker.
     */
    private EditEducationInfoAty target;

    /**
     * These nine references exist apart from the target's fields so unbind can still reach each
     * clickable view and remove its listener after the target's fields are nulled.
     */
    private View ivBackView;
    private View tvRightView;
    private View rlXuexiaoView;
    private View rlZhuanyeView;
    private View rlXueliView;
    private View rlStarttimeView;
    private View rlEndtimeView;
    private View tvSaveView;
    private View tvDeleteView;

    @UiThread
    public EditEducationInfoAty_ViewBinding(EditEducationInfoAty target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window; the content view must already be set or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditEducationInfoAty_ViewBinding(final EditEducationInfoAty target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if no view with this id exists under source; the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Butterknife's debouncing listener drops a click that arrives while an earlier debounced
        // click is still pending, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound listener calls this same method, so the handler must tell views
                // apart by the id of v.
                target.onViewClicked(v);
            }
        });
        // Views without a click binding are found and cast in one step, and no extra reference is
        // kept for them.
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRightImg = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tvRightImg'", ImageView.class);
        // The layout view must really be an EditText; a view of another type makes the cast fail
        // here at bind time, not later.
        target.tvXuexiao = Utils.findRequiredViewAsType(source, R.id.tv_xuexiao, "field 'tvXuexiao'", EditText.class);
        target.perfectionSex = Utils.findRequiredViewAsType(source, R.id.perfection_sex, "field 'perfectionSex'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_xuexiao, "field 'rlXuexiao' and method 'onViewClicked'");
        target.rlXuexiao = Utils.castView(view, R.id.rl_xuexiao, "field 'rlXuexiao'", RelativeLayout.class);
        rlXuexiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvZhuanye = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye, "field 'tvZhuanye'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_zhuanye, "field 'rlZhuanye' and method 'onViewClicked'");
        target.rlZhuanye = Utils.castView(view, R.id.rl_zhuanye, "field 'rlZhuanye'", RelativeLayout.class);
        rlZhuanyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvXueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tvXueli'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_xueli, "field 'rlXueli' and method 'onViewClicked'");
        target.rlXueli = Utils.castView(view, R.id.rl_xueli, "field 'rlXueli'", RelativeLayout.class);
        rlXueliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_starttime, "field 'rlStarttime' and method 'onViewClicked'");
        target.rlStarttime = Utils.castView(view, R.id.rl_starttime, "field 'rlStarttime'", RelativeLayout.class);
        rlStarttimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_endtime, "field 'rlEndtime' and method 'onViewClicked'");
        target.rlEndtime = Utils.castView(view, R.id.rl_endtime, "field 'rlEndtime'", RelativeLayout.class);
        rlEndtimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The save and delete buttons share the same handler as the navigation and row views
        // above.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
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
        EditEducationInfoAty target = this.target;
        // The target is read into a local first so the field can be cleared before the views are;
        // a repeat call finds null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the view tree.
        target.ivBack = null;
        target.tvTitleText = null;
        target.tvRight = null;
        target.tvRightImg = null;
        target.tvXuexiao = null;
        target.perfectionSex = null;
        target.rlXuexiao = null;
        target.tvZhuanye = null;
        target.rlZhuanye = null;
        target.tvXueli = null;
        target.rlXueli = null;
        target.tvStarttime = null;
        target.rlStarttime = null;
        target.tvEndtime = null;
        target.rlEndtime = null;
        target.tvSave = null;
        target.tvDelete = null;

        // Each anonymous listener captured the target, so removing it cuts the link from the view
        // back to the activity; the view reference is then dropped too.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        rlXuexiaoView.setOnClickListener(null);
        rlXuexiaoView = null;
        rlZhuanyeView.setOnClickListener(null);
        rlZhuanyeView = null;
        rlXueliView.setOnClickListener(null);
        rlXueliView = null;
        rlStarttimeView.setOnClickListener(null);
        rlStarttimeView = null;
        rlEndtimeView.setOnClickListener(null);
        rlEndtimeView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
