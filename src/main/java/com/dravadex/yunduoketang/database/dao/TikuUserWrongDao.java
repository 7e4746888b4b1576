/*
 * Persists TikuUserWrong objects (a user id, subject id and topic id plus a row id) in the
 * TIKU_USER_WRONG table through greenDAO's AbstractDao. Properties, createTable, bindValues and
 * readEntity share one column order, with each bind index one more than its column position. The
 * id is the only nullable value: it is left unbound when null so SQLite assigns a row id, which
 * updateKeyAfterInsert then writes back into the entity.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuUserWrong;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIKU_USER_WRONG".
*/
public class TikuUserWrongDao extends AbstractDao<TikuUserWrong, Long> {

    public static final String TABLENAME = "TIKU_USER_WRONG";

    /**
     * Properties of entity TikuUserWrong.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property SubjectId = new Property(2, int.class, "subjectId", false, "SUBJECT_ID");
        public final static Property TopicId = new Property(3, int.class, "topicId", false, "TOPIC_ID");
    }


    public TikuUserWrongDao(DaoConfig config) {
        super(config);
    }
    
    public TikuUserWrongDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No uniqueness constraint covers USER_ID, SUBJECT_ID and TOPIC_ID, so the same triple can
        // be stored more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_WRONG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"SUBJECT_ID\" INTEGER NOT NULL ," + // 2: subjectId
                "\"TOPIC_ID\" INTEGER NOT NULL );"); // 3: topicId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_WRONG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserWrong entity) {
        // Cleared first so that, when id is null and left unbound, parameter 1 is NULL rather than
        // the id left over from the previous entity on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getUserId());
 
        stmt.bindLong(3, entity.getSubjectId());
 
        stmt.bindLong(4, entity.getTopicId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuUserWrong entity) {
        // Same bindings as the DatabaseStatement overload, for a raw SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getUserId());
 
        stmt.bindLong(3, entity.getSubjectId());
 
        stmt.bindLong(4, entity.getTopicId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TikuUserWrong readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so with offset 0 userId is column 1 and topicId is
        // column 3.
        TikuUserWrong entity = new TikuUserWrong( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // subjectId
            cursor.getInt(offset + 3) // topicId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuUserWrong entity, int offset) {
        // Refills an existing entity from the same columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setSubjectId(cursor.getInt(offset + 2));
        entity.setTopicId(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuUserWrong entity, long rowId) {
        // Stores SQLite's row id for the new row as the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuUserWrong entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuUserWrong entity) {
        // True when the entity already carries an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
