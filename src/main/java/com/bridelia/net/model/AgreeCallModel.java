/*
 * A flat record of a call reply: the from and to member ids, the caller's name and head image, the
 * call source and type, and isAgree, kept as a string.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class AgreeCallModel implements Serializable {
    public String isAgree;
    public String fromMemberId;
    public String fromHeadImgUrl;
    public String fromMemberName;
    public String toMemberId;
    public String callSource;
    public String callType;
}
