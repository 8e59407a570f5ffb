/*
 * Finds NearPeopleActivity's back button, title text, right-hand image button and RecyclerView
 * under a source view and assigns them to the activity's fields. Clicks on both buttons go to the
 * activity's onViewClicked, which gets the clicked view as its argument. Each lookup is required,
 * so ButterKnife's Utils throws if an id is missing or the view has another type. The constructor
 * keeps both clicked views, and unbind uses them to clear their listeners and null the activity's
 * fields. unbind may run only once.
 */
package com.bridelia.net.activity.meiyu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class NearPeopleActivity_ViewBinding implements Unbinder {
    private NearPeopleActivity activity;
    /**
     * Kept only so unbind can remove the click listener set on it; rightButtonView is kept for the
     * same reason.
     */
    private View backView;
    private View rightButtonView;

    @UiThread
    public NearPeopleActivity_ViewBinding(NearPeopleActivity activity) {
        // Uses the window's decor view as the root, so each id is looked up across the whole
        // activity window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public NearPeopleActivity_ViewBinding(NearPeopleActivity activity, View source) {
        this.activity = activity;
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.backView = view;
        // Debounced, so a rapid second tap is dropped instead of reaching onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        activity.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_right_img, "field 'ivRightButton' and method 'onViewClicked'");
        activity.ivRightButton = Utils.castView(view2, R.id.tv_right_img, "field 'ivRightButton'", ImageView.class);
        this.rightButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearPeopleActivity activity = this.activity;
        // A null activity means unbind already ran, so a second call throws IllegalStateException
        // instead of failing on a null field.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.ivBack = null;
        activity.tvTitleText = null;
        activity.ivRightButton = null;
        activity.recyclerView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.rightButtonView.setOnClickListener(null);
        this.rightButtonView = null;
    }
}
