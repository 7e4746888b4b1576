package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * One page of course/queryNotBuyMeetCourseTeachers: more pages remain while pageNo < totalPage.
 */
public class MeetDataTeacherBean {
    private int pageNo;
    private int totalPage;
    private List<MeetTeacherBean> teachers;

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<MeetTeacherBean> getTeachers() {
        return teachers;
    }
}
