// Stand-in for TakePhoto's InvokeListener (org.devio.takephoto.permission.InvokeListener), under its shortened name.
package com.i.a.d;

public interface a_2 {
    /** invoke: checks the permissions of a picker call */
    b_2.b_3 a(com.i.a.c.b_2 invokeParam);
}
