/*
 * Searches challenges by keyword and shows the results in a paged list; tapping a challenge either
 * returns it to the caller or opens its home screen, depending on the "search_type" extra. Each
 * search call fetches pageIndex with a page size of 20. The first successful response creates the
 * adapter over the returned model, and later responses append to that model's list. The search
 * button, each non-blank text change and pull-to-refresh reset pageIndex to 1 and clear the list
 * before searching, while load-more reuses the current pageIndex. searchSerial tags each
 * first-page search so that responses from superseded searches are dropped.
 */
package com.bridelia.net.activity.circlefriend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.ChallengeSearchAdapter;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.ChallengeSearchApi;
import com.bridelia.net.model.EsQueryChallengeListModel;
import com.bridelia.net.observer.ResultObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ChallengeSearchActivity extends VideoActionBarActivity implements OnLoadMoreListener, OnRefreshListener {
    /**
     * Used for the first search in onCreate; if it is still null there it is replaced with an
     * empty string, so that search runs with an empty keyword.
     */
    public String keyword;
    @BindView(R.id.search_button)
    TextView mSearchButton;
    @BindView(R.id.search_content)
    EditText mSearchContent;
    @BindView(R.id.rl_recyclerview)
    RecyclerView rlRecyclerview;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipeRefreshLayout;
    /**
     * Next page to request, counted from 1. It advances only after a response that returned items,
     * so an empty page keeps it where it was and the next load-more asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Counts first-page searches; search compares it against the serial captured when each request
     * was sent.
     */
    private int searchSerial;
    /**
     * Model from the first successful response. The adapter is built over it and later pages are
     * appended to its data.list, so this object is kept and not replaced.
     */
    private EsQueryChallengeListModel challengeList;
    private ChallengeSearchAdapter adapter;
    /**
     * Read from the "search_type" intent extra; only "1" and "2" make an item tap do anything.
     */
    private String searchType;
    /**
     * With type "1" the tapped bean is returned under "search_info" with RESULT_OK and the screen
     * closes. With type "2" its fields are copied into extras for ChallengeHomeActivity, started
     * with request code 1; initiatorMemberId is joined with an empty string so it travels as a
     * string extra.
     */
    private ChallengeSearchAdapter.OnChallengeClickListener itemClickListener = new ChallengeSearchAdapter.OnChallengeClickListener() {
        @Override
        public void onChallengeClick(EsQueryChallengeListModel.ChallengeInfoBean challengeInfoBean) {
            if (ChallengeSearchActivity.this.searchType.equals("1")) {
                Intent intent = new Intent();
                intent.putExtra("search_info", challengeInfoBean);
                ChallengeSearchActivity.this.setResult(Activity.RESULT_OK, intent);
                ChallengeSearchActivity.this.finish();
            } else if (ChallengeSearchActivity.this.searchType.equals("2")) {
                Intent intent = new Intent(ChallengeSearchActivity.this, ChallengeHomeActivity.class);
                intent.putExtra("challengeId", challengeInfoBean.challengeId);
                intent.putExtra("challengeCover", challengeInfoBean.challengeCover);
                intent.putExtra("challengeTitle", challengeInfoBean.challengeTitle);
                intent.putExtra("challengeIntroduce", challengeInfoBean.challengeIntroduce);
                intent.putExtra("challengeBonus", challengeInfoBean.challengRewardTotal);
                intent.putExtra("isAward", challengeInfoBean.isAward);
                intent.putExtra("issuePersonId", challengeInfoBean.initiatorMemberId + "");
                ChallengeSearchActivity.this.startActivityForResult(intent, 1);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challeng_search);
        ButterKnife.bind(this);
        showBackButton();
        setCenterHtmlTitle("搜索");
        if (keyword == null) {
            keyword = "";
        }
        searchType = getIntent().getStringExtra("search_type");
        mSearchContent.setText(keyword);
        // This first search is sent before the layout manager and listeners are set up; the
        // adapter is only touched when the response arrives on the main thread.
        search(keyword);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rlRecyclerview.setLayoutManager(linearLayoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setOnLoadMoreListener(this);
        mSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is rejected with a toast. Unlike the text watcher, this check
                // does not trim, so a field holding only spaces still searches.
                if (mSearchContent.getText().toString().length() == 0) {
                    Toast.makeText(mContext, "请输入关键字～！", Toast.LENGTH_LONG).show();
                    return;
                }
                // Resetting to page 1 makes search take a new serial, which discards any response
                // still pending for an earlier keyword.
                pageIndex = 1;
                if (challengeList != null && challengeList.data != null && challengeList.data.list != null) {
                    challengeList.data.list.clear();
                }
                search(mSearchContent.getText().toString());
            }
        });
        mSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("---->>>", "vvv");
                // Every edit that leaves non-blank text starts a fresh first-page search, so fast
                // typing sends one request per keystroke and only the latest response is used.
                if (mSearchContent.getText().toString().trim().length() > 0) {
                    pageIndex = 1;
                    if (challengeList != null && challengeList.data != null && challengeList.data.list != null) {
                        challengeList.data.list.clear();
                    }
                    search(mSearchContent.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    public void search(String keyword) {
        // A first-page request takes a new serial, while load-more requests share the current one.
        // Example: search A takes serial 1, then search B takes serial 2; if A's response arrives
        // later, 1 != 2 and it is ignored. A load-more for B also carries 2 and is accepted.
        final int serial = pageIndex == 1 ? ++searchSerial : searchSerial;
        ApiClient.getInstance().create(ChallengeSearchApi.class).searchChallenges(keyword, pageIndex, 20).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver<EsQueryChallengeListModel>() {
            @Override
            public void onNext(EsQueryChallengeListModel model) {
                if (serial != searchSerial) {
                    return;
                }
                if (model.success) {
                    //第一次加载
                    if (adapter == null) {
                        // Only the first successful response creates the adapter. The adapter
                        // holds challengeList, so later appends and clears on its list show up
                        // after notifyDataSetChanged.
                        challengeList = model;
                        adapter = new ChallengeSearchAdapter(mContext, searchType, challengeList);
                        adapter.setListener(itemClickListener);
                        rlRecyclerview.setAdapter(adapter);
                    } else {
                        // Appends to the shared list. After a reset that list has already been
                        // cleared, so a page-1 response here replaces the old results.
                        challengeList.data.list.addAll(model.data.list);
                    }

                    // pageIndex moves on only when items came back; an empty or missing page
                    // leaves the next request on the same page.
                    if (model.data.list != null && model.data.list.size() > 0) {
                        pageIndex++;
                    }
                    adapter.notifyDataSetChanged();

                } else {
                    // A failed response shows the server's message and leaves pageIndex and the
                    // list unchanged.
                    Toast.makeText(mContext, model.message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A request error only shows a toast; the list and pageIndex stay as they were.
                Toast.makeText(mContext, "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Requests the page in pageIndex with the current field text. The loading indicator is
        // closed at once rather than when the response arrives.
        search(mSearchContent.getText().toString());
        swipeRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Closes the refresh indicator at once, then restarts from page 1 with a cleared list.
        swipeRefreshLayout.finishRefresh();
        pageIndex = 1;
        if (challengeList != null && challengeList.data != null) {
            challengeList.data.list.clear();
        }
        search(mSearchContent.getText().toString());
    }
}
