/*
 * Maps TikuUserBatch entities to the seven-column TIKU_USER_BATCH table for greenDAO's
 * AbstractDao. bindValues writes fields into statement slots 1 to 7, readEntity reads them from
 * cursor columns offset to offset+6, and updateKeyAfterInsert records the id SQLite assigned on
 * insert. Only id and batchName are nullable; the other five fields are primitives stored in NOT
 * NULL columns, so they are bound and read with no null checks. Column order in createTable,
 * Properties, both bindValues and both readEntity methods must agree.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuUserBatch;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIKU_USER_BATCH".
*/
public class TikuUserBatchDao extends AbstractDao<TikuUserBatch, Long> {

    public static final String TABLENAME = "TIKU_USER_BATCH";

    /**
     * Properties of entity TikuUserBatch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int.class marks a primitive, non-null field, which fits USER_ID being declared NOT NULL
         * and read without an isNull check.
         */
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property SubjectId = new Property(2, int.class, "subjectId", false, "SUBJECT_ID");
        public final static Property ChapterId = new Property(3, int.class, "chapterId", false, "CHAPTER_ID");
        public final static Property BatchName = new Property(4, String.class, "batchName", false, "BATCH_NAME");
        public final static Property TopicNum = new Property(5, int.class, "topicNum", false, "TOPIC_NUM");
        /**
         * createTime is the one primitive long field; it is stored in a 64-bit INTEGER column and
         * read with getLong, not getInt.
         */
        public final static Property CreateTime = new Property(6, long.class, "createTime", false, "CREATE_TIME");
    }


    public TikuUserBatchDao(DaoConfig config) {
        super(config);
    }
    
    public TikuUserBatchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The empty prefix used when ifNotExists is false makes a second call fail on an existing
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_BATCH\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"SUBJECT_ID\" INTEGER NOT NULL ," + // 2: subjectId
                "\"CHAPTER_ID\" INTEGER NOT NULL ," + // 3: chapterId
                "\"BATCH_NAME\" TEXT," + // 4: batchName
                "\"TOPIC_NUM\" INTEGER NOT NULL ," + // 5: topicNum
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 6: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_BATCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserBatch entity) {
        // Clearing resets all seven slots to NULL, so slots left unbound below (a null id or
        // batchName) do not carry the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Primitive fields are always bound, so the NOT NULL columns never receive NULL from this
        // method.
        stmt.bindLong(2, entity.getUserId());
 
        stmt.bindLong(3, entity.getSubjectId());
 
        stmt.bindLong(4, entity.getChapterId());
 
        String batchName = entity.getBatchName();
        if (batchName != null) {
            // batchName goes to slot 5 although its ordinal is 4, because slots are 1-based.
            stmt.bindString(5, batchName);
        }
 
        stmt.bindLong(6, entity.getTopicNum());
 
        stmt.bindLong(7, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuUserBatch entity) {
        // Same binding on Android's SQLiteStatement; it must match the overload above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getUserId());
 
        stmt.bindLong(3, entity.getSubjectId());
 
        stmt.bindLong(4, entity.getChapterId());
 
        String batchName = entity.getBatchName();
        if (batchName != null) {
            stmt.bindString(5, batchName);
        }
 
        stmt.bindLong(6, entity.getTopicNum());
 
        stmt.bindLong(7, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TikuUserBatch readEntity(Cursor cursor, int offset) {
        // With offset 0, userId comes from column 1 and createTime from column 6; columns are read
        // in Properties order.
        TikuUserBatch entity = new TikuUserBatch( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // subjectId
            cursor.getInt(offset + 3), // chapterId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // batchName
            cursor.getInt(offset + 5), // topicNum
            cursor.getLong(offset + 6) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuUserBatch entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read directly with getInt because the column is NOT NULL; only id and batchName are
        // checked for NULL.
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setSubjectId(cursor.getInt(offset + 2));
        entity.setChapterId(cursor.getInt(offset + 3));
        entity.setBatchName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTopicNum(cursor.getInt(offset + 5));
        entity.setCreateTime(cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuUserBatch entity, long rowId) {
        // rowId is the id SQLite gave the new row; copying it into the entity makes hasKey true
        // for it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuUserBatch entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuUserBatch entity) {
        // entity must be non-null here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
