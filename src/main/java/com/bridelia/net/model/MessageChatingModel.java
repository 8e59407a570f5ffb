/*
 * Holds a chat message with type, payload, window id and both member ids.
 */
package com.bridelia.net.model;

public class MessageChatingModel {

    public String type;
    public String payload;
    public String to; //聊天窗口id
    public String fromMemberId;
    public String toMemberId;
}
