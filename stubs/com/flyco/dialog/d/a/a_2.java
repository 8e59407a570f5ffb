// Stand-in for FlycoDialog's BaseDialog (com.flyco.dialog.widget.base.BaseDialog), under its shortened name: a
// Dialog whose content view the subclass makes (a()) and fills before showing (b()), sized by a width scale and
// played in and out with optional animations.
package com.flyco.dialog.d.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class a_2<T extends a_2<T>> extends Dialog {
    protected Context mContext;
    /** The context again, under the shortened name that the subclasses use. */
    protected Context d;
    protected float mWidthScale = 1f;
    protected int mGravity = Gravity.CENTER;
    protected View mContentView;
    private com.flyco.a.a_2 showAnim;
    private com.flyco.a.a_2 dismissAnim;
    private boolean dismissing;

    public a_2(Context context) {
        super(context);
        this.mContext = context;
        this.d = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** onCreateView */
    public abstract View a();

    /** setUiBeforShow */
    public abstract void b();

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /** widthScale: the part of the screen width the dialog takes */
    public T h(float widthScale) {
        this.mWidthScale = widthScale;
        return self();
    }

    /** showAnim */
    public T a(com.flyco.a.a_2 showAnim) {
        this.showAnim = showAnim;
        return self();
    }

    /** dismissAnim */
    public T b(com.flyco.a.a_2 dismissAnim) {
        this.dismissAnim = dismissAnim;
        return self();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentView = a();
        FrameLayout root = new FrameLayout(mContext);
        root.addView(mContentView);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = mWidthScale >= 1f ? ViewGroup.LayoutParams.MATCH_PARENT
                    : (int) (mContext.getResources().getDisplayMetrics().widthPixels * mWidthScale);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(mGravity);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        b();
        if (showAnim != null && mContentView != null) {
            showAnim.playOn(mContentView, null);
        }
    }

    @Override
    public void dismiss() {
        if (dismissAnim != null && mContentView != null && isShowing()) {
            if (dismissing) {
                return;
            }
            dismissing = true;
            dismissAnim.playOn(mContentView, () -> {
                dismissing = false;
                superDismiss();
            });
        } else {
            superDismiss();
        }
    }

    private void superDismiss() {
        super.dismiss();
    }
}
