/*
 * Holds a video reply: cover data and a list of play URLs.
 */
package com.bridelia.net.model;

import java.util.List;

public class HuoShanVideoModel {


    public VideoBean video;


    public static class VideoBean {

        public CoverBean cover;
        /**
         * The snake-case name url_list matches the key it is filled from.
         */
        public List<String> url_list;

        public static class CoverBean {

            public String uri;
            public List<String> url_list;

        }

    }
}
