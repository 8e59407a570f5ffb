/*
 * Screen for choosing a shop's industry categories. It shows each category as a full-width row
 * with its child items four to a row, and returns the chosen children to the caller. The caller
 * passes previously chosen children under EXTRA_DATA_KEY. These are shown at first and are later
 * used to mark matching children once the category list arrives from ApiUrls.SHOP_CLASSIFICATION.
 * That request is sent only when UserModel reports a login. Tapping 保存 collapses the list, reads
 * the adapter's selected children and hands them back with RESULT_OK under the same key.
 */
package com.bridelia.net.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.ShopCategoryAdapter;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.ShopClassificationModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.GridDividerDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 行业类别
 */
public class ShopClassificationAty extends VideoActionBarActivity {
    public static final int REQUEST_CODE = 3;
    /**
     * The same key carries the incoming pre-selected list and the returned selection, so a caller
     * can pass its last result straight back in.
     */
    public static String EXTRA_DATA_KEY = "shopClassificationData";
    @BindView(R.id.rv_receclerView)
    RecyclerView mRecyclerView;

    private ShopCategoryAdapter adapter;
    List<MultiItemEntity> dataList = new ArrayList<>();

    /**
     * Children chosen before this screen opened, read from the intent, or null when the caller
     * passed none; after the server list loads they serve only to pre-mark matching children.
     */
    ArrayList<ShopClassificationModel.DataBean.ChildInfoBean> selectedList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recyclerview);
        ButterKnife.bind(this);

        setupRecycler();
    }

    private void setupRecycler() {

        setupTitleBar();

        // The unchecked cast assumes the extra was stored as an ArrayList; an extra of another
        // Serializable type throws ClassCastException here.
        selectedList = (ArrayList<ShopClassificationModel.DataBean.ChildInfoBean>) getIntent().getSerializableExtra(EXTRA_DATA_KEY);
        HttpLogger.logWarn("arrayListExtra===>>>", JSON.toJSONString(selectedList));

        // Until the server list arrives, the previously chosen children are the only items shown.
        if (selectedList != null && selectedList.size() > 0) {
            dataList.addAll(selectedList);
        }

        adapter = new ShopCategoryAdapter(dataList);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.addItemDecoration(new GridDividerDecoration(new GridDividerDecoration.Builder(this)
                .setHorizontalSize(40).setVerticalSize(60).setShowLastDivider(true).setSideSpacing(20, 20)));
        // 类型不为 1 的条目占满整行
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) != 1 ? layoutManager.getSpanCount() : 1;
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);

        // expandAll is called again after the server data replaces dataList, because that data
        // arrives later.
        adapter.expandAll();

        loadShopTypes();
    }

    private void setupTitleBar() {

        showBackButton();
        setCenterHtmlTitle("行业类别");

        setRightTextButton("保存", R.color.base_FF3D6F, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //回传选中的数据
                adapter.collapseAll();
                List<ShopClassificationModel.DataBean.ChildInfoBean> selectedChildren = adapter.getSelectedChildren();
                HttpLogger.logWarn("data===>>>", JSON.toJSONString(selectedChildren));

                Intent intent = new Intent();
                // The cast throws ClassCastException if the list returned by getSelectedChildren
                // does not implement Serializable.
                intent.putExtra(EXTRA_DATA_KEY, (Serializable) selectedChildren);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 商铺类型
     */
    private void loadShopTypes() {

        // When the user is not logged in, no request is made and the screen keeps showing only the
        // pre-selected items.
        if (!UserModel.getUserModel().getIsLogin()) {
            return;
        }

        // The request is tagged with this activity so that OkGo can cancel it by tag.
        PostRequest request = OkGo.post(ApiUrls.SHOP_CLASSIFICATION).tag(this);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> httpResponse) {
                if (httpResponse != null) {
                    try {

                        // The body is parsed twice: first loosely to read the success flag, then
                        // with fastjson into ShopClassificationModel, and the second parse happens
                        // only when the flag is true. A JSONException from the first parse shows
                        // the same retry toast as success=false.
                        SafeJsonObject safeJsonObject = new SafeJsonObject(httpResponse.body());
                        boolean success = safeJsonObject.optBoolean("success");
                        if (success) {

                            ShopClassificationModel shopClassificationModel = JSON.parseObject(httpResponse.body(), ShopClassificationModel.class);
                            List<ShopClassificationModel.DataBean> data = shopClassificationModel.getData();
                            if (data != null && data.size() > 0) {
                                // The pre-selected items are cleared only when the server returns
                                // at least one category; an empty or missing data array leaves
                                // them on screen with no message.
                                dataList.clear();

                                for (int i = 0; i < data.size(); i++) {
                                    ShopClassificationModel.DataBean dataBean = data.get(i);
                                    for (int j = 0; j < dataBean.getChildInfo().size(); j++) {
                                        ShopClassificationModel.DataBean.ChildInfoBean childInfoBean = dataBean.getChildInfo().get(j);
                                        // Registering each child as a sub-item of its category is
                                        // what lets the adapter expand it beneath that category's
                                        // row.
                                        dataBean.addSubItem(childInfoBean);
                                        if (selectedList != null && selectedList.size() > 0) {
                                            for (int k = 0; k < selectedList.size(); k++) {
                                                // Matching relies on ChildInfoBean.equals, so that
                                                // class's equality decides what comes back marked.
                                                // For example, with two beans in selectedList, each
                                                // child is compared against both and marked if
                                                // either one matches.
                                                if (childInfoBean.equals(selectedList.get(k))) {
                                                    childInfoBean.setSelected(true);
                                                }
                                            }
                                        }
                                    }
                                    dataList.add(dataBean);
                                }

                                HttpLogger.logWarn("shopTypeList===>>>", JSON.toJSONString(dataList));

                                // notifyDataSetChanged redraws the replaced list, then expandAll
                                // opens every category so its children appear in the grid below
                                // it.
                                adapter.notifyDataSetChanged();
                                adapter.expandAll();
                            }
                        } else {
                            ToastUtils.showText("请求失败，请重试！");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showText("请求失败，请重试！");
                    }
                }
            }

            @Override
            public void onError(Response<String> httpResponse) {
                // After the base callback's handling, a connection-failure toast is shown and
                // dataList stays as it was.
                super.onError(httpResponse);
                ToastUtils.showTextRes(R.string.connect_to_server_fail);
            }
        });
    }
}
