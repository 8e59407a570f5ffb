package com.bridelia.net.model;

import java.io.Serializable;

public class GroupMembersModel implements Serializable {
    private String headImgUrl;

    public String getHeadImgUrl() {
        return headImgUrl;
    }
}
