package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class TikuList {
    @Id
    private Long id;

    @Generated(hash = 1161921952)
    public TikuList(Long id) {
        this.id = id;
    }

    @Generated(hash = 2118399687)
    public TikuList() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
