package com.bridelia.net.model;

public class InviteeMemberListBean {

    /**
     * memberId is a String here, unlike the long member ids in other models.
     */
    public String memberId;
    public String nickName;
    public String imgUrl;
}
