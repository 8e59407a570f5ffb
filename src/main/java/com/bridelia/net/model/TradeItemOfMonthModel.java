/*
 * One trade entry in a month's history: the user's name, nickname, account id and image, plus
 * created time, title, trade type and amount, all as strings. monthTitle and titleId are the only
 * fields with setters, so they are the only ones code can change after the item is built.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class TradeItemOfMonthModel implements Serializable {
    private String user_name;
    private String nickName;
    private String user_account_id;
    private String imgUrl;
    private String created;
    private String title;
    private String trade_type;
    /**
     * The amount arrives as text, so parse it before summing entries.
     */
    private String jour_value;
    private String monthTitle;
    /**
     * Stays 0 until setTitleId is called.
     */
    private int titleId;

    public String getUser_name() {
        return user_name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUser_account_id() {
        return user_account_id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCreated() {
        return created;
    }

    public String getTitle() {
        return title;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public String getJour_value() {
        return jour_value;
    }

    public String getMonthTitle() {
        return monthTitle;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public void setMonthTitle(String monthTitle) {
        this.monthTitle = monthTitle;
    }
}
