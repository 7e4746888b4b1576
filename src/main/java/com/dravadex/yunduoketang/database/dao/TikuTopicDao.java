/*
 * Maps TikuTopic objects to rows of the ten-column tiku_topic SQLite table through greenDAO's
 * AbstractDao, which calls these overrides when it inserts, updates and loads topics. createTable
 * and dropTable manage the schema. bindValues copies the fields into parameters 1 to 10, and the
 * readEntity methods copy cursor columns offset to offset + 9 back, both in the ordinal order
 * given by Properties. Integer fields live in INTEGER columns and string fields, including
 * content, answer and analysis, in TEXT columns. The key is the id column, which
 * updateKeyAfterInsert fills in after an insert.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuTopic;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "tiku_topic".
*/
public class TikuTopicDao extends AbstractDao<TikuTopic, Long> {

    /**
     * Equal to the quoted name written into createTable and dropTable; change them together.
     */
    public static final String TABLENAME = "tiku_topic";

    /**
     * Properties of entity TikuTopic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal, the first argument, is the column index relative to the cursor offset and
         * also the bind index minus one. So Analysis at 9 is read from offset + 9 and bound at
         * index 10.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Remote_id = new Property(1, Integer.class, "remote_id", false, "remote_id");
        public final static Property Parent_id = new Property(2, Integer.class, "parent_id", false, "parent_id");
        public final static Property Company_id = new Property(3, Integer.class, "company_id", false, "company_id");
        public final static Property Status = new Property(4, String.class, "status", false, "status");
        public final static Property Topic_type = new Property(5, String.class, "topic_type", false, "topic_type");
        public final static Property Paper_flag = new Property(6, Integer.class, "paper_flag", false, "paper_flag");
        public final static Property Content = new Property(7, String.class, "content", false, "content");
        public final static Property Answer = new Property(8, String.class, "answer", false, "answer");
        public final static Property Analysis = new Property(9, String.class, "analysis", false, "analysis");
    }


    public TikuTopicDao(DaoConfig config) {
        super(config);
    }
    
    public TikuTopicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the id column has a constraint; every other column accepts NULL. With ifNotExists
        // false, the statement throws when tiku_topic already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"tiku_topic\" (" + //
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"remote_id\" INTEGER," + // 1: remote_id
                "\"parent_id\" INTEGER," + // 2: parent_id
                "\"company_id\" INTEGER," + // 3: company_id
                "\"status\" TEXT," + // 4: status
                "\"topic_type\" TEXT," + // 5: topic_type
                "\"paper_flag\" INTEGER," + // 6: paper_flag
                "\"content\" TEXT," + // 7: content
                "\"answer\" TEXT," + // 8: answer
                "\"analysis\" TEXT);"); // 9: analysis
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tiku_topic\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuTopic entity) {
        // Clearing first is what makes the null checks below work: a skipped parameter stays NULL.
        // On a reused statement, a topic with no answer is then stored with a NULL answer instead
        // of the previous topic's. The indices run 1 to 10 in Properties order, so adding a column
        // means shifting every later index here, in the other overload and in readEntity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remote_id = entity.getRemote_id();
        if (remote_id != null) {
            stmt.bindLong(2, remote_id);
        }
 
        Integer parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(3, parent_id);
        }
 
        Integer company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(4, company_id);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }
 
        String topic_type = entity.getTopic_type();
        if (topic_type != null) {
            stmt.bindString(6, topic_type);
        }
 
        // paper_flag is an Integer like the id fields and is bound as a long, so 1 becomes 1L.
        Integer paper_flag = entity.getPaper_flag();
        if (paper_flag != null) {
            stmt.bindLong(7, paper_flag);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(9, answer);
        }
 
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(10, analysis);
        }
    }

    /**
     * Same bindings for Android's SQLiteStatement; both overloads must use identical indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuTopic entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remote_id = entity.getRemote_id();
        if (remote_id != null) {
            stmt.bindLong(2, remote_id);
        }
 
        Integer parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(3, parent_id);
        }
 
        Integer company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(4, company_id);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }
 
        String topic_type = entity.getTopic_type();
        if (topic_type != null) {
            stmt.bindString(6, topic_type);
        }
 
        Integer paper_flag = entity.getPaper_flag();
        if (paper_flag != null) {
            stmt.bindLong(7, paper_flag);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(9, answer);
        }
 
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(10, analysis);
        }
    }

    /**
     * Reads only the id column, at offset + 0, giving null when it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Each column is null-checked before getInt or getString because getInt returns a primitive,
     * which cannot represent NULL. With offset 0, a row whose parent_id is NULL yields a topic
     * with a null parent_id rather than a number.
     */
    @Override
    public TikuTopic readEntity(Cursor cursor, int offset) {
        TikuTopic entity = new TikuTopic( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // remote_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // parent_id
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // company_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // topic_type
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // paper_flag
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // answer
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // analysis
        );
        return entity;
    }
     
    /**
     * Refreshes an existing topic in place from the same ten columns.
     */
    @Override
    public void readEntity(Cursor cursor, TikuTopic entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemote_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setParent_id(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCompany_id(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTopic_type(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPaper_flag(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAnswer(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAnalysis(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /**
     * Copies SQLite's row id into the entity. A topic inserted with a null id and stored as row 31
     * ends with id 31, and 31 is returned as its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(TikuTopic entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public Long getKey(TikuTopic entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity; returns true only once the id is set, for example after
     * updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(TikuTopic entity) {
        return entity.getId() != null;
    }

    /**
     * True lets the base class update and refresh loaded topics in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
