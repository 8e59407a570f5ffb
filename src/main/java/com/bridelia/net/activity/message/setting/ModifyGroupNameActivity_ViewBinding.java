/*
 * Binds a ModifyGroupNameActivity to its layout with ButterKnife: the group-name field,
 * add-picture view and image list are looked up by id and stored on the activity. Clicks on the
 * add-picture view go to onViewClicked. unbind clears these fields and the listener, once per
 * binding.
 */
package com.bridelia.net.activity.message.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.ClearEditText;

public class ModifyGroupNameActivity_ViewBinding implements Unbinder {
    private ModifyGroupNameActivity target;
    private View addPictureView;

    @UiThread
    public ModifyGroupNameActivity_ViewBinding(ModifyGroupNameActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyGroupNameActivity_ViewBinding(final ModifyGroupNameActivity target, View source) {
        this.target = target;

        target.etGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'etGroupName'", ClearEditText.class);

        View view = Utils.findRequiredView(source, R.id.tv_add_picture, "field 'tvAddPicture' and method 'onViewClicked'");
        target.tvAddPicture = Utils.castView(view, R.id.tv_add_picture, "field 'tvAddPicture'", TextView.class);
        // Kept so unbind can still detach the listener after the activity's field is nulled.
        addPictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyGroupNameActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etGroupName = null;
        target.tvAddPicture = null;
        target.rvImg = null;

        addPictureView.setOnClickListener(null);
        addPictureView = null;
    }
}
