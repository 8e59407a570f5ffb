/*
 * Holds a community for reading only: its image, name, notice and address, its creator's id and
 * name, a numeric type, its own id and a separate Easemob group id. No setter exists, so each
 * value stays as it was given when the object was filled.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class CommunityEnity implements Serializable {
    private String communityImgUrl;
    /**
     * The only number in this class; it reads 0 when absent, while every String field reads null.
     */
    private int type;
    private String communityName;
    private String communityNotice;
    private String communityAddress;
    private String creator;
    private String creatorName;
    private String easemobGroupid;
    private String id;

    public String getCommunityImgUrl() {
        return communityImgUrl;
    }

    public int getType() {
        return type;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCommunityNotice() {
        return communityNotice;
    }

    public String getCommunityAddress() {
        return communityAddress;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getEasemobGroupid() {
        return easemobGroupid;
    }

    public String getId() {
        return id;
    }
}
