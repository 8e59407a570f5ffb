/*
 * Shows a reward web page in a WebView under a custom title bar, with a progress bar and an inline
 * error view that offers a retry. onCreate hides the action bar and calls loadWebPage. loadWebPage
 * sets the title, loads the page for the member id and installs two clients. One client keeps
 * navigation in the WebView and reports load errors. The other drives the progress bar and treats
 * some page titles as errors. Both errors go to showLoadError, which creates emptyView lazily via
 * createErrorView and puts it first in the WebView's parent. Tapping its text removes it and loads
 * the page again.
 */
package com.bridelia.net.activity.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.AppConstants;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.view.DrawableCenterTextView;

public class RatingCashAty extends VideoActionBarActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.webview_progressBar)
    ProgressBar webviewProgressBar;
    @BindView(R.id.webView_rating_cash)
    WebView webViewRatingCash;

    /**
     * Built once and reused. Each error adds it to the WebView's parent and each retry removes it,
     * instead of inflating a new one.
     */
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating_cash);
        ButterKnife.bind(this);
        hideActionBar();

        loadWebPage();


    }

    private void loadWebPage() {
        tvTitleText.setText("平分现金");

        // When StringUtils reports the id as empty, it is replaced with an empty string, so only
        // the base page address is loaded.
        String memberId = UserModel.getUserModel().getMemberId();
        if (StringUtils.isEmpty(memberId)) {
            memberId = "";
        }
        webViewRatingCash.loadUrl(AppConstants.USE_REWARD_PAGE_URL + memberId);

        WebSettings webViewSettings = webViewRatingCash.getSettings();
        //支持加载JavaScript
        webViewSettings.setJavaScriptEnabled(true);

        // Loading the link in the same view and returning true keeps every navigation inside this
        // WebView.
        webViewRatingCash.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //通过WebView网页视图加载网页
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Every reported error calls showLoadError, which reuses the same error view
                // rather than stacking new ones.
                showLoadError();
            }

        });

        webViewRatingCash.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden, and any lower value shows it at that value, so 40
                // shows the bar at 40.
                if (newProgress == 100) {
                    webviewProgressBar.setVisibility(View.GONE);
                } else {
                    webviewProgressBar.setVisibility(View.VISIBLE);//显示滚动条
                    webviewProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Titles are matched case-insensitively, so a page titled "404 Not Found" or
                // "Error" brings up the error view.
                String lowerCaseTitle = title.toLowerCase();
                if (!TextUtils.isEmpty(title) && (lowerCaseTitle.contains("error") || lowerCaseTitle.contains("404")
                        || lowerCaseTitle.contains("网页") || lowerCaseTitle.contains("502"))) {
                    showLoadError();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_title_text})
    public void onViewClicked(View view) {
        // Taps that ClickUtils reports as too fast return early. The title text is bound to this
        // method too, but only the back icon has a case.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * 显示页面加载错误视图
     */
    protected void showLoadError() {
        //网页加载失败
        LinearLayout layout = (LinearLayout) webViewRatingCash.getParent();
        createErrorView();
        // Only an earlier error view is taken out, so the WebView, the progress bar and the title
        // stay; a view that still has a parent can't be added again.
        layout.removeView(emptyView);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Index 0 places the error view before the other children of the WebView's parent.
        layout.addView(emptyView, 0, layoutParam);
    }

    protected void createErrorView() {
        if (emptyView == null) {
            // Inflated with no parent so that showLoadError can add it to the WebView's parent
            // itself.
            emptyView = View.inflate(this, R.layout.layout_empty, null);

            DrawableCenterTextView emptyTextView = (DrawableCenterTextView) emptyView.findViewById(R.id.tv_empty);
            emptyTextView.setText("加载失败，点击重新加载！");
            emptyTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ViewGroup) webViewRatingCash.getParent()).removeView(emptyView);
                    loadWebPage();
                    webViewRatingCash.reload();
                }
            });
            // Clearing the root's listener leaves the text as the only place to tap for a retry.
            emptyView.setOnClickListener(null);
        }
    }
}
