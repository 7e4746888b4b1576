package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class TikuUserBatchTopicNet {
    @Id
    private Long id;

    @Generated(hash = -1126336365)
    public TikuUserBatchTopicNet(Long id) {
        this.id = id;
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

}
