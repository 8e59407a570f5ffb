/*
 * Sets up the SQLite schema, at version 8, for eight entity DAO classes and hands out sessions
 * over it. The static helpers create or drop every DAO's table in one fixed order. The open
 * helpers call them: OpenHelper builds the tables on a new database, and DevOpenHelper drops and
 * rebuilds them on a version change. The constructor registers each DAO class, and newSession
 * passes the resulting config map to a DaoSession. Registering first is required, because the
 * session looks up every DAO class in that map.
 */
package com.bridelia.net.model.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 8): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This is handed to DatabaseOpenHelper as the stored version. Raising it makes
     * DevOpenHelper.onUpgrade run on existing installs and discard all their rows.
     */
    public static final int SCHEMA_VERSION = 8;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The same eight DAO classes are listed here, in dropAllTables and in the constructor. A
        // new entity must be added to all three lists.
        MessageModelDao.createTable(db, ifNotExists);
        NoticeListEnityDao.createTable(db, ifNotExists);
        MyGoodFriendEnityDao.createTable(db, ifNotExists);
        MyGroupEnityDao.createTable(db, ifNotExists);
        PushModelDao.createTable(db, ifNotExists);
        UserModelDao.createTable(db, ifNotExists);
        GroupMessageDao.createTable(db, ifNotExists);
        MessageListModleDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        MessageModelDao.dropTable(db, ifExists);
        NoticeListEnityDao.dropTable(db, ifExists);
        MyGoodFriendEnityDao.dropTable(db, ifExists);
        MyGroupEnityDao.dropTable(db, ifExists);
        PushModelDao.dropTable(db, ifExists);
        UserModelDao.dropTable(db, ifExists);
        GroupMessageDao.dropTable(db, ifExists);
        MessageListModleDao.dropTable(db, ifExists);
    }

    /** Opens a writable database through a {@link DevOpenHelper} and starts a new session on it. */
    public static DaoSession newDevSession(Context context, String name) {
        // Getting a writable database is what triggers onCreate on a new file, or onUpgrade when
        // the stored version differs from SCHEMA_VERSION. The helper itself is not kept.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false issues a plain create. This is safe on a freshly created database that
            // has no tables.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Passing true lets the upgrade succeed even if some tables are already missing. For
            // example, stored version 7 with SCHEMA_VERSION 8 calls onUpgrade(db, 7, 8), which
            // empties every table before onCreate rebuilds them.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // The raw platform database is wrapped in StandardDatabase so the rest of greenDAO works
        // through its Database interface.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass call adds a DaoConfig for that class to daoConfigMap. Both
        // newSession overloads share this map.
        super(db, SCHEMA_VERSION);
        registerDaoClass(MessageModelDao.class);
        registerDaoClass(NoticeListEnityDao.class);
        registerDaoClass(MyGoodFriendEnityDao.class);
        registerDaoClass(MyGroupEnityDao.class);
        registerDaoClass(PushModelDao.class);
        registerDaoClass(UserModelDao.class);
        registerDaoClass(GroupMessageDao.class);
        registerDaoClass(MessageListModleDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope caches loaded entities by key for the life of the returned session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        // Passing IdentityScopeType.None instead returns a session that does not cache entities.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
