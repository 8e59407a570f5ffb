/*
 * Connects BoundWechatActivity to its layout: the close image and the WeChat login button are
 * stored in the activity's fields, and clicks on both go to the activity's onViewClick through
 * debouncing listeners. unbind nulls the fields and detaches the listeners, and a second call
 * throws because target has already been cleared.
 */
package com.bridelia.net.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class BoundWechatActivity_ViewBinding implements Unbinder {
    private BoundWechatActivity target;

    private View chooseCloseView;
    private View btnWechatLoginView;

    @UiThread
    public BoundWechatActivity_ViewBinding(BoundWechatActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BoundWechatActivity_ViewBinding(final BoundWechatActivity target, View source) {
        this.target = target;

        View view;
        // Fails at bind time if choose_close is absent; the description names both the field and
        // the onViewClick handler.
        view = Utils.findRequiredView(source, R.id.choose_close, "field 'chooseClose' and method 'onViewClick'");
        target.chooseClose = Utils.castView(view, R.id.choose_close, "field 'chooseClose'", ImageView.class);
        chooseCloseView = view;
        // Both views share one handler, so onViewClick has to tell them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_wechat_login, "field 'btnWechatLogin' and method 'onViewClick'");
        target.btnWechatLogin = Utils.castView(view, R.id.btn_wechat_login, "field 'btnWechatLogin'", Button.class);
        btnWechatLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BoundWechatActivity target = this.target;
        // target doubles as the bound flag, so calling unbind twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chooseClose = null;
        target.btnWechatLogin = null;

        // The listeners capture the activity, so they are removed before the view references are
        // dropped.
        chooseCloseView.setOnClickListener(null);
        chooseCloseView = null;
        btnWechatLoginView.setOnClickListener(null);
        btnWechatLoginView = null;
    }
}
