/*
 * Lets the user edit a reward amount for each rank in a list while keeping a running total. The
 * caller's amounts array is written in place. Each row's text watcher replaces its slot, shifts
 * rentalModel.rewardAmount by the difference and shows the new total in totalView. When award
 * settings with detail entries are supplied, the constructor first seeds the array and the total
 * from them.
 */
package com.bridelia.net.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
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

public class BonusRentalAdapter extends RecyclerView.Adapter<BonusRentalAdapter.BonusViewHolder> {

    /**
     * Its rewardAmount holds the running total, seeded from settings and changed by every row
     * edit.
     */
    private BonusRentalModel rentalModel;
    /**
     * Holds the amount just parsed. All row watchers share this one field.
     */
    private int selectedAmount = 0;
    /**
     * Has one slot per row, and its length is the row count.
     */
    private int[] amounts;
    private TextView totalView;
    private AwardSettingModel awardSetting;
    private Activity activity;


    public BonusRentalAdapter(Activity activity, BonusRentalModel rentalModel, TextView totalView, int[] amounts, AwardSettingModel awardSetting) {
        this.activity = activity;
        this.rentalModel = rentalModel;
        this.amounts = amounts;
        this.totalView = totalView;
        this.awardSetting = awardSetting;

        // Seeding reads detail entries 0 to 9 into amounts, so with settings present both the
        // detail list and the array need at least ten elements, or indexing throws. bonusRental
        // must parse as an int.
        if (this.awardSetting != null && this.awardSetting.detailModels != null && this.awardSetting.detailModels.size() > 0) {
            for (int i = 0; i < 10; i++) {
                this.amounts[i] = this.awardSetting.detailModels.get(i).rewardAmount;
            }
            rentalModel.rewardAmount = Integer.parseInt(this.awardSetting.bonusRental);
        }
    }


    @NonNull
    @Override
    public BonusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_set_award, parent, false);
        return new BonusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BonusViewHolder holder, final int position) {
        // Holders are recycled, so the previous binding's watcher is detached first. Otherwise the
        // setText below would fire it and write this row's text into the old position's slot and
        // the total.
        if (holder.watcher != null) {
            holder.amountEdit.removeTextChangedListener(holder.watcher);
        }
        // A zero or negative amount shows as an empty field instead of a number.
        if (amounts[position] > 0) {
            holder.amountEdit.setText(amounts[position] + "");
        }else {
            holder.amountEdit.setText("");
        }
        holder.rankView.setText("NO." + (position + 1));
        // A new watcher is made on each bind so that it captures this holder and this position.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Text beginning with "0" is cleared. The clear changes the text again, so the
                // watcher runs on the empty text, sets the slot to 0 and lowers the total by the
                // slot's old value.
                if (holder.amountEdit.getText().toString().startsWith("0")) {
                    s.clear();
                } else {
                    if (s.toString().trim().equals("")) {
                        selectedAmount = 0;
                    } else {
                        // The trimmed text goes straight to parseInt, so text that is not an int
                        // throws NumberFormatException.
                        selectedAmount = Integer.parseInt(s.toString().trim());
                    }
                    // The total is updated by the difference. With a total of 100, an old slot of
                    // 20 and a new entry of 35, it becomes 100 - 20 + 35 = 115. The slot is
                    // written afterwards so the subtraction still sees the old value.
                    rentalModel.rewardAmount = rentalModel.rewardAmount - amounts[position] + selectedAmount;
                    totalView.setText(rentalModel.rewardAmount + "");
                    amounts[position] = selectedAmount;
                }

            }
        };
        holder.amountEdit.addTextChangedListener(holder.watcher);
    }

    @Override
    public int getItemCount() {
        // The row count comes from the array length, not from the settings list.
        return amounts.length;
    }

    public class BonusViewHolder extends RecyclerView.ViewHolder {
        private TextView rankView;
        private EditText amountEdit;
        private TextWatcher watcher;

        public BonusViewHolder(@NonNull View itemView) {
            super(itemView);
            rankView = (TextView) itemView.findViewById(R.id.tv_rank);
            amountEdit = (EditText) itemView.findViewById(R.id.et_bonus);
        }
    }
}
