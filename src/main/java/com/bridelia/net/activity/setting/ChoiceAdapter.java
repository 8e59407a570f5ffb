package com.bridelia.net.activity.setting;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

/**
 * The rows of a setting where one of a few labels is chosen: the chosen row is checked, and a tap
 * on another row tells the listener, which checks it (check) once the choice is kept.
 */
class ChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    interface OnChoice {
        void onChoice(int position);
    }

    private final String[] labels;
    private final OnChoice listener;
    private int checked;

    ChoiceAdapter(String[] labels, int checked, OnChoice listener) {
        this.labels = labels;
        this.checked = checked;
        this.listener = listener;
    }

    void check(int position) {
        checked = position;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setText(labels[position]);
        row.setChecked(position == checked);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int tapped = holder.getAdapterPosition();
                if (tapped != RecyclerView.NO_POSITION && tapped != checked) {
                    listener.onChoice(tapped);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }
}
