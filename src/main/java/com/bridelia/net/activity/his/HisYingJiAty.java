/*
 * Hosts two fragments in one frame layout, a personal home page and a shop home page, and shows
 * one at a time. On creation, loadIntentData reads the extras, reuses fragments found by tag after
 * a recreate or builds new ones, and picks the visible one from the show-type extra. A header
 * click in either fragment calls back into the activity. The activity hands an id to the other
 * fragment and then switches to it. currentFragment tracks which fragment is visible, and
 * switchFragment uses it to decide what to hide.
 */
package com.bridelia.net.activity.his;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.StatusBarUtils2;
import com.bridelia.net.utils.StringUtils;

public class HisYingJiAty extends AppCompatActivity implements HisPersonalHomeFragment.PersonalHeaderClickListener, HisShopHomeFragment.OnHeaderActionListener {


    public static final int REQUEST_CODE = IdCounter.nextRequestCode();

    /**
     * loadIntentData reads this extra with getLongExtra, so callers must put a long; a String
     * value under this key is not picked up.
     */
    public static String HIS_MEMBER_ID_KEY = "hisMemberId";
    public static String SHOW_TYPE_KEY = "xmShowType";  //0个人 1商家
    public static String TYPE_PERSONAL = "0";
    public static String TYPE_SHOP = "1";


    private String hisId;
    private String shopId;
    private String hisImgUrl;
    private String hisNickName;
    private String showType;  //展示私享家类型 0个人，1商家
    private int fromId;

    private String extraText;
    private String extraTag;

    private HisPersonalHomeFragment personalFragment;
    private HisShopHomeFragment shopFragment;
    private Fragment currentFragment;
    private FragmentTransaction transaction;
    /**
     * Holds the logged-in member's id, or "0" when nobody is logged in.
     */
    private String memberId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_home_new);
        // Binding runs before loadIntentData so that any bound views exist before the fragments
        // are set up.
        ButterKnife.bind(this);
        initStatusBar();
        loadIntentData();
    }

    private void loadIntentData() {
        if (UserModel.getUserModel().getIsLogin()) {
            memberId = UserModel.getUserModel().getMemberId();
        } else {
            memberId = "0";
        }
        // The long is turned into text by concatenation; a missing extra gives "-1", and 12345
        // gives "12345".
        hisId = getIntent().getLongExtra("hisMemberId", -1) + "";
        hisImgUrl = getIntent().getStringExtra("hisImgUrl");
        shopId = getIntent().getStringExtra("shopId");
        hisNickName = getIntent().getStringExtra("hisNickName");
        showType = getIntent().getStringExtra(SHOW_TYPE_KEY);
        // Missing coordinates default to 0.0 and are passed to the shop fragment as they are.
        double latitude = getIntent().getDoubleExtra("latitude", 0.0);
        double longitude = getIntent().getDoubleExtra("longitude", 0.0);
        String address = getIntent().getStringExtra("address");
        fromId = getIntent().getIntExtra("fromId", -1);

        //初始化fragment并开启事务
        FragmentManager fm = getSupportFragmentManager();
        // The tags are class names, the same tags switchFragment uses when it adds a fragment, so
        // after a recreate the existing fragments are found and not added a second time.
        Fragment restoredPersonal = fm.findFragmentByTag(HisPersonalHomeFragment.class.getName());
        Fragment restoredShop = fm.findFragmentByTag(HisShopHomeFragment.class.getName());
        personalFragment = restoredPersonal instanceof HisPersonalHomeFragment
                ? (HisPersonalHomeFragment) restoredPersonal
                : HisPersonalHomeFragment.newInstance(hisId, fromId);
        shopFragment = restoredShop instanceof HisShopHomeFragment
                ? (HisShopHomeFragment) restoredShop
                : HisShopHomeFragment.newInstance(shopId, fromId, longitude, latitude, address);
        // After a restore, no transaction runs, because the fragment manager has already re-added
        // the fragments. currentFragment is the shop fragment only if it was restored and is not
        // hidden; otherwise it is the personal fragment.
        if (restoredPersonal != null || restoredShop != null) {
            currentFragment = restoredShop != null && !restoredShop.isHidden() ? shopFragment : personalFragment;
        } else if ("1".equals(showType)) {
            //店铺
            switchFragment(shopFragment).commit();
        } else {
            //个人
            switchFragment(personalFragment).commit();
        }
        // Listeners are set on every create, including on restored fragments, because a recreated
        // fragment does not keep the listener reference.
        personalFragment.setPersonalHeaderListener(this);
        shopFragment.setListener(this);
    }

    private void initStatusBar() {
        StatusBarUtils2.setStatusBar(this, 0, null);
    }

    /**
     * Returns an uncommitted transaction that the caller must commit. A fragment not yet added is
     * added with its class-name tag, hiding the current one if there is one. An added fragment is
     * shown and the current one is hidden. currentFragment is updated before the commit happens.
     */
    private FragmentTransaction switchFragment(Fragment fragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (!fragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.m_his_frameLayout, fragment, fragment.getClass().getName());
        } else {
            transaction.hide(currentFragment).show(fragment);
        }
        currentFragment = fragment;
        return transaction;
    }

    public void switchHeaderFragment(@IdRes int vId) {
        // The ids are tested separately: the personal header switches to the shop page, the shop
        // header switches to the personal page, and any other id does nothing.
        if (vId == R.id.clv_personal_header) {
            //个人头部点击后，切换为店铺
            switchFragment(shopFragment).commit();
        }
        if (vId == R.id.clv_header) {
            //店铺头部点击后，切换为个人
            switchFragment(personalFragment).commit();
        }

    }

    @Override
    public void onHeaderClick(int type, String hisMemberId, String shopId) {
        // An empty member id, or one that parses to 0, is ignored, so a header with no member
        // behind it never switches the page.
        if (StringUtils.isEmpty(hisMemberId) || StringUtils.toInt(hisMemberId) == 0) {
            return;
        }
        // The shop id is set before the switch, so the shop fragment has it when it is shown.
        shopFragment.setShopId(shopId);
        switchHeaderFragment(type);

    }

    @Override
    public void onHeaderAction(int type, String shopId) {
        // The same guard as in onHeaderClick, applied to shopId: an empty value, or one that
        // parses to 0, returns before anything is switched.
        if (StringUtils.isEmpty(shopId) || StringUtils.toInt(shopId) == 0) {
            return;
        }
        personalFragment.setHisMemberId(shopId);
        switchHeaderFragment(type);
    }
}
