/*
 * Maps TikuDBVersion objects to rows of the TIKU_DBVERSION SQLite table for greenDAO's
 * AbstractDao, which calls these overrides when it inserts, updates and loads entities.
 * createTable and dropTable manage the schema. bindValues writes the fields into statement
 * parameters 1 to 5, and the readEntity methods read them back from a cursor. Properties, the
 * CREATE TABLE text, the bind positions and the cursor offsets all share one column order, so a
 * change to one must be made in all of them.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuDBVersion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIKU_DBVERSION".
*/
public class TikuDBVersionDao extends AbstractDao<TikuDBVersion, Long> {

    public static final String TABLENAME = "TIKU_DBVERSION";

    /**
     * Properties of entity TikuDBVersion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. readEntity reads Id from offset + 0 and
         * GetTopicNum from offset + 4, and bindValues uses ordinal + 1 as the parameter index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SubjectId = new Property(1, int.class, "subjectId", false, "SUBJECT_ID");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
        public final static Property CreateTime = new Property(3, long.class, "createTime", false, "CREATE_TIME");
        public final static Property GetTopicNum = new Property(4, int.class, "getTopicNum", false, "GET_TOPIC_NUM");
    }


    public TikuDBVersionDao(DaoConfig config) {
        super(config);
    }
    
    public TikuDBVersionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, executing this on an existing table throws. The three NOT NULL
        // columns back primitive fields, so bindValues and readEntity never null-check them.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_DBVERSION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SUBJECT_ID\" INTEGER NOT NULL ," + // 1: subjectId
                "\"PATH\" TEXT," + // 2: path
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 3: createTime
                "\"GET_TOPIC_NUM\" INTEGER NOT NULL );"); // 4: getTopicNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_DBVERSION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuDBVersion entity) {
        // Clearing first matters when the statement is reused: an unbound parameter is NULL, so a
        // null id or path is stored as NULL rather than as the previous entity's value. A NULL id
        // lets SQLite assign the INTEGER PRIMARY KEY itself.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getSubjectId());
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
 
        stmt.bindLong(4, entity.getCreateTime());
 
        stmt.bindLong(5, entity.getGetTopicNum());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
     * same positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuDBVersion entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getSubjectId());
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
 
        stmt.bindLong(4, entity.getCreateTime());
 
        stmt.bindLong(5, entity.getGetTopicNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Columns start at offset, so with offset 3 the id is read from column 3 and path from column
     * 5.
     */
    @Override
    public TikuDBVersion readEntity(Cursor cursor, int offset) {
        TikuDBVersion entity = new TikuDBVersion( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // subjectId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // path
            cursor.getLong(offset + 3), // createTime
            cursor.getInt(offset + 4) // getTopicNum
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuDBVersion entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSubjectId(cursor.getInt(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.getLong(offset + 3));
        entity.setGetTopicNum(cursor.getInt(offset + 4));
     }
    
    /**
     * An entity inserted with a null id that SQLite stores as row 7 gets id 7, and 7 is returned
     * as its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(TikuDBVersion entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuDBVersion entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity, unlike getKey, which returns null for one.
     */
    @Override
    public boolean hasKey(TikuDBVersion entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
