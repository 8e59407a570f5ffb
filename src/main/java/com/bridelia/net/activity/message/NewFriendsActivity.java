/*
 * Loads the friend requests from the server into a list of raw JSON objects and shows them through
 * FriendActionAdapter, with an empty hint when there are none. Accepting a row goes through
 * FriendRequest.send. Its callback sets that row's "status" to 1 in place and redraws, without
 * reloading from the server. The screen registers on EventBus in onCreate and unregisters in
 * onDestroy. A RefreshEvent with refreshNewFriends set triggers a fresh load. Opening the screen
 * also zeroes the stored new-friend count.
 */
package com.bridelia.net.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.adapter.FriendActionAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.view.DrawableCenterTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The people who asked to be the user's friends ("status" 0 waiting, 1 friends): each is accepted
 * with its button; with none, the empty text leads to adding friends. Reloads when a push says a
 * request was answered.
 */
public class NewFriendsActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_empty)
    DrawableCenterTextView tvEmpty;

    /**
     * The adapter was built on this same list instance, so it is only ever cleared and refilled in
     * place, never replaced.
     */
    private final List<JSONObject> requests = new ArrayList<>();
    private FriendActionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friends);
        ButterKnife.bind(this);
        tvTitleText.setText(R.string.new_friends_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FriendActionAdapter(requests, new String[]{getString(R.string.new_friends_accept), getString(R.string.friend_added)}, 1);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter a, View view, int position) {
                // The position indexes requests directly, because the adapter shows this same list
                // in the same order.
                final JSONObject request = requests.get(position);
                // The member id, nickname and avatar are read with optString, so a missing key
                // does not throw here.
                FriendRequest.send(mContext, request.optString("memberId"), request.optString("nickName"), request.optString("imgUrl"), new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The change is made on the shared object, so the adapter shows the
                            // row in its new state at once. JSONObject.put declares a checked
                            // exception, which is ignored.
                            request.put("status", 1);
                        } catch (Exception ignored) {
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        recyclerView.setAdapter(adapter);
        EventBus.getDefault().register(this);
        // The stored count is zeroed as soon as the screen opens, before the list has loaded.
        AppPreferences.setNewFriendNum(this, 0);
        loadRequests();
    }

    /**
     * Posts the user's member id to the new-friend list endpoint, tagged with this activity. Every
     * outcome ends in showRequests, so the empty hint always matches the list.
     */
    private void loadRequests() {
        OkGo.<String>post(ApiUrls.NEW_FRIEND_LIST)
                .tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Cleared before parsing, so a failed parse or a response with success
                        // false leaves an empty list rather than stale rows.
                        requests.clear();
                        try {
                            JSONObject json = new JSONObject(response.body());
                            // When success is false, list is null and nothing is added. When
                            // "data" is missing, optJSONObject returns null, the next call throws,
                            // and the catch leaves the list empty.
                            JSONArray list = json.optBoolean("success") ? json.optJSONObject("data").optJSONArray("list") : null;
                            for (int i = 0; list != null && i < list.length(); i++) requests.add(list.optJSONObject(i));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        showRequests();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showRequests();
                    }
                });
    }

    /**
     * Called after each load attempt; for example, 0 rows shows the hint and 3 rows hides it.
     */
    private void showRequests() {
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(requests.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void onEvent(RefreshEvent event) {
        // RefreshEvents that do not set refreshNewFriends, such as the notice refresh, are ignored
        // here.
        if (event.refreshNewFriends) loadRequests();
    }

    @OnClick({R.id.iv_back, R.id.tv_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_empty:
                startActivity(new Intent(mContext, AddFriendsActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in onCreate; without it the bus would keep delivering events
        // to this finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
