/*
 * Shows the messaging screen: a two-page pager of chat and contacts under a tab strip, plus a
 * search bar, a plus menu and a network warning banner. When the activity is created, it builds
 * the pager, fetches the user's contact list into the local friend table and subscribes to
 * EventBus. When that fetch succeeds, a main-thread Handler tells the contacts page to reload.
 * Pull-to-refresh, page changes, returning to the screen and being shown again all end in
 * onRefresh on the current child. EventBus events can put a red dot on the contacts tab or start a
 * group-list fetch that stores groups locally.
 */
package com.bridelia.net.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.bridelia.net.R;
import com.bridelia.net.activity.message.AddFriendsActivity;
import com.bridelia.net.activity.message.ChatFragment;
import com.bridelia.net.activity.message.ContactPersonFragement;
import com.bridelia.net.activity.message.SearchFriendGroupAty;
import com.bridelia.net.activity.message.SelectFriendAty;
import com.bridelia.net.adapter.MainPagerAdapter;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.GroupListModel;
import com.bridelia.net.model.MyContactModel;
import com.bridelia.net.model.MyGoodFriendEnity;
import com.bridelia.net.model.MyGroupEnity;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.view.ConfirmPopup;
import com.bridelia.net.view.NoScrollViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

/**
 * Hosts two child pages, chat at index 0 and contacts at index 1, in a pager with a tab strip. It
 * also acts as the pull-to-refresh listener (OnRefreshListener), and its onRefresh forwards the refresh to whichever
 * page is showing.
 */
