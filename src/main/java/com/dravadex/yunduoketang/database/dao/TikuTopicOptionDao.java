/*
 * Maps TikuTopicOption entities to the five-column tiku_topic_option table for greenDAO's
 * AbstractDao, which calls these overrides during inserts, updates and loads. Writes go through
 * bindValues into statement slots 1 to 5, reads go through readEntity from cursor columns offset
 * to offset+4, and updateKeyAfterInsert stores the row id SQLite assigned. createTable,
 * Properties, both bindValues and both readEntity methods share one column order, so any column
 * change must be made in all of them. Every column is nullable, so every field is null-checked in
 * both directions.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuTopicOption;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "tiku_topic_option".
*/
public class TikuTopicOptionDao extends AbstractDao<TikuTopicOption, Long> {

    /**
     * createTable and dropTable repeat this name as literals, so a rename must touch all three
     * strings.
     */
    public static final String TABLENAME = "tiku_topic_option";

    /**
     * Properties of entity TikuTopicOption.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are the ordinal (which equals the cursor offset used below), the Java
         * type, the field name, the primary-key flag and the column name; this table's key column
         * is id, not _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Topic_id = new Property(1, Integer.class, "topic_id", false, "topic_id");
        public final static Property Option_key = new Property(2, String.class, "option_key", false, "option_key");
        public final static Property Option_content = new Property(3, String.class, "option_content", false, "option_content");
        public final static Property Option_order = new Property(4, Integer.class, "option_order", false, "option_order");
    }


    public TikuTopicOptionDao(DaoConfig config) {
        super(config);
    }
    
    public TikuTopicOptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a repeat call leaves an existing table alone; with false, the
        // call fails once the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"tiku_topic_option\" (" + //
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"topic_id\" INTEGER," + // 1: topic_id
                "\"option_key\" TEXT," + // 2: option_key
                "\"option_content\" TEXT," + // 3: option_content
                "\"option_order\" INTEGER);"); // 4: option_order
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tiku_topic_option\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuTopicOption entity) {
        // Clearing resets every slot to NULL, so a null field skipped below cannot keep the value
        // bound for a previous entity on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays NULL, which lets SQLite choose the rowid for the INTEGER PRIMARY KEY;
        // updateKeyAfterInsert then copies that rowid back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer topic_id = entity.getTopic_id();
        if (topic_id != null) {
            // Slots are 1-based, one above the column ordinal: topic_id, ordinal 1, goes to slot
            // 2.
            stmt.bindLong(2, topic_id);
        }
 
        String option_key = entity.getOption_key();
        if (option_key != null) {
            stmt.bindString(3, option_key);
        }
 
        String option_content = entity.getOption_content();
        if (option_content != null) {
            stmt.bindString(4, option_content);
        }
 
        Integer option_order = entity.getOption_order();
        if (option_order != null) {
            stmt.bindLong(5, option_order);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload on Android's SQLiteStatement; keep both in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuTopicOption entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer topic_id = entity.getTopic_id();
        if (topic_id != null) {
            stmt.bindLong(2, topic_id);
        }
 
        String option_key = entity.getOption_key();
        if (option_key != null) {
            stmt.bindString(3, option_key);
        }
 
        String option_content = entity.getOption_content();
        if (option_content != null) {
            stmt.bindString(4, option_content);
        }
 
        Integer option_order = entity.getOption_order();
        if (option_order != null) {
            stmt.bindLong(5, option_order);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor; with offset 5, the id comes
        // from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TikuTopicOption readEntity(Cursor cursor, int offset) {
        TikuTopicOption entity = new TikuTopicOption( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // topic_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // option_key
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // option_content
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // option_order
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuTopicOption entity, int offset) {
        // Overwrites every field of the given entity, setting null where a column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTopic_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setOption_key(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOption_content(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOption_order(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuTopicOption entity, long rowId) {
        // After this, hasKey returns true and later updates address this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuTopicOption entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuTopicOption entity) {
        // Unlike getKey, this has no null check, so entity must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
