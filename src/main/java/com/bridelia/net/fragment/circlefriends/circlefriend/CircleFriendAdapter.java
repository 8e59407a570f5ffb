/*
 * Binds each nearby-news list item to a row that holds a portrait video player, author details,
 * counters, a distance and a scrolling music line. convert hands every item to bindItem. bindItem
 * sizes the video frame from the screen width, fills the texts and icons, and loads the avatar and
 * cover thumbnail. It then configures the row's CircleVideoPlayer through one
 * GSYVideoOptionBuilder that all rows share. Taps on the avatar, counters, chat button and
 * thumbnail are registered as child clicks. A tap on the video itself opens CircleVideoActivity
 * through the CircleVideoCallback set on the player, and player state changes swap the start icon
 * and switch the music marquee on or off.
 */
package com.bridelia.net.fragment.circlefriends.circlefriend;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.CircleVideoActivity;
import com.bridelia.net.fragment.MeiYuFragment;
import com.bridelia.net.fragment.NearbyNewsFragment;
import com.bridelia.net.model.NearbyNews;
import com.bridelia.net.model.PhotoVideoModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.DateUtils2;
import com.bridelia.net.utils.DensityUtils;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.view.CircleImageView;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CircleFriendAdapter extends BaseQuickAdapter<NearbyNews.DataBean.ListBean, BaseViewHolder>{
    public static final String TAG = "CirclefriendAdapter";

    public static final int TYPE_VIDEO = 1;

    /**
     * Eight loading-shape drawables. Rows pick one by adapter position modulo 8 as the thumbnail
     * placeholder, so positions 5 and 13 both use shape_loading_color_6.
     */
    private final List<Integer> colorResIds = new ArrayList<>();
    private Context context;
    /**
     * Reused for every row. bindItem sets each option again before build, so options from a
     * previous row carry over only if they are left out of that chain.
     */
    private GSYVideoOptionBuilder optionBuilder;

    public CircleFriendAdapter(Context context, int layoutResId, @Nullable List<NearbyNews.DataBean.ListBean> data) {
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
        optionBuilder = new GSYVideoOptionBuilder();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NearbyNews.DataBean.ListBean item) {
        bindItem(helper, item);
    }


    private void bindItem(final BaseViewHolder helper, final NearbyNews.DataBean.ListBean item) {


        // The cast requires rl_circle_video to sit inside a LinearLayout. The width is 67.5% of
        // the screen minus 20dp, and the height keeps a 16:9 portrait ratio. Example: on a 1080px
        // screen where 20dp is 60px, width = 729 - 60 = 669 and height = (int)(669 * 1.7778) =
        // 1189.
        LinearLayout.LayoutParams layoutParams  = (LinearLayout.LayoutParams) helper.getView(R.id.rl_circle_video).getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth(context);
        layoutParams.width =  (int)((double)screenWidth*0.75*0.9-(double)DensityUtils.dp2px(context,20));
        layoutParams.height = (int)((double)layoutParams.width*1.7778);
        helper.getView(R.id.rl_circle_video).setLayoutParams(layoutParams);


        final CircleVideoPlayer player = (CircleVideoPlayer) helper.getView(R.id.video_item_player);

        final CircleImageView ivAvatar = (CircleImageView) helper.getView(R.id.iv_user_img_circle_video);
        final TextView tvNick = (TextView) helper.getView(R.id.tv_nick_circle_video);
        final TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        final TextView tvLike = (TextView) helper.getView(R.id.tv_dianzan_circle_video);
        final TextView tvComment = (TextView) helper.getView(R.id.tv_pl_circle_video);
        final TextView tvShare = (TextView) helper.getView(R.id.tv_share_circle_video);
        final TextView tvTime = (TextView) helper.getView(R.id.tv_time_circle_video);
        final TextView tvDistance = (TextView) helper.getView(R.id.tv_distance);
        LinearLayout llMusic = (LinearLayout) helper.getView(R.id.ll_music_circle_video);
        final TextView tvMusic = (TextView) helper.getView(R.id.tv_music_circle_video);

        // These ids are reported to whatever OnItemChildClickListener is set on this adapter. The
        // video area is handled instead by the callback set further down.
        helper.addOnClickListener(R.id.iv_user_img_circle_video);
        helper.addOnClickListener(R.id.tv_dianzan_circle_video);
        helper.addOnClickListener(R.id.tv_pl_circle_video);
        helper.addOnClickListener(R.id.tv_share_circle_video);
        helper.addOnClickListener(R.id.tv_chatting);
        helper.addOnClickListener(R.id.thumbImage);
        // The chat button is hidden on the current user's own posts. TextUtils.equals treats two
        // nulls as equal, so a null memberId also hides it when the logged-in id is null.
        if (TextUtils.equals(item.getMemberId(), UserModel.getUserModel().getMemberId())) {
            helper.getView(R.id.tv_chatting).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_chatting).setVisibility(View.VISIBLE);
        }


        if (item.isLikes()) {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_pengyouquan_yizan), null,
                    null, null);
        } else {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_pengyouquan_dianzan), null,
                    null, null);
        }

        // The distance is rounded to two decimals with a US-locale format, so the separator is '.'
        // and parseDouble can read it back. Values below 1 are shown in metres: '0.4567' becomes
        // 0.46, then 460.00 is passed to formatNumber and 'm' is appended. '3.219' becomes 3.22
        // with 'km'. An empty or null value shows '0m', and a non-numeric value throws
        // NumberFormatException.
        String distance = item.getDistance();
        DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        String newDistance = "0m";
        if (!TextUtils.isEmpty(distance)) {
            double distancedd = Double.parseDouble(df.format(Double.parseDouble(distance)));
            if (distancedd < 1) {
                newDistance = ScreenUtils.formatNumber(df.format(distancedd * 1000)) + "m";
            } else {
                newDistance = ScreenUtils.formatNumber(df.format(distancedd)) + "km";
            }
        }
        tvDistance.setText(newDistance);

        // Without a music name the music row is hidden. Otherwise the text holds the name, plus '
        // — author' when one is present, written twice with spaces between. The marquee turned on
        // in onStateChanged scrolls through it.
        if (TextUtils.isEmpty(item.getMusicName())) {
            llMusic.setVisibility(View.GONE);
            tvMusic.setEllipsize(null);
        } else {
            llMusic.setVisibility(View.VISIBLE);
            String musicMemberName = "";
            if (!TextUtils.isEmpty(item.getMusicMemberName())) {
                musicMemberName = " — " + item.getMusicMemberName();
            }

            tvMusic.setText("@" + item.getMusicName() + musicMemberName + "       " + "@" + item.getMusicName() + musicMemberName);
            tvMusic.setEllipsize(null);
        }

        // Counts above 9999 are divided by 10000, formatted by formatDecimal with one digit, and
        // suffixed with 'w'. Counts of zero or below show a fixed label instead of a number. The
        // comment and share counters below follow the same rule.
        if (item.getLikeCounts() > 0) {
            if (item.getLikeCounts() > 9999) {
                tvLike.setText(ScreenUtils.formatDecimal(item.getLikeCounts() / 10000, 1) + "w");
            } else {
                tvLike.setText(item.getLikeCounts() + "");
            }
        } else {
            tvLike.setText("点赞");
        }

        if (item.getCommentCounts() > 0) {
            if (item.getCommentCounts() > 9999) {
                tvComment.setText(ScreenUtils.formatDecimal(item.getCommentCounts() / 10000, 1) + "w");
            } else {
                tvComment.setText(item.getCommentCounts() + "");
            }
        } else {
            tvComment.setText("评论");
        }

        if (item.getShareCounts() > 0) {
            if (item.getShareCounts() > 9999) {
                tvShare.setText(ScreenUtils.formatDecimal(item.getShareCounts() / 10000, 1) + "w");
            } else {
                tvShare.setText(item.getShareCounts() + "");
            }
        } else {
            tvShare.setText("分享");
        }
        tvTime.setText(DateUtils2.formatTime(item.getCreateTimes()));

        tvNick.setText(item.getMemberName());
        tvTitle.setText(item.getTitle());

        // The preloading icon is shown both while the avatar loads and when loading fails.
        Glide.with(context).load(item.getMemberImage())
                .error(R.mipmap.ic_preloading)
                .placeholder(R.mipmap.ic_preloading)
                .dontAnimate()
                .into(ivAvatar);
        // The cover field is a JSON string parsed into PhotoVideoModel. Its url becomes the
        // thumbnail shown before playback, on the placeholder colour chosen by position.
        PhotoVideoModel videoModel = JSON.parseObject(item.getCover(), PhotoVideoModel.class);
        String thumbUrl = videoModel.getUrl();

        int colorResId = colorResIds.get(helper.getAdapterPosition() % 8);

        player.loadThumb(thumbUrl, colorResId);

        // The play tag and position identify this row's player to GSY. setVideoAllCallBack(null)
        // clears any callback left from an earlier binding of this view, and CircleVideoAutoPlayer
        // installs its own when it starts the player.
        optionBuilder.setIsTouchWiget(false)
                .setUrl(item.getVideoUrl())
                .setSetUpLazy(true)
                .setCacheWithPlay(true)
                .setLooping(true)
                .setPlayTag(TAG)
                .setShowFullAnimation(true)
                .setPlayPosition(helper.getAdapterPosition())
                .setVideoAllCallBack(null)
                .build(player);
        // A new callback is attached on every bind, so it captures this row's item and views
        // rather than those of a recycled row.
        player.setGsyVideoCallBack(new CircleVideoCallback() {

            @Override
            public void onClickVideo() {
                // Opens the video screen for this item. videoFlag 2 and type NEAR_BY_NEWS_FRAGMENT
                // are passed as given, and the coordinates come from MeiYuFragment's static
                // longitude and latitude fields.
                Intent intent = new Intent(context, CircleVideoActivity.class);
                intent.putExtra("toMemberId", item.getMemberId() + "");
                intent.putExtra("contentId", item.getId() + "");
                intent.putExtra("flag", item.getFlag());
                intent.putExtra("videoFlag", 2);
                MeiYuFragment meiYuFragment = (MeiYuFragment) NearbyNewsFragment.newInstance().getParentFragment();
                intent.putExtra("longitude", MeiYuFragment.longitude);
                MeiYuFragment meiYuFragment1 = (MeiYuFragment) NearbyNewsFragment.newInstance().getParentFragment();
                intent.putExtra("latitude", MeiYuFragment.latitude);
                intent.putExtra("type", "NEAR_BY_NEWS_FRAGMENT");
                context.startActivity(intent);
            }

            @Override
            public void onTouchScreen(float progress, float duration) {
            }


            @Override
            public void onStateChanged(int state) {

                // Only an ImageView start button is updated. State 2 shows the bofang icon and
                // starts the music marquee. Every other state shows the zanting icon and stops the
                // marquee. States other than 2 and 7 also reset GSY's global show type to
                // SCREEN_TYPE_DEFAULT.
                if (player.getStartButton() instanceof ImageView) {
                    ImageView imageView = (ImageView) player.getStartButton();
                    if (state == 2) {
                        imageView.setImageResource(R.mipmap.icon_pengyouquan_bofang);
                        tvMusic.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    } else if (state == 7) {
                        imageView.setImageResource(R.mipmap.icon_pengyouquan_zanting);
                        tvMusic.setEllipsize(null);
                    } else {
                        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
                        imageView.setImageResource(R.mipmap.icon_pengyouquan_zanting);
                        tvMusic.setEllipsize(null);
                    }
                }
            }


            @Override
            public void onPlayEnd() {

            }

            @Override
            public void onProgressChanged(final int secPro, final int secProgress, final boolean sec, final int allProgress) {
            }

        });

    }


}
