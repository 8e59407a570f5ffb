package com.pribevel.push.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Turns a push message's extras into a JSON object.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** The extras map as a JSON object; an empty object for none. */
    public static JSONObject parse(Map<String, String> extra) throws JSONException {
        JSONObject json = new JSONObject();
        if (extra == null) return json;
        for (Map.Entry<String, String> e : extra.entrySet()) {
            json.put(e.getKey(), e.getValue());
        }
        return json;
    }
}
