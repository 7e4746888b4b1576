/*
 * Holds one download's URL, fixed at construction, and its destination path. Only this package can
 * set the path; DownloadManager.start fills it in, so getPath is null before start. tikuId,
 * topicNum and timestamp are values the caller stores and reads back; nothing in this class uses
 * them.
 */
package com.dravadex.yunduoketang.util.download;

import android.content.Context;

/**
 * One file download: where from, where to (set when it starts), and the question-bank version it
 * carries.
 */
public class DownloadTaskInfo {
    private final String url;
    private String path;
    private int tikuId;
    private int topicNum;
    private long timestamp;

    public DownloadTaskInfo(Context context, String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    void setPath(String path) {
        this.path = path;
    }

    public int getTikuId() {
        return tikuId;
    }

    public void setTikuId(int tikuId) {
        this.tikuId = tikuId;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
