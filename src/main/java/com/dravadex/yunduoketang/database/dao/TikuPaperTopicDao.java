/*
 * Maps TikuPaperTopic objects to rows of the tiku_paper_topic SQLite table through greenDAO's
 * AbstractDao. Each row holds paper_id, topic_id, score and topic_order columns, all nullable,
 * keyed by an id column. The base class calls bindValues on insert and update statements, readKey
 * and readEntity on query cursors, and updateKeyAfterInsert after an insert. All of these use the
 * column order declared in Properties and createTable.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuPaperTopic;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "tiku_paper_topic".
*/
public class TikuPaperTopicDao extends AbstractDao<TikuPaperTopic, Long> {

    public static final String TABLENAME = "tiku_paper_topic";

    /**
     * Properties of entity TikuPaperTopic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Paper_id = new Property(1, Integer.class, "paper_id", false, "paper_id");
        public final static Property Topic_id = new Property(2, Integer.class, "topic_id", false, "topic_id");
        /**
         * Score is the only floating-point property: it is a Double stored in a REAL column and
         * bound with bindDouble.
         */
        public final static Property Score = new Property(3, Double.class, "score", false, "score");
        public final static Property Topic_order = new Property(4, Integer.class, "topic_order", false, "topic_order");
    }


    public TikuPaperTopicDao(DaoConfig config) {
        super(config);
    }
    
    public TikuPaperTopicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column except the key is NOT NULL, so each of the others may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"tiku_paper_topic\" (" + //
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"paper_id\" INTEGER," + // 1: paper_id
                "\"topic_id\" INTEGER," + // 2: topic_id
                "\"score\" REAL," + // 3: score
                "\"topic_order\" INTEGER);"); // 4: topic_order
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tiku_paper_topic\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuPaperTopic entity) {
        // clearBindings makes every parameter NULL first. A field skipped by its null check is
        // then written as NULL, instead of keeping the previous entity's value on a reused
        // statement. A null id leaves parameter 1 NULL, and SQLite then assigns the INTEGER
        // PRIMARY KEY itself.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer paper_id = entity.getPaper_id();
        if (paper_id != null) {
            stmt.bindLong(2, paper_id);
        }
 
        Integer topic_id = entity.getTopic_id();
        if (topic_id != null) {
            stmt.bindLong(3, topic_id);
        }
 
        // A score of 2.5 is bound at index 4 with bindDouble and stored unchanged in the REAL
        // column.
        Double score = entity.getScore();
        if (score != null) {
            stmt.bindDouble(4, score);
        }
 
        Integer topic_order = entity.getTopic_order();
        if (topic_order != null) {
            stmt.bindLong(5, topic_order);
        }
    }

    /**
     * Same bindings for Android's SQLiteStatement; keep the indices in step with the overload
     * above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuPaperTopic entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer paper_id = entity.getPaper_id();
        if (paper_id != null) {
            stmt.bindLong(2, paper_id);
        }
 
        Integer topic_id = entity.getTopic_id();
        if (topic_id != null) {
            stmt.bindLong(3, topic_id);
        }
 
        Double score = entity.getScore();
        if (score != null) {
            stmt.bindDouble(4, score);
        }
 
        Integer topic_order = entity.getTopic_order();
        if (topic_order != null) {
            stmt.bindLong(5, topic_order);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads five columns, from offset to offset + 4, turning each SQL NULL into a Java null. With
     * offset 2, score comes from column 5 and topic_order from column 6.
     */
    @Override
    public TikuPaperTopic readEntity(Cursor cursor, int offset) {
        TikuPaperTopic entity = new TikuPaperTopic( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // paper_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // topic_id
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // score
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // topic_order
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place from the same columns.
     */
    @Override
    public void readEntity(Cursor cursor, TikuPaperTopic entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPaper_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTopic_id(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setScore(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setTopic_order(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }
    
    /**
     * An entity inserted with a null id and stored as row 9 gets id 9, and 9 is returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(TikuPaperTopic entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity; hasKey below needs a non-null one.
     */
    @Override
    public Long getKey(TikuPaperTopic entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuPaperTopic entity) {
        return entity.getId() != null;
    }

    /**
     * True lets the base class update and refresh loaded entities.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
