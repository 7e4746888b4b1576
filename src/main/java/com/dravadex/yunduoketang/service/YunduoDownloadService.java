package com.dravadex.yunduoketang.service;

import android.os.Handler;
import android.os.Looper;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.DownLoadVideoDao;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.typeEnum.DownloadState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the video download list (DownLoadVideo rows) of the app and fetches its waiting videos
 * from the school's server into the app's files (video/&lt;row id&gt;.mp4), two at a time, resuming
 * a partial file. Rows change only on the main thread.
 */
public class YunduoDownloadService {

    private static YunduoDownloadService sInstance;

    private static DaoSession mDaoSession;

    /** Row ids being fetched; false once stopped. */
    private static final Map<Long, Boolean> RUNNING = new ConcurrentHashMap<>();
    private static final ExecutorService POOL = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private YunduoDownloadService() {
    }

    public static synchronized YunduoDownloadService getInstance() {
        if (sInstance == null) {
            sInstance = new YunduoDownloadService();
        }
        return sInstance;
    }

    public static void setDaoSession(DaoSession daoSession) {
        mDaoSession = daoSession;
    }

    /**
     * Every waiting or running download is paused (on logout, on leaving the app). Without a
     * session no download was ever started.
     */
    public static void stopAllDownLoadVideo() {
        for (Long id : RUNNING.keySet()) {
            RUNNING.put(id, false);
        }
        if (mDaoSession != null) {
            SqlUtil.changeDownLoadtoPause(mDaoSession);
        }
    }

    /**
     * The lectures chosen in the course detail join the list, waiting, and start.
     */
    public void addDownLoadVideoList(List<DownLoadVideo> list) {
        for (DownLoadVideo video : list) {
            video.setState(DownloadState.WAIT.name());
            video.setCreatedate(System.currentTimeMillis());
            video.setSelected(false);
        }
        mDaoSession.getDownLoadVideoDao().insertInTx(list);
        downloadWaiting();
    }

    /**
     * Pauses the list's waiting and running downloads.
     */
    public void pauseDownLoadVideoList(List<DownLoadVideo> list) {
        for (DownLoadVideo video : changeState(list, DownloadState.PAUSE, DownloadState.WAIT, DownloadState.DOWNLOGING)) {
            RUNNING.replace(video.getId(), false);
        }
    }

    /**
     * Queues the list's paused and failed downloads again and starts the waiting ones.
     */
    public void startDownLoadVideoList(List<DownLoadVideo> list) {
        changeState(list, DownloadState.WAIT, DownloadState.PAUSE, DownloadState.ERROR);
        downloadWaiting();
    }

    private List<DownLoadVideo> changeState(List<DownLoadVideo> list, DownloadState to, DownloadState... from) {
        List<DownLoadVideo> changed = new ArrayList<>();
        for (DownLoadVideo video : list) {
            for (DownloadState state : from) {
                if (state.name().equals(video.getState())) {
                    video.setState(to.name());
                    changed.add(video);
                    break;
                }
            }
        }
        mDaoSession.getDownLoadVideoDao().updateInTx(changed);
        return changed;
    }

    /**
     * Removes the videos from the download list, with their files.
     */
    public void deleteDownLoadVideoList(List<DownLoadVideo> list) {
        for (DownLoadVideo video : list) {
            RUNNING.replace(video.getId(), false);
            videoFile(video.getId()).delete();
        }
        mDaoSession.getDownLoadVideoDao().deleteInTx(list);
    }

    private void downloadWaiting() {
        List<DownLoadVideo> waiting = mDaoSession.getDownLoadVideoDao().queryBuilder()
                .where(DownLoadVideoDao.Properties.State.eq(DownloadState.WAIT.name())).list();
        for (final DownLoadVideo video : waiting) {
            if (RUNNING.putIfAbsent(video.getId(), true) == null) {
                POOL.execute(new Runnable() {
                    @Override
                    public void run() {
                        fetch(video.getId(), video.getLessonId());
                    }
                });
            }
        }
    }

    private static File videoFile(long id) {
        return new File(YunApplation.context.getFilesDir(), "video/" + id + ".mp4");
    }

    private void fetch(long id, long lessonId) {
        setState(id, DownloadState.DOWNLOGING, DownloadState.WAIT);
        File file = videoFile(id);
        DownloadState result = DownloadState.COMPLETED;
        try {
            file.getParentFile().mkdirs();
            HttpURLConnection conn = (HttpURLConnection) new URL(CommonUtil.getImageUrl("/files/video/" + lessonId + ".mp4")).openConnection();
            if (file.length() > 0) {
                conn.setRequestProperty("Range", "bytes=" + file.length() + "-");
            }
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_PARTIAL) {
                InputStream in = conn.getInputStream();
                OutputStream out = new FileOutputStream(file, code == HttpURLConnection.HTTP_PARTIAL);
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    while (RUNNING.get(id) && (len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    out.close();
                    in.close();
                }
            } else if (code != 416) {
                result = DownloadState.ERROR;
            }
            conn.disconnect();
        } catch (IOException e) {
            result = DownloadState.ERROR;
        }
        boolean stopped = !RUNNING.remove(id);
        if (!stopped) {
            setState(id, result, DownloadState.WAIT, DownloadState.DOWNLOGING);
        } else {
            // the row may have been queued again while this fetch was stopping
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    downloadWaiting();
                }
            });
        }
    }

    /**
     * On the main thread: the row, if still there in one of the states from, takes the state to.
     */
    private static void setState(final long id, final DownloadState to, final DownloadState... from) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                DownLoadVideo video = mDaoSession.getDownLoadVideoDao().load(id);
                for (DownloadState state : from) {
                    if (video != null && state.name().equals(video.getState())) {
                        video.setState(to.name());
                        mDaoSession.getDownLoadVideoDao().update(video);
                        break;
                    }
                }
            }
        });
    }
}
