/*
 * Backs an alphabetically indexed list of companies. Each row shows an icon loaded from the item's
 * url and its netName, plus a catalog header with the code when the row is the first of its
 * section. A section is the upper-cased first character of code, and getPositionForSection scans
 * from the top for the first match, so rows are expected to be grouped by that character.
 * setCompanies swaps the list and redraws.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.CompanyData;

import java.util.List;

public class CompanyIndexAdapter extends BaseAdapter implements SectionIndexer {
    private List<CompanyData> companies = null;
    private Context context;

    public CompanyIndexAdapter(Context context, List<CompanyData> companies) {
        this.context = context;
        this.companies = companies;
    }

    /**
     * Replaces the list reference and redraws everything. Later changes made inside the list are
     * not shown until notifyDataSetChanged runs again.
     */
    public void setCompanies(List<CompanyData> companies) {
        this.companies = companies;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.companies.size();
    }

    public Object getItem(int position) {
        return companies.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Views are recycled through the tag. A new row inflates the layout and stores its holder,
     * while a reused row reads the holder back.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        CompanyViewHolder holder = null;
        View view = convertView;
        CompanyData mContent = companies.get(position);

        if (convertView == null) {
            holder = new CompanyViewHolder();
            // Inflated with a null parent, so layout params on the root of the item layout are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.item, null);
            holder.nameView = (TextView) view.findViewById(R.id.title);
            holder.catalogView = (TextView) view.findViewById(R.id.catalog);
            holder.iconView = (SimpleDraweeView) view.findViewById(R.id.iv_ico);
            view.setTag(holder);
        } else {
            holder = (CompanyViewHolder) convertView.getTag();
        }
        int section = getSectionForPosition(position);

        // The header shows only on a section's first row. With codes "A", "A" and "B", rows 0 and
        // 2 show a header and row 1 hides it. Visibility is set on both paths because recycled
        // views keep their old state.
        if (position == getPositionForSection(section)) {
            holder.catalogView.setVisibility(View.VISIBLE);
            holder.catalogView.setText(mContent.code);
        } else {
            holder.catalogView.setVisibility(View.GONE);
        }
        holder.iconView.setImageURI(mContent.url);
        holder.nameView.setText(companies.get(position).netName);
        return view;
    }

    final static class CompanyViewHolder {
        SimpleDraweeView iconView;
        TextView nameView;
        TextView catalogView;
    }

    /**
     * The section is the first char of the upper-cased code as an int; for example "B…" gives 66. An empty code
     * gives 0, and code must not be null.
     */
    public int getSectionForPosition(int position) {
        char firstChar = 0;
        if (companies.get(position).code.length() != 0) {
            firstChar = companies.get(position).code.toUpperCase().charAt(0);
        }
        return firstChar;
    }

    /**
     * Scans linearly from the start and returns the first index whose code's upper-cased first
     * character equals section. A null code met before a match ends the scan with -1, and an empty
     * code ends it with 0.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {

            String sortStr = companies.get(i).code;
            if (sortStr == null) {
                return -1;
            }
            if (sortStr.length() == 0) {
                return 0;
            }
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }


        return -1;

    }

    /**
     * No section labels are supplied.
     */
    public Object[] getSections() {
        return null;
    }
}
