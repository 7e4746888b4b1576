/*
 * Maps TikuPaper objects to rows of the tiku_paper SQLite table through greenDAO's AbstractDao,
 * which calls these overrides when it inserts, updates and loads papers. createTable and dropTable
 * manage the schema. bindValues writes the seven fields into parameters 1 to 7 in column order,
 * and readKey and the two readEntity methods read them back from a cursor starting at an offset.
 * The key is the id column, which updateKeyAfterInsert fills in after an insert.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuPaper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "tiku_paper".
*/
public class TikuPaperDao extends AbstractDao<TikuPaper, Long> {

    public static final String TABLENAME = "tiku_paper";

    /**
     * Properties of entity TikuPaper.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named id here, not _id, and every column name equals its field name.
         * Each ordinal is the cursor column index relative to offset, and the bind index minus
         * one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Remote_id = new Property(1, Integer.class, "remote_id", false, "remote_id");
        public final static Property Paper_name = new Property(2, String.class, "paper_name", false, "paper_name");
        public final static Property Paper_type = new Property(3, String.class, "paper_type", false, "paper_type");
        public final static Property Paper_status = new Property(4, String.class, "paper_status", false, "paper_status");
        public final static Property Tku_subject_id = new Property(5, Integer.class, "tku_subject_id", false, "tku_subject_id");
        public final static Property Create_time = new Property(6, String.class, "create_time", false, "create_time");
    }


    public TikuPaperDao(DaoConfig config) {
        super(config);
    }
    
    public TikuPaperDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column except the key has a constraint, matching the boxed Integer and String fields,
        // so any of them may hold NULL. create_time is a TEXT column, so comparisons on it are
        // text comparisons.
        db.execSQL("CREATE TABLE " + constraint + "\"tiku_paper\" (" + //
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"remote_id\" INTEGER," + // 1: remote_id
                "\"paper_name\" TEXT," + // 2: paper_name
                "\"paper_type\" TEXT," + // 3: paper_type
                "\"paper_status\" TEXT," + // 4: paper_status
                "\"tku_subject_id\" INTEGER," + // 5: tku_subject_id
                "\"create_time\" TEXT);"); // 6: create_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tiku_paper\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuPaper entity) {
        // Each field is bound only when it is non-null. clearBindings first makes every skipped
        // parameter NULL, so a reused statement never carries a value from the previous paper.
        // Integer fields go through bindLong, which widens them without loss; for example,
        // remote_id 42 is bound as 42L at index 2.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remote_id = entity.getRemote_id();
        if (remote_id != null) {
            stmt.bindLong(2, remote_id);
        }
 
        String paper_name = entity.getPaper_name();
        if (paper_name != null) {
            stmt.bindString(3, paper_name);
        }
 
        String paper_type = entity.getPaper_type();
        if (paper_type != null) {
            stmt.bindString(4, paper_type);
        }
 
        String paper_status = entity.getPaper_status();
        if (paper_status != null) {
            stmt.bindString(5, paper_status);
        }
 
        Integer tku_subject_id = entity.getTku_subject_id();
        if (tku_subject_id != null) {
            stmt.bindLong(6, tku_subject_id);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(7, create_time);
        }
    }

    /**
     * Same bindings for Android's SQLiteStatement; the two overloads must keep identical indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuPaper entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remote_id = entity.getRemote_id();
        if (remote_id != null) {
            stmt.bindLong(2, remote_id);
        }
 
        String paper_name = entity.getPaper_name();
        if (paper_name != null) {
            stmt.bindString(3, paper_name);
        }
 
        String paper_type = entity.getPaper_type();
        if (paper_type != null) {
            stmt.bindString(4, paper_type);
        }
 
        String paper_status = entity.getPaper_status();
        if (paper_status != null) {
            stmt.bindString(5, paper_status);
        }
 
        Integer tku_subject_id = entity.getTku_subject_id();
        if (tku_subject_id != null) {
            stmt.bindLong(6, tku_subject_id);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(7, create_time);
        }
    }

    /**
     * Reads only the key column, at offset + 0, returning null if it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Every column is null-checked because getInt returns a primitive int, which cannot be null.
     * With offset 0, a NULL tku_subject_id in column 5 yields a null Integer instead of a number.
     */
    @Override
    public TikuPaper readEntity(Cursor cursor, int offset) {
        TikuPaper entity = new TikuPaper( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // remote_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // paper_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // paper_type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // paper_status
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // tku_subject_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // create_time
        );
        return entity;
    }
     
    /**
     * Refreshes an existing paper in place from the same seven columns.
     */
    @Override
    public void readEntity(Cursor cursor, TikuPaper entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemote_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setPaper_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPaper_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPaper_status(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTku_subject_id(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCreate_time(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * Writes the row id SQLite assigned back into the entity. A paper inserted with a null id and
     * stored as row 5 ends with id 5, and 5 is returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(TikuPaper entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public Long getKey(TikuPaper entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity, unlike getKey.
     */
    @Override
    public boolean hasKey(TikuPaper entity) {
        return entity.getId() != null;
    }

    /**
     * True lets the base class update and refresh loaded papers.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
