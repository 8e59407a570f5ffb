/*
 * Shows a list of notices, each with an icon and title looked up by notice type, a formatted time,
 * content text and an unread-count badge. Tapping the row reaches BaseQuickAdapter's child click
 * listener. Each row's delete button instead reports its SwipeMenuLayout and current position to
 * an optional OnDeleteListener. Each holder creates its badge once, and later binds only change
 * the badge number.
 */
package com.bridelia.net.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.bridelia.net.R;
import com.bridelia.net.model.NoticeListEnity;
import com.bridelia.net.utils.DateUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeListEnity, NoticeListAdapter.NoticeViewHolder> {
    /**
     * Both maps are static and public, so every adapter instance shares them. They are keyed by
     * notice type 1 to 5.
     */
    public static Map<Integer, Integer> iconResMap = new HashMap<>();
    public static Map<Integer, String> titleMap = new HashMap<>();
    private OnDeleteListener listener;

    // 通知类型对应的图标和标题
    static {
        iconResMap.put(1, R.mipmap.icon_notice);
        iconResMap.put(2, R.mipmap.icon_zq_notice);
        iconResMap.put(4, R.mipmap.icon_zan_pl);
        iconResMap.put(5, R.mipmap.kuaiditongzhi_icon);
        iconResMap.put(3, R.mipmap.quntongzhi_icon);

        titleMap.put(1, "系统通知");
        titleMap.put(2, "赚钱通知");
        titleMap.put(4, "互动通知");
        titleMap.put(5, "快递通知");
        titleMap.put(3, "群通知");
    }

    public NoticeListAdapter(int layoutResId, @Nullable List<NoticeListEnity> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(NoticeViewHolder holder, NoticeListEnity item) {
        // The item's type must be a key in iconResMap. For any other type, get returns null and
        // unboxing it to an int throws NullPointerException.
        holder.setImageResource(R.id.iv_notice, iconResMap.get(item.getType()));
        holder.setText(R.id.tv_notice_title, titleMap.get(item.getType()));
        // The timestamp is turned into display text by DateUtils2.formatTime.
        holder.setText(R.id.tv_notice_time, DateUtils2.formatTime(item.getTimeStamp()));
        holder.setText(R.id.tv_notice_content, item.getContent());
        holder.badgeView.setBadgeNumber(item.getNums());
        // A tap on ll_notice goes through BaseQuickAdapter's child click listener. The delete
        // button is wired separately below.
        holder.addOnClickListener(R.id.ll_notice);
        holder.getView(R.id.btn_delete_notice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // holder.getAdapterPosition() is read when the click happens, not captured at bind time.
                    listener.onDeleteClick((SwipeMenuLayout) holder.getView(R.id.sml_notice), holder.getAdapterPosition());
                }
            }
        });
    }

    public interface OnDeleteListener {
        void onDeleteClick(SwipeMenuLayout swipeMenuLayout, int pos);
    }

    public OnDeleteListener getListener() {
        return listener;
    }

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * The class is non-static so its constructor can use the adapter's mContext to build the
     * badge.
     */
    public class NoticeViewHolder extends BaseViewHolder {
        Badge badgeView;

        public NoticeViewHolder(View view) {
            super(view);
            // Each holder builds one badge bound to tv_notice_num. Every later bind only updates
            // it through badgeView.setBadgeNumber(item.getNums()).
            badgeView = new QBadgeView(mContext).bindTarget(view.findViewById(R.id.tv_notice_num)).setBadgeTextColor(Color.parseColor("#FFFFFF")).setBadgeBackgroundColor(Color.RED).setShowShadow(false).setExactMode(false).setBadgeGravity(Gravity.CENTER).setBadgeTextSize(10, true).setBadgePadding(3, true).setOnDragStateChangedListener(null);
        }
    }
}
