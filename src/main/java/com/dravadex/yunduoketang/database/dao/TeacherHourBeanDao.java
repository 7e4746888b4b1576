/*
 * Maps TeacherHourBean objects to the TEACHER_HOUR_BEAN table, which holds only the _id key,
 * through greenDAO's AbstractDao. On writes the base class calls bindValues. On reads it calls
 * readKey or readEntity with the offset of the entity's first cursor column. After inserts it
 * calls updateKeyAfterInsert so the object holds the id SQLite assigned.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TeacherHourBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEACHER_HOUR_BEAN".
*/
public class TeacherHourBeanDao extends AbstractDao<TeacherHourBean, Long> {

    public static final String TABLENAME = "TEACHER_HOUR_BEAN";

    /**
     * Properties of entity TeacherHourBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property id is stored in column _id at ordinal 0, and it is the only column this
         * table has.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public TeacherHourBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TeacherHourBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Switches between CREATE TABLE IF NOT EXISTS "TEACHER_HOUR_BEAN" ... and a plain CREATE
        // TABLE that errors on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEACHER_HOUR_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEACHER_HOUR_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeacherHourBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An id left unbound is NULL. For an INTEGER PRIMARY KEY, SQLite then chooses the row id
        // itself on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /**
     * Android SQLiteStatement version of the binding above, which must use the same index 1.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TeacherHourBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checking isNull first makes a NULL _id produce a null key, not a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TeacherHourBean readEntity(Cursor cursor, int offset) {
        TeacherHourBean entity = new TeacherHourBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TeacherHourBean entity, int offset) {
        // Replaces the object's id with the row's value, or with null for a NULL column.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TeacherHourBean entity, long rowId) {
        // Copies the insert's rowId, for example 15, onto the object and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TeacherHourBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeacherHourBean entity) {
        // Needs a non-null entity. getKey is the variant that returns null for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
