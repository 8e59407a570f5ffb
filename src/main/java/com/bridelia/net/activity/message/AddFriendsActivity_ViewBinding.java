/*
 * Looks up the tab indicator and the custom view pager by id and stores them in
 * AddFriendsActivity's fields. Neither view gets a click listener, so unbind only checks it has
 * not already run and nulls the two fields.
 */
package com.bridelia.net.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AddFriendsActivity_ViewBinding implements Unbinder {
    private AddFriendsActivity target;

    @UiThread
    public AddFriendsActivity_ViewBinding(AddFriendsActivity target) {
        // The decor view is the search root, so the activity's layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFriendsActivity_ViewBinding(AddFriendsActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", MagicIndicator.class);
        target.viewPagerAddFriend = Utils.findRequiredViewAsType(source, R.id.viewPager_add_friend, "field 'viewPagerAddFriend'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFriendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPagerAddFriend = null;
    }
}
