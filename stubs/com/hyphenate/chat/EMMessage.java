// Stand-in for the Hyphenate (Easemob) IM SDK's message (com.hyphenate.chat.EMMessage): type, direction,
// status, sender/recipient, time, a body (text, image, location or video) and string-keyed attributes;
// parcelable for intents.
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.EMCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage implements Parcelable {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    private final Type type;
    private Direct direct;
    private Status status = Status.CREATE;
    private ChatType chatType = ChatType.Chat;
    private String msgId = UUID.randomUUID().toString();
    private String from;
    private String to;
    private long msgTime = System.currentTimeMillis();
    private boolean unread;
    private EMMessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();
    EMCallBack callback;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.unread = direct == Direct.RECEIVE;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage m = new EMMessage(type, Direct.SEND);
        m.from = EMClient.getInstance().getCurrentUser();
        return m;
    }

    public static EMMessage createReceiveMessage(Type type) {
        EMMessage m = new EMMessage(type, Direct.RECEIVE);
        m.to = EMClient.getInstance().getCurrentUser();
        return m;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage m = createSendMessage(Type.TXT);
        m.body = new EMTextMessageBody(content);
        m.to = username;
        return m;
    }

    /**
     * The sendOriginalImage flag is ignored by this stub, while the SDK passes it on to the image
     * body so the full-size picture is sent instead of a compressed one.
     */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String username) {
        EMMessage m = createSendMessage(Type.IMAGE);
        m.body = new EMImageMessageBody(new File(filePath));
        m.to = username;
        return m;
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String locationAddress, String username) {
        EMMessage m = createSendMessage(Type.LOCATION);
        m.body = new EMLocationMessageBody(locationAddress, latitude, longitude);
        m.to = username;
        return m;
    }

    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int timeLength, String username) {
        EMMessage m = createSendMessage(Type.VIDEO);
        // The file length is discarded by this stub's video body, whereas the SDK's video body
        // keeps it as the video's size.
        m.body = new EMVideoMessageBody(videoPath, thumbPath, timeLength, new File(videoPath).length());
        m.to = username;
        return m;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /** A chat is filed under the other side; a group chat under the group (its recipient). */
    public String conversationId() {
        if (chatType != ChatType.Chat || direct == Direct.SEND) return to;
        return from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, boolean value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, int value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, long value) {
        attributes.put(name, value);
    }

    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        Object v = attributes.get(name);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public String getStringAttribute(String name, String defaultValue) {
        Object v = attributes.get(name);
        return v instanceof String ? (String) v : defaultValue;
    }

    public int getIntAttribute(String name, int defaultValue) {
        Object v = attributes.get(name);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public long getLongAttribute(String name, long defaultValue) {
        Object v = attributes.get(name);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public Map<String, Object> ext() {
        return attributes;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(type.name());
        out.writeString(direct.name());
        out.writeString(status.name());
        out.writeString(chatType.name());
        out.writeString(msgId);
        out.writeString(from);
        out.writeString(to);
        out.writeLong(msgTime);
        out.writeInt(unread ? 1 : 0);
        writeBody(out);
        out.writeMap(attributes);
    }

    /** The body's fields after a flag that says whether there is one; its kind is the message's type. */
    private void writeBody(Parcel out) {
        out.writeInt(body == null ? 0 : 1);
        if (body instanceof EMTextMessageBody) {
            out.writeString(((EMTextMessageBody) body).getMessage());
        } else if (body instanceof EMImageMessageBody) {
            out.writeString(((EMImageMessageBody) body).getLocalUrl());
        } else if (body instanceof EMLocationMessageBody) {
            EMLocationMessageBody l = (EMLocationMessageBody) body;
            out.writeString(l.getAddress());
            out.writeDouble(l.getLatitude());
            out.writeDouble(l.getLongitude());
        } else if (body instanceof EMVideoMessageBody) {
            EMVideoMessageBody v = (EMVideoMessageBody) body;
            out.writeString(v.getLocalUrl());
            out.writeString(v.getLocalThumb());
            out.writeInt(v.getDuration());
        }
    }

    private void readBody(Parcel in) {
        if (in.readInt() == 0) return;
        switch (type) {
            case TXT:
                body = new EMTextMessageBody(in.readString());
                break;
            case IMAGE:
                body = new EMImageMessageBody(new File(in.readString()));
                break;
            case LOCATION:
                body = new EMLocationMessageBody(in.readString(), in.readDouble(), in.readDouble());
                break;
            case VIDEO:
                body = new EMVideoMessageBody(in.readString(), in.readString(), in.readInt(), 0);
                break;
            default:
                break;
        }
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel in) {
            EMMessage m = new EMMessage(Type.valueOf(in.readString()), Direct.valueOf(in.readString()));
            m.status = Status.valueOf(in.readString());
            m.chatType = ChatType.valueOf(in.readString());
            m.msgId = in.readString();
            m.from = in.readString();
            m.to = in.readString();
            m.msgTime = in.readLong();
            m.unread = in.readInt() != 0;
            m.readBody(in);
            in.readMap(m.attributes, EMMessage.class.getClassLoader());
            return m;
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
