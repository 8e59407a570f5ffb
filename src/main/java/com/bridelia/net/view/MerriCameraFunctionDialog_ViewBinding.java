/*
 * Connects the dialog's layout to its fields and its click handler. The constructor finds each
 * view by id, casts it into the dialog's matching field, and gives the five clickable ids a
 * debouncing listener that forwards to onViewClicked. It keeps its own references to those five
 * views so that unbind can detach their listeners. unbind clears every field it set, and it works
 * only once: a second call throws IllegalStateException.
 */
package com.bridelia.net.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class MerriCameraFunctionDialog_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind nulls it, which is how a repeated unbind is detected.
     */
    private MerriCameraFunctionDialog target;

    private View ivCloseView;
    private View layBdscView;
    private View layPsView;
    private View ivGoToWalletView;
    private View takePictureView;

    @UiThread
    public MerriCameraFunctionDialog_ViewBinding(MerriCameraFunctionDialog target) {
        // Searches the dialog window's decor view, so the window's content must already be set.
        // The dialog's own ButterKnife.bind call uses the two-argument form instead.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerriCameraFunctionDialog_ViewBinding(final MerriCameraFunctionDialog target, View source) {
        this.target = target;

        View view;
        // Fails with this description if the layout has no such id, naming both the field and the
        // click method that need it.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // The debouncing listener drops a click that comes right after another one, before
        // onViewClicked is even reached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one step. They are not kept here,
        // because no listener has to be removed from them.
        target.icCenter = Utils.findRequiredViewAsType(source, R.id.ic_center, "field 'icCenter'", ImageView.class);
        target.tvCenterText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'tvCenterText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_bdsc, "field 'layBdsc' and method 'onViewClicked'");
        target.layBdsc = Utils.castView(view, R.id.lay_bdsc, "field 'layBdsc'", LinearLayout.class);
        layBdscView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.icRight = Utils.findRequiredViewAsType(source, R.id.ic_right, "field 'icRight'", ImageView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_ps, "field 'layPs' and method 'onViewClicked'");
        target.layPs = Utils.castView(view, R.id.lay_ps, "field 'layPs'", LinearLayout.class);
        layPsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_go_to_wallet, "field 'ivGoToWallet' and method 'onViewClicked'");
        target.ivGoToWallet = Utils.castView(view, R.id.iv_go_to_wallet, "field 'ivGoToWallet'", ImageView.class);
        ivGoToWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view has no field in the dialog, only a click handler, so the description names
        // just the method.
        view = Utils.findRequiredView(source, R.id.lay_take_picture, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Kept so that unbind can detach this listener as well. Storing it after setting the
        // listener makes no difference.
        takePictureView = view;
    }

    @CallSuper
    @Override
    public void unbind() {
        MerriCameraFunctionDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so that any later unbind call meets the null check above.
        this.target = null;

        target.ivClose = null;
        target.icCenter = null;
        target.tvCenterText = null;
        target.layBdsc = null;
        target.icRight = null;
        target.tvRightText = null;
        target.layPs = null;
        target.ivGoToWallet = null;

        // Removing the listeners drops the anonymous classes' references to the dialog. Each
        // reference is then nulled so the views are released too.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        layBdscView.setOnClickListener(null);
        layBdscView = null;
        layPsView.setOnClickListener(null);
        layPsView = null;
        ivGoToWalletView.setOnClickListener(null);
        ivGoToWalletView = null;
        takePictureView.setOnClickListener(null);
        takePictureView = null;
    }
}
