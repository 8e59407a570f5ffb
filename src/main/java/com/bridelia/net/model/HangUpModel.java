/*
 * Holds a hang-up message's sender, receiver, call type, agree flag and source, all as strings.
 */
package com.bridelia.net.model;

public class HangUpModel {
    public String fromMemberId;
    public String toMemberId;
    public String callType;
    public String isAgree;
    public String callSource;
}
