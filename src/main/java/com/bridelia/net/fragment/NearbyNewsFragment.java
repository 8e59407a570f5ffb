/*
 * Shows a paged feed of nearby posts in a RecyclerView, with the video in the visible row played
 * automatically by a CircleVideoAutoPlayer. The parent MeiYuFragment supplies location and the
 * gender filter and starts refreshes; onRefresh and onLoadMore reset or advance pageNum and call
 * loadData, which fills nearbyNewsList and notifies the adapter. Taps on row children are routed
 * to comments, sharing, profile, chat or the full-screen player, while likes and share counts
 * first fetch a token through requestToken. Results from other screens arrive as EventBus
 * RefreshEvents and are applied to the row saved in currentClickPosition. Two hide flags, for the
 * parent and the pager, decide when playback is paused or resumed.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hyphenate.easeui.domain.EaseUser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.ShareVideoActivity;
import com.bridelia.net.activity.circlefriend.CircleVideoActivity;
import com.bridelia.net.activity.circlefriend.VideoCommentDialog;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.activity.message.ChatActivity;
import com.bridelia.net.activity.message.huanxin.helper.HuanxinUserManager;
import com.bridelia.net.app.MerriApp;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class NearbyNewsFragment extends BaseFragment2 {
    public static final String logTag = "MTAG";
    /**
     * Assigned once when the class loads from IdCounter.nextRequestCode(), so every instance
     * shares one value; it is passed to ShareVideoActivity as a string extra.
     */
    public static final int activityId = IdCounter.nextRequestCode();
    private static final String TAG = NearbyNewsFragment.class.getSimpleName();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Unbinder unbinder;
    private LinearLayoutManager layoutManager;


    /**
     * Rows backing the adapter; the code changes this list in place and then calls the adapter's
     * notify methods instead of handing over a new list, so every mutation must be followed by a
     * matching notify call.
     */
    private List<NearbyNews.DataBean.ListBean> nearbyNewsList = new ArrayList<>();
    private CircleFriendAdapter circleVideoAdapter;
    /**
     * One-based page index: onRefresh sets it to 1, onLoadMore increments it before the request,
     * and failed loads step it back without going below 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Gender sent with each list request; it is only overwritten when the parent's filter is one
     * of the three known values, so an unknown non-empty filter keeps the previous choice.
     */
    private String gender = "";
    /**
     * Row of the last accepted child click, -1 until the first one; onEvent and shareVideo use it
     * to find the row that a later result belongs to.
     */
    private int currentClickPosition = -1;

    //视频播放
    private CircleVideoAutoPlayer videoPlayerManager;
    private int firstVisiblePosition, lastVisiblePosition;
    /**
     * Playback resumes only when both this flag and isViewPageHidden are false; onResume and
     * onPause return early while either is set.
     */
    private boolean isParentHidden = false;
    private boolean isViewPageHidden = false;

    public static NearbyNewsFragment newInstance() {
        NearbyNewsFragment fragment = new NearbyNewsFragment();
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby_news, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {

        // initView runs on every createView, so the check keeps a recreated view from registering
        // twice; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView.setHasFixedSize(true);

        //创建 视频播放管理者
        videoPlayerManager = new CircleVideoAutoPlayer(R.id.video_item_player);

        circleVideoAdapter = new CircleFriendAdapter(getActivity(), R.layout.item_circle_video, nearbyNewsList);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(circleVideoAdapter);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                HttpLogger.logWarn(logTag, "onScrollStateChanged-->" + newState);
                // Dragging re-enables the manager after onPause or a hide call disabled it, so a
                // user scroll can start autoplay again; every state change, idle included, is
                // still forwarded.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    videoPlayerManager.setDisabled(false);
                }
                videoPlayerManager.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                // The count passed is inclusive of both ends, e.g. first 3 and last 5 give 3
                // visible rows.
                videoPlayerManager.updateVisibleRange(recyclerView, firstVisiblePosition, lastVisiblePosition, lastVisiblePosition - firstVisiblePosition + 1);
            }
        });


        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Releasing the player when its row leaves the window keeps a recycled row from
                // continuing to play or holding its video resources.
                CircleVideoPlayer circleVideoPlayer = view.findViewById(R.id.video_item_player);
                if (circleVideoPlayer != null) {
                    circleVideoPlayer.release();
                }
            }
        });

        setItemChildClickListener();

        videoPlayerManager.setPositionListener(new CircleVideoAutoPlayer.PositionListener() {
            @Override
            public void onPositionReady(int position) {
                // The manager can report a position after a refresh or deletion shrank the list,
                // so out-of-range positions are skipped and no view is reported for them.
                if (position < nearbyNewsList.size()) {
                    reportVideoView(nearbyNewsList.get(position).getId(),
                            UserModel.getUserModel().getMemberId(),
                            nearbyNewsList.get(position).getMemberId());
                }
            }
        });

    }

    /**
     * 上报视频播放量
     */
    private void reportVideoView(long logid, String myMemberId, String memberId) {
        // Fire-and-forget view count report with flag 1; tagging with this groups it with the
        // fragment's other requests, and the response body is ignored.
        PostRequest reportRequest = OkGo.post(ApiUrls.VIDEO_VIEW_REPORT)
                .tag(this)
                .params("memberId", memberId)
                .params("logId", logid)
                .params("myMemberId", myMemberId)
                .params("flag", 1);
        reportRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    private void setItemChildClickListener() {
        circleVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A fast repeat click returns before currentClickPosition is updated, so the saved
                // row stays the one from the accepted click.
                if (ClickUtils.isFastClick()) return;

                // Saved before the switch so that comment counts, deletions and shares reported
                // later through onEvent are applied to this row.
                currentClickPosition = position;

                switch (view.getId()) {
                    //点赞
                    case R.id.tv_dianzan_circle_video:
                        // A like needs a fresh token, so type 1 goes through requestToken, which
                        // then calls likeVideo.
                        requestToken(position, 1);
                        break;
                    //评论
                    case R.id.tv_pl_circle_video:
                        // The dialog receives the post id as a string and the current comment
                        // count; the new count comes back through a RefreshEvent with
                        // commentChanged set.
                        VideoCommentDialog h = VideoCommentDialog.newInstance(getActivity(), getChildFragmentManager());
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("contentId", "" + nearbyNewsList.get(position).getId());
                        bundle1.putInt("commentNumber", nearbyNewsList.get(position).getCommentCounts());
                        h.setArguments(bundle1);
                        h.showDialog(getChildFragmentManager(), "", true);
                        break;
                    //分享
                    case R.id.tv_share_circle_video:
                        // Share opens ShareVideoActivity only when ScreenUtils.isAllowed passes;
                        // the share count itself is updated later, when a RefreshEvent with shared
                        // set triggers requestToken with type 2.
                        if (com.bridelia.net.utils.ScreenUtils.isAllowed(getActivity())) {
                            ScaleAnimation animation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
                                    Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.RELATIVE_TO_SELF, 0.5f);
                            animation.setDuration(500);
                            String coverJsonStr = nearbyNewsList.get(position).getCover();
                            // The cover field holds JSON text; it is parsed into a PhotoVideoModel
                            // and its url is sent as the share image.
                            PhotoVideoModel photoVideoModel = JSON.parseObject(coverJsonStr, PhotoVideoModel.class);
                            String mSrc = photoVideoModel.getUrl();
                            Intent intent = new Intent(getActivity(), ShareVideoActivity.class);
                            intent.putExtra("logId", "" + String.valueOf(nearbyNewsList.get(position).getId()));
                            intent.putExtra("logMemberId", String.valueOf(nearbyNewsList.get(position).getMemberId()));
                            intent.putExtra("activityId", "" + activityId);
                            intent.putExtra("title", "" + nearbyNewsList.get(position).getTitle());
                            intent.putExtra("content", "" + nearbyNewsList.get(position).getDescribe());
                            intent.putExtra("shareImage", "" + mSrc);
                            intent.putExtra("source", 11);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                        }
                        break;

                    case R.id.iv_user_img_circle_video:
                        //查看用户资料
                        Intent centerIntent = new Intent(getActivity(), HisYingJiAty.class);
                        // The profile screen takes the member id as a long, so the row's member id
                        // string must be numeric or Long.valueOf throws.
                        centerIntent.putExtra("hisMemberId", Long.valueOf(nearbyNewsList.get(position).getMemberId()));
                        startActivity(centerIntent);
                        break;
                    //点赞
                    case R.id.tv_dianzan_circle_img_text:
                        HttpLogger.logWarn("MTAG", "circleAdapter" + position);
                        requestToken(position, 1);
                        break;
                    //评论
                    case R.id.tv_pl_circle_img_text:
                        VideoCommentDialog dialog = VideoCommentDialog.newInstance(getActivity(), getChildFragmentManager());
                        Bundle bundle = new Bundle();
                        bundle.putString("contentId", "" + nearbyNewsList.get(position).getId());
                        bundle.putInt("commentNumber", nearbyNewsList.get(position).getCommentCounts());
                        dialog.setArguments(bundle);
                        dialog.showDialog(getChildFragmentManager(), "", true);
                        break;
                    //发送消息
                    case R.id.iv_send_msg_img_text:
                    case R.id.tv_chatting:
                        String userId = nearbyNewsList.get(position).getMemberId();
                        // The chat user id is the member id after AesHexCipher.encrypt; an empty
                        // result shows a toast, and the return leaves the whole click handler, not
                        // just the switch.
                        userId = AesHexCipher.encrypt(userId);
                        if (TextUtils.isEmpty(userId)) {
                            ToastUtils.showText("此用户不在线");
                            return;
                        }
                        // A chat user missing from the HuanxinUserManager cache is built from the
                        // row's avatar, name and member id and saved, so the chat screen can show
                        // them.
                        EaseUser user = HuanxinUserManager.getInstance().getUser(userId);
                        if (user == null) {
                            user = new EaseUser(userId);
                            user.setAvatar(nearbyNewsList.get(position).getMemberImage());
                            user.setNickname(nearbyNewsList.get(position).getMemberName());
                            user.setMemberId(nearbyNewsList.get(position).getMemberId());
                            HuanxinUserManager.getInstance().saveUser(userId, user);
                        }

                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("userId", userId);
                        startActivity(intent);
                        break;
                    //分享
                    case R.id.tv_share_circle_img_text:
                        if (com.bridelia.net.utils.ScreenUtils.isAllowed(getActivity())) {
                            ScaleAnimation animation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
                                    Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.RELATIVE_TO_SELF, 0.5f);
                            animation.setDuration(500);
                            String coverJsonStr = nearbyNewsList.get(position).getCover();
                            PhotoVideoModel photoVideoModel = JSON.parseObject(coverJsonStr, PhotoVideoModel.class);
                            String mSrc = photoVideoModel.getUrl();
                            Intent intent1 = new Intent(getActivity(), ShareVideoActivity.class);
                            intent1.putExtra("logId", "" + String.valueOf(nearbyNewsList.get(position).getId()));
                            intent1.putExtra("logMemberId", String.valueOf(nearbyNewsList.get(position).getMemberId()));
                            intent1.putExtra("activityId", "" + activityId);
                            intent1.putExtra("title", "" + nearbyNewsList.get(position).getTitle());
                            intent1.putExtra("content", "" + nearbyNewsList.get(position).getDescribe());
                            intent1.putExtra("shareImage", "" + mSrc);
                            intent1.putExtra("source", 11);
                            startActivity(intent1);
                            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                        break;
                    //播放视频
                    case R.id.thumbImage:
                    case R.id.video_item_player:
                        // Tapping the thumbnail or the inline player opens CircleVideoActivity;
                        // orderNumber is one-based, e.g. position 0 is sent as 1.
                        Intent intent2 = new Intent(getActivity(), CircleVideoActivity.class);
                        intent2.putExtra("toMemberId", "" + nearbyNewsList.get(position).getMemberId());
                        intent2.putExtra("contentId", "" + nearbyNewsList.get(position).getId());
                        intent2.putExtra("flag", nearbyNewsList.get(position).getFlag());
                        intent2.putExtra("videoFlag", 2);
                        intent2.putExtra("orderNumber", position + 1);
                        // Location is read from the parent, so this fragment must be hosted inside
                        // a MeiYuFragment or the cast throws.
                        intent2.putExtra("longitude", ((MeiYuFragment) getParentFragment()).longitude);
                        intent2.putExtra("latitude", ((MeiYuFragment) getParentFragment()).latitude);
                        intent2.putExtra("type", "NEAR_BY_NEWS_FRAGMENT");
                        getActivity().startActivity(intent2);
                        break;
                }

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; recyclerView is not usable after this until
        // createView binds again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the guarded registration in initView, so onEvent stops receiving events once the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void lazyLoad() {
        ((MeiYuFragment) getParentFragment()).autoRefresh();
    }

    private void loadData(RefreshLayout refreshLayout) {
        // Maps the parent's filter text to the gender parameter: the unrestricted value gives an
        // empty string, the male value gives "1" and the female value gives "2".
        if (!TextUtils.isEmpty(((MeiYuFragment) getParentFragment()).newsFilter)) {
            if ("不限".equals(((MeiYuFragment) getParentFragment()).newsFilter)) {
                gender = "";
            } else if ("男".equals(((MeiYuFragment) getParentFragment()).newsFilter)) {
                gender = "1";
            } else if ("女".equals(((MeiYuFragment) getParentFragment()).newsFilter)) {
                gender = "2";
            }
        }
        // The request carries paging, the parent's longitude and latitude and the gender; type is
        // always 1 here.
        PostRequest postRequest = OkGo.post(ApiUrls.NEARBY_NEWS_LIST)
                .tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("longitude", ((MeiYuFragment) getParentFragment()).longitude)
                .params("latitude", ((MeiYuFragment) getParentFragment()).latitude)
                .params("gender", gender)
                .params("type", 1);
        // The same callback handles both refresh and load more, telling them apart by the
        // RefreshLayout's state when the response arrives.
        postRequest.execute(new ResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                NearbyNews bean = new Gson().fromJson(response.body(), NearbyNews.class);

                // On refresh the old rows are cleared before the new page is appended, and the
                // no-more-data flag is reset; the clear happens even when the response then
                // reports failure, leaving the list empty.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                    nearbyNewsList.clear();
                    circleVideoAdapter.notifyDataSetChanged();
                } else {
                    // On load more, a successful but empty page marks the end of the feed; any
                    // other result just finishes the loading state.
                    if (bean.isSuccess() && bean.getData().getList().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }


                if (bean.isSuccess()) {
                    if (bean.getData().isSuccess()) {
                        nearbyNewsList.addAll(bean.getData().getList());
                        circleVideoAdapter.notifyDataSetChanged();

                        // Posting to the RecyclerView delays autoplay until the new rows have been
                        // laid out, so the manager sees real child views when told the list is
                        // idle.
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                // 刷新完之后，手动处理第一条自动播放
                                videoPlayerManager.setDisabled(false);
                                videoPlayerManager.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
                            }
                        });
                    } else {
                        ToastUtils.showText(bean.getData().getMessage());
                        // Undoes the increment from onLoadMore so the next load more asks for the
                        // same page again, e.g. a failed page 3 leaves pageNum at 2.
                        if (pageNum > 1) pageNum--;
                    }

                } else {
                    ToastUtils.showRes(R.string.connect_to_server_fail);
                    if (pageNum > 1) pageNum--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showRes(R.string.connect_to_server_fail);
                if (pageNum > 1) pageNum--;
                // Only the state that is in progress is finished; refresh also resets the
                // no-more-data flag, as in onSuccess.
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
        // Restarts paging at page 1; loadData clears the list when the layout is in its refreshing
        // state.
        pageNum = 1;
        loadData(refreshLayout);
    }


    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances before the request; loadData's failure paths step it back.
        pageNum++;
        loadData(refreshLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        HttpLogger.logWarn(logTag, "onResume");
        // Returns early while either hide flag is set or no player has been chosen yet, so coming
        // back to a hidden page does not start playback.
        if (isParentHidden || isViewPageHidden || videoPlayerManager == null || videoPlayerManager.getCurrentPlayer() == null) {
            return;
        }
        HttpLogger.logWarn(logTag, "onResume=====getCurrentState()" + videoPlayerManager.getCurrentPlayer().getCurrentState());

        videoPlayerManager.setDisabled(false);

        // Player states other than 0 and 7 resume the existing player in place; for 0 or 7 the
        // visible range is recomputed and autoplay is run as if scrolling had stopped.
        if (videoPlayerManager.getCurrentPlayer().getCurrentState() != 0
                && videoPlayerManager.getCurrentPlayer().getCurrentState() != 7) {
            videoPlayerManager.getCurrentPlayer().onVideoResume(false);
        } else {
            // The 500 ms delay gives the list time to lay out after resuming before the visible
            // positions are read.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                    videoPlayerManager.updateVisibleRange(recyclerView, firstVisiblePosition, lastVisiblePosition, lastVisiblePosition - firstVisiblePosition + 1);
                    videoPlayerManager.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
                }
            }, 500);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        HttpLogger.logWarn(logTag, "onPause=====");
        if (isParentHidden || isViewPageHidden || videoPlayerManager == null) {
            return;
        }

        // Disabling the manager keeps idle scroll events from starting playback while paused;
        // dragging or a resume path turns it back on.
        videoPlayerManager.setDisabled(true);
        if (videoPlayerManager.getCurrentPlayer() != null) {
            HttpLogger.logWarn(logTag, "onPause" + videoPlayerManager.getCurrentPlayer().getCurrentState());
            videoPlayerManager.getCurrentPlayer().onVideoPause();
        }
    }

    public void onParentHiddenChanged(boolean isHidden) {
        // Stored before the null checks so that onResume and onPause honour the hidden state even
        // if the view has not been created yet.
        isParentHidden = isHidden;
        HttpLogger.logWarn(logTag, "onParentHiddenChanged=====" + isHidden);
        if (recyclerView == null) {
            return;
        }
        if (videoPlayerManager == null) {
            return;
        }

        // Playback pauses when either the parent or the pager hides this page, since both flags
        // must be false to play.
        if (isHidden || isViewPageHidden) {
            if (videoPlayerManager != null) {
                videoPlayerManager.setDisabled(true);
                if (videoPlayerManager.getCurrentPlayer() != null) {
                    HttpLogger.logWarn(logTag, "onPause" + videoPlayerManager.getCurrentPlayer().getCurrentState());
                    videoPlayerManager.getCurrentPlayer().onVideoPause();
                }
            }

        } else {
            if (videoPlayerManager.getCurrentPlayer() == null) {
                return;
            }

            // A nonzero scroll state means the list is still moving; the scroll listener will run
            // autoplay once it settles, so nothing is resumed here.
            if (recyclerView.getScrollState() != 0) {
                return;
            }

            videoPlayerManager.setDisabled(false);

            // Same rule as onResume: states other than 0 and 7 resume, while 0 or 7 trigger a
            // delayed rescan of visible rows.
            if (videoPlayerManager.getCurrentPlayer().getCurrentState() != 0
                    && videoPlayerManager.getCurrentPlayer().getCurrentState() != 7) {
                videoPlayerManager.getCurrentPlayer().onVideoResume(false);
            } else {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                        videoPlayerManager.updateVisibleRange(recyclerView, firstVisiblePosition, lastVisiblePosition, lastVisiblePosition - firstVisiblePosition + 1);
                        videoPlayerManager.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
                    }
                }, 500);
            }
        }
    }

    public void onViewPageHiddenChanged(boolean isHidden) {
        // Like onParentHiddenChanged, the flag is stored first so later lifecycle calls see it
        // even when the view is not ready.
        isViewPageHidden = isHidden;
        HttpLogger.logWarn(logTag, "onViewPageHiddenChanged=====" + isHidden);
        if (recyclerView == null) {
            return;
        }
        if (videoPlayerManager == null) {
            return;
        }

        if (videoPlayerManager != null) {
            // Hiding only pauses; showing again also requires a current player and an idle list,
            // and is skipped while the parent is hidden only through onResume's checks, not here.
            if (isHidden) {
                if (videoPlayerManager != null) {
                    videoPlayerManager.setDisabled(true);
                    if (videoPlayerManager.getCurrentPlayer() != null) {
                        HttpLogger.logWarn(logTag, "onPause" + videoPlayerManager.getCurrentPlayer().getCurrentState());
                        videoPlayerManager.getCurrentPlayer().onVideoPause();
                    }
                }

            } else {
                if (videoPlayerManager.getCurrentPlayer() == null) {
                    return;
                }

                if (recyclerView.getScrollState() != 0) {
                    return;
                }

                videoPlayerManager.setDisabled(false);
                HttpLogger.logWarn(logTag, "onViewPageHiddenChanged=====getCurrentState()" + videoPlayerManager.getCurrentPlayer().getCurrentState());
                // Reads the list at the current player's play position, only for the log line;
                // skipped when a refresh or deletion has shrunk the list below that position.
                if (videoPlayerManager.getCurrentPlayer().getPlayPosition() < nearbyNewsList.size()) {
                    HttpLogger.logWarn(logTag, "onViewPageHiddenChanged=====getUrl()" + nearbyNewsList.get(videoPlayerManager.getCurrentPlayer().getPlayPosition()).getVideoUrl());
                }
                // Resumes in place for states other than 0 and 7, otherwise rescans after 500 ms,
                // matching the other two resume paths.
                if (videoPlayerManager.getCurrentPlayer().getCurrentState() != 0
                        && videoPlayerManager.getCurrentPlayer().getCurrentState() != 7) {
                    videoPlayerManager.getCurrentPlayer().onVideoResume(false);
                } else {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                            videoPlayerManager.updateVisibleRange(recyclerView, firstVisiblePosition, lastVisiblePosition, lastVisiblePosition - firstVisiblePosition + 1);
                            videoPlayerManager.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
                        }
                    }, 500);
                }

            }

        }
    }

    //得到令牌
    private void requestToken(final int position, final int type) {
        // Gets a one-time token for an action of the given type (1 like, 2 share) and hands it to
        // likeVideo or shareVideo; the device id is reused in both the request and the token
        // source.
        final String equipmentNumber = ScreenUtils.getDeviceId(context);
        PostRequest postRequest = OkGo.post(ApiUrls.GET_TOKEN)
                .tag(this)
                .params("mobile", UserModel.getUserModel().getMobile())
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("equipmentNumber", equipmentNumber)
                .params("type", type);
        postRequest.execute(new ResponseCallback() {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showRes(R.string.connect_to_server_fail);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    if (response != null) {
                        JSONObject result = new JSONObject(response.body());
                        // The server reports failure through the success flag, in which case its
                        // message is shown and no action is taken.
                        boolean success = result.optBoolean("success");
                        String message = result.optString("message");
                        if (success) {
                            JSONObject o = result.optJSONObject("data");
                            String randomChar = o.optString("randomChar");
                            // The data's randomChar field is decrypted with AesBase64Cipher and
                            // becomes one input of the token source.
                            String mString = AesBase64Cipher.decrypt(randomChar, "REPLACE_WITH_KEY");
                            String number = result.optJSONObject("data").optString("number");

                            // The number field is hexadecimal text, e.g. "1a" is parsed as 26, and
                            // is combined with member id, mobile, device id, the decrypted value
                            // and the type before ScreenUtils.encodeToken builds the token.
                            String token = ScreenUtils.encodeToken(ScreenUtils.buildTokenSource(Integer.parseInt(number, 16), UserModel.getUserModel().getMemberId(), UserModel.getUserModel().getMobile(), equipmentNumber, mString, String.valueOf(type)));
                            // Only types 1 and 2 lead to a follow-up request; for any other type
                            // the token is built and dropped.
                            if (type == 1) {
                                likeVideo(position, token);//点赞
                            } else if (type == 2) {
                                shareVideo(position, token);//分享
                            }

                        } else {
                            ToastUtils.showText(message);
                        }
                    }
                } catch (JSONException jsonE) {
                    jsonE.printStackTrace();

                }
            }

        });
    }

    //点赞
    private void likeVideo(final int currentPosition, String token) {
        // The flag describes the row's current state: 1 when already liked, so the request removes
        // the like, and 0 when not liked, so it adds one.
        final int flag = nearbyNewsList.get(currentPosition).isLikes() == true ? 1 : 0;
        PostRequest postRequest = OkGo.post(ApiUrls.LIKE_VIDEO)
                .tag(this)
                .params("logId", nearbyNewsList.get(currentPosition).getId())
                .params("personUrl", UserModel.getUserModel().getImgUrl())
                .params("myMemberId", UserModel.getUserModel().getMemberId())
                .params("memberId", nearbyNewsList.get(currentPosition).getMemberId())
                .params("flag", flag)
                .params("token", token);

        postRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    SafeJsonObject result = new SafeJsonObject(response.body());
                    if (result.optBoolean("success")) {
                        JSONObject json = result.optJSONObject("data");
                        // A request can succeed yet be refused, shown by a false result in data,
                        // in which case the server's msg is shown and the row stays unchanged.
                        if (json.optBoolean("result")) {
                            // The like count is replaced with the server's count rather than
                            // adjusted locally, and the liked state is flipped to match the flag
                            // that was sent.
                            int count = json.optInt("count");
                            nearbyNewsList.get(currentPosition).setLikeCounts(count);
                            if (flag == 0)
                                nearbyNewsList.get(currentPosition).setLikes(true);
                            else nearbyNewsList.get(currentPosition).setLikes(false);
                            // Passing payload 1 lets the adapter rebind only part of the row
                            // instead of the whole item.
                            circleVideoAdapter.notifyItemChanged(currentPosition, Integer.valueOf(1));
                        } else {
                            ToastUtils.showText(json.optString("msg"));
                        }
                    } else {
                        ToastUtils.showRes(R.string.connect_to_server_fail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showRes(R.string.connect_to_server_fail);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showRes(R.string.connect_to_server_fail);
            }
        });

    }


    /**
     * Records a share for the given row with flag 1 and the app channel; member id and post id are
     * sent as longs, so both must be numeric text.
     */
    private void shareVideo(int currentPosition, String token) {
        PostRequest postRequest = OkGo.post(ApiUrls.SHARE_VIDEO)
                .tag(this)
                .params("memberId", Long.valueOf(nearbyNewsList.get(currentPosition).getMemberId()))
                .params("logId", Long.valueOf(nearbyNewsList.get(currentPosition).getId()))
                .params("myMemberId", UserModel.getUserModel().getMemberId())
                .params("flag", 1)
                .params("channel", MerriApp.channel)
                .params("token", token);

        postRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    SafeJsonObject result = new SafeJsonObject(response.body());
                    if (result.optBoolean("success")) {
                        //分享成功
                        JSONObject json = result.optJSONObject("data");
                        // getInt throws when count is missing or not numeric; the JSONException is
                        // caught and the row keeps its old share count.
                        int count = json.getInt("count");
                        // The new share count is written to the row saved in currentClickPosition
                        // and redrawn with payload 1.
                        nearbyNewsList.get(currentClickPosition).setShareCounts(count);
                        circleVideoAdapter.notifyItemChanged(currentClickPosition, Integer.valueOf(1));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    @Subscribe
    public void onEvent(RefreshEvent refreshEvent) {

        if (refreshEvent.commentChanged && currentClickPosition != -1) {
            HttpLogger.logWarn(logTag, "mCurrentClickPosition" + currentClickPosition);
            // The comment count comes directly from the event, replacing the row's previous value.
            nearbyNewsList.get(currentClickPosition).setCommentCounts(refreshEvent.commentCount);
            circleVideoAdapter.notifyItemChanged(currentClickPosition, Integer.valueOf(1));
        }

        if (refreshEvent.deleted && currentClickPosition != -1) {
            nearbyNewsList.remove(currentClickPosition);
            // The removal is followed by a range change from the removed position, so rows below
            // it rebind with their new positions, e.g. removing row 2 from 10 rows notifies from 2
            // for the remaining 9.
            circleVideoAdapter.notifyItemRemoved(currentClickPosition);
            circleVideoAdapter.notifyItemRangeChanged(currentClickPosition, nearbyNewsList.size());
        }

        if (refreshEvent.shared && currentClickPosition != -1) {
            // A completed share still needs a token, so type 2 goes through requestToken, which
            // then calls shareVideo to update the count.
            requestToken(currentClickPosition, 2);
        }


    }
}
