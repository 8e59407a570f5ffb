/*
 * Maps UserModel objects to rows of the USER_MODEL SQLite table through greenDAO's AbstractDao,
 * which calls the bind, read and key hooks below for every query, insert and update. The ten
 * columns share one order: the Properties ordinals, the createTable list, the 1-based bind
 * positions and the 0-based cursor offsets. Any schema change must keep all four aligned. The
 * isLogin flag is the only non-text field besides the key and is stored as an INTEGER holding 1 or
 * 0. SQLite assigns the _id on insert, and updateKeyAfterInsert writes it back into the entity.
 */
package com.bridelia.net.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bridelia.net.model.UserModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_MODEL".
 */
public class UserModelDao extends AbstractDao<UserModel, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_MODEL";

    /**
     * Properties of entity UserModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, Java type, field name, primary-key flag and column name.
         * For IsLogin, ordinal 7 means cursor offset+7 and bind position 8. IsLogin is the only
         * primitive property, so IS_LOGIN is the only NOT NULL column.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property MemberId = new Property(1, String.class, "memberId", false, "MEMBER_ID");
        public final static Property AccountId = new Property(2, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property Realname = new Property(3, String.class, "realname", false, "REALNAME");
        public final static Property Mobile = new Property(4, String.class, "mobile", false, "MOBILE");
        public final static Property ImgUrl = new Property(5, String.class, "imgUrl", false, "IMG_URL");
        public final static Property Gender = new Property(6, String.class, "gender", false, "GENDER");
        public final static Property IsLogin = new Property(7, boolean.class, "isLogin", false, "IS_LOGIN");
        public final static Property AccessToken = new Property(8, String.class, "accessToken", false, "ACCESS_TOKEN");
        public final static Property RefreshToken = new Property(9, String.class, "refreshToken", false, "REFRESH_TOKEN");
    }


    public UserModelDao(DaoConfig config) {
        super(config);
    }
    
    public UserModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left in place; with false, SQLite raises an
        // error if it already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column list follows ordinals 0 to 9. Every text column may hold NULL, and IS_LOGIN
        // may not.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"MEMBER_ID\" TEXT," + // 1: memberId
                "\"ACCOUNT_ID\" TEXT," + // 2: accountId
                "\"REALNAME\" TEXT," + // 3: realname
                "\"MOBILE\" TEXT," + // 4: mobile
                "\"IMG_URL\" TEXT," + // 5: imgUrl
                "\"GENDER\" TEXT," + // 6: gender
                "\"IS_LOGIN\" INTEGER NOT NULL ," + // 7: isLogin
                "\"ACCESS_TOKEN\" TEXT," + // 8: accessToken
                "\"REFRESH_TOKEN\" TEXT);"); // 9: refreshToken
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserModel entity) {
        // If the statement is reused, this resets every position to NULL, so a skipped null field
        // cannot keep the previous row's value.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        // A null ID leaves position 1 unbound, so on insert SQLite assigns the next _id.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(2, memberId);
        }
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(3, accountId);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(4, realname);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(6, imgUrl);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(7, gender);
        }
        // The boolean becomes 1 for true and 0 for false, since SQLite has no boolean type; it is
        // always bound because IS_LOGIN is NOT NULL.
        stmt.bindLong(8, entity.getIsLogin() ? 1L: 0L);
 
        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(9, accessToken);
        }
 
        String refreshToken = entity.getRefreshToken();
        if (refreshToken != null) {
            stmt.bindString(10, refreshToken);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserModel entity) {
        // Binds exactly as the DatabaseStatement overload does, but on a raw Android statement;
        // the two must change together.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(2, memberId);
        }
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(3, accountId);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(4, realname);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(6, imgUrl);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(7, gender);
        }
        // Uses the same 1/0 encoding of isLogin as the other overload.
        stmt.bindLong(8, entity.getIsLogin() ? 1L: 0L);
 
        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(9, accessToken);
        }
 
        String refreshToken = entity.getRefreshToken();
        if (refreshToken != null) {
            stmt.bindString(10, refreshToken);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; it is 0 for a query on
        // this table alone.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserModel readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order, and text columns go through isNull so that NULL
        // becomes Java null. isLogin is decoded as not-zero: a stored 1 gives true, 0 gives false,
        // and any other non-zero value also gives true.
        UserModel entity = new UserModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // memberId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accountId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // realname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mobile
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imgUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gender
            cursor.getShort(offset + 7) != 0, // isLogin
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // accessToken
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // refreshToken
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserModel entity, int offset) {
        // Overwrites every field of an existing entity from the row, with the same offsets and
        // decoding as the constructor form above.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMemberId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccountId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRealname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImgUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGender(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Applies the same not-zero test as the constructor form, so 0 is the only stored value
        // that reads as false.
        entity.setIsLogin(cursor.getShort(offset + 7) != 0);
        entity.setAccessToken(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRefreshToken(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserModel entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, SQLite's rowid is the _id value, so after insert the
        // entity carries the key it was stored under.
        entity.setID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserModel entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserModel entity) {
        // Unlike getKey, this requires a non-null entity; it tells whether an _id has been set.
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks UserModel entities as mutable to the base class, which fits the setters used by
        // readEntity and updateKeyAfterInsert.
        return true;
    }
    
}
