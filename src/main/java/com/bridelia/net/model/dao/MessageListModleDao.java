/*
 * Maps MessageListModle entities to a SQLite table whose only column is an autoincrement _id,
 * following greenDAO's AbstractDao contract. createTable and dropTable manage the schema.
 * bindValues writes the id into statements, readKey and readEntity turn cursor rows back into
 * entities, and updateKeyAfterInsert copies the new rowid onto the entity. Bind index 1 and cursor
 * offset + 0 both mean _id.
 */
package com.bridelia.net.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bridelia.net.model.MessageListModle;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE_LIST_MODLE".
 */
public class MessageListModleDao extends AbstractDao<MessageListModle, Long> {

    public static final String TABLENAME = "MESSAGE_LIST_MODLE";

    /**
     * Properties of entity MessageListModle.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set ties the entity's ID to the _id column.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
    }


    public MessageListModleDao(DaoConfig config) {
        super(config);
    }
    
    public MessageListModleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table does nothing instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_LIST_MODLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);"); // 0: ID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table passes quietly.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_LIST_MODLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageListModle entity) {
        // Cleared first because a statement can be reused across entities; otherwise a previous
        // entity's id would stay bound when this one has none.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        // A null ID is left unbound, so NULL goes into the INTEGER PRIMARY KEY and SQLite assigns
        // the next id.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageListModle entity) {
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the same code read an entity whose columns start partway along a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MessageListModle readEntity(Cursor cursor, int offset) {
        // A NULL _id becomes a null ID on the new entity.
        MessageListModle entity = new MessageListModle( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // ID
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MessageListModle entity, int offset) {
        // Refreshes an existing instance in place instead of allocating a new one.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MessageListModle entity, long rowId) {
        // Writes SQLite's new rowid back so the entity can later be updated or deleted by key.
        entity.setID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MessageListModle entity) {
        // Returns null for a null entity, whereas hasKey below dereferences entity directly.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageListModle entity) {
        // A null ID means the entity has not been inserted yet.
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update calls for these entities.
        return true;
    }
    
}
