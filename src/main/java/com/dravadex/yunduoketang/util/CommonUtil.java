package com.dravadex.yunduoketang.util;

import android.app.Application;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.YunduoLecture;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Assorted helpers: colours and sizes, addresses, prices, video set-up.
 */
public class CommonUtil {

    private static final String TAG = "CommonUtil";

    public static int getColor(int resId) {
        return ContextCompat.getColor(YunApplation.context, resId);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * What the user typed as a school address, without scheme, blanks and trailing slashes, path
     * kept: " https://a.com/schools/b/ " gives "a.com/schools/b".
     */
    public static String getDomain(String url) {
        String domain = url.trim();
        int scheme = domain.indexOf("://");
        if (scheme >= 0) {
            domain = domain.substring(scheme + 3);
        }
        while (domain.endsWith("/")) {
            domain = domain.substring(0, domain.length() - 1);
        }
        return domain;
    }

    /**
     * An image path from the server as a full URL: absolute ones stay, others are taken from the
     * api's server; null stays null.
     */
    public static String getImageUrl(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String server = UrlList.serverUrl();
        return server + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * Yuan with two decimals: 12.5 gives "12.50".
     */
    public static String covertYuanToString(double yuan) {
        return BigDecimal.valueOf(yuan).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A computed price rounded up to the fen: 84.151 gives 84.16 (float noise below 1e-6 is
     * dropped first, so 84.15 stays 84.15).
     */
    public static double covertYuanToUp(double yuan) {
        return BigDecimal.valueOf(yuan).setScale(6, RoundingMode.HALF_UP).setScale(2, RoundingMode.UP).doubleValue();
    }

    /**
     * The 保利威 (Polyv) video keys of the company. The video SDK is not part of this build, so
     * they are only recorded in the log; Setting keeps them.
     */
    public static void initBlVSConfig(Context context, String secretKey, String paramsKey, String scretStr, boolean force) {
        Log.i(TAG, "blvs video config " + (TextUtils.isEmpty(secretKey) ? "empty" : "set") + (force ? " (replaced)" : ""));
    }

    /**
     * The CC video account of the company. The video SDK is not part of this build, so it is only
     * recorded in the log; Setting keeps it.
     */
    public static void initCCConfig(Application application, String userId, String apiKey, boolean force) {
        Log.i(TAG, "cc video config " + (TextUtils.isEmpty(userId) ? "empty" : "set for " + userId) + (force ? " (replaced)" : ""));
    }

    /**
     * Whether the company's Polyv live account (app id and secret from company/welcome) is
     * known, which a Polyv live room needs.
     */
    public static boolean hasPolyvLiveAccount() {
        Setting setting = Setting.getInstance(YunApplation.context);
        return !TextUtils.isEmpty(setting.getBlvsLiveAppId()) && !TextUtils.isEmpty(setting.getBlvsLiveAppSecret());
    }

    /**
     * The course's lectures that have a video, as downloads for the current user and company (not
     * yet queued: no state, no date). No course gives an empty list.
     */
    public static List<DownLoadVideo> getDownLoadVideoByVCB(CourseBean courseDetail, List<VideoCourseBean> chapters, Context context) {
        List<DownLoadVideo> list = new ArrayList<>();
        if (courseDetail == null || chapters == null) {
            return list;
        }
        Setting setting = Setting.getInstance(context);
        for (VideoCourseBean chapter : chapters) {
            if (chapter.getLectures() == null) {
                continue;
            }
            for (YunduoLecture lecture : chapter.getLectures()) {
                if (TextUtils.isEmpty(lecture.getVid())) {
                    continue;
                }
                DownLoadVideo video = new DownLoadVideo();
                video.setVid(lecture.getVid());
                video.setLessonId(lecture.getLessonId());
                video.setVideoName(lecture.getLessonName());
                video.setCourseId(courseDetail.getClassTypeId());
                video.setCourseName(courseDetail.getName());
                video.setCover(courseDetail.getCover());
                video.setCompanyId(setting.getCompanyId());
                video.setUserId(setting.getUserId());
                video.setSelected(false);
                list.add(video);
            }
        }
        return list;
    }
}
