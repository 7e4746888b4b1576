package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class TikuUserBatchNet {
    @Id
    private Long id;
    private String batchName;

    @Generated(hash = 2045506944)
    public TikuUserBatchNet(Long id, String batchName) {
        this.id = id;
        this.batchName = batchName;
    }

    @Generated(hash = 286178935)
    public TikuUserBatchNet() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBatchName() {
        return this.batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

}
