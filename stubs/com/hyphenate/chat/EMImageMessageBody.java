// Stand-in for the Hyphenate (Easemob) IM SDK's image body (com.hyphenate.chat.EMImageMessageBody): the
// picture's local file (nothing is uploaded here, so the local path is also where it is shown from).
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMMessageBody {
    private final String localUrl;

    public EMImageMessageBody(File imageFile) {
        this.localUrl = imageFile == null ? "" : imageFile.getAbsolutePath();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    @Override
    public String toString() {
        return "image:" + localUrl;
    }
}
