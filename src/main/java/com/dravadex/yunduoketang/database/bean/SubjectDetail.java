package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class SubjectDetail {
    @Id
    private Long id;

    @Generated(hash = -1310284078)
    public SubjectDetail(Long id) {
        this.id = id;
    }

    @Generated(hash = 401598549)
    public SubjectDetail() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
