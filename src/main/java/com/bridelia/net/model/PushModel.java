/*
 * Keeps push notifications in a local greenDAO table and offers static helpers to read, save,
 * update and delete them. Reads and deleteListByType filter by the member id from
 * UserModel.getUserModel(), so they touch only the current user's rows, while deleteAllModel and
 * deleteOneModel apply no member filter. insertPushModel first looks up a stored row with the same
 * msgId through getPushModelFromDB and reuses its key, so saving one message twice updates a
 * single row. Every helper opens a new session with getNewSession() except updatePushModel, which
 * calls getSession().
 */
package com.bridelia.net.model;

import com.bridelia.net.model.dao.PushModelDao;
import com.bridelia.net.model.dao.utils.GreenDaoManager;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * @ClassName: PushModel
 */
public class PushModel implements Serializable {

    /*
                "type": "mail",//推送消息模块 详情查看
                "channelNo": "手机号/系统管理员/店铺名称", //"所属推送渠道编号"（私信显示手机号，店铺显示店铺名）
                "ticker": "这里是友盟推送",//友盟推送提示消息
                "title": "这里是友盟推送" // 要显示的title",//推送消息标题
                "content": "这里是友盟推送",//推送消息描述
                "extraData": "显示拼接方式的消息",//直接展示的消息内容
                "extraParam": "",//自定义携带的参数
                "noticeType": "2",//消息类型：1私信，2店铺通知 3消息页面通知站内信
                "status":"1"状态：1未读0已读
      */
    private long msgId;
    private String title;
    private String type;
    //标题消息显示时间
    private long timeStamp;
    //设置已读未读状态
    private int status;
    //设置消息类型如通知消息等
    private int noticeType;
    private String memberId;
    private String extraParam;
    private String content;
    private String channelNo;
    //主键id可以插入之后自动生成
    private Long ID;
    //列表中显示的字段内容
    private String ticker;
    //直接展示的消息内容
    private String extraData;


    /**
     * Sets all thirteen fields. The parameter order differs from the field order and several
     * String parameters sit side by side, so swapped arguments compile without error. Pass a null
     * ID for a message not yet stored.
     */
    public PushModel(Long ID, String channelNo, String content, String extraParam, long msgId, String memberId, int noticeType, int status,
                     long timeStamp, String title, String type, String extraData, String ticker) {
        this.ID = ID;
        this.channelNo = channelNo;
        this.content = content;
        this.extraParam = extraParam;
        this.msgId = msgId;
        this.memberId = memberId;
        this.noticeType = noticeType;
        this.status = status;
        this.timeStamp = timeStamp;
        this.title = title;
        this.type = type;
        this.extraData = extraData;
        this.ticker = ticker;
    }

    /**
     * Leaves ID null and the numeric fields at 0, so a bare instance has no key and save treats it
     * as a new row.
     */
    public PushModel() {
    }

    /**
     * Returns the current member's row whose msgId equals fabsId, or null if there is none. If
     * more than one row matches, unique() throws DaoException, and the catch deletes every
     * matching row and still returns null. Example: two rows with msgId 42 for this member means
     * both are removed and the caller gets null.
     */
    public static PushModel getPushModelFromDB(String fabsId) {
        QueryBuilder<PushModel> qb = GreenDaoManager.getInstance().getNewSession().getPushModelDao().queryBuilder().where(PushModelDao.Properties.MemberId.eq(UserModel.getUserModel().getMemberId()), PushModelDao.Properties.MsgId.eq(fabsId));
        Query<PushModel> build = qb.build();
        PushModel pushModel = null;
        try {
            pushModel = build.unique();
        } catch (DaoException e) {
            e.printStackTrace();
            // duplicate entries: drop them all so a fresh one can be saved
            List<PushModel> list = GreenDaoManager.getInstance()
                    .getNewSession()
                    .getPushModelDao()
                    .queryBuilder()
                    .where(PushModelDao.Properties.MemberId.eq(UserModel.getUserModel().getMemberId()),
                            PushModelDao.Properties.MsgId.eq(fabsId))
                    .list();
            // Deleting them in one transaction removes every duplicate together, leaving
            // insertPushModel to save a single fresh row.
            GreenDaoManager.getInstance()
                    .getNewSession()
                    .getPushModelDao()
                    .deleteInTx(list);
        }
        return pushModel;
    }

