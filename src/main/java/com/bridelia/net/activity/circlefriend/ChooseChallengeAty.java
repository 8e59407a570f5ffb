/*
 * Lets the user pick a challenge from a server list, search that list by keyword, or create a new
 * challenge, and hands the choice back to the calling activity through setResult. onCreate binds
 * the views, wires the listeners and loads page 1 of the unfiltered list. The search key, text
 * changes, pull-to-refresh and load-more all lead into searchChallenges, which posts the keyword
 * with the current page and pageSize. The fields page, refreshMode and searchMode are shared
 * across these paths: each caller sets them before a request, and the response callback reads
 * refreshMode to decide whether to replace or append rows.
 */
package com.bridelia.net.activity.circlefriend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.adapter.ChallengeSearchAdapter2;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.ChallengeModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseChallengeAty extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.iv_back_close)
    ImageView ivBackClose;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.editText)
    ClearEditText editText;
    @BindView(R.id.tv_no_challenge)
    TextView tvNoChallenge;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.lin_add_challenge)
    LinearLayout linAddChallenge;
    @BindView(R.id.recycler_view_search)
    RecyclerView recyclerViewSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list for the adapter. The same instance is handed to ChallengeSearchAdapter2, so it
     * is cleared and appended in place, each time followed by notifyDataSetChanged, and never
     * reassigned.
     */
    private List<ChallengeModel.DataBean.SearchBlurChallResultListBean> searchResults = new ArrayList<>();
    private ChallengeSearchAdapter2 adapter;
    /**
     * Request code that onActivityResult matches to recognise a result coming back from
     * AddChallengeAty.
     */
    private int addChallengeRequestCode = 10002;
    private String challengeTitle = "";
    private String challengeDes = "";
    /**
     * 1-based page number sent with each request. It is reset to 1 on a refresh or a new search
     * and incremented by load-more, so the second load-more after a reset sends page 3.
     */
    private int page = 1;
    private int pageSize = 20;
    private int refreshMode = 1;//0:上拉加载 1:下拉刷新
    private int searchMode = 0;//0:默认列表 1:按关键词搜索

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, even though the layout contains an
        // edit field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_choose_challenge);
        ButterKnife.bind(this);
        initListeners();
        searchMode = 0;
        // The first load uses an empty key and flag 0. When its response arrives, the top bar is
        // shown and the add-challenge row is hidden.
        searchChallenges("", 0);
    }

    private void initListeners() {
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Load-more fires by itself as the list nears its end, which calls onLoadMore below.
        refreshLayout.setEnableAutoLoadMore(true);

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. Every other action returns false, so the
                // editor's default handling still runs.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        searchMode = 1;
                        // The keyboard's search key switches to keyword mode, starting from page 1
                        // in replace mode.
                        refreshMode = 1;
                        page = 1;
                        searchChallenges(editText.getText().toString(), 1);
                        return true;
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field restores the default list at page 1 in replace mode and
                // reloads it. Non-empty text only sets searchMode to 1 and sends no request;
                // results for that text arrive through the search key, a refresh or a load-more.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    linTop.setVisibility(View.VISIBLE);
                    linAddChallenge.setVisibility(View.GONE);
                    searchMode = 0;
                    refreshMode = 1;
                    page = 1;
                    searchChallenges("", 0);
                } else {
                    searchMode = 1;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerViewSearch.setLayoutManager(mLayoutManager);
        recyclerViewSearch.setHasFixedSize(true);
        adapter = new ChallengeSearchAdapter2(R.layout.item_challenge, searchResults);
        recyclerViewSearch.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early when ClickUtils.isFastClick() reports true, so a rapid second tap
                // cannot call setResult and finish twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Only taps on the lin_parent child count. position indexes searchResults
                // directly, which holds because the adapter was built on that same list.
                if (view.getId() == R.id.lin_parent) {
                    Intent intent = new Intent();
                    intent.putExtra("challengeTitle", searchResults.get(position).challengeTitle);
                    intent.putExtra("challengeId", searchResults.get(position).challengeId);
                    // This result carries challengeTitle and challengeId, while the create path in
                    // onActivityResult returns challengeTitle and challengeDes, so the caller
                    // receives one of two shapes.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.iv_back_close, R.id.iv_right, R.id.lin_add_challenge, R.id.tv_no_challenge})
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_close:
                finish();
                break;
            case R.id.iv_right:
                // The top-right button opens the creation screen with an empty title.
                // lin_add_challenge below pre-fills the title with the text currently typed in the
                // field.
                startActivityForResult(new Intent(this, AddChallengeAty.class).putExtra("challengeTitle", ""), addChallengeRequestCode);
                break;
            case R.id.lin_add_challenge:
                startActivityForResult(new Intent(this, AddChallengeAty.class).putExtra("challengeTitle", editText.getText().toString()), addChallengeRequestCode);
                break;
            case R.id.tv_no_challenge:
                finish();
                break;
        }
    }

    private void searchChallenges(final String keyword, final int searchFlag) {
        // The parameters are read from the fields at call time, so page must already hold the
        // wanted page before this is called. tag(this) labels the request with this activity.
        PostRequest request = OkGo.post(ApiUrls.SEARCH_CHALLENGE).tag(this);
        request.params("searchKey", "" + keyword)
                .params("page", page)
                .params("pageSize", pageSize)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            // refreshMode is read when the response arrives, not when the request
                            // was sent. In mode 1 the old rows are dropped before the new page is
                            // parsed; in mode 0 the new rows are appended after the existing ones.
                            if (refreshMode == 1) {
                                searchResults.clear();
                                adapter.notifyDataSetChanged();
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // Views and the list change only when the body's success flag is
                                // true. A false flag leaves the previous rows on screen, or the
                                // emptied list in replace mode.
                                if (jsonObject.optBoolean("success")) {
                                    // Flag 1 shows the add-challenge row labelled with the field's
                                    // current text, which can differ from keyword if the user kept
                                    // typing after the request was sent.
                                    if (searchFlag == 1) {
                                        linTop.setVisibility(View.GONE);
                                        linAddChallenge.setVisibility(View.VISIBLE);
                                        tvSearch.setText(editText.getText().toString());
                                    } else {
                                        linTop.setVisibility(View.VISIBLE);
                                        linAddChallenge.setVisibility(View.GONE);
                                        tvSearch.setText("");
                                    }
                                    ChallengeModel challengeModel = JSON.parseObject(response.body(), ChallengeModel.class);
                                    List<ChallengeModel.DataBean.SearchBlurChallResultListBean> listBeans = challengeModel.data.searchBlurChallResultList;
                                    if (listBeans != null && listBeans.size() > 0) {
                                        searchResults.addAll(listBeans);
                                        // Scans every loaded row, including rows from earlier
                                        // pages. If any title equals the keyword exactly, the
                                        // add-challenge row is hidden again, because that
                                        // challenge already exists.
                                        for (int i = 0; i < searchResults.size(); i++) {
                                            if (TextUtils.equals(keyword, searchResults.get(i).challengeTitle)) {
                                                linAddChallenge.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                    // An empty or missing page is passed to refreshLayout.finishLoadMoreWithNoMoreData().
                                    if ((listBeans == null || listBeans.size() == 0) && refreshLayout != null) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            } catch (JSONException e) {
                                // A body that is not valid JSON is only logged. The refresh or
                                // load-more indicator was already finished above.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure a toast is shown and the same refresh call as the success
                        // path is made. The list is kept, and a failed load-more steps page back.
                        super.onError(response);
                        ToastUtils.showToast(R.string.connect_to_server_fail);
                        if (refreshMode == 0) {
                            page--;
                        }
                        if (refreshLayout != null) {
                            if (refreshMode == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to addChallengeRequestCode is passed on; a cancelled creation
        // leaves this screen open.
        if (requestCode == addChallengeRequestCode && resultCode == RESULT_OK) {
            challengeTitle = data.getStringExtra("challengeTitle");//挑战标题
            challengeDes = data.getStringExtra("challengeDes");//挑战宣言
            Intent intent = new Intent();
            intent.putExtra("challengeTitle", challengeTitle);
            intent.putExtra("challengeDes", challengeDes);
            // Forwards the new challenge's title and declaration to this activity's caller and
            // closes, so the creation screen's result becomes this screen's result.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with page at 1, a load-more sets page to 2 and appends the rows. If that
        // request fails, onError steps page back to 1, so the next load-more asks for page 2
        // again.
        refreshMode = 0;
        page++;
        // searchMode chooses between the typed keyword with flag 1 and the unfiltered list with
        // flag 0.
        if (searchMode == 1) {
            searchChallenges(editText.getText().toString(), 1);
        } else {
            searchChallenges("", 0);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts from page 1 in replace mode and keeps whichever search mode is
        // current.
        refreshMode = 1;
        page = 1;
        if (searchMode == 1) {
            searchChallenges(editText.getText().toString(), 1);
        } else {
            searchChallenges("", 0);
        }

    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation applies on every way out, including the result-returning paths that
        // call finish.
        overridePendingTransition(0, R.anim.activity_anim_out);
    }
}
