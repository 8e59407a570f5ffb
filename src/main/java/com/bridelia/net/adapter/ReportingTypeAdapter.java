/*
 * Supplies ListView or Spinner rows for report types, showing each item's typeName in a recycled
 * TextView. getView inflates the row layout only when no view is passed in and caches its TextView
 * in the view's tag, so later binds skip findViewById.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.model.QueryReportingTypesModel;

import java.util.List;

public class ReportingTypeAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<QueryReportingTypesModel.ReportingTypesItem> items;

    private Context context;

    public ReportingTypeAdapter(Context context, List<QueryReportingTypesModel.ReportingTypesItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are stable only while the list is not reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflating with attachToRoot false lets the parent lay out the row; a reused view gets
        // its holder back from the tag set here.
        if (view == null) {
            view = inflater.inflate(R.layout.item_query_reporting
                    , parent, false);

            viewHolder = new ViewHolder();
            viewHolder.textView = (TextView) view.findViewById(R.id.warning_name);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // A null entry returns the view without setting text, so a recycled row still shows the
        // previous item's name.
        if (items.get(position) == null) {
            return view;
        }
        viewHolder.textView.setText(items.get(position).typeName);

        return view;
    }

    private final class ViewHolder {
        TextView textView;
    }
}
