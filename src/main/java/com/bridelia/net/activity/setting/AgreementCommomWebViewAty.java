/*
 * Shows an agreement page in a WebView. The launching intent supplies a title and a fromId that
 * picks one of two agreement URLs from AppConstants. Load errors, and page titles that look like
 * error pages, swap in a lazily built error view; tapping its text removes it and reruns the whole
 * setup before reloading.
 */
package com.bridelia.net.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.utils.AppConstants;
import com.bridelia.net.view.DrawableCenterTextView;

/**
 * 协议
 */

public class AgreementCommomWebViewAty extends VideoActionBarActivity {


    @BindView(R.id.wv_web_view)
    WebView wvWebView;

    private String url = "";

    public static final int FROM_TYPE_FIRST = 1;
    public static final int FROM_TYPE_SECOND = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agreement_commom_webview);
        ButterKnife.bind(this);
        setupWebView();
    }

    /**
     * 初始化web
     */
    private void setupWebView() {
        showBackButton();

       String title = (String) getIntent().getSerializableExtra("title");
        // Any fromId other than the two constants, including the default -1 when the extra is
        // missing, leaves url at its initial value.
        int fromId = getIntent().getIntExtra("fromId", -1);

        setCenterHtmlTitle(title);
        switch (fromId) {
            case FROM_TYPE_FIRST:
                url = AppConstants.AGREEMENT_POP_URL;
                break;
            case FROM_TYPE_SECOND:
                url = AppConstants.AGREEMENT_POP_F_URL;
                break;
        }

        wvWebView.loadUrl(url);
        wvWebView.getSettings().setJavaScriptEnabled(true);
        wvWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every link inside this WebView. Returning true stops the system from
                // handing the URL to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                showErrorView();
            }
        });

        wvWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Lower-casing makes the match case-insensitive, so a title such as "502 Bad
                // Gateway" or "Error Page" brings up the error view.
                String tempTitle = title.toLowerCase();
                if (!TextUtils.isEmpty(title)&&(tempTitle.contains("error") || tempTitle.contains("502") || tempTitle.contains("网页"))) {
                    showErrorView();
                }
            }
        });

        // Exposes JsBridge to page scripts under the name Android. Only methods annotated
        // @JavascriptInterface are callable from them.
        wvWebView.addJavascriptInterface(new JsBridge(), "Android");

    }

    protected void showErrorView() {
        // Relies on the WebView sitting directly inside a RelativeLayout; otherwise the cast
        // fails.
        RelativeLayout parent = (RelativeLayout) wvWebView.getParent();
        createErrorView();

        // Removes children from the front until one remains. The error view is then inserted at
        // index 0, ahead of that remaining child, and sized to fill the parent.
        while (parent.getChildCount() > 1) {
            parent.removeViewAt(0);
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        parent.addView(emptyView, 0, params);
    }

    private class JsBridge {

        @JavascriptInterface
        public void receive(String json) {

        }

        @JavascriptInterface
        public void share() {
        }

        @JavascriptInterface
        public void toDetail(long articleId) {
        }
    }

    private View emptyView;


    protected void createErrorView() {
        // Inflated once and reused, so repeated errors keep the same view and listener.
        if (emptyView == null) {
            emptyView = View.inflate(this, R.layout.layout_empty, null);
            DrawableCenterTextView tvEmpty = (DrawableCenterTextView) emptyView.findViewById(R.id.tv_empty);
            tvEmpty.setText("加载失败，点击重新加载！");
            tvEmpty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((RelativeLayout) wvWebView.getParent()).removeView(emptyView);
                    // Re-reads the intent, loads the URL again and reinstalls the clients and
                    // bridge before forcing a reload.
                    setupWebView();
                    wvWebView.reload();
                }
            });
            // Only the text view starts a retry; the root has no click action.
            emptyView.setOnClickListener(null);
        }
    }

}
