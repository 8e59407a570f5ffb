/*
 * Stores one chat message per object, which GroupMessageDao saves as one row. It holds the sender
 * and receiver with their names, the title and content, and any attached file with its path, type,
 * format and voice length. It also holds a timestamp, the group, display states, top markers, a
 * private id, and red packet and revoke fields. The all-arguments constructor fills every field in
 * declared order, and the empty constructor leaves every field at its default until the setters
 * run. Each getter and setter only reads or writes its field, with no check or conversion.
 */
package com.bridelia.net.model;

/**
 * Entity stored by GroupMessageDao, one column a field.
 */
public class GroupMessage {

    /**
     * A Long rather than a long, so it can hold null; timestamp, sendState and showTimeState are
     * primitives and read 0 when unset.
     */
    private Long ID;
    private String mid;
    private String type;
    private String title;
    private String content;
    private String sender;
    private String senderName;
    private String receiver;
    private String receiverName;
    private String file;
    private String speechTimeLength;
    private String filePath;
    private String fileType;
    private String format;
    /**
     * The only long field. This class does not fix its unit, so all writers and readers must agree
     * on one.
     */
    private long timestamp;
    /**
     * groupId and group are separate strings; setting one does not change the other.
     */
    private String groupId;
    private String group;
    private String header;
    private String logo;
    /**
     * sendState and showTimeState are ints with no range check, so any int is stored as given.
     */
    private int sendState;
    private String thumb;
    private int showTimeState;
    /**
     * It is read through getIsReadVoice rather than the usual is-prefixed name, so tools that
     * match bean names must use that name.
     */
    private boolean isReadVoice;
    private String inter;
    /**
     * top and topts are independent strings, and nothing here keeps them in step.
     */
    private String top;
    private String topts;
    /**
     * The only field with an underscore; its accessors keep it as getPrivate_id and setPrivate_id.
     */
    private String private_id;
    /**
     * redTid, redStatus and revoke are plain strings; an unset one reads null, not an empty
     * string.
     */
    private String redTid;
    private String redStatus;
    private String revoke;

    /**
     * Parameters run in the same order as the fields. Swapping two of the 25 String parameters
     * still compiles, so every call must match this order exactly, or values land in the wrong
     * columns.
     */
    public GroupMessage(Long ID, String mid, String type, String title, String content, String sender, String senderName, String receiver, String receiverName, String file, String speechTimeLength, String filePath, String fileType, String format, long timestamp, String groupId, String group, String header, String logo, int sendState, String thumb, int showTimeState, boolean isReadVoice, String inter, String top, String topts, String private_id, String redTid, String redStatus, String revoke) {
        this.ID = ID;
        this.mid = mid;
        this.type = type;
        this.title = title;
        this.content = content;
        this.sender = sender;
        this.senderName = senderName;
        this.receiver = receiver;
        this.receiverName = receiverName;
        this.file = file;
        this.speechTimeLength = speechTimeLength;
        this.filePath = filePath;
        this.fileType = fileType;
        this.format = format;
        this.timestamp = timestamp;
        this.groupId = groupId;
        this.group = group;
        this.header = header;
        this.logo = logo;
        this.sendState = sendState;
        this.thumb = thumb;
        this.showTimeState = showTimeState;
        this.isReadVoice = isReadVoice;
        this.inter = inter;
        this.top = top;
        this.topts = topts;
        this.private_id = private_id;
        this.redTid = redTid;
        this.redStatus = redStatus;
        this.revoke = revoke;
    }

    /**
     * Leaves ID and every String null, the int and long fields at 0, and isReadVoice false.
     */
    public GroupMessage() {
    }

    public Long getID() {
        return this.ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public String getMid() {
        return this.mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSender() {
        return this.sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSenderName() {
        return this.senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getReceiver() {
        return this.receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverName() {
        return this.receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getFile() {
        return this.file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getSpeechTimeLength() {
        return this.speechTimeLength;
    }

    public void setSpeechTimeLength(String speechTimeLength) {
        this.speechTimeLength = speechTimeLength;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return this.fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFormat() {
        return this.format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroup() {
        return this.group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getHeader() {
        return this.header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getLogo() {
        return this.logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getSendState() {
        return this.sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public String getThumb() {
        return this.thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getShowTimeState() {
        return this.showTimeState;
    }

    public void setShowTimeState(int showTimeState) {
        this.showTimeState = showTimeState;
    }

    public boolean getIsReadVoice() {
        return this.isReadVoice;
    }

    public void setIsReadVoice(boolean isReadVoice) {
        this.isReadVoice = isReadVoice;
    }

    public String getInter() {
        return this.inter;
    }

    public void setInter(String inter) {
        this.inter = inter;
    }

    public String getTop() {
        return this.top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getTopts() {
        return this.topts;
    }

    public void setTopts(String topts) {
        this.topts = topts;
    }

    public String getPrivate_id() {
        return this.private_id;
    }

    public void setPrivate_id(String private_id) {
        this.private_id = private_id;
    }

    public String getRedTid() {
        return this.redTid;
    }

    public void setRedTid(String redTid) {
        this.redTid = redTid;
    }

    public String getRedStatus() {
        return this.redStatus;
    }

    public void setRedStatus(String redStatus) {
        this.redStatus = redStatus;
    }

    public String getRevoke() {
        return this.revoke;
    }

    public void setRevoke(String revoke) {
        this.revoke = revoke;
    }
}
