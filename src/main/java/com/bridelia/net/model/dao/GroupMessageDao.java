/*
 * Maps GroupMessage objects to rows of the GROUP_MESSAGE SQLite table for greenDAO's AbstractDao
 * base class, which drives inserts, updates, loads and key handling through the overrides here.
 * Every method relies on one shared column order, 0 to 29. That order comes from the Properties
 * ordinals and is followed by the CREATE TABLE text, the 1-based statement parameters in both
 * bindValues methods, and the cursor offsets in readKey and the two readEntity methods. On insert
 * the base class binds a row with bindValues and then passes the new row id to
 * updateKeyAfterInsert. On load it builds or refills entities from a cursor with readEntity.
 * Adding, removing or reordering a column means changing all of these places in step, or values
 * land in the wrong fields.
 */
package com.bridelia.net.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bridelia.net.model.GroupMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_MESSAGE".
 */
public class GroupMessageDao extends AbstractDao<GroupMessage, Long> {

    /**
     * Only Properties and greenDAO's own lookups use this constant, because createTable and
     * dropTable hard-code the same quoted name, so renaming the table means editing all three.
     */
    public static final String TABLENAME = "GROUP_MESSAGE";

    /**
     * Properties of entity GroupMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a property name, a primary-key flag and a
         * column name. The ordinal is the column's position, so column n is read at cursor
         * offset+n and bound at statement parameter n+1. ID is the only entry flagged as the
         * primary key, and it maps to the "_id" column.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property Mid = new Property(1, String.class, "mid", false, "mid");
        public final static Property Type = new Property(2, String.class, "type", false, "type");
        public final static Property Title = new Property(3, String.class, "title", false, "title");
        public final static Property Content = new Property(4, String.class, "content", false, "content");
        public final static Property Sender = new Property(5, String.class, "sender", false, "sender");
        public final static Property SenderName = new Property(6, String.class, "senderName", false, "senderName");
        public final static Property Receiver = new Property(7, String.class, "receiver", false, "receiver");
        public final static Property ReceiverName = new Property(8, String.class, "receiverName", false, "receiverName");
        public final static Property File = new Property(9, String.class, "file", false, "file");
        public final static Property SpeechTimeLength = new Property(10, String.class, "speechTimeLength", false, "speechTimeLength");
        public final static Property FilePath = new Property(11, String.class, "filePath", false, "filePath");
        public final static Property FileType = new Property(12, String.class, "fileType", false, "fileType");
        public final static Property Format = new Property(13, String.class, "format", false, "format");
        /**
         * The primitive long type matches the NOT NULL timestamp column, which bindValues always
         * binds and readEntity reads without a null check.
         */
        public final static Property Timestamp = new Property(14, long.class, "timestamp", false, "timestamp");
        public final static Property GroupId = new Property(15, String.class, "groupId", false, "groupId");
        public final static Property Group = new Property(16, String.class, "group", false, "group");
        public final static Property Header = new Property(17, String.class, "header", false, "header");
        public final static Property Logo = new Property(18, String.class, "logo", false, "logo");
        /**
         * sendState and showTimeState (ordinal 21) are primitive ints on NOT NULL columns, so they
         * are never stored as NULL.
         */
        public final static Property SendState = new Property(19, int.class, "sendState", false, "sendState");
        public final static Property Thumb = new Property(20, String.class, "thumb", false, "thumb");
        public final static Property ShowTimeState = new Property(21, int.class, "showTimeState", false, "showTimeState");
        /**
         * This is the only property whose column name differs from its property name
         * ("is_read_voice" against "isReadVoice"), so hand-written SQL has to use the column name,
         * while QueryBuilder code can use this Property.
         */
        public final static Property IsReadVoice = new Property(22, boolean.class, "isReadVoice", false, "is_read_voice");
        public final static Property Inter = new Property(23, String.class, "inter", false, "inter");
        public final static Property Top = new Property(24, String.class, "top", false, "top");
        public final static Property Topts = new Property(25, String.class, "topts", false, "topts");
        public final static Property Private_id = new Property(26, String.class, "private_id", false, "private_id");
        public final static Property RedTid = new Property(27, String.class, "redTid", false, "redTid");
        public final static Property RedStatus = new Property(28, String.class, "redStatus", false, "redStatus");
        public final static Property Revoke = new Property(29, String.class, "revoke", false, "revoke");
    }


    /**
     * This constructor omits the DaoSession and passes only the configuration to AbstractDao.
     */
    public GroupMessageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor also hands the owning DaoSession to AbstractDao along with the
     * configuration.
     */
    public GroupMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set to true the statement succeeds without change when the table
        // already exists. With it set to false, creating the table a second time makes execSQL
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every identifier is double-quoted, which lets SQLite accept "group", a reserved SQL
        // keyword, as a column name. "_id" is an AUTOINCREMENT primary key, so SQLite picks the id
        // whenever the ID parameter is left unbound. The four INTEGER NOT NULL columns match the
        // entity's primitive long, int and boolean fields.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"mid\" TEXT," + // 1: mid
                "\"type\" TEXT," + // 2: type
                "\"title\" TEXT," + // 3: title
                "\"content\" TEXT," + // 4: content
                "\"sender\" TEXT," + // 5: sender
                "\"senderName\" TEXT," + // 6: senderName
                "\"receiver\" TEXT," + // 7: receiver
                "\"receiverName\" TEXT," + // 8: receiverName
                "\"file\" TEXT," + // 9: file
                "\"speechTimeLength\" TEXT," + // 10: speechTimeLength
                "\"filePath\" TEXT," + // 11: filePath
                "\"fileType\" TEXT," + // 12: fileType
                "\"format\" TEXT," + // 13: format
                "\"timestamp\" INTEGER NOT NULL ," + // 14: timestamp
                "\"groupId\" TEXT," + // 15: groupId
                "\"group\" TEXT," + // 16: group
                "\"header\" TEXT," + // 17: header
                "\"logo\" TEXT," + // 18: logo
                "\"sendState\" INTEGER NOT NULL ," + // 19: sendState
                "\"thumb\" TEXT," + // 20: thumb
                "\"showTimeState\" INTEGER NOT NULL ," + // 21: showTimeState
                "\"is_read_voice\" INTEGER NOT NULL ," + // 22: isReadVoice
                "\"inter\" TEXT," + // 23: inter
                "\"top\" TEXT," + // 24: top
                "\"topts\" TEXT," + // 25: topts
                "\"private_id\" TEXT," + // 26: private_id
                "\"redTid\" TEXT," + // 27: redTid
                "\"redStatus\" TEXT," + // 28: redStatus
                "\"revoke\" TEXT);"); // 29: revoke
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist makes execSQL fail. Either way,
        // all stored group messages are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MESSAGE\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared INSERT or UPDATE statement from the entity. Parameter indexes are the
     * Property ordinal plus one because SQLite parameters start at 1; for example, mid has ordinal
     * 1 and is bound to parameter 2, and revoke has ordinal 29 and is bound to parameter 30.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupMessage entity) {
        // The statement is reused from one entity to the next, so its bindings are cleared first.
        // Without this, a null field, which is skipped below, would keep the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        // A null ID leaves parameter 1 as NULL, and on insert the AUTOINCREMENT column then gets a
        // fresh row id from SQLite.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String sender = entity.getSender();
        if (sender != null) {
            stmt.bindString(6, sender);
        }
 
        String senderName = entity.getSenderName();
        if (senderName != null) {
            stmt.bindString(7, senderName);
        }
 
        String receiver = entity.getReceiver();
        if (receiver != null) {
            stmt.bindString(8, receiver);
        }
 
        String receiverName = entity.getReceiverName();
        if (receiverName != null) {
            stmt.bindString(9, receiverName);
        }
 
        String file = entity.getFile();
        if (file != null) {
            stmt.bindString(10, file);
        }
 
        String speechTimeLength = entity.getSpeechTimeLength();
        if (speechTimeLength != null) {
            stmt.bindString(11, speechTimeLength);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(12, filePath);
        }
 
        String fileType = entity.getFileType();
        if (fileType != null) {
            stmt.bindString(13, fileType);
        }
 
        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(14, format);
        }
        // The timestamp is a primitive, so it is bound on every call with no null check, which
        // satisfies the NOT NULL column.
        stmt.bindLong(15, entity.getTimestamp());
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(16, groupId);
        }
 
        String group = entity.getGroup();
        if (group != null) {
            stmt.bindString(17, group);
        }
 
        String header = entity.getHeader();
        if (header != null) {
            stmt.bindString(18, header);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(19, logo);
        }
        // The int sendState widens to long for bindLong and is always bound.
        stmt.bindLong(20, entity.getSendState());
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(21, thumb);
        }
        stmt.bindLong(22, entity.getShowTimeState());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false;
        // readEntity turns any non-zero value back into true.
        stmt.bindLong(23, entity.getIsReadVoice() ? 1L: 0L);
 
        String inter = entity.getInter();
        if (inter != null) {
            stmt.bindString(24, inter);
        }
 
        String top = entity.getTop();
        if (top != null) {
            stmt.bindString(25, top);
        }
 
        String topts = entity.getTopts();
        if (topts != null) {
            stmt.bindString(26, topts);
        }
 
        String private_id = entity.getPrivate_id();
        if (private_id != null) {
            stmt.bindString(27, private_id);
        }
 
        String redTid = entity.getRedTid();
        if (redTid != null) {
            stmt.bindString(28, redTid);
        }
 
        String redStatus = entity.getRedStatus();
        if (redStatus != null) {
            stmt.bindString(29, redStatus);
        }
 
        String revoke = entity.getRevoke();
        if (revoke != null) {
            stmt.bindString(30, revoke);
        }
    }

    /**
     * This overload serves greenDAO paths that work with the Android SQLiteStatement directly. It
     * binds exactly the same parameter indexes as the DatabaseStatement version above, so a change
     * to either must be copied into the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupMessage entity) {
        // Bindings are cleared here for the same reason as in the other overload, so that skipped
        // null fields end up as NULL.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String sender = entity.getSender();
        if (sender != null) {
            stmt.bindString(6, sender);
        }
 
        String senderName = entity.getSenderName();
        if (senderName != null) {
            stmt.bindString(7, senderName);
        }
 
        String receiver = entity.getReceiver();
        if (receiver != null) {
            stmt.bindString(8, receiver);
        }
 
        String receiverName = entity.getReceiverName();
        if (receiverName != null) {
            stmt.bindString(9, receiverName);
        }
 
        String file = entity.getFile();
        if (file != null) {
            stmt.bindString(10, file);
        }
 
        String speechTimeLength = entity.getSpeechTimeLength();
        if (speechTimeLength != null) {
            stmt.bindString(11, speechTimeLength);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(12, filePath);
        }
 
        String fileType = entity.getFileType();
        if (fileType != null) {
            stmt.bindString(13, fileType);
        }
 
        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(14, format);
        }
        stmt.bindLong(15, entity.getTimestamp());
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(16, groupId);
        }
 
        String group = entity.getGroup();
        if (group != null) {
            stmt.bindString(17, group);
        }
 
        String header = entity.getHeader();
        if (header != null) {
            stmt.bindString(18, header);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(19, logo);
        }
        stmt.bindLong(20, entity.getSendState());
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(21, thumb);
        }
        stmt.bindLong(22, entity.getShowTimeState());
        // The boolean flag is stored as 1 or 0 here too, matching the other overload.
        stmt.bindLong(23, entity.getIsReadVoice() ? 1L: 0L);
 
        String inter = entity.getInter();
        if (inter != null) {
            stmt.bindString(24, inter);
        }
 
        String top = entity.getTop();
        if (top != null) {
            stmt.bindString(25, top);
        }
 
        String topts = entity.getTopts();
        if (topts != null) {
            stmt.bindString(26, topts);
        }
 
        String private_id = entity.getPrivate_id();
        if (private_id != null) {
            stmt.bindString(27, private_id);
        }
 
        String redTid = entity.getRedTid();
        if (redTid != null) {
            stmt.bindString(28, redTid);
        }
 
        String redStatus = entity.getRedStatus();
        if (redStatus != null) {
            stmt.bindString(29, redStatus);
        }
 
        String revoke = entity.getRevoke();
        if (revoke != null) {
            stmt.bindString(30, revoke);
        }
    }

    /**
     * The offset is the index of this entity's first column in the cursor row, which lets the row
     * also hold other columns before it. The key is at offset+0 and comes back as null when the
     * column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GroupMessage readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 30 columns to the constructor in ordinal order,
        // reading column offset+n for ordinal n; for example, with offset 0 the timestamp comes
        // from column 14, and with offset 30 from column 44. Nullable text columns become null
        // through isNull checks. The NOT NULL columns timestamp, sendState and showTimeState are
        // read without a check, and isReadVoice is true for any non-zero value.
        GroupMessage entity = new GroupMessage(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sender
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // senderName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // receiver
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // receiverName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // file
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // speechTimeLength
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // filePath
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // fileType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // format
            cursor.getLong(offset + 14), // timestamp
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // groupId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // group
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // header
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // logo
            cursor.getInt(offset + 19), // sendState
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // thumb
            cursor.getInt(offset + 21), // showTimeState
            cursor.getShort(offset + 22) != 0, // isReadVoice
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // inter
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // top
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // topts
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // private_id
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // redTid
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // redStatus
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29) // revoke
        );
        // The returned entity always has its ID set whenever the row's _id column is non-NULL.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupMessage entity, int offset) {
        // Refills an existing entity from the row and overwrites every field, the ID included,
        // using the same offsets and null handling as the constructor-based readEntity above.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSender(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSenderName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReceiver(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReceiverName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFile(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSpeechTimeLength(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFilePath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFileType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFormat(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // No isNull check is made here because the timestamp column is declared NOT NULL.
        entity.setTimestamp(cursor.getLong(offset + 14));
        entity.setGroupId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setGroup(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setHeader(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLogo(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // sendState is read without a null check, since its column is declared NOT NULL.
        entity.setSendState(cursor.getInt(offset + 19));
        entity.setThumb(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setShowTimeState(cursor.getInt(offset + 21));
        // Reverses the 1/0 encoding used in bindValues, so any non-zero value reads back as true.
        entity.setIsReadVoice(cursor.getShort(offset + 22) != 0);
        entity.setInter(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTop(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTopts(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPrivate_id(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setRedTid(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setRedStatus(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // revoke is the last column, at offset+29, matching parameter 30 in bindValues.
        entity.setRevoke(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GroupMessage entity, long rowId) {
        // The rowId from the insert becomes the entity's ID, so afterwards hasKey returns true and
        // later updates or deletes of this object target the row just written.
        entity.setID(rowId);
        // Returns the same row id as the key, boxed as a Long.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GroupMessage entity) {
        // A null entity returns a null key instead of throwing.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GroupMessage entity) {
        // True only when an ID is present, either set by the caller or assigned by
        // updateKeyAfterInsert after an insert.
        return entity.getID() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that GroupMessage instances can be changed in place,
        // which is how the in-place readEntity and updateKeyAfterInsert modify them.
        return true;
    }
    
}
