/*
 * Lists shop products from a ShopProductListModel, one commodity_item row per entry in its data
 * list, showing image, name, price and specifications. A constructor flag decides whether rows
 * show a promote button, whose label reflects the product's current spread record. Taps on the
 * promote button and on the row go to a single OnCommodityClickListener. For the promote tap it
 * also receives the position and the button, so the caller can update the label.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.ShopProductListModel;

/**
 * 功能描述:商品列表
 */
public class CommodityListAdapter extends RecyclerView.Adapter<CommodityListAdapter.ViewHolder> {

    private Context context;
    private ShopProductListModel productList;
    /**
     * Final, so every row of one adapter takes the same promote branch in onBindViewHolder.
     */
    private final boolean showGeneralize;

    public CommodityListAdapter(Context context, ShopProductListModel productList, boolean showGeneralize) {
        this.context = context;
        this.productList = productList;
        this.showGeneralize = showGeneralize;
    }

    @android.support.annotation.NonNull
    @Override
    public ViewHolder onCreateViewHolder(@android.support.annotation.NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.commodity_item, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@android.support.annotation.NonNull final ViewHolder holder, final int position) {
        // data is indexed directly. getItemCount reports only positions inside data, so the index
        // is in range.
        final ShopProductListModel.DataBean dataBean = productList.data.get(position);
        //点击推广
        holder.tv_generalize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commodityClickListener.onGeneralizeClick(dataBean, position, holder.tv_generalize);
            }
        });
        //点击商品
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != commodityClickListener) {
                    commodityClickListener.onItemClick(dataBean);
                }
            }
        });
        //图片
        if (dataBean.img != null && !dataBean.img.equals("")) {
            holder.sdv_commodity.setImageURI(dataBean.img);
        } else {
            holder.sdv_commodity.setImageURI((String) null);
        }
        //是否显示推广
        if (showGeneralize) {
            // spreadStatus "1" shows the first label. A missing record, a null status or any other
            // value shows the second label.
            if (dataBean.currentSpreadRecord != null && dataBean.currentSpreadRecord.spreadStatus != null && dataBean.currentSpreadRecord.spreadStatus.equals("1")) {
                holder.tv_generalize.setText("推广中");
            } else {
                holder.tv_generalize.setText("推广");
            }
        } else {
            // With showGeneralize false the button is hidden; since the flag never changes, no row
            // of this adapter shows it.
            holder.tv_generalize.setVisibility(View.GONE);
        }
        //名称
        holder.tv_name.setText(dataBean.productName);

        //价格
        holder.tv_price.setText(dataBean.salesPrice);
        //规格
        holder.tv_size.setText(dataBean.specifications);
    }

    @Override
    public int getItemCount() {
        // A null or empty data list gives 0 rows, so onBindViewHolder is never called in that
        // case.
        if (null != productList.data && productList.data.size() > 0) {
            return productList.data.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_generalize)
        TextView tv_generalize;
        @BindView(R.id.sdv_commodity)
        SimpleDraweeView sdv_commodity;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_size)
        TextView tv_size;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        public ViewHolder(@android.support.annotation.NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnCommodityClickListener commodityClickListener;

    public interface OnCommodityClickListener {
        /**
         * tvGeneralize is the tapped row's promote button, passed so the caller can change its
         * text after the tap.
         */
        void onGeneralizeClick(ShopProductListModel.DataBean dataBean, int position, TextView tvGeneralize);

        void onItemClick(ShopProductListModel.DataBean dataBean);
    }

    public void setCommodityClickListener(OnCommodityClickListener commodityClickListener) {
        this.commodityClickListener = commodityClickListener;
    }


}
