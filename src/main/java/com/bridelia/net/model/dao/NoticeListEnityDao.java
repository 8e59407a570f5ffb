/*
 * Maps NoticeListEnity objects to rows of the NOTICE_LIST_ENITY SQLite table through greenDAO's
 * AbstractDao, which runs queries, inserts and updates by calling the hooks below. The column
 * order is set once in Properties and then repeated in three places: createTable, the 1-based bind
 * positions of bindValues, and the 0-based cursor offsets of readEntity. A new column must go into
 * all of them at the same position. SQLite fills in the _id key on insert, and
 * updateKeyAfterInsert copies it back into the entity.
 */
package com.bridelia.net.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bridelia.net.model.NoticeListEnity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NOTICE_LIST_ENITY".
 */
public class NoticeListEnityDao extends AbstractDao<NoticeListEnity, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "NOTICE_LIST_ENITY";

    /**
     * Properties of entity NoticeListEnity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the column's cursor offset, so ID is read at offset+0 and Title at
         * offset+1. The primitive types (long, int) match the NOT NULL columns in createTable.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property TimeStamp = new Property(2, long.class, "timeStamp", false, "TIME_STAMP");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Nums = new Property(4, int.class, "nums", false, "NUMS");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property OwnerMemberId = new Property(6, String.class, "ownerMemberId", false, "OWNER_MEMBER_ID");
    }


    public NoticeListEnityDao(DaoConfig config) {
        super(config);
    }
    
    public NoticeListEnityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing if the table already exists; with
        // false, SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTICE_LIST_ENITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"TITLE\" TEXT," + // 1: title
                "\"TIME_STAMP\" INTEGER NOT NULL ," + // 2: timeStamp
                "\"CONTENT\" TEXT," + // 3: content
                "\"NUMS\" INTEGER NOT NULL ," + // 4: nums
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"OWNER_MEMBER_ID\" TEXT);"); // 6: ownerMemberId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTICE_LIST_ENITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NoticeListEnity entity) {
        // If the statement is reused, this wipes the previous row's values, so a null field
        // skipped below is stored as SQL NULL rather than the earlier entity's value.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        // A null ID leaves position 1 as NULL, so on insert SQLite assigns the next _id.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        // The bind position is the property ordinal plus one: timeStamp has ordinal 2, so it goes
        // to position 3.
        stmt.bindLong(3, entity.getTimeStamp());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getNums());
        stmt.bindLong(6, entity.getType());
 
        String ownerMemberId = entity.getOwnerMemberId();
        if (ownerMemberId != null) {
            stmt.bindString(7, ownerMemberId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NoticeListEnity entity) {
        // Binds exactly as the DatabaseStatement overload does, but on a raw Android statement;
        // the two must stay in step.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getTimeStamp());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getNums());
        stmt.bindLong(6, entity.getType());
 
        String ownerMemberId = entity.getOwnerMemberId();
        if (ownerMemberId != null) {
            stmt.bindString(7, ownerMemberId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; it is 0 for a plain query
        // on this table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NoticeListEnity readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first. TIME_STAMP, NUMS and TYPE are NOT NULL,
        // so they are read straight into primitives.
        NoticeListEnity entity = new NoticeListEnity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.getLong(offset + 2), // timeStamp
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.getInt(offset + 4), // nums
            cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // ownerMemberId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NoticeListEnity entity, int offset) {
        // Refills an existing entity from the current row, using the same column order as the
        // constructor form above.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimeStamp(cursor.getLong(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNums(cursor.getInt(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setOwnerMemberId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(NoticeListEnity entity, long rowId) {
        // rowId is SQLite's rowid, which equals the _id value for an INTEGER PRIMARY KEY column,
        // so the entity now carries its stored key.
        entity.setID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NoticeListEnity entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NoticeListEnity entity) {
        // Unlike getKey, this requires a non-null entity.
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks these entities as mutable to the base class, which fits the setters used above.
        return true;
    }
    
}
