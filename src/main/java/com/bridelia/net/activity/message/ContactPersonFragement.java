/*
 * Shows the signed-in user's chat contacts as a list under a fixed header of shortcuts (new
 * friends, groups, disciples, address book). loadContacts posts to the contacts API, turns each
 * returned relation into an EaseUser, saves them through ContactDbSaver, and then calls
 * updateContactList. updateContactList rebuilds the visible list from HuanxinManager's contact
 * map; it does not use the response directly. Reloads come from the lazy first load,
 * pull-to-refresh, RefreshEvent messages and the connection listener. createView must run first,
 * because it creates the contacts list, the adapter and the header badge that every later step
 * uses.
 */
package com.bridelia.net.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.bridelia.net.R;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.activity.message.huanxin.HuanxinManager;
import com.bridelia.net.activity.message.huanxin.db.ContactDbSaver;
import com.bridelia.net.activity.my.ApprenticeActivity;
import com.bridelia.net.adapter.EaseUserAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.BaseFragment2;
import com.bridelia.net.model.MyContactModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.AccountUtils;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.HttpLogger;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

// 聊天联系人
public class ContactPersonFragement extends BaseFragment2 {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    //正在加载
    @BindView(R.id.loadingView)
    LinearLayout loadingView;

    /**
     * Set by ButterKnife.bind in createView and released in onDestroyView, which also clears
     * recyclerView and loadingView.
     */
    Unbinder unbinder;
    // 联系人列表
    protected List<EaseUser> contacts;
    /**
     * Backed by the same contacts list object, which is always cleared and refilled in place, so
     * notifyDataSetChanged is enough to redraw it.
     */
    private EaseUserAdapter adapter;
    /**
     * The new-friends badge in the header; it is only assigned in createHeaderView, so
     * loadContacts depends on the header having been built.
     */
    TextView newFriendsNum;
    private ContactConnectionListener connectionListener;
    /**
     * Snapshot handed over by updateContactList and read only by buildContacts; it stays null
     * until the first update.
     */
    private Map<String, EaseUser> contactMap;
    /**
     * 创建实例
     *
     * @return 实例
     */
    public static ContactPersonFragement newInstance() {

        return new ContactPersonFragement();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_person,container,false);
        //绑定到butterknife
        unbinder = ButterKnife.bind(this, view);
        // Registration here is paired with unregister in onDestroyView, so events reach this
        // fragment only while its view exists.
        EventBus.getDefault().register(this);
        setupRecyclerView();
        return view;
    }

    /**
     * 初始化recycleview
     */
    private void setupRecyclerView() {

        // The list must exist before the adapter is built because the adapter keeps this exact
        // instance.
        contacts = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mManager);

        adapter = new EaseUserAdapter(R.layout.item_my_friends, contacts);
        // The header is added before setAdapter, so it is in place on the first layout pass.
        adapter.addHeaderView(createHeaderView());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up by the click position in contacts, the list the adapter
                // was built on.
                EaseUser bean = contacts.get(position);

                if (bean != null) {
                    String username = bean.getUsername();
                    HttpLogger.logWarn(bean.getMemberId());
                    Intent intent = new Intent(getActivity(), HisYingJiAty.class);
                    // The member id is stored as a String but sent as a long, so it must be a
                    // decimal number or parseLong throws.
                    intent.putExtra("hisMemberId", Long.parseLong(bean.getMemberId()));
                    startActivity(intent);
                }
            }
        });
        connectionListener = new ContactConnectionListener();
        // Paired with removeConnectionListener in onDestroyView.
        HuanxinManager.getInstance().addConnectionListener(connectionListener);
        // If HuanxinManager is neither synced nor syncing, the loading view keeps whatever
        // visibility the layout gives it until the listener reports a change.
        if(HuanxinManager.getInstance().isSynced()){
            loadingView.setVisibility(View.GONE);
        }else if(HuanxinManager.getInstance().isSyncing()){
            loadingView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 创建一个headerview
     */
    private View createHeaderView() {
        // Inflated with the RecyclerView's parent for layout params but not attached (false),
        // because the adapter places the header itself.
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.layout_lianxiren_header, (ViewGroup) recyclerView.getParent(), false);
        newFriendsNum = (TextView) headerView.findViewById(R.id.tv_new_friends_num);
        //新的朋友
        headerView.findViewById(R.id.ll_new_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each header entry uses the same fast-click guard, so a quick double tap opens
                // only one screen.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(mContext, NewFriendsActivity.class));

            }
        });

        //群聊
        headerView.findViewById(R.id.ll_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), GroupsActivity.class));
            }
        });
        //徒弟
        headerView.findViewById(R.id.lay_disciple).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                if(ClickUtils.isFastClick()){
                    return;
                }
                startActivity(new Intent(mContext, ApprenticeActivity.class));
            }
        });
        //通讯录
        headerView.findViewById(R.id.lay_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(mContext, AddressBookFriendsActivity.class));
            }
        });
        return headerView;
    }

    /**
     * 获取好友列表
     */
    private void loadContacts(RefreshLayout refreshLayout) {
        PostRequest request = OkGo.post(ApiUrls.MY_CONTACTS);
        request.params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0]);
        request.params("pageNum", "-1", new boolean[0]);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> getResponse) {
                // The list is cleared and redrawn before parsing, so if success is false or the
                // body fails to parse, the screen stays empty until a later load.
                contacts.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                try {
                    // Ending the refresh before parsing means a JSONException still stops the
                    // pull-to-refresh spinner.
                    if(refreshLayout!=null){
                        refreshLayout.finishRefresh();
                    }
                    JSONObject body = new JSONObject(getResponse.body());
                    if (body.optBoolean("success")) {
                        MyContactModel myContactModel = new Gson().fromJson(getResponse.body(), MyContactModel.class);
                        Map<String, EaseUser> usernameEaseUser = new HashMap<String, EaseUser>();
                        // With zero relations nothing is written to the database, but
                        // updateContactList still runs and redraws from the manager's map.
                        if (myContactModel.getData().getAttentionGoodFriendsRelations().size() > 0) {
                            for (MyContactModel.DataBean.AttentionGoodFriendsRelationsBean relationsBean : myContactModel.getData().getAttentionGoodFriendsRelations()) {
                                // Users are keyed by Easemob user name, so if the response repeats
                                // a name, the last relation with that name wins.
                                EaseUser user = new EaseUser(relationsBean.getEasemobUserName());
                                user.setAvatar(relationsBean.getGoodFriendsUrl());
                                user.setNickname(relationsBean.getGoodFriendsName());
                                user.setMemberId(relationsBean.getGoodFriendsId());
                                user.setFriendStatus("friend");
                                EaseCommonUtils.setUserInitialLetter(user);
                                usernameEaseUser.put(relationsBean.getEasemobUserName(), user);
                            }
                            // save the contact list to cache
                            ContactDbSaver saver = new ContactDbSaver(getActivity());
                            saver.saveContactList(new ArrayList<>(usernameEaseUser.values()));
                        }
                        // This redraws from HuanxinManager's contact map, not from
                        // usernameEaseUser.
                        updateContactList();
                        String num = myContactModel.getData().getNum();

                        // With num "3", the badge shows 3, the preference stores 3 and an event is
                        // posted. With an empty or null num, the preference stores 0 and the badge
                        // is hidden. Integer.parseInt expects a digit string here.
                        if (!TextUtils.isEmpty(num)) {
                            newFriendsNum.setVisibility(View.VISIBLE);
                            newFriendsNum.setText(num);
                            AppPreferences.setNewFriendNum(mContext, Integer.parseInt(num));
                            // The posted event sets only newFriendsNumChanged, which onEvent here
                            // does not test, so it does not start another load in this fragment.
                            RefreshEvent refreshEvent = new RefreshEvent();
                            refreshEvent.newFriendsNumChanged = true;
                            EventBus.getDefault().post(refreshEvent);

                        } else {
                            AppPreferences.setNewFriendNum(mContext, 0);
                            RefreshEvent refreshEvent = new RefreshEvent();
                            refreshEvent.newFriendsNumChanged = true;
                            EventBus.getDefault().post(refreshEvent);
                            if (newFriendsNum.getVisibility() == View.VISIBLE) {
                                newFriendsNum.setVisibility(View.GONE);
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onError(Response<String> response) {
                // On error only the spinner is stopped; contacts is cleared only in onSuccess, so
                // the list on screen is left unchanged.
                super.onError(response);
               if(refreshLayout!=null){
                   refreshLayout.finishRefresh();
               }
            }
        });

    }
    @Subscribe
    public void onEvent(RefreshEvent refreshEvent) {

        // Any of the three contact flags triggers a full reload; null is passed because no refresh
        // layout is waiting to be finished.
        if (refreshEvent.contactsChanged || refreshEvent.friendsChanged || refreshEvent.friendListChanged) {

            loadContacts(null);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, and the EventBus and connection registrations made
        // during view creation are undone next.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        HuanxinManager.getInstance().removeConnectionListener(connectionListener);
    }


    /**
     * 下拉刷新联系人
     */
    public void onRefresh(RefreshLayout refreshLayout) {
        // Passing the layout lets loadContacts call finishRefresh on both success and error.
        loadContacts(refreshLayout);
    }

    @Override
    protected void onLazyLoad() {
        // The lazy first load goes through the same network path as a refresh, just without a
        // refresh layout.
        reloadContacts();
    }

    private void reloadContacts(){
        loadContacts(null);
    }

    /**
     * 内容发生变化更新UI
     */
    public void updateContactList() {
        // When not logged in, the method returns before touching the list, so whatever was shown
        // stays.
        if(!AccountUtils.isLoggedIn()){
            return;
        }
        Map<String, EaseUser> contactsMap = HuanxinManager.getInstance().getContactList();
        // A Hashtable is cloned into a shallow copy, so buildContacts iterates entries the SDK map
        // cannot change mid-loop; other map types are used as they are.
        if (contactsMap instanceof Hashtable<?, ?>) {
            //noinspection unchecked
            contactsMap = (Map<String, EaseUser>) ((Hashtable<String, EaseUser>) contactsMap).clone();
        }

        setContactMap(contactsMap);

        buildContacts();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    public void setContactMap(Map<String, EaseUser> contactsMap) {
        this.contactMap = contactsMap;
    }

    protected void buildContacts() {

        // Clearing first means a null map leaves an empty list instead of stale rows.
        contacts.clear();
        if (contactMap == null) {
            return;
        }

        synchronized (contactMap) {
            Iterator<Map.Entry<String, EaseUser>> iterator = contactMap.entrySet().iterator();
            // The blacklist is fetched once per build and checked against each key.
            List<String> blackList = EMClient.getInstance().contactManager().getBlackListUsernames();
            while (iterator.hasNext()) {
                Map.Entry<String, EaseUser> entry = iterator.next();
                // 筛选出非黑名单和非table的内
                if (!entry.getKey().equals("item_new_friends") &&
                        !entry.getKey().equals("item_groups") &&
                        !entry.getKey().equals("item_chatroom") &&
                        !entry.getKey().equals("item_robots") &&
                        !blackList.contains(entry.getKey())) {

                    EaseUser user = entry.getValue();
                    // The initial letter is set again on each user because the comparator below
                    // reads it.
                    EaseCommonUtils.setUserInitialLetter(user);
                    contacts.add(user);
                }
            }
        }

        // sorting
        Collections.sort(contacts, new Comparator<EaseUser>() {

            @Override
            public int compare(EaseUser lhs, EaseUser rhs) {
                return compareUsers(lhs, rhs);
            }

            private int compareUsers(EaseUser lhs, EaseUser rhs) {
                if (lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
                    return lhs.getNickname().compareTo(rhs.getNickname());
                } else {
                    if ("#".equals(lhs.getInitialLetter())) {
                        return 1;
                    } else if ("#".equals(rhs.getInitialLetter())) {
                        return -1;
                    }
                    return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());
                }

            }
        });
    }

/**
 * Inner class, so it reads this fragment's views and calls updateContactList directly.
 */
class ContactConnectionListener implements HuanxinManager.ConnectionListener {

    @Override
    public void onConnectionChanged(final boolean connected) {
        // A callback after the fragment has left its activity is dropped.
        if(getActivity() == null){
            return;
        }
        // The callback is posted to the UI thread because it changes views.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The loading view is hidden whether the connection came up or went down; the list
                // is rebuilt only when connected is true.
                loadingView.setVisibility(View.GONE);
                if(connected){
                    updateContactList();
                }
            }
        });
    }
}
}
