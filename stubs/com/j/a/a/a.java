// Stand-in for android-async-http's AsyncHttpClient (com.loopj.android.http.AsyncHttpClient), under its second
// shortened name; the logic is in a_2.
package com.j.a.a;

public class a extends a_2 {

    /** get */
    public void b(String url, final c handler) {
        fetch(url, (status, headers, body, error) -> {
            if (error == null) {
                handler.a(status, headers, body);
            } else {
                handler.a(status, headers, body, error);
            }
        });
    }
}
