package com.dravadex.yunduoketang.view.typeEnum;

/**
 * State of a video download; DownLoadVideo.state stores its name().
 */
public enum DownloadState {
    WAIT,
    DOWNLOGING,
    PAUSE,
    COMPLETED,
    ERROR
}
