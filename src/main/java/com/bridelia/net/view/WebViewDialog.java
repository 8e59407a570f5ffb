/*
 * Loads a URL in a WebView with JavaScript enabled and exposes a bridge object named "Android" to
 * the page. Bridge calls go to overridable hooks that by default forward to empty button callbacks
 * for subclasses to fill in. Everything is set up in the constructor, so the page starts loading
 * when the dialog is created, before show.
 */
package com.bridelia.net.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.net.http.SslError;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bridelia.net.R;

public abstract class WebViewDialog extends Dialog {
    private Context context;
    private WebView webView;
    private String url;

    public WebViewDialog(Context context, String url) {
        super(context, R.style.Dialog_FS);
        this.context = context;
        this.url = url;

        setContentView(R.layout.dialog_webview_layout);
        webView = findViewById(R.id.webView);
        // It is registered before loadUrl so the loaded page can reach window.Android from its
        // first script.
        webView.addJavascriptInterface(new JsBridge(), "Android");

        setupWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(600);
        webView.getBackground().setAlpha(20);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }
        });
        webView.loadUrl(url);
    }

    public class JsBridge {
        Context context;

        @JavascriptInterface
        public void toShare(String title, String shareContent) {
            onShareContent(title, shareContent);
        }

        /**
         * Both toShare overloads are exposed, and the number of arguments the page passes decides
         * which one runs.
         */
        @JavascriptInterface
        public void toShare() {
            onShare();
        }

        @JavascriptInterface
        public void toIdCard() {
            onIdCard();
        }

        @JavascriptInterface
        public void toClose() {
            onClose();
        }
    }

    /**
     * The page's hooks by default hand on to the button callbacks below: close, confirm (share),
     * verify (identity card) and the titled share.
     */
    public void onClose() {
        onCloseClick();
    }

    public void onResize(int width, int height, float factor) {
    }

    public void onShareContent(String title ,String shareContent) {
        onWebShare(title, shareContent);
    }

    public void onShare() {
        onConfirmClick();
    }

    public void onIdCard() {
        onVerifyClick();
    }

    public void onCloseClick() {
    }

    public void onConfirmClick() {
    }

    public void onVerifyClick() {
    }

    public void onWebShare(String title, String shareContent) {
    }

    public void onPasswordInput(String coinType, String pwd) {
    }
}
