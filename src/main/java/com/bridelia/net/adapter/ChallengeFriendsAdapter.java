/*
 * Shows a ranked list of challenge participants in a RecyclerView, with an optional pinned entry
 * in row 0. createHolder inflates each row and bindHolder fills it. bindHolder maps adapter
 * positions to list indices, shifting by one when topData is set, and sets the rank text and the
 * follow button. A tap on the follow button calls requestAttention, which sends the request on an
 * IO thread. On the main thread it updates both the row's Data.attention flag and the button, so
 * later rebinds show the same state. Whole-row taps go to the FriendsItemClickListener given to
 * setItemClickListener.
 */
package com.bridelia.net.adapter;

import android.content.Context;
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
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.ApiService;
import com.bridelia.net.model.AddToAttentionRelationModel;
import com.bridelia.net.model.ChallengeFriendListModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;

public class ChallengeFriendsAdapter extends RecyclerView.Adapter<ChallengeFriendsAdapter.ViewHolder> {

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Receives the Data of a tapped row, including the pinned entry.
     */
    public interface FriendsItemClickListener {
        public void onItemClick(ChallengeFriendListModel.Data data);
    }

    /**
     * Source of the rows. getItemCount reads listModel.data without a null check, so the model
     * passed to the constructor has to be non-null.
     */
    private ChallengeFriendListModel listModel;
    private Context context;
    /**
     * Pinned entry. When non-null it takes position 0 and every list row moves down by one.
     */
    private ChallengeFriendListModel.Data topData;
    /**
     * Zero-based rank of the pinned entry. Row 0 shows it plus one, so a value of 4 displays 5.
     */
    private int topRankOffset;//给head的位置

