package com.dravadex.yunduoketang.net.response.bean;

/**
 * A teacher of a face-to-face course, one row of course/queryNotBuyMeetCourseTeachers.
 */
public class MeetTeacherBean {
    private String teacherName;
    private String teacherPic;
    private String description;

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherPic() {
        return teacherPic;
    }

    public String getDescription() {
        return description;
    }
}
