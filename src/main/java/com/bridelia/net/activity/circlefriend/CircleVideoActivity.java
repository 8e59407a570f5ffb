/*
 * Reads the post's extras, builds a CircleVideoAdapter over the shared videos list and asks
 * VIDEO_LIST_URL for that post's video list. On success the list is refilled in place and the
 * adapter is notified. When the adapter hands over a row's views, the first post's video starts
 * playing. Clicks on a row's children go to the TuWenAlbumAty helpers (like, share, tip) or open
 * VideoCommentDialog, using that row's post. The top-level buttons act on the post named by the
 * extras. The share screens reach this screen through the static activityId and report back
 * through shareSuccess.
 */
package com.bridelia.net.activity.circlefriend;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.adapter.CircleVideoAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.circlefriends.circlefriend.CircleVideoPlayer;
import com.bridelia.net.model.CircleVideoModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.view.DashAnimView;
import com.bridelia.net.view.DiamondsLoadView;
import com.bridelia.net.view.FlowLikeView;
import com.bridelia.net.view.LoadingView;
import com.bridelia.net.view.MyTextView;
import com.bridelia.net.view.RoundAngleFrameLayout;
import com.bridelia.net.view.WaveViewBySinCos;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

/**
 * Plays one post's video (extras "contentId", "toMemberId", "flag", "videoFlag") in a full-screen
 * list; the diamonds, money and comment views act on that post.
 */
public class CircleVideoActivity extends BaseActivity {

    /** Sent as "activityId" to the share screens, which answer to this screen by it. */
    public static final int activityId = IdCounter.nextRequestCode();
    /** Set by the share screens once a share of this screen's post went through. */
    public static boolean shareSuccess;

