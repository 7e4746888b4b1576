/*
 * Holds one time-table row: either a lesson as the server sends it, or a placeholder row with
 * empty set to true and every lesson field unset.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.Date;

/**
 * One lesson of course/schedule (startTime/endTime "yyyy-MM-dd HH:mm:ss"). The time table also
 * makes empty ones for days without lessons; headDate is the day a row is shown under.
 */
public class CourseScheduleBean {
    private boolean empty;
    private String type;
    private long classTypeId;
    private long lessonId;
    private String name;
    /**
     * The times stay strings, and nothing in this class parses them.
     */
    private String startTime;
    private String endTime;
    private String classroom;
    private String teacherName;
    private String teacherPic;
    /**
     * Transient, so Java serialization and Gson's default settings leave it out; it is filled only
     * locally, through setHeadDate.
     */
    private transient Date headDate;

    /**
     * Sets only the empty flag; type, ids, names and times stay null or 0, which is all a
     * placeholder row carries.
     */
    public CourseScheduleBean(boolean empty) {
        this.empty = empty;
    }

    public boolean isEmpty() {
        return empty;
    }

    public String getType() {
        return type;
    }

    public long getClassTypeId() {
        return classTypeId;
    }

    public long getLessonId() {
        return lessonId;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getClassroom() {
        return classroom;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherPic() {
        return teacherPic;
    }

    public Date getHeadDate() {
        return headDate;
    }

    public void setHeadDate(Date headDate) {
        this.headDate = headDate;
    }
}
