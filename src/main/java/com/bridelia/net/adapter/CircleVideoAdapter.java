/*
 * Binds rows of a short-video feed, turning each ListBean's cover JSON, counters, author, gender,
 * distance, music, address, follow, reward and challenge fields into text, images and visibility
 * in the row layout given to the constructor. BaseQuickAdapter calls convert for each row, which
 * casts the item and delegates to bindVideoItem. For the row at adapter position 0, bindVideoItem
 * also hands 22 of its views to the VideoViewsListener, so outside code keeps references to that
 * row's player, like box, counters and animation views. setListener must therefore be called
 * before the first row binds. Each bind registers the row's clickable children with
 * BaseQuickAdapter, so taps reach its child click listener.
 */
package com.bridelia.net.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.fragment.circlefriends.circlefriend.CircleVideoPlayer;
import com.bridelia.net.model.CircleVideoModel;
import com.bridelia.net.model.PhotoVideoModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.view.DiamondsLoadView;
import com.bridelia.net.view.FlowLikeView;
import com.bridelia.net.view.MyTextView;
import com.bridelia.net.view.RoundAngleFrameLayout;
import com.bridelia.net.view.WaveViewBySinCos;

import java.util.ArrayList;
import java.util.List;

public class CircleVideoAdapter extends BaseQuickAdapter {

    private int type = 0;
    /**
     * Eight drawable resource ids, filled once in the constructor in the order color_1 to color_8.
     */
    private final List<Integer> loadingColors = new ArrayList<>();
    private VideoViewsListener listener;

    public CircleVideoAdapter(int layoutResId, @Nullable List<CircleVideoModel.DataBean.ListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
        loadingColors.add(R.drawable.shape_loading_color_1);
        loadingColors.add(R.drawable.shape_loading_color_2);
        loadingColors.add(R.drawable.shape_loading_color_3);
        loadingColors.add(R.drawable.shape_loading_color_4);
        loadingColors.add(R.drawable.shape_loading_color_5);
        loadingColors.add(R.drawable.shape_loading_color_6);
        loadingColors.add(R.drawable.shape_loading_color_7);
        loadingColors.add(R.drawable.shape_loading_color_8);

    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        // Detaching is routed through detachViewHolder, which only calls the base implementation.
        detachViewHolder(holder);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the data list must be a ListBean, or this cast throws ClassCastException.
        bindVideoItem(helper, (CircleVideoModel.DataBean.ListBean) item);
    }

