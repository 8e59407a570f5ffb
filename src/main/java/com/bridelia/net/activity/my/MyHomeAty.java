/*
 * Hosts the user's personal page: MineFragment fills the content frame, and a side drawer of menu
 * entries opens other screens. onCreate inflates the layout, binds views, registers with EventBus
 * and installs the fragment. It can also open the drawer or schedule a share screen, depending on
 * launch extras. After a handled menu click, the handler closes the drawer 500 ms later. A
 * RefreshEvent with closeDrawer set closes it at once. The EventBus registration made in onCreate
 * is undone in onDestroy.
 */
package com.bridelia.net.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelia.net.R;
import com.bridelia.net.activity.ShareVideoActivity;
import com.bridelia.net.activity.groupmanage.GroupOrderManagementActivity;
import com.bridelia.net.activity.groupmarket.AddressActivity;
import com.bridelia.net.activity.grouporder.SellOrderManageAty;
import com.bridelia.net.activity.message.setting.TwoDimensionalCodeActivity;
import com.bridelia.net.activity.my.mywallet.MyWalletActivity;
import com.bridelia.net.activity.my.shop.ShopDetailInfoAty;
import com.bridelia.net.activity.picture.ReleaseGraphicAlbumAty;
import com.bridelia.net.activity.setting.SettingActivity;
import com.bridelia.net.activity.video.complete.VideoReleaseActivity;
import com.bridelia.net.app.ActivityStack;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.fragment.MineFragment;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.LogUtils;
import com.bridelia.net.utils.StatusBarUtils2;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyHomeAty extends com.trello.rxlifecycle2.components.support.RxAppCompatActivity {

    @BindView(R.id.fr_my_home)
    FrameLayout frMyHome;
    @BindView(R.id.tv_edit_info)
    TextView tvEditInfo;
    @BindView(R.id.tv_er_wei_card)
    TextView tvErWeiCard;
    @BindView(R.id.rl_my_wallet)
    RelativeLayout rlMyWallet;
    @BindView(R.id.rl_my_golden)
    RelativeLayout rlMyGolden;
    @BindView(R.id.tv_my_order)
    TextView tvMyOrder;
    @BindView(R.id.tv_my_extension)
    TextView tvMyExtension;
    @BindView(R.id.rl_sell_order)
    RelativeLayout rlSellOrder;
    @BindView(R.id.rl_buy_order)
    RelativeLayout rlBuyOrder;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_shop_manage)
    TextView tvShopManage;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    /**
     * Drawn once from IdCounter when the class is initialised, so it stays fixed for the process;
     * handleShareIntent sends it to the share screen as the string extra activityId.
     */
    public static final int shareActivityId = IdCounter.nextRequestCode();
    /**
     * Launch extra read in handleShareIntent, -1 when the intent carries none.
     */
    private int activityId;

    /**
     * Created with the activity, so it handles messages on the main thread. It acts only on
     * message 5, which onViewClicked sends, and closes the drawer.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 5) {
                closeDrawer();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_home);
        // Binding must follow setContentView, because the generated binder looks up each view in
        // the inflated window and throws if one is missing.
        ButterKnife.bind(this);
        ActivityStack.getInstance().addActivity(this);
        initStatusBar();

        // Paired with the unregister in onDestroy; onEvent receives RefreshEvent posts only
        // between the two.
        EventBus.getDefault().register(this);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fr_my_home, new MineFragment());
        transaction.commit();
        // openDrawer reads the drawer and llLeft fields, so this must run after binding; the
        // openDrawer extra defaults to false.
        if (getIntent().getBooleanExtra("openDrawer", false)) {
            openDrawer();
        }

        handleShareIntent();
    }


    private void initStatusBar() {
        StatusBarUtils2.setTranslucent(MyHomeAty.this, 0, null);
        StatusBarUtils2.applyStatusBarMode(this);
    }

    /**
     * Sharing starts only when the activityId extra equals the graphic-album release screen's id
     * or the video release screen's id; any other value, including the default -1, does nothing.
     * The extras are read now, and the share screen is started 500 ms later through a new Handler.
     */
    private void handleShareIntent() {
        activityId = getIntent().getIntExtra("activityId", -1);
        if (activityId == ReleaseGraphicAlbumAty.activityId || activityId == VideoReleaseActivity.ACTIVITY_ID) {
            String id = getIntent().getStringExtra("id");
            String title = getIntent().getStringExtra("title");
            String content = getIntent().getStringExtra("content");
            String shareImage = getIntent().getStringExtra("shareImage");

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Intent intent = new Intent(MyHomeAty.this, ShareVideoActivity.class);
                    // Concatenating with an empty string turns a missing (null) extra into the
                    // text "null" instead of passing null.
                    intent.putExtra("logId", "" + id);
                    intent.putExtra("logMemberId", UserModel.getUserModel().getMemberId());
                    intent.putExtra("activityId", "");
                    intent.putExtra("title", "" + title);
                    intent.putExtra("content", "" + content);
                    intent.putExtra("shareImage", "" + shareImage);
                    // The request code is sent as text, e.g. 7 becomes "7".
                    intent.putExtra("activityId", "" + shareActivityId);
                    intent.putExtra("source", 11);
                    startActivity(intent);

                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }, 500);
        }
    }

    private void setupDrawer() {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                LogUtils.log("isopen");
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Both drawer helpers check the current state first, so a call made when the drawer is already
     * in the wanted state does nothing.
     */
    public void closeDrawer() {
        if (drawer.isDrawerOpen(llLeft)) {
            drawer.closeDrawer(llLeft);
        }
    }

    public void openDrawer() {
        if (!drawer.isDrawerOpen(llLeft)) {
            drawer.openDrawer(llLeft);
        }

    }


    /**
     * All eleven menu entries reach this method through the generated binder. A click inside
     * ClickUtils' double-click window is dropped. Otherwise the view id selects the screen to
     * open, and the drawer is asked to close afterwards.
     */
    @OnClick({R.id.rl_setting, R.id.rl_address, R.id.rl_my_golden, R.id.rl_my_wallet, R.id.rl_sell_order, R.id.rl_buy_order, R.id.tv_edit_info, R.id.tv_er_wei_card,
            R.id.tv_my_order, R.id.tv_my_extension, R.id.tv_shop_manage})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_edit_info:
                ActivityUtils.startActivity(this, PersonalInfoActivity.class);
                break;
            case R.id.tv_er_wei_card:
                Bundle bundle1 = new Bundle();
                // Passes MineFragment.fragmentId under the key fragmentId to
                // TwoDimensionalCodeActivity.
                bundle1.putInt("fragmentId", MineFragment.fragmentId);
                ActivityUtils.startActivity(this, TwoDimensionalCodeActivity.class, bundle1);
                break;
            case R.id.rl_address:
                startActivity(new Intent(this, AddressActivity.class));
                break;
            case R.id.rl_sell_order:
                startActivity(new Intent(this, SellOrderManageAty.class));
                break;
            case R.id.rl_buy_order:
                startActivity(new Intent(this, GroupOrderManagementActivity.class));
                break;
            case R.id.rl_my_golden:

                // The work-points screen needs a logged-in member. With an empty member id, a
                // toast asks the user to log in, and the method returns before the drawer-close
                // message is sent.
                String currentMemberId = UserModel.getUserModel().getMemberId();
                if (StringUtils.isEmpty(currentMemberId)) {
                    ToastUtils.showToast("请登录后查看！");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("memberId", currentMemberId);
                ActivityUtils.startActivity(this, MyWorkPointsAty.class, bundle);
                break;
            case R.id.rl_my_wallet:
                ActivityUtils.startActivity(this, MyWalletActivity.class);
                break;
            case R.id.rl_setting:
                ActivityUtils.startActivity(this, SettingActivity.class);
                break;
            case R.id.tv_my_order:
                ActivityUtils.startActivity(this, MyOrdersManagerAty.class);
                break;
            case R.id.tv_my_extension:
                ActivityUtils.startActivity(this, MyExtensionAty.class);
                break;
            case R.id.tv_shop_manage:
                ActivityUtils.startActivity(this, ShopDetailInfoAty.class);
                break;
            default:

                break;
        }
        // Reached by every case that does not return early; the handler closes the drawer 500 ms
        // later.
        handler.sendEmptyMessageDelayed(5, 500);
    }


    /**
     * Called by EventBus for each posted RefreshEvent while registered; events without closeDrawer
     * set are ignored.
     */
    @Subscribe
    public void onEvent(RefreshEvent event) {
        if (event.closeDrawer) {
            closeDrawer();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
