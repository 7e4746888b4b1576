package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class TikuUserCollect {
    @Id
    private Long id;
    private int userId;
    private int subjectId;
    private int topicId;

    @Generated(hash = 898854623)
    public TikuUserCollect(Long id, int userId, int subjectId, int topicId) {
        this.id = id;
        this.userId = userId;
        this.subjectId = subjectId;
        this.topicId = topicId;
    }

    @Generated(hash = 496884882)
    public TikuUserCollect() {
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

    public int getTopicId() {
        return this.topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

}
