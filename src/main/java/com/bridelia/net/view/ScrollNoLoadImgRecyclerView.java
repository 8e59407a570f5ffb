/*
 * A RecyclerView that asks a LoadMoreListener for more items as the user scrolls near the end, and
 * can pause Glide image requests while the list is dragged or flung. Both jobs sit in one inner
 * scroll listener that reads the outer view's listener and loadingMore flag. A trigger sets
 * loadingMore, and no further trigger fires until onLoadComplete clears it.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bumptech.glide.RequestManager;
import com.bridelia.net.listener.LoadCompleteListener;

public class ScrollNoLoadImgRecyclerView extends RecyclerView implements LoadCompleteListener {
    private ScrollNoLoadImgRecyclerView.LoadMoreListener loadMoreListener;
    /**
     * Guards against repeated onLoadMore calls while a load is in flight; only onLoadComplete
     * resets it.
     */
    private boolean loadingMore = false;

    public ScrollNoLoadImgRecyclerView(Context context) {
        this(context, null);
    }

    public ScrollNoLoadImgRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollNoLoadImgRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The default listener has no RequestManager, so only the load-more check is active until
        // setGlideScrollListener supplies one.
        setOnScrollListener(new ScrollNoLoadImgRecyclerView.GlideScrollListener(null, true, true));
    }

    public void setGlideScrollListener(RequestManager manager, boolean pauseOnDrag,
                                       boolean pauseOnFling) {
        // setOnScrollListener holds a single listener, so this replaces the default; load-more
        // keeps working because the new instance runs the same onScrolled code.
        this.setOnScrollListener(new ScrollNoLoadImgRecyclerView.GlideScrollListener(manager, pauseOnDrag, pauseOnFling));
    }

    public void setLoadMoreListener(ScrollNoLoadImgRecyclerView.LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void onLoadComplete(Object request) {
        // The owner calls this when the requested page has arrived, which re-arms the load-more
        // trigger.
        loadingMore = false;
    }

    private class GlideScrollListener extends RecyclerView.OnScrollListener {

        private RequestManager requestManager;
        private final boolean pauseOnDrag;
        private final boolean pauseOnFling;

        public GlideScrollListener(RequestManager requestManager, boolean pauseOnDrag, boolean pauseOnFling) {
            this.pauseOnDrag = pauseOnDrag;
            this.pauseOnFling = pauseOnFling;
            this.requestManager = requestManager;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx,
                               int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Other layout managers never trigger load-more; GridLayoutManager qualifies because
            // it extends LinearLayoutManager.
            if (getLayoutManager() instanceof LinearLayoutManager) {
                int lastVisibleItem = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
                int totalItemCount = getAdapter().getItemCount();

                if (loadMoreListener != null && !loadingMore) {
                    // Fires once the last visible position is within the last two items while
                    // scrolling down: with 20 items, position 18 or 19 qualifies, and dy of 0 or
                    // less never fires.
                    if (lastVisibleItem >= totalItemCount - 2 && dy > 0) {
                        loadMoreListener.onLoadMore();
                        loadingMore = true;
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Without a RequestManager, scroll state changes have no effect.
            if (requestManager == null) {
                return;
            }
            switch (newState) {
                // Idle resumes any requests that a drag or fling paused.
                case SCROLL_STATE_IDLE:
                    requestManager.resumeRequests();
                    break;
                case SCROLL_STATE_DRAGGING:
                    if (pauseOnDrag) {
                        requestManager.pauseRequests();
                    } else {
                        requestManager.resumeRequests();
                    }
                    break;
                case SCROLL_STATE_SETTLING:
                    if (pauseOnFling) {
                        requestManager.pauseRequests();
                    } else {
                        requestManager.resumeRequests();
                    }
                    break;
            }
        }

    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
