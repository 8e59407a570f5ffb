/*
 * Binds each sale order to a row from item_to_be_delivered with its order id and buyer name. Taps
 * on the row and on its shop, buyer and logistics buttons go by position to one optional listener.
 * Every listener method has an empty default body, and some taps call two of them in turn, so a
 * screen only overrides the names it uses. Each handler looks the listener up at tap time, so it
 * may be set after the rows are bound.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.model.SellOrderModel;

import java.util.List;

/**
 * The group-buy orders of a list (to deliver, shipped, finished; source tells which): order number
 * and buyer. The row and its buttons (shop, buyer, delivery) go to the listener by position.
 */
public class ToBeDeliveredAdapter extends RecyclerView.Adapter<ToBeDeliveredAdapter.OrderHolder> {

    /**
     * Two pairs fire together: a row tap calls onOrderClick then onItemClick, and a buyer tap
     * calls onContactBuyer then onContactCustomer. A listener that overrides both methods of a
     * pair receives both calls.
     */
    public interface OrderActionListener {
        default void onOrderClick(int position) {
        }

        default void onItemClick(int position) {
        }

        default void onContactShop(int position) {
        }

        default void onContactBuyer(int position) {
        }

        default void onContactCustomer(int position) {
        }

        default void onViewLogistics(int position) {
        }
    }

    private final Context context;
    /**
     * Held by reference; the caller must call a notify method after changing the list.
     */
    private final List<SellOrderModel.DataBean> orders;
    private final int source;
    private OrderActionListener listener;

    public ToBeDeliveredAdapter(Context context, List<SellOrderModel.DataBean> orders, int source) {
        this.context = context;
        this.orders = orders;
        this.source = source;
    }

    public void setOrderActionListener(OrderActionListener listener) {
        this.listener = listener;
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderHolder(LayoutInflater.from(context).inflate(R.layout.item_to_be_delivered, parent, false));
    }

    @Override
    public void onBindViewHolder(final OrderHolder holder, int position) {
        SellOrderModel.DataBean order = orders.get(position);
        holder.tvOrderId.setText(order.getOrderId());
        holder.tvName.setText(order.getMemberName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time because bind-time positions go stale after
                    // inserts or removals. It is RecyclerView.NO_POSITION (-1) when the row has
                    // been removed but the layout has not caught up yet.
                    listener.onOrderClick(holder.getAdapterPosition());
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        // The shop, buyer and logistics buttons each have their own listener, so tapping one does
        // not also fire the row click.
        holder.tvContactShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContactShop(holder.getAdapterPosition());
                }
            }
        });
        holder.tvContactBuyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContactBuyer(holder.getAdapterPosition());
                    listener.onContactCustomer(holder.getAdapterPosition());
                }
            }
        });
        holder.tvLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewLogistics(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return orders.size();
    }

    static class OrderHolder extends RecyclerView.ViewHolder {
        final TextView tvOrderId;
        final TextView tvName;
        final TextView tvContactShop;
        final TextView tvContactBuyer;
        final TextView tvLogistics;

        OrderHolder(View view) {
            super(view);
            tvOrderId = view.findViewById(R.id.tv_order_id);
            tvName = view.findViewById(R.id.tv_name);
            tvContactShop = view.findViewById(R.id.tv_contact_shop);
            tvContactBuyer = view.findViewById(R.id.tv_contact_buyer);
            tvLogistics = view.findViewById(R.id.tv_logistics);
        }
    }
}
