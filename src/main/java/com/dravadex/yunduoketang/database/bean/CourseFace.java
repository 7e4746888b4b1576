package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class CourseFace {
    @Id
    private Long id;

    @Generated(hash = 914989595)
    public CourseFace(Long id) {
        this.id = id;
    }

    @Generated(hash = -777627540)
    public CourseFace() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
