/*
 * Shows a list of PushModel notices as item_notice rows, each with time and content text, an
 * optional cover image and an optional bottom action bar. onBindViewHolder parses each notice's
 * extra data JSON into an InteractiveNoticeExtra and uses the notice type code to choose which
 * parts show. It also wires the row listeners. Long presses, touches and bottom-bar clicks are
 * passed to the NoticeActionListener set through setNoticeListener, when one is set. A plain click
 * on a type 200020 notice opens the product detail screen. The list given to the constructor is
 * held by reference, so callers change it and then call refreshData.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.hyphenate.easeui.widget.EaseImageView;
import com.bridelia.net.R;
import com.bridelia.net.activity.groupmarket.ProductDetialAty;
import com.bridelia.net.model.InteractiveNoticeExtra;
import com.bridelia.net.model.PushModel;
import com.bridelia.net.utils.DateUtils2;

import java.util.List;

/**
 * 找钱通知页面的adapter
 */

public class MoneyNoticeAdapter extends RecyclerView.Adapter<MoneyNoticeAdapter.ViewHolder> {

    private Context context;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<PushModel> notices;
    /**
     * Null until setNoticeListener is called; each handler checks it when the event happens, so a
     * listener set after binding still gets events.
     */
    private NoticeActionListener noticeListener;

    public MoneyNoticeAdapter(Context context, List<PushModel> models) {
        this.context = context;
        this.notices = models;
    }


    @Override
    public MoneyNoticeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MoneyNoticeAdapter.ViewHolder holder, int position) {

        PushModel pushModel = notices.get(position);
        String type = pushModel.getType();
        String extraData = pushModel.getExtraData();
        // A null result takes the branches below that hide the cover.
        InteractiveNoticeExtra extra = new Gson().fromJson(extraData, InteractiveNoticeExtra.class);

        if (null != extra) {
            // The cover shows only for types 200018 and 200020 with a non-empty cover URL. Every
            // other path sets GONE explicitly, because a recycled holder keeps the visibility left
            // by its previous row.
            if ("200018".equals(type) || "200020".equals(type)) {

                if (!TextUtils.isEmpty(extra.getCoverUrl())) {
                    holder.ivCover.setVisibility(View.VISIBLE);
                    // If the load fails, ic_preloading is shown instead.
                    Glide.with(context).load(extra.getCoverUrl())
                            .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().error(R.mipmap.ic_preloading)
                            .into(holder.ivCover);
                } else {
                    holder.ivCover.setVisibility(View.GONE);
                }

            } else {
                holder.ivCover.setVisibility(View.GONE);
            }
        } else {
            holder.ivCover.setVisibility(View.GONE);
        }

        holder.tvNoticeTime.setText(DateUtils2.formatTime(pushModel.getTimeStamp()));
        holder.tvNoticeContent.setText(pushModel.getContent());
        // Type 10056 and type 10057 each show the bottom bar with their own label text; every
        // other type, and an empty type, hides it.
        if (!TextUtils.isEmpty(pushModel.getType())) {
            String type2 = pushModel.getType();
            if ("10056".equals(type2)) {
                holder.lay_bottom.setVisibility(View.VISIBLE);
                holder.tv_bottom_flag.setText("立即绑定");
            } else if ("10057".equals(type2)) {
                holder.lay_bottom.setVisibility(View.VISIBLE);
                holder.tv_bottom_flag.setText("立即认证");
            } else {
                holder.lay_bottom.setVisibility(View.GONE);
            }
        } else {
            holder.lay_bottom.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind and replace those left by the holder's previous
        // row. Positions are read from getLayoutPosition when the event happens, not from the
        // bind-time position.
        holder.layDetial.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (noticeListener != null) {
                    int pos = holder.getLayoutPosition();
                    noticeListener.onItemLongClick(holder.itemView, pos);
                }
                // Returning true consumes the long press, so the click listener does not also fire
                // for it.
                return true;
            }
        });
        holder.layDetial.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if (noticeListener != null) {
                    int pos = holder.getLayoutPosition();
                    noticeListener.onItemTouch(pos, motionEvent);
                }
                // Returning false leaves the touch unconsumed, so click and long-click detection
                // still run.
                return false;
            }
        });

        holder.layDetial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the type and extra captured at bind time. Only type 200020 rows with a
                // parsed extra open ProductDetialAty, passing objectId as "productId".
                if ("200020".equals(type) && extra != null) {
                    context.startActivity(new Intent(context, ProductDetialAty.class).putExtra("productId", extra.getObjectId()));
                }
            }
        });


        holder.lay_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noticeListener != null) {
                    // Passes the bound PushModel itself rather than a position.
                    noticeListener.onBottomButtonClick(pushModel);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return notices == null ? 0 : notices.size();
    }


    public void setNoticeListener(NoticeActionListener listener) {
        this.noticeListener = listener;
    }

    /**
     * Row gesture callbacks; the adapter calls them only while a listener is set.
     */
    public interface NoticeActionListener {
        void onItemLongClick(View view, int position);

        void onItemTouch(int position, MotionEvent motionEvent);

        void onBottomButtonClick(PushModel pushModel);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lay_detial)
        LinearLayout layDetial;
        @BindView(R.id.iv_cover)
        EaseImageView ivCover;
        @BindView(R.id.tv_notice_content)
        TextView tvNoticeContent;
        @BindView(R.id.tv_notice_time)
        TextView tvNoticeTime;
        @BindView(R.id.lay_bottom)
        LinearLayout lay_bottom;
        @BindView(R.id.tv_bottom_flag)
        TextView tv_bottom_flag;


        /**
         * ButterKnife.bind fills the annotated fields from this view by id, before
         * onBindViewHolder uses them.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /** Redraws every row from the list it holds. */
    public void refreshData() {
        notifyDataSetChanged();
    }
}