public class MessageFragment extends BaseFragment implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    /**
     * Computed once when the class loads. It is sent as the activityId extra when SelectFriendAty
     * is started.
     */
    public static final int ACTIVITY_ID = IdCounter.nextTaskCode();
    /**
     * Set in createContentView and released in onDestroyView. A binding can be unbound only once.
     */
    Unbinder unbinder;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    //显示网络异常
    @BindView(R.id.errorItemContainer)
    LinearLayout errorItemContainer;
    /**
     * errorItemContainer and errorText are changed only by setNetworkQuality.
     */
    @BindView(R.id.tv_connect_errormsg)
    TextView errorText;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Swiping is turned off in initPager, so the user changes pages by tapping a tab.
     */
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tabLayout)
    MagicIndicator tabLayout;

    private MainPagerAdapter adapter;

    /**
     * The order here fixes the page indices. Chat is 0 and contacts is 1, and the badge in
     * onEvent, onPageSelected, onResume and onRefresh all rely on it. The tab count is titles.length.
     */
    private String[] titles = new String[]{"消息", "联系人"};
    /**
     * The page list handed to the adapter. Its order must match titles.
     */
    private List<Fragment> fragments;

    /**
     * Kept so that refresh calls can reach the pages directly. Each is either a new instance or
     * the one restored from saved state.
     */
    private ChatFragment chatFragment;
    private ContactPersonFragement contactFragment;

    public static MessageFragment newInstance() {
        MessageFragment newFragFragmentment = new MessageFragment();
        return newFragFragmentment;
    }

    /**
     * Makes onResume skip the first resume, so only later returns to this screen refresh the
     * current page.
     */
    private boolean isFirstResume = true;

    @Override
    public void onResume() {
        super.onResume();


        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        // Index 0 is chat and any other index is contacts. A null layout asks the child to refresh
        // without a pull gesture, so children must accept null.
        if (viewPager.getCurrentItem() == 0) {
            if (chatFragment != null) {
                chatFragment.onRefresh(null);
            }
        } else {
            if (contactFragment != null) {
                contactFragment.onRefresh(null);
            }
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_message, container, false);
        // Fills the @BindView fields and wires onViewClicked. Every view field is null before this
        // call and again after onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The pager and tab strip must exist before the subscription below, because onEvent reads
        // tabLayout's navigator.
        initPager(savedInstanceState);
        // The local friend table (searched by SearchFriendGroupMoreAty) is filled from the server.
        requestContacts();
        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // view exists.
        EventBus.getDefault().register(this);

    }

    /**
     * Builds the two pages, the adapter, the tab strip and the page listener, in that order.
     */
    private void initPager(Bundle savedInstanceState) {
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
        fragments = new ArrayList<>();

        // After recreation the pages are looked up in the child manager instead of being created.
        // The keys used here must match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            chatFragment = (ChatFragment) getChildFragmentManager().getFragment(savedInstanceState, "chatFragment");
        } else {
            chatFragment = ChatFragment.newInstance();
        }

        if (savedInstanceState != null) {
            contactFragment = (ContactPersonFragement) getChildFragmentManager().getFragment(savedInstanceState, "contactPersonFragement");
        } else {
            contactFragment = ContactPersonFragement.newInstance();
        }

        // Adding chat before contacts gives them indices 0 and 1.
        fragments.add(chatFragment);
        fragments.add(contactFragment);
        adapter = new MainPagerAdapter(getChildFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);

        // Runs after setAdapter, so the tab strip is bound to a pager that already has its pages.
        initNavigator();
        viewPager.setScanScroll(false);//设置是否可滑动ViewPAger
        // Set before the listener below is attached, so this first selection does not trigger a
        // refresh.
        viewPager.setCurrentItem(0, false);
        // With two pages, a limit of 1 keeps both alive, so switching tabs recreates neither.
        viewPager.setOffscreenPageLimit(1); //预留一个页面让viewPager不重复创建页面
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // If a pull-to-refresh is still in the Refreshing state when the page changes, finishRefresh()
                // is called on smartRefreshLayout before the new page reloads.
                if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                    smartRefreshLayout.finishRefresh();
                }
                // Position 0 is chat and any other position is contacts. The null layout matches
                // the other refreshes that are not started by a pull.
                if (position == 0) {
                    chatFragment.onRefresh(null);
                } else {
                    contactFragment.onRefresh(null);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Fetches the user's groups and stores each one in the local group table, tagged with the
     * current member id. When isSendActiveGroup is true, message 2 then makes the chat page
     * reload.
     */
    private void requestGroupList(boolean isSendActiveGroup) {
        PostRequest postRequest = OkGo.post(ApiUrls.GROUP_LIST)
                .params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0]);
        postRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                GroupListModel model = gson.fromJson(response.body(), GroupListModel.class);
                if (model != null) {
                    // Groups are stored only when the call succeeded. Message 2 is sent only when
                    // isSendActiveGroup is true.
                    if (model.isSuccess()) {
                        // An empty list stores nothing, but message 2 below can still be sent.
                        if (model != null && model.getData().getList().size() > 0) {
                            for (int i = 0; i < model.getData().getList().size(); i++) {
                                MyGroupEnity myGroupEnity = model.getData().getList().get(i);
                                // Each row is tagged with the logged-in member id before it is
                                // inserted.
                                myGroupEnity.setMyMemberId(UserModel.getUserModel().getMemberId());
                                MyGroupEnity.insert(myGroupEnity);
                            }
                        }

                        if (isSendActiveGroup) {
                            handler.sendEmptyMessage(2);
                        }
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (isSendActiveGroup) {
                }
            }

        });
    }


    /**
     * Fetches the whole contact list for the current member and stores each friend in the local
     * friend table. It then posts message 1 so the contacts page reloads from that table.
     */
    private void requestContacts() {
        PostRequest postRequest = OkGo.post(ApiUrls.CONTACT_LIST)
                .params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0])
                .params("pageNum", "-1", new boolean[0]);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {


                Gson gson = new Gson();
                MyContactModel model = gson.fromJson(response.body(), MyContactModel.class);
                // When the result is not a success, nothing is stored and no reload is posted.
                // onError does the same.
                if (model.isSuccess()) {
                    if (model.getData().getAttentionGoodFriendsRelations().size() > 0) {
                        for (int i = 0; i < model.getData().getAttentionGoodFriendsRelations().size(); i++) {
                            String goodFriendId = model.getData().getAttentionGoodFriendsRelations().get(i).getGoodFriendsId();
                            // An entry whose friend id equals the user's own member id is skipped,
                            // so the user is never stored as their own friend.
                            if (!goodFriendId.equals(UserModel.getUserModel().getMemberId())) {
                                MyGoodFriendEnity myGoodFriendEnity = model.getData().getAttentionGoodFriendsRelations().get(i);
                                myGoodFriendEnity.setMyMemberId(UserModel.getUserModel().getMemberId());
                                MyGoodFriendEnity.insert(myGoodFriendEnity);
                            }
                        }
                    }
                    // Sent after the loop even when the list was empty, so the contacts page
                    // reloads on every successful call.
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }

    /** 1: the friend table was filled, the contacts page loads again; 2: the groups were stored, the chats do. */
    private Handler handler = new Handler(android.os.Looper.getMainLooper()) {
        // Runs on the main looper, so the child pages can update their views while they reload.
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                refreshContacts();
            } else if (msg.what == 2) {
                refreshChat();
            }
        }
    };


    /**
     * 标题
     */
    CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {

        // Returns 0 if titles is null, and otherwise one tab per title, which is 2 here.
        @Override
        public int getCount() {
            return titles == null ? 0 : titles.length;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // Each tab is a badge holder that wraps the text view. This is why onEvent can cast
            // the view at index 1 to BadgePagerTitleView.
            final BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);

            SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
            titleView.setText(titles[index]);
            titleView.setTextSize(15);
            // 15 dp of padding on the left and right, converted to pixels for the current screen.
            titleView.setPadding(UIUtil.dip2px(getActivity(), 15.0), 0, UIUtil.dip2px(getActivity(), 15.0), 0);
            // Unselected text is partly transparent white. The ColorTransition view blends toward
            // full white as the tab becomes selected.
            titleView.setNormalColor(Color.parseColor("#B2FFFFFF"));
            titleView.setSelectedColor(Color.parseColor("#ffffff"));

            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches page without animation, then removes this tab's badge. Auto-cancel
                    // is off below, so in this code a tap on the tab is the only thing that
                    // removes the badge.
                    viewPager.setCurrentItem(index, false);
                    badgeTitleView.setBadgeView(null);
                }
            });

            badgeTitleView.setInnerPagerTitleView(titleView);
            badgeTitleView.setAutoCancelBadge(false);
            return badgeTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(1);
            indicator.setColors(Color.parseColor("#ff3d6f"));
            return indicator;
        }
    };

    private void initNavigator() {
        CommonNavigator navigator = new CommonNavigator(getActivity());
        navigator.setAdapter(navigatorAdapter);

        tabLayout.setNavigator(navigator);

        // Binds the strip to the pager, so the indicator and the selected title follow the current
        // page.
        ViewPagerHelper.bind(tabLayout, viewPager);
    }

    /**
     * With EventBus's default mode, the event arrives on the posting thread. This handler touches
     * views, so events must be posted from the main thread.
     */
    @Subscribe
    public void onEvent(RefreshEvent e) {
        if (e.showContactBadge) {  //在联系人标签上显示小红点
            // Index 1 is the contacts tab. Each such event inflates a new red dot that replaces
            // any earlier badge, placed 3 dp right of the title text's right edge and 1 dp from
            // its top.
            BadgePagerTitleView badgePagerTitleView = (BadgePagerTitleView) ((CommonNavigator) tabLayout.getNavigator()).getPagerTitleView(1);
            ImageView badgeImageView = (ImageView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_red_dot, null);
            badgePagerTitleView.setBadgeView(badgeImageView);
            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(getActivity(), 3.0)));
            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(getActivity(), 1.0)));
        }

        if (e.showOtherBadge) {
        }

        // Passes false, so groups are stored but the chat page is not told to reload.
        if (e.refreshGroup) {
            requestGroupList(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before unbinding, so no event handler runs against view fields that have
        // been nulled.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }


    @OnClick({R.id.iv_right, R.id.ll_search})
    public void onViewClicked(View view) {
        // Taps that ClickUtils judges too fast are dropped. This is on top of the debouncing in
        // the generated binding.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(new Intent(context, SearchFriendGroupAty.class));
                break;
            case R.id.iv_right:
                // Choice 0 opens friend selection for a result, with request code 10 and this
                // class's ACTIVITY_ID. Choice 1 opens add-friends, and any other choice does
                // nothing.
                ConfirmPopup confirmPopup = new ConfirmPopup(getActivity());
                confirmPopup.showAt(ivRight);
                confirmPopup.setListener(new ConfirmPopup.ConfirmPopupListener() {
                    @Override
                    public void onChoice(int i) {
                        if (i == 0) {        //选择好友发起聊天
                            startActivityForResult(new Intent(context, SelectFriendAty.class)
                                    .putExtra("activityId", ACTIVITY_ID), 10);
                        } else if (i == 1) {//添加好友
                            startActivity(new Intent(context, AddFriendsActivity.class));
                        }
                    }
                });

                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putFragment works only for fragments attached to the child manager, so pages that are
        // not added are left out. These keys must match the ones read in initPager.
        if (chatFragment != null && chatFragment.isAdded()) {

            getChildFragmentManager().putFragment(outState, "chatFragment", chatFragment);
        }
        if (contactFragment != null && contactFragment.isAdded()) {
            getChildFragmentManager().putFragment(outState, "contactPersonFragement", contactFragment);
        }
    }

    /**
     * Reloads the chat page, and does nothing if the page has not been set.
     */
    public void refreshChat() {
        if (chatFragment != null) {
            chatFragment.reloadData();
        }
    }

    public void refreshContacts() {
        if (contactFragment != null) {
            contactFragment.reloadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When a parent transaction shows this fragment again, the visible page refreshes with a
        // null layout, as in onResume.
        if (!hidden){
            if (viewPager.getCurrentItem() == 0) {
                chatFragment.onRefresh(null);
            } else {
                contactFragment.onRefresh(null);
            }
        }

    }
    //如果有网络信号不佳
    public void setNetworkQuality(boolean show, int rtt) {
        // For example, an rtt of 350 shows the banner with 350 after the label. Passing false
        // hides the banner and leaves the old text in place.
        if (show) {
            errorItemContainer.setVisibility(View.VISIBLE);
            errorText.setText("网络质量不佳:" + rtt);
      } else {
       errorItemContainer.setVisibility(View.GONE);
      }
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Unlike the other refresh paths, this one passes the real layout, so the child gets the
        // layout whose pull started this call.
        if (viewPager.getCurrentItem() == 0) {
            chatFragment.onRefresh(refreshLayout);
        } else {
            contactFragment.onRefresh(refreshLayout);
        }
    }
}
