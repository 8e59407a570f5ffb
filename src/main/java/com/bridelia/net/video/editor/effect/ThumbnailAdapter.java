/*
 * Supplies one ImageView per thumbnail, sizes each from the strip width, and asks the fetcher for
 * the frame at an even time step. The constructor configures the fetcher once with the item size
 * and count, so that setup happens before any bind. Each bind clears the old image and tags the
 * view with its request time. When the fetcher answers, the bitmap is set only if the tag still
 * matches, so a recycled view never shows a frame meant for another position.
 */
package com.bridelia.net.video.editor.effect;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher;

/**
 * The editor's thumbnail strip: count frames of the project, evenly spaced in time, each
 * itemWidth x itemHeight, together spanning the strip width.
 */
public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int count;
    private final AliyunIThumbnailFetcher fetcher;
    private final int itemWidth;
    private final int itemHeight;

    public ThumbnailAdapter(int count, AliyunIThumbnailFetcher fetcher, int stripWidth, int itemWidth, int itemHeight) {
        this.count = count;
        this.fetcher = fetcher;
        // Width is stripWidth / count in integer division, e.g. 1000 / 8 = 125; with no count or
        // no strip width, the passed itemWidth is used.
        this.itemWidth = count > 0 && stripWidth > 0 ? stripWidth / count : itemWidth;
        this.itemHeight = itemHeight;
        fetcher.setParameters(this.itemWidth, itemHeight, AliyunIThumbnailFetcher.CropMode.Mediate, VideoDisplayMode.FILL, count);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ImageView image = (ImageView) holder.itemView;
        image.setImageBitmap(null);
        // Divides before multiplying, e.g. 10,000,000 / 8 * 3 = 3,750,000; count is floored at 1
        // so an empty strip never divides by zero.
        long time = fetcher.getTotalDuration() / Math.max(1, count) * position;
        image.setTag(time);
        fetcher.requestThumbnailImage(new long[]{time}, new AliyunIThumbnailFetcher.OnThumbnailCompletion() {
            @Override
            public void onThumbnailReady(Bitmap bitmap, long t) {
                // The view may have been rebound to another time since the request; comparing the
                // boxed time with the tag drops such late answers, and on an error the view stays
                // blank.
                if (Long.valueOf(t).equals(image.getTag())) {
                    image.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }
}
