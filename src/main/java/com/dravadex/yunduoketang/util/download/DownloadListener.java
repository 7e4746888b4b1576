package com.dravadex.yunduoketang.util.download;

/**
 * Events of a download, delivered on the main thread.
 */
public interface DownloadListener {

    void onAdd(DownloadTaskInfo taskInfo);

    void onAdded(DownloadTaskInfo taskInfo);

    void onAddWait(DownloadTaskInfo taskInfo);

    void onPause(DownloadTaskInfo taskInfo);

    void onStart(DownloadTaskInfo taskInfo);

    void onFirstStart(DownloadTaskInfo taskInfo);

    /**
     * progress in percent, 0 to 100.
     */
    void onProgressUpdate(Integer progress, DownloadTaskInfo taskInfo);

    /**
     * The file is complete at taskInfo.getPath().
     */
    void onSuccess(DownloadTaskInfo taskInfo);

    /**
     * errorCode is the HTTP status of a refused request, or -1 when the transfer failed.
     */
    void onError(DownloadTaskInfo taskInfo, int errorCode);
}
