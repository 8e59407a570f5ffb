/*
 * Collects the filters and paging of an order query: code sets each value through its setter, and
 * the getters then supply what is written out.
 */
package com.bridelia.net.model;

import java.io.Serializable;

/** The order query sent as "jsObject" (fastjson writes it through its getters). */
public class QueryOrderJsonModel implements Serializable {
    /**
     * The int fields orderStatus, pageSize and currentPage default to 0, so a query built without
     * setting them sends 0 for each.
     */
    private int orderStatus;
    /**
     * key and the two ids stay null until they are set.
     */
    private String key;
    private int pageSize;
    private int currentPage;
    private String memberId;
    private String groupId;

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getKey() {
        return key;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getGroupId() {
        return groupId;
    }
}
