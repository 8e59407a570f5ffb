/*
 * Holds one friend entry with id, first letter, name, avatar URL, mobile and two flags.
 */
package com.bridelia.net.model;

public class GoodFriendModel {
    /**
     * Both checked and flag default to false.
     */
    public boolean checked;

    public long goodFriendsId;
    public String firstLetter;
    public String goodFriendsName;
    public String goodFriendsUrl;
    public String mobile;
    public boolean flag;
}
