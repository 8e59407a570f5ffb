/*
 * Feeds a horizontal list of video thumbnails. The item count comes from the video length and
 * segment count. Each getView sizes its frame to a sixth of the screen width less margins, then
 * asks the fetcher for the frame at position times secondsPerThumb. Holders receive the loaded
 * bitmaps, and the first six to arrive are collected and handed once to the listener. itemWidth
 * and secondsPerThumb are only set by getView, so the getters return 0 and the pixel-to-index
 * methods need a view to have been built first.
 */
package com.bridelia.net.video.crop.thumbnail;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.aliyun.common.media.ShareableBitmap;
import com.bridelia.net.R;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.video.aliview.SquareFrameLayout;
import com.bridelia.net.video.aliview.VideoSliceSeekBar;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ThumbnailAdapter extends BaseAdapter {

    /**
     * Width in pixels of one thumbnail frame, written by each getView.
     */
    private float itemWidth = 0;
    private int maxThumbCount;
    private int totalWidth;
    /**
     * Seconds of video per thumbnail slot, recomputed on every getView.
     */
    private float secondsPerThumb;
    private int segmentCount;
    private float durationMs;
    private ThumbnailFetcher fetcher;
    private Context context;
    private VideoSliceSeekBar seekBar;
    public OnThumbsLoadedListener listener;
    private int slotWidth;
    private boolean ready;
    private int screenWidth;

    /**
     * Shared by all holders; filled in arrival order, not position order, and never past six
     * entries.
     */
    private ArrayList<Bitmap> loadedBitmaps = new ArrayList<>();

    public ThumbnailAdapter(Context context, long videoDurationMs,
                            int segmentCount, ThumbnailFetcher fetcher,
                            VideoSliceSeekBar seekBar) {
        this.context = context;
        this.durationMs = videoDurationMs;
        this.segmentCount = segmentCount;
        this.fetcher = fetcher;
        this.seekBar = seekBar;
        ready = false;
        // Full display width in pixels, used for the frame sizes.
        screenWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        slotWidth = (screenWidth - (ScreenUtils.dpToPx(context, 10.0F) * -2)) / this.segmentCount;
    }

    public float getItemWidth() {
        return itemWidth;
    }

    public float getSecondsPerThumb() {
        return secondsPerThumb;
    }

    /**
     * 根据位置计算索引
     *
     * @param pix 移动x
     * @return 索引
     */
    public int pixelsToIndexCeil(int pix) {

        // Needs itemWidth set by getView first. Example: pix 425, itemWidth 170 gives "2.5", so s
        // is "2", s1 is "5", and the result is 3.
        String valueOf = String.valueOf(pix / itemWidth);
        String s = valueOf.substring(0, valueOf.lastIndexOf("."));
        String s1 = valueOf.substring(valueOf.lastIndexOf(".") + 1);

        return (!"0".equals(s) && !"0".equals(s1))
                ? Integer.parseInt(s) + 1 : Integer.parseInt(s);
    }


    /**
     * Takes the whole part of pix / itemWidth and subtracts one. Example: pix 425, itemWidth 170
     * gives 2.5, whole part 2, result 1; any pix below itemWidth gives -1.
     */
    public int pixelsToIndexFloor(int pix) {
        String valueOf = String.valueOf(pix / itemWidth);
        String s = valueOf.substring(0, valueOf.lastIndexOf("."));

        return Integer.parseInt(s) - 1;
    }

    /**
     * Videos up to segmentCount seconds get 8 thumbnails; longer ones get 8 per segmentCount
     * seconds, rounded. Example: 25 000 ms with 10 segments gives 25 / 10 * 8 = 20.
     */
    private int computeCount() {
        int durationSec = (int) (durationMs / 1000);
        if (durationSec > segmentCount) {
            return Math.round(durationMs / 1000 / segmentCount * 8);
        } else {
            return 8;
        }
    }

    /**
     * Only computeCount reads the new value; the list is not notified here, so its size changes
     * only when it next asks for the count.
     */
    public void setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
    }

    @Override
    public int getCount() {
        return computeCount();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup
            viewGroup) {
        ThumbnailHolder holder;
        View view = contentView;
        // New row: inflate it and keep its frame and image in a holder stored as the view's tag.
        if (contentView == null) {
            holder = new ThumbnailHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.video_editor_crop_item_qupai_trim_video_thumbnail, viewGroup, false);
            holder.frame = (SquareFrameLayout) view.findViewById(R.id.aliyun_video_tailor_frame);
            holder.image = (ImageView) view.findViewById(R.id.aliyun_video_tailor_img_item);
            view.setTag(holder);
        } else {
            // Recycled row: stop its earlier load without interrupting it, clear the image, and
            // release the bitmap it showed before reuse.
            holder = (ThumbnailHolder) contentView.getTag();
            // loadTask is always set here, since every holder gets one at the end of its first
            // getView.
            holder.loadTask.cancel(false);
            holder.image.setImageBitmap(null);
            if (holder.bitmap != null) {
                holder.bitmap.release();
                holder.bitmap = null;
            }
        }

        // Example: 20 000 ms over 16 thumbnails gives 1.25 s per thumbnail.
        secondsPerThumb = (durationMs / computeCount()) / 1000; //换算成秒

        ViewGroup.LayoutParams params = holder.frame.getLayoutParams();

        int width = ScreenUtils.dpToPx(context, 10.0F);
        // Six frames fill the screen width less 10 dp on each side. Example: 1080 px and 30 px for
        // 10 dp gives (1080 - 60) / 6 = 170.
        params.width = (screenWidth - width * 2) / 6;
        itemWidth = params.width;
        // Example: 16 thumbnails of 170 px give a strip 2720 px wide.
        totalWidth = Math.round(computeCount() * itemWidth);
        holder.frame.setLayoutParams(params);


        // The cast truncates to whole milliseconds. Example: position 3 at 1.25 s requests
        // 3.75 s.
        holder.loadTask =
                fetcher.requestThumbnail(holder, TimeUnit.MILLISECONDS.toNanos
                        ((long) (position * secondsPerThumb * 1000)));

        return view;
    }

    /**
     * Per-row state that is also the fetch callback, so a result lands in the row view that owns
     * this holder.
     */
    class ThumbnailHolder implements ThumbnailFetcher.LoadCallback {
        public SquareFrameLayout frame;
        public ImageView image;
        public ShareableBitmap bitmap;
        public AsyncTask<?, ?, ?> loadTask;

        /**
         * A null bitmap is ignored. Loaded bitmaps are appended up to 6, and the listener fires only
         * when the list reaches exactly 6, never again after that.
         */
        @Override
        public void onBitmapLoaded(ShareableBitmap bitmap, long timeStamp) {
            if (bitmap != null) {
                this.bitmap = bitmap;
                this.image.setImageBitmap(bitmap.getData());
                if (loadedBitmaps.size() < 6) {
                    loadedBitmaps.add(bitmap.getData());

                    if (loadedBitmaps.size() == 6) {
                        // setListener must have been called before the sixth bitmap arrives,
                        // because the listener is called without a null check.
                        listener.onThumbsLoaded(loadedBitmaps);
                    }
                }
            }
        }
    }

    public void setListener(OnThumbsLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Receives the adapter's own list, which no longer changes once it holds six bitmaps.
     */
    public interface OnThumbsLoadedListener {
        void onThumbsLoaded(ArrayList<Bitmap> bitmap);
    }
}
