package com.bridelia.net.model;

import java.io.Serializable;

/** A notice the service shows: its push (data), which the notification is made from. */
public class NoticeMsg implements Serializable {
    private PushModel data;

    public PushModel getData() {
        return data;
    }
}
