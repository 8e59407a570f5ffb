/*
 * Persists MyGoodFriendEnity rows in a SQLite table with an autoincrement _id and six nullable
 * TEXT columns. Writing goes through the two bindValues overloads, which must stay identical.
 * Reading goes through readKey and the two readEntity methods, which walk the same columns from a
 * cursor offset, and updateKeyAfterInsert stores the rowid on the entity. Property ordinals,
 * CREATE TABLE order, bind indexes and cursor offsets all describe one layout, so adding or moving
 * a column means changing all four together.
 */
package com.bridelia.net.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bridelia.net.model.MyGoodFriendEnity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MY_GOOD_FRIEND_ENITY".
 */
public class MyGoodFriendEnityDao extends AbstractDao<MyGoodFriendEnity, Long> {

    /**
     * createTable and dropTable spell this name out in their SQL instead of using the constant, so
     * a rename has to touch all three.
     */
    public static final String TABLENAME = "MY_GOOD_FRIEND_ENITY";

    /**
     * Properties of entity MyGoodFriendEnity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, marked as primary key, maps ID to _id; ordinals then run 1 to 6 in the same
         * order as the table's columns.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        /**
         * Used in query conditions, for example
         * queryBuilder().where(Properties.MyMemberId.eq(id)), because its column name MY_MEMBER_ID
         * matches the table.
         */
        public final static Property MyMemberId = new Property(1, String.class, "myMemberId", false, "MY_MEMBER_ID");
        public final static Property EasemobUserName = new Property(2, String.class, "easemobUserName", false, "EASEMOB_USER_NAME");
        public final static Property GoodFriendsId = new Property(3, String.class, "goodFriendsId", false, "GOOD_FRIENDS_ID");
        public final static Property GoodFriendsName = new Property(4, String.class, "goodFriendsName", false, "GOOD_FRIENDS_NAME");
        public final static Property GoodFriendsUrl = new Property(5, String.class, "goodFriendsUrl", false, "GOOD_FRIENDS_URL");
        public final static Property Mobile = new Property(6, String.class, "mobile", false, "MOBILE");
    }


    /**
     * Without a session the DAO stands alone; the two-argument form links it to a DaoSession.
     */
    public MyGoodFriendEnityDao(DaoConfig config) {
        super(config);
    }
    
    public MyGoodFriendEnityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table does nothing instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id has a constraint; every other column accepts NULL, which matches the null
        // checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_GOOD_FRIEND_ENITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"MY_MEMBER_ID\" TEXT," + // 1: myMemberId
                "\"EASEMOB_USER_NAME\" TEXT," + // 2: easemobUserName
                "\"GOOD_FRIENDS_ID\" TEXT," + // 3: goodFriendsId
                "\"GOOD_FRIENDS_NAME\" TEXT," + // 4: goodFriendsName
                "\"GOOD_FRIENDS_URL\" TEXT," + // 5: goodFriendsUrl
                "\"MOBILE\" TEXT);"); // 6: mobile
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table passes quietly.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_GOOD_FRIEND_ENITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyGoodFriendEnity entity) {
        // Cleared first because a compiled statement is reused across entities; a field skipped
        // below as null would otherwise keep the last entity's value.
        stmt.clearBindings();
 
        // Bind indexes are ordinal plus one: ID is ordinal 0 and binds at 1.
        Long ID = entity.getID();
        // Leaving a null ID unbound inserts NULL into the INTEGER PRIMARY KEY, and SQLite then
        // assigns the next id.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        // A null string is left unbound and so stored as NULL, not as an empty string.
        String myMemberId = entity.getMyMemberId();
        if (myMemberId != null) {
            stmt.bindString(2, myMemberId);
        }
 
        String easemobUserName = entity.getEasemobUserName();
        if (easemobUserName != null) {
            stmt.bindString(3, easemobUserName);
        }
 
        String goodFriendsId = entity.getGoodFriendsId();
        if (goodFriendsId != null) {
            stmt.bindString(4, goodFriendsId);
        }
 
        String goodFriendsName = entity.getGoodFriendsName();
        if (goodFriendsName != null) {
            stmt.bindString(5, goodFriendsName);
        }
 
        String goodFriendsUrl = entity.getGoodFriendsUrl();
        if (goodFriendsUrl != null) {
            stmt.bindString(6, goodFriendsUrl);
        }
 
        // mobile is ordinal 6, so it binds at 7, the last placeholder.
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(7, mobile);
        }
    }

    /**
     * Same body as the DatabaseStatement overload, for greenDAO's raw Android statement path; an
     * edit to one must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MyGoodFriendEnity entity) {
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        String myMemberId = entity.getMyMemberId();
        if (myMemberId != null) {
            stmt.bindString(2, myMemberId);
        }
 
        String easemobUserName = entity.getEasemobUserName();
        if (easemobUserName != null) {
            stmt.bindString(3, easemobUserName);
        }
 
        String goodFriendsId = entity.getGoodFriendsId();
        if (goodFriendsId != null) {
            stmt.bindString(4, goodFriendsId);
        }
 
        String goodFriendsName = entity.getGoodFriendsName();
        if (goodFriendsName != null) {
            stmt.bindString(5, goodFriendsName);
        }
 
        String goodFriendsUrl = entity.getGoodFriendsUrl();
        if (goodFriendsUrl != null) {
            stmt.bindString(6, goodFriendsUrl);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(7, mobile);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column: offset + 0 is _id for a row whose entity columns begin at
        // offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MyGoodFriendEnity readEntity(Cursor cursor, int offset) {
        // Each column is read at offset + ordinal, and SQL NULL becomes Java null. With offset 2,
        // for example, mobile is read from column 8.
        MyGoodFriendEnity entity = new MyGoodFriendEnity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // myMemberId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // easemobUserName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // goodFriendsId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // goodFriendsName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // goodFriendsUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // mobile
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MyGoodFriendEnity entity, int offset) {
        // Overwrites every field of this instance, null ones included, so values from an earlier
        // load don't survive a reload.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMyMemberId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEasemobUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGoodFriendsId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGoodFriendsName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGoodFriendsUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMobile(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MyGoodFriendEnity entity, long rowId) {
        // Copies the rowid SQLite produced onto the entity and returns it as the key; without it
        // an inserted friend would keep a null ID.
        entity.setID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MyGoodFriendEnity entity) {
        // Tolerates a null entity, unlike hasKey below, which dereferences it directly.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyGoodFriendEnity entity) {
        // A null ID means the row has not been inserted yet.
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update calls for these entities.
        return true;
    }
    
}
