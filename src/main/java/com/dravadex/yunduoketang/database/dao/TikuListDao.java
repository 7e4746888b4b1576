/*
 * Maps TikuList objects, which hold only an id, to the single-column TIKU_LIST table through
 * greenDAO's AbstractDao. The base class calls bindValues to put the id into parameter 1. It calls
 * readKey and readEntity to read it from cursor column offset, and updateKeyAfterInsert to store
 * the row id SQLite assigns.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIKU_LIST".
*/
public class TikuListDao extends AbstractDao<TikuList, Long> {

    public static final String TABLENAME = "TIKU_LIST";

    /**
     * Properties of entity TikuList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public TikuListDao(DaoConfig config) {
        super(config);
    }
    
    public TikuListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The only column is an INTEGER PRIMARY KEY, so a row inserted with a NULL id receives a
        // row id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_LIST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuList entity) {
        // Clearing bindings before the null check leaves parameter 1 NULL for an entity without an
        // id. Without it, a reused statement would keep the id bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuList entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TikuList readEntity(Cursor cursor, int offset) {
        TikuList entity = new TikuList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    /**
     * Overwrites the id of an existing entity rather than creating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, TikuList entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    /**
     * For a new row stored with id 12, sets the entity's id to 12 and returns 12.
     */
    @Override
    protected final Long updateKeyAfterInsert(TikuList entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuList entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity; getKey above instead returns null for one.
     */
    @Override
    public boolean hasKey(TikuList entity) {
        return entity.getId() != null;
    }

    /**
     * True lets the base class update and refresh loaded entities.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
