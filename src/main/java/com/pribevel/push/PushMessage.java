/*
 * Holds a message as mutable fields with plain getters and setters and no checks. A field no
 * receiver sets stays null, or 0 for notifyId, so readers must allow for any field being unset.
 */
package com.pribevel.push;

import com.pribevel.push.util.PushTarget;

/**
 * One push message, as the receivers copy it out of each vendor's SDK.
 */
public class PushMessage {
    /**
     * 0 until setNotifyId is called.
     */
    private int notifyId;
    private String messageId;
    private String title;
    private String ticker;
    private String content;
    private String extra;
    /**
     * Which of the four PushTarget services delivered the message; null until it is set.
     */
    private PushTarget target;

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public PushTarget getTarget() {
        return target;
    }

    public void setTarget(PushTarget target) {
        this.target = target;
    }
}
