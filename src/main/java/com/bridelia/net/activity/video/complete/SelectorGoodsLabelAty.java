/*
 * Lets the user pick a goods or service label on two levels and returns the pick to the caller as
 * an activity result. loadGoods posts the member, page, page size and goods type, and fills the
 * left list of classifications. Tapping a classification copies its categoryList into the right
 * grid, and tapping a category shows the confirm button. classificationIndex and categoryIndex
 * track the selection, and confirm reads them back to build the result intent. Switching between
 * the goods and service tabs clears both lists and restarts paging at page 1, while pulling up
 * appends further pages.
 */
package com.bridelia.net.activity.video.complete;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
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
import com.bridelia.net.adapter.CategoryAdapter;
import com.bridelia.net.adapter.ClassificationAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.model.VideoGoodsModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectorGoodsLabelAty extends BaseActivity implements ClassificationAdapter.OnItemSelectListener, OnLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Starts at 1 and grows through onLoadMore, stepping back when a load-more request fails.
     * Switching goods type resets it to 1.
     */
    private int pageNo = 1;
    private ClassificationAdapter classificationAdapter;
    private ArrayList<VideoGoodsModel.DataBean.ClassificationsBean> classifications;
    /**
     * Index into classifications of the highlighted first-level entry. The first page of each load
     * run sets it back to 0.
     */
    private int classificationIndex = 0;
    /**
     * Position in categoryList of the checked category, or -1 when none is chosen. Confirm refuses
     * to finish while it is -1.
     */
    private int categoryIndex = -1;
    private int loadType = 1;//1表示下拉刷新  0表示上拉加载

    private int goodsType=1;//1表示商品 2表示服务

    @BindView(R.id.recycler_view_child)
    RecyclerView recyclerViewChild;

    /**
     * Holds the category beans of the current classification. addAll copies references, so isCheck
     * flags set through this list also mark the beans stored inside classifications.
     */
    private ArrayList<VideoGoodsModel.DataBean.ClassificationsBean.CategoryListBean> categoryList;
    private CategoryAdapter categoryAdapter;
    /**
     * Stays true until a page with classifications arrives. While it is true, that page selects
     * the first classification and fills the category grid.
     */
    private boolean firstLoad = true;

    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.view_goods_type)
    View viewGoodsType;
    @BindView(R.id.tv_goods_service)
    TextView tvGoodsService;
    @BindView(R.id.view_service)
    View viewService;
    /**
     * Member whose classifications are requested. It comes from the intent and falls back to the
     * logged-in user when empty.
     */
    private String memberId;

    /**
     * Source type that hides the recommend button. Any other value, including 0 when the extra is
     * absent, shows it.
     */
    public static final int TYPE_DEFAULT = 0x00000001;

    @BindView(R.id.tv_re_commend)
    TextView tvReCommend;
    /**
     * Read from the "type" extra. With value 2, leaving by back returns the fixed recommend result
     * instead of no result.
     */
    private int sourceType = TYPE_DEFAULT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selector_goods_label);
        ButterKnife.bind(this);

        // initViews must set memberId and create the lists and adapters before loadGoods, whose
        // callback fills them.
        initEvents();
        initViews();
        loadGoods();
    }

    private void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            //type = 2; 视购
            sourceType =
                    intent.getIntExtra("type", 0);
            memberId = intent.getStringExtra("memberId");
            if (sourceType == TYPE_DEFAULT) {
                tvReCommend.setVisibility(View.GONE);
            } else {
                tvReCommend.setVisibility(View.VISIBLE);
            }
        }
        // Also covers a missing intent or a missing memberId extra.
        if (StringUtils.isEmpty(memberId)) {
            memberId = UserModel.getUserModel().getMemberId();
        }
        refreshLayout.setOnLoadMoreListener(this);
        // With auto load-more on, onLoadMore also fires when the list scrolls to its end, without
        // a pull.
        refreshLayout.setEnableAutoLoadMore(true);
        classifications = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        classificationAdapter = new ClassificationAdapter(R.layout.item_selector_goods_recycler, classifications);
        recyclerView.setAdapter(classificationAdapter);
        //点击一级分类，加载二级分类
        classificationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_name:
                        // Only the tapped classification stays highlighted. categoryIndex is
                        // cleared because it pointed into the previous category list.
                        for (int i = 0; i < classifications.size(); i++) {
                            classifications.get(i).isClick = false;
                        }
                        classificationIndex = position;
                        categoryIndex = -1;
                        classifications.get(position).isClick = true;
                        classificationAdapter.notifyDataSetChanged();

                        // The grid now shows the tapped classification's categories with every
                        // check flag cleared. The confirm button stays hidden until a new category
                        // is picked.
                        categoryList.clear();
                        categoryList.addAll(classifications.get(position).categoryList);
                        for (int i = 0; i < categoryList.size(); i++) {
                            categoryList.get(i).isCheck = false;
                        }
                        categoryAdapter.notifyDataSetChanged();
                        tvCheck.setVisibility(View.GONE);
                        break;
                }
            }
        });

        //加载二级标签
        categoryList = new ArrayList<>();
        categoryAdapter = new CategoryAdapter(R.layout.item_selector_goods_lable, categoryList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerViewChild.setLayoutManager(gridLayoutManager);
        recyclerViewChild.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_label_name:
                        // Only the previously checked entry is unchecked, so at most one category
                        // carries isCheck. For example, moving from position 2 to 5 clears 2 and
                        // sets 5.
                        if (categoryIndex != -1) {
                            categoryList.get(categoryIndex).isCheck = false;
                        }
                        categoryIndex = position;
                        categoryList.get(categoryIndex).isCheck = true;
                        categoryAdapter.notifyDataSetChanged();
                        tvCheck.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_check, R.id.tv_goods_type, R.id.tv_goods_service, R.id.tv_re_commend})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                // With source type 2, back returns the fixed recommend result with empty ids
                // rather than leaving without a result.
                if (sourceType == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("classificationId", "");
                    intent.putExtra("classificationName", "视购");
                    intent.putExtra("categoryId", "");
                    intent.putExtra("categoryName", "视购");
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.tv_check:
                // Confirm needs a checked category. Ids and names are read from classifications at
                // the stored indices; its categoryList holds the same beans the grid shows.
                if ( categoryIndex == -1) {
                    ToastUtils.showToast("请选择商品类别");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("classificationId", classifications.get(classificationIndex).id);
                intent.putExtra("classificationName", classifications.get(classificationIndex).classificationName);
                intent.putExtra("categoryId", classifications.get(classificationIndex).categoryList.get(categoryIndex).categoryId);
                intent.putExtra("categoryName", classifications.get(classificationIndex).categoryList.get(categoryIndex).categoryName);
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Switching tab empties both lists, drops the category choice and clears the
            // no-more-data state. It also resets firstLoad and pageNo to 1, so the next response
            // starts a fresh selection.
            case R.id.tv_goods_type:
                tvGoodsType.setTextColor(getResources().getColor(R.color.white));
                tvGoodsService.setTextColor(getResources().getColor(R.color.tab_73747A));
                viewGoodsType.setVisibility(View.VISIBLE);
                viewService.setVisibility(View.GONE);
                goodsType=1;
                classifications.clear();
                categoryList.clear();
                categoryIndex = -1;
                classificationAdapter.notifyDataSetChanged();
                categoryAdapter.notifyDataSetChanged();
                tvCheck.setVisibility(View.GONE);
                if (refreshLayout != null) {
                    refreshLayout.setNoMoreData(false);
                }
                firstLoad = true;
                pageNo = 1;
                loadGoods();
                break;
            // Same reset as the goods tab, but with goodsType 2.
            case R.id.tv_goods_service:
                tvGoodsType.setTextColor(getResources().getColor(R.color.tab_73747A));
                tvGoodsService.setTextColor(getResources().getColor(R.color.white));
                viewGoodsType.setVisibility(View.GONE);
                viewService.setVisibility(View.VISIBLE);
                goodsType=2;
                classifications.clear();
                categoryList.clear();
                categoryIndex = -1;
                classificationAdapter.notifyDataSetChanged();
                categoryAdapter.notifyDataSetChanged();
                tvCheck.setVisibility(View.GONE);
                if (refreshLayout != null) {
                    refreshLayout.setNoMoreData(false);
                }
                firstLoad = true;
                pageNo = 1;
                loadGoods();
                break;
            case R.id.tv_re_commend:
                // Returns the same fixed result as back does with source type 2: empty
                // classification and category ids.
                Intent intentData = new Intent();
                intentData.putExtra("classificationId", "");
                intentData.putExtra("classificationName", "视购");
                intentData.putExtra("categoryId", "");
                intentData.putExtra("categoryName", "视购");
                setResult(RESULT_OK, intentData);
                finish();

                break;
        }
    }

    /**
     * Stores the indices reported through the adapter listener. It changes no isClick or isCheck
     * flag and nothing visible.
     */
    @Override
    public void onSelected(int classificationIndex, int categoryIndex) {
        this.classificationIndex = classificationIndex;
        this.categoryIndex = categoryIndex;
    }

    /**
     * Sent with every request; pageNo picks which block of this size the server returns.
     */
    private int pageSize = 20;

    private void loadGoods() {
        // Requests one page for the current memberId, pageNo, pageSize and goodsType, tagged with
        // this activity.
        PostRequest request = OkGo.post(ApiUrls.GOODS_CLASSIFICATIONS).tag(this)
                .params("memberId", memberId, new boolean[0])
                .params("currentPage", pageNo, new boolean[0])
                .params("pageSize", pageSize, new boolean[0])
                .params("type", goodsType, new boolean[0]);

        request.execute(new ResponseCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    // loadType starts at 1, so the first response clears the still-empty list and
                    // ends a refresh. Once onLoadMore sets it to 0, nothing sets it back, so later
                    // responses append and rely on the tab handlers having cleared the lists.
                    if (loadType == 1) {
                        classifications.clear();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    try {
                        // The body is parsed twice: first for the success flag, then into
                        // VideoGoodsModel. When the flag is false or absent, nothing more changes.
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean success = jsonObject.optBoolean("success");
                        if (success) {
                            final VideoGoodsModel videoGoodsModel = JSON.parseObject(response.body(), VideoGoodsModel.class);
                            if (videoGoodsModel.data.classifications != null && videoGoodsModel.data.classifications.size() != 0) {
                                // The first page after start or a type switch resets the
                                // selection to the first classification with no category.
                                // Appended pages keep the current selection.
                                if (firstLoad) {
                                    classificationIndex = 0;
                                    categoryIndex = -1;
                                    videoGoodsModel.data.classifications.get(classificationIndex).isClick = true;
                                }
                                // Each non-empty page is appended after the entries already shown.
                                classifications.addAll(videoGoodsModel.data.classifications);
                                classificationAdapter.notifyDataSetChanged();
                                if (firstLoad) {
                                    categoryList.clear();
                                    categoryList.addAll(videoGoodsModel.data.classifications.get(classificationIndex).categoryList);
                                    categoryAdapter.notifyDataSetChanged();
                                }
                                firstLoad = false;
                            } else {
                                // An empty or missing classification list ends paging. Auto
                                // load-more stays off until a tab switch clears the no-more-data
                                // state.
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }

                    } catch (JSONException e) {
                        // A malformed body is only logged; the refresh or load-more indicator was
                        // already finished above.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(R.string.connect_to_server_fail);
                if (refreshLayout != null) {
                    if (loadType == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                        // The failed page is given back so the next pull asks for it again. For
                        // example, a failed page 3 leaves pageNo at 2, and the next onLoadMore
                        // requests 3 again. This rollback happens only while refreshLayout is
                        // bound.
                        pageNo--;
                    }
                }

            }
        });

    }

    /**
     * 上拉加载
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Marks the response for appending and advances to the next page, for example from 1 to 2,
        // before loading it.
        loadType = 0;
        pageNo++;
        loadGoods();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On key down, back behaves like the back button: source type 2 gets the fixed recommend
        // result, then the activity finishes and the event is consumed. Other keys go to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (sourceType == 2) {
                Intent intentData = new Intent();
                intentData.putExtra("classificationId", "");
                intentData.putExtra("classificationName", "视购");
                intentData.putExtra("categoryId", "");
                intentData.putExtra("categoryName", "视购");
                setResult(RESULT_OK, intentData);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void initEvents() {

    }
}
