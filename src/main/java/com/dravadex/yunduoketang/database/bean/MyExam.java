package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class MyExam {
    @Id
    private Long id;

    @Generated(hash = 604841326)
    public MyExam(Long id) {
        this.id = id;
    }

    @Generated(hash = -652204999)
    public MyExam() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
