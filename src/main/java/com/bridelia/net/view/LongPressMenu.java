/*
 * Builds a focusable popup at a raw screen point with one text row per title. Before opening, the
 * listener may veto it through onMenuShow. A tap on a row closes the popup and then reports the
 * anchor row, its list position and the row's index. The popup created last is kept in a field,
 * which is how dismiss() reaches it.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * The menu a long press on a list row opens at the touch point: one entry per title; picking one
 * closes the menu and reports the row and the entry.
 */
public class LongPressMenu {

    /** Callers override one of each pair of names: onMenuItemClick / onItemClick, onMenuShow / onShowMenu. */
    public interface LongPressMenuListener {
        /**
         * Forwards to onItemClick, so a caller that implements either name gets the tap. If both
         * are overridden, only onMenuItemClick runs unless it calls the other.
         */
        default void onMenuItemClick(View view, int position, int actionPosition) {
            onItemClick(view, position, actionPosition);
        }

        default void onItemClick(View view, int position, int actionPosition) {
        }

        /** Asked before the menu opens; false keeps it closed. */
        default boolean onMenuShow(View view, View anchorView, int position) {
            // Forwards to onShowMenu, which returns true by default, so a listener that overrides
            // neither lets every menu open.
            return onShowMenu(view, anchorView, position);
        }

        default boolean onShowMenu(View view, View anchorView, int position) {
            return true;
        }
    }

    private final Context context;
    /**
     * Replaced on each show(), so dismiss() acts only on the popup created last.
     */
    private PopupWindow popup;

    public LongPressMenu(Context context) {
        this.context = context;
    }

    public void show(final View anchor, final int position, float rawX, float rawY, List<String> titles,
                     final LongPressMenuListener listener) {
        // Both view arguments get the same anchor row. A null listener skips the check and the
        // menu opens.
        if (listener != null && !listener.onMenuShow(anchor, anchor, position)) {
            return;
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // The last argument makes the popup focusable, so it takes focus while it is shown.
        popup = new PopupWindow(content, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        for (int i = 0; i < titles.size(); i++) {
            // Copy of the loop index for the click handler: row i reports action i, so the third
            // title reports 2.
            final int action = i;
            TextView item = new TextView(context);
            item.setText(titles.get(i));
            item.setTextColor(Color.DKGRAY);
            item.setPadding(40, 24, 40, 24);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes before reporting, so the listener runs with the menu already gone.
                    dismiss();
                    if (listener != null) {
                        listener.onMenuItemClick(anchor, position, action);
                    }
                }
            });
            content.addView(item);
        }
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        // rawX and rawY are screen coordinates truncated to int. With TOP|START gravity they place
        // the popup's top-left corner at the touch point.
        popup.showAtLocation(anchor, Gravity.TOP | Gravity.START, (int) rawX, (int) rawY);
    }

    public void dismiss() {
        // Does nothing when no popup has been created yet or it is already closed.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
