package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Generated;

@Entity(nameInDb = "tiku_topic")
public class TikuTopic {
    @Id
    @Property(nameInDb = "id")
    private Long id;
    @Property(nameInDb = "remote_id")
    private Integer remote_id;
    @Property(nameInDb = "parent_id")
    private Integer parent_id;
    @Property(nameInDb = "company_id")
    private Integer company_id;
    @Property(nameInDb = "status")
    private String status;
    @Property(nameInDb = "topic_type")
    private String topic_type;
    @Property(nameInDb = "paper_flag")
    private Integer paper_flag;
    @Property(nameInDb = "content")
    private String content;
    @Property(nameInDb = "answer")
    private String answer;
    @Property(nameInDb = "analysis")
    private String analysis;

    @Generated(hash = -1627467825)
    public TikuTopic(Long id, Integer remote_id, Integer parent_id, Integer company_id, String status, String topic_type, Integer paper_flag, String content, String answer, String analysis) {
        this.id = id;
        this.remote_id = remote_id;
        this.parent_id = parent_id;
        this.company_id = company_id;
        this.status = status;
        this.topic_type = topic_type;
        this.paper_flag = paper_flag;
        this.content = content;
        this.answer = answer;
        this.analysis = analysis;
    }

    @Generated(hash = -291258174)
    public TikuTopic() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getRemote_id() {
        return this.remote_id;
    }

    public void setRemote_id(Integer remote_id) {
        this.remote_id = remote_id;
    }

    public Integer getParent_id() {
        return this.parent_id;
    }

    public void setParent_id(Integer parent_id) {
        this.parent_id = parent_id;
    }

    public Integer getCompany_id() {
        return this.company_id;
    }

    public void setCompany_id(Integer company_id) {
        this.company_id = company_id;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTopic_type() {
        return this.topic_type;
    }

    public void setTopic_type(String topic_type) {
        this.topic_type = topic_type;
    }

    public Integer getPaper_flag() {
        return this.paper_flag;
    }

    public void setPaper_flag(Integer paper_flag) {
        this.paper_flag = paper_flag;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAnswer() {
        return this.answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalysis() {
        return this.analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

}
