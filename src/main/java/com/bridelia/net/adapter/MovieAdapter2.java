package com.bridelia.net.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.d.a.a.a.c_2;
import com.d.a.a.a.e_2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.MyMovieModel;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

public class MovieAdapter2<T> extends com.chad.library.adapter.base.BaseQuickAdapter<T, e_2> {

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
    protected void a(e_2 helper, T item) {
        // Items of any other type bind nothing.
        if (item instanceof MyMovieModel.DataBean.MovieListBean) {
            MyMovieModel.DataBean.MovieListBean movieListBean = (MyMovieModel.DataBean.MovieListBean) item;
            View rl = helper.g(R.id.rl_all);

            int width = movieListBean.getCover().getWidth();
            int height = movieListBean.getCover().getHeight();
            // record the cover height scaled to half the screen width minus margin, on every bind
            // Example: a screen width of 1080 gives 1080/2 - 30 = 510, and a 1000x1500 cover
            // gives 1500 / (1000/510f) = 765. A cover without a recorded width is shown square at
            // the column width.
            int scaledHeight = width > 0 ? (int) (height / ((float) width / ((ScreenUtils.getScreenWidth(p_3) / 2) - 30)))
                    : (ScreenUtils.getScreenWidth(p_3) / 2) - 30;
            while (heights.size() <= helper.f()) {
                heights.add(scaledHeight);
            }
            heights.set(helper.f(), scaledHeight);
            RelativeLayout.LayoutParams rl_img_paramsc = (RelativeLayout.LayoutParams) rl.getLayoutParams();
            // helper.f() values may arrive in any order; the height is taken from the current item.
            rl_img_paramsc.height = scaledHeight;
            rl.setLayoutParams(rl_img_paramsc);

            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.g(R.id.simple_header);
            SketchImageView sketchImageView = (SketchImageView) helper.g(R.id.sketchImageView);
            if (StringUtils.isEmpty(movieListBean.getTitle())) {
                helper.c(R.id.tv_title, false);
            } else {
                helper.c(R.id.tv_title, true);
                helper.a(R.id.tv_title, movieListBean.getTitle());
            }
            helper.a(R.id.tv_name, movieListBean.getMemberName());

            simpleDraweeView.setImageURI(movieListBean.getMemberImage());

            sketchImageView.a(movieListBean.getCover().getUrl());
        }
    }
}
