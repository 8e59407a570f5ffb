// Stand-in for android-async-http's AsyncHttpResponseHandler (com.loopj.android.http.AsyncHttpResponseHandler),
// under its second shortened name; called on the main thread by a.
package com.j.a.a;

import c.a.a.a.f;

public abstract class c {
    /** onSuccess */
    public abstract void a(int statusCode, f[] headers, byte[] responseBody);

    /** onFailure */
    public abstract void a(int statusCode, f[] headers, byte[] responseBody, Throwable error);
}
