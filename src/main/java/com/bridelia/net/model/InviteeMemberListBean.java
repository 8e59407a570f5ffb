/*
 * Serializable entry for one invitee: member id, nickname and avatar URL.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class InviteeMemberListBean implements Serializable {

    public String memberId;
    public String nickName;
    public String imgUrl;
}
