/*
 * Persists MyGroupEnity rows: an autoincrement _id, eleven nullable TEXT columns and two NOT NULL
 * INTEGER columns, IS_CHECKED and IS_JOIN, which hold the primitive boolean and int fields. Both
 * bindValues overloads bind a string only when it is present but always bind the two primitives.
 * readEntity mirrors that: strings come back null for NULL columns, IS_CHECKED becomes a boolean
 * by comparing with zero, and IS_JOIN is read as a plain int. Property ordinals 0 to 13, CREATE
 * TABLE order, bind indexes (ordinal + 1) and cursor offsets (offset + ordinal) all describe the
 * same layout, so any column change touches all of them.
 */
package com.bridelia.net.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bridelia.net.model.MyGroupEnity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MY_GROUP_ENITY".
 */
public class MyGroupEnityDao extends AbstractDao<MyGroupEnity, Long> {

    /**
     * createTable and dropTable spell this name out in their SQL instead of using the constant, so
     * a rename has to touch all three.
     */
    public static final String TABLENAME = "MY_GROUP_ENITY";

    /**
     * Properties of entity MyGroupEnity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary-key property: ordinal 0 means bind index 1 and cursor column offset + 0.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property MyMemberId = new Property(1, String.class, "myMemberId", false, "MY_MEMBER_ID");
        public final static Property EasemobGroupid = new Property(2, String.class, "easemobGroupid", false, "EASEMOB_GROUPID");
        public final static Property CommunityName = new Property(3, String.class, "communityName", false, "COMMUNITY_NAME");
        public final static Property CommunityId = new Property(4, String.class, "communityId", false, "COMMUNITY_ID");
        public final static Property CommunityImgUrl = new Property(5, String.class, "communityImgUrl", false, "COMMUNITY_IMG_URL");
        /**
         * boolean.class, not Boolean, so the column can't hold null and is declared NOT NULL.
         */
        public final static Property IsChecked = new Property(6, boolean.class, "isChecked", false, "IS_CHECKED");
        public final static Property AccountId = new Property(7, String.class, "accountId", false, "ACCOUNT_ID");
        /**
         * IsMaster is a String column, unlike IsChecked, so conditions on it compare stored text,
         * not 0 or 1.
         */
        public final static Property IsMaster = new Property(8, String.class, "isMaster", false, "IS_MASTER");
        /**
         * Distance is stored as TEXT, so ordering by this property sorts as strings; for example,
         * "10" comes before "9".
         */
        public final static Property Distance = new Property(9, String.class, "distance", false, "DISTANCE");
        public final static Property Address = new Property(10, String.class, "address", false, "ADDRESS");
        public final static Property CommunityNotice = new Property(11, String.class, "communityNotice", false, "COMMUNITY_NOTICE");
        public final static Property Type = new Property(12, String.class, "type", false, "TYPE");
        /**
         * int.class maps to a NOT NULL INTEGER column; an unset field is stored as 0, never null.
         */
        public final static Property IsJoin = new Property(13, int.class, "isJoin", false, "IS_JOIN");
    }


    /**
     * Without a session the DAO stands alone; the two-argument form links it to a DaoSession.
     */
    public MyGroupEnityDao(DaoConfig config) {
        super(config);
    }
    
    public MyGroupEnityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table does nothing instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IS_CHECKED and IS_JOIN are NOT NULL, and bindValues binds them unconditionally, so
        // inserts from this DAO satisfy that constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_GROUP_ENITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"MY_MEMBER_ID\" TEXT," + // 1: myMemberId
                "\"EASEMOB_GROUPID\" TEXT," + // 2: easemobGroupid
                "\"COMMUNITY_NAME\" TEXT," + // 3: communityName
                "\"COMMUNITY_ID\" TEXT," + // 4: communityId
                "\"COMMUNITY_IMG_URL\" TEXT," + // 5: communityImgUrl
                "\"IS_CHECKED\" INTEGER NOT NULL ," + // 6: isChecked
                "\"ACCOUNT_ID\" TEXT," + // 7: accountId
                "\"IS_MASTER\" TEXT," + // 8: isMaster
                "\"DISTANCE\" TEXT," + // 9: distance
                "\"ADDRESS\" TEXT," + // 10: address
                "\"COMMUNITY_NOTICE\" TEXT," + // 11: communityNotice
                "\"TYPE\" TEXT," + // 12: type
                "\"IS_JOIN\" INTEGER NOT NULL);"); // 13: isJoin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table passes quietly.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_GROUP_ENITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyGroupEnity entity) {
        // Cleared first because a compiled statement is reused across entities; a string skipped
        // below as null would otherwise keep the last entity's value.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        // A null ID is left unbound, so NULL goes into the INTEGER PRIMARY KEY and SQLite picks
        // the next id.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        // A null string stays unbound and so is stored as NULL, not as an empty string.
        String myMemberId = entity.getMyMemberId();
        if (myMemberId != null) {
            stmt.bindString(2, myMemberId);
        }
 
        String easemobGroupid = entity.getEasemobGroupid();
        if (easemobGroupid != null) {
            stmt.bindString(3, easemobGroupid);
        }
 
        String communityName = entity.getCommunityName();
        if (communityName != null) {
            stmt.bindString(4, communityName);
        }
 
        String communityId = entity.getCommunityId();
        if (communityId != null) {
            stmt.bindString(5, communityId);
        }
 
        String communityImgUrl = entity.getCommunityImgUrl();
        if (communityImgUrl != null) {
            stmt.bindString(6, communityImgUrl);
        }
        // The boolean is bound unconditionally at index 7 (ordinal 6) as 1 or 0; for example,
        // isChecked true writes 1.
        stmt.bindLong(7, entity.getIsChecked() ? 1L: 0L);
 
        // Numbering resumes at 8 after the boolean. Leaving the primitive out of the count would
        // shift every later column by one.
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(8, accountId);
        }
 
        String isMaster = entity.getIsMaster();
        if (isMaster != null) {
            stmt.bindString(9, isMaster);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(10, distance);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(11, address);
        }
 
        String communityNotice = entity.getCommunityNotice();
        if (communityNotice != null) {
            stmt.bindString(12, communityNotice);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(13, type);
        }
        // isJoin binds at index 14 (ordinal 13) with no null check, since an int can't be null;
        // bindLong widens it to long.
        stmt.bindLong(14, entity.getIsJoin());
    }

    /**
     * Same body as the DatabaseStatement overload, for greenDAO's raw Android statement path; an
     * edit to one must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MyGroupEnity entity) {
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        String myMemberId = entity.getMyMemberId();
        if (myMemberId != null) {
            stmt.bindString(2, myMemberId);
        }
 
        String easemobGroupid = entity.getEasemobGroupid();
        if (easemobGroupid != null) {
            stmt.bindString(3, easemobGroupid);
        }
 
        String communityName = entity.getCommunityName();
        if (communityName != null) {
            stmt.bindString(4, communityName);
        }
 
        String communityId = entity.getCommunityId();
        if (communityId != null) {
            stmt.bindString(5, communityId);
        }
 
        String communityImgUrl = entity.getCommunityImgUrl();
        if (communityImgUrl != null) {
            stmt.bindString(6, communityImgUrl);
        }
        // Same 1/0 encoding as the other overload; reads stay consistent only while both write the
        // same way.
        stmt.bindLong(7, entity.getIsChecked() ? 1L: 0L);
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(8, accountId);
        }
 
        String isMaster = entity.getIsMaster();
        if (isMaster != null) {
            stmt.bindString(9, isMaster);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(10, distance);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(11, address);
        }
 
        String communityNotice = entity.getCommunityNotice();
        if (communityNotice != null) {
            stmt.bindString(12, communityNotice);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(13, type);
        }
        // Same unconditional bind of isJoin at 14 as in the other overload.
        stmt.bindLong(14, entity.getIsJoin());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0; a NULL key becomes a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MyGroupEnity readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinals 0 to 13. If this entity's columns start at offset 5 in a wider
        // row, for example, IS_CHECKED is read at 11 and IS_JOIN at 18.
        MyGroupEnity entity = new MyGroupEnity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // myMemberId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // easemobGroupid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // communityName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // communityId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // communityImgUrl
            cursor.getShort(offset + 6) != 0, // isChecked
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // accountId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // isMaster
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // distance
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // address
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // communityNotice
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // type
            cursor.getInt(offset + 13) // isJoin
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MyGroupEnity entity, int offset) {
        // Refreshes this instance field by field, in the same column order as the constructor call
        // above.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMyMemberId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEasemobGroupid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCommunityName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCommunityId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCommunityImgUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Any nonzero stored value counts as true, so the 1 that bindValues writes reads back as
        // true and 0 as false.
        entity.setIsChecked(cursor.getShort(offset + 6) != 0);
        entity.setAccountId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsMaster(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDistance(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCommunityNotice(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Read without a null check because the column is declared NOT NULL.
        entity.setIsJoin(cursor.getInt(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MyGroupEnity entity, long rowId) {
        // Copies the new rowid onto the entity and returns it as the key; without it an inserted
        // group would keep a null ID.
        entity.setID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MyGroupEnity entity) {
        // Tolerates a null entity, unlike hasKey below, which dereferences it directly.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyGroupEnity entity) {
        // A null ID means the row has not been inserted yet.
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update calls for these entities.
        return true;
    }
    
}
