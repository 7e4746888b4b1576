package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class MeetFunctionSetBean {
    @Id
    private Long id;

    @Generated(hash = 1121021544)
    public MeetFunctionSetBean(Long id) {
        this.id = id;
    }

    @Generated(hash = -1325590273)
    public MeetFunctionSetBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
