/*
 * Maps Course objects to rows of the COURSE table on top of greenDAO's AbstractDao, keyed by a
 * nullable Long id in the _id column. The bindValues overloads write id to parameter 1 and
 * classTypeId to parameter 2, and readKey and readEntity read them back from cursor offset+0 and
 * offset+1. All of these follow the column order in createTable, so a new or moved column must be
 * changed in every one of them together.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.Course;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COURSE".
*/
public class CourseDao extends AbstractDao<Course, Long> {

    public static final String TABLENAME = "COURSE";

    /**
     * Properties of entity Course.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; each ordinal equals the cursor offset used in
         * readEntity and is one below the bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClassTypeId = new Property(1, Long.class, "classTypeId", false, "CLASS_TYPE_ID");
    }


    public CourseDao(DaoConfig config) {
        super(config);
    }
    
    public CourseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, creating over an existing COURSE table makes SQLite fail; INTEGER PRIMARY
        // KEY makes _id an alias of the rowid.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLASS_TYPE_ID\" INTEGER);"); // 1: classTypeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Course entity) {
        // A reused statement keeps its earlier bindings; clearing first lets a null field go in as
        // NULL rather than as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays NULL, so SQLite picks the next rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long classTypeId = entity.getClassTypeId();
        if (classTypeId != null) {
            stmt.bindLong(2, classTypeId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Course entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long classTypeId = entity.getClassTypeId();
        if (classTypeId != null) {
            stmt.bindLong(2, classTypeId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Course readEntity(Cursor cursor, int offset) {
        Course entity = new Course( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // classTypeId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Course entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassTypeId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Course entity, long rowId) {
        // Writes the inserted rowid back, so an entity saved with id null and stored as row 7
        // reports getId() 7 and hasKey true afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Course entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Course entity) {
        // Unlike getKey, a null entity here throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
