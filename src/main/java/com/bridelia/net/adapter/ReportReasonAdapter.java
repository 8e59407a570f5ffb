/*
 * Lists report reasons with at most one row checked, the one at selectedPosition. A tap does not
 * change the selection by itself: it passes the tapped position and reason to the listener. The
 * check mark moves only after the caller calls setSelectedPosition and then refresh, which rebinds
 * every row's check box.
 */
package com.bridelia.net.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.model.GetReportReasonListModel;

/**
 * The report reasons: the reason's text and a check box that marks the selected one (none at
 * first); a tap hands on the row's position and reason.
 */
public class ReportReasonAdapter extends RecyclerView.Adapter<ReportReasonAdapter.ReasonHolder> {

    public interface OnReasonSelectedListener {
        void onReasonSelected(int pos, GetReportReasonListModel.DataBean reason);
    }

    private final GetReportReasonListModel model;
    private OnReasonSelectedListener listener;
    /**
     * -1 matches no row, so every check box starts unchecked.
     */
    private int selectedPosition = -1;

    public ReportReasonAdapter(GetReportReasonListModel model) {
        this.model = model;
    }

    public void setOnReasonSelectedListener(OnReasonSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only stores the index; rows already on screen keep their old check state until refresh
        // or another notify call rebinds them.
        this.selectedPosition = selectedPosition;
    }

    public void refresh() {
        // All rows are rebound because both the previously checked row and the newly checked one
        // must redraw.
        notifyDataSetChanged();
    }

    @Override
    public ReasonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReasonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_reason, parent, false));
    }

    @Override
    public void onBindViewHolder(final ReasonHolder holder, int position) {
        final GetReportReasonListModel.DataBean reason = model.data.get(position);
        holder.tvReason.setText(reason.reasonText);
        // The check state is set on every bind, including to false, because a recycled holder may
        // still carry the check of the row it showed before.
        holder.checkBox.setChecked(position == selectedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReasonSelected(holder.getAdapterPosition(), reason);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null model or a null data list gives zero rows.
        return model == null || model.data == null ? 0 : model.data.size();
    }

    static class ReasonHolder extends RecyclerView.ViewHolder {
        final TextView tvReason;
        final CheckBox checkBox;

        ReasonHolder(View view) {
            super(view);
            tvReason = view.findViewById(R.id.tv_reason);
            checkBox = view.findViewById(R.id.check_box);
        }
    }
}
