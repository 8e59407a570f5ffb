// Stand-in for android-async-http's HTTP Header (cz.msebera.android.httpclient.Header), under its shortened name.
package c.a.a.a;

public interface f {
    String getName();

    String getValue();
}
