/*
 * Shows one editable prize amount per batch and keeps the caller's amounts list and the rental
 * model's total in step with every edit. The constructor fills the list from saved detail rows.
 * Each bind attaches a fresh TextWatcher that reads the holder's current position, so after
 * recycling an edit lands on the row's own index. The rows shown are capped by both itemCount and
 * the list size.
 */
package com.bridelia.net.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.model.AwardSettingModel;
import com.bridelia.net.model.BonusRentalModel;

import java.util.List;

/**
 * The prize batches after the ten single ranks: batch i pays its amount to each of the ten ranks
 * (i + 1) * 10 + 1 to (i + 1) * 10 + 10. Editing an amount writes it into the caller's list and
 * moves the running total by ten times the change. Saved batches (the detail rows past the first
 * ten) are read back into the list.
 */
public class BatchBonusAdapter extends RecyclerView.Adapter<BatchBonusAdapter.BatchViewHolder> {

    private final Activity activity;
    /**
     * Owned by the caller and written in place; one entry per batch, 0 meaning no amount.
     */
    private final List<Integer> amounts;
    private final BonusRentalModel rentalModel;
    private final TextView totalView;
    private int itemCount;

    public BatchBonusAdapter(Activity activity, List<Integer> amounts, BonusRentalModel rentalModel, TextView totalView, AwardSettingModel awardSetting) {
        this.activity = activity;
        this.amounts = amounts;
        this.rentalModel = rentalModel;
        this.totalView = totalView;
        this.itemCount = amounts.size();
        if (awardSetting != null && awardSetting.detailModels != null) {
            // Detail row i maps to batch i - 10: 13 detail rows fill amounts 0 to 2, and the loop
            // stops early if the list is shorter.
            for (int i = 10; i < awardSetting.detailModels.size() && i - 10 < amounts.size(); i++) {
                amounts.set(i - 10, awardSetting.detailModels.get(i).rewardAmount);
            }
        }
    }

    /** The number of batches shown. */
    public void setItemCount(int count) {
        // Does not notify the RecyclerView; the caller must refresh it for the new count to show.
        itemCount = count;
    }

    @Override
    public BatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BatchViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_set_award, parent, false));
    }

    @Override
    public void onBindViewHolder(final BatchViewHolder holder, int position) {
        // Detached before setText so that filling a recycled row does not fire the previous row's
        // watcher and move the total.
        if (holder.watcher != null) {
            holder.amountEdit.removeTextChangedListener(holder.watcher);
        }
        int amount = position < amounts.size() ? amounts.get(position) : 0;
        holder.amountEdit.setText(amount > 0 ? String.valueOf(amount) : "");
        // Position 0 reads NO.11-20, position 2 reads NO.31-40.
        holder.rankView.setText("NO." + ((position + 1) * 10 + 1) + "-" + ((position + 1) * 10 + 10));
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int index = holder.getAdapterPosition();
                if (index < 0 || index >= amounts.size()) {
                    return;
                }
                // Clearing re-enters this method with empty text, which counts the row as 0.
                if (s.toString().startsWith("0")) {
                    s.clear();
                    return;
                }
                String text = s.toString().trim();
                int value = text.isEmpty() ? 0 : Integer.parseInt(text);
                // Each batch pays ten ranks, so the total moves by ten times the change: going
                // from 50 to 80 adds 300.
                rentalModel.rewardAmount = rentalModel.rewardAmount + (value - amounts.get(index)) * 10;
                totalView.setText(rentalModel.rewardAmount + "");
                amounts.set(index, value);
            }
        };
        holder.amountEdit.addTextChangedListener(holder.watcher);
    }

    @Override
    public int getItemCount() {
        // A count set above the list size is cut to the list size.
        return Math.min(itemCount, amounts.size());
    }

    static class BatchViewHolder extends RecyclerView.ViewHolder {
        final TextView rankView;
        final EditText amountEdit;
        TextWatcher watcher;

        BatchViewHolder(View itemView) {
            super(itemView);
            rankView = itemView.findViewById(R.id.tv_rank);
            amountEdit = itemView.findViewById(R.id.et_bonus);
        }
    }
}
