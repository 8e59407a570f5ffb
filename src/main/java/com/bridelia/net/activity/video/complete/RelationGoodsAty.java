/*
 * Lets the user pick shops or goods to promote on two pager tabs, then returns the choice to the
 * caller as an activity result. Two fragments report selections through listener callbacks, which
 * overwrite the id lists and the image. When exactly one shop is selected, that shop is also
 * handed to the goods fragment. The goods tab can be shown only while exactly one shop is
 * selected. Refresh and load-more on the shared SmartRefreshLayout go to the fragment on the
 * current page. The next button builds a comma-joined id string and a JSON array, then finishes
 * with RESULT_OK.
 */
package com.bridelia.net.activity.video.complete;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.adapter.MainPagerAdapter;
import com.bridelia.net.model.ShopInfoBean;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.NoScrollViewPager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @item 选择商品
 */
public class RelationGoodsAty extends BaseActivity implements RelationGoodsFragment.SelectionListener, RelationShopFragment.ShopSelectionListener, OnRefreshLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.page_tabs)
    MagicIndicator pageTabs;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.refresh_header)
    MaterialHeader materialHeader;

    private MainPagerAdapter pagerAdapter;
    /**
     * Tab labels: index 0 is shops and 1 is goods. The order must match the fragments list,
     * because the adapter and the indicator both index it by position.
     */
    private String[] titles = {"店铺", "商品"};
    private List<Fragment> fragments;
    /**
     * Held directly so the shop callback can pass the chosen shop to it.
     */
    private RelationGoodsFragment goodsFragment;
    //存储选择的商品ID
    private List<Long> selectedGoodsIds = new ArrayList<>();
    //店铺id
    private List<String> selectedShopIds = new ArrayList<>();
    /**
     * Comma-joined ids returned to the caller; it starts empty so the first id is written without
     * a leading comma.
     */
    private String contentIdList = "";
    /**
     * One object per selected id: promoteType "2" for shops and "1" for goods, with the id as
     * promoteObjectId.
     */
    private JSONArray jsonArray = new JSONArray();
    /**
     * Image from whichever selection callback ran last; either fragment's callback overwrites it.
     */
    private String img = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation);
        // Must run before initViews, which uses the bound views; without it those fields are null.
        ButterKnife.bind(this);
        initViews();
    }


    private void initViews() {
        tvTitleText.setText("选择推广项");
        //刷新控件配置
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableOverScrollBounce(true);
        smartRefreshLayout.setEnableOverScrollDrag(false);
        // Load-more then happens only on an explicit pull-up, not automatically when the list
        // reaches its end.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);//刷新以及加载更多监听

        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.setPrimaryColorId(R.color.base_111823);
        classicsFooter.setAccentColorId(R.color.base_888888);
        smartRefreshLayout.setRefreshFooter(classicsFooter);

        int[] colors = new int[1];
        colors[0] = Color.parseColor("#FF3D6F");
        materialHeader.setColorSchemeColors(colors);//颜色
        fragments = new ArrayList<>();


        // The shop fragment is added first, so page 0 is shops and page 1 is goods. onLoadMore,
        // onRefresh and onViewClick rely on these indexes and cast by them.
        goodsFragment = new RelationGoodsFragment();
        goodsFragment.setSelectionListener(this);
        RelationShopFragment shopFragment = new RelationShopFragment();
        shopFragment.setSelectionListener(this);
        fragments.add(shopFragment);
        fragments.add(goodsFragment);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        initIndicator();
        viewPager.setCurrentItem(0);
        // A limit of 2 keeps both pages alive, so the goods fragment keeps its state while the
        // shop tab is showing.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setScanScroll(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Entering the goods page with zero or several shops selected shows a toast and
                // moves back to page 0. For example, two selected shops give size 2, so the move
                // is undone.
                if (position == 1) {
                    // 在切换fragment之前的，先判断一下是否是多个店铺，如果是，就提示，如果不是，那就切
                    int size = selectedShopIds.size();
                    if (size != 1) {
                        ToastUtils.showToast("只能选一个店铺下的商品哦");
                        viewPager.setCurrentItem(0);
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                //下一步
                int currentItem = viewPager.getCurrentItem();
                switch (currentItem) {
                    case 0:
                        // With nothing selected, a toast is shown and the activity stays open.
                        if (selectedShopIds.size() == 0) {
                            ToastUtils.showToast("请选择推广项");
                            return;
                        } else {
                            // For example, shops "a" and "b" give contentIdList "a,b" and a JSON
                            // array of two objects with promoteType "2".
                            for (int i = 0; i < selectedShopIds.size(); i++) {
                                if (TextUtils.isEmpty(contentIdList)) {
                                    contentIdList = "" + selectedShopIds.get(i);
                                } else {
                                    contentIdList += "," + selectedShopIds.get(i);
                                }

                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("promoteType", "2");
                                    jsonObject.put("promoteObjectId", selectedShopIds.get(i));
                                    jsonArray.put(jsonObject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            Intent intent = new Intent();
                            intent.putExtra("contentIdList", contentIdList);
                            intent.putExtra("contentType", 2);//2代表店铺推广
                            intent.putExtra("img", img);
                            intent.putExtra("jsonArray", jsonArray.toString());

                            // The caller reads contentType to tell which kind was returned: 2 for
                            // shops, 1 for goods.
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        break;
                    case 1:
                        if (selectedGoodsIds.size() == 0) {
                            ToastUtils.showToast("请选择推广项");
                            return;
                        } else {
                            // Goods ids are Long values; they are concatenated directly into the
                            // list and converted with toString for the JSON field.
                            for (int i = 0; i < selectedGoodsIds.size(); i++) {
                                if (TextUtils.isEmpty(contentIdList)) {
                                    contentIdList = "" + selectedGoodsIds.get(i);
                                } else {
                                    contentIdList += "," + selectedGoodsIds.get(i);
                                }

                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("promoteType", "1");
                                    jsonObject.put("promoteObjectId", selectedGoodsIds.get(i).toString());
                                    jsonArray.put(jsonObject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            Intent intent = new Intent();
                            intent.putExtra("contentIdList", contentIdList);//商品cid
                            intent.putExtra("contentType", 1);//商品推广
                            intent.putExtra("img", img);//商品图片
                            intent.putExtra("jsonArray", jsonArray.toString());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        break;
                }

                break;
        }
    }


    /**
     * Created as a field initialiser, before onCreate. It uses viewPager only inside click
     * listeners, which run after binding has finished.
     */
    CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            // Yields one tab per title; a null array gives no tabs.
            return titles == null ? 0 : titles.length;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int position) {
            BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setText(titles[position]);
            simplePagerTitleView.setTextSize(17);
            simplePagerTitleView.setPadding(48, 0, 48, 0);
            simplePagerTitleView.setNormalColor(Color.parseColor("#9e9fab"));
            simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                    // Clicking a title changes the page, which still passes through the one-shop
                    // check in onPageSelected, and removes any badge.
                    badgePagerTitleView.setBadgeView(null);
                }
            });
            // The badge wrapper holds the coloured title view; with auto-cancel off, a badge goes
            // away only through the click handler above.
            badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
            badgePagerTitleView.setAutoCancelBadge(false);
            return badgePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(2);
            indicator.setLineWidth(UIUtil.dip2px(context, 25));
            indicator.setRoundRadius(UIUtil.dip2px(context, 3));
            indicator.setYOffset(UIUtil.dip2px(context, 0));
            indicator.setColors(Color.parseColor("#F8E71C"));
            return indicator;
        }
    };

    /**
     * Called from initViews after the pager adapter is set. ViewPagerHelper.bind then keeps the
     * indicator in step with pager scrolling and page changes.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(navigatorAdapter);
        pageTabs.setNavigator(commonNavigator);
        ViewPagerHelper.bind(pageTabs, viewPager);
    }

    @Override
    public void onSelectionChanged(List<Long> selectedIds, String img) {
        selectedGoodsIds.clear();
        selectedGoodsIds.addAll(selectedIds);
        this.img = img;
    }

    @Override
    public void onSelectionChanged(List<String> shopIds, ShopInfoBean shopInfoBean, String image) {
        selectedShopIds.clear();
        selectedShopIds.addAll(shopIds);
        this.img = image;
        int size = shopIds.size();
        // Only a single shop is passed on. With zero or several shops, the goods fragment keeps
        // whatever shop it was given before.
        if (size == 1) {
            goodsFragment.setShopInfo(shopIds.get(0), shopInfoBean);
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        int currentItem = viewPager.getCurrentItem();

        if (currentItem == 1) {//更新商品列表
            RelationGoodsFragment goodsFragment = (RelationGoodsFragment) fragments.get(currentItem);
            goodsFragment.onLoadMore(refreshlayout);
        } else if (currentItem == 0) {//更新店铺列表
            RelationShopFragment shopFragment = (RelationShopFragment) fragments.get(currentItem);
            shopFragment.onLoadMore(refreshlayout);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        int currentItem = viewPager.getCurrentItem();

        if (currentItem == 1) {//更新商品列表
            RelationGoodsFragment goodsFragment = (RelationGoodsFragment) fragments.get(currentItem);
            goodsFragment.onRefresh(refreshlayout);
        } else if (currentItem == 0) {//更新店铺列表
            RelationShopFragment shopFragment = (RelationShopFragment) fragments.get(currentItem);
            shopFragment.onRefresh(refreshlayout);
        }
    }

    /**
     * Starts an automatic refresh on the layout, which in turn calls onRefresh for the current
     * page.
     */
    public void finishRefresh() {
        smartRefreshLayout.autoRefresh();

    }
}
