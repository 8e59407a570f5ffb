package com.bridelia.net.wxapi;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen WeChat Pay opens when a payment started here returns. The paying screen sets where
 * the payment came from (1: wallet recharge) before it starts.
 */
public class WXPayEntryActivity extends Activity {

    private static int paySource;

    public static void setPaySource(int source) {
        paySource = source;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paySource = 0;
        finish();
    }
}
