/*
 * Shows a web page whose address and title arrive as intent extras, in a WebView with JavaScript
 * and DOM storage on and no caching. A page failure detected through the title, a main-frame load
 * error or an HTTP 404/502 reply swaps in a local error view placed above the WebView. Tapping
 * that view's text removes it and loads the page again. Page scripts can call two methods on an
 * object named Android to open the QR code screen or the apprentice screen, and SSL certificate
 * errors cancel the load.
 */
package com.bridelia.net.activity.my;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.message.setting.TwoDimensionalCodeActivity;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.view.DrawableCenterTextView;

public class CommomWebViewAty extends VideoActionBarActivity {

    @BindView(R.id.webview_progressBar)
    ProgressBar webviewProgressBar;
    @BindView(R.id.comment_webView)
    WebView commentWebView;
    private String title;
    private String url;
    private View emptyView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_webview);
        ButterKnife.bind(this);
        initData();
    }

    //初始化数据
    private void initData() {
        showBackButton();

        // The webViewUrl extra is required, because the scheme check below calls methods on it.
        url = getIntent().getStringExtra("webViewUrl");

        title = getIntent().getStringExtra("title");
        setCenterHtmlTitle(title);
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            url = "http://" + url;
        }
        configWebView(url, commentWebView);
    }

    /**
     * 配置WebView
     *
     * @param url
     * @param webView
     */
    private void configWebView(String url, WebView webView) {
        // Together with LOAD_NO_CACHE below, this makes every visit fetch the page again from the
        // network.
        webView.clearCache(true);
        webView.loadUrl(url);

        WebSettings settings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists only from Lollipop onward; ALWAYS_ALLOW lets an https page
            // load http resources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        //允许打开多窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);


        // Exposes JavascriptBridge to page scripts as window.Android, and only its methods
        // annotated @JavascriptInterface can be called.
        webView.addJavascriptInterface(new JavascriptBridge(), "Android");

        webView.setWebChromeClient(new WebChromeClient() {

            // 进度变化
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // The bar is hidden at 100 and otherwise shown with the current value, so it
                // appears again whenever a reload starts.
                if (newProgress == 100) {
                    webviewProgressBar.setVisibility(View.GONE);
                } else {
                    webviewProgressBar.setVisibility(View.VISIBLE);
                    webviewProgressBar.setProgress(newProgress);
                }
            }

            //监听标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                String pageTitle = title.toLowerCase();
                if (!TextUtils.isEmpty(title)) {
                    // The lowercased title is searched for "error", "502", "404" or the Chinese
                    // word for web page; a title like "404 Not Found" shows the error view.
                    if (pageTitle.contains("error") || pageTitle.contains("502") || pageTitle.contains("网页") || pageTitle.contains("404")) {
                        //                          加载本地错误页面
                        showErrorView();
                    }
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Confirms each alert at once without showing a dialog; returning true tells the
                // WebView the alert has been handled.
                result.confirm();
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count, so a broken image or script does not replace the
                // whole page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && request.isForMainFrame()) {
                    int errorCode = error.getErrorCode();
                    if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == 502 || errorCode == 404) {
                        //                      加载本地错误页面
                        showErrorView();
                    }
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request.isForMainFrame()) {
                    int statusCode = errorResponse.getStatusCode();
                    if (statusCode == 502 || statusCode == 404) {
                        //                      加载本地错误页面
                        showErrorView();
                    }
                }
            }

            //证书无效时取消加载
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load instead of going on with an invalid certificate.
                handler.cancel();
            }
        });
    }

    /**
     * emptyView is removed before it is added, because adding a view that already has a parent
     * throws, and several error callbacks can fire for one load; index 0 places it before the
     * WebView.
     */
    protected void showErrorView() {
        LinearLayout mWebViewParent = (LinearLayout) commentWebView.getParent();
        createEmptyView();
        mWebViewParent.removeView(emptyView);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mWebViewParent.addView(emptyView, 0, layoutParams);
    }

    protected void createEmptyView() {
        // Built once and reused on every later error.
        if (emptyView == null) {
            emptyView = View.inflate(this, R.layout.layout_empty, null);
            DrawableCenterTextView textView = (DrawableCenterTextView) emptyView.findViewById(R.id.tv_empty);
            textView.setText("加载失败，点击重新加载！");
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((LinearLayout) commentWebView.getParent()).removeView(emptyView);
                    // The retry runs initData again, which re-reads the extras and calls
                    // configWebView, then reloads the current page.
                    initData();
                    commentWebView.reload();
                }
            });
            // The root's click listener is cleared, so only the text triggers a retry.
            emptyView.setOnClickListener(null);
        }
    }

    //JS交互
    public class JavascriptBridge {
        @JavascriptInterface
        public void toInvite() {
            Bundle bundle = new Bundle();
            bundle.putString("qr_code_type", "my_qr_code");
            ActivityUtils.startActivity(CommomWebViewAty.this, TwoDimensionalCodeActivity.class, bundle);
        }

        @JavascriptInterface
        public void toPage() {
            ActivityUtils.startActivity(CommomWebViewAty.this, ApprenticeActivity.class);
        }
    }
}
