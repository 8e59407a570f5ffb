package com.bridelia.net.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSONObject made from a server reply that never throws on bad text: a null or malformed reply
 * gives an empty object, so opt* calls return their defaults.
 */
public class SafeJsonObject extends JSONObject {

    public SafeJsonObject(String json) throws JSONException {
        super(parse(json));
    }

    private static Map<String, Object> parse(String json) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (json == null) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.opt(key));
            }
        } catch (JSONException e) {
            // A malformed reply is an empty object.
        }
        return map;
    }

    /** The flag under name; false when there is none (where JSONObject would throw). */
    @Override
    public boolean getBoolean(String name) {
        return optBoolean(name);
    }
}
