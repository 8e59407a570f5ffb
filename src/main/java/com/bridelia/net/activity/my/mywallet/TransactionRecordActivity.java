/*
 * Builds three record pages in a tabbed pager, all sharing one argument bundle with the account id
 * and the two balances. onCreate resolves the account id and fills the bundle. It then sets a
 * FragmentPagerAdapter whose getItem creates each page by position, links the TabLayout to the
 * pager and moves to the requested tab.
 */
package com.bridelia.net.activity.my.mywallet;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.model.UserModel;

/**
 * 交易记录: the cash, 美钻 and 美票 records (CashFragment, MCCoinFragment, MCSticketFragment) in
 * tabs. Extras: cashBalance, giftBalance, communityAccountId (the account whose records are
 * shown; the signed-in user's own account when absent) and tab (the tab shown first, 0 when absent).
 */
public class TransactionRecordActivity extends BaseActivity {

    /**
     * Its length is the page count, and its order matches getItem: 0 cash, 1 美钻, 2 美票.
     */
    private final String[] titles = {"现金", "美钻", "美票"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_record);
        ((TextView) findViewById(R.id.tv_title_text)).setText("交易记录");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String accountId = getIntent().getStringExtra("communityAccountId");
        // Only a missing extra falls back to the user's own account; an empty string is used as
        // given.
        if (accountId == null) {
            accountId = UserModel.getUserModel().getAccountId();
        }
        // The same bundle is set on every page, so all pages read the same values.
        final Bundle args = new Bundle();
        args.putString("accountId", accountId);
        args.putString("cashBalance", getIntent().getStringExtra("cashBalance"));
        args.putString("giftBalance", getIntent().getStringExtra("giftBalance"));

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 or 1 gives the 美票 page.
                Fragment fragment = position == 0 ? new CashFragment() : position == 1 ? new MCCoinFragment() : new MCSticketFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
        // Set after the tabs are linked to the pager, so the tab strip shows the same page.
        viewPager.setCurrentItem(getIntent().getIntExtra("tab", 0));
    }
}
