/*
 * Declares the schema version and the full set of entity tables, and creates, drops and registers
 * each table's DAO. Constructing a DaoMaster wraps a database and registers every DAO class, so
 * the base class builds a configuration per DAO. newSession then hands those configurations to a
 * DaoSession. The nested OpenHelper ties the Android open and upgrade lifecycle to SCHEMA_VERSION
 * and builds all tables when the database is first created. DevOpenHelper answers any version
 * change by dropping every table and recreating it, so stored rows are lost. newDevSession chains
 * helper, master and session for callers.
 */
package com.dravadex.yunduoketang.database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 数据库创建
 */
public class DaoMaster extends AbstractDaoMaster {

    //数据库版本号
    public static final int SCHEMA_VERSION = 13;

    /**
     * 生成所有表。
     */
    public static void  createAllTables(Database db, boolean ifNotExists){

        // The flag goes unchanged to every DAO. A table added to the schema needs a line here, in
        // dropAllTables and in the constructor, or it is never created, dropped or registered.
        TikuUserExerciseDao.createTable(db, ifNotExists);
        TikuListDao.createTable(db, ifNotExists);
        TikuUserWrongDao.createTable(db, ifNotExists);
        TikuUserExerciseAnswerDao.createTable(db, ifNotExists);
        CourseVideoDao.createTable(db, ifNotExists);
        OpenCourseDao.createTable(db, ifNotExists);
        HomePageDao.createTable(db, ifNotExists);
        SchoolDao.createTable(db, ifNotExists);
        TikuPaperDao.createTable(db, ifNotExists);
        MyExamDao.createTable(db, ifNotExists);
        TikuUserBatchNetDao.createTable(db, ifNotExists);
        WaterHomePageDao.createTable(db, ifNotExists);
        TikuUserBatchTopicNetDao.createTable(db, ifNotExists);
        TikuTopicOptionDao.createTable(db, ifNotExists);
        SubjectDetailDao.createTable(db, ifNotExists);
        TikuUserBatchDao.createTable(db, ifNotExists);
        CourseLiveDao.createTable(db, ifNotExists);
        TikuTopicDao.createTable(db, ifNotExists);
        MeetNumInfoDao.createTable(db, ifNotExists);
        SaveMeetHourBeanDao.createTable(db, ifNotExists);
        TikuUserExerciseAnswerNetDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        TeacherHourBeanDao.createTable(db, ifNotExists);
        TikuDBVersionDao.createTable(db, ifNotExists);
        CourseListDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        TikuUserCollectDao.createTable(db, ifNotExists);
        DownLoadVideoDao.createTable(db, ifNotExists);
        MenuBarBeanDao.createTable(db, ifNotExists);
        CourseFaceDao.createTable(db, ifNotExists);
        CourseDao.createTable(db, ifNotExists);
        CompanyDao.createTable(db, ifNotExists);
        MeetFunctionSetBeanDao.createTable(db, ifNotExists);
        TikuChapterDao.createTable(db, ifNotExists);
        TikuUserBatchTopicDao.createTable(db, ifNotExists);
        TikuUserExerciseNetDao.createTable(db, ifNotExists);
        // YunduoOpenHelper also rebuilds this table on its own during upgrade.
        SysConfigServiceDao.createTable(db, ifNotExists);
        TikuPaperTopicDao.createTable(db, ifNotExists);
    }

    /**
     * 删除数据库所有表。
     */
    public static void  dropAllTables(Database db,boolean ifExists){
        // DevOpenHelper passes true. With the pattern shown in DownLoadVideoDao this becomes DROP
        // TABLE IF EXISTS, so a table missing from an older database does not abort the remaining
        // drops.
        TikuUserExerciseDao.dropTable(db, ifExists);
        TikuListDao.dropTable(db, ifExists);
        TikuUserWrongDao.dropTable(db, ifExists);
        TikuUserExerciseAnswerDao.dropTable(db, ifExists);
        CourseVideoDao.dropTable(db, ifExists);
        OpenCourseDao.dropTable(db, ifExists);
        HomePageDao.dropTable(db, ifExists);
        SchoolDao.dropTable(db, ifExists);
        TikuPaperDao.dropTable(db, ifExists);
        MyExamDao.dropTable(db, ifExists);
        TikuUserBatchNetDao.dropTable(db, ifExists);
        WaterHomePageDao.dropTable(db, ifExists);
        TikuUserBatchTopicNetDao.dropTable(db, ifExists);
        TikuTopicOptionDao.dropTable(db, ifExists);
        SubjectDetailDao.dropTable(db, ifExists);
        TikuUserBatchDao.dropTable(db, ifExists);
        CourseLiveDao.dropTable(db, ifExists);
        TikuTopicDao.dropTable(db, ifExists);
        MeetNumInfoDao.dropTable(db, ifExists);
        SaveMeetHourBeanDao.dropTable(db, ifExists);
        TikuUserExerciseAnswerNetDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
        TeacherHourBeanDao.dropTable(db, ifExists);
        TikuDBVersionDao.dropTable(db, ifExists);
        CourseListDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        TikuUserCollectDao.dropTable(db, ifExists);
        DownLoadVideoDao.dropTable(db, ifExists);
        MenuBarBeanDao.dropTable(db, ifExists);
        CourseFaceDao.dropTable(db, ifExists);
        CourseDao.dropTable(db, ifExists);
        CompanyDao.dropTable(db, ifExists);
        MeetFunctionSetBeanDao.dropTable(db, ifExists);
        TikuChapterDao.dropTable(db, ifExists);
        TikuUserBatchTopicDao.dropTable(db, ifExists);
        TikuUserExerciseNetDao.dropTable(db, ifExists);
        SysConfigServiceDao.dropTable(db, ifExists);
        TikuPaperTopicDao.dropTable(db, ifExists);
    }

