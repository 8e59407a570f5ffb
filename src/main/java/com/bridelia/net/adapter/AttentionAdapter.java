/*
 * Shows followed users' posts in a RecyclerView of item_good_friends rows, sized for a two-column
 * layout. Each bind reads one list entry's beauty log and parses its cover JSON to get the image
 * URL and size. It then sets the cover box height to keep the aspect ratio and loads the image
 * through SketchImageView with a rotating coloured placeholder. The same bind fills avatar, name
 * and title, writes the income text, and reports taps to the ItemClickListener if one is set.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.fragment.circlefriends.RecommendFragment;
import com.bridelia.net.model.AttentionModel;
import com.bridelia.net.model.PhotoVideoModel;
import com.bridelia.net.utils.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.display.TransitionImageDisplayer;
import me.panpf.sketch.request.DisplayOptions;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 关注
 */
public class AttentionAdapter extends RecyclerView.Adapter<AttentionAdapter.ViewHolder> {

    private Context context;
    private List<AttentionModel.DataBean.ListBean> attentions;
    /**
     * Eight placeholder drawables, indexed by colorIndex, which stays within 0 to 7.
     */
    private final List<Integer> placeholderColors = new ArrayList<>();
    /**
     * Advanced on every bind rather than per position, so the same item can get a different
     * placeholder colour each time it is rebound.
     */
    private int colorIndex = 0;

    public AttentionAdapter(Context context, List<AttentionModel.DataBean.ListBean> attentions) {
        this.context = context;
        this.attentions = attentions;
        placeholderColors.add(R.drawable.shape_loading_color_1);
        placeholderColors.add(R.drawable.shape_loading_color_2);
        placeholderColors.add(R.drawable.shape_loading_color_3);
        placeholderColors.add(R.drawable.shape_loading_color_4);
        placeholderColors.add(R.drawable.shape_loading_color_5);
        placeholderColors.add(R.drawable.shape_loading_color_6);
        placeholderColors.add(R.drawable.shape_loading_color_7);
        placeholderColors.add(R.drawable.shape_loading_color_8);
    }

    @Override
    public AttentionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_good_friends, parent, false);
        AttentionAdapter.ViewHolder holder = new AttentionAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Starting from 0, successive binds use indexes 1, 2, up to 7, then 0, then 1 again,
        // always within the eight entries.
        if (colorIndex == 7) {
            colorIndex = 0;
        } else {
            colorIndex++;
        }
        AttentionModel.DataBean.ListBean listBean = attentions.get(position);
        AttentionModel.DataBean.ListBean.BeautyLogBean beautyLogBean = listBean.getBeautyLog();

        String title = beautyLogBean.getTitle();
        String memberImage = beautyLogBean.getMemberImage();
        String memberName = beautyLogBean.getMemberName();
        beautyLogBean.getCommentCounts();
        beautyLogBean.getLikeCounts();

        // An empty or null cover hides the cover box entirely, leaving only avatar, name, title
        // and income.
        if (!TextUtils.isEmpty(beautyLogBean.getCover())) {
            holder.rlAll.setVisibility(View.VISIBLE);
            // All backslashes are removed from the stored cover string before fastjson parses it
            // into the URL, width and height.
            PhotoVideoModel photoVideoModel = JSON.parseObject(beautyLogBean.getCover().replace("\\", ""), PhotoVideoModel.class);
            String url = photoVideoModel.getUrl();
            int width = photoVideoModel.getWidth();
            int height = photoVideoModel.getHeight();
            // The box height is the image height times column width divided by image width, where
            // the column is half the screen width minus 30 pixels. Example: a 1080-pixel screen
            // gives a column of 510, and a 1020×800 image gives 1020/510 = 2.0 and a height of
            // 800/2 = 400.
            RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) holder.rlAll.getLayoutParams();
            // 根据宽高比计算实际item高度
            rlParams.height = (int) (height / ((float) width / ((AppUtils.getScreenWidth(context) / 2) - 30)));
            // Setting the params back makes the box take the computed height.
            holder.rlAll.setLayoutParams(rlParams);

            // These options belong to the view, so the changes apply to the displayImage calls
            // that follow. The resize uses the same column width and computed height as the box,
            // so the decoded image matches it.
            DisplayOptions options = holder.sketchImageView.getOptions();
            options.setLoadingImage(placeholderColors.get(colorIndex));
            options.setDisplayer(new TransitionImageDisplayer());
            options.setResize((AppUtils.getScreenWidth(context) / 2) - 30, (int) (height / ((float) width / ((AppUtils.getScreenWidth(context) / 2) - 30))));
            holder.sketchImageView.displayImage(url);

            // For a post with flag 2 and a gifUrl, and only while RecommendFragment.autoPlayGif is
            // on, the animated file is requested after the still cover and replaces it in the same
            // view.
            if (beautyLogBean.getFlag() == 2 && !TextUtils.isEmpty(beautyLogBean.gifUrl) && RecommendFragment.autoPlayGif) {
                holder.sketchImageView.getOptions().setDecodeGifImage(true);//动图gif
                holder.sketchImageView.displayImage(beautyLogBean.gifUrl);
            }

        } else {
            holder.rlAll.setVisibility(View.GONE);
        }

        holder.simpleHeader.setImageURI(memberImage);
        holder.tvName.setText(memberName);
        holder.tvTitle.setText(title);

        //设置收入
        if (!TextUtils.isEmpty(listBean.getIncome())) {
            // Double.valueOf throws NumberFormatException on text that is not a number, so a
            // non-empty income must be a numeric string.
            if (Double.valueOf(listBean.getIncome()) >= 10000) {
                double dIncome = Double.valueOf(listBean.getIncome());
                // Amounts of 10000 and up are shown in units of ten thousand with one decimal and
                // a "w" suffix; for example, 15000 becomes 1.5 and is shown as "1.5w".
                holder.tvComment.setText(AppUtils.formatDecimal(dIncome / 10000, 1) + "w");
            } else {
                // Values below 10000 are shown as they are.
                holder.tvComment.setText(listBean.getIncome());
            }
        } else {
            // Clearing the text keeps a recycled row from showing the previous item's income.
            holder.tvComment.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemClickListener != null) {
                    // The position is read at tap time, so the reported index follows rows that
                    // moved after binding.
                    int tag = holder.getLayoutPosition();
                    itemClickListener.onItemClick(tag);

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return attentions.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.simple_cover)
        SimpleDraweeView simpleCover;
        @BindView(R.id.simple_header)
        SimpleDraweeView simpleHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl_all)
        RelativeLayout rlAll;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.sketchImageView)
        SketchImageView sketchImageView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private AttentionStateListener stateListener;

    public interface AttentionStateListener {
        void onStateChanged(boolean isAttention, int position);
    }

    public void setStateListener(AttentionStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /*动态网络加载显示GIF*/
    private void loadGif(String url, final GifImageView imageView) {
        // Downloads the whole GIF with AsyncHttpClient and, on success, decodes the bytes into a
        // GifDrawable for the given view. If decoding throws, the drawable stays null and the view
        // is set with null. A failed request leaves the view unchanged.
        new com.loopj.android.http.AsyncHttpClient().get(url, new com.loopj.android.http.AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
                GifDrawable gifDrawable = null;
                try {
                    gifDrawable = new GifDrawable(responseBody);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                imageView.setImageDrawable(gifDrawable);
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {

            }
        });

    }
}
