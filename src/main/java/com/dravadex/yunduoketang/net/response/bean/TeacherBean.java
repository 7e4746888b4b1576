package com.dravadex.yunduoketang.net.response.bean;

/**
 * A teacher as listed on the home page and in a course package.
 */
public class TeacherBean {
    private long id;
    private String teacherName;
    private String teacherPic;
    private String description;

    public long getId() {
        return id;
    }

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
