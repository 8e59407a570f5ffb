/*
 * Holds one ScrollableContainer, set through setCurrentScrollableContainer, and asks it for its
 * scrollable view on every call, so the container may return a different view over time. isAtTop
 * chooses a check by view type: AdapterView and RecyclerView need item 0 as the first visible item
 * with its top at 0, while ScrollView and WebView need scrollY of 0 or less. flingScrollableView
 * passes a vertical velocity to any of four view kinds and does nothing for other views or when no
 * container is set.
 */
package com.bridelia.net.weidget;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;

public class ScrollableHelper {

    /**
     * Read once per instance and used to choose how a list view is flung.
     */
    private int sdkVersion = Build.VERSION.SDK_INT;

    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer scrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        this.scrollableContainer = scrollableContainer;
    }

    private View getCurrentScrollableView() {
        // No container yields null, which isAtTop turns into an exception and flingScrollableView
        // ignores.
        if (scrollableContainer == null) {
            return null;
        }
        return scrollableContainer.getScrollableView();
    }

    /**
     * 滑动的View是否到达顶部
     *
     * @return true or false
     */
    public boolean isAtTop() {
        View scrollableView = getCurrentScrollableView();
        if (scrollableView == null) {
            throw new NullPointerException(
                    "You should call ScrollableHelper.setCurrentScrollableContainer() to set ScrollableContainer.");
        }

        if (scrollableView instanceof AdapterView) {
            return isAdapterViewAtTop((AdapterView) scrollableView);
        } else if (scrollableView instanceof ScrollView) {
            return isScrollViewAtTop((ScrollView) scrollableView);
        } else if (scrollableView instanceof RecyclerView) {
            return isRecyclerViewAtTop((RecyclerView) scrollableView);
        } else if (scrollableView instanceof WebView) {
            return isWebViewAtTop((WebView) scrollableView);
        } else {
            // Any other view type is rejected rather than reported as at top or not.
            throw new IllegalStateException(
                    "scrollableView must be a instance of AdapterView|ScrollView|RecyclerView");
        }
    }

    private boolean isRecyclerViewAtTop(RecyclerView scrollableView) {
        boolean isAtTop = false;
        if (scrollableView != null) {
            RecyclerView.LayoutManager layoutManager = scrollableView.getLayoutManager();
            // Only a LinearLayoutManager is handled; any other layout manager, or none, gives
            // false.
            if (layoutManager instanceof LinearLayoutManager) {
                int firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                View itemView = scrollableView.getChildAt(0);
                // An empty list with no first child counts as at top; otherwise a partly scrolled
                // first item, for example with top -5, is not at top.
                if (itemView == null || (firstVisibleItem == 0 && itemView.getTop() == 0)) {
                    isAtTop = true;
                }
            }
        }
        return isAtTop;
    }

    private boolean isAdapterViewAtTop(AdapterView scrollableView) {
        boolean isAtTop = false;
        if (scrollableView != null) {
            int firstVisibleItem = scrollableView.getFirstVisiblePosition();
            View itemView = scrollableView.getChildAt(0);
            if (itemView == null || (firstVisibleItem == 0 && itemView.getTop() == 0)) {
                isAtTop = true;
            }
        }
        return isAtTop;
    }

    private boolean isScrollViewAtTop(ScrollView scrollableView) {
        boolean isAtTop = false;
        if (scrollableView != null) {
            int scrollY = scrollableView.getScrollY();
            if (scrollY <= 0) {
                isAtTop = true;
            }
        }
        return isAtTop;
    }

    private boolean isWebViewAtTop(WebView scrollableView) {
        boolean isAtTop = false;
        if (scrollableView != null) {
            int scrollY = scrollableView.getScrollY();
            if (scrollY <= 0) {
                isAtTop = true;
            }
        }
        return isAtTop;
    }

    /**
     * AbsListView.fling needs API 21, and the SDK check below guards the call.
     */
    @SuppressLint("NewApi")
    public void flingScrollableView(int velocityY, int scrollY, int dy) {
        View scrollableView = getCurrentScrollableView();
        if (scrollableView instanceof AbsListView) {
            AbsListView absListView = (AbsListView) scrollableView;
            // Before Lollipop the list falls back to smoothScrollBy, which takes scrollY as the
            // distance and dy as the duration.
            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                absListView.fling(velocityY);
            } else {
                absListView.smoothScrollBy(scrollY, dy);
            }
        } else if (scrollableView instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) scrollableView;
            scrollView.fling(velocityY);
        } else if (scrollableView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) scrollableView;
            // RecyclerView and WebView take separate x and y velocities; x is 0, so only vertical
            // flinging happens.
            recyclerView.fling(0, velocityY);
        } else if (scrollableView instanceof WebView) {
            WebView webView = (WebView) scrollableView;
            webView.flingScroll(0, velocityY);
        }
    }
}
