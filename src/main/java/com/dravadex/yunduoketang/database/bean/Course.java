package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class Course {
    @Id
    private Long id;
    private Long classTypeId;

    @Generated(hash = -520519343)
    public Course(Long id, Long classTypeId) {
        this.id = id;
        this.classTypeId = classTypeId;
    }

    @Generated(hash = -127579639)
    public Course() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getClassTypeId() {
        return this.classTypeId;
    }

    public void setClassTypeId(Long classTypeId) {
        this.classTypeId = classTypeId;
    }

}
