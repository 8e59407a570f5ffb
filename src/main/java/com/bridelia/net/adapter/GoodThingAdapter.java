/*
 * A RecyclerView adapter for commodity items that switches between a list row and a staggered grid
 * card, following the span count of the layout manager passed in. getItemViewType reads the span
 * count, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the holder's
 * views from the item and loads its first image as the cover. Grid cards get a random height for
 * each position, fixed the first time a grid row is bound, which gives the staggered look. Taps on
 * the detail area or on the whole card are forwarded to the OnItemClickListener with the tapped
 * view's id and the item.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.CommodityListsModel;

import java.util.ArrayList;
import java.util.List;

public class GoodThingAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int LIST_TYPE = 1;
    public static final int GRID_TYPE = 2;
    /**
     * Static, so every instance of this adapter shares it. onBindViewHolder branches on the
     * holder's own view type rather than on this value.
     */
    private static int layoutType = LIST_TYPE;

    /**
     * Held by reference. Items are cast to CommodityListsModel.DataBean.ListBean when bound, so
     * every element must be of that type whatever T is.
     */
    private final List<T> data;
    private final StaggeredGridLayoutManager layoutManager;
    /**
     * Grid card heights in pixels, indexed by position and filled once. Nothing here clears the
     * list, so cards keep their heights across rebinds and layout switches.
     */
    private final ArrayList<Integer> itemHeights = new ArrayList<>();

    private OnItemClickListener listener;

    public GoodThingAdapter(Context context, List<T> data, StaggeredGridLayoutManager staggeredGridLayoutManager) {
        this.data = data;
        this.layoutManager = staggeredGridLayoutManager;
    }

    /**
     * Returns the span count as the view type, so one span yields LIST_TYPE and two spans yield
     * GRID_TYPE. At any given moment every position gets the same type.
     */
    @Override
    public int getItemViewType(int position) {
        // The layout manager's j() value becomes the view type for every position and is also
        // stored. It must be LIST_TYPE or GRID_TYPE.
        layoutType = layoutManager.getSpanCount();
        return layoutType;
    }

    /**
     * Inflates the list or grid layout for the given type and returns the matching holder. Any
     * other view type returns null.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        switch (viewType) {
            case LIST_TYPE:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_goodthing, parent, false);
                return new ListViewHolder(itemView);

            case GRID_TYPE:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gridview_goodthing, parent, false);
                return new GridViewHolder(itemView);
        }

        return null;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderviewHolder, int position) {
        final CommodityListsModel.DataBean.ListBean bean = (CommodityListsModel.DataBean.ListBean) data.get(position);

        List<String> imgs = bean.imgs;
        // Falls back to an empty string when the item has no images, so the cover is still given a
        // URI.
        String url = "";
        if (imgs != null && imgs.size() > 0) {
            url = imgs.get(0);
        }

        SimpleDraweeView coverView = null;
        switch (holderviewHolder.getItemViewType()) {
            case LIST_TYPE:
                ListViewHolder viewHolder = (ListViewHolder) holderviewHolder;
                coverView = viewHolder.coverView;
                //商品名称
                viewHolder.productNameView.setText(bean.productName);
                //商铺名称
                viewHolder.shopNameView.setText(bean.shopName);
                //价格
                viewHolder.priceView.setText("" + bean.salesPrice);
                //浏览量
                viewHolder.scanNumView.setText("" + bean.beatNum);

                //监听
                viewHolder.detailLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // Passes the detail layout's id, which lets the listener tell a list
                            // tap from a grid tap.
                            listener.onItemClick(R.id.ll_xiangqing, bean);
                        }
                    }
                });
                break;
            case GRID_TYPE:
                GridViewHolder gridViewHolder = (GridViewHolder) holderviewHolder;
                coverView = gridViewHolder.coverView;

                // The first grid bind stores one height for each item present at that time. Items
                // added later have no entry, and the size check below leaves their height
                // unchanged.
                if (itemHeights.size() == 0) {
                    for (int i = 0; i < data.size(); i++) {
                        // Math.random() lies in [0, 1), so heights fall between 500 and 799
                        // pixels; a draw of 0.5 gives 650.
                        int height = (int) (500 + Math.random() * 300);
                        itemHeights.add(height);
                    }

                }
                //item图片随机高度
                if (itemHeights.size() > position) {
                    ViewGroup.LayoutParams p = gridViewHolder.itemView.getLayoutParams();
                    p.height = itemHeights.get(position);
                    gridViewHolder.itemView.setLayoutParams(p);
                }

                //隐藏
                gridViewHolder.rightView.setVisibility(View.GONE);

                //商品名称
                gridViewHolder.nameView.setText(bean.productName);
                //价格
                gridViewHolder.priceView.setText("" + bean.salesPrice);
                //浏览量
                gridViewHolder.scanNumView.setText("" + bean.beatNum);

                //监听
                gridViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemClick(R.id.ll_item_all, bean);
                        }
                    }
                });
                break;
        }
        // coverView is assigned only in the two branches above, so the holder's view type must be
        // LIST_TYPE or GRID_TYPE when this line runs.
        coverView.setImageURI(url);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the list row's views once, when the holder is created, so binding needs no further
     * lookups.
     */
    static class ListViewHolder extends BaseViewHolder {
        SimpleDraweeView coverView;
        TextView productNameView;
        TextView priceView;
        TextView shopNameView;
        LinearLayout detailLayout;
        TextView scanNumView;

        ListViewHolder(View itemView) {
            super(itemView);
            coverView = (SimpleDraweeView) itemView.findViewById(R.id.iv_cover);
            productNameView = (TextView) itemView.findViewById(R.id.tv_product_name);
            priceView = (TextView) itemView.findViewById(R.id.tv_product_price);
            shopNameView = (TextView) itemView.findViewById(R.id.tv_shop_name);
            detailLayout = (LinearLayout) itemView.findViewById(R.id.ll_xiangqing);
            scanNumView = (TextView) itemView.findViewById(R.id.tv_scan_num);
        }
    }

    /**
     * Looks up the grid card's views once, including the right-hand view that binding always
     * hides.
     */
    static class GridViewHolder extends BaseViewHolder {
        SimpleDraweeView coverView;
        TextView nameView;
        TextView priceView;
        TextView scanNumView;
        LinearLayout itemLayout;
        View rightView;
        TextView extraView;

        GridViewHolder(View itemView) {
            super(itemView);

            coverView = (SimpleDraweeView) itemView.findViewById(R.id.iv_grid_cover);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            priceView = (TextView) itemView.findViewById(R.id.tv_price_yz);
            scanNumView = (TextView) itemView.findViewById(R.id.tv_scanner_num);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item_all);
            rightView = itemView.findViewById(R.id.view_right);
        }
    }


    /**
     * The listener is read when a tap happens, so a listener set after binding still receives
     * taps. Passing null turns forwarding off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int id, CommodityListsModel.DataBean.ListBean bean);
    }
}
