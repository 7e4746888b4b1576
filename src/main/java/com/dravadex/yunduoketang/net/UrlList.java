package com.dravadex.yunduoketang.net;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.util.Setting;

/**
 * Where the api is. The host follows the environment chosen on the developer screen
 * (DevelopSettingActivity stores the id of its switch); the Java system property "yunduo.root"
 * (e.g. "http://127.0.0.1:PORT/appApi/"), when set, wins over it.
 */
public class UrlList {

    private static final String ROOT_URL_CN = "http://sdk.cn-env.example/appApi/";
    private static final String ROOT_URL_ORG = "http://sdk.org-env.example/appApi/";
    private static final String ROOT_URL_COM = "http://sdk.com-env.example/appApi/";

    /**
     * The api root at start-up, ending with "/appApi/"; an environment change restarts the app.
     */
    public static String ROOT_URL = rootUrl();

    /**
     * The api root as the settings give it now.
     */
    static String rootUrl() {
        String root = System.getProperty("yunduo.root");
        if (root != null && !root.isEmpty()) {
            return root.endsWith("/") ? root : root + "/";
        }
        int env = Setting.getInstance(YunApplation.context).getSDKEnvironment();
        if (env == R.id.sw_cn) {
            return ROOT_URL_CN;
        } else if (env == R.id.sw_org) {
            return ROOT_URL_ORG;
        }
        return ROOT_URL_COM;
    }

    /**
     * The server the api lives on (ROOT_URL without "appApi/"); the update check is asked there.
     */
    public static String serverUrl() {
        String root = rootUrl();
        return root.substring(0, root.length() - "appApi/".length());
    }
}
