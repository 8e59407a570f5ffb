// Stand-in for a keyboard visibility listener (KeyboardVisibilityEvent's setEventListener, here
// com.keyboard.visibility.KeyboardVisibility): reports when the soft keyboard opens or closes, judged from how much
// of the activity's root view the window still shows.
package com.keyboard.visibility;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardVisibility {

    public interface EventListener {
        void onVisibilityChanged(boolean isOpen);
    }

    private KeyboardVisibility() {
    }

    public static void setEventListener(Activity activity, final EventListener listener) {
        final View root = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getRootView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean wasOpen;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getHeight();
                boolean open = height > 0 && height - visible.height() > height * 0.15f;
                if (open != wasOpen) {
                    wasOpen = open;
                    listener.onVisibilityChanged(open);
                }
            }
        });
    }
}
