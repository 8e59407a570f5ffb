/*
 * Lays out movie cards whose height follows each cover's aspect ratio. For each MovieListBean
 * item, convert() first computes a height for half the screen width and applies it to the rl_all
 * container. Only then does it fill in the title, member name, avatar and cover. Because the size
 * is set before any image loads, the card keeps its final shape while the cover is still loading.
 */
package com.bridelia.net.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.MyMovieModel;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

public class MovieAdapter2<T> extends com.chad.library.adapter.base.BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Holds one computed height per adapter position, overwritten on every bind.
     */
    private List<Integer> heights;
    private int counter;

    public MovieAdapter2(int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.heights = new ArrayList<>();
        this.counter = 0;
        this.items = data;
    }

    private final List<T> items;

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Items of any other type are skipped, so their recycled views keep whatever they last
        // showed.
        if (item instanceof MyMovieModel.DataBean.MovieListBean) {
            MyMovieModel.DataBean.MovieListBean movieListBean = (MyMovieModel.DataBean.MovieListBean) item;
            View rl = helper.getView(R.id.rl_all);

            int width = movieListBean.getCover().getWidth();
            int height = movieListBean.getCover().getHeight();
            // record the cover height scaled to half the screen width minus margin, on every bind
            // Example: a screen width of 1080 gives 1080/2 - 30 = 510, and a 1000x1500 cover
            // gives 1500 / (1000/510f) = 765. A cover without a recorded width is shown square at
            // the column width.
            int scaledHeight = width > 0 ? (int) (height / ((float) width / ((ScreenUtils.getScreenWidth(mContext) / 2) - 30)))
                    : (ScreenUtils.getScreenWidth(mContext) / 2) - 30;
            // Pads the list with the new height until the bound position has an index, so the
            // set() below does not go out of range; binding position 3 into an empty list adds
            // four entries.
            while (heights.size() <= helper.getAdapterPosition()) {
                heights.add(scaledHeight);
            }
            heights.set(helper.getAdapterPosition(), scaledHeight);
            RelativeLayout.LayoutParams rl_img_paramsc = (RelativeLayout.LayoutParams) rl.getLayoutParams();
            // helper.getAdapterPosition() values may arrive in any order; the height is taken from the current item.
            rl_img_paramsc.height = scaledHeight;
            rl.setLayoutParams(rl_img_paramsc);

            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.getView(R.id.simple_header);
            SketchImageView sketchImageView = (SketchImageView) helper.getView(R.id.sketchImageView);
            // An empty title hides tv_title instead of leaving a blank line, and a non-empty one
            // turns it back on, because recycled views may carry either state.
            if (StringUtils.isEmpty(movieListBean.getTitle())) {
                helper.setVisible(R.id.tv_title, false);
            } else {
                helper.setVisible(R.id.tv_title, true);
                helper.setText(R.id.tv_title, movieListBean.getTitle());
            }
            helper.setText(R.id.tv_name, movieListBean.getMemberName());

            // The avatar is loaded through Fresco's view and the cover through Sketch's view, each
            // from the URL on the item.
            simpleDraweeView.setImageURI(movieListBean.getMemberImage());

            sketchImageView.displayImage(movieListBean.getCover().getUrl());
        }
    }
}
