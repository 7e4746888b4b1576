/*
 * Stores TikuUserExerciseNet objects in the TIKU_USER_EXERCISE_NET table through greenDAO's
 * AbstractDao. AbstractDao calls these overrides to bind insert and update parameters, build
 * entities from query cursors and manage the row-id key. All fourteen columns follow one order,
 * shared by Properties, createTable, both bindValues methods and both readEntity methods, so
 * adding or moving a column means changing all six together. Nullable fields, including the
 * Integer remoteId and isNet, are skipped when binding and checked with isNull when reading. The
 * id is null until insert, when updateKeyAfterInsert fills it from SQLite's row id.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIKU_USER_EXERCISE_NET".
*/
public class TikuUserExerciseNetDao extends AbstractDao<TikuUserExerciseNet, Long> {

    public static final String TABLENAME = "TIKU_USER_EXERCISE_NET";

    /**
     * Properties of entity TikuUserExerciseNet.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * RemoteId and IsNet use Integer rather than int, so they can hold null, and their columns
         * have no NOT NULL constraint.
         */
        public final static Property RemoteId = new Property(1, Integer.class, "remoteId", false, "REMOTE_ID");
        public final static Property IsNet = new Property(2, Integer.class, "isNet", false, "IS_NET");
        public final static Property ExerciseId = new Property(3, int.class, "exerciseId", false, "EXERCISE_ID");
        public final static Property ExerciseName = new Property(4, String.class, "exerciseName", false, "EXERCISE_NAME");
        public final static Property ExerciseType = new Property(5, String.class, "exerciseType", false, "EXERCISE_TYPE");
        public final static Property UserId = new Property(6, int.class, "userId", false, "USER_ID");
        public final static Property CategoryId = new Property(7, int.class, "categoryId", false, "CATEGORY_ID");
        public final static Property SubjectId = new Property(8, int.class, "subjectId", false, "SUBJECT_ID");
        public final static Property ChapterId = new Property(9, int.class, "chapterId", false, "CHAPTER_ID");
        public final static Property Status = new Property(10, String.class, "status", false, "STATUS");
        public final static Property TotalTopic = new Property(11, int.class, "totalTopic", false, "TOTAL_TOPIC");
        /**
         * StartTime is the only long field; it is bound with bindLong and read with getLong.
         */
        public final static Property StartTime = new Property(12, long.class, "startTime", false, "START_TIME");
        public final static Property UseTime = new Property(13, int.class, "useTime", false, "USE_TIME");
    }


    public TikuUserExerciseNetDao(DaoConfig config) {
        super(config);
    }
    
    public TikuUserExerciseNetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The nullable columns are "_id", REMOTE_ID, IS_NET, EXERCISE_NAME, EXERCISE_TYPE and
        // STATUS; the rest are NOT NULL to match primitive fields in the entity. A NULL "_id" on
        // insert lets SQLite assign the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_EXERCISE_NET\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"IS_NET\" INTEGER," + // 2: isNet
                "\"EXERCISE_ID\" INTEGER NOT NULL ," + // 3: exerciseId
                "\"EXERCISE_NAME\" TEXT," + // 4: exerciseName
                "\"EXERCISE_TYPE\" TEXT," + // 5: exerciseType
                "\"USER_ID\" INTEGER NOT NULL ," + // 6: userId
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 7: categoryId
                "\"SUBJECT_ID\" INTEGER NOT NULL ," + // 8: subjectId
                "\"CHAPTER_ID\" INTEGER NOT NULL ," + // 9: chapterId
                "\"STATUS\" TEXT," + // 10: status
                "\"TOTAL_TOPIC\" INTEGER NOT NULL ," + // 11: totalTopic
                "\"START_TIME\" INTEGER NOT NULL ," + // 12: startTime
                "\"USE_TIME\" INTEGER NOT NULL );"); // 13: useTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_EXERCISE_NET\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserExerciseNet entity) {
        // Cleared first because six parameters (id, remoteId, isNet, exerciseName, exerciseType,
        // status) are bound only when non-null; without clearing, a reused statement would carry
        // the previous entity's values into those slots.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remoteId = entity.getRemoteId();
        if (remoteId != null) {
            // The Integer is unboxed and widened to long for bindLong.
            stmt.bindLong(2, remoteId);
        }
 
        Integer isNet = entity.getIsNet();
        if (isNet != null) {
            stmt.bindLong(3, isNet);
        }
 
        // Primitive fields are bound unconditionally at column position + 1; for example,
        // chapterId at position 9 goes to index 10.
        stmt.bindLong(4, entity.getExerciseId());
 
        String exerciseName = entity.getExerciseName();
        if (exerciseName != null) {
            stmt.bindString(5, exerciseName);
        }
 
        String exerciseType = entity.getExerciseType();
        if (exerciseType != null) {
            stmt.bindString(6, exerciseType);
        }
 
        stmt.bindLong(7, entity.getUserId());
 
        stmt.bindLong(8, entity.getCategoryId());
 
        stmt.bindLong(9, entity.getSubjectId());
 
        stmt.bindLong(10, entity.getChapterId());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(11, status);
        }
 
        stmt.bindLong(12, entity.getTotalTopic());
 
        stmt.bindLong(13, entity.getStartTime());
 
        stmt.bindLong(14, entity.getUseTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuUserExerciseNet entity) {
        // Same bindings as the DatabaseStatement version, for a raw SQLiteStatement; the indices
        // in the two must match.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Integer isNet = entity.getIsNet();
        if (isNet != null) {
            stmt.bindLong(3, isNet);
        }
 
        stmt.bindLong(4, entity.getExerciseId());
 
        String exerciseName = entity.getExerciseName();
        if (exerciseName != null) {
            stmt.bindString(5, exerciseName);
        }
 
        String exerciseType = entity.getExerciseType();
        if (exerciseType != null) {
            stmt.bindString(6, exerciseType);
        }
 
        stmt.bindLong(7, entity.getUserId());
 
        stmt.bindLong(8, entity.getCategoryId());
 
        stmt.bindLong(9, entity.getSubjectId());
 
        stmt.bindLong(10, entity.getChapterId());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(11, status);
        }
 
        stmt.bindLong(12, entity.getTotalTopic());
 
        stmt.bindLong(13, entity.getStartTime());
 
        stmt.bindLong(14, entity.getUseTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id from the first column of this entity's block, relative to offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TikuUserExerciseNet readEntity(Cursor cursor, int offset) {
        // Offset lets this entity's columns start later in a wider cursor: with offset 3, remoteId
        // is column 4 and useTime is column 16. The isNull checks make remoteId and isNet come
        // back as null when their columns are NULL.
        TikuUserExerciseNet entity = new TikuUserExerciseNet( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // isNet
            cursor.getInt(offset + 3), // exerciseId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // exerciseName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // exerciseType
            cursor.getInt(offset + 6), // userId
            cursor.getInt(offset + 7), // categoryId
            cursor.getInt(offset + 8), // subjectId
            cursor.getInt(offset + 9), // chapterId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // status
            cursor.getInt(offset + 11), // totalTopic
            cursor.getLong(offset + 12), // startTime
            cursor.getInt(offset + 13) // useTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuUserExerciseNet entity, int offset) {
        // Updates an existing entity in place from the same columns the constructor version uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIsNet(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setExerciseId(cursor.getInt(offset + 3));
        entity.setExerciseName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExerciseType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserId(cursor.getInt(offset + 6));
        entity.setCategoryId(cursor.getInt(offset + 7));
        entity.setSubjectId(cursor.getInt(offset + 8));
        entity.setChapterId(cursor.getInt(offset + 9));
        entity.setStatus(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTotalTopic(cursor.getInt(offset + 11));
        entity.setStartTime(cursor.getLong(offset + 12));
        entity.setUseTime(cursor.getInt(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuUserExerciseNet entity, long rowId) {
        // Writes the row id SQLite returned for the insert back into the entity, so an entity
        // inserted with a null id now carries its generated key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuUserExerciseNet entity) {
        if(entity != null) {
            // Returns null both for a null entity and for an entity that has no id yet.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuUserExerciseNet entity) {
        // True once the entity has an id, whether the caller set it or updateKeyAfterInsert did.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to issue updates for this entity type.
        return true;
    }
    
}
