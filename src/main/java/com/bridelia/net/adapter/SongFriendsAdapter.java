/*
 * Shows a ranked list of song-friend entries in a RecyclerView, with one item_music_singer row per
 * entry. bindItem fills a row from the entry at its position: fallback texts for empty fields, a
 * numbered rank badge, and three click handlers. The row calls the registered ItemClickListener,
 * the chat text opens SingleChatActivity, and the follow text calls changeAttention.
 * changeAttention sends the request off the main thread and, on success, flips the entry's
 * attention flag and updates the label. The data list is kept by reference.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.activity.message.SingleChatActivity;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.ApiService;
import com.bridelia.net.model.AddToAttentionRelationModel;
import com.bridelia.net.model.SongFriendListModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.IdCounter;

import java.util.List;

public class SongFriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SongFriendListModel.Data> data;

    public SongFriendsAdapter(Context context, List<SongFriendListModel.Data> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used; every row uses the same layout.
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns this adapter's ViewHolder.
        bindItem((ViewHolder) holder, position);

    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_music_singer, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(final ViewHolder holder, int position) {
        // With a null or empty list nothing is bound, and the row is left unchanged.
        if (data != null && data.size() > 0) {
            final SongFriendListModel.Data item = data.get(position);
            holder.simpleDraweeView.setImageURI(item.imgUrl);
            holder.music_singer.setText(item.nickName);
            if (!TextUtils.isEmpty(item.age)) {
                // Age gets a leading space; an empty or null age shows as " 0".
                holder.singer_age.setText(" " + item.age);
            } else {
                holder.singer_age.setText(" 0");
            }
          String currentCounty=  item.currentCounty;
            // An empty or null location falls back to a fixed placeholder text, and the signature
            // below does the same.
            if (!TextUtils.isEmpty(currentCounty)) {
                holder.singer_location.setText(item.currentCounty);
            } else {
                holder.singer_location.setText("未知");
            }

            if(!TextUtils.isEmpty(item.signature)){
                holder.singer_signature.setText(item.signature);
            }else {
                holder.singer_signature.setText("本宝宝暂时没想到签名");
            }
            // setItemClickListener must have been called before a row is tapped, because listener
            // is read at click time.
            holder.title_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(item);
                }
            });


            holder.tv_chat_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the member id, avatar URL and nickname as extras. Each tap also
                    // passes a fresh IdCounter.nextRequestCode() value as activityId.
                    Intent intent = new Intent(context, SingleChatActivity.class);
                    intent.putExtra("receiverMemberId", item.memberId);
                    intent.putExtra("receiverHeadUrl", item.imgUrl);
                    intent.putExtra("activityId", IdCounter.nextRequestCode());
                    intent.putExtra("receiverName", item.nickName);
                    context.startActivity(intent);
                }
            });

            // Rank is one-based: position 0 shows 1, and position 4 shows 5.
            holder.tv_rank.setText((position + 1) + "");

            // The user's own entry is found by comparing the logged-in member id with
            // item.memberId through equals, so getMemberId must not return null.
            if(UserModel.getUserModel().getMemberId().equals(item.memberId)){
                holder.tv_attention.setVisibility(View.GONE);
            }else {
                holder.tv_attention.setVisibility(View.VISIBLE);
            }
            // A followed entry also hides the button, so it shows only for another member not yet
            // followed. For example, attention false and a different id leave it visible with the
            // follow label.
            if(item.attention){
                holder.tv_attention.setText("已关注");
                holder.tv_attention.setVisibility(View.GONE);
            }else {
                holder.tv_attention.setText("关注");
            }


            holder.tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends type 1 when the entry is followed and 0 otherwise. On success the
                    // handler updates item and this row's text view.
                    if(item.attention){
                    changeAttention(item.memberId, item.nickName, "1", item,holder.tv_attention);
                    }else {
                        changeAttention(item.memberId, item.nickName, "0", item,holder.tv_attention);
                    }
                }
            });
            // Every branch sets a background, so a recycled holder does not keep the previous
            // row's badge. Position 0 is pink, 1 and 2 are yellow, and the rest are transparent.
            if (position == 0) {
                holder.tv_rank.setBackgroundResource(R.drawable.bg_circle_pink);
            } else if (position == 1) {
                holder.tv_rank.setBackgroundResource(R.drawable.bg_circle_yellow);
            } else if (position == 2) {
                holder.tv_rank.setBackgroundResource(R.drawable.bg_circle_yellow);
            } else {
                holder.tv_rank.setBackgroundResource(R.drawable.bg_circle_transparency);
            }
        }
    }

    public void changeAttention(final String otherMemberId,final String nickName, final String type, final SongFriendListModel.Data item,final TextView textView) {
        // The request runs on the io scheduler, and results arrive on the Android main thread,
        // where the toasts and view changes are made.
        ApiClient.create(ApiService.class).addToAttentionRelation(UserModel.getUserModel().getMemberId(), otherMemberId, nickName, type)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new ResultObserver<AddToAttentionRelationModel>() {
            @Override
            public void handleResult(AddToAttentionRelationModel result) {
                // If the outer success flag is false, result.message is shown. If data.success is
                // false, data.info is shown and the flag stays unchanged. The flag flips only when
                // both are true.
                if (result.success) {
                    if (!result.data.success) {
                        Toast.makeText(context, result.data.info, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Toast.makeText(context, result.data.info, Toast.LENGTH_SHORT).show();
                            // Unfollowing restores the follow label but leaves visibility as it
                            // is; following sets the followed label and hides the view.
                            if (item.attention) {
                                textView.setText("关注");
                                item.attention = false;
                            } else {
                                textView.setText("已关注");
                                textView.setVisibility(View.GONE);

                                item.attention = true;
                            }
                } else {
                    Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // After a failed request, the entry and label stay as they were and a generic
                // toast is shown.
                e.printStackTrace();
                Toast.makeText(context, "请求异常", Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    private ItemClickListener listener;

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(SongFriendListModel.Data data);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_item)
        RelativeLayout title_item;
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.music_singer)
        TextView music_singer;
        @BindView(R.id.singer_age)
        TextView singer_age;
        @BindView(R.id.singer_location)
        TextView singer_location;
        @BindView(R.id.singer_signature)
        TextView singer_signature;


        @BindView(R.id.tv_chat_view)
        TextView tv_chat_view;

        @BindView(R.id.tv_rank)
        TextView tv_rank;

        @BindView(R.id.tv_attention)
        TextView tv_attention;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
