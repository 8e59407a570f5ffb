/*
 * Maps PushModel objects to rows of the PUSH_MODEL SQLite table through greenDAO's AbstractDao,
 * which reaches this class through the bind, read and key hooks below. The thirteen columns keep
 * one fixed order: the Properties ordinals, the createTable column list, the 1-based positions in
 * both bindValues overloads and the 0-based cursor offsets in both readEntity forms. A column
 * added or moved must change in every one of these places. SQLite assigns the _id on insert, and
 * updateKeyAfterInsert writes it back into the entity, so a saved PushModel can later be updated
 * or deleted by key.
 */
package com.bridelia.net.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bridelia.net.model.PushModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PUSH_MODEL".
 */
public class PushModelDao extends AbstractDao<PushModel, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "PUSH_MODEL";

    /**
     * Properties of entity PushModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, Java type, field name, primary-key flag and column name.
         * For MsgId, ordinal 4 means cursor offset+4 and bind position 5. The primitive properties
         * (msgId, noticeType, status, timeStamp) are the NOT NULL columns. Type is a String here
         * and is stored as TEXT.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property ChannelNo = new Property(1, String.class, "channelNo", false, "CHANNEL_NO");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property ExtraParam = new Property(3, String.class, "extraParam", false, "EXTRA_PARAM");
        public final static Property MsgId = new Property(4, long.class, "msgId", false, "MSG_ID");
        public final static Property MemberId = new Property(5, String.class, "memberId", false, "MEMBER_ID");
        public final static Property NoticeType = new Property(6, int.class, "noticeType", false, "NOTICE_TYPE");
        public final static Property Status = new Property(7, int.class, "status", false, "STATUS");
        public final static Property TimeStamp = new Property(8, long.class, "timeStamp", false, "TIME_STAMP");
        public final static Property Title = new Property(9, String.class, "title", false, "TITLE");
        public final static Property Type = new Property(10, String.class, "type", false, "TYPE");
        public final static Property ExtraData = new Property(11, String.class, "extraData", false, "EXTRA_DATA");
        public final static Property Ticker = new Property(12, String.class, "ticker", false, "TICKER");
    }


    public PushModelDao(DaoConfig config) {
        super(config);
    }
    
    public PushModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone; with false, SQLite raises an
        // error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column list follows the Properties ordinals 0 to 12; only the four primitive-backed
        // columns are declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"CHANNEL_NO\" TEXT," + // 1: channelNo
                "\"CONTENT\" TEXT," + // 2: content
                "\"EXTRA_PARAM\" TEXT," + // 3: extraParam
                "\"MSG_ID\" INTEGER NOT NULL ," + // 4: msgId
                "\"MEMBER_ID\" TEXT," + // 5: memberId
                "\"NOTICE_TYPE\" INTEGER NOT NULL ," + // 6: noticeType
                "\"STATUS\" INTEGER NOT NULL ," + // 7: status
                "\"TIME_STAMP\" INTEGER NOT NULL ," + // 8: timeStamp
                "\"TITLE\" TEXT," + // 9: title
                "\"TYPE\" TEXT," + // 10: type
                "\"EXTRA_DATA\" TEXT," + // 11: extraData
                "\"TICKER\" TEXT);"); // 12: ticker
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushModel entity) {
        // If the statement is reused, this resets every position to NULL, so each null field
        // skipped below is stored as NULL rather than the previous row's value.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        // A null ID leaves position 1 unbound, so on insert SQLite picks the next _id.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        String channelNo = entity.getChannelNo();
        if (channelNo != null) {
            stmt.bindString(2, channelNo);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String extraParam = entity.getExtraParam();
        if (extraParam != null) {
            stmt.bindString(4, extraParam);
        }
        // msgId is a primitive long, so it is always bound; its ordinal of 4 maps to position 5.
        stmt.bindLong(5, entity.getMsgId());
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(6, memberId);
        }
        // noticeType, status and timeStamp have ordinals 6, 7 and 8 and go to positions 7, 8 and
        // 9. They are bound unconditionally because their columns are NOT NULL.
        stmt.bindLong(7, entity.getNoticeType());
        stmt.bindLong(8, entity.getStatus());
        stmt.bindLong(9, entity.getTimeStamp());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }
 
        String extraData = entity.getExtraData();
        if (extraData != null) {
            stmt.bindString(12, extraData);
        }
 
        String ticker = entity.getTicker();
        if (ticker != null) {
            stmt.bindString(13, ticker);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PushModel entity) {
        // Binds exactly as the DatabaseStatement overload does, but on a raw Android statement;
        // any change to one must be made to the other.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        String channelNo = entity.getChannelNo();
        if (channelNo != null) {
            stmt.bindString(2, channelNo);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String extraParam = entity.getExtraParam();
        if (extraParam != null) {
            stmt.bindString(4, extraParam);
        }
        stmt.bindLong(5, entity.getMsgId());
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(6, memberId);
        }
        stmt.bindLong(7, entity.getNoticeType());
        stmt.bindLong(8, entity.getStatus());
        stmt.bindLong(9, entity.getTimeStamp());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }
 
        String extraData = entity.getExtraData();
        if (extraData != null) {
            stmt.bindString(12, extraData);
        }
 
        String ticker = entity.getTicker();
        if (ticker != null) {
            stmt.bindString(13, ticker);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor row; it is 0 when the query
        // selects only this table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PushModel readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order. The nine text and key columns pass
        // through isNull so that NULL becomes Java null. The four NOT NULL columns go straight
        // into primitives.
        PushModel entity = new PushModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // channelNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // extraParam
            cursor.getLong(offset + 4), // msgId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // memberId
            cursor.getInt(offset + 6), // noticeType
            cursor.getInt(offset + 7), // status
            cursor.getLong(offset + 8), // timeStamp
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // title
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // extraData
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // ticker
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PushModel entity, int offset) {
        // Overwrites every field of an existing entity from the row, with the same offsets as the
        // constructor form above.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChannelNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExtraParam(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // MSG_ID is NOT NULL, so no isNull check is needed before reading it into the primitive
        // field.
        entity.setMsgId(cursor.getLong(offset + 4));
        entity.setMemberId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNoticeType(cursor.getInt(offset + 6));
        entity.setStatus(cursor.getInt(offset + 7));
        entity.setTimeStamp(cursor.getLong(offset + 8));
        entity.setTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExtraData(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTicker(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PushModel entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, SQLite's rowid is the _id value, so after insert the
        // entity holds the key it was stored under.
        entity.setID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PushModel entity) {
        // Returns null both for a null entity and for an entity whose ID has not been assigned
        // yet.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PushModel entity) {
        // Unlike getKey, this requires a non-null entity; it reports whether an _id has been set.
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks PushModel entities as mutable to the base class, which fits the setters used by
        // readEntity and updateKeyAfterInsert.
        return true;
    }
    
}
