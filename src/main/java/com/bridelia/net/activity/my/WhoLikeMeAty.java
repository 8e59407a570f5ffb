/*
 * Opens the page with the member's id as a query parameter and keeps every link inside the same
 * WebView. The back handler only finishes the screen.
 */
package com.bridelia.net.activity.my;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.config.ApiConfig;
import com.bridelia.net.model.UserModel;

/**
 * 谁喜欢我: the web page of the members who liked the signed-in user (profit/whoLikeMe.html on the
 * web address, as the other profit pages), opened inside the screen.
 */
public class WhoLikeMeAty extends BaseActivity {
    ImageView ivBack;
    TextView tvTitleText;
    WebView webViewBangDan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_who_like_me);
        ButterKnife.bind(this);
        tvTitleText.setText("谁喜欢我");
        init();
    }

    private void init() {
        // This lets scripts on the page run, which WebView leaves off by default.
        webViewBangDan.getSettings().setJavaScriptEnabled(true);
        webViewBangDan.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // mid carries the signed-in member's id, read from the cached user.
        webViewBangDan.loadUrl(ApiConfig.getWebBaseUrl() + "profit/whoLikeMe.html?mid=" + UserModel.getUserModel().getMemberId());
    }

    /**
     * It takes no View, so it serves only as the back action and always finishes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
