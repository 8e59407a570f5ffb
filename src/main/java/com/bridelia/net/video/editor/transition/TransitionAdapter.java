/*
 * Shows the transition effects as a RecyclerView list, one item per entry of
 * VideoEditorAty.TRANSITION_TYPES, each with an icon and label chosen by position. A tap on an
 * icon passes the debounce check, packs the position into an AudioMixParams as transitionType, and
 * offers it to the FilterClickListener. That item becomes selected and the list redraws only if
 * the listener returns true. The selected item is marked by the icon's selected state, and
 * setSelectedIndex lets outside code move the selection.
 */
package com.bridelia.net.video.editor.transition;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.video.editor.VideoEditorAty;
import com.bridelia.net.video.editor.common.AudioMixParams;
import com.bridelia.net.video.editor.common.FilterClickListener;

public class TransitionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Position of the highlighted item; it starts at 0, the no-transition entry.
     */
    private int selectedIndex = 0;

    private Context context;

    private FilterClickListener listener;

    public TransitionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The cast requires the context passed to the constructor to be a VideoEditorAty.
        View v = ((VideoEditorAty) context).getLayoutInflater().inflate(R.layout.transition_effect_item_view, null);
        return new EffectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EffectViewHolder holder = (EffectViewHolder) viewHolder;
        // Positions 0 to 8 each get their own drawable and label; any higher position matches no
        // case and only has its selected state set below.
        switch (i) {
            case 0:
                holder.icon.setImageResource(R.drawable.aliyun_svideo_video_edit_transition_none_effect_selector);
                holder.nameView.setText(R.string.aliyun_svideo_transition_effect_none);
                break;
            case 1:
                holder.icon.setImageResource(R.drawable.aliyun_svideo_video_edit_transition_translate_up_effect_selector);
                holder.nameView.setText(R.string.aliyun_svideo_transition_effect_translate_up);
                break;
            case 2:
                holder.icon.setImageResource(R.drawable.aliyun_svideo_video_edit_transition_translate_down_effect_selector);
                holder.nameView.setText(R.string.aliyun_svideo_transition_effect_translate_down);
                break;
            case 3:
                holder.icon.setImageResource(R.drawable.aliyun_svideo_video_edit_transition_translate_left_effect_selector);
                holder.nameView.setText(R.string.aliyun_svideo_transition_effect_translate_left);
                break;
            case 4:
                holder.icon.setImageResource(R.drawable.aliyun_svideo_video_edit_transition_translate_right_effect_selector);
                holder.nameView.setText(R.string.aliyun_svideo_transition_effect_translate_right);
                break;
            case 5:
                holder.icon.setImageResource(R.drawable.aliyun_svideo_video_edit_transition_shutter_effect_selector);
                holder.nameView.setText(R.string.aliyun_svideo_transition_effect_shutter);
                break;
            case 6:
                holder.icon.setImageResource(R.drawable.aliyun_svideo_video_edit_transition_fade_effect_selector);
                holder.nameView.setText(R.string.aliyun_svideo_transition_effect_fade);
                break;
            case 7:
                holder.icon.setImageResource(R.drawable.aliyun_svideo_video_edit_transition_fivepointstar_effect_selector);
                holder.nameView.setText(R.string.aliyun_svideo_transition_effect_five_star);
                break;
            case 8:
                holder.icon.setImageResource(R.drawable.aliyun_svideo_video_edit_transition_circle_effect_selector);
                holder.nameView.setText(R.string.aliyun_svideo_transition_effect_circle);
                break;
            default:
                break;
        }
        // Every bind sets the flag both ways, since a recycled holder may still carry the state
        // from another position.
        if (i == selectedIndex) {
            holder.icon.setSelected(true);
        } else {
            holder.icon.setSelected(false);
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        // Redraws only on an actual change, and then rebinds every item so that both the old and
        // the new selection update.
        if (this.selectedIndex != selectedIndex) {
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }
    }

    class EffectViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView nameView;

        EffectViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_effect_icon);
            // The listener sits on the icon, not on the whole item view, so only taps on the icon
            // count.
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (debounceClick(view)) {
                        return;
                    }
                    if (listener != null) {
                        AudioMixParams audioMixParam = new AudioMixParams();
                        // The item's position doubles as the transition type, so list order and
                        // transition type values are the same numbers.
                        audioMixParam.transitionType = getAdapterPosition();
                        // If the listener returns false, the selection stays where it was.
                        if (listener.onFilterSelected(audioMixParam, getAdapterPosition())) {
                            selectedIndex = getAdapterPosition();
                            notifyDataSetChanged();
                        }
                    }
                }
            });
            nameView = itemView.findViewById(R.id.tv_effect_name);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows TRANSITION_TYPES, while the bind switch covers positions 0 to 8.
        return VideoEditorAty.TRANSITION_TYPES.length;
    }

    public void setFilterClickListener(FilterClickListener listener) {
        this.listener = listener;
    }

    /**
     * One lock serves the whole adapter, so a tap on any item that comes within the window after
     * another tap is dropped.
     */
    private boolean clickLocked = false;

    // Ignores clicks that follow within 50 ms of the previous one
    private synchronized boolean debounceClick(View v) {
        if (!clickLocked) {
            clickLocked = true;
            // The unlock is posted to the tapped view's handler: a tap at 0 ms passes, one at 30
            // ms returns true and is dropped, and one at 60 ms passes again.
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickLocked = false;
                }
            }, 50);
            return false;
        } else {
            return true;
        }
    }
}
