/*
 * Lists the rule strings from a RuleModel, each numbered from 1. The item count is taken once in
 * the constructor, so later changes to the model's data are not reflected in the count.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.model.RuleModel;

public class RuleAdapter extends RecyclerView.Adapter<RuleAdapter.ViewHolder> {

    private Context context;
    private RuleModel ruleModel;
    /**
     * The number of rules, fixed at construction.
     */
    private int count;

    public RuleAdapter(Context context, RuleModel ruleModel) {
        this.context = context;
        this.ruleModel = ruleModel;

        // Null or empty data gives a count of 0, so no row ever reads data. ruleModel itself must
        // be non-null.
        if (this.ruleModel.data != null && this.ruleModel.data.size() > 0) {
            count = this.ruleModel.data.size();
        } else {
            count = 0;
        }
    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's. Passing the parent without
        // attaching still applies its layout params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.rule_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        String rule = ruleModel.data.get(position);
        // Numbering is 1-based, so position 0 shows "1". Concatenating with a string turns the
        // number into text, because setText with a plain int would be treated as a string resource
        // id.
        holder.tv_sort.setText((position + 1) + "");
        holder.tv_rule.setText(rule);
    }

    @Override
    public int getItemCount() {
        // Returns the cached count, not the current size of data.
        return count;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sort)
        TextView tv_sort;

        @BindView(R.id.tv_rule)
        TextView tv_rule;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
