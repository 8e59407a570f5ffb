/*
 * Shows the members list for the group whose id arrives in the "groupId" intent extra, filled by
 * one POST to ApiUrls.LIST_OF_GOSSIP. onCreate binds views and sets the title bar.
 * initRecyclerView then reads the id, attaches a ListOfGossipAdapter over gossipList and starts
 * the request. The callback appends parsed entries to that same list instance and asks the adapter
 * to redraw, so the list must exist before the adapter, and the adapter before the request.
 */
package com.bridelia.net.activity.message.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.ListOfGossipAdapter;
import com.bridelia.net.g.ApiUrls;
import com.bridelia.net.model.ListOfGossipModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 禁言名单
 */
public class ListOfGossipActivity extends VideoActionBarActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Replaced in initRecyclerView by the intent extra, which is null when the extra is absent.
     */
    private String groupId = "";

    private ListOfGossipAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Shared by reference with the adapter and filled only in loadGossipList; it is never cleared,
     * so a second call would append duplicates.
     */
    private List<ListOfGossipModel> gossipList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_of_gossip);
        // Must run before initRecyclerView, because recyclerView stays null until bound.
        ButterKnife.bind(this);

        initView();
        initRecyclerView();
    }

    private void initView() {
        setCenterHtmlTitle("禁言名单");
        showBackButton();
    }

    private void initRecyclerView() {
        // Read before the adapter is built and before the request, since both take this id.
        groupId = getIntent().getStringExtra("groupId");

        gossipList = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ListOfGossipAdapter(mContext, gossipList, groupId);
        recyclerView.setAdapter(adapter);

        loadGossipList();
    }

    private void loadGossipList() {
        PostRequest request = OkGo.post(ApiUrls.LIST_OF_GOSSIP);
        request.params("cid", groupId);
        request.params("memberId", UserModel.getUserModel().getMemberId());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // Entries are added only when both the outer and the inner "success" flags are
                    // true. An inner false shows data.message as a toast if it is non-empty, while
                    // an outer false shows nothing.
                    if (jsonObject.optBoolean("success")) {
                        JSONObject dataJson = jsonObject.optJSONObject("data");
                        if (dataJson.optBoolean("success")) {
                            JSONArray array = dataJson.optJSONArray("list");

                            Gson gson = new Gson();
                            for (int i = 0; i < array.length(); i++) {
                                // Each array element is turned back into a JSON string and mapped
                                // by Gson onto ListOfGossipModel.
                                ListOfGossipModel model = gson.fromJson(array.get(i).toString(), ListOfGossipModel.class);
                                gossipList.add(model);
                            }
                        } else {
                            String message = dataJson.optString("message");
                            if (!TextUtils.isEmpty(message)) {
                                ToastUtils.showToast(mContext, message);
                            }
                        }
                    }

                    // Runs after any parse that did not throw, even when nothing was added; on
                    // JSONException the list and view stay as they were.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
