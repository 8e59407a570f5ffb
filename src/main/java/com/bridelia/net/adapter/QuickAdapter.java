/*
 * Generic BaseQuickAdapter subclass that passes a layout resource id and a raw item list to the
 * base class and overrides its binding hooks with empty bodies.
 */
package com.bridelia.net.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public class QuickAdapter<T> extends com.chad.library.adapter.base.BaseQuickAdapter {

    public QuickAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Object item) {

    }

}
