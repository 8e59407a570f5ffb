package com.bridelia.net.model;

import java.io.Serializable;

public class NoticeMsg implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
