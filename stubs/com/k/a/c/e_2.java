// Stand-in for OkGo's StringCallback (com.lzy.okgo.callback.StringCallback), under its shortened name.
package com.k.a.c;

public class e_2 extends com.lzy.okgo.callback.StringCallback {
}
