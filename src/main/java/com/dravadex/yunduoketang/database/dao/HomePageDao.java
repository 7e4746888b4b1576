/*
 * Maps HomePage objects to rows of a SQLite table with an integer key and seven nullable text
 * columns, using greenDAO's AbstractDao. The static createTable and dropTable manage the table
 * itself. The instance methods are callbacks for AbstractDao: bindValues copies fields into
 * statement parameters by position, the readEntity overloads copy cursor columns back by position,
 * and the key methods read or set the id. The column order in createTable, the Property ordinals,
 * the bind indexes and the cursor offsets all describe one layout and must change together.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.HomePage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOME_PAGE".
*/
public class HomePageDao extends AbstractDao<HomePage, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, or they will address
     * different tables.
     */
    public static final String TABLENAME = "HOME_PAGE";

    /**
     * Properties of entity HomePage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the column's position in createTable and its cursor offset; plus
         * one, it is the bind index. For example, Id is ordinal 0, is bound at 1 and is read at
         * offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cycle = new Property(1, String.class, "cycle", false, "CYCLE");
        public final static Property RecomCourse = new Property(2, String.class, "recomCourse", false, "RECOM_COURSE");
        public final static Property HotCourse = new Property(3, String.class, "hotCourse", false, "HOT_COURSE");
        public final static Property VipCourse = new Property(4, String.class, "vipCourse", false, "VIP_COURSE");
        public final static Property RecomClassPackage = new Property(5, String.class, "recomClassPackage", false, "RECOM_CLASS_PACKAGE");
        public final static Property Teachers = new Property(6, String.class, "teachers", false, "TEACHERS");
        public final static Property OpenCourse = new Property(7, String.class, "openCourse", false, "OPEN_COURSE");
    }


    public HomePageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form also hands the DaoSession to AbstractDao; the one-argument form passes only the
     * config.
     */
    public HomePageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite reports an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because "_id" is INTEGER PRIMARY KEY, it is SQLite's rowid, so inserting a NULL id lets
        // SQLite choose the key.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_PAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CYCLE\" TEXT," + // 1: cycle
                "\"RECOM_COURSE\" TEXT," + // 2: recomCourse
                "\"HOT_COURSE\" TEXT," + // 3: hotCourse
                "\"VIP_COURSE\" TEXT," + // 4: vipCourse
                "\"RECOM_CLASS_PACKAGE\" TEXT," + // 5: recomClassPackage
                "\"TEACHERS\" TEXT," + // 6: teachers
                "\"OPEN_COURSE\" TEXT);"); // 7: openCourse
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_PAGE\"";
        db.execSQL(sql);
    }

    /**
     * Keep this identical to the SQLiteStatement overload below so both statement types write the
     * same columns.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HomePage entity) {
        // A statement may be reused for several entities. Without this reset, a field that is null
        // now would keep the previous entity's value instead of being NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, and so NULL, which makes SQLite assign the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Nullable text fields are bound only when present, at ordinal plus one: cycle is ordinal
        // 1, so it goes to parameter 2.
        String cycle = entity.getCycle();
        if (cycle != null) {
            stmt.bindString(2, cycle);
        }
 
        String recomCourse = entity.getRecomCourse();
        if (recomCourse != null) {
            stmt.bindString(3, recomCourse);
        }
 
        String hotCourse = entity.getHotCourse();
        if (hotCourse != null) {
            stmt.bindString(4, hotCourse);
        }
 
        String vipCourse = entity.getVipCourse();
        if (vipCourse != null) {
            stmt.bindString(5, vipCourse);
        }
 
        String recomClassPackage = entity.getRecomClassPackage();
        if (recomClassPackage != null) {
            stmt.bindString(6, recomClassPackage);
        }
 
        String teachers = entity.getTeachers();
        if (teachers != null) {
            stmt.bindString(7, teachers);
        }
 
        String openCourse = entity.getOpenCourse();
        if (openCourse != null) {
            stmt.bindString(8, openCourse);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomePage entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cycle = entity.getCycle();
        if (cycle != null) {
            stmt.bindString(2, cycle);
        }
 
        String recomCourse = entity.getRecomCourse();
        if (recomCourse != null) {
            stmt.bindString(3, recomCourse);
        }
 
        String hotCourse = entity.getHotCourse();
        if (hotCourse != null) {
            stmt.bindString(4, hotCourse);
        }
 
        String vipCourse = entity.getVipCourse();
        if (vipCourse != null) {
            stmt.bindString(5, vipCourse);
        }
 
        String recomClassPackage = entity.getRecomClassPackage();
        if (recomClassPackage != null) {
            stmt.bindString(6, recomClassPackage);
        }
 
        String teachers = entity.getTeachers();
        if (teachers != null) {
            stmt.bindString(7, teachers);
        }
 
        String openCourse = entity.getOpenCourse();
        if (openCourse != null) {
            stmt.bindString(8, openCourse);
        }
    }

    /**
     * offset is the cursor index of this entity's first column, so with offset 3 the id is read
     * from column 3. A NULL yields null, not 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HomePage readEntity(Cursor cursor, int offset) {
        // Reads eight consecutive columns starting at offset, turning NULL into null. With offset
        // 0, cycle comes from column 1 and openCourse from column 7, and the constructor's
        // argument order must follow the ordinals.
        HomePage entity = new HomePage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cycle
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // recomCourse
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // hotCourse
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // vipCourse
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // recomClassPackage
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // teachers
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // openCourse
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HomePage entity, int offset) {
        // Overwrites every field, setting it to null when its column is NULL, so no stale value
        // survives the refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCycle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRecomCourse(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHotCourse(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVipCourse(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRecomClassPackage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTeachers(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOpenCourse(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /**
     * Stores the rowid SQLite returned after insert, so getKey and hasKey report the stored key
     * from then on.
     */
    @Override
    protected final Long updateKeyAfterInsert(HomePage entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HomePage entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity directly, so entity must not be null; an entity with
     * no id yet gives false.
     */
    @Override
    public boolean hasKey(HomePage entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
