/*
 * Maps WaterHomePage objects to the WATER_HOME_PAGE table through greenDAO's AbstractDao; the
 * table holds nothing but the Long key, stored in the "_id" column. createTable and dropTable
 * manage the schema. bindValues writes the key as statement parameter 1, while readKey and both
 * readEntity forms read it from cursor column offset + 0. A row inserted with a null id gets one
 * from SQLite, which updateKeyAfterInsert copies back onto the object.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.WaterHomePage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WATER_HOME_PAGE".
*/
public class WaterHomePageDao extends AbstractDao<WaterHomePage, Long> {

    public static final String TABLENAME = "WATER_HOME_PAGE";

    /**
     * Properties of entity WaterHomePage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The column is named "_id", not "ID"; createTable and this property must keep the same
         * name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public WaterHomePageDao(DaoConfig config) {
        super(config);
    }
    
    public WaterHomePageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the rowid, so an insert with no bound id receives the next
        // free one.
        db.execSQL("CREATE TABLE " + constraint + "\"WATER_HOME_PAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WATER_HOME_PAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WaterHomePage entity) {
        // Cleared so a previous entity's id does not stay bound; a null id is left unbound and
        // stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WaterHomePage entity) {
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
    public WaterHomePage readEntity(Cursor cursor, int offset) {
        WaterHomePage entity = new WaterHomePage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WaterHomePage entity, int offset) {
        // Refreshes an existing object in place, using the same offset rule as readKey.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WaterHomePage entity, long rowId) {
        // Keeps the object's id equal to the new row's rowid so hasKey turns true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WaterHomePage entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WaterHomePage entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
