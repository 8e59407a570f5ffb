// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder (com.chad.library.adapter.base.BaseViewHolder); the logic is in com.d.a.a.a.e_2.
package com.chad.library.adapter.base;

import android.view.View;

import com.d.a.a.a.c_2;

public class BaseViewHolder extends c_2.e_2 {

    public BaseViewHolder(View view) {
        super(view);
    }

    public <T extends View> T getView(int viewId) {
        return g(viewId);
    }

    /** setImageResource under its shortened name, chained as this holder. */
    @Override
    public BaseViewHolder e(int viewId, int resId) {
        super.e(viewId, resId);
        return this;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        a(viewId, text);
        return this;
    }

    public BaseViewHolder setText(int viewId, int textRes) {
        a(viewId, textRes);
        return this;
    }

    public BaseViewHolder setGone(int viewId, boolean visible) {
        b(viewId, visible);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        c(viewId, visible);
        return this;
    }

    public BaseViewHolder setInvisible(int viewId) {
        getView(viewId).setVisibility(View.INVISIBLE);
        return this;
    }

    public BaseViewHolder addOnClickListener(int viewId) {
        d(viewId);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        d(viewId, color);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        android.widget.ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
