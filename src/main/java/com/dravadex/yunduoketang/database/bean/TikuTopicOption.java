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
    @Property(nameInDb = "topic_id")
    private Integer topic_id;
    @Property(nameInDb = "option_key")
    private String option_key;
    @Property(nameInDb = "option_content")
    private String option_content;
    @Property(nameInDb = "option_order")
    private Integer option_order;

    @Generated(hash = 1391125136)
    public TikuTopicOption(Long id, Integer topic_id, String option_key, String option_content, Integer option_order) {
        this.id = id;
        this.topic_id = topic_id;
        this.option_key = option_key;
        this.option_content = option_content;
        this.option_order = option_order;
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

    public Integer getTopic_id() {
        return this.topic_id;
    }

    public void setTopic_id(Integer topic_id) {
        this.topic_id = topic_id;
    }

    public String getOption_key() {
        return this.option_key;
    }

    public void setOption_key(String option_key) {
        this.option_key = option_key;
    }

    public String getOption_content() {
        return this.option_content;
    }

    public void setOption_content(String option_content) {
        this.option_content = option_content;
    }

    public Integer getOption_order() {
        return this.option_order;
    }

    public void setOption_order(Integer option_order) {
        this.option_order = option_order;
    }

}
