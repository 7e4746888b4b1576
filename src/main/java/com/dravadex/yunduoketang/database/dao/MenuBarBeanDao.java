/*
 * Maps MenuBarBean objects to a SQLite table with an integer key, six nullable text columns and
 * five NOT NULL integer columns, using greenDAO's AbstractDao. createTable and dropTable manage
 * the table. bindValues fills statement parameters from the entity, readEntity fills an entity
 * from cursor columns, and the key methods get or set the id. Every column's position is shared by
 * createTable, the Property ordinals, the bind indexes (ordinal plus one) and the cursor offsets,
 * so adding or reordering a column means editing all of them together.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.MenuBarBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MENU_BAR_BEAN".
*/
public class MenuBarBeanDao extends AbstractDao<MenuBarBean, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "MENU_BAR_BEAN";

    /**
     * Properties of entity MenuBarBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position: Url is ordinal 10, so it is bound at parameter 11
         * and read at offset + 10.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Ico = new Property(2, String.class, "ico", false, "ICO");
        public final static Property PageType = new Property(3, String.class, "pageType", false, "PAGE_TYPE");
        /**
         * These five properties use the primitive int type, which matches the NOT NULL integer
         * columns in createTable and the unconditional binding below.
         */
        public final static Property Sequence = new Property(4, int.class, "sequence", false, "SEQUENCE");
        public final static Property PageCode = new Property(5, int.class, "pageCode", false, "PAGE_CODE");
        public final static Property NavBarType = new Property(6, int.class, "navBarType", false, "NAV_BAR_TYPE");
        public final static Property ItemOneId = new Property(7, int.class, "itemOneId", false, "ITEM_ONE_ID");
        public final static Property ItemSecondId = new Property(8, int.class, "itemSecondId", false, "ITEM_SECOND_ID");
        public final static Property CategoryCode = new Property(9, String.class, "categoryCode", false, "CATEGORY_CODE");
        public final static Property Url = new Property(10, String.class, "url", false, "URL");
    }


    /**
     * The other constructor also passes a DaoSession to AbstractDao.
     */
    public MenuBarBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MenuBarBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite reports an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY, so a NULL id on insert lets SQLite assign the rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"MENU_BAR_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ICO\" TEXT," + // 2: ico
                "\"PAGE_TYPE\" TEXT," + // 3: pageType
                "\"SEQUENCE\" INTEGER NOT NULL ," + // 4: sequence
                "\"PAGE_CODE\" INTEGER NOT NULL ," + // 5: pageCode
                "\"NAV_BAR_TYPE\" INTEGER NOT NULL ," + // 6: navBarType
                "\"ITEM_ONE_ID\" INTEGER NOT NULL ," + // 7: itemOneId
                "\"ITEM_SECOND_ID\" INTEGER NOT NULL ," + // 8: itemSecondId
                "\"CATEGORY_CODE\" TEXT," + // 9: categoryCode
                "\"URL\" TEXT);"); // 10: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MENU_BAR_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Keep this overload identical to the SQLiteStatement one so both statement types write the
     * same columns in the same order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MenuBarBean entity) {
        // Clearing first makes each unbound text field NULL instead of a value left from the
        // previous entity bound to this statement.
        stmt.clearBindings();
 
        // A null id stays unbound so SQLite picks the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Text fields are bound only when non-null, at ordinal plus one: name is ordinal 1, so it
        // goes to parameter 2.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String ico = entity.getIco();
        if (ico != null) {
            stmt.bindString(3, ico);
        }
 
        String pageType = entity.getPageType();
        if (pageType != null) {
            stmt.bindString(4, pageType);
        }
 
        // The int getters cannot return null, so these five are always bound. bindLong widens each
        // value, for example sequence (ordinal 4) goes to parameter 5.
        stmt.bindLong(5, entity.getSequence());
 
        stmt.bindLong(6, entity.getPageCode());
 
        stmt.bindLong(7, entity.getNavBarType());
 
        stmt.bindLong(8, entity.getItemOneId());
 
        stmt.bindLong(9, entity.getItemSecondId());
 
        // Binding resumes for the text columns after the integer block, at parameters 10 and 11.
        String categoryCode = entity.getCategoryCode();
        if (categoryCode != null) {
            stmt.bindString(10, categoryCode);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(11, url);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload index for index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MenuBarBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String ico = entity.getIco();
        if (ico != null) {
            stmt.bindString(3, ico);
        }
 
        String pageType = entity.getPageType();
        if (pageType != null) {
            stmt.bindString(4, pageType);
        }
 
        stmt.bindLong(5, entity.getSequence());
 
        stmt.bindLong(6, entity.getPageCode());
 
        stmt.bindLong(7, entity.getNavBarType());
 
        stmt.bindLong(8, entity.getItemOneId());
 
        stmt.bindLong(9, entity.getItemSecondId());
 
        String categoryCode = entity.getCategoryCode();
        if (categoryCode != null) {
            stmt.bindString(10, categoryCode);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(11, url);
        }
    }

    /**
     * offset is the cursor index of this entity's first column; a NULL key gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Text columns are checked for NULL, but the five integer columns are read directly with
     * getInt because the schema forbids NULL in them. With offset 0, sequence comes from column 4
     * and url from column 10.
     */
    @Override
    public MenuBarBean readEntity(Cursor cursor, int offset) {
        MenuBarBean entity = new MenuBarBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ico
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pageType
            cursor.getInt(offset + 4), // sequence
            cursor.getInt(offset + 5), // pageCode
            cursor.getInt(offset + 6), // navBarType
            cursor.getInt(offset + 7), // itemOneId
            cursor.getInt(offset + 8), // itemSecondId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // categoryCode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // url
        );
        return entity;
    }
     
    /**
     * Overwrites every field, nulling text fields whose column is NULL, so nothing stale remains.
     */
    @Override
    public void readEntity(Cursor cursor, MenuBarBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIco(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPageType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSequence(cursor.getInt(offset + 4));
        entity.setPageCode(cursor.getInt(offset + 5));
        entity.setNavBarType(cursor.getInt(offset + 6));
        entity.setItemOneId(cursor.getInt(offset + 7));
        entity.setItemSecondId(cursor.getInt(offset + 8));
        entity.setCategoryCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /**
     * Saves the rowid returned by the insert so that the entity now reports a key.
     */
    @Override
    protected final Long updateKeyAfterInsert(MenuBarBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key rather than an exception.
     */
    @Override
    public Long getKey(MenuBarBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * entity must be non-null because getId is called on it directly; false means the entity has
     * no id yet.
     */
    @Override
    public boolean hasKey(MenuBarBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true marks MenuBarBean entities as updatable in place, which the three-argument
     * readEntity performs.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
