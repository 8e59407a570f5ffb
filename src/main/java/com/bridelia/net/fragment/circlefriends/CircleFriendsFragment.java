/*
 * Shows a paged friend-circle feed in a RecyclerView inside a pull-to-refresh layout. It handles
 * scroll-driven video autoplay and a title bar that slides away, like toggling, share and comment
 * actions, a filter dialog, and a per-member reading countdown. createContentView binds the views,
 * builds the list, loads page 1 and starts the countdown. After that, refresh, load-more and the
 * filter dialog change pageNum or filterFlag and call requestCircleList, which fills the items
 * list the adapter renders. The adapter has one header row, so data index i sits at adapter
 * position i + 1. The countdown runs only while the fragment is shown and resumed and the member
 * has not yet collected.
 */
package com.bridelia.net.fragment.circlefriends;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.bridelia.net.R;
import com.bridelia.net.activity.ShareVideoActivity;
import com.bridelia.net.activity.circlefriend.CircleVideoActivity;
import com.bridelia.net.activity.circlefriend.TuWenAlbumAty;
import com.bridelia.net.activity.circlefriend.VideoCommentDialog;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.fragment.circlefriends.circlefriend.AudioPlayer;
import com.bridelia.net.fragment.circlefriends.circlefriend.CircleFriendAdapter;
import com.bridelia.net.fragment.circlefriends.circlefriend.CircleVideoAutoPlayer;
import com.bridelia.net.model.CircleFriendEnity;
import com.bridelia.net.model.NearbyNews;
import com.bridelia.net.model.PhotoVideoModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.AesBase64Cipher;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.DensityUtils;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.IntervalCountdown;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class CircleFriendsFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    Unbinder unbinder;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.iv_back_close)
    ImageView ivBackClose;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right_img)
    ImageView tvRightImg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.refresh_header)
    MaterialHeader materialHeader;
    @BindView(R.id.rv_circle)
    RecyclerView rvCircle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private CircleFriendAdapter adapter;
    /**
     * One-based page sent to the server. Refresh and filtering reset it to 1, onLoadMore raises it
     * before the request, and a failed load-more lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Sent as the list "flag" parameter. The filter dialog sets 0 from its all row, 1 from its
     * attention row and 2 from its friend row.
     */
    private int filterFlag = 0;
    /**
     * Both visible positions are refreshed on every scroll callback and passed to the video
     * autoplayer.
     */
    int firstVisibleItem;
    int lastVisibleItem;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * The adapter is built on this same list object at construction. Clearing or appending here
     * followed by a notify call is how the on-screen list changes.
     */
    private List<NearbyNews.DataBean.ListBean> items = new ArrayList<>();

    // 视频自动播放支持组件
    private CircleVideoAutoPlayer videoAutoPlayer = new CircleVideoAutoPlayer(R.id.video_item_player);
    private boolean loaded;
    private boolean visible = true;//当前界面是否可见
    /**
     * Zero means the countdown should run. When the countdown finishes, this is set to 1 in memory
     * and in preferences for the current member, which blocks later starts.
     */
    private int collectNumber = 0;//记录广告领取次数
    private IntervalCountdown countdown;
    /**
     * Seconds already read, loaded from preferences for the current member each time a countdown
     * starts.
     */
    private long readingTime = 0L;
    /**
     * Guards against a second timer. startReadingCountdown sets it even when no timer is created,
     * so only stopCountdown re-enables a start.
     */
    private boolean countdownRunning;

    /**
     * 当前点击的项
     */
    private int clickPosition = 0;
    /**
     * Latest RecyclerView scroll state. Countdown ticks refresh the list only when this is idle.
     */
    private int scrollState; // 控制是否滑动刷新adapter

    public static CircleFriendsFragment newInstance() {
        return new CircleFriendsFragment();
    }

    /**
     * Restarts the countdown on resume unless the fragment is hidden. The countdownRunning guard
     * makes this a no-op if createContentView already started it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (visible) {
            CircleVideoAutoPlayer player = videoAutoPlayer;
            startReadingCountdown();
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView =inflater.inflate(R.layout.fragment_circle_friends, container, false);
        // Binding must come before initViews, which uses the bound views straight away.
        unbinder = ButterKnife.bind(this, convertView);
        initViews();
        // The page and list are reset so that a recreated view reloads from page 1 instead of
        // appending to stale rows.
        pageNum = 1;
        items.clear();
        requestCircleList();
        startReadingCountdown();
        return convertView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every @BindView field, so view fields must not be used after this point.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initViews, and releases the shared audio player and the
        // timer.
        EventBus.getDefault().unregister(this);
        AudioPlayer.getInstance(getActivity()).stopAndRelease();
        stopCountdown();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Audio is paused, not released, so it can continue later. The timer is cancelled, but
        // elapsed time was saved on each tick, so the next start resumes from the stored value.
        if (AudioPlayer.getInstance(getActivity()).isPlaying()) {
            AudioPlayer.getInstance(getActivity()).getMediaPlayer().pause();
        }
        stopCountdown();
    }

    private void initViews() {
        // initViews runs on every view creation while unregistering happens only in onDestroy.
        // This check prevents a second registration when the view is rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvTitleText.setText("朋友圈");
        ivBack.setVisibility(View.GONE);
        tvRightImg.setVisibility(View.VISIBLE);
        tvRightImg.setImageResource(R.mipmap.icon_pengyouuqan_shaixuan);

        // The collected count is read per member before any countdown decision is made.
        collectNumber = AppPreferences.getCollectNumber(getActivity(), UserModel.getUserModel().getMemberId());

        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        refreshLayout.setEnableAutoLoadMore(false);//是否下拉Header的时候向下平移列表或者内容
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setPrimaryColorId(R.color.base_111823).setAccentColorId(R.color.base_888888));

        materialHeader.setColorSchemeColors(new int[]{Color.parseColor("#FF3D6F")});
        adapter = new CircleFriendAdapter(getActivity(), R.layout.item_circle_video, items);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvCircle.setLayoutManager(linearLayoutManager);
        // The parent is passed only for layout params and the view is not attached. addHeaderView
        // makes it adapter position 0, which shifts every data row by one.
        View headView = getActivity().getLayoutInflater().inflate(R.layout.lauout_circle_friend_heard, (ViewGroup) rvCircle.getParent(), false);
        adapter.addHeaderView(headView);
        rvCircle.setAdapter(adapter);

        // 列表项点击事件
        initAdapterListeners();
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Saved so the countdown tick can skip rebinding while the list is moving.
                scrollState = newState;
                // 列表的滚动监听，传递滚动事件给视频自动播放支持组件管理视频播放
                videoAutoPlayer.onScrollStateChanged(recyclerView, newState);
            }

            // Both fields persist across onScrolled calls. scrollDistance is the dy accumulated
            // toward the next toggle, and titleVisible is the title's current state.
            private int scrollDistance;
            private boolean titleVisible = true;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // While the header row is visible, the title is always shown, whatever the
                // accumulated distance.
                if (firstVisibleItem == 0) {
                    if (!titleVisible) {
                        titleVisible = true;
                        showTitle(rlTitle);
                    }
                } else if (scrollDistance < -ViewConfiguration.getTouchSlop() && !titleVisible) {
                    showTitle(rlTitle);
                    scrollDistance = 0;
                    titleVisible = true;
                } else if (scrollDistance > ViewConfiguration.getTouchSlop() && titleVisible) {
                    hideTitle(rlTitle);
                    scrollDistance = 0;
                    titleVisible = false;
                }

                // Only movement toward a toggle is counted: dy > 0 while shown, dy < 0 while
                // hidden. Movement the other way is ignored rather than subtracted.
                if (dy > 0 && titleVisible || dy < 0 && !titleVisible) {
                    scrollDistance += dy;
                }
                HttpLogger.logWarn("firstVisibleItem" + firstVisibleItem + "\n" + "lastVisibleItem" + lastVisibleItem);
                // 列表的滑动监听，传递可见范围给视频自动播放支持组件管理视频播放
                videoAutoPlayer.updateVisibleRange(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem + 1);
                // These checks only log whether the list can still scroll down (1) or up (-1).
                if (rvCircle.canScrollVertically(1)) {
                    HttpLogger.logWarn("direction 1: true");
                } else {
                    HttpLogger.logWarn("direction 1: false");
                }
                if (rvCircle.canScrollVertically(-1)) {
                    HttpLogger.logWarn("direction -1: true");
                } else {
                    HttpLogger.logWarn("direction -1: false");
                }
            }
        };
        rvCircle.addOnScrollListener(scrollListener);
    }

    /**
     * The countdown length is taken from preferences so that reading time carries over between
     * visits. Each tick saves progress and may refresh the list, and finishing marks the member as
     * collected.
     */
    private void startReadingCountdown() {
        if (countdownRunning) { // 防止重复计时
            return;
        }
        // Set before the collectNumber check, so a member who has already collected also keeps the
        // flag set until stopCountdown.
        countdownRunning = true;
        // 检测是否领取过广告，为获取过显示countdown
        if (collectNumber == 0) {
            readingTime = AppPreferences.getReadingTime(getActivity(), UserModel.getUserModel().getMemberId());
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Remaining seconds equals the default duration minus the seconds already read. For
            // example, a default of 60 with 20 stored gives a 40,000 ms timer that ticks every
            // 1,000 ms.
            long newReadingTime = AppPreferences.defaultDuration - readingTime;
            countdown = new IntervalCountdown(newReadingTime * 1000L, 1000L) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Saves elapsed seconds as the default minus whole remaining seconds. With a
                    // default of 60 and 39,500 ms left, integer division gives 39, so 21 is
                    // stored.
                    AppPreferences.setReadingTime(
                            CircleFriendsFragment.this.getActivity(),
                            AppPreferences.defaultDuration - millisUntilFinished / 1000L,
                            UserModel.getUserModel().getMemberId());
                    HttpLogger.logWarn("intCountDownTimer", "" + (AppPreferences.defaultDuration - millisUntilFinished / 1000L));
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        adapter.notifyDataSetChanged();
                    }

                }

                @Override
                public void onFinish() {
                    // Stored reading time goes back to 0 and the collected count to 1. Because
                    // collectNumber is now non-zero, later starts create no timer.
                    AppPreferences.setReadingTime(CircleFriendsFragment.this.getActivity(), 0L, UserModel.getUserModel().getMemberId());
                    AppPreferences.setCollectNumber(CircleFriendsFragment.this.getActivity(), 1, UserModel.getUserModel().getMemberId());
                    collectNumber = 1;
                    adapter.notifyDataSetChanged();
                }
            };
            countdown.start();
        }
    }

    private void stopCountdown() {
        // Clearing the flag is what lets the next startReadingCountdown run, and nulling the timer
        // avoids cancelling the same one twice.
        countdownRunning = false;
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
    }

    /**
     * adapter 子项的点击监听
     */
    private void initAdapterListeners() {
        // 列表项点击，跳转图文或视频详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flag 1 opens the image-text album screen. Any other flag opens the video screen,
                // which also gets the item's flag, video flag 7 and a one-based order number
                // (position + 1). Here position indexes items directly.
                if (items.get(position).getFlag() == 1) {
                    Intent intent = new Intent(getActivity(), TuWenAlbumAty.class);
                    intent.putExtra("toMemberId", "" + items.get(position).getMemberId());
                    intent.putExtra("contentId", "" + items.get(position).getId());
                    intent.putExtra("tab_item", 2);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), CircleVideoActivity.class);
                    intent.putExtra("contentId", "" + items.get(position).getId());
                    intent.putExtra("toMemberId", "" + items.get(position).getMemberId());
                    intent.putExtra("tab_item", 2);
                    intent.putExtra("flag", items.get(position).getFlag());
                    intent.putExtra("videoFlag", 7);
                    intent.putExtra("orderNumber", position + 1);
                    startActivity(intent);
                }
            }
        });
        // 子控件点击：点赞、评论、分享
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded before the fast-click check, so even a throttled click updates the item
                // that onEvent will rebind.
                clickPosition = position;
                if (ClickUtils.isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_share_circle_img_text://图文分享
                    case R.id.tv_share_circle_video:
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        // Without a network connection, a share tap does nothing.
                        if (ScreenUtils.isNetworkAvailable(getActivity())) {//判断是否有网
                            Animation shareAnimation = new ScaleAnimation(0.8F, 1.0F, 0.8F, 1.0F,
                                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                            shareAnimation.setDuration(500);
                            // The cover field holds JSON. fastjson parses it into PhotoVideoModel,
                            // and its url becomes the share image.
                            String photoJson = items.get(position).getCover();
                            PhotoVideoModel videoModel = JSON.parseObject(photoJson, PhotoVideoModel.class);
                            String shareImgUrl = videoModel.getUrl();
                            Intent shareIntent = new Intent(getActivity(), ShareVideoActivity.class);
                            shareIntent.putExtra("logId", "" + String.valueOf(items.get(position).getId()));
                            shareIntent.putExtra("logMemberId", String.valueOf(items.get(position).getMemberId()));
                            // The activity id is read from a static field on CircleVideoActivity,
                            // so it is whatever value that field holds at this moment.
                            shareIntent.putExtra("activityId", "" + CircleVideoActivity.activityId);
                            shareIntent.putExtra("title", "" + items.get(position).getTitle());
                            shareIntent.putExtra("content", "" + items.get(position).getDescribe());
                            shareIntent.putExtra("shareImage", "" + shareImgUrl);
                            shareIntent.putExtra("source", 11);
                            startActivity(shareIntent);
                            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                        break;
                    case R.id.tv_pl_circle_img_text://图文评论
                    case R.id.tv_pl_circle_video:
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        // The comment dialog is hosted by this fragment's child FragmentManager
                        // and gets the item id as contentId.
                        VideoCommentDialog videoCommentDialog = VideoCommentDialog.newInstance(getActivity(), getChildFragmentManager());
                        Bundle bundle0 = new Bundle();
                        bundle0.putString("contentId", "" + items.get(position).getId());
                        videoCommentDialog.setArguments(bundle0);
                        videoCommentDialog.showDialog(getChildFragmentManager(), "", true);
                        break;
                    case R.id.tv_dianzan_circle_img_text://图文点赞
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        HttpLogger.logWarn("circleAdapter" + position);
                        // Both like buttons pass flag 1, which is the only flag requestLikeToken
                        // forwards to requestLike.
                        requestLikeToken(position, 1);
                        break;
                    case R.id.tv_dianzan_circle_video://视频点赞
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        requestLikeToken(position, 1);
                        break;
                }
            }
        });
    }

    /**
     * 点赞
     */
    private void requestLikeToken(int position, int flag) {
        //获取固定参数
        String equipmentNumber = ScreenUtils.getEquipmentNumber(context);
        // First of two requests for a like: it fetches the token material. The request is tagged
        // with this fragment so OkGo can match it by tag. equipmentNumber is captured here and
        // used again when building the secret.
        PostRequest<String> request = OkGo.<String>post(ApiUrls.TOKEN_URL)
                .tag(this)
                //本地需要处理的参数
                .params("mobile", UserModel.getUserModel().getMobile())
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("equipmentNumber", equipmentNumber)
                ;
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if (jsonObject.optBoolean("success")) {
                            // The random characters come back encrypted and are decrypted with
                            // AesBase64Cipher. The number field arrives as a string and is parsed
                            // to an int.
                            String temp1 = jsonObject.optJSONObject("data").optString("randomChar");
                            String randomChar = AesBase64Cipher.decryptText(temp1, "AES_KEY_PLACEHOLDER");
                            String temp2 = jsonObject.optJSONObject("data").optString("number");
                            int number = Integer.parseInt(temp2);
                            // The secret combines the server number, member id, mobile, device
                            // number, decrypted characters and flag. encodeSecret turns it into
                            // the token sent with the like.
                            String secreValue = ScreenUtils.buildSecretValue(number, UserModel.getUserModel().getMemberId(), UserModel.getUserModel().getMobile(), equipmentNumber, randomChar, String.valueOf(flag));
                            //密钥
                            String token = ScreenUtils.encodeSecret(secreValue);
                            if (flag == 1) {
                                requestLike(position, token);
                            }

                        } else {
                            // On a non-success reply the server's own message is shown and no like
                            // request is made.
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
                ToastUtils.showTextRes(R.string.connect_to_server_fail);
            }
        });
    }

    /**
     * 点赞 取消点赞
     */
    private void requestLike(int position, String token) {
        // The request direction comes from the current local state. An item already liked sends 1
        // (unlike) and an unliked one sends 0 (like). The success handler flips isLikes the same
        // way.
        int flag = (items.get(position).isLikes() ? 1 : 0);

        PostRequest<String> request = OkGo.<String>post(ApiUrls.LIKE_URL)
                .tag(this)
                .params("logId", items.get(position).getId())
                .params("personUrl", UserModel.getUserModel().getImgUrl())
                .params("myMemberId", UserModel.getUserModel().getMemberId())
                .params("memberId", items.get(position).getMemberId())
                //本地需要处理的参数
                .params("flag", flag)
                .params("token", token);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                    if (jsonObject.optBoolean("success")) {
                        JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                        // Local state changes only when the server reports result true; otherwise
                        // the item is left as it was without a message.
                        if (jsonObject1.optBoolean("result")) {
                            int count = jsonObject1.optInt("count");
                            if (flag == 0) {//点赞成功
                                items.get(position).setLikes(true);
                            } else {//取消点赞成功
                                items.get(position).setLikes(false);
                            }
                            // Adds one for the header row. Passing a payload asks the adapter for
                            // a partial rebind of that row instead of a full one.
                            adapter.notifyItemChanged(position + 1, Integer.valueOf(1));//刷新指定item
                        }

                    } else {
                        // Any non-success reply shows the generic connection-failure text rather
                        // than the server message.
                        ToastUtils.showTextRes(R.string.connect_to_server_fail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showTextRes(R.string.connect_to_server_fail);
            }
        });
    }

    /**
     * Slides the view from 50 dp above its place to its place over 400 ms; hideTitle does the
     * reverse. At density 3, that is a 150 px travel.
     */
    public void showTitle(View view) {
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -DensityUtils.dip2px(getActivity(), 50), 0);
        mAnimator.setDuration(400);
        mAnimator.start();
    }

    public void hideTitle(View view) {
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0, -DensityUtils.dip2px(getActivity(), 50));
        mAnimator.setDuration(400);
        mAnimator.start();
    }

    /**
     * Posted from elsewhere after a detail screen changes an item. It rebinds the row last clicked
     * through a child view, offset by one for the header.
     */
    @Subscribe
    public void onEvent(RefreshEvent event) {
        if (event.refreshClickedItem) {
            HttpLogger.logWarn("mCurrentClickPosition" + clickPosition);
            adapter.notifyItemChanged(clickPosition + 1, Integer.valueOf(1));//每次更新的item位置
        }
    }

    /**
     * 获取朋友圈列表
     */
    private void requestCircleList() {
        // On a network failure OkGo falls back to the response cached under this fixed key. Every
        // page and filter shares that key. The type is always "2", and the flag is the current
        // filter.
        PostRequest<String> request = OkGo.<String>post(ApiUrls.FRIEND_CIRCLE_URL)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).cacheKey("friend_cricle_beautylog")
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("type", "2")
                .params("flag", filterFlag);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                CircleFriendEnity circleFriendEnity = gson.fromJson(response.body(), CircleFriendEnity.class);

                HttpLogger.logWarn(refreshLayout.getState().name());
                // Refresh and load-more are told apart by the layout's state. A refresh clears
                // items before the new page is appended and re-enables load-more.
                if (refreshLayout.getState() == RefreshState.Refreshing) {//下拉刷新
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                    items.clear();
                } else {
                    // A successful but empty page marks the end, which blocks further load-more
                    // until the next refresh resets it.
                    if (circleFriendEnity.isSuccess() && circleFriendEnity.getData().getList().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }

                if (circleFriendEnity.isSuccess()) {
                    // The body is parsed a second time as NearbyNews to get the row type the list
                    // holds. Only a success reply appends rows.
                    items.addAll(gson.fromJson(response.body(), NearbyNews.class).getData().getList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a failed load-more the page number goes back one. For example, a failed page
                // 3 leaves pageNum at 2, so the next pull asks for page 3 again.
                if (refreshLayout.getState() == RefreshState.Refreshing) {//下拉刷新
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                } else if (refreshLayout.getState() == RefreshState.Loading) {//加载更多
                    pageNum--;
                    refreshLayout.finishLoadMore();
                }

            }
        });
    }

    /**
     * 筛选
     */
    @OnClick({R.id.tv_right_img})
    public void onViewClick(View view) {
        // Fast taps are ignored, so only the first of a quick series opens the dialog.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.tv_right_img) {
            CircleSelectBottomDialog inDialog = new CircleSelectBottomDialog(getActivity());
            inDialog.showAnim(null).showAnim(null);
            inDialog.show();
            // With three listeners, the dialog maps them to the all, attention and friend rows,
            // giving flags 0, 1 and 2. Each one resets to page 1 and calls autoRefresh. That puts
            // the layout into its refreshing state, so onRefresh reloads and the success handler
            // clears the old rows.
            inDialog.setOnBtnClickListeners(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            pageNum = 1;
                            filterFlag = 0;
                            refreshLayout.autoRefresh();
                            inDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            pageNum = 1;
                            filterFlag = 1;
                            refreshLayout.autoRefresh();
                            inDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            pageNum = 1;
                            filterFlag = 2;
                            refreshLayout.autoRefresh();
                            inDialog.dismiss();
                        }
                    }

            );

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1. The success handler sees the Refreshing state and replaces the list
        // instead of appending.
        pageNum = 1;
        requestCircleList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The increment happens before the request, and onError undoes it if the load fails.
        pageNum++;
        requestCircleList();
    }


    /**
     * Bottom sheet with three filter rows. A tap on a row runs that row's listener if one is set,
     * and otherwise just dismisses the dialog.
     */
    class CircleSelectBottomDialog extends BottomBaseDialog<CircleSelectBottomDialog> {
        @BindView(R.id.lay_all)
        LinearLayout mLlAll;
        @BindView(R.id.lay_friend)
        LinearLayout mLlFriend;
        @BindView(R.id.lay_attention)
        LinearLayout mLlAttention;

        protected OnBtnClickL allListener;
        protected OnBtnClickL attentionListener;
        protected OnBtnClickL friendListener;

        public CircleSelectBottomDialog(Context context, View animateView) {
            super(context, animateView);
        }

        public CircleSelectBottomDialog(Context context) {
            super(context);
        }


        @Override
        public View onCreateView() {
            // Passing null to both setters sets the show and dismiss animations to null.
            showAnim(null);
            dismissAnim(null);
            View inflate = View.inflate(mContext, R.layout.dialog_circle_select, null);
            // Binding here fills the three row fields before setUiBeforShow uses them.
            ButterKnife.bind(this, inflate);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            // Each handler reads its listener field at click time, so listeners set after show()
            // still take effect.
            mLlAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (allListener != null) {
                        allListener.onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });

            mLlFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (friendListener != null) {
                        friendListener.onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });

            mLlAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (attentionListener != null) {
                        attentionListener.onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
        }

        /**
         * Mapping by count: one listener goes to the friend row; two go to all then attention;
         * three go to all, attention, then friend. Counts outside 1 to 3 throw. Rows without a
         * listener keep their earlier value, and a null one just dismisses.
         */
        public void setOnBtnClickListeners(OnBtnClickL... onBtnClickLs) {
            if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
                throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
            }


                if (onBtnClickLs.length == 1) {
                    friendListener = onBtnClickLs[0];
                }

                if (onBtnClickLs.length == 2) {
                    allListener = onBtnClickLs[0];
                    attentionListener = onBtnClickLs[1];
                }

                if (onBtnClickLs.length == 3) {
                    allListener = onBtnClickLs[0];
                    attentionListener = onBtnClickLs[1];
                    friendListener = onBtnClickLs[2];
                }


        }
    }

    /**
     * 当前可见执行计算
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The shown and hidden states drive the visible flag that onResume checks. Showing
        // restarts the countdown, and hiding pauses audio and stops the timer, as onPause does.
        if (!hidden) {
            visible = true;
            CircleVideoAutoPlayer player = videoAutoPlayer;
            startReadingCountdown();
        } else {
            visible = false;
            if (AudioPlayer.getInstance(getActivity()).isPlaying()) {
                AudioPlayer.getInstance(getActivity()).getMediaPlayer().pause();
            }
            stopCountdown();

        }
        HttpLogger.logWarn("onHiddenChanged=====" + visible);
    }
}
