/*
 * Shows the signed-in user's cached name and avatar, then fills a three-column grid of that user's
 * videos from one POST to the movie list. The grid's adapter holds movieList itself, so each
 * response refills that list in place and notifies the adapter instead of building a new one. The
 * same loadMovies call serves the first load and each pull-down refresh, and every reply, good or
 * failed, stops the refresh spinner.
 */
package com.bridelia.net.activity.my;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import com.bridelia.net.adapter.MovieAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.MyMovieModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own page: avatar and nickname (edit info opens the personal info) over the grid of
 * the user's own videos (MOVIE_LIST, as MyDynamicsFragment asks it); pulling down reloads it.
 */
public class MyActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitleText;
    TextView tvRight;
    ImageView tvRightImg;
    RelativeLayout rlTitle;
    CircleImageView clvHeader;
    TextView tvMyNickname;
    TextView tvEditInfo;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView rlRecyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        ButterKnife.bind(this);
        // init sets text and listeners on the view fields, so it runs only after the layout is set
        // and bound.
        init();
    }

    /**
     * The activity owns this list and hands it to the adapter once. It is cleared and refilled,
     * never replaced, so the adapter always sees the current rows.
     */
    private final List<MyMovieModel.DataBean.MovieListBean> movieList = new ArrayList<>();
    private MovieAdapter<MyMovieModel.DataBean.MovieListBean> adapter;

    private void init() {
        UserModel user = UserModel.getUserModel();
        // The header comes from the locally cached user, so it shows without waiting on the
        // network.
        tvMyNickname.setText(user.getRealname());
        tvTitleText.setText("我的");
        Glide.with(this).load(user.getImgUrl()).into(clvHeader);
        ivBack.setOnClickListener(v -> finish());
        tvEditInfo.setOnClickListener(v -> ActivityUtils.startActivity(this, PersonalInfoActivity.class));
        // The grid has three columns, and the request asks 21 items, which fill seven rows.
        rlRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MovieAdapter<>(R.layout.item_his_yingji, movieList);
        rlRecyclerview.setAdapter(adapter);
        // A pull-down runs the same request as the first load, page 1 again, so the grid is
        // replaced, not extended.
        mSwipeRefreshLayout.setOnRefreshListener(this::loadMovies);
        loadMovies();
    }

    private void loadMovies() {
        String memberId = UserModel.getUserModel().getMemberId();
        // The viewing and viewed member are both the signed-in user, so the list is the user's own
        // videos.
        PostRequest request = OkGo.post(ApiUrls.MOVIE_LIST).tag(this)
                .params("visitMemberId", memberId)
                .params("visitedMemberId", memberId)
                .params("customerType", 1)
                .params("pageSize", 21)
                .params("pageNum", 1)
                .params("status", 1)
                .params("isCommodity", 1);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The spinner is stopped before parsing, so it ends even if the body cannot be
                // parsed.
                mSwipeRefreshLayout.setRefreshing(false);
                MyMovieModel model = new Gson().fromJson(response.body(), MyMovieModel.class);
                movieList.clear();
                // The list was already cleared, so a missing data or movie list leaves the grid
                // empty instead of showing the previous rows.
                if (model != null && model.getData() != null && model.getData().getMovieList() != null) {
                    movieList.addAll(model.getData().getMovieList());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure the previous rows stay; only the spinner stops and a toast shows.
                mSwipeRefreshLayout.setRefreshing(false);
                ToastUtils.showToast(R.string.connect_to_server_fail);
            }
        });
    }
}
