package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class TikuUserBatch {
    @Id
    private Long id;
    private int userId;
    private int subjectId;
    private int chapterId;
    private String batchName;
    private int topicNum;
    private long createTime;

    @Generated(hash = 364518350)
    public TikuUserBatch(Long id, int userId, int subjectId, int chapterId, String batchName, int topicNum, long createTime) {
        this.id = id;
        this.userId = userId;
        this.subjectId = subjectId;
        this.chapterId = chapterId;
        this.batchName = batchName;
        this.topicNum = topicNum;
        this.createTime = createTime;
    }

    @Generated(hash = -993410878)
    public TikuUserBatch() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public String getBatchName() {
        return this.batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public int getTopicNum() {
        return this.topicNum;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

}
