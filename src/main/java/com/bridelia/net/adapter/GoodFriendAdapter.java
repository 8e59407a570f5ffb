/*
 * ListView adapter for a letter-sectioned friend picker that reuses GroupAdminAdapter's row layout
 * and view holder. getView shows a row's catalog letter only when the row is the first one whose
 * upper-cased firstLetter starts with the same character. The list therefore has to be ordered by
 * letter for each header to appear once. Each row shows one of three check icons chosen from its
 * flag and checked fields. A tap on the row layout is forwarded to the GoodFriendClickListener
 * with the position and model.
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
import com.bridelia.net.model.GoodFriendModel;

import java.util.List;

public class GoodFriendAdapter extends SectionAdapter2<GoodFriendModel> implements SectionIndexer {
    /**
     * Set this through setListener before any row can be tapped, because the click handler calls
     * it without a null check.
     */
    public GoodFriendClickListener listener;
    /**
     * This is the same list given to the superclass. Rows are read from this reference on every
     * bind, so edits to it show after the next refresh.
     */
    List<GoodFriendModel> friends;
    private Context context;

    public GoodFriendAdapter(Context context, List<GoodFriendModel> friends) {
        super(context, friends);
        this.friends = friends;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GroupAdminAdapter.GroupAdminViewHolder holder;
        // Standard holder reuse: views are looked up once on inflation, stored in the tag, and
        // taken back from the tag for recycled views.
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
        // Example for letters a, A, B: row 1 has section 'A', whose first position is 0, so its
        // header is hidden. Row 2 has section 'B', first found at 2, so its header shows "B".
        int head = getSectionForPosition(position);
        if (position == getPositionForSection(head)) {
            holder.letterText.setVisibility(View.VISIBLE);
            holder.letterText.setText(friends.get(position).firstLetter);
        } else {

            holder.letterText.setVisibility(View.GONE);
        }

        // flag takes precedence over checked. A flagged row shows the shaixuan_weixuanzhong2x icon
        // whatever its checked value.
        if (friends.get(position).flag) {
            holder.checkImage.setImageResource(R.mipmap.shaixuan_weixuanzhong2x);
        } else {
            if (friends.get(position).checked) {
                holder.checkImage.setImageResource(R.mipmap.accept_2x_true);
            } else {
                holder.checkImage.setImageResource(R.mipmap.accept_2x_none);
            }
        }
        holder.nameText.setText(friends.get(position).goodFriendsName);
        holder.headImage.setImageURI(friends.get(position).goodFriendsUrl);


        // A fresh listener is attached on each bind, so the captured position always matches the
        // row now shown in this recycled view.
        holder.groupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position, friends.get(position));
            }
        });
        return convertView;
    }

    @Override
    public Object[] getSections() {
        // getSections returns null, so no section label objects are supplied through
        // SectionIndexer.
        return null;   //重新该方法
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int section) {
        // This is a linear scan over getCount() rows that returns the first matching index, or -1
        // when no row starts with that character. getView runs it for every row it binds.
        for (int i = 0; i < getCount(); i++) {
            // The letter is upper-cased here as in getSectionForPosition. Every firstLetter must be
            // non-empty for charAt(0).
            String sortStr = friends.get(i).firstLetter.toUpperCase();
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
        // The section is the char code of the first character, upper-cased.
        return friends.get(position).firstLetter.toUpperCase().charAt(0);
    }

    /**
     * The click handlers read this field at tap time, so a new listener also applies to rows that
     * are already bound.
     */
    public void setListener(GoodFriendClickListener listener) {
        this.listener = listener;
    }


    public interface GoodFriendClickListener {
        void onItemClick(int selectPosition, GoodFriendModel friendModel);
    }

    final static class GoodFriendViewHolder {
        TextView catalogView;
        SimpleDraweeView avatarView;
        TextView nameView;
        ImageView checkView;
        RelativeLayout groupView;
    }


}
