/*
 * Holds one search hit. A reader fills it through the no-argument constructor, or code fills it
 * through the four-argument one, since there are no setters.
 */
package com.bridelia.net.model;

import java.io.Serializable;

/** A person found by a search: avatar, nickname, member id and IM user name. */
public class SearchFriendsModel implements Serializable {
    private String imgUrl;
    private String nickName;
    private String memberId;
    private String easemobUserName;

    public SearchFriendsModel() {
    }

    /**
     * Arguments go in field order: imgUrl, nickName, memberId, easemobUserName. Swapping two of
     * these strings still compiles.
     */
    public SearchFriendsModel(String imgUrl, String nickName, String memberId, String easemobUserName) {
        this.imgUrl = imgUrl;
        this.nickName = nickName;
        this.memberId = memberId;
        this.easemobUserName = easemobUserName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getEasemobUserName() {
        return easemobUserName;
    }
}
