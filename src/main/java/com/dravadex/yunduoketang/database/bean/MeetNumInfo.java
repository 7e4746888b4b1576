package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class MeetNumInfo {
    @Id
    private Long id;

    @Generated(hash = 1951775618)
    public MeetNumInfo(Long id) {
        this.id = id;
    }

    @Generated(hash = 991008165)
    public MeetNumInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
