/*
 * Lays out movie tiles, a third of the screen width each, from three item families: the user's own
 * list, nearby news entries and another shop's movies. Each family's cover is loaded through Glide
 * into simple_cover. Every tile gets a fixed aspect height and a background colour taken from an
 * eight-colour palette that advances on each bind. Only items from the user's own list respond to
 * edit mode, which hides their bottom bar and price.
 */
package com.bridelia.net.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.HisShopMovieModel;
import com.bridelia.net.model.MyMovieModel;
import com.bridelia.net.model.NearbyNews;
import com.bridelia.net.model.PhotoVideoModel;
import com.bridelia.net.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MovieAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private List<Integer> colors = new ArrayList<>();
    /*颜色*/
    private int colorIndex = 0;
    private boolean editMode = false; //是否是编辑模式

    public MovieAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
        //颜色
        colors.add(R.color.FF7474);
        colors.add(R.color.DE99E6);
        colors.add(R.color.DC86AC);
        colors.add(R.color._8D7DEA);
        colors.add(R.color.E4A091);
        colors.add(R.color._7C95EA);
        colors.add(R.color.A362FF);
        colors.add(R.color.FFAD41);

    }


    @Override
    protected void convert(final BaseViewHolder helper, T item) {
        if (colorIndex == 7) {
            colorIndex = 0;
        } else {
            colorIndex++;
        }

        RelativeLayout rl_all = helper.getView(R.id.rl_all);
        ViewGroup.LayoutParams layoutParams = rl_all.getLayoutParams();
        // Integer math gives a 124:150 tile at a third of the width less 40. A 1080-wide screen
        // gives 1040 / 3 = 346, then 346 * 150 / 124 = 418.
        layoutParams.height = (ScreenUtils.getScreenWidth(mContext) - 40) / 3 * 150 / 124;
        rl_all.setLayoutParams(layoutParams);
        // The palette colour goes on the cover view's background, beneath whatever image Glide
        // draws.
        helper.getView(R.id.simple_cover).setBackgroundColor(mContext.getResources().getColor(colors.get(colorIndex)));

        helper.addOnClickListener(R.id.rl_all);
        ImageView simpleDraweeView = helper.getView(R.id.simple_cover);
        if (item instanceof MyMovieModel.DataBean.MovieListBean || item instanceof MyMovieModel.DataBean.CollectListBean) {  //自己电影列表
            RequestManager with = Glide.with(mContext);
            MyMovieModel.DataBean.MovieListBean movieListBean = (MyMovieModel.DataBean.MovieListBean) item;
            // Items from the user's own list already carry a parsed cover, while the other
            // branches parse JSON cover text.
            PhotoVideoModel photoVideoModel = movieListBean.getCover();
            with.load(photoVideoModel.getUrl()).dontAnimate().into(simpleDraweeView);

            // ll_check_collect is hidden in both modes. Edit mode also hides the bottom bar and
            // the price.
            if (editMode) {
                helper.getView(R.id.lin_bottom).setVisibility(View.GONE);  //是否正在编辑中
                helper.getView(R.id.ll_money).setVisibility(View.GONE);
                helper.getView(R.id.ll_check_collect).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.lin_bottom).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_money).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_check_collect).setVisibility(View.GONE);
                TextView tv_comment = helper.getView(R.id.tv_comment);

                // The price text comes already formatted from getRMBSign.
                tv_comment.setText(movieListBean.getRMBSign());

            }
        } else if (item instanceof NearbyNews.DataBean.ListBean) {
            PhotoVideoModel photoVideoModel = JSON.parseObject(((NearbyNews.DataBean.ListBean) item).getCover(), PhotoVideoModel.class);
            Glide.with(mContext).load(photoVideoModel.getUrl()).dontAnimate().into(simpleDraweeView);
        } else if (item instanceof HisShopMovieModel.DataBean.MovieListBean) {
            PhotoVideoModel photoVideoModel = JSON.parseObject(((HisShopMovieModel.DataBean.MovieListBean) item).getCover(), PhotoVideoModel.class);
            Glide.with(mContext).load(photoVideoModel.getUrl()).dontAnimate().into(simpleDraweeView);
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Only stores the flag. Visible rows change when they are next bound.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
