// Stand-in for Umeng share's share builder (com.umeng.socialize.ShareAction): the platforms' SDKs can't be
// had here, so what is shared goes to Android's share intent (ACTION_SEND in a chooser), aimed at the
// platform's client app when it is installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private UMImage image;
    private UMWeb web;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Starts the share: onStart, then onResult once the share intent is handed over, onError if it can't be. */
    public void share() {
        if (callback != null) callback.onStart(platform);
        Intent send = new Intent(Intent.ACTION_SEND);
        if (web != null) {
            send.setType("text/plain");
            if (web.getTitle() != null) send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            // The UMWeb thumbnail is never sent; only the title, description and URL go into the
            // intent.
            String text = TextUtils.isEmpty(web.getDescription()) ? web.toUrl() : web.getDescription() + "\n" + web.toUrl();
            send.putExtra(Intent.EXTRA_TEXT, text);
        } else if (image != null) {
            Uri uri = image.toContentUri();
            if (uri != null) {
                send.setType("image/*");
                send.putExtra(Intent.EXTRA_STREAM, uri);
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else if (image.getUrl() != null) {
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, image.getUrl());
            } else {
                if (callback != null) callback.onError(platform, new IllegalArgumentException("image can't be read"));
                return;
            }
        } else {
            if (callback != null) callback.onError(platform, new IllegalArgumentException("nothing to share"));
            return;
        }
        if (platform != null && UMShareAPI.get(activity).isInstall(activity, platform)) {
            send.setPackage(platform.getClientPackage());
        }
        try {
            activity.startActivity(Intent.createChooser(send, null));
        } catch (ActivityNotFoundException e) {
            if (callback != null) callback.onError(platform, e);
            return;
        }
        // onResult fires as soon as the chooser is opened, not when the user finishes sharing, and
        // onCancel is never called, so backing out of the chooser still counts as a result.
        if (callback != null) callback.onResult(platform);
    }
}
