package com.dravadex.yunduoketang.service;

import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.typeEnum.DownloadState;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the video download list (DownLoadVideo rows) of the app. The videos themselves are fetched
 * by the video SDK's downloader; this side records, stops and removes them.
 */
public class YunduoDownloadService {

    private static YunduoDownloadService sInstance;

    private static DaoSession mDaoSession;

    private YunduoDownloadService() {
    }

    public static synchronized YunduoDownloadService getInstance() {
        if (sInstance == null) {
            sInstance = new YunduoDownloadService();
        }
        return sInstance;
    }

    public static void setmDaoSession(DaoSession daoSession) {
        mDaoSession = daoSession;
    }

    /**
     * Every waiting or running download is paused (on logout, on leaving the app). Without a
     * session no download was ever started.
     */
    public static void stopAllDownLoadVideo() {
        if (mDaoSession != null) {
            SqlUtil.changeDownLoadtoPause(mDaoSession);
        }
    }

    /**
     * Pauses the list's waiting and running downloads.
     */
    public void pauseDownLoadVideoList(List<DownLoadVideo> list) {
        changeState(list, DownloadState.PAUSE, DownloadState.WAIT, DownloadState.DOWNLOGING);
    }

    /**
     * Queues the list's paused and failed downloads again; they wait for the downloader.
     */
    public void startDownLoadVideoList(List<DownLoadVideo> list) {
        changeState(list, DownloadState.WAIT, DownloadState.PAUSE, DownloadState.ERROR);
    }

    private void changeState(List<DownLoadVideo> list, DownloadState to, DownloadState... from) {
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
    }

    /**
     * Removes the videos from the download list.
     */
    public void deleteDownLoadVideoList(List<DownLoadVideo> list) {
        mDaoSession.getDownLoadVideoDao().deleteInTx(list);
    }
}
