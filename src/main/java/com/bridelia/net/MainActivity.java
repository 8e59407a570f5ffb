/*
 * Hosts the four tab fragments in fl_content, with switchTab as the one path that changes the
 * visible tab, whether from onCreate, onNewIntent, a bottom-bar click or switchToChat. Each tab's
 * fragment is made the first time it is asked for and added under the tag "tab" plus its index.
 * After that it is only hidden and shown, so it keeps its state. tabs and currentTab hold that
 * state between calls. The static instance is set in onCreate and cleared in onDestroy, so it is
 * only non-null while an activity is alive.
 */
package com.bridelia.net;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.login.LoginActivity;
import com.bridelia.net.activity.merrifunction.MerriCameraFunctionAty;
import com.bridelia.net.activity.message.ChatFragment;
import com.bridelia.net.activity.my.MineHomeFragment;
import com.bridelia.net.activity.my.MyHomeAty;
import com.bridelia.net.fragment.MessageFragment;
import com.bridelia.net.fragment.circlefriends.CircleFriendsFragment;
import com.bridelia.net.fragment.circlefriends.HomePageFragment;
import com.bridelia.net.model.UserModel;

/**
 * The main screen: the content area above the bottom tabs friend, circle, message and mine, with
 * the middle button between them. Each tab keeps its fragment once it has been shown. The
 * "toIndex" extra opens a tab (2 is the message tab).
 */
public class MainActivity extends BaseActivity {

    public static final int TAB_FRIEND = 0;
    public static final int TAB_CIRCLE = 1;
    public static final int TAB_MESSAGE = 2;
    public static final int TAB_MINE = 3;

    /** The open main screen, for the receivers that reach it from outside; null when closed. */
    public static MainActivity instance;

    ImageView ivFriend;
    TextView tvFriend;
    RelativeLayout layFriend;
    LinearLayout llFriend;
    ImageView ivCircle;
    TextView tvCircle;
    RelativeLayout layCircle;
    LinearLayout llCircle;
    ImageView ivMessage;
    TextView tvMessage;
    RelativeLayout layMessage;
    LinearLayout llMessage;
    ImageView ivMiddle;
    RelativeLayout layMiddle;
    ImageView ivMine;
    TextView tvMine;
    RelativeLayout layMine;
    LinearLayout llMine;
    FrameLayout flContent;
    LinearLayout linBottom;
    RelativeLayout relBottom;
    View viewTopLine;

    /**
     * Indexed by the TAB_ constants and filled lazily by switchTab, either by lookup of an
     * existing tagged fragment or by createTab.
     */
    private final Fragment[] tabs = new Fragment[4];
    /**
     * -1 means no tab is shown yet, so the first switchTab with any index from 0 to 3 goes
     * through.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Set before the first switchTab, so the tab fragments can already reach the activity
        // through instance.
        instance = this;
        // With no extra the friend tab opens; switchTab ignores any value outside 0 to 3.
        switchTab(getIntent().getIntExtra("toIndex", TAB_FRIEND));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls read this intent and not the one that first started
        // the activity.
        setIntent(intent);
        // An intent without the extra leaves the current tab as it is.
        if (intent.hasExtra("toIndex")) {
            switchTab(intent.getIntExtra("toIndex", TAB_FRIEND));
        }
    }

    /**
     * Maps a bottom-bar id to its tab; the middle button opens a screen instead of switching tabs.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_friend:
                switchTab(TAB_FRIEND);
                break;
            case R.id.lay_circle:
                switchTab(TAB_CIRCLE);
                break;
            case R.id.lay_message:
                switchTab(TAB_MESSAGE);
                break;
            case R.id.lay_mine:
                switchTab(TAB_MINE);
                break;
            case R.id.lay_middle:
                openMiddle();
                break;
        }
    }

    /** The mine tab's menu: MyHomeAty with its drawer open (settings, wallet, orders, work points). */
    public void openMenu() {
        startActivity(new Intent(this, MyHomeAty.class).putExtra("openDrawer", true));
    }

    /** Shows the message tab. */
    public void switchToChat() {
        switchTab(TAB_MESSAGE);
    }

    /** Asks the message tab's lists to fetch what arrived while the app was offline. */
    public void syncOfflineData() {
        Fragment message = tabs[TAB_MESSAGE];
        // The message tab may not have been created yet, or may not be attached; either way there
        // are no lists to refresh.
        if (message == null || !message.isAdded()) {
            return;
        }
        // Only the message tab's direct children are visited, and syncOffline acts only on those
        // that are ChatFragment.
        for (Fragment child : message.getChildFragmentManager().getFragments()) {
            syncOffline(child);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    void switchTab(int index) {
        // Repeating the current index returns early, so tapping the active tab commits no
        // transaction and leaves the labels as they are.
        if (index < TAB_FRIEND || index > TAB_MINE || index == currentTab) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // After the activity is recreated the manager still holds the old fragments under "tab"
        // plus i. Looking them up first keeps a second copy from being added, and lets the loop
        // hide them.
        for (int i = TAB_FRIEND; i <= TAB_MINE; i++) {
            if (tabs[i] == null) {
                tabs[i] = manager.findFragmentByTag("tab" + i);
            }
            if (i != index && tabs[i] != null) {
                transaction.hide(tabs[i]);
            }
        }
        // A tab with no fragment is created and added under its tag, so a later lookup by tag
        // finds it.
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
            transaction.add(R.id.fl_content, tabs[index], "tab" + index);
        } else {
            transaction.show(tabs[index]);
        }
        // The commit runs at once, so the chosen fragment is attached before currentTab changes.
        // It also goes through even after the state has been saved.
        transaction.commitNowAllowingStateLoss();
        currentTab = index;
        // The array order matches the TAB_ constants, so labels[index] is the chosen tab. For
        // example, index 2 colours tvMessage tab_953DFF and the other three tab_73747A.
        TextView[] labels = {tvFriend, tvCircle, tvMessage, tvMine};
        for (int i = 0; i < labels.length; i++) {
            labels[i].setTextColor(getResources().getColor(i == index ? R.color.tab_953DFF : R.color.tab_73747A));
        }
    }

    /** The fragment that a tab shows. */
    private Fragment createTab(int index) {
        switch (index) {
            case TAB_CIRCLE:
                return CircleFriendsFragment.newInstance();
            case TAB_MESSAGE:
                return MessageFragment.newInstance();
            case TAB_MINE:
                return new MineHomeFragment();
            default:
                // The default branch also covers TAB_FRIEND.
                return HomePageFragment.newInstance();
        }
    }

    private void syncOffline(Fragment fragment) {
        if (fragment instanceof ChatFragment) {
            ((ChatFragment) fragment).onRefresh(null);
        }
    }

    /** The middle button opens the camera functions, or the login when nobody is signed in. */
    private void openMiddle() {
        if (UserModel.getUserModel().getIsLogin()) {
            startActivity(new Intent(this, MerriCameraFunctionAty.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        // A newer MainActivity may already have replaced instance. Only clearing it when it is
        // still this activity keeps the newer one reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
