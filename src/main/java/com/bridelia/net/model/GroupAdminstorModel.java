/*
 * Holds one row of an administrator list for reading only: first letter, name, image URL and a
 * checked flag, with no setter for any of them.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class GroupAdminstorModel implements Serializable {
    private String firstLetter;
    private boolean checked;
    private String name;
    private String imaUrl;

    public String getFirstLetter() {
        return firstLetter;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getName() {
        return name;
    }

    public String getImaUrl() {
        return imaUrl;
    }
}
