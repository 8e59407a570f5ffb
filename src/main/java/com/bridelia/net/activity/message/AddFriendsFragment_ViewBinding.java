/*
 * Binds AddFriendsFragment to a given root view. The contact and chat layouts are stored in the
 * fragment's fields, and those two plus the search row, which has no field, route clicks to
 * onViewClicked. unbind clears the two fields and detaches all three listeners.
 */
package com.bridelia.net.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class AddFriendsFragment_ViewBinding implements Unbinder {
    private AddFriendsFragment target;

    private View layAddContactView;
    private View layAddWechatView;
    private View llSearchView;

    /**
     * Only a root-view constructor exists here, and the fragment binds it to its inflated
     * rootView.
     */
    @UiThread
    public AddFriendsFragment_ViewBinding(final AddFriendsFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.lay_add_contact, "field 'layAddContact' and method 'onViewClicked'");
        target.layAddContact = Utils.castView(view, R.id.lay_add_contact, "field 'layAddContact'", LinearLayout.class);
        layAddContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_add_wechat, "field 'layAddWechat' and method 'onViewClicked'");
        target.layAddWechat = Utils.castView(view, R.id.lay_add_wechat, "field 'layAddWechat'", LinearLayout.class);
        layAddWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description names only the method because this view is needed just for its click and
        // is never stored in the fragment.
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
        llSearchView = view;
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
        AddFriendsFragment target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layAddContact = null;
        target.layAddWechat = null;

        layAddContactView.setOnClickListener(null);
        layAddContactView = null;
        layAddWechatView.setOnClickListener(null);
        layAddWechatView = null;
        // llSearchView is kept only so that its listener can be removed here.
        llSearchView.setOnClickListener(null);
        llSearchView = null;
    }
}
