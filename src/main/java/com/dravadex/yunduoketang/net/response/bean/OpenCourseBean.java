/*
 * Holds the home-page form of an open course, which has fewer fields than OpenCourceBean: no day,
 * no live provider and no replay flag.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * An open course as listed on the home page (MainPageBean.openCourse).
 */
public class OpenCourseBean {
    private long id;
    private String openCourseName;
    private String cover;
    /**
     * The start and end times stay strings, and nothing here parses them.
     */
    private String startTime;
    private String endTime;
    private int status;

    public long getId() {
        return id;
    }

    public String getOpenCourseName() {
        return openCourseName;
    }

    public String getCover() {
        return cover;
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
}
