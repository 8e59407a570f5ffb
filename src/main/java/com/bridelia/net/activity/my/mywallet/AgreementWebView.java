/*
 * Shows a caller-supplied web page and reports whether the user accepted it. The page loads from
 * the extra "url", and the button returns RESULT_OK before closing. RechargeActivity turns that
 * result into a ticked agreement box.
 */
package com.bridelia.net.activity.my.mywallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

/**
 * The wallet agreement page: loads the extra "url" and closes on the agree button.
 */
public class AgreementWebView extends BaseActivity {
    WebView webView;
    Button btnAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_webview);
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("url");
        // An absent or empty url leaves the view blank, but the button still returns RESULT_OK.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        btnAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
