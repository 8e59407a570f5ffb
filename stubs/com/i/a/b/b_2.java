// Stand-in for TakePhoto's CompressImage (org.devio.takephoto.compress.CompressImage), under its shortened name.
package com.i.a.b;

import com.i.a.c.h_2;

import java.util.ArrayList;

public interface b_2 {
    /** compress */
    void a();

    /** CompressListener */
    interface a_2 {
        void a(ArrayList<h_2> images);

        void a(ArrayList<h_2> images, String msg);
    }
}
