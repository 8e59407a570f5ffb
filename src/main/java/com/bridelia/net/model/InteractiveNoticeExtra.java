/*
 * Holds a cover address and an object id as strings, exposed by getters only.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class InteractiveNoticeExtra implements Serializable {
    private String coverUrl;
    private String objectId;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getObjectId() {
        return objectId;
    }
}
