package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class OpenCourse {
    @Id
    private Long id;

    @Generated(hash = -731619576)
    public OpenCourse(Long id) {
        this.id = id;
    }

    @Generated(hash = 2056414303)
    public OpenCourse() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
