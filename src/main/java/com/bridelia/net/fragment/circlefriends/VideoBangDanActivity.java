/*
 * Shows a ranked-video screen with one page per label fetched from the server, plus a leading "总榜"
 * page. When the user leaves through the back icon, it reports the label that was on screen.
 * onCreate binds the views, reads the city extra and starts loadLabels. A successful reply
 * rebuilds the shared labels and fragments lists, installs a fresh LabelPagerAdapter and calls
 * setupIndicator to link the title strip to the pager. A city picked in CitySelectorAty comes back
 * through onActivityResult, which updates the static city field and loads the labels again.
 */
package com.bridelia.net.fragment.circlefriends;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.circlefriends.city.CitySelectorAty;
import com.bridelia.net.model.LabelModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoBangDanActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.rel_address)
    RelativeLayout relAddress;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    MagicIndicator tabLayout;
    @BindView(R.id.tv_city)
    TextView tvCity;

    /**
     * Kept in step with labels: fragments.get(i) shows labels.get(i), because both lists are
     * rebuilt in the same loop and the adapter reads both by position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<LabelModel.DataBean> labels = new ArrayList<>();

    private LabelPagerAdapter adapter;

    private String selectedCity = "北京市";

    /**
     * These defaults match the "总榜" entry that loadLabels puts at index 0, so pressing back before
     * any reply arrives still returns id 1 and that name.
     */
    private long labelId = 1;
    private String labelName = "总榜";

    /**
     * This field is static, so every instance shares it and other classes can read it without a
     * reference to this activity. It is set from the launch intent and from the city picker's
     * result.
     */
    public static String city = "北京市";

    private int cityRequestCode = 1002;

    /**
     * Each new LabelPagerAdapter increments this counter, so every adapter gets a distinct,
     * growing generation.
     */
    private int adapterGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_bang_dan);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitleText.setText("红人榜");

        Intent intent = getIntent();
        if (null != intent){
            city = intent.getStringExtra("city");
            selectedCity = intent.getStringExtra("city");
            tvCity.setText("自动定位 · " + selectedCity);
        }

        loadLabels();
    }

    @OnClick({R.id.iv_back, R.id.rel_address})
    public void onViewClick(View view) {
        // A click that ClickUtils.isFastClick() flags is dropped before the switch.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rel_address:
                Intent selectCityIntent = new Intent(this, CitySelectorAty.class);

                // The picker's reply is matched in onActivityResult by cityRequestCode (1002).
                selectCityIntent.putExtra("city",selectedCity);

                startActivityForResult(selectCityIntent, cityRequestCode);
                break;
            case R.id.iv_back:
                // Back returns the current label to the caller with RESULT_OK and the extras
                // "labelId" (long) and "label". finish then delivers the result.
                Intent intent = new Intent();
                intent.putExtra("labelId",labelId);
                intent.putExtra("label",labelName);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    private void setupIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count reads labels live, so the strip shows as many titles as the list holds
                // when the navigator asks.
                return labels == null ? 0 : labels.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator shape is supplied, so only the title color marks the selected page.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                // Titles fade between 60%-opaque white (#99FFFFFF) and solid white as the pager
                // scrolls. The 17dp left padding is converted to pixels for spacing.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(labels.get(position).lable);
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setPadding(UIUtil.dip2px(VideoBangDanActivity.this, 17), 0, 0, 0);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#99FFFFFF"));
                colorTransitionPagerTitleView.setSelectedColor(Color.WHITE);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passing false jumps straight to the page without the sliding animation.
                        viewPager.setCurrentItem(position, false);
                    }
                });
                // The title is wrapped in a badge container with auto-cancel off, so a badge set
                // on a title would stay after its page is selected.
                badgePagerTitleView.setInnerPagerTitleView(colorTransitionPagerTitleView);

                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }
        });
        tabLayout.setNavigator(commonNavigator);
        // This forwards the pager's scroll and selection events to the strip, so the title colors
        // follow swipes.
        ViewPagerHelper.bind(tabLayout, viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {

                // Records the label now on screen so the back icon can report it. The position
                // indexes labels, which lines up with the adapter's pages.
                labelName = labels.get(position).lable;
                labelId = labels.get(position).lableId;
            }
        });
    }

    private void loadLabels() {
        // The request is tagged with this activity so OkGo can cancel requests by that tag.
        PostRequest r = OkGo.post(ApiUrls.LABEL_LIST).tag(this);
        r.execute(new ResponseCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    if (null != response) {
                        JSONObject jsonObject = new JSONObject(response.body());

                        // The body is parsed twice. org.json checks the "success" flag, and only
                        // then does fastjson map the whole body to LabelModel. A reply without
                        // success true leaves the pages as they were.
                        if (jsonObject.optBoolean("success")) {
                            LabelModel labelModel = JSON.parseObject(response.body(), LabelModel.class);
                            labels.clear();

                            // This synthetic first entry stands for the overall board, with id 1.
                            LabelModel.DataBean dataBean = new LabelModel.DataBean();
                            dataBean.lable = "总榜";
                            dataBean.lableId = 1;

                            labels.addAll(labelModel.data);
                            // It is inserted after addAll so it lands at index 0. With three
                            // server labels, labels ends up with four entries and position 0 is
                            // "总榜".
                            labels.add(0, dataBean);

                            fragments.clear();
                            // Creates one VideoBangDanFragment per label, passing the label's id
                            // under "id" and its name under "label".
                            for (int i = 0; i < labels.size(); i++) {
                                VideoBangDanFragment fragment = new VideoBangDanFragment();

                                Bundle bundle =new Bundle();
                                bundle.putLong("id",labels.get(i).lableId);
                                bundle.putString("label",labels.get(i).lable);
                                fragment.setArguments(bundle);

                                fragments.add(fragment);
                            }

                            // A new adapter is built here instead of calling notifyDataSetChanged.
                            // Its higher generation yields new item ids, so the pager creates the
                            // new fragments instead of reattaching ones from the previous list.
                            adapter = new LabelPagerAdapter(getSupportFragmentManager(), labels, fragments);
                            viewPager.setAdapter(adapter);
                            // Resets the reported label to the first page, which the new adapter
                            // shows.
                            labelId = labels.get(0).lableId;
                            labelName = labels.get(0).lable;

                            setupIndicator();
                        }
                    }
                } catch (JSONException e) {
                    // Only the org.json constructor throws here. The error is printed and the
                    // screen keeps its previous pages.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.show(R.string.connect_to_server_fail);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is RESULT_OK, so a cancelled picker leaves city and the pages untouched.
        if (-1 == resultCode) {
            if (requestCode == cityRequestCode) {

                if (null != data) {
                    city = data.getStringExtra("city");
                    // After a city is picked in the selector, the prefix changes from "自动定位" to
                    // "当前位置".
                    tvCity.setText("当前位置 · " + city);
                    //重新获取数据
                    loadLabels();

                }
            }
        }
    }

    /**
     * This pager adapter holds the activity's own labels and fragments list objects, not copies,
     * so a later clear in loadLabels is seen through it.
     */
    class LabelPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        List<LabelModel.DataBean> labels;

        private final int generation;

        public LabelPagerAdapter(FragmentManager fm, List<LabelModel.DataBean> labels, List<Fragment> fragments) {
            super(fm);
            this.labels = labels;
            this.fragments = fragments;
            this.generation = ++adapterGeneration;
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags each fragment with its item id and reuses a fragment it
            // finds under that tag. Putting the generation in the upper 32 bits keeps ids distinct
            // across adapters. For example, generation 2 at position 3 gives 2·2^32 + 3 =
            // 8589934595, while generation 1 at position 3 gives 4294967299.
            return ((long) generation << 32) + position;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return labels.get(position).lable;
        }

        @Override
        public int getCount() {
            return labels.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment. It is called only when the FragmentManager holds no
            // fragment under this item's id.
            return fragments.get(position);
        }
    }
}
