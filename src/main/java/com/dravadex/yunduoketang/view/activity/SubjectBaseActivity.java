/*
 * Base for screens that practise one subject of one question bank. It keeps the bank and subject
 * ids and opens a separate SQLite database for the subject on demand. That database's path comes
 * from the TikuDBVersion rows reached through the DaoSession a subclass supplies. The open
 * database and a DaoSession over it are cached until reSetDB closes and drops them, which
 * onDestroy also does. A subclass must set mSubjectId before the first getter call, since the path
 * lookup filters on it.
 */
package com.dravadex.yunduoketang.view.activity;

import android.database.sqlite.SQLiteDatabase;

import com.dravadex.yunduoketang.data.database.YunduoSubjectOpenHelper;
import com.dravadex.yunduoketang.database.bean.TikuDBVersion;
import com.dravadex.yunduoketang.database.dao.DaoMaster;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuDBVersionDao;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;

import java.util.List;
import java.util.Map;

/**
 * Description:题库练题基础类<br>
 */
public abstract  class SubjectBaseActivity extends BaseActivity {


    public static final String KEY_TIKUID = "tikuId";
    public static final String KEY_SUBJECTID = "subjectId";

    /**
     * Plain public ids set by subclasses; mSubjectId chooses which subject database
     * getYunduoSubjectDb opens.
     */
    public int mTikuId;
    public int mSubjectId;

    public int getTikuId() {
        return mTikuId;
    }

    public void setTikuId(int mTikuId) {
        this.mTikuId = mTikuId;
    }

    public int getSubjectId() {
        return mSubjectId;
    }

    public void setSubjectId(int mSubjectId) {
        this.mSubjectId = mSubjectId;
    }

    /**
     * Reads the topic settings for the stored company and school ids from the subject database,
     * which is null if no path row exists yet.
     */
    public Map<String, Object> getYunduoSubjectTikuConfig() {
        return SqlUtil.getTopicConfig(getYunduoSubjectDb(), Setting.getInstance(this).getCompanyId(), Setting.getInstance(this).getSchoolId());
    }

    /**
     * Null until a TikuDBVersion row for mSubjectId is found; reSetDB sets both caches back to
     * null.
     */
    SQLiteDatabase yunduoSubjectDb;
    DaoSession yunduoSubjectDaoSession;

    /**
     * Must return the session that holds the TikuDBVersion table; getYunduoSubjectDb runs its path
     * lookup through it.
     */
    public abstract DaoSession getDaoSession();


    public SQLiteDatabase getYunduoSubjectDb() {
        if (CheckUtil.isEmpty(yunduoSubjectDb)) {
            // If several rows share the subject id, only the first in the returned list is used.
            List<TikuDBVersion> tvList = getDaoSession().getTikuDBVersionDao().queryBuilder().where(TikuDBVersionDao.Properties.SubjectId.eq(mSubjectId)).list();
            if (CheckUtil.isNotEmpty(tvList)) {
                TikuDBVersion tv = tvList.get(0);
                String dbPath = tv.getPath();

                YunduoSubjectOpenHelper yunduoSubjectOpenHelper = new YunduoSubjectOpenHelper(this, dbPath);
                yunduoSubjectDb = yunduoSubjectOpenHelper.getWritableDatabase();
            }
        }
        // With no matching row this returns null, and the lookup runs again on the next call.
        return yunduoSubjectDb;
    }

    public DaoSession getYunduoSubjectDaoSession() {
        // Cached alongside yunduoSubjectDb and built from it. reSetDB clears both together. One
        // built while no database was open is built again once one opens.
        if (CheckUtil.isEmpty(yunduoSubjectDaoSession) || yunduoSubjectDaoSession.getDatabase().getRawDatabase() != getYunduoSubjectDb()) {
            SQLiteDatabase db = getYunduoSubjectDb();
            DaoMaster daoMaster = new DaoMaster(db);
            yunduoSubjectDaoSession = daoMaster.newSession();
        }
        return yunduoSubjectDaoSession;
    }


    /**
     * Closes the open database and drops the cached references, so the next getter call reopens
     * the database for the current mSubjectId.
     */
    public void reSetDB() {
        if (yunduoSubjectDb != null) yunduoSubjectDb.close();
        yunduoSubjectDb = null;
        yunduoSubjectDaoSession = null;
    }

    @Override
    protected void onDestroy() {
        // The subject database is closed before the superclass finishes destroying the activity.
        reSetDB();
        super.onDestroy();
    }
}
