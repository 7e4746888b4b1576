/*
 * Maps DownLoadVideo objects to and from rows of the DOWN_LOAD_VIDEO table, which has 14 columns
 * and an autoincrement id key. Properties fixes each field's ordinal and column name. The column
 * order in createTable, the 1-based bind indexes in bindValues and the 0-based cursor offsets in
 * readEntity all follow that same ordinal, so adding or reordering a field means changing all of
 * them together. Nulls stay SQL NULL in both directions. The Boolean selected flag is stored as 0
 * or 1. After an insert, updateKeyAfterInsert copies the generated row id back into the entity.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.DownLoadVideo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWN_LOAD_VIDEO".
*/
public class DownLoadVideoDao extends AbstractDao<DownLoadVideo, Long> {

    /**
     * Must match the name hard-coded in createTable and dropTable.
     */
    public static final String TABLENAME = "DOWN_LOAD_VIDEO";

    /**
     * Properties of entity DownLoadVideo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal equals the cursor offset and is one less than the bind index. For example,
         * VideoName has ordinal 7, column VIDEO_NAME, bindString index 8 and cursor offset+7. Only
         * Id is flagged as primary key, and it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Vid = new Property(1, String.class, "vid", false, "VID");
        public final static Property LessonId = new Property(2, Long.class, "lessonId", false, "LESSON_ID");
        public final static Property State = new Property(3, String.class, "state", false, "STATE");
        public final static Property Bitrate = new Property(4, Integer.class, "bitrate", false, "BITRATE");
        public final static Property StorageType = new Property(5, String.class, "storageType", false, "STORAGE_TYPE");
        public final static Property Createdate = new Property(6, Long.class, "createdate", false, "CREATEDATE");
        public final static Property VideoName = new Property(7, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property CompanyId = new Property(8, Long.class, "companyId", false, "COMPANY_ID");
        public final static Property UserId = new Property(9, Long.class, "userId", false, "USER_ID");
        public final static Property CourseId = new Property(10, Long.class, "courseId", false, "COURSE_ID");
        public final static Property CourseName = new Property(11, String.class, "courseName", false, "COURSE_NAME");
        public final static Property Cover = new Property(12, String.class, "cover", false, "COVER");
        /**
         * Declared Boolean but stored in an INTEGER column as 1 or 0.
         */
        public final static Property Selected = new Property(13, Boolean.class, "selected", false, "SELECTED");
    }


    /**
     * Built from the DaoConfig registered in DaoMaster. The second form also links the owning
     * DaoSession.
     */
    public DownLoadVideoDao(DaoConfig config) {
        super(config);
    }
    
    public DownLoadVideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the statement reads CREATE TABLE IF NOT EXISTS "DOWN_LOAD_VIDEO" (...). With
        // false it is a plain CREATE, which fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing ids of deleted rows. No column is NOT NULL, so
        // any field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWN_LOAD_VIDEO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VID\" TEXT," + // 1: vid
                "\"LESSON_ID\" INTEGER," + // 2: lessonId
                "\"STATE\" TEXT," + // 3: state
                "\"BITRATE\" INTEGER," + // 4: bitrate
                "\"STORAGE_TYPE\" TEXT," + // 5: storageType
                "\"CREATEDATE\" INTEGER," + // 6: createdate
                "\"VIDEO_NAME\" TEXT," + // 7: videoName
                "\"COMPANY_ID\" INTEGER," + // 8: companyId
                "\"USER_ID\" INTEGER," + // 9: userId
                "\"COURSE_ID\" INTEGER," + // 10: courseId
                "\"COURSE_NAME\" TEXT," + // 11: courseName
                "\"COVER\" TEXT," + // 12: cover
                "\"SELECTED\" INTEGER);"); // 13: selected
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_LOAD_VIDEO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownLoadVideo entity) {
        // The statement is reused across entities, and a null field skips its bind. Without
        // clearing, that slot would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A set id is inserted as given. A null id leaves the slot NULL, and SQLite assigns
            // the next key for the INTEGER PRIMARY KEY column.
            stmt.bindLong(1, id);
        }
 
        String vid = entity.getVid();
        if (vid != null) {
            stmt.bindString(2, vid);
        }
 
        Long lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindLong(3, lessonId);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(4, state);
        }
 
        Integer bitrate = entity.getBitrate();
        if (bitrate != null) {
            // The Integer is widened to long. SQLite stores it as an INTEGER either way.
            stmt.bindLong(5, bitrate);
        }
 
        String storageType = entity.getStorageType();
        if (storageType != null) {
            stmt.bindString(6, storageType);
        }
 
        Long createdate = entity.getCreatedate();
        if (createdate != null) {
            stmt.bindLong(7, createdate);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(8, videoName);
        }
 
        Long companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(9, companyId);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(10, userId);
        }
 
        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(11, courseId);
        }
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(12, courseName);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(13, cover);
        }
 
        Boolean selected = entity.getSelected();
        if (selected != null) {
            // true binds 1 and false binds 0. Null leaves NULL, so all three states survive a
            // round trip.
            stmt.bindLong(14, selected ? 1L: 0L);
        }
    }

    /**
     * Same binding for the Android SQLiteStatement type. greenDAO calls whichever overload matches
     * the statement it holds, so both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownLoadVideo entity) {
        // Cleared for the same reason as in the overload above: skipped nulls must not inherit the
        // last entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String vid = entity.getVid();
        if (vid != null) {
            stmt.bindString(2, vid);
        }
 
        Long lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindLong(3, lessonId);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(4, state);
        }
 
        Integer bitrate = entity.getBitrate();
        if (bitrate != null) {
            stmt.bindLong(5, bitrate);
        }
 
        String storageType = entity.getStorageType();
        if (storageType != null) {
            stmt.bindString(6, storageType);
        }
 
        Long createdate = entity.getCreatedate();
        if (createdate != null) {
            stmt.bindLong(7, createdate);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(8, videoName);
        }
 
        Long companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(9, companyId);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(10, userId);
        }
 
        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(11, courseId);
        }
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(12, courseName);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(13, cover);
        }
 
        Boolean selected = entity.getSelected();
        if (selected != null) {
            stmt.bindLong(14, selected ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start anywhere in the cursor. If a joined query
        // places them from column 5, the key is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DownLoadVideo readEntity(Cursor cursor, int offset) {
        // Arguments must follow the DownLoadVideo constructor's parameter order. Each NULL column
        // becomes null. For selected, any nonzero value reads as true, so 1 gives true, 0 gives
        // false and NULL gives null.
        DownLoadVideo entity = new DownLoadVideo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // vid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // lessonId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // state
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // bitrate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // storageType
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // createdate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // videoName
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // companyId
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // userId
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // courseId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // courseName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // cover
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0 // selected
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DownLoadVideo entity, int offset) {
        // Refreshes an existing instance in place with the same offsets and null handling as the
        // constructor form. Every field is overwritten, including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLessonId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setState(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBitrate(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setStorageType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreatedate(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setVideoName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCompanyId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setUserId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setCourseId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setCourseName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCover(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSelected(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DownLoadVideo entity, long rowId) {
        // The row id returned by the SQLite insert becomes the entity's id, so the caller's object
        // carries its key afterwards. The return value lets the base class register the object
        // under that key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DownLoadVideo entity) {
        // A null entity yields null instead of failing. An unsaved entity also yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownLoadVideo entity) {
        // A non-null id is taken to mean the entity has a key. Unlike getKey, there is no null
        // check on entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
