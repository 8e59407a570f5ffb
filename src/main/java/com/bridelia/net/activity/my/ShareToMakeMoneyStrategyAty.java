/*
 * Loads one fixed page from the web base address into the layout's WebView and sets no title or
 * back handling.
 */
package com.bridelia.net.activity.my;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import com.bridelia.net.config.ApiConfig;
import com.bridelia.net.activity.BaseActivity;

/**
 * 分享赚钱攻略: the invite explanation page (profit/inviteExplain.html).
 */
public class ShareToMakeMoneyStrategyAty extends BaseActivity {
    WebView webViewBangDan;
    RelativeLayout rlTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_to_make_money_strategy);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // No WebViewClient is set, so links on the page are handed to the system instead of
        // loading in this view. JavaScript stays at its default, off.
        webViewBangDan.loadUrl(ApiConfig.getWebBaseUrl() + "profit/inviteExplain.html");
    }
}