    /**
     * Opens a writable database under the given name through DevOpenHelper, creating or upgrading
     * it first, so a version change here wipes every table. It returns a session with the default
     * session-scoped identity cache.
     */
    public static DaoSession newDevSession(Context context, String name){
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps the raw Android database in greenDAO's StandardDatabase adapter, so both constructors
     * share one registration path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db){
        // super stores the database and version. Each registerDaoClass call adds a DaoConfig to
        // daoConfigMap, and sessions receive only the configs registered here.
        super(db, SCHEMA_VERSION);
        registerDaoClass(TikuUserExerciseDao.class);
        registerDaoClass(TikuListDao.class);
        registerDaoClass(TikuUserWrongDao.class);
        registerDaoClass(TikuUserExerciseAnswerDao.class);
        registerDaoClass(CourseVideoDao.class);
        registerDaoClass(OpenCourseDao.class);
        registerDaoClass(HomePageDao.class);
        registerDaoClass(SchoolDao.class);
        registerDaoClass(TikuPaperDao.class);
        registerDaoClass(MyExamDao.class);
        registerDaoClass(TikuUserBatchNetDao.class);
        registerDaoClass(WaterHomePageDao.class);
        registerDaoClass(TikuUserBatchTopicNetDao.class);
        registerDaoClass(TikuTopicOptionDao.class);
        registerDaoClass(SubjectDetailDao.class);
        registerDaoClass(TikuUserBatchDao.class);
        registerDaoClass(CourseLiveDao.class);
        registerDaoClass(TikuTopicDao.class);
        registerDaoClass(MeetNumInfoDao.class);
        registerDaoClass(SaveMeetHourBeanDao.class);
        registerDaoClass(TikuUserExerciseAnswerNetDao.class);
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass(TeacherHourBeanDao.class);
        registerDaoClass(TikuDBVersionDao.class);
        registerDaoClass(CourseListDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(TikuUserCollectDao.class);
        registerDaoClass(DownLoadVideoDao.class);
        registerDaoClass(MenuBarBeanDao.class);
        registerDaoClass(CourseFaceDao.class);
        registerDaoClass(CourseDao.class);
        registerDaoClass(CompanyDao.class);
        registerDaoClass(MeetFunctionSetBeanDao.class);
        registerDaoClass(TikuChapterDao.class);
        registerDaoClass(TikuUserBatchTopicDao.class);
        registerDaoClass(TikuUserExerciseNetDao.class);
        registerDaoClass(SysConfigServiceDao.class);
        registerDaoClass(TikuPaperTopicDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope means objects loaded through this session are cached by key and reused for
        // the session's lifetime.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose another scope, for example IdentityScopeType.None to skip caching
        // entirely.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * 每次数据库版本号变化，会删除所有表并重新创建。
     */
    public static class DevOpenHelper extends OpenHelper{
        /**
         * Uses the default cursor factory. The name becomes the database file name.
         */
        public DevOpenHelper(Context context, String name){
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Runs when the stored version is older than SCHEMA_VERSION. For example, a file at
         * version 12 opened with version 13 logs "from version 12 to 13", drops all 38 tables and
         * recreates them empty. YunduoOpenHelper overrides this method.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every table must be gone before onCreate, which creates without IF NOT EXISTS. A
            // leftover table would make its CREATE statement fail.
            dropAllTables(db,true);
            onCreate(db);
        }
    }

    /**
     * Fixes the version handed to the platform helper to SCHEMA_VERSION, so raising that constant
     * is what triggers onUpgrade on existing installs.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper{
        public OpenHelper(Context context,String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db,false);
        }
    }
}
