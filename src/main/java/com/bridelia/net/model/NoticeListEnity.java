/*
 * Caches one message summary per message type for each logged-in member in a greenDAO table,
 * holding title, content, a count and the latest time. Static helpers look up the current member's
 * row of one type, list a member's rows ordered by type, upsert by type, and delete one row, all
 * rows, or one type's rows. cacheNoticeListEnity relies on getNoticeListEnityFromCache to reuse an
 * existing key. That lookup deletes the duplicate rows for the type when it finds more than one.
 */
package com.bridelia.net.model;

import com.bridelia.net.model.dao.NoticeListEnityDao;
import com.bridelia.net.model.dao.utils.GreenDaoManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.Query;

/**
 * 描述:消息类
 */
public class NoticeListEnity implements Serializable {

    /**
     * type== 1 活动提醒 type== 2 系统通知
     * <p>
     * ownerMemberId== 拥有此消息的 用户的id 用于区分登录的用户
     * timeStamp 最新消息的时间
     */
    
    private Long ID;

    private String title;

    private long timeStamp;

    private String content;

    private int nums;

    public int getNums() {
        return this.nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    /**
     * Matched against the logged-in member in getNoticeListEnityFromCache and deleteListByType, so
     * it must be set before caching for those to find the row.
     */
    private String ownerMemberId;

    /**
     * Stored as an int, but getNoticeListEnityFromCache receives it as text; e.g.
     * cacheNoticeListEnity passes 2 as "2".
     */
    private int type;

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getID() {
        return this.ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getOwnerMemberId() {
        return this.ownerMemberId;
    }


    public void setOwnerMemberId(String ownerMemberId) {
        this.ownerMemberId = ownerMemberId;
    }

    /**
     * Parameter order (nums, then type, then ownerMemberId) differs from the field declaration
     * order, so positional callers must follow this signature.
     */
    public NoticeListEnity(Long ID, String title, long timeStamp, String content, int nums, int type,
                           String ownerMemberId) {
        this.ID = ID;
        this.title = title;
        this.timeStamp = timeStamp;
        this.content = content;
        this.nums = nums;
        this.type = type;
        this.ownerMemberId = ownerMemberId;
    }

    public NoticeListEnity() {
    }

    /**
     * 根据消息类型 获取当前用户的这条消息记录
     *
     * @param msgType 消息类型
     * @return
     */

    public static NoticeListEnity getNoticeListEnityFromCache(String msgType) {
        // Matches both the type and the logged-in member, so rows cached for other members are
        // ignored.
        Query<NoticeListEnity> build = GreenDaoManager.getInstance().getNewSession().getNoticeListEnityDao().queryBuilder().where(NoticeListEnityDao.Properties.Type.eq(msgType), NoticeListEnityDao.Properties.OwnerMemberId.eq(UserModel.getUserModel().getMemberId())).build();

        try {
            // unique() yields null on no match and throws DaoException on several.
            NoticeListEnity singleDataBean = build.unique();
            return singleDataBean;
        } catch (DaoException e) {
            e.printStackTrace();
            List<NoticeListEnity> list = GreenDaoManager.getInstance().getNewSession().getNoticeListEnityDao().queryBuilder().where(NoticeListEnityDao.Properties.Type.eq(msgType), NoticeListEnityDao.Properties.OwnerMemberId.eq(UserModel.getUserModel().getMemberId())).list();
            // All rows of this type for the member are removed in one transaction and null is
            // returned; the next cacheNoticeListEnity then inserts one fresh row.
            GreenDaoManager.getInstance().getNewSession().getNoticeListEnityDao().deleteInTx(list);
            return null;
        }
    }

    /**
     * @param ownerMemberId 拥有此消息的 用户的id 用于区分登录的用户
     * @return
     */
    public static List<NoticeListEnity> getListNoticeListEnity(String ownerMemberId) {
        // Sorted ascending by type, so e.g. type 1 rows come before type 2 rows.
        List<NoticeListEnity> list = GreenDaoManager.getInstance().getNewSession().getNoticeListEnityDao().queryBuilder().where(NoticeListEnityDao.Properties.OwnerMemberId.eq(ownerMemberId)).orderAsc(NoticeListEnityDao.Properties.Type).list();
        if (list == null || list.isEmpty()) {
            // Never hands back null; an empty result becomes a new mutable list.
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * 缓存消息到数据库 若已有同类型记录 沿用其ID
     *
     * @param entity
     */
    public static void cacheNoticeListEnity(NoticeListEnity entity) {
        // Looks up by the entity's own type, but for the logged-in member rather than for the
        // entity's ownerMemberId.
        NoticeListEnity modelFromDB = getNoticeListEnityFromCache(entity.getType() + "");
        if (modelFromDB != null) {
            // Taking the existing key makes save update that row, which keeps one row per type and
            // member.
            entity.setID(modelFromDB.getID());
        }
        // greenDAO's save inserts when ID is null and updates otherwise.
        GreenDaoManager.getInstance().getNewSession().getNoticeListEnityDao().save(entity);
    }

    public static void insertNoticeListEnity(NoticeListEnity entity) {
        // insertOrReplace does no type lookup: with a null ID it adds a row, so two rows of one
        // type can exist until getNoticeListEnityFromCache clears them.
        GreenDaoManager.getInstance().getNewSession().getNoticeListEnityDao().insertOrReplace(entity);
    }

    public static void updateNoticeListEnity(NoticeListEnity entity) {
        // update matches by ID, so the entity must already carry a stored key.
        GreenDaoManager.getInstance().getSession().getNoticeListEnityDao().update(entity);
    }

    /**
     * 删除表所有数据
     */
    public static void deleteAllModel() {
        // Clears the rows of every member.
        GreenDaoManager.getInstance().getNewSession().getNoticeListEnityDao().deleteAll();
    }

    /**
     * 删除一条数据
     */
    public static void deleteOneModel(NoticeListEnity entity) {
        // Deletes by the entity's key.
        GreenDaoManager.getInstance().getNewSession().getNoticeListEnityDao().delete(entity);
    }

    /**
     * 根据type 删除当前用户的数据
     */
    public static void deleteListByType(int type) {
        // Here type is compared as an int, unlike the text form used by
        // getNoticeListEnityFromCache.
        List<NoticeListEnity> list = GreenDaoManager.getInstance().getNewSession().getNoticeListEnityDao().queryBuilder().where(NoticeListEnityDao.Properties.Type.eq(type), NoticeListEnityDao.Properties.OwnerMemberId.eq(UserModel.getUserModel().getMemberId())).list();
        GreenDaoManager.getInstance().getNewSession().getNoticeListEnityDao().deleteInTx(list);
    }
}
