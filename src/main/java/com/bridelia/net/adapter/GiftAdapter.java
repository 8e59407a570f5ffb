/*
 * Fills a grid of gift cells from a list of Gift objects, each with an image loaded by Glide, a
 * price and a name. One cell at a time can be highlighted, with red text and a bordered
 * background, by storing its index in selectedPosition and redrawing. layoutMode chooses the
 * colours of cells that are not selected: mode 4 uses gray and black on a light background, and
 * any other mode uses white.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.model.Gift;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 礼物Adapter
 */

public class GiftAdapter extends BaseAdapter {

    private List<Gift> gifts;

    /**
     * Holds whichever holder getView handled last; each cell's own holder is kept in its view tag.
     */
    private GiftViewHolder holder;

    private Context context;

    /**
     * -1 matches no position, so no cell is highlighted until a selection is set.
     */
    private int selectedPosition = -1;// 选中的位置

    /**
     * The gift list has no default, so this must run before the adapter is attached, or getCount
     * fails on null.
     */
    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
        notifyDataSetChanged();
    }

    private int columns;

    private int layoutMode;

    @Override
    public Object getItem(int position) {
        return getGift(position);
    }

    public GiftAdapter(Context context, int columns, int layoutMode) {
        this.columns = columns;
        this.layoutMode = layoutMode;
        this.context = context;
    }

    /**
     * Only stores the index; call refresh or notifyDataSetChanged to redraw the highlight.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }


    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 获取礼物
     */
    public Gift getGift(int position) {
        return gifts.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View contentView;
        // Views are inflated without a parent and reused through convertView, so every branch
        // below must reset colours and background.
        if (convertView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.item_gift, null);
            holder = new GiftViewHolder(contentView);
            contentView.setTag(holder);
        } else {
            contentView = convertView;
            holder = (GiftViewHolder) contentView.getTag();
        }

        Gift gift = gifts.get(position);
        Glide.with(context).load(gift.giftUrl).dontAnimate().into(holder.image);
        holder.priceText.setText(gift.giftPrice + "美票");
        holder.nameText.setText(gift.giftName);
        // Selected cells look the same in every mode; only the colours of unselected cells depend
        // on layoutMode.
        if (layoutMode == 4) {
            if (selectedPosition == position) {
                holder.priceText.setTextColor(Color.RED);
                holder.nameText.setTextColor(Color.RED);
                holder.container.setBackgroundResource(R.drawable.bg_gift_border);
            } else {
                holder.priceText.setTextColor(Color.GRAY);
                holder.nameText.setTextColor(Color.BLACK);
                holder.container.setBackgroundResource(R.drawable.bg_gift_border_unselect);
            }
        } else {
            if (selectedPosition == position) {
                holder.priceText.setTextColor(Color.RED);
                holder.nameText.setTextColor(Color.RED);
                holder.container.setBackgroundResource(R.drawable.bg_gift_border);
            } else {
                holder.priceText.setTextColor(Color.WHITE);
                holder.nameText.setTextColor(Color.WHITE);
                holder.container.setBackgroundResource(R.drawable.bg_gift_border_unselect);
            }
        }

        return contentView;
    }


    /**
     * Redraws every cell, so a selection stored with setSelectedPosition becomes visible; the
     * argument is not read.
     */
    public void refresh(int currentItem) {
        notifyDataSetChanged();
    }

    public class GiftViewHolder {

        public ImageView image;

        public TextView priceText;

        public TextView nameText;

        public LinearLayout container;

        public GiftViewHolder(View view) {
            container = (LinearLayout) view.findViewById(R.id.ll_gift);
            image = (ImageView) view.findViewById(R.id.grid_fragment_home_item_img);

            nameText = (TextView) view.findViewById(R.id.gift_name);
            priceText = (TextView) view.findViewById(R.id.grid_fragment_home_item_txt);
        }
    }
}
