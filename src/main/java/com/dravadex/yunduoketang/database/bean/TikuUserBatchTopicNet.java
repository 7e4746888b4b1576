package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class TikuUserBatchTopicNet {
    @Id
    private Long id;
    private int batchId;
    private int topicId;

    @Generated(hash = 424742837)
    public TikuUserBatchTopicNet(Long id, int batchId, int topicId) {
        this.id = id;
        this.batchId = batchId;
        this.topicId = topicId;
    }

    @Generated(hash = 523071220)
    public TikuUserBatchTopicNet() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getBatchId() {
        return this.batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public int getTopicId() {
        return this.topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

}