    /**
     * Lists the current member's messages of one noticeType, newest first by timeStamp. When none
     * match, it returns an empty list.
     */
    public static List<PushModel> getListPushModel(int type) {
        QueryBuilder<PushModel> qb = GreenDaoManager.getInstance().getNewSession().getPushModelDao().queryBuilder().where(PushModelDao.Properties.MemberId.eq(UserModel.getUserModel().getMemberId()), PushModelDao.Properties.NoticeType.eq(type)).orderDesc(PushModelDao.Properties.TimeStamp);
        List<PushModel> list = qb.list();
        return list;
    }

    /**
     * Saves pushModel, reusing the key of a stored row with the same msgId for the current member.
     * Example: msgId 42 is stored with ID 7, so ID becomes 7 and save overwrites that row. If no
     * row is found, or duplicates were just purged, the model keeps the ID it came with, and a
     * null ID makes save insert a new row.
     */
    public static void insertPushModel(PushModel pushModel) {
        // The decimal text of msgId is the value getPushModelFromDB compares against the MsgId
        // column.
        PushModel pushModelFromDB = getPushModelFromDB(pushModel.getMsgId() + "");
        if (pushModelFromDB != null) {
            pushModel.setID(pushModelFromDB.getID());
        }

        GreenDaoManager.getInstance()
                .getNewSession()
                .getPushModelDao()
                .save(pushModel);
    }

    /**
     * Writes every column by primary key, so pushModel must carry an ID from an earlier save or
     * load.
     */
    public static void updatePushModel(PushModel pushModel) {
        GreenDaoManager.getInstance()
                .getSession()
                .getPushModelDao()
                .update(pushModel);
    }

    /**
     * Clears the whole table for every member, not just the current one.
     */
    public static void deleteAllModel() {
        GreenDaoManager.getInstance()
                .getNewSession()
                .getPushModelDao()
                .deleteAll();
    }

    /**
     * Loads the current member's rows of the given noticeType and deletes them in one transaction;
     * other members' rows and other types stay.
     */
    public static void deleteListByType(int type) {
        GreenDaoManager.getInstance()
                .getNewSession()
                .getPushModelDao()
                .deleteInTx(
                        GreenDaoManager.getInstance()
                                .getNewSession()
                                .getPushModelDao()
                                .queryBuilder()
                                .where(PushModelDao.Properties.MemberId.eq(UserModel.getUserModel().getMemberId()), PushModelDao.Properties.NoticeType.eq(type))
                                .list()
                );
    }

    /**
     * Deletes by the model's primary key, so it needs the ID of a row that is already stored.
     */
    public static void deleteOneModel(PushModel pushModel) {
        GreenDaoManager.getInstance()
                .getNewSession()
                .getPushModelDao()
                .delete(pushModel);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }


    public String getExtraParam() {
        return extraParam;
    }

    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    /**
     * Null until the row is saved or loaded; insertPushModel replaces it with a stored row's key
     * when one exists.
     */
    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    /**
     * Lists all thirteen fields in the same order as the full constructor's parameters.
     */
    @Override
    public String toString() {
        return "PushModel{" +
                "ID=" + ID +
                ", channelNo='" + channelNo + '\'' +
                ", content='" + content + '\'' +
                ", extraParam='" + extraParam + '\'' +
                ", msgId=" + msgId +
                ", memberId='" + memberId + '\'' +
                ", noticeType=" + noticeType +
                ", status=" + status +
                ", timeStamp=" + timeStamp +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", extraData='" + extraData + '\'' +
                ", ticker='" + ticker + '\'' +
                '}';
    }
}
