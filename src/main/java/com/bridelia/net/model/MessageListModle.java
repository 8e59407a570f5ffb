package com.bridelia.net.model;

import java.io.Serializable;

/**
 * Entity stored by MessageListModleDao; its callers use no field of it beyond the key.
 */
public class MessageListModle implements Serializable {

    private Long ID;

    public MessageListModle(Long ID) {
        this.ID = ID;
    }

    public MessageListModle() {
    }

    public Long getID() {
        return this.ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }
}
