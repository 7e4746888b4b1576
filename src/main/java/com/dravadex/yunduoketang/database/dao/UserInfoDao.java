/*
 * Maps UserInfo objects to rows of the USER_INFO table through greenDAO's AbstractDao, with the
 * nullable Long userId as primary key. createTable and dropTable manage the schema. The base class
 * calls bindValues to write an entity into a prepared insert or update statement, and readKey or
 * readEntity to turn a cursor row back into objects. All of them share one column layout: property
 * ordinal n is cursor column offset + n and statement parameter n + 1. The order in Properties,
 * createTable, bindValues and readEntity must therefore stay the same.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * Must match the quoted table name written into the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property marked as primary key (fourth argument true); ordinal 0 means cursor
         * column offset + 0 and statement parameter 1.
         */
        public final static Property UserId = new Property(0, Long.class, "userId", true, "USER_ID");
        public final static Property StuId = new Property(1, Long.class, "stuId", false, "STU_ID");
        /**
         * Integer in Java but an INTEGER column, so bindValues widens it with bindLong and
         * readEntity reads it back with getInt.
         */
        public final static Property VipFlag = new Property(2, Integer.class, "vipFlag", false, "VIP_FLAG");
        public final static Property Username = new Property(3, String.class, "username", false, "USERNAME");
        public final static Property Password = new Property(4, String.class, "password", false, "PASSWORD");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property NickName = new Property(6, String.class, "nickName", false, "NICK_NAME");
        public final static Property HeadPicMax = new Property(7, String.class, "headPicMax", false, "HEAD_PIC_MAX");
        public final static Property Sign = new Property(8, String.class, "sign", false, "SIGN");
        public final static Property Email = new Property(9, String.class, "email", false, "EMAIL");
        public final static Property Address = new Property(10, String.class, "address", false, "ADDRESS");
    }


    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a DaoSession; the single-argument constructor builds it without
     * one.
     */
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, running this against a database that already has the table makes
        // SQLite reject the statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_ID INTEGER PRIMARY KEY makes SQLite treat it as the rowid, so a row inserted
        // without a userId gets a fresh one, which updateKeyAfterInsert copies back; every other
        // column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"USER_ID\" INTEGER PRIMARY KEY ," + // 0: userId
                "\"STU_ID\" INTEGER," + // 1: stuId
                "\"VIP_FLAG\" INTEGER," + // 2: vipFlag
                "\"USERNAME\" TEXT," + // 3: username
                "\"PASSWORD\" TEXT," + // 4: password
                "\"NAME\" TEXT," + // 5: name
                "\"NICK_NAME\" TEXT," + // 6: nickName
                "\"HEAD_PIC_MAX\" TEXT," + // 7: headPicMax
                "\"SIGN\" TEXT," + // 8: sign
                "\"EMAIL\" TEXT," + // 9: email
                "\"ADDRESS\" TEXT);"); // 10: address
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite reports an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // One statement is reused for many entities; clearing first keeps a value from the
        // previous entity from staying bound where this entity has null.
        stmt.clearBindings();
 
        Long userId = entity.getUserId();
        // Null fields are left unbound, and SQLite stores unbound parameters as NULL; for userId
        // that lets the database pick the key.
        if (userId != null) {
            stmt.bindLong(1, userId);
        }
 
        Long stuId = entity.getStuId();
        if (stuId != null) {
            stmt.bindLong(2, stuId);
        }
 
        Integer vipFlag = entity.getVipFlag();
        if (vipFlag != null) {
            // The Integer widens to long, e.g. vipFlag 1 is stored as INTEGER 1.
            stmt.bindLong(3, vipFlag);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(5, password);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(7, nickName);
        }
 
        String headPicMax = entity.getHeadPicMax();
        if (headPicMax != null) {
            stmt.bindString(8, headPicMax);
        }

        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(9, sign);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(10, email);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(11, address);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's raw statement type; any column
     * change has to be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }
 
        Long stuId = entity.getStuId();
        if (stuId != null) {
            stmt.bindLong(2, stuId);
        }
 
        Integer vipFlag = entity.getVipFlag();
        if (vipFlag != null) {
            stmt.bindLong(3, vipFlag);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(5, password);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(7, nickName);
        }
 
        String headPicMax = entity.getHeadPicMax();
        if (headPicMax != null) {
            stmt.bindString(8, headPicMax);
        }

        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(9, sign);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(10, email);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(11, address);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row; the key is the first of them,
        // and a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Arguments go to UserInfo's constructor in column order 0 to 10; each column is checked
        // with isNull first so a NULL becomes null instead of a value read from NULL.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // stuId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // vipFlag
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // username
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // password
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nickName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // headPicMax
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sign
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // email
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // address
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Overwrites every field of an existing object from the row, with the same column mapping
        // as the constructor form, so an object already held elsewhere can be refreshed in place.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStuId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setVipFlag(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUsername(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPassword(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNickName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHeadPicMax(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSign(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEmail(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // rowId is the key SQLite gave the new row; storing it on the entity makes hasKey true and
        // lets later updates find the row.
        entity.setUserId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserInfo entity) {
        // A null entity yields a null key instead of a lookup.
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // False for an object that was never inserted and never given a userId.
        return entity.getUserId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because UserInfo has setters, which updateKeyAfterInsert and the in-place
        // readEntity write through.
        return true;
    }
    
}
