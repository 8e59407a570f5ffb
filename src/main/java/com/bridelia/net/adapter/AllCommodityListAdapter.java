/*
 * Shows a shop's product list in a RecyclerView, with one row per entry of productListModel.data.
 * onCreateViewHolder inflates item_all_product, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder copies one DataBean into the row's cover, text fields and shelf
 * label, and sends row and label taps to the single CommodityActionListener. setListener must run
 * before the first tap, because both click handlers call the listener without a null check.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
 * 全部商品列表
 */
public class AllCommodityListAdapter extends RecyclerView.Adapter<AllCommodityListAdapter.ViewHolder> {

    private Context context;
    /**
     * The adapter reads the data list inside this model on every bind and every count, so that
     * list is the adapter's live data.
     */
    private ShopProductListModel productListModel;

    public AllCommodityListAdapter(Context context,ShopProductListModel productListModel) {
        this.context = context;
        this.productListModel = productListModel;
    }

    @NonNull
    @Override
    public AllCommodityListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_product, parent, false);
        AllCommodityListAdapter.ViewHolder holder = new AllCommodityListAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull AllCommodityListAdapter.ViewHolder holder, int position) {
        // The position is used as an index into data, and getItemCount keeps it within range.
        final ShopProductListModel.DataBean dataBean = productListModel.data.get(position);

        // The cover is set only for a non-empty URL; otherwise the cover is cleared so the
        // default shows.
        if (dataBean.img != null && !dataBean.img.equals("")){
            holder.sdv_cover.setImageURI(dataBean.img);
        } else {
            holder.sdv_cover.setImageURI((String) null);
        }

        // An onandOff of exactly 1 shows 下架; every other value, including 0, shows 上架.
        if (dataBean.onandOff == 1){
            holder.tv_putaway.setText("下架");
        }else {
            holder.tv_putaway.setText("上架");
        }

        holder.tv_name.setText(dataBean.productName);
        holder.tv_size.setText(dataBean.specifications);
        holder.tv_price.setText(dataBean.salesPrice);
        holder.tv_repertory.setText(dataBean.stock);
        holder.tv_introduce.setText(dataBean.productDesc);

        // A fresh listener is set on each bind, so a recycled row reports the item it was last
        // bound to.
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProductClick(dataBean);
            }
        });

        holder.tv_putaway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured at bind time, and it is passed to the listener
                // together with the item.
                listener.onPutawayClick(dataBean,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null data list counts as zero rows instead of throwing, so an empty response shows an
        // empty list.
        if (productListModel.data != null && productListModel.data.size() > 0){
            return productListModel.data.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sdv_cover)
        SimpleDraweeView sdv_cover;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_size)
        TextView tv_size;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_repertory)
        TextView tv_repertory;
        @BindView(R.id.tv_introduce)
        TextView tv_introduce;
        @BindView(R.id.tv_putaway)
        TextView tv_putaway;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }



    private CommodityActionListener listener;

    /**
     * Callbacks for the two tappable parts of a row; both receive the bound DataBean.
     */
    public interface CommodityActionListener {
        //商品上下架
        void onPutawayClick(ShopProductListModel.DataBean dataBean,int position);
        //商品点击
        void onProductClick(ShopProductListModel.DataBean dataBean);
    }

    public void setListener(CommodityActionListener listener) {
        this.listener = listener;
    }
}
