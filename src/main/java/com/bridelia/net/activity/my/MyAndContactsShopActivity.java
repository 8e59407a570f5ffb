/*
 * Shows the user's own shop card, built from a serializable intent extra, above a list of related
 * shops fetched from the server. initViews reads the extra and decides from the creator id whether
 * the card is shown. It then builds the empty view, attaches the adapter and posts the request.
 * The response callback adds only role-1 shops to shopList, the same list the adapter renders, and
 * then updateEmptyState picks between the own-shop block and the empty text when nothing was
 * added. Tapping the own-shop row or a list item opens MyShopActivity with a memberId.
 */
package com.bridelia.net.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.MyShopActivity;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.BaseRecyclerAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.MyAndContactsShopModel;
import com.bridelia.net.model.MyHomeModel;
import com.bridelia.net.model.ShopClassificationModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.DrawableCenterTextView;
import com.bridelia.net.view.EmptyViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 与我相关的店铺
 */
public class MyAndContactsShopActivity extends VideoActionBarActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate through the generated binding
     * class, so they are null before that call and after unbind.
     */
    @BindView(R.id.iv_shop_img)
    SimpleDraweeView ivShopImg;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.right)
    RelativeLayout right;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.ll_my_shop)
    LinearLayout llMyShop;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.tv_empty)
    DrawableCenterTextView tvEmpty;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.m_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Built in setupRecyclerView over shopList itself, so rows appear by adding to shopList and
     * calling notifyDataSetChanged rather than by handing over a new list.
     */
    private BaseRecyclerAdapter relevanceAdapter;
    /**
     * Holds only shops whose role is 1. onItemClick indexes this list by adapter position, so it
     * must stay the same instance the adapter was given.
     */
    private ArrayList<MyAndContactsShopModel.DataBean.ShopsBean> shopList = new ArrayList<>();
    /**
     * Built in initViews but attached to the adapter only when updateEmptyState finds no rows.
     */
    private View emptyView;
    private MyHomeModel.ShopInfo shopInfo;
    /**
     * Creator id of the user's own shop. Null, empty and "0" all mean there is no own shop; this
     * drives card visibility, the empty state and the memberId sent when the card is tapped.
     */
    private String shopCreatorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must finish before
        // initViews, which touches the bound views.
        setContentView(R.layout.activity_my_contacts_shop);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setCenterHtmlTitle("我的店铺");
        showBackButton();
        // Absent when the caller passes no extra, which takes the else branch and hides the
        // own-shop card.
        shopInfo = (MyHomeModel.ShopInfo) getIntent().getSerializableExtra("myShopInfo");
        checkBox.setVisibility(View.GONE);
        if (shopInfo != null) {
            shopCreatorId = shopInfo.creater;
            // "0" is treated the same as a missing creator id, so the own-shop card is hidden in
            // both cases.
            if (StringUtils.isEmpty(shopCreatorId) || "0".equals(shopCreatorId)) {
                llMyShop.setVisibility(View.GONE);
            } else {
                fillShopInfo();
            }
        } else {
            llMyShop.setVisibility(View.GONE);
        }
        // The empty view is created before the request starts, so it exists when any callback
        // reaches updateEmptyState.
        emptyView = EmptyViewHelper.createEmptyView(this, mRecyclerView);
        setupRecyclerView();
        requestShopList();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter receives shopList by reference, which is why later additions show up after
        // notifyDataSetChanged.
        relevanceAdapter = new BaseRecyclerAdapter<MyAndContactsShopModel.DataBean.ShopsBean>(R.layout.item_group_relevanceshop, shopList, this, 20);
        mRecyclerView.setAdapter(relevanceAdapter);
        relevanceAdapter.setOnItemClickListener(this);
    }

    private void fillShopInfo() {
        ivShopImg.setImageURI(shopInfo.shopBackGroundUrl);
        tvShopName.setText(shopInfo.shopName);
        tvAddress.setText(shopInfo.shopAddress);
        // industryType holds a JSON array string. A null or empty parse result takes the else
        // branch and leaves no labels.
        List<ShopClassificationModel.DataBean.ChildInfoBean> typeList = JSON.parseArray(shopInfo.industryType, ShopClassificationModel.DataBean.ChildInfoBean.class);
        // Fixed 200x48 pixel size with a 40 pixel right gap. The same params object is reused by
        // every label.
        LinearLayout.LayoutParams textViewParams2 = new LinearLayout.LayoutParams(200, 48);
        textViewParams2.setMargins(0, 0, 40, 0);
        if (typeList != null && typeList.size() > 0) {
            int typeCount = typeList.size();
            // 最多显示两个行业标签
            int nums = typeCount > 2 ? 2 : typeCount;
            for (int i = 0; i < nums; i++) {
                TextView textView = new TextView(this);
                textView.setPadding(30, 0, 30, 0);
                textView.setLayoutParams(textViewParams2);
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setTextSize(12f);
                textView.setGravity(Gravity.CENTER);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setBackground(getResources().getDrawable(R.drawable.shape_solid_121d2f_8dp));
                textView.setText(typeList.get(i).getIndustryName());
                llType.addView(textView);
            }
            llType.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the label row's space in the layout.
            llType.setVisibility(View.INVISIBLE);
        }
    }

    private void requestShopList() {
        // The member id is appended to the URL path. Tagging with the activity lets OkGo find or
        // cancel this request by that tag.
        PostRequest request = OkGo.post(ApiUrls.MY_AND_CONTACTS_SHOP_URL + UserModel.getUserModel().getMemberId()).tag(this);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        SafeJsonObject object = new SafeJsonObject(response.body());
                        // The body is parsed twice: first generically to read the success flag,
                        // then by fastjson into the typed model.
                        if (object.optBoolean("success")) {
                            MyAndContactsShopModel shopModel = JSON.parseObject(response.body(), MyAndContactsShopModel.class);
                            MyAndContactsShopModel.DataBean dataBean = shopModel.getData();
                            if (dataBean != null) {
                                List<MyAndContactsShopModel.DataBean.ShopsBean> shopsBeans = dataBean.getShops();
                                if (shopsBeans != null && shopsBeans.size() > 0) {
                                    for (int i = 0; i < shopsBeans.size(); i++) {
                                        // Only role 1 is kept. For example, shops with roles 1, 2,
                                        // 1 give two rows.
                                        if (shopsBeans.get(i).getRole() == 1) {
                                            shopList.add(shopsBeans.get(i));
                                        }
                                    }
                                }
                                // Runs only when data is present, even if no shop passed the role
                                // filter.
                                relevanceAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showToast("请求失败,请重试!");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Reached after every success callback, including a null response, a false success
                // flag or a JSON parse error, so the empty state is always re-evaluated.
                updateEmptyState();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request leaves shopList unchanged, so the empty state is checked here
                // as well before the toast.
                updateEmptyState();
                ToastUtils.showToastRes(R.string.connect_to_server_fail);
            }
        });

    }


    private void updateEmptyState() {
        // Does nothing once at least one related shop was added, leaving the list as the visible
        // content.
        if (shopList.size() == 0) {
            //无相关店铺 但是有店铺 显示所有店铺信息
            if (!StringUtils.isEmpty(shopCreatorId) && !"0".equals(shopCreatorId)) {
                llShop.setVisibility(View.VISIBLE);
                tvEmpty.setVisibility(View.GONE);
            } else {
                //连我的店铺都不存在 显示我的店铺去创建
                llShop.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            }
            // The empty view is attached in both branches; only the surrounding own-shop block and
            // the empty text differ.
            relevanceAdapter.setEmptyView(emptyView);
        }
    }


    /**
     * Invoked through the debouncing listener set up in the binding class for ll_item.
     */
    @OnClick(R.id.ll_item)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_item:
                //进我的店铺
                Bundle bundle = new Bundle();
                // Opens the user's own shop using the creator id read from the intent extra.
                bundle.putString("memberId", shopCreatorId);
                ActivityUtils.startActivity(this, MyShopActivity.class, bundle);

                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position maps straight into shopList because the adapter renders this same list.
        MyAndContactsShopModel.DataBean.ShopsBean shopsBean = shopList.get(position);
        if (shopsBean != null) {
            Bundle bundle = new Bundle();
            // The string concatenation turns the member id into the String form the target
            // activity reads.
            bundle.putString("memberId", "" + shopsBean.getMemberId());
            ActivityUtils.startActivity(this, MyShopActivity.class, bundle);
        }
    }
}
