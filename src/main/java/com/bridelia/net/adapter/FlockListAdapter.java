/*
 * Shows a list of communities with a checkbox beside each, checked when the community's id is in a
 * caller-supplied list of selected ids. The constructor reads the row count once, and
 * onBindViewHolder fills each row from the list inside GroupListInfoModel. The adapter never
 * changes the selection itself: it reports each checkbox click to the registered
 * OnItemCheckListener, and the caller keeps selectedIds up to date.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.GroupListInfoModel;

import java.util.List;

public class FlockListAdapter extends RecyclerView.Adapter<FlockListAdapter.FlockViewHolder> {

    private Context context;
    private GroupListInfoModel listInfo;
    /**
     * Set once in the constructor and never recomputed, so getItemCount ignores any later change
     * to listInfo's list; it is 0 when listInfo, its data or its list is empty.
     */
    private int count;
    /**
     * The caller's list, read here only through contains; a row's checkbox shows the state this
     * list had when the row was last bound.
     */
    private List<String> selectedIds;

    public FlockListAdapter(Context context, GroupListInfoModel listInfo, List<String> selectedIds) {
        this.context = context;
        this.listInfo = listInfo;
        this.selectedIds = selectedIds;
        if (this.listInfo != null && this.listInfo.data != null && this.listInfo.data.list.size() > 0) {
            this.count = this.listInfo.data.list.size();
        } else {
            this.count = 0;
        }
    }

    @NonNull
    @Override
    public FlockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.flock_list_item, parent, false);
        FlockViewHolder holder = new FlockViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final FlockViewHolder holder, int position) {
        // Repeats the constructor's guard, so with an empty model no row is ever bound, which
        // matches a count of 0.
        if (this.listInfo != null && this.listInfo.data != null && this.listInfo.data.list.size() > 0) {
            final GroupListInfoModel.ListBean item = this.listInfo.data.list.get(position);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.nameText.setText(item.communityName);
            // The checked state is set on every bind because recycled holders keep the state of
            // the row they showed before.
            if (selectedIds.contains(item.communityId)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            holder.headImage.setImageURI(item.communityImgUrl);
            // A new listener is set on each bind, so the captured item always belongs to the row
            // now shown. CheckBox toggles itself before onClick runs, so isChecked() is the new
            // state.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemCheck(item, holder.checkBox.isChecked());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public class FlockViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView headImage;
        private TextView nameText;
        private CheckBox checkBox;

        public FlockViewHolder(@NonNull View itemView) {
            super(itemView);

            checkBox = (CheckBox) itemView.findViewById(R.id.check_box);
            headImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_head);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Must be set through setOnItemCheckListener before any checkbox is clicked, since onClick
     * calls it without checking for null.
     */
    private OnItemCheckListener listener;

    public interface OnItemCheckListener {
        void onItemCheck(GroupListInfoModel.ListBean item, boolean check);
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

}
