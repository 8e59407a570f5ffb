package com.bridelia.net.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.adapter.FansAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.MyFansModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.ToastUtils;
import com.google.gson.Gson;
import com.k.a.j.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注: the members the signed-in user follows (FANS_ATTENTION_LIST, status 0). FansActivity
 * shows the user's fans (status 1) through the same screen.
 */
public class AttentionsActivity extends BaseActivity {
    public static final int sessionId = IdCounter.nextRequestCode();

    private final List<MyFansModel.DataBean> dataList = new ArrayList<>();
    private FansAdapter adapter;
    private View tvEmpty;

    /** 0 关注, 1 粉丝: the status sent to the list and handed to the adapter. */
    protected int fromType() {
        return 0;
    }

    protected String title() {
        return "我的关注";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_attention);
        ((TextView) findViewById(R.id.tv_title_text)).setText(title());
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.fans_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FansAdapter(R.layout.item_fans_attention, dataList, sessionId);
        adapter.setFromType(fromType());
        recyclerView.setAdapter(adapter);
        requestList();
    }

    private void requestList() {
        String memberId = UserModel.getUserModel().getMemberId();
        com.k.a.k.f_2 request = com.k.a.b_2.b(ApiUrls.FANS_ATTENTION_LIST)
                .a("memberId", memberId)
                .a("otherMemberId", memberId)
                .a("status", fromType())
                .a("currentPage", 1)
                .a("pageSize", 20);
        request.b(new ResponseCallback() {
            @Override
            public void onSuccess(f_2<String> response) {
                MyFansModel model = new Gson().fromJson(response.e(), MyFansModel.class);
                dataList.clear();
                if (model != null && model.getData() != null) {
                    dataList.addAll(model.getData());
                }
                adapter.notifyDataSetChanged();
                tvEmpty.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(f_2<String> response) {
                super.onError(response);
                tvEmpty.setVisibility(View.VISIBLE);
                ToastUtils.showToast(R.string.connect_to_server_fail);
            }
        });
    }
}
