package com.dravadex.yunduoketang.net.response.bean;

/**
 * An open (public) live course from system/queryRecentlive. status: 0 not started, 1 live,
 * 2 ended (replay when hasReplay is 1), 3 about to start; startOpenData is its day "yyyy-MM-dd",
 * startTime/endTime are "H:m".
 */
public class OpenCourceBean {
    private long id;
    private String openCourseName;
    private String cover;
    private String startOpenData;
    private String startTime;
    private String endTime;
    private int status;
    private String liveCompanyType;
    private int hasReplay;

    public long getId() {
        return id;
    }

    public String getOpenCourseName() {
        return openCourseName;
    }

    public String getCover() {
        return cover;
    }

    public String getStartOpenData() {
        return startOpenData;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    public String getLiveCompanyType() {
        return liveCompanyType;
    }

    public int getHasReplay() {
        return hasReplay;
    }
}
