/*
 * Downloads one URL per start call into the folder last given to getInstance, and reports each
 * stage to the listener. start fixes the destination on the DownloadTaskInfo and reports onStart,
 * then a DownloadTask streams the response into a temporary file and publishes whole-percent
 * progress. On the main thread the task turns its integer result into onSuccess or onError. Each
 * task keeps the listener it was started with, so a later setListener does not reach downloads
 * already running.
 */
package com.dravadex.yunduoketang.util.download;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads files into a folder, reporting progress to its listener.
 */
public class DownloadManager {

    private static DownloadManager sInstance;

    private String mDir;
    private DownloadListener mListener;

    private DownloadManager() {
    }

    /**
     * The manager, now downloading into dir.
     */
    public static synchronized DownloadManager getInstance(Context context, String dir) {
        if (sInstance == null) {
            sInstance = new DownloadManager();
        }
        // Each call overwrites the folder for every later start, whichever caller made it.
        sInstance.mDir = dir;
        return sInstance;
    }

    /**
     * Receives the events of the downloads started from now on.
     */
    public void setListener(DownloadListener listener) {
        mListener = listener;
    }

    /**
     * Downloads info's url into the folder, under the url's file name ("download" when it has
     * none); the file is written under a ".tmp" name and renamed once complete.
     */
    public void start(DownloadTaskInfo info) {
        // Only the last path segment counts; the query is ignored. A path ending in
        // /files/bank.zip gives bank.zip, so two URLs with the same last segment share one file.
        String name = Uri.parse(info.getUrl()).getLastPathSegment();
        info.setPath(new File(mDir, TextUtils.isEmpty(name) ? "download" : name).getAbsolutePath());
        // onStart fires on the calling thread before the task is queued, so before any byte is
        // fetched.
        mListener.onStart(info);
        new DownloadTask(info, mListener).execute(info);
    }

    private static class DownloadTask extends AsyncTask<DownloadTaskInfo, Integer, Integer> {
        private final DownloadTaskInfo mInfo;
        private final DownloadListener mListener;

        DownloadTask(DownloadTaskInfo info, DownloadListener listener) {
            mInfo = info;
            mListener = listener;
        }

        /**
         * 0 when the file is complete, else the error code.
         */
        @Override
        protected Integer doInBackground(DownloadTaskInfo... params) {
            File file = new File(mInfo.getPath());
            File tmp = new File(mInfo.getPath() + ".tmp");
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(mInfo.getUrl()).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                // Any status other than 200, including 206 or a redirect that was not followed,
                // becomes the result and is passed to onError unchanged.
                int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    return code;
                }
                // getContentLength is -1 when the server sends no length. Then no progress is
                // published, but the file still downloads.
                long total = conn.getContentLength();
                file.getParentFile().mkdirs();
                InputStream in = conn.getInputStream();
                OutputStream out = new FileOutputStream(tmp);
                try {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int percent = -1;
                    int len;
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                        done += len;
                        // Progress fires only when the whole percent changes. For 1,000,000 bytes,
                        // the first 8192-byte read gives 819200/1000000 = 0, which differs from
                        // the initial -1, so 0 is reported; at most 101 events follow. done*100 is
                        // computed as a long, so large files do not overflow.
                        if (total > 0 && (int) (done * 100 / total) != percent) {
                            percent = (int) (done * 100 / total);
                            publishProgress(percent);
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
                // renameTo is not guaranteed to replace an existing file, so the old file is
                // deleted first. If either step fails the result is -1 and the .tmp file stays.
                if ((file.exists() && !file.delete()) || !tmp.renameTo(file)) {
                    return -1;
                }
                return 0;
            } catch (IOException e) {
                // Only the partial .tmp is removed; a previous complete file at the path is
                // untouched.
                tmp.delete();
                return -1;
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            mListener.onProgressUpdate(values[0], mInfo);
        }

        @Override
        protected void onPostExecute(Integer code) {
            // HTTP statuses are never 0, so 0 can mean success alone; every other value is an
            // error code.
            if (code == 0) {
                mListener.onSuccess(mInfo);
            } else {
                mListener.onError(mInfo, code);
            }
        }
    }
}