    /**
     * 绑定动态视频
     */
    protected void bindVideoItem(BaseViewHolder helper, CircleVideoModel.DataBean.ListBean item) {
        // Logs the adapter position each time a row binds.
        HttpLogger.logWarn("video adapter position：" + helper.getAdapterPosition() + "");
        // Only the row where helper.getAdapterPosition() is 0 passes its views out. A listener must be set before
        // that row binds.
        if (helper.getAdapterPosition() == 0) listener.bindViews(((CircleVideoPlayer) helper.getView(R.id.video_item_player)),
                ((ProgressBar) helper.getView(R.id.pb_mini)), ((ImageView) helper.getView(R.id.imageVideoButton)),
                ((RoundAngleFrameLayout) helper.getView(R.id.diamonds_load_view_layout)),
                ((CheckBox) helper.getView(R.id.shb_like)), ((DiamondsLoadView) helper.getView(R.id.diamondsLoadView)), ((TextView) helper.getView(R.id.tv_share)),
                ((ImageView) helper.getView(R.id.iv_diamonds)), ((TextView) helper.getView(R.id.tv_money1)), ((WaveViewBySinCos) helper.getView(R.id.collect_number_anim)),
                ((RoundAngleFrameLayout) helper.getView(R.id.collect_number_group)), ((MyTextView) helper.getView(R.id.tv_music_name)), ((ImageView) helper.getView(R.id.iv_collect)),
                ((ImageView) helper.getView(R.id.iv_dash)), ((RelativeLayout) helper.getView(R.id.rel_music_anim)), ((ImageView) helper.getView(R.id.iv_share)),
                ((TextView) helper.getView(R.id.tv_collect_number)), ((TextView) helper.getView(R.id.tv_like)), ((TextView) helper.getView(R.id.tv_video_title)),
                ((TextView) helper.getView(R.id.tv_dash_count)), ((FlowLikeView) helper.getView(R.id.heartLikeView)), ((RelativeLayout) helper.getView(R.id.rel_comment_parent)));
        // cover holds a JSON string that fastjson parses into a PhotoVideoModel. Its url is later
        // passed to loadThumb as the thumbnail source.
        PhotoVideoModel photoVideoModel = JSON.parseObject(item.beautyLog1.cover, PhotoVideoModel.class);
        String url = photoVideoModel.getUrl();
        photoVideoModel.getWidth();
        photoVideoModel.getHeight();

        // The small progress bar starts hidden on every bind, including rebinds of recycled rows.
        helper.getView(R.id.pb_mini).setVisibility(View.GONE);

        ((TextView) helper.getView(R.id.tv_video_title)).setText(item.beautyLog1.title);
        //点赞
        if (UserModel.getUserModel().getIsLogin()) {
            ((CheckBox) helper.getView(R.id.shb_like)).setChecked(item.likes);
        } else {
            ((CheckBox) helper.getView(R.id.shb_like)).setChecked(false);
        }
        if (UserModel.getUserModel().getIsLogin()) {
            // The collect count comes from preferences keyed by the logged-in member's id, not
            // from the item.
            int collectNumber = AppPreferences.getCollectCount(mContext, UserModel.getUserModel().getMemberId());
            ((TextView) helper.getView(R.id.tv_collect_number)).setText(collectNumber + "");
        }
        // Counts above 9999 are divided by 10000, passed to ScreenUtils.formatDecimal with 0 as
        // its second argument, and suffixed with "w". For 12000 the quotient of 12000 / 10000 is
        // formatted that way. A count of 9999 or less is shown as the plain number, for example
        // "9999".
        if (item.beautyLog1.commentCounts > 9999) {
            ((TextView) helper.getView(R.id.tv_comment)).setText(ScreenUtils.formatDecimal((item.beautyLog1.commentCounts) / 10000, 0) + "w");
        } else {
            ((TextView) helper.getView(R.id.tv_comment)).setText(item.beautyLog1.commentCounts + "");
        }
        // Like counts follow the same 9999 threshold and "w" suffix as comment counts.
        if (item.beautyLog1.likeCounts > 9999) {
            ((TextView) helper.getView(R.id.tv_like)).setText(ScreenUtils.formatDecimal(item.beautyLog1.likeCounts / 10000, 0) + "w");
        } else {
            ((TextView) helper.getView(R.id.tv_like)).setText(item.beautyLog1.likeCounts + "");
        }
        // Share counts follow the same 9999 threshold and "w" suffix.
        if (item.beautyLog1.shareCounts > 9999) {
            ((TextView) helper.getView(R.id.tv_share)).setText(ScreenUtils.formatDecimal(item.beautyLog1.shareCounts / 10000, 0) + "w");
        } else {
            ((TextView) helper.getView(R.id.tv_share)).setText(item.beautyLog1.shareCounts + "");
        }
        ((SimpleDraweeView) helper.getView(R.id.sv_header)).setImageURI(item.beautyLog1.memberImage);
        ((TextView) helper.getView(R.id.tv_user_name)).setText(item.beautyLog1.memberName);
        // Every row shows the title block and hides the shopping block.
        helper.getView(R.id.lin_title).setVisibility(View.VISIBLE);
        helper.getView(R.id.lin_shopping).setVisibility(View.GONE);

        //设置性别
        if (item.beautyLog1.gender == 1) {
            // Gender 1 shows the man icon and gender 2 the woman icon. Any other value hides the
            // icon.
            helper.getView(R.id.iv_gender).setVisibility(View.VISIBLE);
            ((ImageView) helper.getView(R.id.iv_gender)).setImageResource(R.mipmap.video_man);
        } else if (item.beautyLog1.gender == 2) {
            helper.getView(R.id.iv_gender).setVisibility(View.VISIBLE);
            ((ImageView) helper.getView(R.id.iv_gender)).setImageResource(R.mipmap.video_women);
        } else {
            helper.getView(R.id.iv_gender).setVisibility(View.GONE);
        }

        //设置距离
        if (TextUtils.isEmpty(item.beautyLog1.distance)) {
            // The distance label is hidden for a null or empty distance. Otherwise
            // ScreenUtils.formatDistance formats the raw string.
            helper.getView(R.id.tv_distance).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_distance).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_distance)).setText(ScreenUtils.formatDistance(item.beautyLog1.distance));
        }

        // Concatenating viewCounts with "" yields a non-empty string for any value, so this test
        // is false and the view count is always shown.
        if (TextUtils.isEmpty(item.beautyLog1.viewCounts + "")) {
            helper.getView(R.id.tv_viewCounts).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_viewCounts).setVisibility(View.VISIBLE);
            if (item.beautyLog1.viewCounts > 9999) {
                // Counts above 9999 use float division with full decimals. For example, 12345
                // becomes 1.2345 and shows as "1.2345万次播放", while 9999 shows as "9999次播放".
                float a = item.beautyLog1.viewCounts / 10000f;
                ((TextView) helper.getView(R.id.tv_viewCounts)).setText(a + "万次播放");
            } else {
                ((TextView) helper.getView(R.id.tv_viewCounts)).setText(item.beautyLog1.viewCounts + "次播放");
            }
        }
        //设置音乐
        String membername = "";
        // As above, the empty-string test cannot succeed, so in practice only musicId == 0 hides
        // the music row.
        if (TextUtils.isEmpty(item.beautyLog1.musicId + "") || item.beautyLog1.musicId == 0) {
            helper.getView(R.id.lin_music_home).setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(item.beautyLog1.musicMemberName)) {
                // The member suffix is added only when musicMemberName is non-empty, giving text
                // such as "@name — member".
                membername = " — " + item.beautyLog1.musicMemberName;
            }
            // The music text holds the name and optional suffix twice, separated by spaces.
            // Clearing ellipsize keeps the full string instead of cutting it off with an ellipsis.
            helper.getView(R.id.lin_music_home).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_music_name)).setText("@" + item.beautyLog1.musicName + membername + "       @" + item.beautyLog1.musicName + membername);
            ((TextView) helper.getView(R.id.tv_music_name)).setEllipsize(null);
            String loadUrl = item.beautyLog1.musicImageUrl;
            ((SimpleDraweeView) helper.getView(R.id.sv_header_music)).setImageURI(loadUrl);
        }
        //设置地址和礼物背景
        if (item.beautyLog1.beautyType == 2) {
            // beautyType 2 shows the gift block and sets its background alpha to 40 out of 255.
            // Its address then comes from beautyLogExtensionInfo.purchaseAddress.
            helper.getView(R.id.rl_gify).setVisibility(View.VISIBLE);
            Drawable drawable = helper.getView(R.id.rl_gify).getBackground();
            drawable.setAlpha(40);
            if (TextUtils.isEmpty(item.beautyLog1.beautyLogExtensionInfo.purchaseAddress)) {
                helper.getView(R.id.lin_address).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.lin_address).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_address)).setText(item.beautyLog1.beautyLogExtensionInfo.purchaseAddress);

            }
        } else {
            ((RelativeLayout) helper.getView(R.id.rl_gify)).setVisibility(View.GONE);
            // For every other type, the gift block is hidden and the comment button's background
            // alpha is set to 75.
            Drawable drawable = ((TextView) helper.getView(R.id.iv_comment)).getBackground();
            drawable.setAlpha(75);

            // The address row appears only when both address and rangeAddress are non-empty, and
            // it displays rangeAddress.
            if (TextUtils.isEmpty(item.beautyLog1.address)) {
                helper.getView(R.id.lin_address).setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(item.beautyLog1.rangeAddress)) {
                    helper.getView(R.id.lin_address).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.lin_address).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.tv_address)).setText(item.beautyLog1.rangeAddress);
                }

            }

        }


        // The follow icon is hidden when the user already follows the author, or when the author's
        // memberId equals the logged-in member id. It is shown in every other case.
        if (item.queryIsAttentionRelation == true) {
            helper.getView(R.id.iv_collect).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_collect).setVisibility(View.VISIBLE);
            if (TextUtils.equals(UserModel.getUserModel().getMemberId(), String.valueOf(item.beautyLog1.memberId))) {
                helper.getView(R.id.iv_collect).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_collect).setVisibility(View.VISIBLE);
            }
        }


        //是否是自己
        if (TextUtils.equals(String.valueOf(item.beautyLog1.memberId), UserModel.getUserModel().getMemberId())) {
            helper.getView(R.id.iv_dash).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_dash).setVisibility(View.VISIBLE);
        }


        // An empty or null rewardTotal is shown as "0".
        if (TextUtils.isEmpty(item.rewardTotal)) {
            ((TextView) helper.getView(R.id.tv_dash_count)).setText("0");
        } else {
            ((TextView) helper.getView(R.id.tv_dash_count)).setText(item.rewardTotal);
        }
        // The challenge row is hidden when there is no challenge title or challengeIsDelete is 2.
        // Otherwise the title is shown and the row is made visible.
        if (TextUtils.isEmpty(item.beautyLog1.challengeTitle) || item.beautyLog1.challengeIsDelete == 2) {
            helper.getView(R.id.lin_tiao_zhan).setVisibility(View.GONE);
        } else {
            ((TextView) helper.getView(R.id.tv_tiao_zan)).setText(item.beautyLog1.challengeTitle);
            // The bonus line appears only when isPay is "1" and challengeBonus is neither empty
            // nor "0".
            if (TextUtils.equals(item.beautyLog1.isPay, "1")) {//判断订单是否支付
                if (!TextUtils.isEmpty(item.beautyLog1.challengeBonus) && !TextUtils.equals(item.beautyLog1.challengeBonus, "0")) {
                    ((TextView) helper.getView(R.id.tv_you_jiang_tiao_zan)).setText(item.beautyLog1.challengeBonus + "");
                    helper.getView(R.id.lin_you_jiang_tiao_zhan).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.lin_you_jiang_tiao_zhan).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.lin_you_jiang_tiao_zhan).setVisibility(View.GONE);
            }
            helper.getView(R.id.lin_tiao_zhan).setVisibility(View.VISIBLE);
        }


        ((CircleVideoPlayer) helper.getView(R.id.video_item_player)).loadThumb(url, R.mipmap.video_background);

        ((TextView) helper.getView(R.id.tv_video_content)).setMovementMethod(ScrollingMovementMethod.getInstance());

        // These registrations run on every bind. Taps on the listed children go to
        // BaseQuickAdapter's child click listener rather than being handled here.
        helper.addOnClickListener(R.id.iv_comment);
        helper.addOnClickListener(R.id.rel_comment);
        helper.addOnClickListener(R.id.room_view);
        helper.addOnClickListener(R.id.lin_header);
        helper.addOnClickListener(R.id.lin_name);
        helper.addOnClickListener(R.id.iv_collect);
        helper.addOnClickListener(R.id.rel_like);
        helper.addOnClickListener(R.id.iv_dash);
        helper.addOnClickListener(R.id.rel_share);
        helper.addOnClickListener(R.id.lin_tiao_zhan);
        helper.addOnClickListener(R.id.lin_address);
        helper.addOnClickListener(R.id.rel_message);
        helper.addOnClickListener(R.id.lin_music_home);
        helper.addOnClickListener(R.id.lin_money);
        helper.addOnClickListener(R.id.tv_dash_count);
        helper.addOnClickListener(R.id.rl_gify);

    }


    /**
     * Receives row 0's views in the exact order bindVideoItem passes them. For example, the
     * parameter named textView gets tv_share and imageButton1 gets iv_collect, so matching is by
     * position, not by name.
     */
    public interface VideoViewsListener {
        void bindViews(CircleVideoPlayer videoCircleVideoPlayer1, ProgressBar progressBar, ImageView
                imageButton, RoundAngleFrameLayout diamondsLoadViewLayout,
                       CheckBox checkBox, DiamondsLoadView diamondsLoadView, TextView textView, ImageView imageView, TextView textView1,
                       WaveViewBySinCos cc, RoundAngleFrameLayout lin, MyTextView myTextView, ImageView imageButton1, ImageView imageView1, RelativeLayout
                               relativeLayout, ImageView imageButton2
                , TextView collect_number, TextView tv_like, TextView tv_video_title, TextView tv_dash_count, FlowLikeView heartLikeView, RelativeLayout rel_comment_parent);

    }


    /**
     * Must be set before position 0 binds, because bindVideoItem calls the listener without a null
     * check.
     */
    public void setListener(VideoViewsListener listener) {
        this.listener = listener;
    }

    /**
     * Only calls the base onViewAttachedToWindow.
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder baseViewHolder) {
        super.onViewAttachedToWindow(baseViewHolder);
    }

    /**
     * Passes straight to the base onViewDetachedFromWindow.
     */
    public void detachViewHolder(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }
}
