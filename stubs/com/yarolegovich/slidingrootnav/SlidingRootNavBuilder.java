// Stand-in for SlidingRootNav's SlidingRootNavBuilder (com.yarolegovich.slidingrootnav.SlidingRootNavBuilder): puts a
// SlidingRootNavLayout in the content view's place, with the menu layout under the content.
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yarolegovich.slidingrootnav.callback.DragListener;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;

import java.util.ArrayList;
import java.util.List;

public class SlidingRootNavBuilder {
    public static final String EXTRA_IS_OPENED = "extra_is_opened";
    private final Activity activity;
    private View contentView;
    private int menuLayoutRes;
    private boolean menuOpened;
    private Bundle savedState;
    private int dragDistanceDp = 180;
    /**
     * Without withRootViewScale or withRootViewElevation, the root here is neither scaled nor
     * lifted; the library instead applies its default scale of 0.65 and elevation of 8dp when no
     * root transformation is given.
     */
    private float rootScale = 1f;
    private int elevationDp;
    private int yTranslationDp;
    private boolean contentClickable = true;
    private final List<DragListener> dragListeners = new ArrayList<>();
    private final List<DragStateListener> dragStateListeners = new ArrayList<>();

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        menuOpened = opened;
        return this;
    }

    public SlidingRootNavBuilder withContentView(View content) {
        contentView = content;
        return this;
    }

    public SlidingRootNavBuilder addDragListener(DragListener listener) {
        dragListeners.add(listener);
        return this;
    }

    public SlidingRootNavBuilder addDragStateListener(DragStateListener listener) {
        dragStateListeners.add(listener);
        return this;
    }

    /** In dp. */
    public SlidingRootNavBuilder withDragDistance(int dp) {
        dragDistanceDp = dp;
        return this;
    }

    public SlidingRootNavBuilder withRootViewScale(float scale) {
        rootScale = scale;
        return this;
    }

    /** In dp. */
    public SlidingRootNavBuilder withRootViewElevation(int dp) {
        elevationDp = dp;
        return this;
    }

    /** In dp. */
    public SlidingRootNavBuilder withRootViewYTranslation(int dp) {
        yTranslationDp = dp;
        return this;
    }

    public SlidingRootNavBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        contentClickable = clickable;
        return this;
    }

    public SlidingRootNavBuilder withSavedState(Bundle state) {
        savedState = state;
        return this;
    }

    public SlidingRootNavBuilder withMenuLayout(int layoutRes) {
        menuLayoutRes = layoutRes;
        return this;
    }

    public SlidingRootNav inject() {
        View content = contentView != null ? contentView
                : ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        parent.removeView(content);
        SlidingRootNavLayout layout = new SlidingRootNavLayout(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        if (menuLayoutRes != 0) {
            LayoutInflater.from(activity).inflate(menuLayoutRes, layout, true);
        }
        layout.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        layout.rootView = content;
        layout.maxDragPx = Math.round(dragDistanceDp * density);
        layout.endScale = rootScale;
        layout.endElevationPx = elevationDp * density;
        layout.endYTranslationPx = yTranslationDp * density;
        layout.contentClickableWhenOpened = contentClickable;
        layout.dragListeners.addAll(dragListeners);
        layout.dragStateListeners.addAll(dragStateListeners);
        parent.addView(layout, index, params);
        boolean open = savedState != null ? savedState.getBoolean(EXTRA_IS_OPENED, menuOpened) : menuOpened;
        layout.setProgress(open ? 1f : 0f);
        return layout;
    }
}
