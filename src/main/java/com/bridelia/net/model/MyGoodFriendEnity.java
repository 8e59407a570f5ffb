/*
 * Stores one friend of a member as a greenDAO row and offers static helpers to read, upsert and
 * delete those rows. Lookups by friend id go through getModelFromDB, which scopes them to the
 * member currently held by UserModel and deletes duplicate rows when it finds more than one.
 * insert and deleteFriendByHisId both build on that lookup, so insert can reuse an existing row's
 * key instead of adding a second row.
 */
package com.bridelia.net.model;

import com.bridelia.net.model.dao.MyGoodFriendEnityDao;
import com.bridelia.net.model.dao.utils.GreenDaoManager;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.Query;

/**
 * 描述:我的好友存数据库类 代表我的一个好友
 */
public class MyGoodFriendEnity implements Serializable {

    /**
     * myMemberId:我的id(好友拥有者的id) goodFriendsId:好友id goodFriendsName:好友name
     * goodFriendsUrl:好友头像
     */

    private Long ID;

    /**
     * Owner of the friendship; getModelFromDB compares this with the logged-in member's id.
     */
    private String myMemberId;

    private String easemobUserName;//环信的用户名

    /**
     * Key used by getModelFromDB, insert and deleteFriendByHisId to find this friend's row.
     */
    private String goodFriendsId;

    private String goodFriendsName;

    private String goodFriendsUrl;

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGoodFriendsUrl() {
        return goodFriendsUrl;
    }

    public void setGoodFriendsUrl(String goodFriendsUrl) {
        this.goodFriendsUrl = goodFriendsUrl;
    }

    public String getGoodFriendsName() {
        return goodFriendsName;
    }

    public void setGoodFriendsName(String goodFriendsName) {
        this.goodFriendsName = goodFriendsName;
    }

    public String getEasemobUserName() {
        return easemobUserName;
    }

    public void setEasemobUserName(String easemobUserName) {
        this.easemobUserName = easemobUserName;
    }

    public String getGoodFriendsId() {
        return goodFriendsId;
    }

    public void setGoodFriendsId(String goodFriendsId) {
        this.goodFriendsId = goodFriendsId;
    }

    public String getMyMemberId() {
        return myMemberId;
    }

    public void setMyMemberId(String myMemberId) {
        this.myMemberId = myMemberId;
    }

    public Long getID() {
        return this.ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    /**
     * Sets every field at once; a null ID makes a later save insert rather than update, since
     * greenDAO's save updates only entities that already have a key.
     */
    public MyGoodFriendEnity(Long ID, String myMemberId, String easemobUserName, String goodFriendsId, String goodFriendsName, String goodFriendsUrl, String mobile) {
        this.ID = ID;
        this.myMemberId = myMemberId;
        this.easemobUserName = easemobUserName;
        this.goodFriendsId = goodFriendsId;
        this.goodFriendsName = goodFriendsName;
        this.goodFriendsUrl = goodFriendsUrl;
        this.mobile = mobile;
    }

    /**
     * No-arg constructor for filling an entity through its setters before calling insert.
     */
    public MyGoodFriendEnity() {
    }

    /**
     * 根据好友id 获取当前用户的这条好友记录
     *
     * @param friendsId
     * @return
     */
    public static MyGoodFriendEnity getModelFromDB(String friendsId) {
        // Matches both the friend id and the logged-in member's id, so the same friend stored
        // under another member on this device is not found.
        Query<MyGoodFriendEnity> build = GreenDaoManager.getInstance().getNewSession().getMyGoodFriendEnityDao().queryBuilder().where(MyGoodFriendEnityDao.Properties.GoodFriendsId.eq(friendsId), MyGoodFriendEnityDao.Properties.MyMemberId.eq(UserModel.getUserModel().getMemberId())).build();
        try {
            // unique() returns null when no row matches and throws DaoException when more than one
            // does, which the catch below handles.
            MyGoodFriendEnity singleDataBean = build.unique();
            return singleDataBean;
        } catch (DaoException e) {
            e.printStackTrace();
            // 查询到大于一条时 删除所有
            List<MyGoodFriendEnity> list = GreenDaoManager.getInstance().getNewSession().getMyGoodFriendEnityDao().queryBuilder().where(MyGoodFriendEnityDao.Properties.GoodFriendsId.eq(friendsId), MyGoodFriendEnityDao.Properties.MyMemberId.eq(UserModel.getUserModel().getMemberId())).list();
            // Deletes every duplicate in one transaction and reports null, so callers treat the
            // friend as absent; e.g. two rows for friend 42 are both removed, and insert then
            // writes one fresh row.
            GreenDaoManager.getInstance().getNewSession().getMyGoodFriendEnityDao().deleteInTx(list);
            return null;
        }
    }

    /**
     * 插入记录到手机数据库 若已经有记录了 沿用以前缓存的ID
     *
     * @param entity
     */
    public static void insert(MyGoodFriendEnity entity) {
        // Concatenating with "" turns the id into a String, and a null id into the text "null".
        MyGoodFriendEnity modelFromDB = getModelFromDB(entity.getGoodFriendsId() + "");
        if (modelFromDB != null) {
            // Copying the stored key makes the save below update the existing row; when no row or
            // duplicates were found, the ID stays as given.
            entity.setID(modelFromDB.getID());
        }
        // greenDAO's save updates when the entity has a key and inserts otherwise.
        GreenDaoManager.getInstance().getNewSession().getMyGoodFriendEnityDao().save(entity);
    }

    /**
     * 获取我的好友列表
     *
     * @param ownerMemberId
     * @return
     */
    public static List<MyGoodFriendEnity> getListModel(String ownerMemberId) {
        // Filters only by the given owner id, not by the logged-in member, and returns rows in
        // database order.
        Query<MyGoodFriendEnity> build = GreenDaoManager.getInstance().getNewSession().getMyGoodFriendEnityDao().queryBuilder().where(MyGoodFriendEnityDao.Properties.MyMemberId.eq(ownerMemberId)).build();
        return build.list();
    }

    /**
     * 根据好友id 删除数据
     *
     * @param goodFriendsId
     */
    public static void deleteFriendByHisId(String goodFriendsId) {
        // Goes through getModelFromDB, so it only removes the logged-in member's row; if
        // duplicates existed they are already deleted there and null comes back, so nothing more
        // is done.
        MyGoodFriendEnity modelFromDB = MyGoodFriendEnity.getModelFromDB(goodFriendsId);
        if (modelFromDB != null) {
            GreenDaoManager.getInstance().getNewSession().getMyGoodFriendEnityDao().delete(modelFromDB);
        }
    }

}
