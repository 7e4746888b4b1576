package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class HomePage {
    @Id
    private Long id;
    private String cycle;
    private String recomCourse;
    private String hotCourse;
    private String vipCourse;
    private String recomClassPackage;
    private String teachers;
    private String openCourse;

    @Generated(hash = -1063755665)
    public HomePage(Long id, String cycle, String recomCourse, String hotCourse, String vipCourse, String recomClassPackage, String teachers, String openCourse) {
        this.id = id;
        this.cycle = cycle;
        this.recomCourse = recomCourse;
        this.hotCourse = hotCourse;
        this.vipCourse = vipCourse;
        this.recomClassPackage = recomClassPackage;
        this.teachers = teachers;
        this.openCourse = openCourse;
    }

    @Generated(hash = -1260705290)
    public HomePage() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCycle() {
        return this.cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getRecomCourse() {
        return this.recomCourse;
    }

    public void setRecomCourse(String recomCourse) {
        this.recomCourse = recomCourse;
    }

    public String getHotCourse() {
        return this.hotCourse;
    }

    public void setHotCourse(String hotCourse) {
        this.hotCourse = hotCourse;
    }

    public String getVipCourse() {
        return this.vipCourse;
    }

    public void setVipCourse(String vipCourse) {
        this.vipCourse = vipCourse;
    }

    public String getRecomClassPackage() {
        return this.recomClassPackage;
    }

    public void setRecomClassPackage(String recomClassPackage) {
        this.recomClassPackage = recomClassPackage;
    }

    public String getTeachers() {
        return this.teachers;
    }

    public void setTeachers(String teachers) {
        this.teachers = teachers;
    }

    public String getOpenCourse() {
        return this.openCourse;
    }

    public void setOpenCourse(String openCourse) {
        this.openCourse = openCourse;
    }

}
