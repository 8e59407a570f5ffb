/*
 * Turns recommendation entries into cards that show a cover, an avatar, a member name and an
 * optional title. Cover heights are computed on the first bind of each position and cached in
 * itemHeights, so rebinding a recycled row reuses the same height. Because that cache is keyed by
 * position, clearHeights lets heights be recomputed after the list changes. A single colorIndex,
 * advanced on every bind, picks the placeholder drawable shown while a cover loads. Row clicks are
 * forwarded to the click listener as the row's current layout position.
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

import cz.msebera.android.httpclient.Header;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.bridelia.net.R;
import com.bridelia.net.fragment.circlefriends.RecommendFragment;
import com.bridelia.net.model.CircleModel;
import com.bridelia.net.model.PhotoVideoModel;
import com.bridelia.net.utils.ScreenUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.display.TransitionImageDisplayer;
import me.panpf.sketch.request.DisplayOptions;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ViewHolder> {

    /**
     * This may be null. Clicks are then ignored, because the handler checks it at click time.
     */
    private RecommendCardClickListener itemClickListener;
    private Context context;
    /**
     * The list is stored as given, so getItemCount and binding always see its current contents and
     * size.
     */
    private List<CircleModel.DataBean.ListBean> dataList;

    /**
     * Eight placeholder drawables, indexed by colorIndex from 0 to 7.
     */
    private List<Integer> colorResIds = new ArrayList<>();
    /**
     * This is shared by all rows, so a row's placeholder colour depends on how many binds came
     * before it, not on its position.
     */
    private int colorIndex = 0;
    private RecommendStateListener stateListener;
    /**
     * Cached container height per adapter position. A null entry means that position has not been
     * measured yet.
     */
    private List<Integer> itemHeights = new ArrayList<>();

    public RecommendAdapter(Context context, List<CircleModel.DataBean.ListBean> dataList) {
        this.context = context;
        this.dataList = dataList;

        colorResIds.add(R.drawable.shape_loading_color_1);
        colorResIds.add(R.drawable.shape_loading_color_2);
        colorResIds.add(R.drawable.shape_loading_color_3);
        colorResIds.add(R.drawable.shape_loading_color_4);
        colorResIds.add(R.drawable.shape_loading_color_5);
        colorResIds.add(R.drawable.shape_loading_color_6);
        colorResIds.add(R.drawable.shape_loading_color_7);
        colorResIds.add(R.drawable.shape_loading_color_8);
    }

    /**
     * Each row's height is recomputed from its cover size the next time that row is bound.
     */
    public void clearHeights() {
        itemHeights.clear();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the layout's params apply while
        // RecyclerView does the attaching itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_good_friends, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The index advances before use and wraps from 7 to 0. Starting from 0, the first bind
        // uses colour 1, the seventh uses 7 and the eighth uses 0.
        if (colorIndex == 7) {
            colorIndex = 0;
        } else {
            colorIndex++;
        }
        CircleModel.DataBean.ListBean bean = dataList.get(position);
        // A null entry returns before any view is touched, so the recycled row keeps what it
        // showed before.
        if (bean == null || bean == null) {
            return;
        }
        final String title = bean.title;//标题
        final String memberImage = bean.memberImage;
        final String memberName = bean.memberName;
        int commentCounts = bean.commentCounts;
        int likeCounts = bean.likeCounts;

        if (!TextUtils.isEmpty(bean.cover)) {
            holder.rlAll.setVisibility(View.VISIBLE);
            // The cover field holds JSON that parses into a PhotoVideoModel carrying the URL and
            // the original pixel size.
            PhotoVideoModel photoVideoModel = JSON.parseObject(bean.cover, PhotoVideoModel.class);
            String coverUrl = photoVideoModel.getUrl();

            int originWidth = photoVideoModel.getWidth();
            int originHeight = photoVideoModel.getHeight();

            // The list is padded with nulls so that set(position) is valid when rows bind out of
            // order. Binding position 5 first grows an empty list to six entries.
            while (itemHeights.size() <= position) {
                itemHeights.add(null);
            }
            // Only the first bind of a position computes its height. Later binds reuse it even if
            // the cover data has changed.
            if (itemHeights.get(position) == null) {
                // Scales the cover to the column width. With a 1080 px screen the column is 1080 /
                // 2 - 30 = 510, and a 1020x1530 cover gives 1530 / (1020 / 510f) = 765. The screen
                // halving is integer division, so 1081 also gives 540.
                // A cover without a recorded width is shown square at the column width.
                itemHeights.set(position, originWidth > 0
                        ? (int) (originHeight / (originWidth / ((float) (ScreenUtils.getScreenWidth(context) / 2 - 30))))
                        : ScreenUtils.getScreenWidth(context) / 2 - 30);
            }
            //设置容器高度
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rlAll.getLayoutParams();
            // The container gets its final height before the image arrives, so the row does not
            // change size when the cover loads.
            layoutParams.height = itemHeights.get(position);
            holder.rlAll.setLayoutParams(layoutParams);

            // These options belong to the recycled view and persist between binds. Every bind
            // therefore sets the placeholder, displayer and size again.
            DisplayOptions options = holder.sketchImageView.getOptions();
            options.setLoadingImage(colorResIds.get(colorIndex));
            options.setDisplayer(new TransitionImageDisplayer());
            // 宽高为0时使用200作为默认值
            int width = ScreenUtils.getScreenWidth(context) / 2 - 30;
            int height = itemHeights.get(position);
            // Only an exact zero is replaced. For example, a cover of height 0 gives a cached
            // height of 0 and a resize to 200.
            if (width == 0) {
                width = 200;
            }
            if (height == 0) {
                height = 200;
            }
            // The cover is resized to the column box, so the loaded image matches the container
            // set above.
            options.setResize(width, height);
            // 将封面地址显示到SketchImageView
            holder.sketchImageView.displayImage(coverUrl);
            if (bean.flag == 2 && !TextUtils.isEmpty(bean.gifUrl) && RecommendFragment.gifEnabled) {
                // GIF封面仍以静态图显示
            }

        } else {
            // GONE removes the cover area from layout entirely, so cards without a cover are
            // shorter.
            holder.rlAll.setVisibility(View.GONE);
        }

        // The avatar and name are set on every bind, with or without a cover, so a recycled row
        // never keeps the previous member's data.
        holder.simpleHeader.setImageURI(memberImage);
        holder.tvName.setText(memberName);
        if (!TextUtils.isEmpty(title)) {
            holder.tvTitle.setText(title);
            holder.tvTitle.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the title's space, so cards with and without a title keep the same
            // layout.
            holder.tvTitle.setVisibility(View.INVISIBLE);
        }

        // Each bind installs a new listener, which replaces the one from the row's previous use.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read when the click happens, so it reflects inserts or
                    // removals made after this bind.
                    int position = holder.getLayoutPosition();
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // dataList must be non-null here, because its size is read directly.
        return dataList.size();
    }

    public void setItemClickListener(RecommendCardClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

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
     * Receives the clicked row's layout position.
     */
    public interface RecommendCardClickListener {
        void onItemClick(int position);
    }


    public void setStateListener(RecommendStateListener stateListener) {
        this.stateListener = stateListener;
    }


    public interface RecommendStateListener {
        void onStateChanged(boolean isIdle, int itemCount);
    }


    // 下载GIF并显示到GifImageView
    private void loadGif(String url, final GifImageView imageView) {
        // A new client is created for every download.
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {

                    GifDrawable gifDrawable = new GifDrawable(responseBody);
                    imageView.setImageDrawable(gifDrawable);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                          Throwable error) {

            }
        });
    }
}
