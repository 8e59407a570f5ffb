/*
 * Lists GoodsTradingModel items by product name, with a delete button on each row. RecyclerView's
 * create and bind callbacks forward to inflateHolder and bindItem. Tapping the name passes the
 * row's item to the item-click listener, and tapping delete passes the holder's current position
 * to the delete listener. The adapter never removes anything from items itself.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.model.GoodsTradingModel;

import java.util.List;

public class GoodsTradingAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The list is kept by reference, so changes the caller makes to it show through getItemCount
     * and bindItem.
     */
    private List<GoodsTradingModel> items;
    private OnItemClickListener itemClickListener;
    private OnDeleteListener deleteListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public GoodsTradingAdapter(Context context, List<GoodsTradingModel> items) {
        this.context = context;
        this.items = items;
    }

    public ViewHolder inflateHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods_trading, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The position must be inside items, because the list is read directly with no empty or range
     * check.
     */
    public void bindItem(final ViewHolder holder, final int position) {

        final GoodsTradingModel item = items.get(position);
        holder.tvProductName.setText(item.getProductName());


        // Both listeners are read when the tap happens rather than at bind time. Setting them
        // after rows are bound still takes effect, and a null listener makes the tap do nothing.
        holder.tvProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });

        // Reports the holder's current adapter position, not the position captured at bind time.
        // Taps are ignored while the holder has no adapter position.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int currentPosition = holder.getAdapterPosition();
                if (deleteListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    deleteListener.onDelete(currentPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btnDelete)
        Button btnDelete;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(GoodsTradingModel product);
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }


    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
