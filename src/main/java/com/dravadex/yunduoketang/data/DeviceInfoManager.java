package com.dravadex.yunduoketang.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.UUID;

/**
 * Facts about this installation: where the app keeps its downloaded files and the device id it
 * identifies itself with.
 */
public class DeviceInfoManager {

    private static final String PREFS = "device_info";
    private static final String KEY_UUID = "uuid";

    private static DeviceInfoManager sInstance;

    private final Context mContext;

    private DeviceInfoManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized DeviceInfoManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DeviceInfoManager(context);
        }
        return sInstance;
    }

    /**
     * The folder of downloaded files (updates, question banks): the app's external files folder,
     * or its internal one when no external storage is mounted.
     */
    public String getFilePath() {
        File dir = mContext.getExternalFilesDir(null);
        if (dir == null) {
            dir = mContext.getFilesDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * A random id made on first use and kept for the life of the installation.
     */
    public synchronized String getUUID() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}
