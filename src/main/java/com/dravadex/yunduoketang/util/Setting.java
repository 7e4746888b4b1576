/*
 * Wraps one SharedPreferences file in typed getters and setters, each read falling back to a fixed
 * default when its key is absent. getInstance caches one object per application context, so all
 * callers share one preferences handle. Keys are grouped into arrays so the two clear methods can
 * drop a whole group with one editor. Every write goes through apply(), which updates the
 * in-memory values at once and saves them in the background.
 */
package com.dravadex.yunduoketang.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The app's stored settings, kept in SharedPreferences so they survive a restart. There are three
 * groups: the logged-in user's values (cleared by clearUserInfo), the chosen company/school's
 * values (cleared by clearLoginSchool), and the device's own preferences, which both keep.
 */
public class Setting {

    /**
     * File name of the store; changing it leaves every value saved under the old name unread.
     */
    private static final String PREFS_NAME = "yunduo_setting";

    // user
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_STU_ID = "stuId";
    private static final String KEY_VIP_FLAG = "vipFlag";
    private static final String KEY_PHONE_NUM = "phoneNum";
    private static final String KEY_REMOVED_COLLECTS = "removedCollects";
    /**
     * A user key missing from this array would survive clearUserInfo.
     */
    private static final String[] USER_KEYS = {KEY_TOKEN, KEY_USER_ID, KEY_STU_ID, KEY_VIP_FLAG, KEY_PHONE_NUM, KEY_REMOVED_COLLECTS};

    // company / school
    private static final String KEY_COMPANY_ID = "companyId";
    private static final String KEY_SCHOOL_ID = "schoolId";
    private static final String KEY_SCHOOL_SUFFIX = "schoolSuffix";
    private static final String KEY_SCHOOL_URL = "schoolUrl";
    private static final String KEY_SPLASH_URL = "splashUrl";
    private static final String KEY_FORCE_UPDATE = "forceUpdate";
    private static final String KEY_BLVS_SDK_SCRET_STR = "blvsSdkScretStr";
    private static final String KEY_BLVS_SECRET_KEY = "blvsSecretKey";
    private static final String KEY_BLVS_PRAMS_KEY = "blvsPramsKey";
    private static final String KEY_BLVS_LIVE_APP_ID = "blvsLiveAppId";
    private static final String KEY_BLVS_LIVE_APP_SECRET = "blvsLiveAppSecret";
    private static final String KEY_CC_USER_ID = "ccUserId";
    private static final String KEY_CC_API_KEY = "ccApiKey";
    /**
     * clearLoginSchool removes exactly these keys, so a new school key belongs here too.
     */
    private static final String[] SCHOOL_KEYS = {KEY_COMPANY_ID, KEY_SCHOOL_ID, KEY_SCHOOL_SUFFIX, KEY_SCHOOL_URL, KEY_SPLASH_URL,
            KEY_FORCE_UPDATE, KEY_BLVS_SDK_SCRET_STR, KEY_BLVS_SECRET_KEY, KEY_BLVS_PRAMS_KEY, KEY_BLVS_LIVE_APP_ID,
            KEY_BLVS_LIVE_APP_SECRET, KEY_CC_USER_ID, KEY_CC_API_KEY};

    // device
    private static final String KEY_SDK_ENVIRONMENT = "sdkEnvironment";
    /**
     * This key and the others in this group are in neither array, so no clear method removes
     * device preferences.
     */
    private static final String KEY_UN_WIFI_PLAY = "unWifiPlay";
    private static final String KEY_AUTO_PLAY = "autoPlay";
    private static final String KEY_RECEIVE_PUSH = "receivePush";

    /**
     * Weak keys mean the map alone keeps no context alive; every access goes through the
     * synchronized getInstance.
     */
    private static final Map<Context, Setting> INSTANCES = new WeakHashMap<>();

    private final SharedPreferences mPrefs;

