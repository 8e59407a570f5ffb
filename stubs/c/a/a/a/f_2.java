// Stand-in for android-async-http's HTTP Header (cz.msebera.android.httpclient.Header), under its second shortened name.
package c.a.a.a;

public class f_2 implements f {
    private final String name;
    private final String value;

    public f_2(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
