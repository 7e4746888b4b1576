/*
 * Persists TikuUserExercise objects in the TIKU_USER_EXERCISE table through greenDAO's
 * AbstractDao, which calls the overrides below when it inserts, loads or updates rows. The eleven
 * columns have one fixed order, shared by Properties, createTable, both bindValues methods and
 * both readEntity methods: bind index = column position + 1, and cursor column = offset + column
 * position. The row id is the key; it may be null before insert and is filled in by
 * updateKeyAfterInsert afterwards. Only exerciseType and status may be NULL; every other data
 * column is NOT NULL and is read back as a primitive.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuUserExercise;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIKU_USER_EXERCISE".
*/
public class TikuUserExerciseDao extends AbstractDao<TikuUserExercise, Long> {

    public static final String TABLENAME = "TIKU_USER_EXERCISE";

    /**
     * Properties of entity TikuUserExercise.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ExerciseId = new Property(1, int.class, "exerciseId", false, "EXERCISE_ID");
        public final static Property ExerciseType = new Property(2, String.class, "exerciseType", false, "EXERCISE_TYPE");
        public final static Property UserId = new Property(3, int.class, "userId", false, "USER_ID");
        public final static Property CompanyId = new Property(4, int.class, "companyId", false, "COMPANY_ID");
        public final static Property CategoryId = new Property(5, int.class, "categoryId", false, "CATEGORY_ID");
        public final static Property SubjectId = new Property(6, int.class, "subjectId", false, "SUBJECT_ID");
        public final static Property Status = new Property(7, String.class, "status", false, "STATUS");
        public final static Property TotalTopic = new Property(8, int.class, "totalTopic", false, "TOTAL_TOPIC");
        /**
         * StartTime is the only long-typed field here, so it is bound and read with
         * bindLong/getLong, while the other numeric fields are read with getInt.
         */
        public final static Property StartTime = new Property(9, long.class, "startTime", false, "START_TIME");
        public final static Property UseTime = new Property(10, int.class, "useTime", false, "USE_TIME");
    }


    public TikuUserExerciseDao(DaoConfig config) {
        super(config);
    }
    
    public TikuUserExerciseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Apart from "_id", exerciseType and status are the only columns declared without NOT
        // NULL, which matches the primitive fields in the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_EXERCISE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"EXERCISE_ID\" INTEGER NOT NULL ," + // 1: exerciseId
                "\"EXERCISE_TYPE\" TEXT," + // 2: exerciseType
                "\"USER_ID\" INTEGER NOT NULL ," + // 3: userId
                "\"COMPANY_ID\" INTEGER NOT NULL ," + // 4: companyId
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 5: categoryId
                "\"SUBJECT_ID\" INTEGER NOT NULL ," + // 6: subjectId
                "\"STATUS\" TEXT," + // 7: status
                "\"TOTAL_TOPIC\" INTEGER NOT NULL ," + // 8: totalTopic
                "\"START_TIME\" INTEGER NOT NULL ," + // 9: startTime
                "\"USE_TIME\" INTEGER NOT NULL );"); // 10: useTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_EXERCISE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserExercise entity) {
        // Cleared first because id, exerciseType and status are skipped when null; without this, a
        // reused statement would keep the previous entity's value in those slots instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Primitive fields are bound unconditionally; for example, startTime goes to index 10
        // because its column position is 9.
        stmt.bindLong(2, entity.getExerciseId());
 
        String exerciseType = entity.getExerciseType();
        if (exerciseType != null) {
            stmt.bindString(3, exerciseType);
        }
 
        stmt.bindLong(4, entity.getUserId());
 
        stmt.bindLong(5, entity.getCompanyId());
 
        stmt.bindLong(6, entity.getCategoryId());
 
        stmt.bindLong(7, entity.getSubjectId());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(8, status);
        }
 
        stmt.bindLong(9, entity.getTotalTopic());
 
        stmt.bindLong(10, entity.getStartTime());
 
        stmt.bindLong(11, entity.getUseTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuUserExercise entity) {
        // Mirror of the DatabaseStatement overload for a raw SQLiteStatement; the two must stay
        // identical index for index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getExerciseId());
 
        String exerciseType = entity.getExerciseType();
        if (exerciseType != null) {
            stmt.bindString(3, exerciseType);
        }
 
        stmt.bindLong(4, entity.getUserId());
 
        stmt.bindLong(5, entity.getCompanyId());
 
        stmt.bindLong(6, entity.getCategoryId());
 
        stmt.bindLong(7, entity.getSubjectId());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(8, status);
        }
 
        stmt.bindLong(9, entity.getTotalTopic());
 
        stmt.bindLong(10, entity.getStartTime());
 
        stmt.bindLong(11, entity.getUseTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset, the same column readEntity uses for id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TikuUserExercise readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, so with offset 0 status is column 7 and
        // useTime is column 10. Only id, exerciseType and status are checked with isNull.
        TikuUserExercise entity = new TikuUserExercise( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // exerciseId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // exerciseType
            cursor.getInt(offset + 3), // userId
            cursor.getInt(offset + 4), // companyId
            cursor.getInt(offset + 5), // categoryId
            cursor.getInt(offset + 6), // subjectId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // status
            cursor.getInt(offset + 8), // totalTopic
            cursor.getLong(offset + 9), // startTime
            cursor.getInt(offset + 10) // useTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuUserExercise entity, int offset) {
        // Refills an existing entity instead of creating one; each setter reads the same column as
        // the matching constructor argument above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExerciseId(cursor.getInt(offset + 1));
        entity.setExerciseType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.getInt(offset + 3));
        entity.setCompanyId(cursor.getInt(offset + 4));
        entity.setCategoryId(cursor.getInt(offset + 5));
        entity.setSubjectId(cursor.getInt(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTotalTopic(cursor.getInt(offset + 8));
        entity.setStartTime(cursor.getLong(offset + 9));
        entity.setUseTime(cursor.getInt(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuUserExercise entity, long rowId) {
        // rowId is what SQLite reports for the insert; storing it lets later update and delete
        // calls find this row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuUserExercise entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuUserExercise entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates for this entity.
        return true;
    }
    
}
