/*
 * Builds a home screen whose own layout becomes the content of a slide-out left menu, hosts a
 * MineFragment in a child container, and opens activities from the menu entries. onCreateView
 * inflates the layout, binds fields, registers on the event bus and only then sets up the menu,
 * because the setup needs the bound llMyHome and llMineFrameLayout. Drag callbacks from the menu
 * round or square MineFragment's frame and show an overlay while the menu is open. Clicks on the
 * overlay and MineFragment's menu callback both toggle the menu. A RefreshEvent fills the menu
 * header from UserModel and stored preferences, and onDestroyView releases the bindings and the
 * event-bus registration.
 */
package com.bridelia.net;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.activity.coin.AboutDiamondsDetailsActivity;
import com.bridelia.net.activity.groupmanage.GroupOrderManagementActivity;
import com.bridelia.net.activity.grouporder.SellOrderManageAty;
import com.bridelia.net.activity.message.setting.TwoDimensionalCodeActivity;
import com.bridelia.net.activity.my.ApprenticeActivity;
import com.bridelia.net.activity.my.PersonalInfoActivity;
import com.bridelia.net.activity.my.mywallet.MyWalletActivity;
import com.bridelia.net.activity.my.shop.ShopDetailInfoAty;
import com.bridelia.net.activity.setting.SettingActivity;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.fragment.MineFragment;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.view.lockview.PreferenceHelper;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;
import com.yarolegovich.slidingrootnav.SlidingRootNavLayout;
import com.yarolegovich.slidingrootnav.callback.DragListener;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyHomeFragment extends Fragment implements View.OnClickListener, MineFragment.MenuListener, DragListener,
        DragStateListener {

    /**
     * Set in onCreateView and used once in onDestroyView; calling unbind twice would throw.
     */
    Unbinder unbinder;
    /**
     * Used only inside setupSlidingRootNav, for the single transaction that attaches MineFragment.
     */
    private FragmentTransaction fragmentTransaction;//碎片事务
    @BindView(R.id.container_1)
    FrameLayout container1;// 碎片界面的frmelayout

    private SimpleDraweeView headerImage;//头像
    private TextView nickNameText;//昵称
    private TextView introText;//简介
    private TextView editInfoText;//编辑资料
    private RelativeLayout walletLayout;
    private LinearLayout orderTypeLayout;
    private TextView myOrderText;//我的订单
    private TextView buyOrderText;//我买到的
    private TextView sellOrderText;//我卖出的
    private TextView shopManageText;//店铺管理
    private TextView diamondsText;//我的钻石
    private TextView richLevelText;//致富等级
    private RelativeLayout settingLayout;//设置
    private ImageView qrImage;//我的二维码

    /**
     * Created once per view in setupSlidingRootNav; the toggle and drag callbacks all read its
     * open or closed state.
     */
    private SlidingRootNav slidingRootNav;

    /**
     * The child fragment shown in container_1; the drag callbacks reach into its
     * roundAngleFrameLayout, so they rely on this being set before any drag starts.
     */
    private MineFragment afagment;
    private MineFragment.MenuListener menuCallback;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the returned view is attached by the fragment manager.
        View view = inflater.inflate(R.layout.fragment_my_home, container, false);

        // Must come before setupSlidingRootNav, which reads llMyHome and llMineFrameLayout; both
        // are null until binding.
        unbinder = ButterKnife.bind(this, view);

        //注册事件总线
        EventBus.getDefault().register(this);


        // The saved state lets the menu restore its open or closed position after recreation.
        setupSlidingRootNav(savedInstanceState);

        return view;
    }

    @BindView(R.id.ll_my_home)
    LinearLayout llMyHome;

    private void setupSlidingRootNav(Bundle savedInstanceState) {
        // The library wraps llMyHome in a new layout that also holds the menu; when the menu is
        // open the content is scaled to 0.8 of its size, lifted by elevation 10 and shifted by 4,
        // and it stays clickable so the overlay can catch taps.
        slidingRootNav = new SlidingRootNavBuilder(getActivity())
                .withMenuOpened(false)
                .withContentView(llMyHome)
                .addDragListener(this)
                .addDragStateListener(this)
                .withDragDistance(140)
                .withRootViewScale(0.8f)
                .withRootViewElevation(10)
                .withRootViewYTranslation(4)
                .withContentClickableWhenMenuOpened(true)
                .withSavedState(savedInstanceState)
                .withMenuLayout(R.layout.layout_left_menu)
                .inject();
        // The menu views live in this wrapper layout, not in the fragment's inflated view, so they
        // are looked up here.
        SlidingRootNavLayout slidingRootNavLayout = slidingRootNav.getLayout();


        fragmentTransaction = getChildFragmentManager().beginTransaction();
        // On recreation the child fragment manager may already hold a MineFragment in container_1;
        // reusing it avoids stacking a second copy on top.
        Fragment existing = getChildFragmentManager().findFragmentById(R.id.container_1);
        // 初始化 fragment 并传值
        afagment = existing instanceof MineFragment ? (MineFragment) existing : new MineFragment();
        // The nav and listener are set before the commit, so a new MineFragment has them before
        // any of its lifecycle callbacks run. A retained or restored one is given them again here.
        afagment.setSlidingRootNav(slidingRootNav);
        afagment.setListener(this);
        // fragmenntTransaction 的 add 方法添加fragment
        if (afagment != existing) {
            // Only a newly created fragment is added; the reused one is already attached, so the
            // add is skipped for it.
            fragmentTransaction.add(R.id.container_1, afagment);
        }
        //显示 fragment的 界面
        fragmentTransaction.show(afagment);
        // 事务提交
        fragmentTransaction.commitAllowingStateLoss();

        // Plain lookups and casts: a missing id gives null and the setOnClickListener calls below
        // would throw, and a wrong type throws here.
        headerImage = (SimpleDraweeView) slidingRootNavLayout.findViewById(R.id.iv_my_header);
        nickNameText = (TextView) slidingRootNavLayout.findViewById(R.id.tv_nick_name);
        introText = (TextView) slidingRootNavLayout.findViewById(R.id.tv_jian_jie);
        editInfoText = (TextView) slidingRootNavLayout.findViewById(R.id.tv_edit_info);

        walletLayout = (RelativeLayout) slidingRootNavLayout.findViewById(R.id.rl_my_wallet);
        orderTypeLayout = (LinearLayout) slidingRootNavLayout.findViewById(R.id.ll_order_type);
        myOrderText = (TextView) slidingRootNavLayout.findViewById(R.id.tv_my_order);
        buyOrderText = (TextView) slidingRootNavLayout.findViewById(R.id.tv_buy_order);
        sellOrderText = (TextView) slidingRootNavLayout.findViewById(R.id.tv_sell_order);
        shopManageText = (TextView) slidingRootNavLayout.findViewById(R.id.tv_shop_manage);
        diamondsText = (TextView) slidingRootNavLayout.findViewById(R.id.tv_my_diamonds);
        richLevelText = (TextView) slidingRootNavLayout.findViewById(R.id.tv_rich_level);
        settingLayout = (RelativeLayout) slidingRootNavLayout.findViewById(R.id.rl_setting);
        qrImage = (ImageView) slidingRootNavLayout.findViewById(R.id.iv_qr);

        // Every listener is this fragment, so onClick tells the sources apart by view id.
        qrImage.setOnClickListener(this);
        headerImage.setOnClickListener(this);
        nickNameText.setOnClickListener(this);
        introText.setOnClickListener(this);
        editInfoText.setOnClickListener(this);
        walletLayout.setOnClickListener(this);
        myOrderText.setOnClickListener(this);
        buyOrderText.setOnClickListener(this);
        sellOrderText.setOnClickListener(this);
        shopManageText.setOnClickListener(this);
        diamondsText.setOnClickListener(this);
        settingLayout.setOnClickListener(this);

        //菜单展开时覆盖在内容上，点击收起菜单
        llMineFrameLayout.setOnClickListener(this);
    }

    /**
     * A full-screen overlay; onDragEnd shows it only while the menu is open.
     */
    @BindView(R.id.ll_mine_frameLayout)
    View llMineFrameLayout;

    /**
     * Runs on the thread that posts the event, and it updates views, so the event must be posted
     * on the main thread; it is received only between registration in onCreateView and
     * unregistration in onDestroyView.
     */
    @Subscribe
    public void onEvent(RefreshEvent event) {
        // Events without the refreshUserInfo flag are ignored.
        if (event.refreshUserInfo) {
            UserModel mUserModel = UserModel.getUserModel();
            nickNameText.setText(mUserModel.getRealname());

            // The intro defaults to an empty string when nothing is stored.
            String jianJie = PreferenceHelper.getString(getContext(), "my_jian_jie", "");
            // Defaults to level 1 when nothing is stored, which shows the first title.
            int lev = PreferenceHelper.getInt(getContext(), "my_rich_level", 1);

            introText.setText(jianJie);

            headerImage.setImageURI(mUserModel.getImgUrl());
            // Levels 1 to 7 each map to a title; any other stored value leaves the previous text
            // unchanged, for example 8 keeps whatever was shown before.
            switch (lev) {
                case 1:
                    richLevelText.setText("贫民");
                    break;
                case 2:
                    richLevelText.setText("蓝领");
                    break;
                case 3:
                    richLevelText.setText("白领");
                    break;
                case 4:
                    richLevelText.setText("金领");
                    break;
                case 5:
                    richLevelText.setText("老板");
                    break;
                case 6:
                    richLevelText.setText("土豪");
                    break;
                case 7:
                    richLevelText.setText("大土豪");
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three bound fields; afterwards the overlay field and llMyHome are null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // When ClickUtils.isFastClick(500) reports a fast repeat, the whole click is ignored,
        // including menu toggles.
        if (ClickUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_my_header:
                //头像
                ActivityUtils.startActivity(getContext(), PersonalInfoActivity.class);
                break;
            case R.id.tv_edit_info:
                //编辑资料
                ActivityUtils.startActivity(getContext(), ApprenticeActivity.class);
                break;
            case R.id.tv_my_diamonds:
                //我的钻石
                ActivityUtils.startActivity(getContext(), AboutDiamondsDetailsActivity.class);
                break;
            // The bundle tells the QR activity which code to show, using the key qr_code_type and
            // the value my_qr_code.
            case R.id.iv_qr:// 二维码
                Bundle bundle = new Bundle();
                bundle.putString("qr_code_type", "my_qr_code");
                ActivityUtils.startActivityWithExtras(getContext(), TwoDimensionalCodeActivity.class, bundle);
                break;
            case R.id.rl_my_wallet:
                //我的钱包
                ActivityUtils.startActivity(getContext(), MyWalletActivity.class);
                break;
            // Expands or collapses the order sub-entries; any state other than VISIBLE, including
            // INVISIBLE, becomes VISIBLE.
            case R.id.tv_my_order:
                //我的订单
                if (orderTypeLayout.getVisibility() == View.VISIBLE)
                    orderTypeLayout.setVisibility(View.GONE);
                else
                    orderTypeLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_buy_order:
                //我买的：拼单订单管理
                ActivityUtils.startActivity(getContext(), GroupOrderManagementActivity.class);
                break;
            case R.id.tv_sell_order:
                //我卖的
                ActivityUtils.startActivity(getContext(), SellOrderManageAty.class);
                break;
            case R.id.tv_shop_manage:
                //店铺管理
                ActivityUtils.startActivity(getContext(), ShopDetailInfoAty.class);
                break;
            case R.id.rl_setting:
                // 设置
                ActivityUtils.startActivity(getContext(), SettingActivity.class);
                break;
            // A tap on the overlay toggles, and since the overlay is visible only while the menu
            // is open, in practice this closes the menu.
            case R.id.ll_mine_frameLayout:
                toggleSlidingMenu();
                break;
        }
    }

    /**
     * Callback of MineFragment.MenuListener, registered through afagment.setListener(this), so
     * MineFragment can open or close the menu.
     */
    @Override
    public void onMenuClick() {
        toggleSlidingMenu();

    }
    /**
     * During a drag the menu is neither fully opened nor fully closed, so neither branch runs and
     * the tap has no effect.
     */
    private void toggleSlidingMenu() {
        if (slidingRootNav.isMenuOpened()) {
            slidingRootNav.closeMenu();
        } else if (slidingRootNav.isMenuClosed()) {
            slidingRootNav.openMenu();
        }
    }
    /**
     * Passes 24 as the first and third radius arguments and 0 for the others, so the frame is
     * rounded on two sides as soon as a drag starts.
     */
    @Override
    public void onDragStart() {

        //设置头部圆角
        if (afagment.roundAngleFrameLayout != null) {
            afagment.roundAngleFrameLayout.setRadius(24.0f, 0.0f, 24.0f, 0.0f);
        }
    }

    @Override
    public void onDragEnd(boolean isMenuOpened) {

        // Logs the final state of each drag as text, for example "true" when it ends with the menu
        // open.
        HttpLogger.logWarn("onDragEnd===>>>", isMenuOpened + "");

        // The overlay follows the final state, so a drag that ends closed hides it again.
        if (isMenuOpened) {
            llMineFrameLayout.setVisibility(View.VISIBLE);
        } else {
            llMineFrameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDrag(float progress) { //获取到滑动进度，递减到0 表示 关闭

        //判断自定义的父类布局是不是为空,不为空表示选择了父类布局
        if (afagment.roundAngleFrameLayout != null) {

            // Only the exact value 0 resets the radius, so the frame stays rounded at any other
            // progress, for example 0.01.
            if (progress == 0) {//表示关闭了，则去掉圆角
                afagment.roundAngleFrameLayout.setRadius(0.0f, 0.0f, 0.0f, 0.0f);
            }
        }
    }
}
