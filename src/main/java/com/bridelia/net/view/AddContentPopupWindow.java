/*
 * Popup that inflates a caller-given layout, wires its picture and text views as buttons, and on a
 * tap dismisses itself before notifying the matching listener, if one is set. Callers construct it
 * with a size and layout id, register listeners, then call showAtAnchor. That method uses only the
 * anchor's screen top together with the screen width cached at construction. The layout must
 * contain views with ids iv_add_piccontent and iv_add_textcontent, or binding the clicks fails
 * with a null view.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.bridelia.net.R;

public class AddContentPopupWindow extends PopupWindow {

    private final Context context;
    private final int[] mLocation;

    private Rect mAnchorRect;
    private OnPicAddListener picListener;
    private OnTextAddListener textListener;
    private int gravity;
    private int mScreenWidth;
    private int mScreenHeight;
    private boolean ignoreDismiss;

    public AddContentPopupWindow(Context context, int width, int height, int layout) {

        this.gravity = Gravity.NO_GRAVITY;
        this.mLocation = new int[2];
        this.mAnchorRect = new Rect();
        this.context = context;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        // Screen size is read once here, so showAtAnchor keeps using these values even if the
        // screen size changes later.
        mScreenWidth = com.bridelia.net.utils.ScreenUtils.getScreenWidth(this.context);
        mScreenHeight = com.bridelia.net.utils.ScreenUtils.getScreenHeight(this.context);

        setWidth(width);
        setHeight(height);

        // An empty drawable gives the window a non-null background, which older Android versions
        // need before outside touches dismiss a PopupWindow.
        setBackgroundDrawable(new BitmapDrawable());

        // Inflating with a null parent drops the layout root's own size params, so the popup size
        // comes only from setWidth and setHeight above.
        View root = LayoutInflater.from(this.context).inflate(layout, null);
        setContentView(root);

        bindClicks(root);


    }

    private void bindClicks(View root) {
        View m_ll_piccontent = root.findViewById(R.id.iv_add_piccontent);
        View m_ll_textcontent = root.findViewById(R.id.iv_add_textcontent);
        m_ll_piccontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first means the popup is already gone when the listener runs; with no
                // listener set, a tap only closes it.
                dismiss();
                if (picListener != null) {
                    picListener.onPicAdd();
                }
            }
        });
        m_ll_textcontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (textListener != null) {
                    textListener.onTextAdd();
                }
            }
        });
    }

    public void showAtAnchor(View anchor, int xOffset) {
        anchor.getLocationOnScreen(this.mLocation);
        // A zero-size rect at the anchor's top-left screen corner, and only its top is read below.
        this.mAnchorRect.set(this.mLocation[0], this.mLocation[1], this.mLocation[0], this.mLocation[1]);
        // The anchor's x cancels out, leaving half the screen width minus xOffset from the left,
        // e.g. a 1080 px screen with xOffset 100 gives x = 440; y is the anchor's top on screen.
        showAtLocation(anchor, this.gravity, this.mLocation[0] + (this.mScreenWidth / 2 - this.mLocation[0]) - xOffset, this.mAnchorRect.top);
    }

    public void setPicListener(OnPicAddListener picListener) {
        this.picListener = picListener;
    }

    public void setTextListener(OnTextAddListener textListener) {
        this.textListener = textListener;
    }

    public interface OnTextAddListener {
        void onTextAdd();
    }

    public interface OnPicAddListener {
        void onPicAdd();
    }
}
