/*
 * Shows each label of a ChallengeLabelModel as a text cell and reports a tap, with the label's
 * name and id, to a listener set after construction.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.model.ChallengeLabelModel;

/**
 * The challenge labels: one cell a label; a tap hands on its name and id.
 */
public class ChallengeLabelAdapter extends RecyclerView.Adapter<ChallengeLabelAdapter.LabelHolder> {

    public interface OnItemClickListener {
        void onItemClick(String labelName, String labelId);
    }

    private final Context context;
    private final ChallengeLabelModel model;
    /**
     * Null until setOnItemClickListener is called; taps before that do nothing.
     */
    private OnItemClickListener listener;

    public ChallengeLabelAdapter(Context context, ChallengeLabelModel model) {
        this.context = context;
        this.model = model;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public LabelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LabelHolder(LayoutInflater.from(context).inflate(R.layout.item_challenge_label, parent, false));
    }

    @Override
    public void onBindViewHolder(LabelHolder holder, int position) {
        // Captured as final at bind time, so the tap reports the label the cell was bound to.
        final ChallengeLabelModel.DataBean label = model.data.get(position);
        holder.tvLabel.setText(label.lable);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Both values come from the lable and lableId fields as stored; the id is not
                    // checked for null or empty.
                    listener.onItemClick(label.lable, label.lableId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null model or a null data list shows no cells, and onBindViewHolder is then never
        // called.
        return model == null || model.data == null ? 0 : model.data.size();
    }

    static class LabelHolder extends RecyclerView.ViewHolder {
        final TextView tvLabel;

        LabelHolder(View view) {
            super(view);
            tvLabel = view.findViewById(R.id.tv_label);
        }
    }
}
