package com.bridelia.net.model;

import java.io.Serializable;

public class SearchFriendsModel implements Serializable {
    private String imgUrl;
    private String nickName;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNickName() {
        return nickName;
    }
}
