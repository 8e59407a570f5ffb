/*
 * Shows one row for each entry of the model's record list. The list is read from model.data on
 * every count and bind, so rows the caller appends appear after a notify call. A tap on a row
 * passes its record to the listener set through setOnItemClickListener, which is looked up at the
 * time of the tap.
 */
package com.bridelia.net.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.model.QueryBeautyPersonMiningModel;

/**
 * The member's diamond records: who gave them, how many and why; a tap hands on the record. Reads
 * the model's record list, which the caller appends later pages to.
 */
public class AboutDiamondDetailAdapter extends RecyclerView.Adapter<AboutDiamondDetailAdapter.RecordHolder> {

    public interface OnItemClickListener {
        void onItemClick(QueryBeautyPersonMiningModel.CharmCountsPersonRecordListBean item);
    }

    private final QueryBeautyPersonMiningModel model;
    private OnItemClickListener listener;

    public AboutDiamondDetailAdapter(QueryBeautyPersonMiningModel model) {
        this.model = model;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's layout params but not attached, since RecyclerView
        // adds it itself.
        return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diamond_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        final QueryBeautyPersonMiningModel.CharmCountsPersonRecordListBean item = model.data.charmCountsPersonRecordList.get(position);
        holder.tvName.setText(item.operationMemberName);
        // Adding "" turns meiBi into text, so setText shows the number instead of reading an int
        // as a resource id.
        holder.tvCount.setText(item.meiBi + "");
        holder.tvSource.setText(item.operationName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so one set after binding still
                // receives taps, and with none set a tap does nothing.
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null data or a null list gives zero rows, so onBindViewHolder never reaches into them.
        return model.data == null || model.data.charmCountsPersonRecordList == null ? 0 : model.data.charmCountsPersonRecordList.size();
    }

    static class RecordHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvCount;
        final TextView tvSource;

        /**
         * The three text views are looked up once for each holder and reused on every bind.
         */
        RecordHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvCount = view.findViewById(R.id.tv_count);
            tvSource = view.findViewById(R.id.tv_source);
        }
    }
}
