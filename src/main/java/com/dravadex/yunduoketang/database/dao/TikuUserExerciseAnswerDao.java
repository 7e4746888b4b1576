/*
 * Maps TikuUserExerciseAnswer entities to the six-column TIKU_USER_EXERCISE_ANSWER table for
 * greenDAO's AbstractDao, which calls these overrides to insert, update and load rows. bindValues
 * writes fields into slots 1 to 6, readEntity reads cursor columns offset to offset+5, and
 * updateKeyAfterInsert stores the row id SQLite assigned. Only id and answer may be NULL;
 * exerciseId, userId, topicId and isRight are primitive ints in NOT NULL columns. createTable,
 * Properties, both bindValues and both readEntity methods must share one column order.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswer;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIKU_USER_EXERCISE_ANSWER".
*/
public class TikuUserExerciseAnswerDao extends AbstractDao<TikuUserExerciseAnswer, Long> {

    public static final String TABLENAME = "TIKU_USER_EXERCISE_ANSWER";

    /**
     * Properties of entity TikuUserExerciseAnswer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ExerciseId = new Property(1, int.class, "exerciseId", false, "EXERCISE_ID");
        public final static Property UserId = new Property(2, int.class, "userId", false, "USER_ID");
        public final static Property TopicId = new Property(3, int.class, "topicId", false, "TOPIC_ID");
        /**
         * answer is the only nullable data field, and it is stored as TEXT.
         */
        public final static Property Answer = new Property(4, String.class, "answer", false, "ANSWER");
        /**
         * isRight is an int property rather than a boolean, and it is stored and read as a plain
         * INTEGER.
         */
        public final static Property IsRight = new Property(5, int.class, "isRight", false, "IS_RIGHT");
    }


    public TikuUserExerciseAnswerDao(DaoConfig config) {
        super(config);
    }
    
    public TikuUserExerciseAnswerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true turns a repeat call into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_EXERCISE_ANSWER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"EXERCISE_ID\" INTEGER NOT NULL ," + // 1: exerciseId
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"TOPIC_ID\" INTEGER NOT NULL ," + // 3: topicId
                "\"ANSWER\" TEXT," + // 4: answer
                "\"IS_RIGHT\" INTEGER NOT NULL );"); // 5: isRight
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_EXERCISE_ANSWER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserExerciseAnswer entity) {
        // Clearing matters for slots 1 and 5, the only ones left unbound when id or answer is
        // null; the rest are rebound on each call.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getExerciseId());
 
        stmt.bindLong(3, entity.getUserId());
 
        stmt.bindLong(4, entity.getTopicId());
 
        String answer = entity.getAnswer();
        if (answer != null) {
            // answer goes to slot 5, one above its ordinal 4; slot 6 then takes isRight.
            stmt.bindString(5, answer);
        }
 
        // isRight is widened to long and written unchanged, with no check on its value.
        stmt.bindLong(6, entity.getIsRight());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuUserExerciseAnswer entity) {
        // Same binding on Android's SQLiteStatement; it must stay identical to the overload above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getExerciseId());
 
        stmt.bindLong(3, entity.getUserId());
 
        stmt.bindLong(4, entity.getTopicId());
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
 
        stmt.bindLong(6, entity.getIsRight());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TikuUserExerciseAnswer readEntity(Cursor cursor, int offset) {
        // With offset 0, answer comes from column 4 and isRight from column 5; only id and answer
        // are null-checked.
        TikuUserExerciseAnswer entity = new TikuUserExerciseAnswer( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // exerciseId
            cursor.getInt(offset + 2), // userId
            cursor.getInt(offset + 3), // topicId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // answer
            cursor.getInt(offset + 5) // isRight
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuUserExerciseAnswer entity, int offset) {
        // Overwrites every field of the passed entity, including setting answer to null when that
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExerciseId(cursor.getInt(offset + 1));
        entity.setUserId(cursor.getInt(offset + 2));
        entity.setTopicId(cursor.getInt(offset + 3));
        entity.setAnswer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsRight(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuUserExerciseAnswer entity, long rowId) {
        // rowId is the SQLite row id of the new row; storing it lets hasKey return true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuUserExerciseAnswer entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuUserExerciseAnswer entity) {
        // Dereferences entity with no null check, so callers must not pass null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
