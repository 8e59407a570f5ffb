/*
 * ListView adapter for a letter-sectioned picker over ShareToMakeMoneyModel data entries, built on
 * GroupAdminAdapter's row layout and holder. A row's catalog letter is shown only on the first row
 * whose upper-cased firstLetter starts with the same character, so entries must be ordered by
 * letter. The check icon comes from flag first and then checked, and the nickname and avatar URL
 * fill the rest. Row taps reach ShareMoneyClickListener only when one has been set.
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
import com.bridelia.net.model.ShareToMakeMoneyModel;

import java.util.List;

public class ShareMoneyAdapter extends SectionAdapter2<ShareToMakeMoneyModel.DataBeanX.DataBean> implements SectionIndexer {
    public ShareMoneyClickListener listener;
    /**
     * This is the list shared with the superclass, and rows are read from it on every bind.
     */
    List<ShareToMakeMoneyModel.DataBeanX.DataBean> items;
    private Context context;

    public ShareMoneyAdapter(Context context, List<ShareToMakeMoneyModel.DataBeanX.DataBean> items) {
        super(context, items);
        this.items = items;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GroupAdminAdapter.GroupAdminViewHolder holder;
        // Views are found once per inflated row and cached in the tag, and recycled rows reuse the
        // cached holder.
        if (convertView == null) {
            holder = new GroupAdminAdapter.GroupAdminViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_adminstor, null);
            holder.letterText = (TextView) convertView.findViewById(R.id.tv_catalog);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.headImage = (SimpleDraweeView) convertView.findViewById(R.id.simple_header);
            holder.checkImage = (ImageView) convertView.findViewById(R.id.imageView_check);
            holder.groupLayout = (RelativeLayout) convertView.findViewById(R.id.rel_group);

            convertView.setTag(holder);
        } else {
            holder = (GroupAdminAdapter.GroupAdminViewHolder) convertView.getTag();
        }
        // Example for letters c, D, d: row 2 has section 'D', whose first position is 1, so its
        // header is hidden. Row 0 is the first 'C', so it shows "c" exactly as stored.
        int head = getSectionForPosition(position);
        if (position == getPositionForSection(head)) {
            holder.letterText.setVisibility(View.VISIBLE);
            holder.letterText.setText(items.get(position).firstLetter);
        } else {
            holder.letterText.setVisibility(View.GONE);
        }

        // A flagged entry always gets the shaixuan_weixuanzhong2x icon. Only unflagged entries
        // show the checked or unchecked icon.
        if (items.get(position).flag) {
            holder.checkImage.setImageResource(R.mipmap.shaixuan_weixuanzhong2x);
        } else {
            if (items.get(position).checked) {
                holder.checkImage.setImageResource(R.mipmap.accept_2x_true);
            } else {
                holder.checkImage.setImageResource(R.mipmap.accept_2x_none);
            }
        }
        holder.nameText.setText(items.get(position).getNickName());
        // The avatar comes from getImgUrl and is loaded through the Fresco view's setImageURI.
        holder.headImage.setImageURI(items.get(position).getImgUrl());

        // Rebinding attaches a new handler, so the captured position follows the row currently in
        // this view.
        holder.groupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is set are ignored rather than failing.
                if (listener != null) listener.onItemClick(position, items.get(position));
            }
        });
        return convertView;
    }

    @Override
    public Object[] getSections() {
        // No section label objects are supplied, so only the position lookups of SectionIndexer
        // are implemented.
        return null;   //重新该方法
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int section) {
        // This is a linear scan that returns the first index whose letter matches, or -1 when none
        // does. Every firstLetter must be non-empty for charAt(0).
        for (int i = 0; i < getCount(); i++) {
            // The upper-cased letter is compared with the upper-cased char from
            // getSectionForPosition, so the case of firstLetter does not matter.
            String sortStr = items.get(i).firstLetter.toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    @Override
    public int getSectionForPosition(int position) {
        // The section is the upper-cased first character's char code.
        return items.get(position).firstLetter.toUpperCase().charAt(0);
    }

    /**
     * The handlers read this field when tapped, so replacing the listener affects rows that are
     * already shown.
     */
    public void setListener(ShareMoneyClickListener listener) {
        this.listener = listener;
    }

    /**
     * It receives the tapped position together with the entry at that position.
     */
    public interface ShareMoneyClickListener {
        void onItemClick(int selectPosition, ShareToMakeMoneyModel.DataBeanX.DataBean friendModel);
    }

    final static class ShareMoneyViewHolder {
        TextView catalogView;
        SimpleDraweeView avatarView;
        TextView nameView;
        ImageView checkView;
        RelativeLayout groupView;
    }
}
