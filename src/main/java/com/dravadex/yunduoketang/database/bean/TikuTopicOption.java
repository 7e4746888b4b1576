package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Generated;

@Entity(nameInDb = "tiku_topic_option")
public class TikuTopicOption {
    @Id
    @Property(nameInDb = "id")
    private Long id;

    @Generated(hash = 283569754)
    public TikuTopicOption(Long id) {
        this.id = id;
    }

    @Generated(hash = 2000679885)
    public TikuTopicOption() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
