/*
 * Shows one web page in a WebView. The screen is titled by the "title" extra and loads the "url"
 * extra, with a progress bar that follows the page load. The right title button reloads the page
 * and back closes the screen.
 */
package com.bridelia.net.fragment.circlefriends;

import android.os.Bundle;
import android.text.TextUtils;;
import android.view.View;
import android.webkit.WebChromeClient;;
import android.webkit.WebView;
import android.webkit.WebView;;
import android.webkit.WebViewClient;;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

/**
 * A list page (bang dan) shown from the web: extras "url" and "title".
 */
public class BangDanActivity extends BaseActivity {

    @BindView(R.id.webView_bang_dan)
    WebView webViewBangDan;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.webview_progressBar)
    ProgressBar webviewProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bang_dan);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tvTitleText.setText(title);
        }
        // JavaScript is turned on so script-driven pages run. The plain WebViewClient keeps link
        // taps loading inside this WebView instead of handing them to another app.
        webViewBangDan.getSettings().setJavaScriptEnabled(true);
        webViewBangDan.setWebViewClient(new WebViewClient());
        webViewBangDan.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                webviewProgressBar.setProgress(newProgress);
                // The bar shows below 100 and hides at 100: progress 40 shows it at 40, and 100
                // removes it.
                webviewProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        String url = getIntent().getStringExtra("url");
        // Without a url extra nothing is loaded and the page stays blank under the title.
        if (!TextUtils.isEmpty(url)) {
            webViewBangDan.loadUrl(url);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void OnViewClick(View view) {
        // Only iv_back and tv_right are bound here, so any click that is not tv_right is the back
        // icon and closes the screen.
        if (view.getId() == R.id.tv_right) {
            webViewBangDan.reload();
        } else {
            finish();
        }
    }

}

