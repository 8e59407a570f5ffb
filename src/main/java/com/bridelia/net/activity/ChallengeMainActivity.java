/*
 * Shows challenge lists in a tabbed pager. There are three fixed tabs (hottest, newest, award)
 * followed by one tab per label fetched from the server, and the pager is built only after that
 * label request returns a successful model with data. For a logged-in user, the title-bar add
 * button opens a create screen for result. When that screen returns, the current tab reloads, and
 * any returned challenge_info is kept and offered through a bottom dialog: upload a video, record
 * one, or make an image album. The album path starts an image picker, and its result plus the kept
 * challenge opens the album editor. Both search views open a search screen.
 */
package com.bridelia.net.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.AddAwardChallengeAty;
import com.bridelia.net.activity.circlefriend.ChallengeSearchActivity;
import com.bridelia.net.activity.merrifunction.RecordVideoAty;
import com.bridelia.net.activity.picture.EditGraphicAlbumAty;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.MainPagerAdapter;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.fragment.ChallengeMainFragment;
import com.bridelia.net.model.ChallengeLabelModel;
import com.bridelia.net.model.PublishChallengeModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.video.importor.SelectVideoActivity;
import com.bridelia.net.view.PagerSlidingTabStrip;
import com.bridelia.net.weidget.CircleSelectBottomDialog;
import com.bridelia.net.weidget.OnIndexSelectedListener;

import java.util.ArrayList;
import me.nereo.multi_image_selector.MultiImageSelector;

public class ChallengeMainActivity extends VideoActionBarActivity {

    @BindView(R.id.search_button)
    TextView mSearchButton;
    @BindView(R.id.search_content)
    TextView mSearchContent;
    @BindView(R.id.page_tabs)
    PagerSlidingTabStrip pageTabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Request code for the create-challenge screen. It, REQUEST_PICK_IMAGES and the code 1 used
     * for search are all different, so onActivityResult can tell the results apart.
     */
    public static final int REQUEST_CREATE_CHALLENGE = 8;
    private MainPagerAdapter pagerAdapter;
    private String[] tabTitles;
    /**
     * Pages in tab order. The first three are added in onCreate and label pages are appended in
     * loadChallengeLabels, so page i here must match tabTitles[i].
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private Gson gson = new Gson();
    public final static String EXTRA_CHALLENGE_INFO = "challenge_info";
    private PublishChallengeModel publishChallenge;
    private CircleSelectBottomDialog selectBottomDialog;

    /**
     * Assigned once when the class loads, then passed as the activityId extra to every publishing
     * screen started from here.
     */
    public final static int activityId = IdCounter.nextRequestCode();
    public static final int REQUEST_PICK_IMAGES = 2;
    /**
     * The first constructor argument differs per tab: 1 here, 2 for hottest, 7 for award, and 6
     * for label tabs, which pass a label id instead of the empty string.
     */
    ChallengeMainFragment newestFragment = new ChallengeMainFragment(1, "");

    ChallengeMainFragment hottestFragment = new ChallengeMainFragment(2, "");

