/*
 * Shows the invite page in a WebView with caching off and a progress bar that hides at 100
 * percent. Page script reaches the app through an object named Android, which can open the QR code
 * screen or the apprentice screen, or fetch share data and open a share dialog. A page title with
 * an error marker, or a failed main-frame load, puts an error view in front of the WebView.
 * Tapping that view's text removes it, sets the page up again and reloads.
 */
package com.bridelia.net.activity.my;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.activity.message.setting.TwoDimensionalCodeActivity;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.AppConstants;
import com.bridelia.net.utils.ShareHelper;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.view.DrawableCenterTextView;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteApprenticeAty extends VideoActionBarActivity {


    @BindView(R.id.webview_progressBar)
    ProgressBar webviewProgressBar;
    @BindView(R.id.comment_webView)
    WebView commentWebView;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_webview);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        showBackButton();
        setCenterHtmlTitle("邀友赚钱");

        setupWebView(AppConstants.INVITE_APPRENTICE_URL, commentWebView);
    }

    private void setupWebView(String url, WebView webView) {
        // Clearing the cache together with LOAD_NO_CACHE makes each setup and each retry fetch the
        // page from the network.
        webView.clearCache(true);
        webView.loadUrl(url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Page script sees this object as window.Android. Only its methods marked with
        // JavascriptInterface can be called.
        webView.addJavascriptInterface(new JsInterface(), "Android");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                //返回true，代表WebView拦截了此url请求，不会进行默认的网络请求，而是自己对此url单独处理
                return true;
            }
        });
        //设置WebChromeClient类
        webView.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onProgressChanged(WebView view, int progress) {
                // At 100 the bar is hidden. Any lower value, such as 40, shows the bar at that
                // value, so a reload shows it again.
                if (progress == 100) {
                    webviewProgressBar.setVisibility(View.GONE);
                } else {
                    webviewProgressBar.setVisibility(View.VISIBLE);
                    webviewProgressBar.setProgress(progress);
                }
            }


            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Lowercasing first lets "Error" or "ERROR" match "error". For example, the title
                // "404 Not Found" contains "404" and brings up the error view.
                title = title.toLowerCase();
                if (!TextUtils.isEmpty(title)) {
                    if (title.contains("error") || title.contains("502") || title.contains("网页") || title.contains("404")) {
                        showErrorView();
                    }
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // The alert is confirmed at once and handled, so no dialog appears and the page
                // script goes on.
                result.confirm();
                return true;
            }

        });

        //设置WebViewClient类
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a main-frame failure swaps in the error view, so a failing image or script
                // leaves the page on screen. Below API 23 this check is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && request.isForMainFrame()) {
                    int errorCode = error.getErrorCode();
                    if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == 502 || errorCode == 404) {
                        showErrorView();
                    }
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // A 404 or 502 status on the main page shows the error view. Other statuses, such
                // as 500, and sub-resource errors leave the page as it is.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request.isForMainFrame()) {
                    int statusCode = errorResponse.getStatusCode();
                    if (statusCode == 502 || statusCode == 404) {
                        showErrorView();
                    }
                }
            }
        });
    }

    /**
     * Puts emptyView in front of the page at full height; the WebView stays in place, so retry
     * only takes emptyView out again. On a repeat call, emptyView is removed first, because adding
     * a view that still has a parent throws.
     */
    protected void showErrorView() {
        // The WebView's parent in the layout must be a LinearLayout, or this cast throws.
        LinearLayout parent = (LinearLayout) commentWebView.getParent();
        createErrorView();
        parent.removeView(emptyView);
        //往第一个位置添加view
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        parent.addView(emptyView, 0, layoutParams);
    }


    //创建错误页
    protected void createErrorView() {
        // The view is inflated once and reused for later failures. It has no parent here, so its
        // layout params come from showErrorView.
        if (emptyView == null) {
            emptyView = View.inflate(this, R.layout.layout_empty, null);
            DrawableCenterTextView tv_empty = (DrawableCenterTextView) emptyView.findViewById(R.id.tv_empty);
            tv_empty.setText("加载失败，点击重新加载！");

            //设置错误页点击事件
            tv_empty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((LinearLayout) commentWebView.getParent()).removeView(emptyView);
                    // initViews sets the title again and reruns setupWebView, which clears the
                    // cache and loads the fixed invite URL, before reload runs.
                    initViews();
                    commentWebView.reload();
                }
            });
            // Only the text retries. A tap elsewhere on the error view does nothing.
            emptyView.setOnClickListener(null);
        }
    }

    private void showShareDialog() {
        // The dialog opens only when success is true. A false flag or a body that does not parse
        // only prints a stack trace.
        OkGo.<String>post(ApiUrls.INVITE_SHARE_INFO)
                .params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0])
                .params("source", 3, new boolean[0])
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            JSONObject data = jsonObject.optJSONObject("data");
                            if (jsonObject.optBoolean("success")) {
                                String url = data.optString("url");
                                String backgroundUrl = data.optString("backgroundUrl");
                                String imgUrl = data.optString("imgUrl");
                                String nickname = data.optString("nickName");
                                int backgroundType = data.optInt("backgroundType");
                                String amount = data.optString("amount");
                                String firstAwardType = data.optString("firstAwardType");
                                String exchangeCash = data.optString("exchangeCash");

                                ShareHelper shareHelper = new ShareHelper(InviteApprenticeAty.this,backgroundType);
                                shareHelper.setImageUrl(imgUrl);
                                shareHelper.setAmount(amount);
                                shareHelper.setBackgroundUrl(backgroundUrl);
                                shareHelper.setQrContent(url);
                                shareHelper.setUserName(nickname);
                                shareHelper.setQrType(firstAwardType);
                                // TextUtils.equals handles a null value. Any award type other than
                                // "1", such as "2", also passes exchangeCash to the helper.
                                if (!TextUtils.equals(firstAwardType,"1"))
                                    shareHelper.setContentType(exchangeCash);
                                shareHelper.setShareType(3);
                                shareHelper.show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Page script calls these methods on a thread the WebView owns, not the UI thread.
     */
    private class JsInterface {
        @JavascriptInterface
        public void toInvite() {
            Bundle bundle = new Bundle();
            bundle.putString("qr_code_type", "my_qr_code");
            ActivityUtils.startActivity(InviteApprenticeAty.this, TwoDimensionalCodeActivity.class, bundle);
        }

        @JavascriptInterface
        public void toShare() {
            showShareDialog();
        }

        @JavascriptInterface
        public void toPage() {
            ActivityUtils.startActivity(InviteApprenticeAty.this, ApprenticeActivity.class);
        }
    }
}
