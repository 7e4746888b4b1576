package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class SaveMeetHourBean {
    @Id
    private Long id;

    @Generated(hash = -1827682565)
    public SaveMeetHourBean(Long id) {
        this.id = id;
    }

    @Generated(hash = -5765236)
    public SaveMeetHourBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
