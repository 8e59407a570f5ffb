/*
 * Binds a feed of short videos (BaseQuickAdapter over CircleFriendEnity list items) to rows that
 * show a sized player, the poster's avatar and nickname, a title, like, comment and share counts,
 * a time and an optional music credit. convert hands each item to bindVideoItem. That method sizes
 * the video box, fills the views and registers child clicks for the owning screen. It then
 * configures the one shared GSYVideoOptionBuilder for that row's CircleVideoPlayer. A per-row
 * CircleVideoCallback switches the start button icon and the music marquee as the player's state
 * changes, and opens CircleVideoActivity when the video is clicked.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.CircleVideoActivity;
import com.bridelia.net.fragment.circlefriends.circlefriend.CircleVideoCallback;
import com.bridelia.net.fragment.circlefriends.circlefriend.CircleVideoPlayer;
import com.bridelia.net.model.CircleFriendEnity;
import com.bridelia.net.model.PhotoVideoModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.DateUtils2;
import com.bridelia.net.utils.DensityUtils;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.view.CircleImageView;
import com.bridelia.net.view.DrawableCenterTextView;
import com.bridelia.net.view.MyTextView;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.ArrayList;
import java.util.List;

public class FriendCircleAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<CircleFriendEnity.DataBean.ListBean, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * Given to every player through setPlayTag, so all players built here share one play tag.
     */
    public static final String PLAY_TAG = "GoodFriendsAdapter";
    public static final int ITEM_TYPE_VIDEO = 1;

    private Context context;

    /**
     * A single builder reused for every row; each bind overwrites the URL, play position and other
     * options before build applies them to that row's player.
     */
    private GSYVideoOptionBuilder videoPlayer;

    /**
     * Eight loading backgrounds for cover images, picked by adapter position modulo 8, so
     * neighbouring rows show different colours.
     */
    private final List<Integer> colorResIds = new ArrayList<>();

    public FriendCircleAdapter(Context context, int layoutResId, @Nullable List<CircleFriendEnity.DataBean.ListBean> data) {
        super(layoutResId, data);
        colorResIds.add(R.drawable.shape_loading_color_1);
        colorResIds.add(R.drawable.shape_loading_color_2);
        colorResIds.add(R.drawable.shape_loading_color_3);
        colorResIds.add(R.drawable.shape_loading_color_4);
        colorResIds.add(R.drawable.shape_loading_color_5);
        colorResIds.add(R.drawable.shape_loading_color_6);
        colorResIds.add(R.drawable.shape_loading_color_7);
        colorResIds.add(R.drawable.shape_loading_color_8);
        this.context = context;
        videoPlayer = new GSYVideoOptionBuilder();
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, CircleFriendEnity.DataBean.ListBean item) {
        bindVideoItem(helper, item);
    }

    /**
     * Fields are bound by ButterKnife from the item view using the ids in the annotations.
     */
    class ListHolder extends com.chad.library.adapter.base.BaseViewHolder {
        @BindView(R.id.video_item_player)
        CircleVideoPlayer videoItemPlayer;
        @BindView(R.id.iv_user_img_circle_video)
        CircleImageView ivUserImgCircleVideo;
        @BindView(R.id.tv_nick_circle_video)
        TextView tvNickCircleVideo;
        @BindView(R.id.tv_dianzan_circle_video)
        DrawableCenterTextView tvDianzanCircleVideo;
        @BindView(R.id.tv_pl_circle_video)
        DrawableCenterTextView tvPlCircleVideo;
        @BindView(R.id.tv_share_circle_video)
        DrawableCenterTextView tvShareCircleVideo;
        @BindView(R.id.tv_time_circle_video)
        TextView tvTimeCircleVideo;
        @BindView(R.id.ll_music_circle_video)
        LinearLayout llMusicCircleVideo;
        @BindView(R.id.iv_small_music_circle_video)
        ImageView ivSmallMusicCircleVideo;
        @BindView(R.id.tv_music_circle_video)
        MyTextView tvMusicCircleVideo;
        @BindView(R.id.tv_chatting)
        ImageView ivSendMsgVideo;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.rl_circle_video)
        RelativeLayout rlCircleVideo;

        public ListHolder(FriendCircleAdapter friendCircleAdapter, View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    private void bindVideoItem(final com.chad.library.adapter.base.BaseViewHolder helper, final CircleFriendEnity.DataBean.ListBean item) {
        // 计算高宽
        LinearLayout.LayoutParams cLp = (LinearLayout.LayoutParams) helper.getView(R.id.rl_circle_video).getLayoutParams();
        // The width is 67.5% of the screen minus 20dp; for example, a 1080px screen at density 3
        // gives 1080 × 0.675 − 60 = 669px.
        cLp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.75 * 0.9 - DensityUtils.dip2px(context, 20));
        // The height keeps a tall 9:16 box, so 669px wide gives (int)(669 × 1.7778) = 1189px.
        cLp.height = (int) (cLp.width * 1.7778);
        helper.getView(R.id.rl_circle_video).setLayoutParams(cLp);

        final CircleVideoPlayer videoItemPlayer = (CircleVideoPlayer) helper.getView(R.id.video_item_player);
        final CircleImageView userImage = (CircleImageView) helper.getView(R.id.iv_user_img_circle_video);
        final TextView nickText = (TextView) helper.getView(R.id.tv_nick_circle_video);
        final TextView titleText = (TextView) helper.getView(R.id.tv_title);
        final TextView likeText = (TextView) helper.getView(R.id.tv_dianzan_circle_video);
        final TextView commentText = (TextView) helper.getView(R.id.tv_pl_circle_video);
        final TextView shareText = (TextView) helper.getView(R.id.tv_share_circle_video);
        final TextView timeText = (TextView) helper.getView(R.id.tv_time_circle_video);
        final TextView distanceText = (TextView) helper.getView(R.id.tv_distance);
        final LinearLayout musicLayout = (LinearLayout) helper.getView(R.id.ll_music_circle_video);
        final TextView musicText = (TextView) helper.getView(R.id.tv_music_circle_video);


        // These ids are routed to BaseQuickAdapter's item-child click listener, so the owning
        // screen handles avatar, like, comment, share, chat and thumbnail taps.
        helper.addOnClickListener(R.id.iv_user_img_circle_video);
        helper.addOnClickListener(R.id.tv_dianzan_circle_video);
        helper.addOnClickListener(R.id.tv_pl_circle_video);
        helper.addOnClickListener(R.id.tv_share_circle_video);
        helper.addOnClickListener(R.id.tv_chatting);
        helper.addOnClickListener(R.id.thumbImage);
        // The chat icon is hidden only when the item's member id equals the signed-in user's id,
        // so users cannot message themselves.
        if (TextUtils.equals(item.getMemberId(), UserModel.getUserModel().getMemberId())) {
            helper.getView(R.id.tv_chatting).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_chatting).setVisibility(View.VISIBLE);
        }

        // Both branches set the icon, because a recycled row may hold the other drawable.
        if (item.isLikes()) {
            likeText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_pengyouquan_yizan), null, null, null);
        } else {
            likeText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_pengyouquan_dianzan), null, null, null);
        }

        // The distance label is hidden for every item.
        distanceText.setVisibility(View.GONE);
        if (TextUtils.isEmpty(item.getMusicName())) {
            musicLayout.setVisibility(View.GONE);
            musicText.setEllipsize(null);
        } else {
            musicLayout.setVisibility(View.VISIBLE);
            String nick = "";
            if (!TextUtils.isEmpty(item.getMusicMemberName())) {
                nick = " — " + item.getMusicMemberName();
            }
            // The credit is written twice, separated by spaces, so that when the marquee scrolls
            // the text seems to loop on. The marquee starts off (null) and is turned on only from
            // the player callback.
            musicText.setText("@" + item.getMusicName() + nick + "       @" + item.getMusicName() + nick);
            musicText.setEllipsize(null);
        }
        // Counts above 9999 are divided by 10000 and shown with the suffix "w"; for example, 12345
        // passes 1.2345 and 1 to ScreenUtils.formatDecimal. Counts of 1 to 9999 are shown as is,
        // and 0 shows a fixed label. Comments and shares below follow the same rule.
        if (item.getLikeCounts() > 0) {
            if (item.getLikeCounts() > 9999) {
                likeText.setText(ScreenUtils.formatDecimal(item.getLikeCounts() / 10000.0, 1) + "w");
            } else {
                likeText.setText("" + item.getLikeCounts());
            }
        } else {
            likeText.setText("点赞");
        }
        if (item.getCommentCounts() > 0) {
            if (item.getCommentCounts() > 9999) {
                commentText.setText(ScreenUtils.formatDecimal(item.getCommentCounts() / 10000.0, 1) + "w");
            } else {
                commentText.setText("" + item.getCommentCounts());
            }
        } else {
            commentText.setText("评论");
        }
        if (item.getShareCounts() > 0) {
            if (item.getShareCounts() > 9999) {
                shareText.setText(ScreenUtils.formatDecimal(item.getShareCounts() / 10000.0, 1) + "w");
            } else {
                shareText.setText("" + item.getShareCounts());
            }
        } else {
            shareText.setText("分享");
        }
        timeText.setText(DateUtils2.formatTime(item.getCreateTimes()));
        nickText.setText(item.getMemberName());
        titleText.setText(item.getTitle());

        Glide.with(context).load(item.getMemberImage()).error(R.mipmap.ic_preloading).placeholder(R.mipmap.ic_preloading).dontAnimate().into(userImage);
        // The cover field is a JSON string parsed into PhotoVideoModel for its URL; parsing
        // happens on every bind.
        videoItemPlayer.loadCoverImage(JSON.parseObject(item.getCover(), PhotoVideoModel.class).getUrl(), colorResIds.get(helper.getAdapterPosition() % 8));

        // Lazy setup and cache-while-playing are turned on and looping is enabled. The play
        // position subtracts the header count, so it is the item's index in the data list rather
        // than its adapter position.
        videoPlayer
                .setIsTouchWiget(false)
                .setUrl(item.getVideoUrl())
                .setSetUpLazy(true)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setLooping(true)
                .setPlayTag(PLAY_TAG)
                .setShowFullAnimation(true)
                .setPlayPosition(helper.getAdapterPosition() - getHeaderLayoutCount())
                .setVideoAllCallBack(null).build(videoItemPlayer);

        // A new callback on each bind captures this row's player, item and music view, so state
        // changes affect only the row now shown.
        videoItemPlayer.setGsyVideoCallBack(new CircleVideoCallback() {

            @Override
            public void onStateChanged(int state) {
                if (videoItemPlayer.getStartButton() instanceof ImageView) {
                    ImageView imageView = (ImageView) videoItemPlayer.getStartButton();
                    // State 2 shows the bofang icon and starts the music marquee; state 7 shows
                    // the zanting icon and stops it. Any other state also shows zanting and stops
                    // the marquee, and in addition resets GSYVideoType's show type to 0.
                    if (state == 2) {
                        imageView.setImageResource(R.mipmap.icon_pengyouquan_bofang);
                        musicText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    } else if (state == 7) {
                        imageView.setImageResource(R.mipmap.icon_pengyouquan_zanting);
                        musicText.setEllipsize(null);
                    } else {
                        GSYVideoType.setShowType(0);
                        imageView.setImageResource(R.mipmap.icon_pengyouquan_zanting);
                        musicText.setEllipsize(null);
                    }
                }

            }

            @Override
            public void onClickVideo() {
                // Ids are sent as strings by appending "" to them; videoFlag is always 7 for this
                // feed.
                Intent videointent = new Intent(context, CircleVideoActivity.class);
                videointent.putExtra("toMemberId", item.getMemberId() + "");
                videointent.putExtra("contentId", item.getId() + "");
                videointent.putExtra("flag", item.getFlag());
                videointent.putExtra("videoFlag", 7);
                // The order number is the adapter position plus one (position 0 sends 1), and
                // header rows are counted.
                videointent.putExtra("orderNumber", helper.getAdapterPosition() + 1);
                context.startActivity(videointent);
            }

            @Override
            public void onTouchScreen(float newX, float newY) {

            }

            @Override
            public void onPlayEnd() {
            }

            @Override
            public void onProgressChanged(int progress, int secProgress, boolean isTracking, int currentPosition) {

            }
        });
    }

}
