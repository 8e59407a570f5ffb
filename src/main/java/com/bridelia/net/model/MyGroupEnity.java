/*
 * Persists one discussion group (community) that a member belongs to, with display details such as
 * name, image, notice, address and distance, and offers static helpers to read and write those
 * rows through greenDAO. getModelFromDB scopes lookups by community id to the logged-in member and
 * deletes duplicate rows when it finds more than one. insert builds on that lookup to reuse an
 * existing row's key. A second lookup by chat group id is not scoped to any member and returns an
 * empty object rather than null. deleteAll clears the table for every member.
 */
package com.bridelia.net.model;

import com.bridelia.net.model.dao.MyGroupEnityDao;
import com.bridelia.net.model.dao.utils.GreenDaoManager;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.Query;

/**
 * 描述:我的群存储到数据库 类
 * 代表一个讨论组id
 */
public class MyGroupEnity implements Serializable {

    /**
     * myMemberId:我的id(群的拥有者的id)
     * communityId:讨论组社区id communityImgUrl:社区头像 communityName:社区名称
     */

    private Long ID;

    /**
     * Owner of this group record; getModelFromDB compares it with the logged-in member's id.
     */
    private String myMemberId;

    /**
     * Key that getModelFromDB and insert use to find an existing row.
     */
    private String communityId;

    private String communityName;

    private String communityImgUrl;

    /**
     * Chat group id matched by getModelFromEasemobGroupid.
     */
    private String easemobGroupid;

    /**
     * Selection flag served by two accessor pairs, isChecked/setChecked and
     * getIsChecked/setIsChecked, which read and write this same field.
     */
    private boolean isChecked;

    private String accountId;

    private String isMaster;

    private String distance;//距离

    private String address;//地址

    private String communityNotice;//公告

    public String getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(String isMaster) {
        this.isMaster = isMaster;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    private String type;

    private int isJoin;//是否已经加入了这个群

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getCommunityImgUrl() {
        return communityImgUrl;
    }

    public void setCommunityImgUrl(String communityImgUrl) {
        this.communityImgUrl = communityImgUrl;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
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

    public boolean getIsChecked() {
        return this.isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCommunityNotice() {
        return communityNotice;
    }

    public void setCommunityNotice(String communityNotice) {
        this.communityNotice = communityNotice;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIsJoin() {
        return this.isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    /**
     * Sets every field at once; its parameter order (easemobGroupid before communityName and
     * communityId) differs from the field declaration order, so positional callers must follow
     * this signature.
     */
    public MyGroupEnity(Long ID, String myMemberId, String easemobGroupid,
                        String communityName, String communityId, String communityImgUrl, boolean isChecked,
                        String accountId, String isMaster, String distance, String address,
                        String communityNotice, String type, int isJoin) {
        this.ID = ID;
        this.myMemberId = myMemberId;
        this.easemobGroupid = easemobGroupid;
        this.communityName = communityName;
        this.communityId = communityId;
        this.communityImgUrl = communityImgUrl;
        this.isChecked = isChecked;
        this.accountId = accountId;
        this.isMaster = isMaster;
        this.distance = distance;
        this.address = address;
        this.communityNotice = communityNotice;
        this.type = type;
        this.isJoin = isJoin;
    }

    public MyGroupEnity() {
    }

    /**
     * 根据communityId 获取当前用户的这条群记录
     *
     * @param communityId
     * @return
     */
    public static MyGroupEnity getModelFromDB(String communityId) {
        // Matches the community id and the logged-in member together, so the same community saved
        // for another member is not returned.
        Query<MyGroupEnity> build = GreenDaoManager.getInstance().getNewSession().getMyGroupEnityDao().queryBuilder().where(MyGroupEnityDao.Properties.CommunityId.eq(communityId), MyGroupEnityDao.Properties.MyMemberId.eq(UserModel.getUserModel().getMemberId())).build();
        try {
            // unique() gives null on no match and throws DaoException on several matches.
            MyGroupEnity singleDataBean = build.unique();
            return singleDataBean;
        } catch (DaoException e) {
            e.printStackTrace();
            // 查询到大于一条时 删除所有
            List<MyGroupEnity> list = GreenDaoManager.getInstance().getNewSession().getMyGroupEnityDao().queryBuilder().where(MyGroupEnityDao.Properties.CommunityId.eq(communityId), MyGroupEnityDao.Properties.MyMemberId.eq(UserModel.getUserModel().getMemberId())).list();
            // Removes all matching duplicates in one transaction and returns null; e.g. with three
            // rows for community "7", all three go, and insert afterwards writes a single new row.
            GreenDaoManager.getInstance().getNewSession().getMyGroupEnityDao().deleteInTx(list);
            return null;
        }
    }

    /**
     * 插入记录到手机数据库 若已经有记录了 沿用以前缓存的ID
     *
     * @param entity
     */
    public static void insert(MyGroupEnity entity) {
        // The community id is converted with + "", so null becomes the text "null".
        MyGroupEnity modelFromDB = getModelFromDB(entity.getCommunityId() + "");
        if (modelFromDB != null) {
            // Reusing the stored key turns the save below into an update of that row.
            entity.setID(modelFromDB.getID());
        }
        // greenDAO's save inserts when ID is null and updates otherwise.
        GreenDaoManager.getInstance().getNewSession().getMyGroupEnityDao().save(entity);
    }

    /**
     * 获取我的讨论组列表
     *
     * @param myMemberId
     * @return
     */
    public static List<MyGroupEnity> getListModel(String myMemberId) {
        // Filters by the given owner id only; rows come back in database order.
        Query<MyGroupEnity> build = GreenDaoManager.getInstance().getNewSession().getMyGroupEnityDao().queryBuilder().where(MyGroupEnityDao.Properties.MyMemberId.eq(myMemberId)).build();
        return build.list();
    }

    /**
     * 删除表
     */
    public static void deleteAll() {
        // Deletes rows of every member, not just the logged-in one.
        GreenDaoManager.getInstance().getSession().getMyGroupEnityDao().deleteAll();
    }

    public String getEasemobGroupid() {
        return this.easemobGroupid;
    }

    public void setEasemobGroupid(String easemobGroupid) {
        this.easemobGroupid = easemobGroupid;
    }

    /**
     * 根据环信的groupid 获取到对应群信息 没有时返回空对象
     *
     * @param easemobGroupid
     * @return
     */
    public static MyGroupEnity getModelFromEasemobGroupid(String easemobGroupid) {
        // Filters only by chat group id, without the member condition used by getModelFromDB.
        Query<MyGroupEnity> build = GreenDaoManager.getInstance().getSession().getMyGroupEnityDao().queryBuilder().where(MyGroupEnityDao.Properties.EasemobGroupid.eq(easemobGroupid)).build();
        // More than one match makes unique() throw DaoException, which is not caught here and
        // reaches the caller.
        MyGroupEnity einityData = build.unique();
        if (einityData == null) {
            // Callers always get a non-null object; an empty instance has a null ID and null
            // fields, so check those rather than comparing with null.
            einityData = new MyGroupEnity();
        }
        return einityData;
    }


}
