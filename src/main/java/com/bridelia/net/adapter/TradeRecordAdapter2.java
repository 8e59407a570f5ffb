/*
 * Feeds a StickyListHeadersListView with trade records. getView builds or reuses a row through a
 * holder and fills in the name, avatar, signed amount, time and title; touching a long title shows
 * it in a LongPressMenu. Consecutive rows with equal getTitleId values share one header, built by
 * getHeaderView, which shows the month title and a balance chosen by mode. The balances and style
 * are fixed at construction. mode and the header click listener are set later through their
 * setters and affect only views bound after the call.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.model.TradeItemOfMonthModel;
import com.bridelia.net.view.CircleImageView;
import com.bridelia.net.view.LongPressMenu;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class TradeRecordAdapter2 extends BaseAdapter implements StickyListHeadersAdapter {
    /**
     * The list passed to the constructor is kept as is, so changes to it appear once the list is
     * redrawn.
     */
    private List<TradeItemOfMonthModel> items;
    private String incomeBalance = "";          //收入余额
    private String ticketBalance = "";          // 美票余额
    private String secondaryText = "";
    /**
     * Header mode: 0 shows the income balance with the currency sign, 2 shows the ticket balance,
     * and any other value, including the default 1, leaves the balance blank.
     */
    private int mode = 1;
    /**
     * Amount style: 3 adds the currency sign after the plus or minus sign; any other style shows
     * the bare value.
     */
    private int style = 2;


    private LayoutInflater inflater;
    private OnHeaderClickListener headerClickListener;
    private Context context;
    /**
     * Shared by every row's touch listener; it is cleared before each menu, so it holds just the
     * one title being shown.
     */
    private List<String> selectedTitles = new ArrayList<>();

    public TradeRecordAdapter2(Context context, List<TradeItemOfMonthModel> items, String incomeBalance,String ticketBalance, String secondaryText, int style) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.incomeBalance = incomeBalance;
        this.ticketBalance = ticketBalance;
        this.secondaryText = secondaryText;
        this.style = style;
    }

    /**
     * Does not redraw the list itself; the new mode shows on headers bound afterwards.
     */
    public void setMode(int mode) {
        this.mode = mode;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        final TradeItemOfMonthModel model = items.get(position);

        // Inflating with a null parent gives the row no layout params, so WRAP_CONTENT params are
        // set here; the holder stored in the tag saves the findViewById calls when the row is
        // recycled.
        if (convertView == null) {

            holder = new ItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_record_list, null);
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.amount = (TextView) convertView.findViewById(R.id.tv_income_or_expenditure);
            holder.type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.iv_header);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        // The title uses user_name and falls back to nickName when it is empty; the branch below
        // sets it again, either to a fixed name or by the same rule.
        if (TextUtils.isEmpty(model.getUser_name())) {
            holder.title.setText(model.getNickName());
        } else {
            holder.title.setText(model.getUser_name());
        }

        String userId = model.getUser_account_id();
        // Accounts in this fixed id list show the app logo and a fixed display name instead of
        // their own avatar and name.
        if (TextUtils.equals("100001", userId)
                || TextUtils.equals("100002", userId)
                || TextUtils.equals("100003", userId)
                || TextUtils.equals("100004", userId)
                || TextUtils.equals("100005", userId)
                || TextUtils.equals("100006", userId)
                || TextUtils.equals("100007", userId)
                || TextUtils.equals("100008", userId)
                || TextUtils.equals("100009", userId)
                || TextUtils.equals("1000010", userId)
                || TextUtils.equals("1000011", userId)) {

            Glide.with(context).load(R.mipmap.icon_logo).into(holder.avatar);
            holder.title.setText("云帆");
        } else {
            holder.title.setText(TextUtils.isEmpty(model.getUser_name()) ? model.getNickName() : model.getUser_name());
            Glide.with(context).load(model.getImgUrl()).into(holder.avatar);
        }
        String tradeType = model.getTrade_type();
        // trade_type "0" shows a plus and "1" a minus; other values leave the amount text as the
        // reused row had it. For example, style 3, type "1" and value 20 show "-", then the
        // currency sign, then "20".
        if (style == 3) {
            switch (tradeType) {
                case "0":                 //等于号还是比较字符串内容，由于是对象来比较那么是使用equlas方法
                    holder.amount.setText("+" + context.getResources().getString(R.string.money_character) + model.getJour_value());
                    break;
                case "1":
                    holder.amount.setText("-" + context.getResources().getString(R.string.money_character) + model.getJour_value());
                    break;
            }
        } else {
            String trade_amount = model.getTrade_type();
            switch (trade_amount) {
                case"0":
                    holder.amount.setText("+" + model.getJour_value());
                    break;
                case"1":
                    holder.amount.setText("-" + model.getJour_value());
                    break;
            }


        }
        holder.time.setText(model.getCreated());
        holder.type.setText(model.getTitle());
        holder.type.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                // Only titles longer than six characters open the menu, placed at the raw screen
                // coordinates of the touch-down and listing the full title as its single entry.
                // Returning false leaves the event unconsumed, so other touch handling on the view
                // still runs.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (model.getTitle().length() > 6) {
                        selectedTitles.clear();
                        selectedTitles.add(model.getTitle());

                        new LongPressMenu(v.getContext())
                                .show(v, position, event.getRawX(), event.getRawY(), selectedTitles, new LongPressMenu.LongPressMenuListener() {
                                    @Override
                                    public void onItemClick(View v, int position, int child) {


                                    }

                                    @Override
                                    public boolean onShowMenu(View v, View anchorView, int positon) {
                                        return true;
                                    }
                                });
                    }
                }

                return false;
            }
        });

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return convertView;
    }

    @Override
    public View getHeaderView(final int section, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.child_record_framlayout, null);
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new HeaderViewHolder();
            holder.yearMonth = (TextView) convertView.findViewById(R.id.tv_year_month);
            holder.balance = (TextView) convertView.findViewById(R.id.tv_balance);
            holder.tag = (ImageView) convertView.findViewById(R.id.iv_tag);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // StickyListHeaders passes an item position here, so the header text comes from the item
        // at that position and is shared by all neighbouring items with the same title id.
        TradeItemOfMonthModel headerItem = items.get(section);
        holder.yearMonth.setText(headerItem.getMonthTitle());
        holder.tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set through setOnHeaderClickListener before the tag icon is
                // clicked; it receives the item position.
                headerClickListener.onHeaderClick(section);
            }
        });

        if (mode == 0) {                        //收入余额
            holder.balance.setText("收入余额: "+ context.getResources().getString(R.string.money_character)+incomeBalance);
        } else if (mode == 2) {                 //美票余额
            holder.balance.setText("美票余额: "+ticketBalance);
        } else {
            holder.balance.setText("");
        }
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Consecutive items with equal title ids are grouped under one sticky header.
        return items.get(position).getTitleId();
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.headerClickListener = listener;
    }

    class HeaderViewHolder {
        public TextView yearMonth;
        public ImageView tag;
        public TextView balance;
    }

    class ItemViewHolder {
        public TextView title;
        public TextView time;
        public TextView amount;
        public TextView type;
        public CircleImageView avatar;
    }

    /**
     * Implemented by the list owner to react to a header's tag icon; the int is the item position
     * the header was built for.
     */
    public interface OnHeaderClickListener {
        public void onHeaderClick(int position);
    }
}
