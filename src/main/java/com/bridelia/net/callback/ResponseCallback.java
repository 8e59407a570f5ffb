package com.bridelia.net.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * The string callback of the app's HTTP requests (every name of the OkGo-style client). Made with a
 * screen, it shows a loading dialog (with the given text) while the request runs. A failure is
 * logged; the client hands it on to the onError forms that the screens override.
 */
public class ResponseCallback extends StringCallback {

    private static final String TAG = "ResponseCallback";

    private final Context context;
    private final String loadingText;
    private ProgressDialog dialog;

    public ResponseCallback() {
        this(null, null);
    }

    public ResponseCallback(Context context) {
        this(context, "加载中...");
    }

    public ResponseCallback(Context context, String loadingText) {
        this.context = context;
        this.loadingText = loadingText;
    }

    @Override
    public void deliverStart(com.lzy.okgo.request.base.Request request) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context);
            dialog.setMessage(loadingText);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        super.deliverStart(request);
    }

    @Override
    public void deliverFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        super.deliverFinish();
    }

    @Override
    public void onError(Response<String> response) {
        Log.w(TAG, "request failed: " + response.code(), response.getException());
    }
}
