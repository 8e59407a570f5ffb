// Stand-in for android-async-http's AsyncHttpResponseHandler (com.loopj.android.http.AsyncHttpResponseHandler),
// under its shortened name; called on the main thread by a_2.
package com.j.a.a;

import c.a.a.a.f_2;

public abstract class c_2 {
    /** onSuccess */
    public abstract void a(int statusCode, f_2[] headers, byte[] responseBody);

    /** onFailure */
    public abstract void a(int statusCode, f_2[] headers, byte[] responseBody, Throwable error);
}
