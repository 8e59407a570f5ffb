package com.bridelia.net.fragment.circlefriends.circlefriend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * The feed rows' video player: a cover image under the player, and row events (a tap on the
 * video, state changes, the end of play) handed to the row's {@link CircleVideoCallback}.
 */
public class CircleVideoPlayer extends GSYBaseVideoPlayer {

    private ImageView thumbImage;
    private CircleVideoCallback callback;

    public CircleVideoPlayer(Context context) {
        this(context, null);
    }

    public CircleVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImage = new ImageView(context);
        thumbImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImage, 0);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClickVideo();
                }
            }
        });
    }

    /**
     * Shows the cover at url, with the colour placeholderRes while it loads.
     */
    public void loadThumb(String url, int placeholderRes) {
        thumbImage.setImageResource(placeholderRes);
        Glide.with(getContext().getApplicationContext()).load(url).placeholder(placeholderRes).into(thumbImage);
    }

    public void loadCoverImage(String url, int placeholderRes) {
        loadThumb(url, placeholderRes);
    }

    public void setGsyVideoCallBack(CircleVideoCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        thumbImage.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE ? View.GONE : View.VISIBLE);
        if (callback != null) {
            callback.onStateChanged(state);
            if (state == 6) {
                callback.onPlayEnd();
            }
        }
    }

    /**
     * Stops play and shows the cover again.
     */
    public void release() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }
}
