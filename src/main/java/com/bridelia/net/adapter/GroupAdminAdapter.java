/*
 * Lists group administrator candidates grouped under letter headers, each row showing a name, an
 * avatar and a check mark. Sections are the uppercase first character of each model's first
 * letter, and SectionIndexer's two lookups decide whether a row starts a new section and so shows
 * its header letter. Taps on a row go to OnLetterClickListener with the row's position. The check
 * mark is drawn from the model's isChecked, so the listener's owner changes the model and redraws.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.GroupAdminstorModel;

import java.util.List;

public class GroupAdminAdapter extends SectionAdapter2<GroupAdminstorModel> implements SectionIndexer {

    private Context context;
    /**
     * The same list given to the superclass, read directly by position here.
     */
    List<GroupAdminstorModel> models;

    public GroupAdminAdapter(Context context, List<GroupAdminstorModel> list) {
        super(context, list);
        this.models = list;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GroupAdminViewHolder holder = null;
        if (convertView == null) {
            holder = new GroupAdminViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_adminstor, null);
            holder.letterText = (TextView) convertView.findViewById(R.id.tv_catalog);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.headImage = (SimpleDraweeView) convertView.findViewById(R.id.simple_header);
            holder.checkImage = (ImageView) convertView.findViewById(R.id.imageView_check);
            holder.groupLayout = (RelativeLayout) convertView.findViewById(R.id.rel_group);
            convertView.setTag(holder);
        } else {
            holder = (GroupAdminViewHolder) convertView.getTag();
        }

        // A row shows its letter header only if it is the first row with its section; for the
        // letters A, A, B, row 1 maps to section 'A' whose first row is 0, so its header is
        // hidden.
        if (position == getPositionForSection((getSectionForPosition(position)))) {
            holder.letterText.setVisibility(View.VISIBLE);
            holder.letterText.setText(models.get(position).getFirstLetter());
        } else {
            holder.letterText.setVisibility(View.GONE);
        }
        // Both images are set on every bind because convertView may come from a row with the other
        // state.
        if (models.get(position).isChecked()) {
            holder.checkImage.setImageResource(R.mipmap.accept_2x_true);
        } else {
            holder.checkImage.setImageResource(R.mipmap.accept_2x_none);
        }
        holder.nameText.setText(models.get(position).getName());
        holder.headImage.setImageURI(models.get(position).getImaUrl());
        // The listener must be set before any tap, since onClick calls it without checking for
        // null.
        holder.groupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
        return convertView;
    }

    static final class GroupAdminViewHolder {
        TextView letterText;
        TextView nameText;
        SimpleDraweeView headImage;
        ImageView checkImage;
        RelativeLayout groupLayout;
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (models.get(i).getFirstLetter().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section number is the character code, for example 'b' gives 'B', which is 66.
        // getFirstLetter must be non-empty, or charAt(0) throws.
        return models.get(position).getFirstLetter().toUpperCase().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    public interface OnLetterClickListener {
        void onItemClick(int position);
    }

    public OnLetterClickListener listener;

    public void setOnItemClickListener(OnLetterClickListener listener) {
        this.listener = listener;
    }
}
