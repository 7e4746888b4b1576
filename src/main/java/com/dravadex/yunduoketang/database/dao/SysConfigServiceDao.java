/*
 * Stores SysConfigService objects in the SYS_CONFIG_SERVICE table: an _id key plus five nullable
 * INTEGER columns holding the object's Integer fields. The mapping runs through greenDAO's
 * AbstractDao, which calls bindValues to write objects into statements and readKey or readEntity
 * to read cursor rows. After an insert it calls updateKeyAfterInsert to store the assigned id.
 * Each field has one fixed position, with bind index equal to ordinal + 1 and cursor column equal
 * to offset + ordinal. For example, serviceTiKu is ordinal 2, parameter 3 and column offset + 2.
 * Adding or reordering a field means changing Properties, the CREATE TABLE SQL, both bindValues
 * overloads and both readEntity methods together.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.SysConfigService;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SYS_CONFIG_SERVICE".
*/
public class SysConfigServiceDao extends AbstractDao<SysConfigService, Long> {

    public static final String TABLENAME = "SYS_CONFIG_SERVICE";

    /**
     * Properties of entity SysConfigService.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals 1 through 5 are the five Integer fields in column order. Each is nullable
         * because its Java type is Integer.
         */
        public final static Property ServiceMember = new Property(1, Integer.class, "serviceMember", false, "SERVICE_MEMBER");
        public final static Property ServiceTiKu = new Property(2, Integer.class, "serviceTiKu", false, "SERVICE_TI_KU");
        public final static Property ServiceClassPackage = new Property(3, Integer.class, "serviceClassPackage", false, "SERVICE_CLASS_PACKAGE");
        public final static Property ServiceSchoolIndependence = new Property(4, Integer.class, "serviceSchoolIndependence", false, "SERVICE_SCHOOL_INDEPENDENCE");
        public final static Property ServiceVideoDownLoad = new Property(5, Integer.class, "serviceVideoDownLoad", false, "SERVICE_VIDEO_DOWN_LOAD");
    }


    public SysConfigServiceDao(DaoConfig config) {
        super(config);
    }
    
    public SysConfigServiceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Produces, for ifNotExists true, CREATE TABLE IF NOT EXISTS "SYS_CONFIG_SERVICE" ( "_id"
        // INTEGER PRIMARY KEY , ...), followed by the five INTEGER columns in ordinal order.
        db.execSQL("CREATE TABLE " + constraint + "\"SYS_CONFIG_SERVICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SERVICE_MEMBER\" INTEGER," + // 1: serviceMember
                "\"SERVICE_TI_KU\" INTEGER," + // 2: serviceTiKu
                "\"SERVICE_CLASS_PACKAGE\" INTEGER," + // 3: serviceClassPackage
                "\"SERVICE_SCHOOL_INDEPENDENCE\" INTEGER," + // 4: serviceSchoolIndependence
                "\"SERVICE_VIDEO_DOWN_LOAD\" INTEGER);"); // 5: serviceVideoDownLoad
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYS_CONFIG_SERVICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SysConfigService entity) {
        // Clearing first means that any field skipped below for being null is written as NULL, not
        // as a value left bound by an earlier use of the statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Integer values are bound through bindLong, which widens them to long. A null field is
        // skipped and stored as NULL, so null stays distinct from 0.
        Integer serviceMember = entity.getServiceMember();
        if (serviceMember != null) {
            stmt.bindLong(2, serviceMember);
        }
 
        Integer serviceTiKu = entity.getServiceTiKu();
        if (serviceTiKu != null) {
            stmt.bindLong(3, serviceTiKu);
        }
 
        Integer serviceClassPackage = entity.getServiceClassPackage();
        if (serviceClassPackage != null) {
            stmt.bindLong(4, serviceClassPackage);
        }
 
        Integer serviceSchoolIndependence = entity.getServiceSchoolIndependence();
        if (serviceSchoolIndependence != null) {
            stmt.bindLong(5, serviceSchoolIndependence);
        }
 
        Integer serviceVideoDownLoad = entity.getServiceVideoDownLoad();
        if (serviceVideoDownLoad != null) {
            // The last field takes parameter 6, one past its ordinal 5.
            stmt.bindLong(6, serviceVideoDownLoad);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SysConfigService entity) {
        // This SQLiteStatement overload must bind the same six fields at the same indices as the
        // DatabaseStatement overload above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer serviceMember = entity.getServiceMember();
        if (serviceMember != null) {
            stmt.bindLong(2, serviceMember);
        }
 
        Integer serviceTiKu = entity.getServiceTiKu();
        if (serviceTiKu != null) {
            stmt.bindLong(3, serviceTiKu);
        }
 
        Integer serviceClassPackage = entity.getServiceClassPackage();
        if (serviceClassPackage != null) {
            stmt.bindLong(4, serviceClassPackage);
        }
 
        Integer serviceSchoolIndependence = entity.getServiceSchoolIndependence();
        if (serviceSchoolIndependence != null) {
            stmt.bindLong(5, serviceSchoolIndependence);
        }
 
        Integer serviceVideoDownLoad = entity.getServiceVideoDownLoad();
        if (serviceVideoDownLoad != null) {
            stmt.bindLong(6, serviceVideoDownLoad);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SysConfigService readEntity(Cursor cursor, int offset) {
        // Each argument reads column offset + ordinal in constructor order. getInt turns the
        // stored INTEGER back into an int, and the isNull test keeps a NULL column as null rather
        // than a number.
        SysConfigService entity = new SysConfigService( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // serviceMember
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // serviceTiKu
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // serviceClassPackage
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // serviceSchoolIndependence
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // serviceVideoDownLoad
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SysConfigService entity, int offset) {
        // Overwrites all six fields of an existing object. A NULL column sets its field to null,
        // clearing any earlier value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServiceMember(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setServiceTiKu(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setServiceClassPackage(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setServiceSchoolIndependence(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setServiceVideoDownLoad(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SysConfigService entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, the insert's rowId is the stored key. An object
        // inserted with a null id and assigned row 1 gets id 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SysConfigService entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SysConfigService entity) {
        // This one reads entity without a null check, so callers must pass an object.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that objects may be changed in place, as
        // updateKeyAfterInsert and the three-argument readEntity do.
        return true;
    }
    
}
