/*
 * One row for a multi-type list adapter: it carries either a friend list or a group list and a
 * header label. getItemType, required by MultiItemEntity, returns whatever setItemType stored,
 * which lets the adapter pick a layout.
 */
package com.bridelia.net.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hyphenate.easeui.domain.EaseUser;

import java.io.Serializable;
import java.util.List;

public class FriendGroupEnity implements MultiItemEntity, Serializable {

    /**
     * Item type codes 1 and 2; a new row kind needs another distinct value.
     */
    public static final int MULTI_FRIEND = 1;
    public static final int MULTI_GROUP = 2;

    /**
     * Defaults to 0 until setItemType is called, which matches neither MULTI_FRIEND nor
     * MULTI_GROUP.
     */
    private int itemType;

    //朋友列表
    private List<EaseUser> myGoodFriendEnitys;

    private List<MyGroupEnity> myGroupEnitys;

    private String tvHeader;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<EaseUser> getMyGoodFriendEnitys() {
        return myGoodFriendEnitys;
    }

    public void setMyGoodFriendEnitys(List<EaseUser> myGoodFriendEnitys) {
        this.myGoodFriendEnitys = myGoodFriendEnitys;
    }

    public List<MyGroupEnity> getMyGroupEnitys() {
        return myGroupEnitys;
    }

    public void setMyGroupEnitys(List<MyGroupEnity> myGroupEnitys) {
        this.myGroupEnitys = myGroupEnitys;
    }

    public String getTvHeader() {
        return tvHeader;
    }

    public void setTvHeader(String tvHeader) {
        this.tvHeader = tvHeader;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
