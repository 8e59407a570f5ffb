/*
 * Holds the signed-in member's identity, profile and tokens, and its static methods read and write
 * them through a new DAO session from GreenDaoManager. getUserModel reads at most one row and
 * falls back to a blank model. setUserModel clears the table before inserting, so only the newest
 * user remains. updateUserModel uses insertOrReplace, which replaces a row whose key matches
 * instead of clearing the table first.
 */
package com.bridelia.net.model;

import com.bridelia.net.model.dao.utils.GreenDaoManager;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user, kept in one row of USER_MODEL through GreenDaoManager.
 */
public class UserModel implements Serializable {

    /**
     * Row key as read from the database; it is null on a model built with the empty constructor.
     */
    private Long ID;
    private String memberId;
    private String accountId;
    private String realname;
    private String mobile;
    private String imgUrl;
    private String gender;
    /**
     * Primitive, so the signed-out model returned by getUserModel reports false.
     */
    private boolean isLogin;
    private String accessToken;
    private String refreshToken;

    /**
     * Sets every field at once in declaration order. Many neighbouring parameters are Strings, so
     * a swapped argument still compiles.
     */
    public UserModel(Long ID, String memberId, String accountId, String realname, String mobile, String imgUrl, String gender, boolean isLogin, String accessToken, String refreshToken) {
        this.ID = ID;
        this.memberId = memberId;
        this.accountId = accountId;
        this.realname = realname;
        this.mobile = mobile;
        this.imgUrl = imgUrl;
        this.gender = gender;
        this.isLogin = isLogin;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    /**
     * Leaves every reference field null and isLogin false; getUserModel builds its signed-out
     * result from this.
     */
    public UserModel() {
    }

    /**
     * The signed-in user; an empty (not logged in) model when none is stored.
     */
    public static UserModel getUserModel() {
        // limit(1) caps the read at one row, so if several rows exist, only the first one returned
        // is used.
        List<UserModel> list = GreenDaoManager.getInstance().getNewSession().getUserModelDao().queryBuilder().limit(1).list();
        if (list.isEmpty()) {
            // Signed out: no member, so the member-keyed queries find nothing.
            UserModel signedOut = new UserModel();
            signedOut.setMemberId("");
            return signedOut;
        }
        return list.get(0);
    }

    /**
     * Stores userModel as the signed-in user, in place of any other.
     */
    public static void setUserModel(UserModel userModel) {
        // Deleting first keeps the table to one row. If the insert below then fails, no user is
        // stored at all.
        GreenDaoManager.getInstance().getNewSession().getUserModelDao().deleteAll();
        // The delete and the insert are separate calls, each on its own new session, with no
        // transaction wrapping them here.
        GreenDaoManager.getInstance().getNewSession().getUserModelDao().insert(userModel);
    }

    /**
     * Writes the changed fields of the signed-in user back.
     */
    public static void updateUserModel(UserModel userModel) {
        // No delete here, so fields not changed on userModel are written back exactly as they are
        // held in memory.
        GreenDaoManager.getInstance().getNewSession().getUserModelDao().insertOrReplace(userModel);
    }

    public Long getID() {
        return this.ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getRealname() {
        return this.realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getGender() {
        return this.gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public boolean getIsLogin() {
        return this.isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
