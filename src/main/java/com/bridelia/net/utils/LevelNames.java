/*
 * A static table that maps level numbers 1 to 7 to display names. It is filled once when the class
 * loads, and get returns null for any other key.
 */
package com.bridelia.net.utils;

import java.util.HashMap;

public class LevelNames {

    public final static HashMap<Integer, String> LEVEL_NAMES = new HashMap<>();

    static {
        LEVEL_NAMES.put(1, "贫民");
        LEVEL_NAMES.put(2, "蓝领");
        LEVEL_NAMES.put(3, "白领");
        LEVEL_NAMES.put(4, "金领");
        LEVEL_NAMES.put(5, "老板");
        LEVEL_NAMES.put(6, "土豪");
        LEVEL_NAMES.put(7, "大土豪");
    }
}
