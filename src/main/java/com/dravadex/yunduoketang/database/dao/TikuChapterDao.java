/*
 * Stores TikuChapter objects in the lowercase tiku_chapter table, whose key column is named id
 * rather than _id and whose other columns use the field names unchanged. greenDAO's AbstractDao
 * calls bindValues to write an object, readKey and readEntity to read cursor rows, and
 * updateKeyAfterInsert to record the id SQLite assigns. The six fields keep one order everywhere,
 * with bind index equal to ordinal + 1 and cursor column equal to offset + ordinal. For example,
 * chapter_order is ordinal 3, parameter 4 and column offset + 3. Changing a field means editing
 * Properties, createTable, both bindValues overloads and both readEntity methods together.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuChapter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "tiku_chapter".
*/
public class TikuChapterDao extends AbstractDao<TikuChapter, Long> {

    public static final String TABLENAME = "tiku_chapter";

    /**
     * Properties of entity TikuChapter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Both the field and the column are named id here, and the true flag marks it as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * remote_id, chapter_order and tiku_subject_id are Integer and stored as INTEGER.
         * chapter_name and del_flag are String and stored as TEXT.
         */
        public final static Property Remote_id = new Property(1, Integer.class, "remote_id", false, "remote_id");
        public final static Property Chapter_name = new Property(2, String.class, "chapter_name", false, "chapter_name");
        public final static Property Chapter_order = new Property(3, Integer.class, "chapter_order", false, "chapter_order");
        public final static Property Tiku_subject_id = new Property(4, Integer.class, "tiku_subject_id", false, "tiku_subject_id");
        public final static Property Del_flag = new Property(5, String.class, "del_flag", false, "del_flag");
    }


    public TikuChapterDao(DaoConfig config) {
        super(config);
    }
    
    public TikuChapterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // For ifNotExists false the SQL begins CREATE TABLE "tiku_chapter" ("id" INTEGER PRIMARY
        // KEY ,"remote_id" INTEGER, ... and fails if the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"tiku_chapter\" (" + //
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"remote_id\" INTEGER," + // 1: remote_id
                "\"chapter_name\" TEXT," + // 2: chapter_name
                "\"chapter_order\" INTEGER," + // 3: chapter_order
                "\"tiku_subject_id\" INTEGER," + // 4: tiku_subject_id
                "\"del_flag\" TEXT);"); // 5: del_flag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Quoting keeps the lowercase table name exactly as written.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tiku_chapter\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuChapter entity) {
        // Clearing first means that each field skipped below for being null is NULL, not a value
        // bound by an earlier use of the statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound. Since id is an INTEGER PRIMARY KEY, SQLite then assigns
            // the row id on insert.
            stmt.bindLong(1, id);
        }
 
        Integer remote_id = entity.getRemote_id();
        if (remote_id != null) {
            // Integer fields go through bindLong, and a null one stays NULL instead of becoming 0.
            stmt.bindLong(2, remote_id);
        }
 
        String chapter_name = entity.getChapter_name();
        if (chapter_name != null) {
            // A null chapter_name is stored as NULL. An empty string is still bound as text.
            stmt.bindString(3, chapter_name);
        }
 
        Integer chapter_order = entity.getChapter_order();
        if (chapter_order != null) {
            stmt.bindLong(4, chapter_order);
        }
 
        Integer tiku_subject_id = entity.getTiku_subject_id();
        if (tiku_subject_id != null) {
            stmt.bindLong(5, tiku_subject_id);
        }
 
        String del_flag = entity.getDel_flag();
        if (del_flag != null) {
            // del_flag is bound as text at parameter 6, one past its ordinal 5.
            stmt.bindString(6, del_flag);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuChapter entity) {
        // This overload for Android's SQLiteStatement must match the DatabaseStatement version
        // index for index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remote_id = entity.getRemote_id();
        if (remote_id != null) {
            stmt.bindLong(2, remote_id);
        }
 
        String chapter_name = entity.getChapter_name();
        if (chapter_name != null) {
            stmt.bindString(3, chapter_name);
        }
 
        Integer chapter_order = entity.getChapter_order();
        if (chapter_order != null) {
            stmt.bindLong(4, chapter_order);
        }
 
        Integer tiku_subject_id = entity.getTiku_subject_id();
        if (tiku_subject_id != null) {
            stmt.bindLong(5, tiku_subject_id);
        }
 
        String del_flag = entity.getDel_flag();
        if (del_flag != null) {
            stmt.bindString(6, del_flag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TikuChapter readEntity(Cursor cursor, int offset) {
        // Reads the six columns from offset in constructor order. Integer columns use getInt, text
        // columns use getString, and NULL becomes null.
        TikuChapter entity = new TikuChapter( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // remote_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chapter_name
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // chapter_order
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // tiku_subject_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // del_flag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuChapter entity, int offset) {
        // Overwrites every field of an existing object, so a NULL column clears the value the
        // object held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemote_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setChapter_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChapter_order(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTiku_subject_id(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDel_flag(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuChapter entity, long rowId) {
        // Because id is an INTEGER PRIMARY KEY, the insert's rowId is the stored key. A chapter
        // inserted with a null id and given row 20 gets id 20.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuChapter entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuChapter entity) {
        // Reads entity directly, so a non-null object is required.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that objects may be modified in place, which
        // updateKeyAfterInsert and the three-argument readEntity do.
        return true;
    }
    
}
