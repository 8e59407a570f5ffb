/*
 * Binds each PushModel to a row with its title, content and formatted time. It wires four gestures
 * to one optional listener: a row tap, a title tap, a long press, and every raw touch event. Every
 * method of the listener interface has an empty default body, so a screen overrides only the
 * callbacks it needs. Each handler checks the listener when the gesture happens, so the listener
 * may be set after the rows are bound.
 */
package com.bridelia.net.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.model.PushModel;

import java.util.List;

/**
 * The notices (system and interactive): title, content and time of each push. A tap, a long press
 * and the touch that precedes it go to the listener; the title is a child click.
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeHolder> {

    public interface OnItemActionListener {
        default void onItemClick(PushModel pushModel) {
        }

        default void onItemSelected(PushModel pushModel) {
        }

        default void onItemChildClick(PushModel pushModel) {
        }

        default void onItemLongClick(View view, int position) {
        }

        default void onItemTouch(int position, MotionEvent event) {
        }
    }

    private final Context context;
    private final List<PushModel> models;
    private OnItemActionListener listener;

    public NoticeAdapter(Context context, List<PushModel> models) {
        this.context = context;
        this.models = models;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.item_push_notice, parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final NoticeHolder holder, int position) {
        final PushModel model = models.get(position);
        holder.tvTitle.setText(model.getTitle());
        holder.tvContent.setText(model.getContent());
        // DateFormat.format writes the time in the device's time zone, down to the minute, with
        // year, month and day first.
        holder.tvTime.setText(DateFormat.format("yyyy-MM-dd HH:mm", model.getTimeStamp()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(model);
                }
            }
        });
        // The title has its own click listener, so a tap on the title is consumed there and goes
        // to onItemChildClick. onItemClick fires only for taps on other parts of the row.
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemChildClick(model);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(v, holder.getAdapterPosition());
                }
                // Returning true consumes the long press, so no row click follows when the finger
                // lifts.
                return true;
            }
        });
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (listener != null) {
                    // Every motion event (down, move, up, cancel) reaches onItemTouch, with the
                    // position read at that moment.
                    listener.onItemTouch(holder.getAdapterPosition(), event);
                }
                // Returning false leaves the event unconsumed, so the row's own click and
                // long-press handling still receive it; the listener only observes.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    static class NoticeHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvContent;
        final TextView tvTime;

        NoticeHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvContent = view.findViewById(R.id.tv_content);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
