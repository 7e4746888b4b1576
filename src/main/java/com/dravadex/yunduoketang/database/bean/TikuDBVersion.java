package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class TikuDBVersion {
    @Id
    private Long id;
    private int subjectId;
    private String path;
    private long createTime;
    private int getTopicNum;

    @Generated(hash = -388295487)
    public TikuDBVersion(Long id, int subjectId, String path, long createTime, int getTopicNum) {
        this.id = id;
        this.subjectId = subjectId;
        this.path = path;
        this.createTime = createTime;
        this.getTopicNum = getTopicNum;
    }

    @Generated(hash = -1395728521)
    public TikuDBVersion() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSubjectId() {
        return this.subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getGetTopicNum() {
        return this.getTopicNum;
    }

    public void setGetTopicNum(int getTopicNum) {
        this.getTopicNum = getTopicNum;
    }

}
