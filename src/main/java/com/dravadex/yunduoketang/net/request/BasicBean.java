package com.dravadex.yunduoketang.net.request;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.JsonObject;
import com.dravadex.yunduoketang.util.Setting;

/**
 * The fields every api request carries; callers add their own with addProperty.
 */
public class BasicBean {

    /**
     * The client (platform, app version) and the domain of the chosen school, by which the server
     * finds the company.
     */
    public static JsonObject newInstance(Context ctx) {
        JsonObject json = new JsonObject();
        json.addProperty("platform", "android");
        String version = "";
        try {
            version = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        json.addProperty("version", version);
        json.addProperty("domain", Setting.getInstance(ctx).getSchoolUrl());
        return json;
    }

    /**
     * newInstance plus the stored company, school and user (the user only when logged in).
     */
    public static JsonObject newInstanceIncludeMore(Context ctx) {
        JsonObject json = newInstance(ctx);
        Setting setting = Setting.getInstance(ctx);
        json.addProperty("companyId", setting.getCompanyId());
        json.addProperty("schoolId", setting.getSchoolId());
        if (setting.getUserId() != -1) {
            json.addProperty("userId", setting.getUserId());
        }
        return json;
    }
}
