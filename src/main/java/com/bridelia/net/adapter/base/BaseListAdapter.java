/*
 * Drives a ListView-style adapter from a list of items and a set of item delegates, each of which
 * supplies a layout and fills rows of that kind. Delegates are added with addItemViewDelegate, and
 * the delegate manager then picks one per item for both the view type and getView. getView
 * inflates a row and its ViewHolder only when no recycled view is passed in; otherwise it takes
 * the holder back from the view's tag. In both cases it hands the holder and the item on to
 * convert.
 */
package com.bridelia.net.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bridelia.net.adapter.base.delegate.ItemViewDelegate;
import com.bridelia.net.adapter.base.delegate.ItemViewDelegateManager;

import java.util.List;

public class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> data;

    /**
     * Keeps the registered delegates and chooses one for each item by its value and position.
     */
    private ItemViewDelegateManager delegateManager;

    public BaseListAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
        delegateManager = new ItemViewDelegateManager<>();
    }

    /**
     * Returns this so that calls can be chained. The view type count is derived from how many
     * delegates there are.
     */
    public BaseListAdapter addItemViewDelegate(ItemViewDelegate<T> delegate) {
        delegateManager.addDelegate(delegate);
        return this;
    }

    private boolean hasItemDelegates() {
        return delegateManager.getItemViewDelegateCount() > 0;
    }

    @Override
    public int getViewTypeCount() {
        // With no delegates, the BaseAdapter default of a single type is used.
        return hasItemDelegates() ? delegateManager.getItemViewDelegateCount() : super.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return hasItemDelegates() ? delegateManager.getItemViewType(data.get(position), position) : super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The delegate is looked up again for every call, but its layout id is only used when a
        // new row is inflated.
        ItemViewDelegate delegate = delegateManager.getItemViewDelegate(data.get(position), position);
        int layoutId = delegate.getItemViewLayoutId();

        ViewHolder holder;
        if (convertView == null) {
            View itemView = LayoutInflater.from(context).inflate(layoutId,
                    parent, false);
            // The ViewHolder constructor stores itself in the row's tag, and the else branch reads
            // it back from there.
            holder = new ViewHolder(context, itemView, parent, position);
            // viewType records the layout id, not the value returned by getItemViewType.
            holder.viewType = layoutId;
            onHolderCreated(holder,holder.getConvertView());
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled holder only needs its position updated. ListView hands back views of the
            // same view type, so its cached child views still fit.
            holder.position = position;
        }

        convert(holder, getItem(position), position);

        return holder.getConvertView();
    }

    protected void convert(ViewHolder holder, T t, int position) {
        delegateManager.convert(holder, t, position);
    }

    /**
     * Called once for each newly inflated row, before its first convert, so subclasses can set up
     * anything that does not depend on the item.
     */
    public void onHolderCreated(ViewHolder holder , View convertView) {

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when the list is reordered.
        return position;
    }
}
