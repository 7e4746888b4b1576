/*
 * Opens the app's greenDAO database file under a fixed name and replaces the parent's
 * drop-everything upgrade with a targeted one.
 */
package com.dravadex.yunduoketang.data.database;

import android.content.Context;

import com.dravadex.yunduoketang.database.dao.DaoMaster;
import com.dravadex.yunduoketang.database.dao.SysConfigServiceDao;

import org.greenrobot.greendao.database.Database;

public class YunduoOpenHelper extends DaoMaster.DevOpenHelper{

    private  static final String DATABASE_NAME="yunduo_greendao3.db";

    Context ctx;

    public YunduoOpenHelper(Context context) {
        super(context, DATABASE_NAME, null);
        ctx = context;
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // SCHEMA_VERSION is 13, so every upgrade reaches this branch. Only the system-config table
        // is dropped and recreated empty, and all other tables keep their rows.
        if (newVersion == 13){
            SysConfigServiceDao.dropTable(db,true);
            SysConfigServiceDao.createTable(db,true);
        }
    }
}
