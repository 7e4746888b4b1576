/*
 * Handles CourseVideo objects for the COURSE_VIDEO table, which holds only the _id primary key
 * column. Entities go to the database through bindValues at parameter 1 and come back through
 * readKey and readEntity at cursor offset+0, the same position for key and entity. A CourseVideo
 * saved with a null id gets its rowid from SQLite, and updateKeyAfterInsert writes that value into
 * it so the object carries its key from then on.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.CourseVideo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COURSE_VIDEO".
*/
public class CourseVideoDao extends AbstractDao<CourseVideo, Long> {

    public static final String TABLENAME = "COURSE_VIDEO";

    /**
     * Properties of entity CourseVideo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property, so query conditions on this entity can only use the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public CourseVideoDao(DaoConfig config) {
        super(config);
    }
    
    public CourseVideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY ties _id to the rowid, so a NULL bound id lets SQLite assign one.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_VIDEO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_VIDEO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseVideo entity) {
        // Clearing first matters on a reused statement: a CourseVideo with a null id must not
        // inherit the id bound before it.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseVideo entity) {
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
    public CourseVideo readEntity(Cursor cursor, int offset) {
        // With an offset of 3, for example, the id is read from column 3 of the row.
        CourseVideo entity = new CourseVideo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CourseVideo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CourseVideo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CourseVideo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseVideo entity) {
        // Only the entity's own id counts; a null entity argument throws.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
