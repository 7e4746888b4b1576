/*
 * Maps TikuUserBatchTopicNet entities to the TIKU_USER_BATCH_TOPIC_NET table for greenDAO's
 * AbstractDao. It uses the same three columns (_id, BATCH_ID, TOPIC_ID) and the same binding and
 * reading as TikuUserBatchTopicDao, but in a separate table. Writes go through bindValues into
 * slots 1 to 3, reads go through readEntity from cursor columns offset to offset+2, and
 * updateKeyAfterInsert records the id SQLite assigned, so all of these and createTable must keep
 * one column order.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopicNet;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIKU_USER_BATCH_TOPIC_NET".
*/
public class TikuUserBatchTopicNetDao extends AbstractDao<TikuUserBatchTopicNet, Long> {

    /**
     * The quoted table name in createTable and dropTable must stay equal to this constant.
     */
    public static final String TABLENAME = "TIKU_USER_BATCH_TOPIC_NET";

    /**
     * Properties of entity TikuUserBatchTopicNet.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BatchId = new Property(1, int.class, "batchId", false, "BATCH_ID");
        /**
         * Ordinal 2 is the offset readEntity adds for topicId, and it is one less than topicId's
         * statement slot.
         */
        public final static Property TopicId = new Property(2, int.class, "topicId", false, "TOPIC_ID");
    }


    public TikuUserBatchTopicNetDao(DaoConfig config) {
        super(config);
    }
    
    public TikuUserBatchTopicNetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes repeated calls harmless; passing false makes a second call fail once
        // the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_BATCH_TOPIC_NET\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BATCH_ID\" INTEGER NOT NULL ," + // 1: batchId
                "\"TOPIC_ID\" INTEGER NOT NULL );"); // 2: topicId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The whole table and its rows are removed; createTable must run again before this DAO can
        // be used.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_BATCH_TOPIC_NET\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserBatchTopicNet entity) {
        // Only slot 1 can be left unbound below, so clearing is what keeps a previous entity's id
        // off an entity whose id is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getBatchId());
 
        stmt.bindLong(3, entity.getTopicId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuUserBatchTopicNet entity) {
        // Same steps on Android's SQLiteStatement; keep it in step with the overload above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getBatchId());
 
        stmt.bindLong(3, entity.getTopicId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 3, the key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TikuUserBatchTopicNet readEntity(Cursor cursor, int offset) {
        TikuUserBatchTopicNet entity = new TikuUserBatchTopicNet( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // batchId
            cursor.getInt(offset + 2) // topicId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuUserBatchTopicNet entity, int offset) {
        // Overwrites all three fields of the given entity from the cursor.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBatchId(cursor.getInt(offset + 1));
        entity.setTopicId(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuUserBatchTopicNet entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuUserBatchTopicNet entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuUserBatchTopicNet entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
