/*
 * Maps TikuUserBatchNet entities to the two-column TIKU_USER_BATCH_NET table, an _id key and a
 * nullable BATCH_NAME, for greenDAO's AbstractDao. bindValues writes slots 1 and 2, readEntity
 * reads cursor columns offset and offset+1, and updateKeyAfterInsert stores the id assigned on
 * insert. createTable, Properties and those methods must therefore keep the same column order.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuUserBatchNet;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIKU_USER_BATCH_NET".
*/
public class TikuUserBatchNetDao extends AbstractDao<TikuUserBatchNet, Long> {

    public static final String TABLENAME = "TIKU_USER_BATCH_NET";

    /**
     * Properties of entity TikuUserBatchNet.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * String.class, together with the lack of NOT NULL in createTable, means batchName may be
         * null both in Java and in the table.
         */
        public final static Property BatchName = new Property(1, String.class, "batchName", false, "BATCH_NAME");
    }


    public TikuUserBatchNetDao(DaoConfig config) {
        super(config);
    }
    
    public TikuUserBatchNetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id and BATCH_NAME are created; making _id the INTEGER PRIMARY KEY lets SQLite
        // supply the row id when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_BATCH_NET\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BATCH_NAME\" TEXT);"); // 1: batchName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_BATCH_NET\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserBatchNet entity) {
        // Resets both slots to NULL, so a null id or batchName does not reuse what the previous
        // entity bound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A bound id is used as the row id as it is; when left unbound, SQLite picks one.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String batchName = entity.getBatchName();
        if (batchName != null) {
            stmt.bindString(2, batchName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuUserBatchNet entity) {
        // Same binding for Android's SQLiteStatement; keep it in step with the overload above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String batchName = entity.getBatchName();
        if (batchName != null) {
            stmt.bindString(2, batchName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TikuUserBatchNet readEntity(Cursor cursor, int offset) {
        // With offset 2, the id comes from column 2 and batchName from column 3.
        TikuUserBatchNet entity = new TikuUserBatchNet( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // batchName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuUserBatchNet entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBatchName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuUserBatchNet entity, long rowId) {
        // Stores the SQLite row id, so hasKey then returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuUserBatchNet entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuUserBatchNet entity) {
        // There is no null check on entity here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
