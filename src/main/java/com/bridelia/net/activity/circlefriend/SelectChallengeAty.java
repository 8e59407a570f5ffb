/*
 * Builds a challenge picker whose tabs are three fixed lists followed by one list per label
 * fetched from the server, and hands the chosen challenge back to the caller. onCreate registers
 * the three fixed fragments and then starts the label request. The view pager is attached only
 * when that request succeeds with data, so titles and fragments are ready at the same time. A
 * challenge is picked only through the two child screens this one starts; either result is copied
 * into a SearchBlurChallResultList under "result_list" before the screen finishes.
 */
package com.bridelia.net.activity.circlefriend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.MainPagerAdapter;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.fragment.ChallengeSearchFragment;
import com.bridelia.net.model.ChallengeLabelModel;
import com.bridelia.net.model.EsQueryChallengeListModel;
import com.bridelia.net.model.PublishChallengeModel;
import com.bridelia.net.model.SearchChallengeModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.view.PagerSlidingTabStrip;

import java.util.ArrayList;

public class SelectChallengeAty extends VideoActionBarActivity {
    @BindView(R.id.search_button)
    TextView mSearchButton;
    @BindView(R.id.search_content)
    TextView mSearchContent;
    @BindView(R.id.page_tabs)
    PagerSlidingTabStrip pageTabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private MainPagerAdapter adapter;
    private String[] titles;
    /**
     * Filled in tab order: the three fixed fragments in onCreate, then one per label in onNext.
     * Index i here must match titles[i] for each tab to show its own list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * The first constructor argument picks the list kind and the second is a label id, empty for
     * these fixed tabs; label tabs use kind 6 with a real id.
     */
    ChallengeSearchFragment newestFragment = new ChallengeSearchFragment(1, "");
    ChallengeSearchFragment hottestFragment = new ChallengeSearchFragment(2, "");
    ChallengeSearchFragment awardFragment = new ChallengeSearchFragment(7, "");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_challenge);
        showBackButton();
        setCenterHtmlTitle("选择话题");
        ButterKnife.bind(this);
        setLeftBackIcon(R.mipmap.white_fork);
        // The add icon opens the add screen with request code 1000, whose result is read in the
        // first branch of onActivityResult.
        setRightIcon(R.mipmap.title_bar_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(SelectChallengeAty.this, AddAwardChallengeAty.class);
                startActivityForResult(intent, 1000);
            }
        });

        // Hottest is added before newest so that pages 0 to 2 line up with titles[0] to titles[2]
        // set in onNext; reordering only one side would mislabel tabs.
        fragments.add(hottestFragment);
        fragments.add(newestFragment);
        fragments.add(awardFragment);

        // Runs after the fixed fragments are added, so onNext appends the label fragments behind
        // them.
        loadChallengeLabels();
        setSearchClickListener();
    }

    private void setSearchClickListener() {
        mSearchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Request code 1 sends the picked search result to the second branch of
                // onActivityResult, and the current box text is passed along as the starting
                // query.
                Intent intent = new Intent(mContext, ChallengeSearchActivity.class)
                        .putExtra("search_type", "1")
                        .putExtra("search_content", mSearchContent.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Runs once per successful label load and builds the adapter over the shared fragment list.
     */
    private void setupViewPager(String[] titles) {
        adapter = new MainPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        pageTabs.setViewPager(viewPager);
        pageTabs.setTabPaddingLeftRight(10);
        viewPager.setCurrentItem(0);
        // A limit equal to the tab count keeps every page alive; with 5 tabs the limit is 5, so
        // swiping never destroys a fragment.
        viewPager.setOffscreenPageLimit(titles.length);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Requests the labels for the current member on an IO thread and handles the reply on the main
     * thread, where views may be changed.
     */
    private void loadChallengeLabels() {
        ApiClient.getService(BrideLiaApi.class).queryChallengeLabels(UserModel.getUserModel().getMemberId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver<ChallengeLabelModel>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Toast.makeText(SelectChallengeAty.this, "请求异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(ChallengeLabelModel model) {
                if (model.success) {
                    if (model.data == null) {
                        // With no data the pager is never set up, so the tab strip stays empty.
                        return;
                    }
                    // three fixed tabs first, then one tab per label
                    titles = new String[model.data.size() + 3];
                    titles[0] = "最热";
                    titles[1] = "最新";
                    titles[2] = "有奖";
                    // With two labels, titles gets length 5, the labels land at indices 3 and 4,
                    // and fragments grows from 3 to 5, keeping both aligned.
                    for (int i = 0; i < model.data.size(); i++) {
                        titles[i + 3] = model.data.get(i).lable;
                        fragments.add(new ChallengeSearchFragment(6, model.data.get(i).lableId));
                    }
                    setupViewPager(titles);
                } else {
                    Toast.makeText(SelectChallengeAty.this, model.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the add screen: the fields of the published challenge are copied into the
        // shared result type.
        if (requestCode == 1000 && resultCode == RESULT_OK) {

            PublishChallengeModel model = (PublishChallengeModel) data.getSerializableExtra("challenge_info");

            SearchChallengeModel.SearchBlurChallResultList searchBlurChallResultList = new SearchChallengeModel.SearchBlurChallResultList();
            searchBlurChallResultList.challengeTitle = model.data.challengeTitle;
            searchBlurChallResultList.challengeId = model.data.challengeId;
            searchBlurChallResultList.challengeIntroduce = model.data.challengeIntroduce;
            searchBlurChallResultList.challengRewardTotal = model.data.challengRewardTotal;
            searchBlurChallResultList.classifyObjects = model.data.classifyObjects;
            searchBlurChallResultList.isAward = model.data.isAward;
            searchBlurChallResultList.isPay = model.data.isPay;

            // Both branches return the same type under the same extra name, so the caller reads
            // one key whichever path was taken.
            Intent intent = new Intent();
            intent.putExtra("result_list", searchBlurChallResultList);
            setResult(RESULT_OK, intent);
            finish();

        }

        // Result of the search screen: the same fields are copied from the search bean instead.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            EsQueryChallengeListModel.ChallengeInfoBean infoBean = (EsQueryChallengeListModel.ChallengeInfoBean) data.getSerializableExtra("search_info");
            SearchChallengeModel.SearchBlurChallResultList searchBlurChallResultList = new SearchChallengeModel.SearchBlurChallResultList();
            searchBlurChallResultList.challengeTitle = infoBean.challengeTitle;
            searchBlurChallResultList.challengeId = infoBean.challengeId;
            searchBlurChallResultList.challengeIntroduce = infoBean.challengeIntroduce;
            searchBlurChallResultList.challengRewardTotal = infoBean.challengRewardTotal;
            searchBlurChallResultList.classifyObjects = infoBean.classifyObjects;
            searchBlurChallResultList.isAward = infoBean.isAward;
            searchBlurChallResultList.isPay = infoBean.isPay;

            Intent intent = new Intent();
            intent.putExtra("result_list", searchBlurChallResultList);
            setResult(RESULT_OK, intent);
            finish();

        }
    }
}
