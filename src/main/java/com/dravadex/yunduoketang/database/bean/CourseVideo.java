package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class CourseVideo {
    @Id
    private Long id;

    @Generated(hash = -1495121259)
    public CourseVideo(Long id) {
        this.id = id;
    }

    @Generated(hash = -348666446)
    public CourseVideo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
