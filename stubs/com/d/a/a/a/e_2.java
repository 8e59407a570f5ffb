// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder (com.chad.library.adapter.base.BaseViewHolder), under its shortened name; holds the logic.
package com.d.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class e_2 extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    c_2 adapter;

    /** itemView, under RecyclerView's shortened name. */
    public final View a;

    public e_2(View view) {
        super(view);
        a = view;
    }

    /** getView: finds a view of the row once and keeps it. */
    @SuppressWarnings("unchecked")
    public <T extends View> T g(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /** setText */
    public e_2 a(int viewId, CharSequence text) {
        TextView view = g(viewId);
        view.setText(text);
        return this;
    }

    /** setText from a string resource */
    public e_2 a(int viewId, int textRes) {
        TextView view = g(viewId);
        view.setText(textRes);
        return this;
    }

    /** setGone: shown, or GONE. */
    public e_2 b(int viewId, boolean visible) {
        g(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** setVisible: shown, or INVISIBLE. */
    public e_2 c(int viewId, boolean visible) {
        g(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** addOnClickListener: a tap on this child goes to the adapter's child click listener. */
    public e_2 d(final int viewId) {
        View view = g(viewId);
        if (view != null) {
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter != null) {
                        adapter.dispatchChildClick(v, getLayoutPosition() - adapter.n());
                    }
                }
            });
        }
        return this;
    }

    /** setTextColor on a TextView; the background colour of any other view. */
    public e_2 d(int viewId, int color) {
        View view = g(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else {
            view.setBackgroundColor(color);
        }
        return this;
    }

    /** setImageResource on an ImageView; the background resource of any other view. */
    public e_2 e(int viewId, int resId) {
        View view = g(viewId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        } else {
            view.setBackgroundResource(resId);
        }
        return this;
    }

    /** setImageResource, for a resource looked up in a map: null clears the image. */
    public e_2 c(int viewId, Integer resId) {
        if (resId != null) {
            return e(viewId, resId);
        }
        View view = g(viewId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
        return this;
    }

    /** getLayoutPosition */
    public int e() {
        return getLayoutPosition();
    }

    /** getAdapterPosition */
    public int f() {
        return getAdapterPosition();
    }

    /** getItemViewType */
    public int i() {
        return getItemViewType();
    }

    /** getConvertView */
    public View getConvertView() {
        return itemView;
    }
}