    public ChallengeFriendsAdapter(Context context, ChallengeFriendListModel listModel) {
        this.context = context;
        this.listModel = listModel;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_challenge_friends, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fills one row. It does nothing while the list is null or empty.
     */
    public void bindHolder(ViewHolder holder, int position) {

        if (listModel == null || listModel.data.size() <= 0) {
            return;
        }

        // Pinned row: shows only the avatar, name, likes and a rank in a purple circle, hides the
        // follow button, and returns before the list-row code runs.
        if (topData != null && position == 0) {
            holder.simpleDraweeView.setImageURI(topData.imgUrl);
            holder.music_singer.setText(topData.nickName);
            holder.tv_praise.setText(topData.likeBeautyLogNum);
            holder.tv_rank.setText("" + (topRankOffset + 1));//排名从1开始
            holder.tv_rank.setBackgroundResource(R.drawable.bg_circle_purple);
            holder.tv_attention.setVisibility(View.GONE);
            holder.title_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(topData);
                }
            });
            return;
        }

        // Example with topData set: position 3 reads list index 2 and shows rank 3. Without
        // topData, position 3 reads index 3 and shows rank 4.
        final ChallengeFriendListModel.Data data;
        if (topData != null) {
            data = listModel.data.get(position - 1);//这个地方时要让position减去一个（让出一个位置给header）
        } else {
            data = listModel.data.get(position);
        }

        holder.simpleDraweeView.setImageURI(data.imgUrl);
        holder.music_singer.setText(data.nickName);

        // TextUtils.isEmpty treats null as empty, so a null or empty age shows as 0.
        if (!TextUtils.isEmpty(data.age)) {
            holder.singer_age.setText(" " + data.age);
        } else {
            holder.singer_age.setText(" 0");
        }
        // Location is hidden on every list row.
        holder.singer_location.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(data.signature)) {
            holder.singer_signature.setText(data.signature);
        } else {
            holder.singer_signature.setText("本宝宝暂时没想到签名");
        }

        // data is final, so each click handler keeps the Data bound at this moment. Rebinding the
        // holder replaces the handler.
        holder.title_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(data);
            }
        });
        if (null != topData) {
            holder.tv_rank.setText(position + "");//header占了第一个位置，position即为排名
        } else {
            holder.tv_rank.setText((position + 1) + "");//position从0开始，排名从1开始
        }
        holder.tv_praise.setText(data.likeBeautyLogNum);

        // Visibility is decided in two steps. This check hides the button on the signed-in
        // member's own row, and the next one also hides it for rows already followed.
        if (UserModel.getUserModel().getMemberId().equals(data.memberId)) {//自己不能关注自己
            holder.tv_attention.setVisibility(View.GONE);
        } else {
            holder.tv_attention.setVisibility(View.VISIBLE);
        }
        if (data.attention) {
            holder.tv_attention.setText("已关注");
            holder.tv_attention.setVisibility(View.GONE);
        } else {
            holder.tv_attention.setText("关注");
        }
        // The type is chosen at tap time from data.attention: "1" when the flag is true, "0" when
        // it is false.
        holder.tv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.attention) {
                    //已经关注,请求取消关注接口
                    requestAttention(data.memberId, data.nickName, "1", data, holder.tv_attention);
                } else {
                    //请求关注
                    requestAttention(data.memberId, data.nickName, "0", data, holder.tv_attention);
                }
            }
        });
        holder.tv_title.setText(data.logTitle);

        // Adapter positions 0 to 2 get the highlight color. With a pinned entry, row 0 returns
        // early, so only positions 1 and 2 reach this check.
        if (position == 0 || position == 1 || position == 2) {
            holder.tv_rank.setTextColor(context.getResources().getColor(R.color.base_F8E71C));
        } else {
            holder.tv_rank.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Sends a follow request for destMemberId on behalf of the signed-in member, passing type
     * through unchanged. The call runs on an IO thread and results arrive on the main thread,
     * where Toasts and view changes are allowed.
     */
    public void requestAttention(String destMemberId, String destMemberNickName, String type, final ChallengeFriendListModel.Data data, final TextView tv) {
        ApiClient.create(ApiService.class)
                .addToAttentionRelation(UserModel.getUserModel().getMemberId(),
                        destMemberId,
                        destMemberNickName,
                        type
                )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onNext(Object o) {
                        AddToAttentionRelationModel model = (AddToAttentionRelationModel) o;
                        // Success is checked at two levels: model.success for the request and
                        // model.data.success for the operation. Local state changes only when both
                        // hold.
                        if (model.success) {
                            if (!model.data.success) {
                                Toast.makeText(context, model.data.info, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Toast.makeText(context, model.data.info, Toast.LENGTH_SHORT).show();
                            // Flips the Data flag and the passed TextView together. After a follow
                            // the button is hidden, which matches how bindHolder shows followed
                            // rows.
                            if (data.attention) {
                                tv.setText("关注");
                                data.attention = false;
                            } else {
                                tv.setText("已关注");
                                tv.setVisibility(View.GONE);
                                data.attention = true;
                            }
                        } else {
                            Toast.makeText(context, model.message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(context, "请求异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public int getItemCount() {
        // Example: 9 list items plus a pinned entry give 10 rows.
        if (topData != null) {
            return listModel.data.size() + 1;//给HeadView也要占用一个位置，
        } else {
            return listModel.data.size();
        }
    }

    /**
     * Set this before any row is tapped, because the click handlers call the listener directly.
     */
    public void setItemClickListener(FriendsItemClickListener listener1) {
        this.listener = listener1;
    }

    private FriendsItemClickListener listener;

    /**
     * Static, so it holds no reference to the adapter. ButterKnife.bind in the constructor fills
     * the fields through the generated binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_item)
        RelativeLayout title_item;//item布局

        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;//头像

        @BindView(R.id.music_singer)
        TextView music_singer;//昵称

        @BindView(R.id.singer_age)
        TextView singer_age;//年龄

        @BindView(R.id.singer_location)
        TextView singer_location;//所在地

        @BindView(R.id.singer_signature)
        TextView singer_signature;//个性签名

        @BindView(R.id.tv_rank)
        TextView tv_rank;//排名

        @BindView(R.id.tv_praise)
        TextView tv_praise;//点赞数量

        @BindView(R.id.tv_attention)
        TextView tv_attention;//关注

        @BindView(R.id.tv_title)
        TextView tv_title;//标题

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
