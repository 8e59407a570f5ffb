/*
 * Shows a paged, location-filtered feed of posts in a vertical RecyclerView whose rows can
 * autoplay video, and handles taps on each row's chat, profile, video, like, comment and share
 * controls. The parent fragment, cast to MeiYuFragment, starts loading through lazyLoad, supplies
 * longitude, latitude and label id for every request, and drives onRefresh and onLoadMore, which
 * set pageNum before loadData posts. dataList is shared by the adapter, the click handler, the
 * like callbacks and the EventBus handler, and all of them address it by adapter position. A
 * CircleVideoAutoPlayer receives scroll state and visible range; lifecycle callbacks and two
 * hidden flags disable and pause it or re-enable and resume it, and playback resumes only while
 * both flags are false. Liking takes two requests: a token fetch, then the like toggle carrying
 * the encoded token.
 */
package com.bridelia.net.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.hyphenate.easeui.domain.EaseUser;
import com.bridelia.net.R;
import com.bridelia.net.activity.ShareVideoActivity;
import com.bridelia.net.activity.circlefriend.CircleVideoActivity;
import com.bridelia.net.activity.circlefriend.VideoCommentDialog;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.activity.message.ChatActivity;
import com.bridelia.net.activity.message.huanxin.helper.HuanxinUserManager;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.circlefriends.circlefriend.CircleFriendAdapter;
import com.bridelia.net.fragment.circlefriends.circlefriend.CircleVideoAutoPlayer;
import com.bridelia.net.fragment.circlefriends.circlefriend.CircleVideoPlayer;
import com.bridelia.net.model.NearbyNews;
import com.bridelia.net.model.PhotoVideoModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.AesBase64Cipher;
import com.bridelia.net.utils.AesHexCipher;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class NearbyGoodWuFragmet extends BaseFragment2 {
    private static final String className = NearbyNewsFragment.class.getSimpleName();
    public static final String logTag = "MTAG";
    /**
     * Request code drawn once from IdCounter when the class loads; it reaches the share screen as
     * the string extra "activityId".
     */
    public static final int activityId = IdCounter.nextRequestCode();
    /**
     * The adapter holds this same list instance, so every clear, addAll or remove here must be
     * followed by a notify call on the adapter.
     */
    private List<NearbyNews.DataBean.ListBean> dataList = new ArrayList<>();
    private CircleFriendAdapter adapter;
    /**
     * One-based page number for the next request. onRefresh resets it to 1, onLoadMore raises it
     * before sending, and each failure path lowers it again but never below 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Set in createView and released in onDestroyView.
     */
    private Unbinder unbinder;
    //级联播放管理类
    private CircleVideoAutoPlayer videoPlayerManager;
    //当前的item点击位置
    private int currentClickPosition = -1;
    private LinearLayoutManager layoutManager;
    //当前显示的第一位置
    private int firstVisiblePosition;
    //当前显示的最后一个位置
    private int lastVisiblePosition;
    /**
     * True while the parent fragment is hidden; resume and pause logic runs only when this flag
     * and viewPagerHidden are both false.
     */
    private boolean parentHidden = false;
    /**
     * True while this page is swiped away in the parent's view pager; onViewPageHiddenChanged sets
     * it.
     */
    private boolean viewPagerHidden = false;
    /**
     * ButterKnife assigns this in createView, and the hidden-change handlers return early while it
     * is still null.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Needs no arguments, because all query inputs are read from the parent fragment at request
     * time.
     */
    public static NearbyGoodWuFragmet newInstance() {
        NearbyGoodWuFragmet fragment = new NearbyGoodWuFragmet();
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby_news, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    /**
     * 初始化recyclerView
     * layoutManager
     * adapter
     * 滑动监听
     * 视屏播放器
     */
    private void initViews() {
        // initViews runs on every createView, but unregistering happens only in onDestroy. Without
        // this check, a recreated view would register the same subscriber a second time, and
        // EventBus rejects duplicate registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        recyclerView.setHasFixedSize(true);
        // The manager gets the view id of the player inside each row layout, so it can find the
        // per-row player from an item view.
        videoPlayerManager = new CircleVideoAutoPlayer(R.id.video_item_player);
        // The adapter is built over the shared dataList, so later changes to the list show up
        // after notify calls.
        adapter = new CircleFriendAdapter(getActivity(), R.layout.item_circle_video, dataList);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                HttpLogger.logWarn(logTag, "onScrollStateChanged-->" + newState);
                // Dragging re-enables autoplay, which onPause and the hide handlers switch off.
                // This lets a user scroll after returning and have playback start again.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    videoPlayerManager.setDisabled(false);
                }

                // Every scroll state is forwarded, including idle, so the manager can choose and
                // start a player when scrolling settles.
                videoPlayerManager.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Visible bounds are saved into fields and passed with a count of last minus first
                // plus one. For example, first 3 and last 5 give 3 visible rows.
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                videoPlayerManager.updateVisibleRange(recyclerView, firstVisiblePosition, lastVisiblePosition, lastVisiblePosition - firstVisiblePosition + 1);
            }
        });


        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row scrolls off and is detached, its player, if it has one, is released,
                // so off-screen rows don't keep their video running.
                CircleVideoPlayer itemPlayer = view.findViewById(R.id.video_item_player);
                if (itemPlayer != null) {
                    itemPlayer.release();
                }
            }
        });


        setItemClickListener();
        // When the manager settles on a row to play, a browse log is sent for that row. The size
        // check skips positions beyond the current list.
        videoPlayerManager.setPositionListener(new CircleVideoAutoPlayer.PositionListener() {
            @Override
            public void onPositionReady(int position) {
                // 滑动到当前位置开始播放 统计

                if (position < dataList.size()) {
                    // Passes the post id, the signed-in user's member id and the post author's
                    // member id, in that order, to match sendLogFlag's parameters.
                    sendLogFlag(dataList.get(position).getId(), UserModel.getUserModel().getMemberId(), dataList.get(position).getMemberId());

                }
            }
        });
    }

    /**
     * Posts a browse record with flag 1. The response body is ignored, and the request is tagged
     * with this fragment so OkGo can cancel it by tag.
     */
    private void sendLogFlag(long logId, String myMemberId, String memberId) {
        PostRequest<String> request = OkGo.<String>post(ApiUrls.BROWSE_LOG)
                .tag(this)
                .params("memberId", memberId)
                .params("logId", logId)
                .params("myMemberId", myMemberId)
                .params("flag", 1);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }


    private void setItemClickListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Rapid repeat taps are dropped before anything else happens, so the stored click
                // position is not changed by a debounced tap.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The tapped position is remembered so the RefreshEvent handler can later update
                // comment and share counts, or remove this row.
                currentClickPosition = position;
                switch (view.getId()) {
                    case R.id.iv_send_msg_img_text:
                    case R.id.tv_chatting:
                        // The chat user id is the author's member id encrypted with AesHexCipher.
                        // An empty result shows a toast and opens no chat.
                        String userId = AesHexCipher.encryptDefault(dataList.get(position).getMemberId());

                        if (TextUtils.isEmpty(userId)) {
                            ToastUtils.showText("\u6b64\u7528\u6237\u4e0d\u5728\u7ebf");
                            return;
                        }
                        // A local chat user with avatar, nickname and member id is stored only
                        // when none is cached under this id, so existing entries are kept.
                        if (HuanxinUserManager.getInstance().getUser(userId) == null) {
                            EaseUser easeUser = new EaseUser(userId);
                            easeUser.setAvatar(dataList.get(position).getMemberImage());
                            easeUser.setNickname(dataList.get(position).getMemberName());
                            easeUser.setMemberId(dataList.get(position).getMemberId());
                            HuanxinUserManager.getInstance().saveUser(userId, easeUser);
                        }
                        Intent intent1 = new Intent(getActivity(), ChatActivity.class);
                        intent1.putExtra("userId", userId);
                        startActivity(intent1);

                        break;
                    case R.id.iv_user_img_circle_video:
                        // The profile screen receives the author's member id parsed from its
                        // string form into a Long.
                        startActivity(new Intent(getActivity(), HisYingJiAty.class).putExtra("hisMemberId", Long.valueOf(dataList.get(position).getMemberId())));
                        break;
                    case R.id.thumbImage:
                    case R.id.video_item_player:
                        // Opens the video screen for the tapped post. orderNumber is one-based, so
                        // position 0 is sent as 1.
                        Intent intent = new Intent(getActivity(), CircleVideoActivity.class);
                        intent.putExtra("toMemberId", dataList.get(position).getMemberId() + "");
                        intent.putExtra("contentId", dataList.get(position).getId() + "");
                        intent.putExtra("flag", dataList.get(position).getFlag());
                        intent.putExtra("videoFlag", 2);
                        intent.putExtra("orderNumber", position + 1);
                        getActivity().startActivity(intent);
                        break;
                    case R.id.tv_dianzan_circle_video:
                        // Video rows and image-text rows both like through the same token request
                        // with flag 1. requestLikeToken goes on to updateLikeState only for flag
                        // 1.
                        requestLikeToken(position, 1);
                        break;
                    case R.id.tv_pl_circle_video:
                        // The comment dialog gets the post id and its current comment count. An
                        // updated count can come back through a RefreshEvent with
                        // refreshCommentCount, which applies it at currentClickPosition.
                        VideoCommentDialog commentDialog1 = VideoCommentDialog.newInstance(getActivity(), getChildFragmentManager());
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("contentId", dataList.get(position).getId() + "");
                        bundle1.putInt("commentNumber", dataList.get(position).getCommentCounts());
                        commentDialog1.setArguments(bundle1);
                        commentDialog1.showDialog(getChildFragmentManager(), "", true);
                        break;
                    case R.id.tv_share_circle_video:
                        // Sharing runs only when ScreenUtils.checkLogin returns true for the
                        // current activity.
                        if (ScreenUtils.checkLogin(getActivity())) {
                            //创建大小变化动画
                            Animation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF,
                                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            scaleAnimation.setDuration(500);
                            // The post's cover field holds JSON, which is parsed into
                            // PhotoVideoModel; its url becomes the share image.
                            PhotoVideoModel photoVideoModel = JSON.parseObject(dataList.get(position).getCover(), PhotoVideoModel.class);

                            String shareImage = photoVideoModel.getUrl();
                            Intent intent3 = new Intent(getActivity(), ShareVideoActivity.class);
                            intent3.putExtra("logId", dataList.get(position).getId() + "");
                            intent3.putExtra("logMemberId", dataList.get(position).getMemberId() + "");//动态memberid
                            intent3.putExtra("activityId", activityId + "");
                            intent3.putExtra("title", dataList.get(position).getTitle() + "");//标题
                            intent3.putExtra("content", dataList.get(position).getDescribe() + "");//内容
                            intent3.putExtra("shareImage", shareImage + "");//图片地址
                            // Source code 11 is sent with the share request, and the ""
                            // concatenations turn each field into a String extra.
                            intent3.putExtra("source", 11);

                            startActivity(intent3);
                            // Swaps the default activity transition for the fade animations when
                            // the share screen opens.
                            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                        break;
                    // Comment handling for image-text rows, the same as the video-row comment
                    // case.
                    case R.id.tv_pl_circle_img_text:
                        VideoCommentDialog commentDialog = VideoCommentDialog.newInstance(getActivity(), getChildFragmentManager());
                        Bundle bundle = new Bundle();
                        bundle.putString("contentId", dataList.get(position).getId() + "");
                        bundle.putInt("commentNumber", dataList.get(position).getCommentCounts());
                        commentDialog.setArguments(bundle);
                        commentDialog.showDialog(getChildFragmentManager(), "", true);
                        break;
                    // Share handling for image-text rows, with the same extras as the video-row
                    // share case.
                    case R.id.tv_share_circle_img_text:

                        if (ScreenUtils.checkLogin(getActivity())) {
                            //创建大小变化动画
                            Animation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF,
                                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            scaleAnimation.setDuration(500);
                            PhotoVideoModel photoVideoModel = JSON.parseObject(dataList.get(position).getCover(), PhotoVideoModel.class);

                            String shareImage = photoVideoModel.getUrl();
                            Intent intent2 = new Intent(getActivity(), ShareVideoActivity.class);

                            intent2.putExtra("logId", dataList.get(position).getId() + "");
                            intent2.putExtra("logMemberId", dataList.get(position).getMemberId() + "");//动态memberid
                            intent2.putExtra("activityId", activityId + "");
                            intent2.putExtra("title", dataList.get(position).getTitle() + "");//标题
                            intent2.putExtra("content", dataList.get(position).getDescribe() + "");//内容
                            intent2.putExtra("shareImage", shareImage + "");//图片地址
                            intent2.putExtra("source", 11);

                            startActivity(intent2);
                            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                        break;
                    case R.id.tv_dianzan_circle_img_text:
                        HttpLogger.logWarn(logTag, "circleAdapter" + position);
                        requestLikeToken(position, 1);
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the ButterKnife bindings when the view is torn down.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the conditional registration in initViews; it runs once per fragment instance,
        // not once per view.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Sends no request itself; it asks the parent fragment to auto-refresh.
     */
    @Override
    protected void lazyLoad() {
        ((MeiYuFragment) getParentFragment()).autoRefresh();
    }

    /**
     * Requests the page held in pageNum, using the parent's current location and label.
     * refreshLayout decides whether the result replaces the list or is appended to it.
     */
    private void loadData(RefreshLayout refreshLayout) {

        // Location and label are read from the parent fragment on every call, so a refresh after
        // the parent changes them uses the new values.
        PostRequest<String> request = OkGo.<String>post(ApiUrls.NEARBY_NEWS_LIST).tag(this)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("longitude", ((MeiYuFragment) getParentFragment()).longitude)
                .params("latitude", ((MeiYuFragment) getParentFragment()).latitude)
                .params("labelId", ((MeiYuFragment) getParentFragment()).categoryId);


        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The whole body is parsed with Gson before the refresh state is checked.
                NearbyNews nearbyNews = new Gson().fromJson(response.body(), NearbyNews.class);
                // On a refresh, old rows are cleared only once a response arrives, so the previous
                // list stays on screen during the request. Clearing the no-more-data flag
                // re-allows paging.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    // On load-more, a successful page with zero rows marks the end of the data;
                    // any other outcome just ends the load-more state.
                    if (nearbyNews.isSuccess() && nearbyNews.getData().getList().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                // There are two success levels: the outer flag reports the request itself, and the
                // inner data flag reports the query. Rows are appended only when both are true.
                if (nearbyNews.isSuccess()) {
                    if (nearbyNews.getData().isSuccess()) {
                        dataList.addAll(nearbyNews.getData().getList());
                        adapter.notifyDataSetChanged();
                        // Posted so it runs after the RecyclerView lays out the new rows. Sending
                        // a simulated idle state then lets the manager start autoplay on a visible
                        // row without a real scroll.
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                videoPlayerManager.setDisabled(false);
                                videoPlayerManager.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
                            }
                        });
                    } else {
                        ToastUtils.showText(nearbyNews.getData().getMessage());
                        // Rolls the page back after a failed load-more. For example, onLoadMore
                        // moved 2 to 3, the request failed, so pageNum returns to 2 and the next
                        // load-more asks for 3 again.
                        if (pageNum > 1) pageNum--;
                    }
                } else {
                    ToastUtils.showResText(R.string.connect_to_server_fail);
                    if (pageNum > 1) pageNum--;
                }
            }


            @Override
            public void onError(Response<String> response) {
                // On a network error, the page is rolled back the same way, and whichever of
                // refresh or load-more is active is finished.
                super.onError(response);
                ToastUtils.showResText(R.string.connect_to_server_fail);
                if (pageNum > 1) pageNum--;
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                } else if (refreshLayout.getState() == RefreshState.Loading) {
                    refreshLayout.finishLoadMore();
                }
            }
        });

    }

    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from the first page; old rows are dropped only when its
        // response arrives.
        pageNum = 1;
        loadData(refreshLayout);
    }

    public void onLoadMore(RefreshLayout refreshLayout) {

        // The page advances before the request; loadData rolls it back if the request fails.
        pageNum++;
        loadData(refreshLayout);
    }


    /**
     * fragment的override方法
     * 用于播放器各种状态的维护
     */

    @Override
    public void onResume() {
        // Resume logic runs only while this fragment is neither hidden in its parent nor
        // off-screen in the pager, and only when the manager already has a current player.
        super.onResume();
        HttpLogger.logWarn(logTag, "onResume");
        if (!parentHidden && !viewPagerHidden) {
            if (videoPlayerManager == null || videoPlayerManager.getCurrentPlayer() == null) {
                return;
            }
            HttpLogger.logWarn(logTag, "onResume=====getCurrentState()" + videoPlayerManager.getCurrentPlayer().getCurrentState());
            videoPlayerManager.setDisabled(false);
            // When the current player reports state 0 or 7, the visible range is recomputed after
            // a 500 ms delay and a simulated idle state lets the manager choose a player again. In
            // any other state the existing player is resumed in place.
            if (videoPlayerManager.getCurrentPlayer().getCurrentState() == 0 || videoPlayerManager.getCurrentPlayer().getCurrentState() == 7) {
                //延时case初始化可见
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                        videoPlayerManager.updateVisibleRange(recyclerView, firstVisiblePosition, lastVisiblePosition, lastVisiblePosition - firstVisiblePosition + 1);
                        videoPlayerManager.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);

                    }
                }, 500);
            } else {
                videoPlayerManager.getCurrentPlayer().onVideoResume(false);
            }
        }
    }

    @Override
    public void onPause() {
        // Pause logic runs under the same two hidden flags as onResume.
        super.onPause();
        HttpLogger.logWarn(logTag, "onPause=====");
        if (!parentHidden && !viewPagerHidden) {
            if (videoPlayerManager == null) {
                return;
            }
            // Autoplay is disabled before the player pauses, so a later idle scroll event cannot
            // restart it while the screen is away. Dragging re-enables it.
            videoPlayerManager.setDisabled(true);
            if (videoPlayerManager.getCurrentPlayer() != null) {
                HttpLogger.logWarn(logTag, "onPause" + videoPlayerManager.getCurrentPlayer().getCurrentState());
                videoPlayerManager.getCurrentPlayer().onVideoPause();

            }
        }
    }

    /**
     * fragment的hidden在显示隐藏的时候被调用 来控制播放器的停止释放
     */

    public void onParentHiddenChanged(boolean hidden) {
        // The flag is stored before the early returns, so onResume and onPause see the latest
        // value even when no view or manager exists yet.
        this.parentHidden = hidden;
        HttpLogger.logWarn(logTag, "onParentHiddenChanged=====" + hidden);

        if (recyclerView == null) return;
        if (videoPlayerManager == null) {
            return;
        }

        // Playback pauses if either this parent or the pager hides the fragment. Resuming needs
        // both flags to be false.
        if (hidden || viewPagerHidden) {

            if (videoPlayerManager != null) {
                videoPlayerManager.setDisabled(true);
                if (videoPlayerManager.getCurrentPlayer() != null) {
                    HttpLogger.logWarn(logTag, "onPause" + videoPlayerManager.getCurrentPlayer().getCurrentState());
                    videoPlayerManager.getCurrentPlayer().onVideoPause();

                }
            }

        } else {
            // Resuming happens only while the list is idle and a current player exists; during a
            // scroll the scroll listener takes care of playback.
            if (videoPlayerManager.getCurrentPlayer() != null && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {//当前停止滚动
                videoPlayerManager.setDisabled(false);
                if (videoPlayerManager.getCurrentPlayer().getCurrentState() == 0 || videoPlayerManager.getCurrentPlayer().getCurrentState() == 7) {
                    //延时case初始化可见
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                            videoPlayerManager.updateVisibleRange(recyclerView, firstVisiblePosition, lastVisiblePosition, lastVisiblePosition - firstVisiblePosition + 1);
                            videoPlayerManager.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);

                        }
                    }, 500);
                } else {
                    videoPlayerManager.getCurrentPlayer().onVideoResume(false);
                }
            }

        }

    }

    //viewpage 切换
    public void onViewPageHiddenChanged(boolean hidden) {
        // The pager flag is stored before the early returns, the same way onParentHiddenChanged
        // stores parentHidden.
        this.viewPagerHidden = hidden;
        HttpLogger.logWarn(logTag, "onViewPageHiddenChanged=====" + hidden);

        if (recyclerView == null) return;
        if (videoPlayerManager == null) {
            return;
        }

        if (videoPlayerManager != null) {
            // Hiding in the pager always pauses, whatever parentHidden is.
            if (hidden) {
                if (videoPlayerManager != null) {
                    videoPlayerManager.setDisabled(true);
                    if (videoPlayerManager.getCurrentPlayer() != null) {
                        HttpLogger.logWarn(logTag, "onPause" + videoPlayerManager.getCurrentPlayer().getCurrentState());
                        videoPlayerManager.getCurrentPlayer().onVideoPause();
                    }
                }
            } else {
                // Showing in the pager applies the same state 0 or 7 test as onResume: either a
                // delayed re-detection of the visible range or an in-place resume.
                if (videoPlayerManager.getCurrentPlayer() != null && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {//当前停止滚动
                    videoPlayerManager.setDisabled(false);
                    HttpLogger.logWarn(logTag, "onViewPageHiddenChanged=====getCurrentState()" + videoPlayerManager.getCurrentPlayer().getCurrentState());
                    HttpLogger.logWarn(logTag, "onViewPageHiddenChanged=====getUrl()" + dataList.get(videoPlayerManager.getCurrentPlayer().getPlayPosition()).getVideoUrl());
                    if (videoPlayerManager.getCurrentPlayer().getCurrentState() == 0 || videoPlayerManager.getCurrentPlayer().getCurrentState() == 7) {
                        //延时case初始化可见
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                                videoPlayerManager.updateVisibleRange(recyclerView, firstVisiblePosition, lastVisiblePosition, lastVisiblePosition - firstVisiblePosition + 1);
                                videoPlayerManager.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
                            }
                        }, 500);
                    } else {
                        videoPlayerManager.getCurrentPlayer().onVideoResume(false);

                    }
                }
            }
        }
    }

    /**
     * 获取验证tokens
     */
    private void requestLikeToken(final int position, final int flag) {

        // The device id is used twice: as the equipment number in this request and as an input to
        // the token built from the reply.
        final String mixString = ScreenUtils.getDeviceId(context);

        // First step of a like: asks the server for token material tied to the user's mobile
        // number, member id and device.
        PostRequest<String> request = OkGo.<String>post(ApiUrls.GET_LIKE_TOKEN).tag(this)
                .params("mobile", UserModel.getUserModel().getMobile())
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("equipmentNumber", mixString);

        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                if (response != null) {

                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // Only a success flag of true leads on to decrypting and building the
                        // token; otherwise the server's message is shown.
                        boolean success = jsonObject.optBoolean("success");

                        if (success) {
                            /**
                             * 解密随机数
                             */
                            String randomChar = AesBase64Cipher.decryptText(jsonObject.optJSONObject("data").optString("randomChar"), "AES_KEY_PLACEHOLDER");

                            String numberStr = jsonObject.optJSONObject("data").optString("number");
                            /**
                             * 按16进制解析numberStr
                             */
                            int dataNumber = Integer.parseInt(numberStr, 16);

                            // The token combines the parsed number, member id, mobile number,
                            // device id, the decrypted random characters and the flag as a string,
                            // and ScreenUtils then encodes it.
                            String tokens = ScreenUtils.buildToken(dataNumber, UserModel.getUserModel().getMemberId(), UserModel.getUserModel().getMobile(), mixString, randomChar, String.valueOf(flag));

                            String resultStr = ScreenUtils.encodeToken(tokens);

                            // Only flag 1 goes on to the like request; with any other flag the
                            // built token is not used.
                            if (flag == 1) {
                                updateLikeState(position, resultStr);
                            }
                        } else {

                            ToastUtils.showText(jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showResText(R.string.connect_to_server_fail);
            }
        });
    }

    /**
     * 修改点赞的状态
     *
     * @param position
     * @param asEncode
     */
    private void updateLikeState(final int position, String asEncode) {

        // Captures the row's like state before the request: 1 means it is liked now and the call
        // unlikes it, 0 means it likes it. The same captured value decides the new local state on
        // success.
        int likeFlag = dataList.get(position).isLikes() ? 1 : 0;

        PostRequest<String> request = OkGo.<String>post(ApiUrls.LIKE_LOG)
                .tag(this)
                .params("logId", dataList.get(position).getId())
                .params("personUrl", UserModel.getUserModel().getImgUrl())
                .params("myMemberId", UserModel.getUserModel().getMemberId())
                .params("memberId", dataList.get(position).getMemberId())
                .params("flag", likeFlag)
                .params("token", asEncode);

        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The body is wrapped in SafeJsonObject, and parse failures are caught below
                    // and shown as a connection-failure toast.
                    SafeJsonObject safeObject = new SafeJsonObject(response.body());
                    if (safeObject.optBoolean("success")) {
                        JSONObject data = safeObject.optJSONObject("data");
                        // The request can succeed while the action is refused; in that case result
                        // is false and the server's msg text is shown.
                        if (data.optBoolean("result")) {
                            int count = data.optInt("count");
                            // The like count is taken from the server reply, not computed locally,
                            // and the boolean is flipped from the captured likeFlag.
                            dataList.get(position).setLikeCounts(count);
                            if (likeFlag == 0) {
                                dataList.get(position).setLikes(true);
                            } else {
                                dataList.get(position).setLikes(false);
                            }
                            // Passing a payload makes this a partial row update, so the adapter
                            // can refresh the counts without a full rebind.
                            adapter.notifyItemChanged(position, Integer.valueOf(1));
                        } else {

                            ToastUtils.showText(data.optString("msg"));
                        }

                    } else {
                        ToastUtils.showResText(R.string.connect_to_server_fail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showResText(R.string.connect_to_server_fail);
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showResText(R.string.connect_to_server_fail);
            }
        });
    }

    @Subscribe
    public void onEvent(RefreshEvent refreshEvent) {
        if (refreshEvent.refreshCommentCount) {
            if (currentClickPosition == -1) return;
            HttpLogger.logWarn(logTag, "mCurrentClickPosition" + currentClickPosition);
            // The new comment count comes from the event and is written to the last tapped row.
            dataList.get(currentClickPosition).setCommentCounts(refreshEvent.commentCount);
            adapter.notifyItemChanged(currentClickPosition, Integer.valueOf(1));

        }
        if (refreshEvent.deleteItem) {
            if (currentClickPosition == -1) return;
            // After removing the row, the range change re-binds the rows that moved up.
            // currentClickPosition is left unchanged, so it now refers to the row that took the
            // removed row's place.
            dataList.remove(currentClickPosition);
            adapter.notifyItemRemoved(currentClickPosition);
            adapter.notifyItemRangeChanged(currentClickPosition, dataList.size());
        }
        if (refreshEvent.refreshShareCount) {
            if (currentClickPosition == -1) return;
            // The share count is raised by one locally, not reloaded from the server.
            int shareCounts = dataList.get(currentClickPosition).getShareCounts();
            dataList.get(currentClickPosition).setShareCounts(shareCounts + 1);

            adapter.notifyItemChanged(currentClickPosition, Integer.valueOf(1));
        }
    }
}
