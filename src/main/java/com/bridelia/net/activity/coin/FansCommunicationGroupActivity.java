/*
 * Shows a paged list of fan communication groups and sends taps to invite, official-account or
 * group-join screens. onCreate binds the layout and requests page 1, and each response goes to
 * handleFansList. The first successful model builds the adapter, and later pages are appended into
 * that same model's list. page advances only when a page brings rows, and onRefresh resets it and
 * clears the kept list before loading again. The group click listener and the attention button
 * read listModel, so they rely on a first successful response.
 */
package com.bridelia.net.activity.coin;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bridelia.net.R;
import com.bridelia.net.activity.my.InviteApprenticeAty;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.FansGroupAdapter;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.model.GetFansCommunityListModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.StatusBarUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 粉丝交流群
 */
public class FansCommunicationGroupActivity extends VideoActionBarActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rl_recyclerview)
    RecyclerView rlRecyclerview;

    @BindView(R.id.bt_holding)
    Button bt_holding;

    @BindView(R.id.bt_attention)
    Button bt_attention;
    @BindView(R.id.tv_accept)
    TextView tv_accept;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Shared serializer used to pass a selected group to the next screen as a JSON extra.
     */
    private Gson gson = new Gson();

    /**
     * Set only from the first successful response; later pages are merged into its data.list,
     * which the adapter was built with.
     */
    private GetFansCommunityListModel listModel;
    private FansGroupAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setContentView(R.layout.activity_fans_commnuication_group);
        com.bridelia.net.utils.StatusBarUtils2.setStatusBarStyle(FansCommunicationGroupActivity.this);
        // Binding must follow setContentView so the ids resolve; the bound views are used right
        // after.
        ButterKnife.bind(FansCommunicationGroupActivity.this);

        showBackButton();
        setCenterHtmlTitle("粉丝交流群");
        hideActionBar();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rlRecyclerview.setLayoutManager(linearLayoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setOnLoadMoreListener(this);
        // page is still 1 here from its field initializer.
        loadFansList(page);

        initClickListeners();

    }

    private void initClickListeners() {

        bt_holding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtils.isFastClick()) {
                    return;
                }

                Intent intent = new Intent(FansCommunicationGroupActivity.this, InviteApprenticeAty.class);
                startActivity(intent);
            }
        });

        bt_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtils.isFastClick()) {
                    return;
                }
                // officialItem is present only after a successful load; listModel is set whenever
                // adapter is, so the extra below can read it.
                if (adapter == null || adapter.officialItem == null) {
                    Toast.makeText(FansCommunicationGroupActivity.this, "亲，暂时没有公众号哦！", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(FansCommunicationGroupActivity.this, JoinOfficalWechatActivity.class);
                intent.putExtra("list_bean", gson.toJson(adapter.officialItem));
                intent.putExtra("isRewardPublic", listModel.data.isRewardPublic);
                startActivity(intent);

            }
        });

        tv_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(FansCommunicationGroupActivity.this, InviteApprenticeAty.class);
                startActivity(intent);

            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtils.isFastClick()) {
                    return;
                }
                finish();

            }
        });
    }

    public void loadFansList(int page) {
        // The request runs on the IO scheduler and the result comes back on the main thread, so
        // handleFansList can touch views directly; 20 is the page size sent.
        ApiClient.getInstance().create(BrideLiaApi.class).getFansCommunityList(UserModel.getUserModel().getMemberId(), page, 20)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void a_(Object o) {
                        // The result is cast to GetFansCommunityListModel; any other type would
                        // throw here.
                        handleFansList((GetFansCommunityListModel) o);

                    }

                    @Override
                    public void a(Throwable e) {
                        // An error only shows a toast; page and the list stay as they were.
                        e.printStackTrace();
                        Toast.makeText(mContext, "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void handleFansList(GetFansCommunityListModel listModel) {

        // A failure flag shows the server message and leaves page and the list unchanged.
        if (listModel.success) {
            if (adapter == null) {
                // The first successful model becomes the adapter's data, so later pages are
                // appended to it rather than assigned.
                this.listModel = listModel;
                adapter = new FansGroupAdapter(mContext, this.listModel);
                rlRecyclerview.setAdapter(adapter);
                adapter.setOnGroupClickListener(itemClickListener);
            } else {
                this.listModel.data.list.addAll(listModel.data.list);
            }
            // An empty page leaves page where it is, so the next load-more asks for the same page
            // again.
            if (listModel.data.list.size() > 0) {
                page++;
            }
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(mContext, listModel.message, Toast.LENGTH_LONG).show();
        }
    }

    private FansGroupAdapter.OnGroupClickListener itemClickListener = new FansGroupAdapter.OnGroupClickListener() {
        @Override
        public void onGroupClick(GetFansCommunityListModel.ListBean listBean) {

            // A full group is refused before codeType is checked.
            if (listBean.isFull == 1) {
                Toast.makeText(mContext, "群已满", Toast.LENGTH_LONG).show();
            } else if (listBean.codeType == 3) {
                Intent intent = new Intent(FansCommunicationGroupActivity.this.mContext, JoinOfficalWechatActivity.class);
                intent.putExtra("list_bean", gson.toJson(listBean));
                intent.putExtra("isRewardPublic", listModel.data.isRewardPublic);
                FansCommunicationGroupActivity.this.startActivity(intent);

            } else if (listBean.codeType == 1 || listBean.codeType == 2) {
                // Types 1 and 2 both open AddWechatGroupActivity, which receives the type itself
                // as the codeType extra.
                Intent intent = new Intent(FansCommunicationGroupActivity.this.mContext, AddWechatGroupActivity.class);
                intent.putExtra("list_bean", gson.toJson(listBean));
                intent.putExtra("isRewardFans", listModel.data.isRewardFans);
                intent.putExtra("codeType", listBean.codeType);
                FansCommunicationGroupActivity.this.startActivity(intent);

            } else {
                // Any other codeType only shows its number in a toast.
                Toast.makeText(mContext, String.valueOf(listBean.codeType), Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Next page to request; field initializers run before onCreate, so the first load asks for
     * page 1.
     */
    private int page = 1;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // finishLoadMore runs right after the request starts, so the indicator closes without
        // waiting for the response.
        loadFansList(page);
        swipeRefreshLayout.finishLoadMore();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Clearing the kept list first means the page-1 response, which handleFansList appends
        // because the adapter already exists, replaces the old rows.
        page = 1;

        if (listModel != null && listModel.data != null) {
            listModel.data.list.clear();
        }
        loadFansList(page);
        // As with load-more, the indicator closes as soon as the request starts.
        swipeRefreshLayout.finishRefresh();


    }
}
