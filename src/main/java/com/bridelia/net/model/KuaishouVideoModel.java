/*
 * Holds a video reply nested as work, then currentWork, then play and thumbnail URLs.
 */
package com.bridelia.net.model;

public class KuaishouVideoModel {

    public WorkBean work;

    /**
     * Non-static inner class, so direct construction needs a KuaishouVideoModel instance.
     */
    public class WorkBean {
        public CurrentWorkBean currentWork;


    }

    public class CurrentWorkBean {
        public String playUrl;
        public String thumbnailUrl;

    }
}
