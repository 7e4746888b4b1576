package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class TikuUserExerciseNet {
    @Id
    private Long id;
    private Integer remoteId;
    private Integer isNet;
    private int exerciseId;
    private String exerciseName;
    private String exerciseType;
    private int userId;
    private int categoryId;
    private int subjectId;
    private int chapterId;
    private String status;
    private int totalTopic;
    private long startTime;
    private int useTime;

    @Generated(hash = -887201494)
    public TikuUserExerciseNet(Long id, Integer remoteId, Integer isNet, int exerciseId, String exerciseName, String exerciseType, int userId, int categoryId, int subjectId, int chapterId, String status, int totalTopic, long startTime, int useTime) {
        this.id = id;
        this.remoteId = remoteId;
        this.isNet = isNet;
        this.exerciseId = exerciseId;
        this.exerciseName = exerciseName;
        this.exerciseType = exerciseType;
        this.userId = userId;
        this.categoryId = categoryId;
        this.subjectId = subjectId;
        this.chapterId = chapterId;
        this.status = status;
        this.totalTopic = totalTopic;
        this.startTime = startTime;
        this.useTime = useTime;
    }

    @Generated(hash = -1902233161)
    public TikuUserExerciseNet() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getRemoteId() {
        return this.remoteId;
    }

    public void setRemoteId(Integer remoteId) {
        this.remoteId = remoteId;
    }

    public Integer getIsNet() {
        return this.isNet;
    }

    public void setIsNet(Integer isNet) {
        this.isNet = isNet;
    }

    public int getExerciseId() {
        return this.exerciseId;
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public String getExerciseName() {
        return this.exerciseName;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public String getExerciseType() {
        return this.exerciseType;
    }

    public void setExerciseType(String exerciseType) {
        this.exerciseType = exerciseType;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getSubjectId() {
        return this.subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getChapterId() {
        return this.chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTotalTopic() {
        return this.totalTopic;
    }

    public void setTotalTopic(int totalTopic) {
        this.totalTopic = totalTopic;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getUseTime() {
        return this.useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

}
