/*
 * Shows a paged list of groups for the challenge given in the intent extras, in one of two modes
 * chosen on every load by comparing the current member id with the issuePersonId extra. In owner
 * mode each group has a check state kept in selectedGroupIds, and the right button sends the
 * server the groups added and removed relative to the response's relevanceGroup list. In the other
 * mode the related groups are listed, and tapping one whose isJoin is 0 sends a join request and
 * stores the returned state on that row. Both modes share pageIndex, which moves forward one step
 * after each non-empty page. Later pages are appended into the first response's list, which the
 * current adapter reads from. Pull-to-refresh resets pageIndex to 1 and empties that list.
 */
package com.bridelia.net.activity.circlefriend;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.EmptyAdapter;
import com.bridelia.net.adapter.FlockListAdapter;
import com.bridelia.net.adapter.RelevanceFlockAdapter;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.model.GroupListInfoModel;
import com.bridelia.net.model.GroupListInfoModelElse;
import com.bridelia.net.model.JoinGroupModel;
import com.bridelia.net.model.OperateGroupModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.ClickUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FlockListActivity extends VideoActionBarActivity implements OnLoadMoreListener, OnRefreshListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private FlockListAdapter groupAdapter;
    private RelevanceFlockAdapter joinAdapter;
    private EmptyAdapter emptyAdapter;
    /**
     * Recomputed by every loadGroups call, so the mode and the right button's visibility follow
     * the current intent extras.
     */
    private boolean isOwner;
    private String challengeId;
    /**
     * Holds the first successful owner-mode response; later pages are appended into its list, and
     * its relevanceGroup is the baseline for the add and remove diff.
     */
    private GroupListInfoModel groupListModel;
    private GroupListInfoModelElse groupListElseModel;
    private String issuePersonId;
    /**
     * Seeded from relevanceGroup by the first owner page, then changed by groupCheckListener; this
     * is the selection the confirm button compares against.
     */
    private List<String> selectedGroupIds = new ArrayList<>();
    /**
     * Scratch list that the confirm button rebuilds on every tap; it is not read anywhere else.
     */
    private List<String> addedGroupIds = new ArrayList<>();
    private List<String> removedGroupIds = new ArrayList<>();
    /**
     * Comma-joined ids built on each confirm tap; each id is followed by a comma, including the
     * last one.
     */
    private String addIdsText = "";
    private String removeIdsText = "";
    //当前请求页初始为1
    private int pageIndex = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flock_list);
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // This activity is registered under both refresh callback interfaces, OnLoadMoreListener and OnRefreshListener.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyAdapter = new EmptyAdapter();
        setCenterHtmlTitle("选择关联群组");
        showBackButton();
        setRightButton("确定", getResources().getColor(R.color.white));
        setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when ClickUtils reports a fast repeat tap, so a double tap does
                // not send two update requests.
                if (ClickUtils.isFastDoubleClick())
                    return;
                // Nothing can be compared until the first owner-mode page has loaded; in the other
                // mode the button is hidden anyway.
                if (groupListModel == null || groupListModel.data == null) {
                    return;
                }
                removedGroupIds.clear();
                addedGroupIds.clear();
                addIdsText = "";
                removeIdsText = "";
                // Set difference in both directions: with relevanceGroup [a, b] and selection [b,
                // c], removed becomes [a] and added becomes [c], so the strings sent are "c," and
                // "a,". removeAll drops every copy of a matching id.
                removedGroupIds.addAll(groupListModel.data.relevanceGroup);
                addedGroupIds.addAll(selectedGroupIds);
                removedGroupIds.removeAll(selectedGroupIds);
                addedGroupIds.removeAll(groupListModel.data.relevanceGroup);
                // Empty lists leave the texts as "", and that is what gets sent.
                for (int i = 0; i < addedGroupIds.size(); i++) {
                    addIdsText = addIdsText + addedGroupIds.get(i) + ",";
                }
                for (int i = 0; i < removedGroupIds.size(); i++) {
                    removeIdsText = removeIdsText + removedGroupIds.get(i) + ",";
                }
                updateGroups(addIdsText, removeIdsText);
            }
        });

        // Makes sure the first load always asks for page 1.
        pageIndex = 1;
        loadGroups(pageIndex);
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        // The adapters read these same list objects, so clearing them empties the visible rows,
        // and the responses that follow refill them from page 1.
        if (groupListModel != null && groupListModel.data != null) {
            groupListModel.data.list.clear();
        }
        if (groupListElseModel != null && groupListElseModel.data != null) {
            groupListElseModel.data.list.clear();
        }
        loadGroups(pageIndex);
        // loadGroups only starts an asynchronous request, so the refresh indicator closes before
        // the new data arrives.
        this.refreshLayout.finishRefresh();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex already points past the last non-empty page, so this asks for the next page.
        // After an empty page it asks for the same page again.
        loadGroups(pageIndex);
        this.refreshLayout.finishLoadMore();

    }

    /**
     * 加载群组列表
     *
     * @param pageIndex 页码
     */
    private void loadGroups(int pageIndex) {
        // Extras are read again on each load; a missing issuePersonId makes equals return false,
        // which selects the non-owner mode.
        challengeId = getIntent().getStringExtra("challengeId");
        issuePersonId = getIntent().getStringExtra("issuePersonId");
        if (UserModel.getUserModel().getMemberId().equals(issuePersonId)) {
            isOwner = true;
            rightButton.setVisibility(View.VISIBLE);
        } else {
            isOwner = false;
            rightButton.setVisibility(View.GONE);
        }
        if (isOwner) {
            // Asks for 20 groups per page, runs the request on the io scheduler and delivers the
            // result on the main thread, where the views are touched.
            ApiClient.create(BrideLiaApi.class)
                    .queryPublisherGroups(challengeId, UserModel.getUserModel().getMemberId(), pageIndex, 20)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ResultObserver() {
                        @Override
                        public void a_(Object o) {
                            handleResult((GroupListInfoModel) o);
                        }

                        public void handleResult(GroupListInfoModel model) {
                            if (model.success) {
                                // A successful response without data changes nothing, and
                                // pageIndex does not advance.
                                if (model.data == null) {
                                    return;
                                }
                                // Only the first response becomes the model and builds the
                                // adapter; later pages are appended to that model's list instead
                                // of replacing it.
                                if (groupAdapter == null) {
                                    groupListModel = model;
                                    // Groups already linked start out selected, so they count as
                                    // kept in the confirm diff unless the user unchecks them.
                                    selectedGroupIds.addAll(groupListModel.data.relevanceGroup);
                                    groupAdapter = new FlockListAdapter(FlockListActivity.this, groupListModel, selectedGroupIds);
                                    recyclerView.setAdapter(groupAdapter);
                                    groupAdapter.setOnItemCheckListener(groupCheckListener);
                                } else {
                                    groupListModel.data.list.addAll(model.data.list);
                                }
                                // A page with no rows leaves pageIndex unchanged, which marks the
                                // end of the list.
                                if (model.data.list.size() > 0) {
                                    FlockListActivity.this.pageIndex++;
                                }
                                // With no rows in total the empty adapter takes the list's place;
                                // the branch below swaps the group adapter back in once rows
                                // arrive.
                                if (groupListModel == null || groupListModel.data.list.size() <= 0) {
                                    recyclerView.setAdapter(emptyAdapter);
                                    emptyAdapter.notifyDataSetChanged();
                                } else {
                                    // The adapter counts its rows when built, so one built on an
                                    // empty first page is built again once rows arrive.
                                    if (recyclerView.getAdapter() != groupAdapter) {
                                        groupAdapter = new FlockListAdapter(FlockListActivity.this, groupListModel, selectedGroupIds);
                                        groupAdapter.setOnItemCheckListener(groupCheckListener);
                                        recyclerView.setAdapter(groupAdapter);
                                    }
                                    groupAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // On a failed response the server's message is shown and the list
                                // is left as it was.
                                Toast.makeText(FlockListActivity.this, model.message, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Toast.makeText(FlockListActivity.this, "请求异常", Toast.LENGTH_SHORT).show();
                        }
                    });
        }else {
            ApiClient.create(BrideLiaApi.class)
                    .queryRelevanceGroups(challengeId, UserModel.getUserModel().getMemberId(), pageIndex, 20)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ResultObserver() {
                        @Override
                        public void a_(Object o) {
                            handleResult((GroupListInfoModelElse) o);
                        }

                        // Mirrors the owner-mode handler, using the related-groups model,
                        // RelevanceFlockAdapter and the join click listener.
                        public void handleResult(GroupListInfoModelElse model) {
                            if (model.success) {
                                if (model.data == null) {
                                    return;
                                }
                                // The first related-groups response becomes the shared model;
                                // later pages are appended to its list.
                                if (joinAdapter == null) {
                                    groupListElseModel = model;
                                    joinAdapter = new RelevanceFlockAdapter(FlockListActivity.this, groupListElseModel);
                                    recyclerView.setAdapter(joinAdapter);
                                    joinAdapter.setFlockClickListener(joinClickListener);
                                } else {
                                    groupListElseModel.data.list.addAll(model.data.list);
                                }
                                // As in owner mode, only a non-empty page advances pageIndex.
                                if (model.data.list.size() > 0) {
                                    FlockListActivity.this.pageIndex++;
                                }
                                // Falls back to the empty adapter when no rows exist, and
                                // otherwise rebuilds joinAdapter if the empty adapter is currently
                                // showing.
                                if (groupListElseModel == null || groupListElseModel.data.list.size() <= 0) {
                                    recyclerView.setAdapter(emptyAdapter);
                                    emptyAdapter.notifyDataSetChanged();
                                } else {
                                    if (recyclerView.getAdapter() != joinAdapter) {
                                        joinAdapter = new RelevanceFlockAdapter(FlockListActivity.this, groupListElseModel);
                                        joinAdapter.setFlockClickListener(joinClickListener);
                                        recyclerView.setAdapter(joinAdapter);
                                    }
                                    joinAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Toast.makeText(FlockListActivity.this, model.message, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Toast.makeText(FlockListActivity.this, "请求异常", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * 发布者发布时选择群组的适配器的监听回调
     */
    private FlockListAdapter.OnItemCheckListener groupCheckListener = new FlockListAdapter.OnItemCheckListener() {
        @Override
        public void onItemCheck(GroupListInfoModel.ListBean listBean, boolean ischecked) {
            // Keeps selectedGroupIds in step with the row checks. add does not skip duplicates,
            // and remove drops only the first matching id.
            if (ischecked) {
                selectedGroupIds.add(listBean.communityId);
            } else {
                selectedGroupIds.remove(listBean.communityId);
            }
        }
    };

    /**
     * 更新成组
     *
     * @param addIdsText    添加的组
     * @param removeIdsText 删除的组
     */
    private void updateGroups(String addIdsText, String removeIdsText) {
        // Sends the comma-joined add and remove id strings together with the challenge and current
        // member id in a single request.
        ApiClient.create(BrideLiaApi.class)
                .updateRelevanceGroups(challengeId, UserModel.getUserModel().getMemberId(), addIdsText, removeIdsText)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void a_(Object o) {
                        handleResult((OperateGroupModel) o);
                    }

                    public void handleResult(OperateGroupModel model) {
                        // Only success closes the screen; a response with success false shows a
                        // failure message.
                        if (model.success) {
                            Toast.makeText(FlockListActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(FlockListActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(FlockListActivity.this, "请求异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Asks to join the tapped group for the current member, then writes the server's resulting
     * isJoin back onto that same row object.
     */
    private void joinGroup(GroupListInfoModelElse.ListBean bean){
        ApiClient.create(BrideLiaApi.class)
                .applyJoinGroup(bean.communityId, UserModel.getUserModel().getMemberId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void a_(Object o) {
                        handleResult((JoinGroupModel) o);
                    }

                    public void handleResult(JoinGroupModel model) {
                        if (model.success) {
                            // A successful response without data leaves the row and the screen
                            // unchanged.
                            if (model.data == null) {
                                return;
                            }
                            // Copies only the states 0, 1 and 2 onto the row; any other value
                            // leaves the row's previous isJoin in place.
                            switch (model.data.isJoin) {
                                case 0:
                                    bean.isJoin = 0;
                                    break;
                                case 1:
                                    bean.isJoin = 1;
                                    break;
                                case 2:
                                    bean.isJoin = 2;
                                    break;
                            }
                            // Redraws the list so the row shows its new join state, and the next
                            // tap is routed by that state.
                            if (joinAdapter != null) {
                                joinAdapter.notifyDataSetChanged();
                            }
                            // The toast shows the message carried in the response data, not a
                            // fixed text.
                            Toast.makeText(FlockListActivity.this, model.data.message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(FlockListActivity.this, "请求异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Routes a tap on a related group by its isJoin value: 0 starts joinGroup, 1 and 2 only show a
     * notice, and other values do nothing.
     */
    private RelevanceFlockAdapter.FlockClickListener joinClickListener =  new RelevanceFlockAdapter.FlockClickListener() {
        @Override
        public void onFlockClicked(GroupListInfoModelElse.ListBean flockBean) {
            switch (flockBean.isJoin) {
                case 0:
                    joinGroup(flockBean);
                    break;
                case 1:
                    Toast.makeText(FlockListActivity.this, "您已经是该群成员", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(FlockListActivity.this, "已申请,等待管理员同意", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

}
