// Stand-in for Flipboard's BottomSheetLayout (com.flipboard.bottomsheet.BottomSheetLayout): a FrameLayout over the
// screen's content that shows a sheet view sliding up from its bottom over a dimmed backdrop; a tap on the
// backdrop dismisses the sheet.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetLayout extends FrameLayout {

    public interface OnSheetDismissedListener {
        void onDismissed(BottomSheetLayout layout);
    }

    private View dim;
    private View sheetView;
    private final List<OnSheetDismissedListener> dismissedListeners = new ArrayList<>();

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnSheetDismissedListener(OnSheetDismissedListener listener) {
        dismissedListeners.add(listener);
    }

    public boolean isSheetShowing() {
        return sheetView != null;
    }

    public View getSheetView() {
        return sheetView;
    }

    public void showWithSheetView(View view) {
        if (sheetView != null) {
            dismissSheet();
        }
        dim = new View(getContext());
        dim.setBackgroundColor(0x88000000);
        dim.setOnClickListener(v -> dismissSheet());
        addView(dim, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sheetView = view;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        view.setClickable(true);
        view.setTranslationY(getHeight());
        // The sheet slides straight to its full height, whereas the library can first stop it at a
        // peeked height.
        view.animate().translationY(0).setDuration(250).start();
    }

    public void dismissSheet() {
        if (sheetView == null) {
            return;
        }
        // The sheet and backdrop are removed at once, with no slide-out animation, unlike the
        // library, which animates the sheet down first. This also holds when showWithSheetView
        // replaces a sheet that is still showing.
        removeView(sheetView);
        removeView(dim);
        sheetView = null;
        dim = null;
        for (OnSheetDismissedListener l : new ArrayList<>(dismissedListeners)) {
            l.onDismissed(this);
        }
    }
}
