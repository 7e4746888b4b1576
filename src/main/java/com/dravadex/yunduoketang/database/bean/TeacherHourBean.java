package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class TeacherHourBean {
    @Id
    private Long id;

    @Generated(hash = 2099541163)
    public TeacherHourBean(Long id) {
        this.id = id;
    }

    @Generated(hash = 2070772700)
    public TeacherHourBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
