/*
 * Shows shop labels from a JSONArray, one row per element, each displaying that element's
 * industryName. The count is fixed at construction: a null or empty array gives zero rows, and
 * later changes to the array leave it unchanged. Binding parses each element's string form again
 * as a JSONObject.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridelia.net.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopLabelAdapter extends RecyclerView.Adapter {

    private Context context;
    private JSONArray labels;

    /**
     * Stores the array length taken at construction.
     */
    private int count;

    public ShopLabelAdapter(Context context, JSONArray datas) {
        this.context = context;
        this.labels = datas;
        if (datas != null && datas.length() > 0) {
            this.count = datas.length();
        } else {
            count = 0;
        }
    }

    /**
     * 复写 onBindViewHolder
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createLabelHolder, so the cast matches.
        bindLabelHolder((LabelViewHolder) holder, position);
    }

    /**
     * 复写 onCreateViewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createLabelHolder(parent, viewType);
    }

    @NonNull
    public LabelViewHolder createLabelHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_label, parent, false);
        return new LabelViewHolder(view);
    }


    public void bindLabelHolder(@NonNull LabelViewHolder holder, final int position) {
        try {
            // The element is turned into a string and parsed again. An element that is not a JSON
            // object fails with JSONException, which is caught below.
            JSONObject jsonObject = new JSONObject(labels.get(position).toString());
            // optString returns "" when the key is missing. For example, {"industryName":"Tea"}
            // shows "Tea".
            holder.labelView.setText(jsonObject.optString("industryName") + "");
        } catch (JSONException e) {
            // On failure the error is printed and the row keeps whatever text its recycled view
            // already had.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {

        return count;
    }

    public class LabelViewHolder extends RecyclerView.ViewHolder {
        private TextView labelView;

        public LabelViewHolder(@NonNull View itemView) {
            super(itemView);
            labelView = (TextView) itemView.findViewById(R.id.tv_label);
        }
    }
}
