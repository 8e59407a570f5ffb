/*
 * Feeds a sectioned transaction list in which each section is one month from transactions and its
 * children are that month's trade items. Each section header shows the month plus one balance,
 * picked by balanceType from the three balance strings. Child rows show the counterpart name,
 * avatar, time, signed amount and title. updateData replaces the list and all balance values
 * together, then calls notifyDataSetChanged so the list redraws. Both view methods reuse
 * convertView and keep their holder in the view's tag.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bridelia.net.R;
import com.bridelia.net.model.TradeItemOfMonthModel;
import com.bridelia.net.model.TransactionHistoryModel;
import com.bridelia.net.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryAdapter extends SectionAdapter {

    private Context context;

    /**
     * 数据列表
     */
    private List<TransactionHistoryModel> transactions;

    /**
     * The three balances are kept as ready-to-show strings. balanceType decides which one headers
     * use: 0 cash, 1 diamonds, 2 points, and any other value leaves the header balance blank.
     */
    private String cashBalance = "";

    private String diamondBalance = "";

    private String pointsBalance = "";

    private int balanceType = 1;

    /**
     * The listener is public and can also be set through setListener.
     */
    public ChangeListener listener;

    public TransactionHistoryAdapter(Context context, List<TransactionHistoryModel> transactions, int balanceType, String cashBalance, String diamondBalance, String pointsBalance) {
        this.context = context;
        this.transactions = transactions;
        this.balanceType = balanceType;
        this.cashBalance = cashBalance;
        this.diamondBalance = diamondBalance;
        this.pointsBalance = pointsBalance;
    }
    @Override
    public Object getChild(int section, int position) {
        // Looks up the month by section and the item by position within it; an index past either
        // list throws IndexOutOfBoundsException.
        return transactions.get(section).getList_item().get(position);
    }

    @Override
    public long getChildId(int section, int position) {
        // Every child reports the same id, 0.
        return 0;
    }

    @Override
    public int computeSectionCount() {
        return transactions.size();
    }

    @Override
    public int computeChildCount(int section) {
        // A month whose getList_item() returns null throws NullPointerException here.
        return transactions.get(section).getList_item().size();
    }

    public void updateData(ArrayList<TransactionHistoryModel> transactions, int balanceType, String cashBalance, String diamondBalance, String pointsBalance) {
        // The caller's list reference is stored as is, so later changes the caller makes to it are
        // visible to the adapter.
        this.transactions = transactions;
        this.balanceType = balanceType;
        this.cashBalance = cashBalance;
        this.diamondBalance = diamondBalance;
        this.pointsBalance = pointsBalance;

        // The new list and balances must be assigned before this call so that the redraw reads
        // them.
        notifyDataSetChanged();
    }

    @Override
    public View getChildView(int section, int position, View convertView, ViewGroup parent) {

        ChildViewHolder holder;
        // The item is fetched before the recycling check, so a bad section or position fails
        // before any view work is done.
        TradeItemOfMonthModel model = transactions.get(section).getList_item().get(position);

        if (convertView == null) {
            holder = new ChildViewHolder();

            // Inflating with a null parent gives the view no layout params.
            // AbsListView.LayoutParams are therefore set explicitly, the type a list-based
            // container expects on its children.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_record_list, null);
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            convertView.setLayoutParams(layoutParams);

            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.amountText = (TextView) convertView.findViewById(R.id.tv_income_or_expenditure);
            holder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
            holder.headerImage = (CircleImageView) convertView.findViewById(R.id.iv_header);
            convertView.setTag(holder);
        } else {
            // A recycled row carries its ChildViewHolder in the tag set when it was first
            // inflated.
            holder = (ChildViewHolder) convertView.getTag();
        }

        //绑定数据
        holder.titleText.setText(model.getUser_name());

        Glide.with(context).load(model.getImgUrl()).into(holder.headerImage);

        // This load adds a placeholder image shown while the avatar is fetched.
        Glide.with(context)
                .load(model.getImgUrl())
                .placeholder(R.mipmap.ic_preloading)
                .into(holder.headerImage);

        holder.timeText.setText(model.getCreated());

        // Trade type "0" is income and shows a "+" sign, "1" is expense and shows "-", and
        // anything else shows no sign. For example, type "1" with value "12.50" displays
        // "-￥12.50". Calling equals on the literal also makes a null type fall to the unsigned
        // case.
        if("0".equals(model.getTrade_type())){  //收入
            holder.amountText.setText("+￥" + model.getJour_value());
        } else if("1".equals(model.getTrade_type())){  //支出
            holder.amountText.setText("-￥" + model.getJour_value());
        } else {
            holder.amountText.setText("￥" + model.getJour_value());
        }

        holder.typeText.setText(model.getTitle());

        return convertView;
    }

    @Override
    public View getSectionView(int section, View convertView, ViewGroup parent) {

        GroupViewHolder holder;
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.child_record_framlayout, null);
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            convertView.setLayoutParams(layoutParams);

            holder = new GroupViewHolder();
            holder.monthText = (TextView) convertView.findViewById(R.id.tv_year_month);
            holder.balanceText = (TextView) convertView.findViewById(R.id.tv_balance);
            holder.tagImage = (ImageView) convertView.findViewById(R.id.iv_tag);

            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // A section index outside the list returns the view unbound, with whatever text it last
        // had or its blank layout.
        if(transactions.size() <= section){
            return convertView;
        }
        //绑定数据
        TransactionHistoryModel model = transactions.get(section);

        holder.monthText.setText(model.getTrademonth());

        // For example, balanceType 2 with pointsBalance "300" shows "我的积分300分".
        if (balanceType == 0) {
            holder.balanceText.setText("现金余额: ￥" + cashBalance);
        } else if (balanceType == 1) {
            holder.balanceText.setText("美钻余额: " + diamondBalance);
        } else if (balanceType == 2) {
            holder.balanceText.setText("我的积分" + pointsBalance + "分");
        }else {
            holder.balanceText.setText("");
        }


        return convertView;
    }

    public interface ChangeListener {
        void onChanged();
    }

    /**
     * Header views are cached in the convertView tag so that reused headers skip the findViewById
     * calls.
     */
    static final class GroupViewHolder {
        public TextView monthText;
        public TextView balanceText;

        public ImageView tagImage;
    }

    /**
     * Child row views are cached the same way, through the tag set in getChildView.
     */
    static final class ChildViewHolder {
        public TextView titleText;
        public TextView timeText;
        public TextView amountText;
        public TextView typeText;

        public CircleImageView headerImage;
    }

    public void setListener(ChangeListener listener) {
        this.listener = listener;
    }
}