    /**
     * The views are bound by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.recycler_view_video)
    RecyclerView recyclerViewVideo;
    @BindView(R.id.view_anim)
    View viewAnim;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_close_comment)
    ImageView ivCloseComment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_group)
    RelativeLayout relGroup;
    @BindView(R.id.video_more)
    ImageView videoMore;
    @BindView(R.id.merri_diamonds)
    SketchImageView merriDiamonds;
    @BindView(R.id.gift_item_first)
    DashAnimView giftItemFirst;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rel_bottom)
    RelativeLayout relBottom;

    /**
     * This one list object is given to the adapter, and requestVideo clears and refills it rather
     * than replacing it, so the adapter keeps seeing the current posts.
     */
    private final List<CircleVideoModel.DataBean.ListBean> videos = new ArrayList<>();
    private CircleVideoAdapter adapter;
    private String contentId;
    private String toMemberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_video);
        ButterKnife.bind(this);
        // Both ids are null when the extra is absent; they are still sent as request parameters
        // and used by the tip and comment buttons.
        contentId = getIntent().getStringExtra("contentId");
        toMemberId = getIntent().getStringExtra("toMemberId");
        // Passed unchanged to the adapter, with 0 when the extra is absent.
        int videoFlag = getIntent().getIntExtra("videoFlag", 0);
        adapter = new CircleVideoAdapter(R.layout.item_circle_video_play, videos, videoFlag);
        recyclerViewVideo.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewVideo.setAdapter(adapter);
        // The first row hands over its views: its player plays the post's video.
        adapter.setListener(new CircleVideoAdapter.VideoViewsListener() {
            @Override
            public void bindViews(CircleVideoPlayer player, ProgressBar progressBar, ImageView playButton, RoundAngleFrameLayout diamondsLoadViewLayout,
                                  CheckBox like, DiamondsLoadView diamondsLoadView, TextView share, ImageView diamonds, TextView money,
                                  WaveViewBySinCos collectWave, RoundAngleFrameLayout collectGroup, MyTextView musicName, ImageView collect, ImageView dash,
                                  RelativeLayout musicAnim, ImageView shareIcon, TextView collectNumber, TextView likeCount, TextView title,
                                  TextView dashCount, FlowLikeView heartLikeView, RelativeLayout commentParent) {
                // This always plays videos.get(0), whichever row handed over its views. It relies
                // on the list already holding at least one post when the adapter calls back.
                player.setUp(videos.get(0).beautyLog1.videoUrl, true, videos.get(0).beautyLog1.title);
                player.startPlayLogic();
            }
        });
        // A row's like, tip, share and comment act on its post as the picture-and-text page does.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, final int position) {
                // position indexes videos directly, the same list the adapter shows.
                final CircleVideoModel.DataBean.ListBean post = videos.get(position);
                String postId = String.valueOf(post.beautyLog1.id);
                String memberId = String.valueOf(post.beautyLog1.memberId);
                switch (view.getId()) {
                    case R.id.rel_like:
                        // checkLogin decides whether the like goes ahead. When it does, the
                        // request's callback refreshes the row's box and count through showLike.
                        if (ScreenUtils.checkLogin(CircleVideoActivity.this)) {
                            TuWenAlbumAty.requestLikeToken(CircleVideoActivity.this, post, () -> showLike(position, post));
                        }
                        break;
                    case R.id.rel_share:
                        // activityId goes with the share, so the share screen can report success
                        // back to this screen.
                        TuWenAlbumAty.share(CircleVideoActivity.this, activityId, postId, memberId, post);
                        break;
                    case R.id.iv_dash:
                        TuWenAlbumAty.tip(CircleVideoActivity.this, postId, memberId);
                        break;
                    case R.id.iv_comment:
                    // Both the icon and its surrounding layout open the same comment list for the
                    // row's post.
                    case R.id.rel_comment:
                        showComments(postId);
                        break;
                }
            }
        });
        // Runs after the adapter and listeners are in place, so the result can be shown as soon as
        // it arrives.
        requestVideo();
    }

    /** The row's like box and count while it shows; a row bound later reads them from the post. */
    private void showLike(int position, CircleVideoModel.DataBean.ListBean post) {
        // The lookup gives null for a row that is off screen. In that case nothing is updated
        // here, and the post's own values are shown when the row is bound again.
        CheckBox like = (CheckBox) adapter.getViewByPosition(recyclerViewVideo, position, R.id.shb_like);
        if (like != null) {
            like.setChecked(post.likes);
            ((TextView) adapter.getViewByPosition(recyclerViewVideo, position, R.id.tv_like)).setText(String.valueOf(post.beautyLog1.likeCounts));
        }
    }

    private void requestVideo() {
        // The request is tagged with the activity. visitMemberId is the signed-in member and
        // visitedMemberId is the toMemberId extra. flag is read from the intent at each call, with
        // 0 when it is absent.
        OkGo.<String>post(ApiUrls.VIDEO_LIST_URL)
                .tag(this)
                .params("contentId", contentId)
                .params("visitMemberId", UserModel.getUserModel().getMemberId())
                .params("visitedMemberId", toMemberId)
                .params("flag", getIntent().getIntExtra("flag", 0))
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The loading view is hidden on any successful response, before the body
                        // is parsed, so it also goes away when the list comes back empty.
                        loadingView.setVisibility(View.GONE);
                        CircleVideoModel model = new Gson().fromJson(response.body(), CircleVideoModel.class);
                        // If the model, its data or its list is missing, the previous posts stay
                        // shown; only a full answer replaces them.
                        if (model != null && model.data != null && model.data.list != null) {
                            videos.clear();
                            videos.addAll(model.data.list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * The ids listed here route to onViewClick; iv_close_comment hides relBottom instead of
     * closing a dialog.
     */
    @OnClick({R.id.iv_back, R.id.iv_close_comment, R.id.video_more, R.id.merri_diamonds, R.id.tv_money})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close_comment:
                relBottom.setVisibility(View.GONE);
                break;
            case R.id.merri_diamonds:
            case R.id.tv_money:
                // Tips the post named by the extras, not a row's post, with the same extras as the
                // request.
                TuWenAlbumAty.tip(this, contentId, toMemberId);
                break;
            case R.id.video_more:
                // The more button opens the comments of the screen's own post, while the row
                // buttons use their row's post id.
                showComments(contentId);
                break;
        }
    }

    private void showComments(String postId) {
        // newInstance is given the fragment manager, and the post id reaches the dialog only
        // through the "contentId" argument set below.
        VideoCommentDialog dialog = VideoCommentDialog.newInstance(this, getSupportFragmentManager());
        Bundle args = new Bundle();
        args.putString("contentId", postId);
        dialog.setArguments(args);
        dialog.showDialog(getSupportFragmentManager(), "", true);
    }
}
