/*
 * Backs SubjectDetail objects with the SUBJECT_DETAIL table, whose sole column is the _id key, via
 * greenDAO's AbstractDao. Writes go through bindValues. Reads go through readKey and the two
 * readEntity variants, which take cursor columns starting at the given offset.
 * updateKeyAfterInsert copies the row id SQLite assigns back onto the object.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.SubjectDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SUBJECT_DETAIL".
*/
public class SubjectDetailDao extends AbstractDao<SubjectDetail, Long> {

    public static final String TABLENAME = "SUBJECT_DETAIL";

    /**
     * Properties of entity SubjectDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property id maps to column _id at ordinal 0, which is the cursor offset used by every
         * read method below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public SubjectDetailDao(DaoConfig config) {
        super(config);
    }
    
    public SubjectDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // For ifNotExists false this runs CREATE TABLE "SUBJECT_DETAIL" ("_id" INTEGER PRIMARY KEY
        // );, which errors if the table exists.
        db.execSQL("CREATE TABLE " + constraint + "\"SUBJECT_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBJECT_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubjectDetail entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so SQLite receives NULL for the INTEGER PRIMARY KEY and
        // assigns the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /**
     * Same as the overload above, for Android's SQLiteStatement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SubjectDetail entity) {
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
    public SubjectDetail readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor. With offset 2, the id
        // comes from column 2.
        SubjectDetail entity = new SubjectDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SubjectDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SubjectDetail entity, long rowId) {
        // The rowId returned by the insert, for example 9, becomes the object's id and is also
        // returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SubjectDetail entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SubjectDetail entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
