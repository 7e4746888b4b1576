package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class CourseLive {
    @Id
    private Long id;

    @Generated(hash = 2124579242)
    public CourseLive(Long id) {
        this.id = id;
    }

    @Generated(hash = -1351442819)
    public CourseLive() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
