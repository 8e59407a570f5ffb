package com.bridelia.net.model;

import java.io.Serializable;

/** A member of a group: who, the role ("2" the group's master, "1" an administrator) and the bans on it. */
public class GroupMemberModel implements Serializable {
    private String memberId;
    private String memberName;
    private String headImgUrl;
    private String role;
    /** 1: may not speak in the group. */
    private int isGag;
    /** 1: may not trade in the group. */
    private int isBanTrade;
    /** 1: an administrator that may manage the group's wallet. */
    private int isWalletManager;

    public GroupMemberModel() {
    }

    /** A slot of a member grid that is no member (the add or remove button), under its label. */
    public GroupMemberModel(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getRole() {
        return role;
    }

    public int getIsGag() {
        return isGag;
    }

    public int getIsBanTrade() {
        return isBanTrade;
    }

    public int getIsWalletManager() {
        return isWalletManager;
    }

    public void setIsWalletManager(int isWalletManager) {
        this.isWalletManager = isWalletManager;
    }
}
