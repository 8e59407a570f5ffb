/*
 * Pairs sender and receiver member fields with one Gift object; no logic.
 */
package com.bridelia.net.model;

public class SendGiftModel {
    public String fromMemberId;
    public String toMemberId;
    public String fromMemberName;
    public String fromHeadImgUrl;
    public Gift sendGift;
}
