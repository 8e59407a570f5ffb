package com.bridelia.net.model;

import java.io.Serializable;

public class QueryOrderJsonModel implements Serializable {
    private int orderStatus;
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
}
