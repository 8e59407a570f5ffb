package com.bridelia.net.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * The list adapter of the letter-indexed lists (friends, group admins, invitees): one row an item
 * of the given list; subclasses make the rows and the letter sections.
 */
public abstract class SectionAdapter2<T> extends BaseAdapter {

    protected final Context context;
    protected final List<T> list;

    public SectionAdapter2(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
