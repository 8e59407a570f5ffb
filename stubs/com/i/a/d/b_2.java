// Stand-in for TakePhoto's PermissionManager (org.devio.takephoto.permission.PermissionManager), under its
// shortened name: checks and asks for the camera and storage permissions a picker call needs.
package com.i.a.d;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.i.a.c.e_2;
import com.i.a.c.h_2;
import com.i.a.c.j_2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class b_2 {

    public static final int REQUEST_CODE = 2000;

    /** TPermissionType */
    public enum b_3 {
        GRANTED, DENIED, WAIT, NOT_NEED
    }

    /** The permissions a picker method needs: the capture call ("c") needs the camera too. */
    static String[] permissionsOf(Method method) {
        if ("c".equals(method.getName())) {
            return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        if ("b".equals(method.getName()) && method.getParameterTypes().length == 2) {
            return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        return new String[0];
    }

    /** checkPermission: GRANTED, NOT_NEED, or WAIT after asking for the missing ones. */
    public static b_3 a(e_2 contextWrap, Method method) {
        String[] needed = permissionsOf(method);
        if (needed.length == 0) {
            return b_3.NOT_NEED;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(contextWrap.getActivity(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return b_3.GRANTED;
        }
        contextWrap.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        return b_3.WAIT;
    }

    /** onRequestPermissionsResult */
    public static b_3 a(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return b_3.WAIT;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return b_3.DENIED;
            }
        }
        return b_3.GRANTED;
    }

    /** handlePermissionsResult: runs the held call once granted, reports a failure when denied. */
    public static void a(Activity activity, b_3 type, com.i.a.c.b_2 invokeParam,
                         com.i.a.a.a_2.a_3 listener) {
        if (type == b_3.GRANTED && invokeParam != null) {
            try {
                invokeParam.b().invoke(invokeParam.getTarget(), invokeParam.getArgs());
            } catch (Exception e) {
                listener.a(j_2.of(h_2.a("", h_2.a_2.OTHER)), e.toString());
            }
        } else if (type == b_3.DENIED) {
            Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
            listener.a(j_2.of(h_2.a("", h_2.a_2.OTHER)), "Permission denied");
        }
    }
}
