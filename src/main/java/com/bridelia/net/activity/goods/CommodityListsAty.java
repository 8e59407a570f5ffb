/*
 * Shows a product catalogue screen with one swipeable page per category and a tab strip above it.
 * onCreate first starts a request for the category list, then builds the pager with a fixed first
 * category whose id is "0". When the response arrives, the received categories are appended, the
 * tab strip is rebuilt and the pager adapter is notified, so both read the shared classifications
 * list. Each page is a CommodityListsFragment. The style button flips a stored one-or-two-column
 * preference and broadcasts a RefreshEvent that the fragments react to, and destroying the screen
 * resets that preference to 1.
 */
package com.bridelia.net.activity.goods;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.model.VideoGoodsModel;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.LoginUtils;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.view.DrawableCenterTextView;
import com.bridelia.net.view.lockview.PreferenceHelper;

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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CommodityListsAty extends VideoActionBarActivity {


    @BindView(R.id.iv_back)
    ImageView ivLeft;
    @BindView(R.id.search_product)
    TextView searchProduct;
    @BindView(R.id.tabLayout)
    MagicIndicator tabLayout;
    @BindView(R.id.iv_change_style)
    ImageView ivChangeStyle;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(R.id.tv_empty)
    DrawableCenterTextView tvEmpty;

    /**
     * Both the pager adapter and the tab navigator size themselves from this list, so it must be
     * changed before either is notified; its first entry is the fixed tab added in initViewPager.
     */
    private List<VideoGoodsModel.DataBean.ClassificationsBean> classifications = new ArrayList<>();

    /**
     * Taken from IdCounter once, when the class is initialised, and passed to the search screen
     * under "activityId".
     */
    public static final int activityId = IdCounter.nextRequestCode();
    /**
     * Preference key holding the list style, 1 for one column and 2 for two; the fragments read
     * the same key to pick their span count.
     */
    public static String listTypeKey = "commodity_list_type";

    /**
     * Sent as currentPage and type; neither is changed in this class, so each request asks for
     * page 1 of type 1.
     */
    private int currentPage = 1;
    private int listType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_lists);
        ButterKnife.bind(this);
        hideActionBar();
        // The request is asynchronous, so its callback runs after initViewPager has created
        // pagerAdapter and the fixed tab, both of which the callback uses.
        loadGoodsList();
        initViewPager();
    }

    private ClassificationPagerAdapter pagerAdapter;

    /**
     * Seeds the classifications list with the fixed first tab, attaches the adapter and builds the
     * tabs for it; categories from the network are appended after this entry.
     */
    private void initViewPager() {
        VideoGoodsModel.DataBean.ClassificationsBean classificationsBean = new VideoGoodsModel.DataBean.ClassificationsBean();
        classificationsBean.id = "0";
        classificationsBean.columnName = "推荐";
        classifications.add(classificationsBean);
        pagerAdapter = new ClassificationPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        initTabIndicator();
        mViewPager.setCurrentItem(0);
        // Keeps up to three pages on each side of the current one alive, so switching to a nearby
        // tab does not recreate its fragment.
        mViewPager.setOffscreenPageLimit(3);
    }


    /**
     * Requests the category list for the current member. A successful reply with categories
     * appends them after the fixed tab. A false success flag, a body that is not JSON, or a
     * network error hides the content and shows the empty view, and clicking that view calls this
     * method again.
     */
    private void loadGoodsList() {
        String memberId = UserModel.getUserModel().getMemberId();
        // No request is sent when no member id is stored and LoginUtils.checkLogin returns false.
        if (StringUtils.isEmpty(memberId) && !LoginUtils.checkLogin(this)) {
            return;
        }
        OkGo.post(ApiUrls.videoGoodsUrl).tag(this)
                .params("memberId", memberId, new boolean[0]).params("currentPage", currentPage, new boolean[0])
                .params("type", listType, new boolean[0]).execute(new ResponseCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean success = jsonObject.optBoolean("success");
                    // optBoolean treats a missing flag as false, so such a reply shows the empty
                    // view.
                    if (success) {
                        llSuccess.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.GONE);
                        VideoGoodsModel model = JSON.parseObject(response.body(), VideoGoodsModel.class);
                        VideoGoodsModel.DataBean dataBean = model.data;
                        if (dataBean != null) {
                            List<VideoGoodsModel.DataBean.ClassificationsBean> classificationsBeans = dataBean.classifications;
                            // A missing or empty category list leaves the tabs as they are while
                            // the content stays visible.
                            if (classificationsBeans != null && classificationsBeans.size() > 0) {
                                classifications.addAll(classificationsBeans);
                                // The navigator is rebuilt so it picks up the new count and
                                // titles; notifying the pager afterwards lets it create pages for
                                // the added positions.
                                initTabIndicator();
                                pagerAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        llSuccess.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    llSuccess.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                llSuccess.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * One handler serves the four clickable views wired up by the generated binding, switching on
     * the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.search_product, R.id.iv_change_style, R.id.tv_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_empty:
                loadGoodsList();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.search_product:
                Bundle bundle = new Bundle();
                bundle.putInt("activityId", activityId);
                ActivityUtils.startActivity(this, SearchCommodityAty.class, bundle);
                break;
            case R.id.iv_change_style:
                // Flips the stored style: 1 becomes 2 and 2 becomes 1. A missing value reads as 1
                // and so becomes 2, and any other stored value is left unchanged. The event is
                // posted in every case.
                switch (PreferenceHelper.getInt(this, listTypeKey, 1)) {
                    case 1:
                        PreferenceHelper.putInt(this, listTypeKey, 2);
                        break;
                    case 2:
                        PreferenceHelper.putInt(this, listTypeKey, 1);
                        break;
                }
                RefreshEvent refreshEvent = new RefreshEvent();
                refreshEvent.listStyleChanged = true;
                // Each CommodityListsFragment registered on the default EventBus receives this and
                // re-reads the preference to change its column count.
                EventBus.getDefault().post(refreshEvent);
                break;
        }
    }

    /**
     * Builds a fresh tab navigator from the current classifications and ties it to the pager, so
     * tapping a tab moves the pager and swiping the pager moves the indicator.
     */
    private void initTabIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return classifications == null ? 0 : classifications.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 16dp width set below instead of
                // matching each title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 4));
                indicator.setColors(Color.parseColor("#FF3D6F"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(classifications.get(index).columnName);
                titleView.setTextSize(15);
                titleView.setNormalColor(Color.parseColor("#FFFFFF"));
                titleView.setSelectedColor(getResources().getColor(R.color.ffff3d6f));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false jumps straight to the page without the swipe animation.
                        mViewPager.setCurrentItem(index, false);
                    }
                });
                return titleView;
            }
        });
        tabLayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tabLayout, mViewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting to 1 makes the next opening of this screen start in one column, whatever style
        // was last chosen.
        PreferenceHelper.putInt(this, listTypeKey, 1);
    }

    /**
     * Creates pages from the shared classifications list. FragmentPagerAdapter keeps the fragments
     * it has already made, so getItem runs only for a position that has no fragment yet.
     */
    private class ClassificationPagerAdapter extends FragmentPagerAdapter {
        public ClassificationPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return classifications.get(position).columnName;
        }

        @Override
        public int getCount() {
            return classifications.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The whole list and the position are passed, and the fragment keeps only the entry at
            // that position.
            Fragment fragment = CommodityListsFragment.newInstance(classifications, position);
            return fragment;
        }
    }
}
