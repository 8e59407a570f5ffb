// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.SmartRefreshLayout): a FrameLayout around the content that,
// pulled down at the top (or auto-refreshed), goes Refreshing and calls the refresh listener, pulled up at the end goes
// Loading and calls the load-more listener, draws a spinner while busy, and goes back to None when the caller finishes.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.f_2;
import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements com.scwang.smartrefresh.layout.a.RefreshLayout,
        com.scwang.smartrefresh.layout.api.RefreshLayout {

    private b_2 state = b_2.None;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean overScrollBounce = true;
    private boolean overScrollDrag;
    private boolean autoLoadMore = true;
    private Object refreshListener;
    private Object loadMoreListener;
    private f_2 footer;
    private int[] colors = {0xFF3F51B5};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- state ----

    @Override
    public b_2 getState() {
        return state;
    }

    private void setState(b_2 next) {
        state = next;
        invalidate();
    }

    /** autoRefresh: goes Refreshing and calls the refresh listener. */
    public boolean k() {
        if (state != b_2.None || !enableRefresh) {
            return false;
        }
        setState(b_2.Refreshing);
        noMoreData = false;
        if (refreshListener instanceof com.scwang.smartrefresh.layout.c.d_2) {
            com.scwang.smartrefresh.layout.c.d_2 l = (com.scwang.smartrefresh.layout.c.d_2) refreshListener;
            l.b((j_2) this);
            l.b((com.scwang.smartrefresh.layout.a.RefreshLayout) this);
            l.b((com.scwang.smartrefresh.layout.api.RefreshLayout) this);
        } else if (refreshListener instanceof OnRefreshListener) {
            ((OnRefreshListener) refreshListener).onRefresh(this);
        }
        return true;
    }

    public boolean autoRefresh() {
        return k();
    }

    /** Starts loading more: goes Loading and calls the load-more listener. */
    public boolean autoLoadMore() {
        if (state != b_2.None || !enableLoadMore || noMoreData) {
            return false;
        }
        setState(b_2.Loading);
        if (loadMoreListener instanceof com.scwang.smartrefresh.layout.c.b_2) {
            com.scwang.smartrefresh.layout.c.b_2 l = (com.scwang.smartrefresh.layout.c.b_2) loadMoreListener;
            l.a((j_2) this);
            l.a((com.scwang.smartrefresh.layout.a.RefreshLayout) this);
            l.a((com.scwang.smartrefresh.layout.api.RefreshLayout) this);
        } else if (loadMoreListener instanceof OnLoadMoreListener) {
            ((OnLoadMoreListener) loadMoreListener).onLoadMore(this);
        } else if (loadMoreListener instanceof OnLoadmoreListener) {
            ((OnLoadmoreListener) loadMoreListener).onLoadmore(this);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state == b_2.Refreshing) {
            setState(b_2.None);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        if (state == b_2.Loading) {
            setState(b_2.None);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        return finishLoadMore();
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        return this;
    }

    /** finishRefresh */
    @Override
    public SmartRefreshLayout o() {
        return finishRefresh();
    }

    /** finishLoadMore */
    @Override
    public SmartRefreshLayout n() {
        return finishLoadMore();
    }

    /** finishLoadMoreWithNoMoreData */
    @Override
    public SmartRefreshLayout m() {
        return finishLoadMoreWithNoMoreData();
    }

    @Override
    public SmartRefreshLayout v(boolean noMore) {
        return setNoMoreData(noMore);
    }

    @Override
    public SmartRefreshLayout w(boolean noMore) {
        return setNoMoreData(noMore);
    }

    /** finishRefresh */
    public SmartRefreshLayout g() {
        return finishRefresh();
    }

    /** finishLoadMore */
    public SmartRefreshLayout h() {
        return finishLoadMore();
    }

    /** finishLoadMoreWithNoMoreData */
    public SmartRefreshLayout i() {
        return finishLoadMoreWithNoMoreData();
    }

    /** setNoMoreData */
    public SmartRefreshLayout s(boolean noMore) {
        return setNoMoreData(noMore);
    }

    /** setNoMoreData */
    public SmartRefreshLayout u(boolean noMore) {
        return setNoMoreData(noMore);
    }

    // ---- switches ----

    /** setEnableLoadMore */
    public SmartRefreshLayout b(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** setEnableRefresh */
    public SmartRefreshLayout c(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    /** setEnableLoadMore */
    public SmartRefreshLayout m(boolean enabled) {
        return b(enabled);
    }

    /** setEnableRefresh */
    public SmartRefreshLayout o(boolean enabled) {
        return c(enabled);
    }

    /** setEnableAutoLoadMore: load more when the content is scrolled to its end. */
    public SmartRefreshLayout f(boolean enabled) {
        autoLoadMore = enabled;
        return this;
    }

    /** setEnableAutoLoadMore */
    public SmartRefreshLayout i(boolean enabled) {
        return f(enabled);
    }

    /** setEnableAutoLoadMore */
    public SmartRefreshLayout g(boolean enabled) {
        return f(enabled);
    }

    /** setEnableOverScrollBounce */
    public SmartRefreshLayout k(boolean enabled) {
        overScrollBounce = enabled;
        return this;
    }

    /** setEnableOverScrollDrag */
    public SmartRefreshLayout l(boolean enabled) {
        overScrollDrag = enabled;
        return this;
    }

    // ---- listeners and parts ----

    /** setOnRefreshListener */
    public SmartRefreshLayout a(com.scwang.smartrefresh.layout.c.d_2 listener) {
        refreshListener = listener;
        return this;
    }

    /** setOnLoadMoreListener */
    public SmartRefreshLayout a(com.scwang.smartrefresh.layout.c.b_2 listener) {
        loadMoreListener = listener;
        return this;
    }

    /** setOnRefreshLoadMoreListener */
    public SmartRefreshLayout a(com.scwang.smartrefresh.layout.c.e_2 listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    /** setOnRefreshLoadMoreListener */
    public SmartRefreshLayout a(OnRefreshLoadMoreListener listener) {
        return setOnRefreshLoadMoreListener(listener);
    }

    /** setRefreshFooter */
    public SmartRefreshLayout a(f_2 footer) {
        if (this.footer != null) {
            removeView(this.footer.getView());
        }
        this.footer = footer;
        View view = footer.getView();
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM);
        view.setVisibility(GONE);
        addView(view, lp);
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public void setPrimaryColors(int... colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors;
        }
    }

    // ---- the pull ----

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof com.scwang.smartrefresh.header.MaterialHeader) && !(child instanceof f_2)) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View content = content();
                if (dy > touchSlop && enableRefresh && (content == null || !content.canScrollVertically(-1))) {
                    return true;
                }
                if (-dy > touchSlop && enableLoadMore && !noMoreData && (content == null || !content.canScrollVertically(1))) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            float trigger = 60 * getResources().getDisplayMetrics().density;
            if (dy > trigger) {
                k();
            } else if (-dy > trigger) {
                autoLoadMore();
            }
        }
        return true;
    }

    @Override
    public void onDescendantInvalidated(View child, View target) {
        super.onDescendantInvalidated(child, target);
        View content = content();
        if (autoLoadMore && content != null && loadMoreListener != null && state == b_2.None && enableLoadMore
                && !noMoreData && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
            post(new Runnable() {
                @Override
                public void run() {
                    autoLoadMore();
                }
            });
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (footer != null) {
            footer.getView().setVisibility(state == b_2.Loading ? VISIBLE : GONE);
        }
        if (state == b_2.Refreshing || state == b_2.Loading) {
            float r = 12 * getResources().getDisplayMetrics().density;
            float cx = getWidth() / 2f;
            float cy = state == b_2.Refreshing ? 2 * r : getHeight() - 2 * r;
            paint.setColor(colors[0]);
            canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), 0, 270, false, paint);
        }
    }
}
