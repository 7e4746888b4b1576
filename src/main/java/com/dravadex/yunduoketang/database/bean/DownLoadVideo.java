package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class DownLoadVideo {
    @Id(autoincrement = true)
    private Long id;
    private String vid;
    private Long lessonId;
    private String state;
    private Integer bitrate;
    private String storageType;
    private Long createdate;
    private String videoName;
    private Long companyId;
    private Long userId;
    private Long courseId;
    private String courseName;
    private String cover;
    private Boolean selected;

    @Generated(hash = -1274924193)
    public DownLoadVideo(Long id, String vid, Long lessonId, String state, Integer bitrate, String storageType, Long createdate, String videoName, Long companyId, Long userId, Long courseId, String courseName, String cover, Boolean selected) {
        this.id = id;
        this.vid = vid;
        this.lessonId = lessonId;
        this.state = state;
        this.bitrate = bitrate;
        this.storageType = storageType;
        this.createdate = createdate;
        this.videoName = videoName;
        this.companyId = companyId;
        this.userId = userId;
        this.courseId = courseId;
        this.courseName = courseName;
        this.cover = cover;
        this.selected = selected;
    }

    @Generated(hash = 1145722495)
    public DownLoadVideo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVid() {
        return this.vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public Long getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(Long lessonId) {
        this.lessonId = lessonId;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Integer getBitrate() {
        return this.bitrate;
    }

    public void setBitrate(Integer bitrate) {
        this.bitrate = bitrate;
    }

    public String getStorageType() {
        return this.storageType;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

    public Long getCreatedate() {
        return this.createdate;
    }

    public void setCreatedate(Long createdate) {
        this.createdate = createdate;
    }

    public String getVideoName() {
        return this.videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public Long getCompanyId() {
        return this.companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getCourseId() {
        return this.courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Boolean getSelected() {
        return this.selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

}