    private Setting(Context appContext) {
        mPrefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application context, whichever of its contexts asks.
     */
    public static synchronized Setting getInstance(Context context) {
        // Normalizing first puts an Activity and a Service of one app on the same entry and keeps
        // short-lived contexts out of the cache.
        Context appContext = context.getApplicationContext();
        Setting setting = INSTANCES.get(appContext);
        // Check and insert run under the class lock, so two threads never build two instances for
        // one context.
        if (setting == null) {
            setting = new Setting(appContext);
            INSTANCES.put(appContext, setting);
        }
        return setting;
    }

    /**
     * Logs the user out of the settings; the company and school stay chosen.
     */
    public void clearUserInfo() {
        // Afterwards getUserId and getStuId read -1, and getToken and getPhoneNum read "".
        remove(USER_KEYS);
    }

    /**
     * Forgets the chosen company and school (and what came with them).
     */
    public void clearLoginSchool() {
        // Afterwards getCompanyId and getSchoolId read -1, getForceUpdate reads false and the
        // string getters read "".
        remove(SCHOOL_KEYS);
    }

    private void remove(String[] keys) {
        // One editor for the whole group, so all its keys go in a single apply instead of one
        // write each.
        SharedPreferences.Editor editor = mPrefs.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        // apply() returns before the disk write, but getters called right after already see the
        // keys gone.
        editor.apply();
    }

    private void putString(String key, String value) {
        // Each setter applies on its own; passing null removes the key, so the getter falls back
        // to its default, e.g. setToken(null) and then getToken() gives "".
        mPrefs.edit().putString(key, value).apply();
    }

    private void putLong(String key, long value) {
        mPrefs.edit().putLong(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    //用户 ---------------------------------------------------------------------------------------

    public String getToken() {
        return mPrefs.getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        putString(KEY_TOKEN, token);
    }

    /**
     * -1 when no user is logged in.
     */
    public long getUserId() {
        return mPrefs.getLong(KEY_USER_ID, -1L);
    }

    public void setUserId(long userId) {
        // The key holds a long; any read of it must use getLong or SharedPreferences throws
        // ClassCastException.
        putLong(KEY_USER_ID, userId);
    }

    /**
     * The logged-in user's student id, -1 when none.
     */
    public int getStuId() {
        // Stored as a long by setStuId and narrowed back here; any int passed to the setter
        // round-trips exactly, e.g. 42 gives 42.
        return (int) mPrefs.getLong(KEY_STU_ID, -1L);
    }

    public void setStuId(int stuId) {
        putLong(KEY_STU_ID, stuId);
    }

    /**
     * A missing flag is stored as 0 (no VIP).
     */
    public void setVipFlag(Integer vipFlag) {
        // The null check avoids unboxing null: setVipFlag(null) stores 0L, setVipFlag(1) stores
        // 1L.
        putLong(KEY_VIP_FLAG, vipFlag == null ? 0 : vipFlag);
    }

    /**
     * Topics the user took out of the collection on this device and the server doesn't know of
     * yet, each as "subjectId:topicId".
     */
    public Set<String> getRemovedCollects() {
        // The set returned by getStringSet must not be modified, so a mutable copy is handed out;
        // edit it and pass it back to setRemovedCollects.
        return new HashSet<>(mPrefs.getStringSet(KEY_REMOVED_COLLECTS, new HashSet<String>()));
    }

    public void setRemovedCollects(Set<String> removed) {
        // Replaces the whole stored set; null removes the key, after which getRemovedCollects
        // returns an empty set.
        mPrefs.edit().putStringSet(KEY_REMOVED_COLLECTS, removed).apply();
    }

    public String getPhoneNum() {
        return mPrefs.getString(KEY_PHONE_NUM, "");
    }

    public void setPhoneNum(String phoneNum) {
        putString(KEY_PHONE_NUM, phoneNum);
    }

    //机构 分校 ------------------------------------------------------------------------------------

    /**
     * -1 when no company is chosen.
     */
    public long getCompanyId() {
        return mPrefs.getLong(KEY_COMPANY_ID, -1L);
    }

    public void setCompanyId(long companyId) {
        // clearLoginSchool removes this key, after which getCompanyId reads -1 again.
        putLong(KEY_COMPANY_ID, companyId);
    }

    /**
     * -1 when no school is chosen.
     */
    public long getSchoolId() {
        return mPrefs.getLong(KEY_SCHOOL_ID, -1L);
    }

    public void setSchoolId(long schoolId) {
        putLong(KEY_SCHOOL_ID, schoolId);
    }

    public String getSchoolSuffix() {
        return mPrefs.getString(KEY_SCHOOL_SUFFIX, "");
    }

    public void setSchoolSuffix(String schoolSuffix) {
        putString(KEY_SCHOOL_SUFFIX, schoolSuffix);
    }

    /**
     * The domain the school was found by.
     */
    public String getSchoolUrl() {
        return mPrefs.getString(KEY_SCHOOL_URL, "");
    }

    public void setSchoolUrl(String schoolUrl) {
        putString(KEY_SCHOOL_URL, schoolUrl);
    }

    public String getSplashUrl() {
        return mPrefs.getString(KEY_SPLASH_URL, "");
    }

    public void setSplashUrl(String splashUrl) {
        putString(KEY_SPLASH_URL, splashUrl);
    }

    public boolean getForceUpdate() {
        // False when unset, including after clearLoginSchool removes the key.
        return mPrefs.getBoolean(KEY_FORCE_UPDATE, false);
    }

    public void setForceUpdate(boolean forceUpdate) {
        putBoolean(KEY_FORCE_UPDATE, forceUpdate);
    }

    public void setBlvsSdkScretStr(String value) {
        // Saved with the school keys, so clearLoginSchool drops it together with the chosen
        // school.
        putString(KEY_BLVS_SDK_SCRET_STR, value);
    }

    public void setBlvsSecretKey(String value) {
        putString(KEY_BLVS_SECRET_KEY, value);
    }

    public void setBlvsPramsKey(String value) {
        putString(KEY_BLVS_PRAMS_KEY, value);
    }

    public String getBlvsLiveAppId() {
        return mPrefs.getString(KEY_BLVS_LIVE_APP_ID, "");
    }

    public void setBlvsLiveAppId(String value) {
        putString(KEY_BLVS_LIVE_APP_ID, value);
    }

    public String getBlvsLiveAppSecret() {
        return mPrefs.getString(KEY_BLVS_LIVE_APP_SECRET, "");
    }

    public void setBlvsLiveAppSecret(String value) {
        putString(KEY_BLVS_LIVE_APP_SECRET, value);
    }

    public void setCCUserId(String value) {
        putString(KEY_CC_USER_ID, value);
    }

    public void setCCApiKey(String value) {
        putString(KEY_CC_API_KEY, value);
    }

    //设备 ---------------------------------------------------------------------------------------

    /**
     * The view id of the environment switch chosen on the developer screen, 0 when none.
     */
    public int getSDKEnvironment() {
        return mPrefs.getInt(KEY_SDK_ENVIRONMENT, 0);
    }

    public void setSDKEnvironment(int id) {
        // Written as an int, unlike the id keys, so reading it with getLong would throw
        // ClassCastException.
        mPrefs.edit().putInt(KEY_SDK_ENVIRONMENT, id).apply();
    }

    public boolean isUnWifiPlay() {
        // False until set; neither clear method touches it, so the choice survives logout and a
        // change of school.
        return mPrefs.getBoolean(KEY_UN_WIFI_PLAY, false);
    }

    public void setUnWifiPlay(boolean unWifiPlay) {
        putBoolean(KEY_UN_WIFI_PLAY, unWifiPlay);
    }

    public boolean isAutoPlay() {
        // Reads true when never set, like isReceivePush, while isUnWifiPlay defaults to false.
        return mPrefs.getBoolean(KEY_AUTO_PLAY, true);
    }

    public void setAutoPlay(boolean autoPlay) {
        putBoolean(KEY_AUTO_PLAY, autoPlay);
    }

    public boolean isReceivePush() {
        return mPrefs.getBoolean(KEY_RECEIVE_PUSH, true);
    }

    public void setReceivePush(boolean receivePush) {
        putBoolean(KEY_RECEIVE_PUSH, receivePush);
    }
}
