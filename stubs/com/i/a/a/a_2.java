// Stand-in for TakePhoto's TakePhoto interface (org.devio.takephoto.app.TakePhoto), under its shortened name.
package com.i.a.a;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public interface a_2 {

    /** onPickFromGalleryWithCrop */
    void b(Uri outPutUri, com.i.a.c.a_2 options);

    /** onPickFromCaptureWithCrop */
    void c(Uri outPutUri, com.i.a.c.a_2 options);

    /** setTakePhotoOptions */
    void a(com.i.a.c.k_2 options);

    /** onEnableCompress */
    void a(com.i.a.b.a_2 config, boolean showCompressDialog);

    /** onCreate */
    void a(Bundle savedInstanceState);

    /** onSaveInstanceState */
    void b(Bundle outState);

    /** onActivityResult */
    void a(int requestCode, int resultCode, Intent data);

    /** TakeResultListener */
    interface a_3 {
        /** takeSuccess */
        void a(com.i.a.c.j_2 result);

        /** takeFail */
        void a(com.i.a.c.j_2 result, String msg);

        /** takeCancel */
        void i_();
    }
}
