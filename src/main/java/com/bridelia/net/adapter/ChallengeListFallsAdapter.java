/*
 * Fills a challenge feed in a RecyclerView from model.data.data, with cover boxes sized to half
 * the screen width. bindHolder reads each cover's JSON width and height and scales the height to
 * that column width. It caches the result per position in heights and loads the image through
 * Sketch with a rotating placeholder color. Cached heights are indexed by position, so
 * clearHeights has to be called when the list is replaced, or old heights are reused.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.bridelia.net.R;
import com.bridelia.net.model.ChallengePageBeautyLogListModel;
import com.bridelia.net.model.CoverImgUrlModel;
import com.bridelia.net.utils.ScreenUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.display.TransitionImageDisplayer;
import me.panpf.sketch.request.DisplayOptions;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ChallengeListFallsAdapter extends RecyclerView.Adapter {
    private Context context;
    private ChallengePageBeautyLogListModel model;

    /**
     * Placeholder drawables cycled by colorIndex. It holds eight entries, so valid indices are 0
     * to 7.
     */
    private List<Integer> drawableColors = new ArrayList<>();

    /**
     * Advanced once per bind, not per position, so a row's placeholder color depends on the order
     * of binds.
     */
    private int colorIndex = 0;

    /**
     * Cached cover box heights by adapter position. A value of 0 means not yet computed.
     */
    private List<Integer> heights = new ArrayList<>();
    /**
     * Receives taps on a cover image together with its position.
     */
    private BeautyLogAdapter.OnBeautyLogClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface FallsItemClickListener {
        public void onItemClick(ChallengePageBeautyLogListModel.Data data, int position);
    }


    public ChallengeListFallsAdapter(Context context, ChallengePageBeautyLogListModel model) {
        this.context = context;
        this.model = model;
        drawableColors.add(R.drawable.shape_loading_color_1);
        drawableColors.add(R.drawable.shape_loading_color_2);
        drawableColors.add(R.drawable.shape_loading_color_3);
        drawableColors.add(R.drawable.shape_loading_color_4);
        drawableColors.add(R.drawable.shape_loading_color_5);
        drawableColors.add(R.drawable.shape_loading_color_6);
        drawableColors.add(R.drawable.shape_loading_color_7);
        drawableColors.add(R.drawable.shape_loading_color_8);
    }

    /**
     * Drops every cached height, so the next bind of each position computes it again.
     */
    public void clearHeights() {
        heights.clear();
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.challenge_falls_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindHolder(ViewHolder holder, final int position) {
        // The increment comes before use and 7 wraps to 0, so the first bind uses index 1 and the
        // sequence runs 1 to 7, then 0, 1 and on.
        if (colorIndex == 7) {
            colorIndex = 0;
        } else {
            colorIndex++;
        }
        // Reads model.data.data directly. getItemCount returns 0 when model or model.data is null,
        // so no bind happens in that case.
        final ChallengePageBeautyLogListModel.Data item = model.data.data.get(position);
        if (item == null || item == null) {
            return;
        }
        /**
         * 绑定的时候设置图片的点击监听
         */
        holder.sketchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item, position);
            }
        });
        String picUrl = item.logTitle;//标题
        String icon = item.partInMemberImage;//头像
        String name = item.partInMemberName;//名字

        // coverImgUrl holds JSON with url, width and height. Width and height arrive as strings
        // and Integer.parseInt throws NumberFormatException on non-numeric text.
        if (!TextUtils.isEmpty(item.coverImgUrl)) {
            holder.rlAll.setVisibility(View.VISIBLE);
            CoverImgUrlModel model = new Gson().fromJson(item.coverImgUrl, CoverImgUrlModel.class);
            String url = model.url;
            int width = Integer.parseInt(model.width);
            int height = Integer.parseInt(model.height);
            // Example: a 1080 px wide screen gives a column width of 1080/2 - 30 = 510, so a
            // 600x900 cover gets 900 / (600/510) = 765 px. The list is padded with 0 up to the
            // position, and a 0 entry is filled in when that position's cover is first bound.
            while (heights.size() <= position) {
                heights.add(0);
            }
            // Computed only on the first bind of a position. Later binds reuse the cached value.
            if (heights.get(position) == 0) {
                heights.set(position, (int) (height / ((float) width / (ScreenUtils.getScreenWidth(context) / 2 - 30))));
            }

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rlAll.getLayoutParams();
            layoutParams.height = heights.get(position);
            holder.rlAll.setLayoutParams(layoutParams);

            // The options belong to the view and are changed in place, so they carry over to later
            // loads into the same recycled view.
            DisplayOptions options = holder.sketchImageView.getOptions();
            options.setLoadingImage(drawableColors.get(colorIndex));
            options.setDisplayer(new TransitionImageDisplayer());

            int w = ScreenUtils.getScreenWidth(context) / 2 - 30;
            int h = heights.get(position);
            // Falls back to 200 px when a dimension is 0, for example when the cover's JSON height
            // is 0.
            if (w == 0) {
                w = 200;
            }
            if (h == 0) {
                h = 200;
            }
            options.setResize(w, h);
            holder.sketchImageView.displayImage(url);
        } else {
            // No cover: the whole image box is hidden, but the header, name and title are still
            // set.
            holder.rlAll.setVisibility(View.GONE);
        }

        holder.simpleHeader.setImageURI(icon);
        holder.tvName.setText(name);

        if (!TextUtils.isEmpty(picUrl)) {
            holder.tvTitle.setText(picUrl);
            holder.tvTitle.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the title's space, unlike GONE, so the row keeps its height below
            // the cover.
            holder.tvTitle.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A missing model or model.data counts as an empty list.
        if (null == model || model.data == null) {
            return 0;
        }
        return model.data.data.size();
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.simple_cover)
        SimpleDraweeView simpleCover;

        @BindView(R.id.simple_header)
        SimpleDraweeView simpleHeader;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.rl_all)
        RelativeLayout rlAll;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.sketchImageView)
        SketchImageView sketchImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Downloads the bytes asynchronously and decodes them as a GIF into imageView. A decode
     * failure only prints the stack trace, and a failed download changes nothing.
     */
    private void loadGif(String url, final GifImageView imageView) {
        new com.loopj.android.http.AsyncHttpClient().get(url, new com.loopj.android.http.AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, cz.msebera.android.httpclient.Header[] headers, byte[] bytes) {
                try {
                    GifDrawable drawable = new GifDrawable(bytes);
                    imageView.setImageDrawable(drawable);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, cz.msebera.android.httpclient.Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });

    }

    /**
     * Set this before a cover is tapped, because the click handler calls it directly.
     */
    public void setListener(BeautyLogAdapter.OnBeautyLogClickListener listener) {
        this.listener = listener;
    }
}