    ChallengeMainFragment awardFragment = new ChallengeMainFragment(7, "");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_challenge);
        setCenterHtmlTitle("话题");
        centerText.setTextColor(getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        showBackButton();
        // The add button ignores clicks that ClickUtils reports as fast. When ScreenUtils reports
        // no login, it shows a login toast instead of opening the create screen.
        setRightIcon(R.mipmap.title_bar_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //快速禁用
                if (ClickUtils.isFastClick()) {
                    return;
                }

                if (!ScreenUtils.isLogin(mContext)) {
                    ToastUtils.show("请先登录哦");
                    return;
                }

                Intent intent = new Intent(ChallengeMainActivity.this, AddAwardChallengeAty.class);
                startActivityForResult(intent, REQUEST_CREATE_CHALLENGE);

            }
        });

        // Added in this order to line up with the fixed titles at indices 0 to 2 set in
        // loadChallengeLabels. The pager itself is not built here but after the label request.
        fragments.add(hottestFragment);
        fragments.add(newestFragment);
        fragments.add(awardFragment);
        loadChallengeLabels();
        bindSearchListeners();
    }

    private void bindSearchListeners() {
        mSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //快速禁用
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Both search views open the same search screen with search_type 2 under request
                // code 1. Neither branch of onActivityResult handles that code.
                startActivityForResult(new Intent(mContext, ChallengeSearchActivity.class).putExtra("search_type", "2"), 1);
            }
        });
        mSearchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //快速禁用
                if (ClickUtils.isFastClick()) {
                    return;
                }
                startActivityForResult(new Intent(mContext, ChallengeSearchActivity.class).putExtra("search_type", "2"), 1);
            }
        });
    }

    /**
     * Titles and fragments must have equal length and matching order; for example, with two
     * labels, names holds 5 titles and fragments holds 5 pages.
     */
    private void setupViewPager(String[] names) {
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), names, fragments);
        viewPager.setAdapter(pagerAdapter);
        pageTabs.setViewPager(viewPager);
        pageTabs.setTabPaddingLeftRight(10);
        viewPager.setCurrentItem(0);
        // A limit equal to the tab count keeps every page retained, since no page is farther than
        // that from the current one, so switching tabs does not rebuild fragments.
        viewPager.setOffscreenPageLimit(names.length);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //创建了话题
        if (requestCode == REQUEST_CREATE_CHALLENGE) {
            // Reloads the tab being shown whatever the result code, so a cancelled create also
            // refreshes. Before the pager is built, getCurrentItem gives 0, which is the hottest
            // page.
            ChallengeMainFragment fragment = (ChallengeMainFragment) (fragments.get(viewPager.getCurrentItem()));
            fragment.reload();
            if (resultCode != RESULT_OK) {
                return;
            }
            // Kept in a field because the dialog callbacks and the image-pick result read it
            // later. Only a challenge_info that came back goes on to the publish dialog.
            publishChallenge = (PublishChallengeModel) data.getSerializableExtra(EXTRA_CHALLENGE_INFO);
            if (publishChallenge == null) {
                return;
            }
            // 上传视频弹窗
            if (selectBottomDialog == null) {
                selectBottomDialog = new CircleSelectBottomDialog(mContext, R.mipmap.icon_fb_video,
                        R.mipmap.icon_fb_camera, R.mipmap.icon_fb_graphic_album, "上传视频", "拍摄", "图文制作",
                        new OnIndexSelectedListener() {

                            @Override
                            public void onIndexSelected(int index) {
                                Toast.makeText(mContext, "参与话题" + index, Toast.LENGTH_SHORT).show();
                                // Index 1 picks an existing video and index 2 records one with
                                // isHasMusic false. Index 3 opens a multi-select picker with
                                // camera allowed, up to 9 * 11 = 99 images and none preselected;
                                // its result returns as REQUEST_PICK_IMAGES. Any index, matched or
                                // not, then dismisses the dialog.
                                switch (index) {
                                    case 1:
                                        startActivity(new Intent(mContext, SelectVideoActivity.class)
                                                .putExtra("activityId", activityId)
                                                .putExtra("challengeId", publishChallenge.data.challengeId)
                                                .putExtra(EXTRA_CHALLENGE_INFO, publishChallenge.data));
                                        break;
                                    case 2:
                                        startActivity(new Intent(mContext, RecordVideoAty.class).putExtra("activityId", activityId).putExtra("challenge_info", publishChallenge.data).putExtra("isHasMusic", false));
                                        break;
                                    case 3:
                                        MultiImageSelector.create(mContext)
                                                .showCamera(true)
                                                .count(9 * 11)
                                                .multi()
                                                .origin(new ArrayList<String>())
                                                .start(ChallengeMainActivity.this, REQUEST_PICK_IMAGES);
                                        break;
                                }
                                selectBottomDialog.dismiss();
                            }
                        });
            }
            selectBottomDialog.show();
        }

        // Depends on publishChallenge having been set by an earlier create result in this
        // instance. The picked paths arrive under select_result and are forwarded along with the
        // challenge data, customer_type 1 and activityId.
        if (requestCode == REQUEST_PICK_IMAGES && resultCode == RESULT_OK && data != null) {
            ArrayList<String> selectedImages = data.getStringArrayListExtra("select_result");
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imgPathList", selectedImages);
            bundle.putSerializable(EXTRA_CHALLENGE_INFO, publishChallenge.data);
            bundle.putString("customer_type", "1");
            bundle.putInt("activityId", activityId);
            ActivityUtils.startActivity(this, EditGraphicAlbumAty.class, bundle);
        }
    }

    private void loadChallengeLabels() {
        // Requests the labels for the current member on the io scheduler and delivers the result
        // on the main thread, because the callbacks build the pager and show toasts.
        ApiClient.create(BrideLiaApi.class).getChallengeLabel(UserModel.getUserModel().getMemberId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ChallengeLabelModel>() {
                    @Override
                    public void a_(ChallengeLabelModel model) {
                        // a_ receives the parsed model. On success with data, it builds the titles
                        // and label pages. On success with null data, it returns and the pager
                        // stays unbuilt. Otherwise it toasts the server message.
                        if (model.success) {

                            if (model.data == null) return;

                            // Three fixed titles plus one per label. For example, 2 labels give a
                            // length of 5, and label i lands at index i + 3 while its type-6 page
                            // is appended as fragment i + 3.
                            tabTitles = new String[model.data.size() + 3];
                            tabTitles[0] = "最热";
                            tabTitles[1] = "最新";
                            tabTitles[2] = "有奖";

                            for (int i = 0; i < model.data.size(); i++) {
                                tabTitles[i + 3] = model.data.get(i).lable;
                                fragments.add(new ChallengeMainFragment(6, model.data.get(i).lableId));
                            }

                            setupViewPager(tabTitles);
                        } else {
                            Toast.makeText(ChallengeMainActivity.this, model.message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(ChallengeMainActivity.this, "请求异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
