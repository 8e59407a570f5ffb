/*
 * Holds a member name and a head image address as strings, exposed by getters only and null until
 * populated.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class ListOfGossipModel implements Serializable {
    private String memberName;
    private String headImgUrl;

    public String getMemberName() {
        return memberName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }
}
