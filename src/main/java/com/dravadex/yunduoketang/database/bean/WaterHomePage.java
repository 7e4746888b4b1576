package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class WaterHomePage {
    @Id
    private Long id;

    @Generated(hash = 1397980282)
    public WaterHomePage(Long id) {
        this.id = id;
    }

    @Generated(hash = -480333395)
    public WaterHomePage() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
