package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Generated;

@Entity(nameInDb = "tiku_paper_topic")
public class TikuPaperTopic {
    @Id
    @Property(nameInDb = "id")
    private Long id;
    @Property(nameInDb = "paper_id")
    private Integer paper_id;
    @Property(nameInDb = "topic_id")
    private Integer topic_id;
    @Property(nameInDb = "score")
    private Double score;
    @Property(nameInDb = "topic_order")
    private Integer topic_order;

    @Generated(hash = 1781268819)
    public TikuPaperTopic(Long id, Integer paper_id, Integer topic_id, Double score, Integer topic_order) {
        this.id = id;
        this.paper_id = paper_id;
        this.topic_id = topic_id;
        this.score = score;
        this.topic_order = topic_order;
    }

    @Generated(hash = -640609342)
    public TikuPaperTopic() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPaper_id() {
        return this.paper_id;
    }

    public void setPaper_id(Integer paper_id) {
        this.paper_id = paper_id;
    }

    public Integer getTopic_id() {
        return this.topic_id;
    }

    public void setTopic_id(Integer topic_id) {
        this.topic_id = topic_id;
    }

    public Double getScore() {
        return this.score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public Integer getTopic_order() {
        return this.topic_order;
    }

    public void setTopic_order(Integer topic_order) {
        this.topic_order = topic_order;
    }

}
