// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (com.chad.library.adapter.base.BaseQuickAdapter),
// under its shortened name; holds the adapter logic for every name of the library.
package com.d.a.a.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class c_2<T, K extends com.d.a.a.a.e_2> extends BaseQuickAdapter<T, K> {

    /** OnItemChildClickListener */
    public interface b_2 {
        void a(c_2 adapter, View view, int position);
    }

    /** OnItemClickListener */
    public interface d_2 {
        void b(c_2 adapter, View view, int position);
    }

    /**
     * Two things of the library share this shortened name in the files: the holder type that adapters
     * extending c_2 see as "e_2" (their convert method takes it), and the item long-click listener
     * (new c_2.e_2() { boolean a(c_2, View, int) }). So it is the library's holder (com.d.a.a.a.e_2)
     * and also answers long clicks; a listener made with no view holds a blank one.
     */
    public static class e_2 extends com.d.a.a.a.e_2 {

        final boolean listenerOnly;

        public e_2(View view) {
            super(view);
            listenerOnly = false;
        }

        public e_2() {
            super(blankView());
            listenerOnly = true;
        }

        /** onItemLongClick: true when the click is used up. */
        public boolean a(c_2 adapter, View view, int position) {
            return false;
        }

        private static View blankView() {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                return new View((Context) app);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static final int HEADER_VIEW = 0x10000111;
    static final int FOOTER_VIEW = 0x10000333;
    static final int EMPTY_VIEW = 0x10000555;

    /** mContext */
    protected Context p_3;
    protected List<T> s;
    protected int layoutResId;
    private SparseIntArray layouts;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private View emptyView;
    private RecyclerView recyclerView;
    private Object itemClick;
    private Object childClick;
    private c_2.e_2 longClick;
    ItemTouchHelper touchHelper;
    com.d.a.a.a.d.d_2 dragListener;

    public c_2(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.s = data == null ? new ArrayList<T>() : data;
    }

    public c_2(int layoutResId) {
        this(layoutResId, null);
    }

    public c_2(List<T> data) {
        this(0, data);
    }

    /** convert: binds one item to its row. Adapters override this form or the one below, as their holder type asks. */
    protected void a(K helper, T item) {
        a((c_2.e_2) helper, item);
    }

    /** convert, for adapters whose holder is the plain one. */
    protected void a(c_2.e_2 helper, T item) {
    }

    // ---- data ----

    /** getData */
    public List<T> q() {
        return s;
    }

    public List<T> getData() {
        return s;
    }

    /** setNewData */
    public void a(List<T> data) {
        this.s = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void setNewData(List<T> data) {
        a(data);
    }

    public void addData(java.util.Collection<? extends T> data) {
        int start = s.size();
        s.addAll(data);
        notifyItemRangeInserted(start + n(), data.size());
    }

    /** addData */
    public void c(java.util.Collection<? extends T> data) {
        addData(data);
    }

    /** getItem */
    public T m(int position) {
        return position >= 0 && position < s.size() ? s.get(position) : null;
    }

    public T getItem(int position) {
        return m(position);
    }

    /** expandAll: each expandable item not yet expanded gets its sub items listed right after it. */
    @SuppressWarnings("unchecked")
    public void L() {
        for (int i = s.size() - 1; i >= 0; i--) {
            if (s.get(i) instanceof com.chad.library.adapter.base.entity.IExpandable) {
                com.chad.library.adapter.base.entity.IExpandable<T> item = (com.chad.library.adapter.base.entity.IExpandable<T>) s.get(i);
                if (!item.isExpanded() && item.getSubItems() != null) {
                    item.setExpanded(true);
                    s.addAll(i + 1, item.getSubItems());
                }
            }
        }
        notifyDataSetChanged();
    }

    /** The counterpart of L(): each expanded item's sub items leave the list again. */
    @SuppressWarnings("unchecked")
    public void u() {
        for (int i = 0; i < s.size(); i++) {
            if (s.get(i) instanceof com.chad.library.adapter.base.entity.IExpandable) {
                com.chad.library.adapter.base.entity.IExpandable<T> item = (com.chad.library.adapter.base.entity.IExpandable<T>) s.get(i);
                if (item.isExpanded() && item.getSubItems() != null) {
                    item.setExpanded(false);
                    s.subList(i + 1, Math.min(s.size(), i + 1 + item.getSubItems().size())).clear();
                }
            }
        }
        notifyDataSetChanged();
    }

    /** refreshNotifyItemChanged: the row of a data position, past the header. */
    public void g(int position) {
        notifyItemChanged(position + n());
    }


    // ---- listeners ----

    /** setOnItemClickListener */
    public void a(c_2.d_2 listener) {
        itemClick = listener;
    }

    public void a(BaseQuickAdapter.OnItemClickListener listener) {
        itemClick = listener;
    }

    /** setOnItemChildClickListener */
    public void a(c_2.b_2 listener) {
        childClick = listener;
    }

    public void a(BaseQuickAdapter.OnItemChildClickListener listener) {
        childClick = listener;
    }


    public void setOnItemClickListener(c_2.d_2 listener) {
        itemClick = listener;
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        itemClick = listener;
    }

    public void setOnItemChildClickListener(c_2.b_2 listener) {
        childClick = listener;
    }

    public void setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener) {
        childClick = listener;
    }

    protected void setItemClickListener(Object listener) {
        itemClick = listener;
    }

    protected void setChildClickListener(Object listener) {
        childClick = listener;
    }

    void dispatchItemClick(View v, int position) {
        if (itemClick instanceof c_2.d_2) {
            ((c_2.d_2) itemClick).b(this, v, position);
        } else if (itemClick instanceof BaseQuickAdapter.OnItemClickListener) {
            ((BaseQuickAdapter.OnItemClickListener) itemClick).onItemClick(this, v, position);
        } else if (itemClick != null) {
            dispatchOther(itemClick, v, position, false);
        }
    }

    void dispatchChildClick(View v, int position) {
        if (childClick instanceof c_2.b_2) {
            ((c_2.b_2) childClick).a(this, v, position);
        } else if (childClick instanceof BaseQuickAdapter.OnItemChildClickListener) {
            ((BaseQuickAdapter.OnItemChildClickListener) childClick).onItemChildClick(this, v, position);
        } else if (childClick != null) {
            dispatchOther(childClick, v, position, true);
        }
    }

    /** Listener types of the other names of the library (see com.chad.library...BaseQuickAdapter); child: a tap on a registered child view. */
    protected void dispatchOther(Object listener, View v, int position, boolean child) {
    }

    boolean hasItemClick() {
        return itemClick != null;
    }

    // ---- headers, footers, empty view ----

    /** getHeaderLayoutCount */
    public int n() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** getHeaderLayoutCount, under the other shortened name the files use. */
    public int x() {
        return n();
    }

    public int getHeaderLayoutCount() {
        return n();
    }

    /** isFirstOnly: rows animate only the first time they show (the stand-in draws no animation). */
    public void j(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    private boolean firstOnly = true;

    private int footerCount() {
        return footerLayout == null || footerLayout.getChildCount() == 0 ? 0 : 1;
    }

    private boolean showsEmpty() {
        return emptyView != null && s.isEmpty();
    }

    /** addHeaderView */
    public int b(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
        return headerLayout.getChildCount() - 1;
    }

    public int addHeaderView(View header) {
        return b(header);
    }

    /** addFooterView(view, index, orientation) */
    public int c(View footer, int index, int orientation) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            footerLayout.setOrientation(orientation == LinearLayout.VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (index < 0 || index > footerLayout.getChildCount()) {
            index = footerLayout.getChildCount();
        }
        footerLayout.addView(footer, index);
        notifyDataSetChanged();
        return index;
    }

    /** addFooterView */
    public int d(View footer) {
        return c(footer, -1, LinearLayout.VERTICAL);
    }

    public int addFooterView(View footer) {
        return d(footer);
    }

    /** removeAllFooterView */
    public void o() {
        if (footerLayout != null) {
            footerLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    /** setEmptyView */
    public void h(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    public void setEmptyView(View view) {
        h(view);
    }

    /** getViewByPosition(recyclerView, position, viewId) */
    public View a(RecyclerView rv, int position, int viewId) {
        if (rv == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = rv.findViewHolderForLayoutPosition(position + n());
        return holder == null ? null : holder.itemView.findViewById(viewId);
    }

    // ---- multiple item types (BaseMultiItemQuickAdapter) ----

    /** addItemType */
    protected void e(int type, int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    /** getDefItemViewType */
    protected int a_(int position) {
        return super.getItemViewType(position);
    }

    // ---- drag (BaseItemDraggableAdapter) ----

    /** enableDragItem */
    public void a(ItemTouchHelper helper) {
        touchHelper = helper;
    }

    /** setOnItemDragListener */
    public void a(com.d.a.a.a.d.d_2 listener) {
        dragListener = listener;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (showsEmpty()) {
            return n() + 1 + footerCount();
        }
        return n() + s.size() + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = n();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int dataCount = showsEmpty() ? 0 : s.size();
        if (showsEmpty() && position == headers) {
            return EMPTY_VIEW;
        }
        int index = position - headers;
        if (index < dataCount) {
            return layouts != null ? itemTypeOf(s.get(index)) : a_(index);
        }
        return FOOTER_VIEW;
    }

    private int itemTypeOf(T item) {
        if (item instanceof com.d.a.a.a.c.c_2) {
            return ((com.d.a.a.a.c.c_2) item).getItemType();
        }
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        recyclerView = rv;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        p_3 = parent.getContext();
        switch (viewType) {
            case HEADER_VIEW:
                detach(headerLayout);
                return wrap(headerLayout);
            case FOOTER_VIEW:
                detach(footerLayout);
                return wrap(footerLayout);
            case EMPTY_VIEW:
                detach(emptyView);
                return wrap(emptyView);
            default:
                int layout = layouts != null ? layouts.get(viewType, layoutResId) : layoutResId;
                View view = LayoutInflater.from(p_3).inflate(layout, parent, false);
                final K holder = a(view);
                holder.adapter = this;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dispatchItemClick(v, holder.getLayoutPosition() - n());
                    }
                });
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return longClick != null && longClick.a(c_2.this, v, holder.getLayoutPosition() - n());
                    }
                });
                return holder;
        }
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private K wrap(View view) {
        K holder = a(view);
        holder.adapter = this;
        return holder;
    }

    /** createBaseViewHolder: makes the holder of the adapter's K type (a subclass of e_2, or e_2 itself). */
    @SuppressWarnings("unchecked")
    protected K a(View view) {
        Class<?> type = holderClass(getClass());
        if (type != null && type != com.d.a.a.a.e_2.class && type != c_2.e_2.class) {
            try {
                java.lang.reflect.Constructor<?> c;
                if (type.isMemberClass() && !java.lang.reflect.Modifier.isStatic(type.getModifiers())) {
                    c = type.getDeclaredConstructor(type.getDeclaringClass(), View.class);
                    c.setAccessible(true);
                    return (K) c.newInstance(this, view);
                }
                c = type.getDeclaredConstructor(View.class);
                c.setAccessible(true);
                return (K) c.newInstance(view);
            } catch (ReflectiveOperationException e) {
                // As the library does: a holder that can't be made for this view (e.g. a header
                // lacking the holder's views) falls back to the base holder.
                e.printStackTrace();
            }
        }
        return (K) newDefaultHolder(view);
    }

    /** The holder made when K is the base holder type; the named adapter makes its own. */
    protected c_2.e_2 newDefaultHolder(View view) {
        return new c_2.e_2(view);
    }

    private static Class<?> holderClass(Class<?> c) {
        while (c != null && c != Object.class) {
            java.lang.reflect.Type t = c.getGenericSuperclass();
            if (t instanceof java.lang.reflect.ParameterizedType) {
                for (java.lang.reflect.Type arg : ((java.lang.reflect.ParameterizedType) t).getActualTypeArguments()) {
                    if (arg instanceof Class && com.d.a.a.a.e_2.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW) {
            return;
        }
        a(holder, s.get(position - n()));
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        c_(holder);
    }

    @Override
    public void onViewDetachedFromWindow(K holder) {
        d((RecyclerView.ViewHolder) holder);
    }

    /** onViewAttachedToWindow under RecyclerView's shortened name. */
    @SuppressWarnings("unchecked")
    public void c_(RecyclerView.ViewHolder holder) {
        a((c_2.e_2) holder);
    }

    /** onViewDetachedFromWindow under RecyclerView's shortened name. */
    public void d(RecyclerView.ViewHolder holder) {
    }

    /**
     * One shortened name, two calls: given a long-click listener (an e_2 made with no view) this is
     * setOnItemLongClickListener; given a row's holder it is the library's onViewAttachedToWindow, which
     * lets header and footer rows span a staggered grid.
     */
    public void a(c_2.e_2 holder) {
        if (holder.listenerOnly) {
            longClick = holder;
            return;
        }
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof android.support.v7.widget.StaggeredGridLayoutManager.LayoutParams) {
                ((android.support.v7.widget.StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    /** Moves an item as a drag goes (used by the drag callback). */
    void moveItem(int from, int to) {
        int a = from - n();
        int b = to - n();
        if (a >= 0 && b >= 0 && a < s.size() && b < s.size()) {
            Collections.swap(s, a, b);
            notifyItemMoved(from, to);
        }
    }
}
