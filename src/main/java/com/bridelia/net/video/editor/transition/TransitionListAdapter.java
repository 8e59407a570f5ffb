/*
 * Binds one row per gap from the transition record and numbers the rows from 1. For each row, the
 * icon, the gap's stored value and its index go to the icon-bind listener, which draws it. A tap
 * stores the new gap and rebinds the old row plainly. The new row is rebound with a payload, and
 * that payload is what turns isSelectEffect on in the listener call.
 */
package com.bridelia.net.video.editor.transition;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridelia.net.R;

import java.util.List;

/**
 * The gaps between the project's clips, one row each (clip count - 1), showing the transition
 * chosen for the gap. Tapping a row selects that gap; the transition strip then applies to it.
 */
public class TransitionListAdapter extends RecyclerView.Adapter<TransitionListAdapter.GapHolder> {

    public interface OnIconBindListener {
        void applyTransitionIcon(ImageView icon, int effectPosition, int index, boolean isSelectEffect);
    }

    private final Context context;
    private final ClipValueMap values;
    private OnIconBindListener iconBindListener;
    /**
     * -1 means no gap has been chosen yet.
     */
    private int selectPosition = -1;

    public TransitionListAdapter(Context context, ClipValueMap values) {
        this.context = context;
        this.values = values;
    }

    public void setOnIconBindListener(OnIconBindListener listener) {
        this.iconBindListener = listener;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /** Rebinds one gap's row only. */
    public void setPayload(int index, String payload) {
        // The payload's text is never read; any payload that reaches the payload bind only flags
        // isSelectEffect.
        notifyItemChanged(index, payload);
    }

    @Override
    public GapHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GapHolder(LayoutInflater.from(context).inflate(R.layout.transition_effect_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(GapHolder holder, int position, List<Object> payloads) {
        // Payloads are non-empty only for a partial rebind, as from setPayload or a tap, and that
        // marks the call as a selection effect.
        bind(holder, position, !payloads.isEmpty());
    }

    @Override
    public void onBindViewHolder(GapHolder holder, int position) {
        bind(holder, position, false);
    }

    private void bind(GapHolder holder, final int position, boolean isSelectEffect) {
        // Selected state comes from selectPosition at bind time, so a row must be rebound to
        // change it.
        holder.icon.setSelected(position == selectPosition);
        if (holder.name != null) {
            holder.name.setText(String.valueOf(position + 1));
        }
        if (iconBindListener != null) {
            iconBindListener.applyTransitionIcon(holder.icon, values.getValue(position), position, isSelectEffect);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinding the old row clears its selected state; the new row gets the payload so
                // the listener learns of the pick.
                int old = selectPosition;
                selectPosition = position;
                if (old >= 0) {
                    notifyItemChanged(old);
                }
                notifyItemChanged(position, "select");
            }
        });
    }

    @Override
    public int getItemCount() {
        // N clips leave N - 1 gaps; zero or one clip gives no rows instead of a negative count.
        return Math.max(0, values.getPartCount() - 1);
    }

    static class GapHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        GapHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_effect_icon);
            name = itemView.findViewById(R.id.tv_effect_name);
        }
    }
}
