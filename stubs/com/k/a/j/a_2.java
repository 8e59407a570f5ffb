// Stand-in for OkGo's HttpHeaders (com.lzy.okgo.model.HttpHeaders), under its shortened name.
package com.k.a.j;

import java.util.LinkedHashMap;
import java.util.Map;

public class a_2 {
    public final Map<String, String> headers = new LinkedHashMap<>();

    /** put */
    public void a(String key, String value) {
        headers.put(key, value);
    }
}
