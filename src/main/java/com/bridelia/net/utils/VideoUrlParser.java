/*
 * Extracts a playable video address from page text by splitting on a fixed marker and reading what
 * follows it. Douyin uses a plain text token, while Huoshan and Kuaishou parse lenient JSON into a
 * model with Gson. Empty input, or text without the marker, returns an empty string.
 */
package com.bridelia.net.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.bridelia.net.model.HuoShanVideoModel;
import com.bridelia.net.model.KuaishouVideoModel;

import java.io.StringReader;

public class VideoUrlParser {


    public static String parseDouyinVideoUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String target = "";

        String[] split1 = url.split("playAddr:");
        if (split1.length > 1) {
            String[] arr2 = split1[1].split(",");

            if (arr2.length > 0) {

                target = arr2[0].replace("playwm", "play").replace(" ", "");
            }

        }

        HttpLogger.logWarn("parseDouYinVideo" + target);
        return target;

    }


    public static String parseHuoshanVideoUrl(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        String[] split = text.split("create\\(\\{d:");
        String target = "";
        if (split.length > 1) {
            String json = split[1];
            JsonReader reader = new JsonReader(new StringReader(json));
            // Lenient mode accepts loose JSON such as unquoted names. fromJson on a reader stops
            // after the first value, so page text after the object is ignored.
            reader.setLenient(true);
            HuoShanVideoModel model = new Gson().fromJson(reader, HuoShanVideoModel.class);
            if (model.video.url_list.size() > 0) {
                // Uses only the first URL in the list and appends "&watermark=0".
                target = model.video.url_list.get(0) + "&watermark=0";
            }

        }

        return target;
    }


    public static String parseKuaishouVideoUrl(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        String[] split = text.split("profileGallery=");
        String target = "";
        if (split.length > 1) {
            String json = split[1];
            JsonReader reader = new JsonReader(new StringReader(json));
            reader.setLenient(true);
            KuaishouVideoModel model = new Gson().fromJson(reader, KuaishouVideoModel.class);
            // The result is whatever playUrl holds after parsing, and a marker with no following
            // text still returns an empty string.
            target = model.work.currentWork.playUrl;

        }

        return target;
    }

}
