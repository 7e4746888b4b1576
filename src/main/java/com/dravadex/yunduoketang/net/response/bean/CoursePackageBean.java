/*
 * Holds one course package as the api sends it, with its teachers and its courses. The courses are
 * grouped by stage or listed outside stages, and hasStage selects which list applies. Every field
 * except chose is only read through getters.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * A course package. With hasStage 1 its courses come in stageAndClassTypes, otherwise in
 * outStageClasses; hasBuy 1 = bought. chose is the local edit-mode selection.
 */
public class CoursePackageBean {
    private int id;
    private String name;
    private String cover;
    private double realPrice;
    private String publishStatus;
    private String description;
    private String introduce;
    private List<TeacherBean> teachers;
    private int hasStage;
    private List<StageAndClassTypesBean> stageAndClassTypes;
    private List<CourseBean> outStageClasses;
    private int hasBuy;
    private long protocolId;
    private boolean showProtocol;
    /**
     * transient, so serialization skips it and each parsed package starts unselected; setChose is
     * its only writer.
     */
    private transient boolean chose;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public String getDescription() {
        return description;
    }

    public String getIntroduce() {
        return introduce;
    }

    public List<TeacherBean> getTeachers() {
        return teachers;
    }

    public int getHasStage() {
        return hasStage;
    }

    public List<StageAndClassTypesBean> getStageAndClassTypes() {
        return stageAndClassTypes;
    }

    public List<CourseBean> getOutStageClasses() {
        return outStageClasses;
    }

    public int getHasBuy() {
        return hasBuy;
    }

    public long getProtocolId() {
        return protocolId;
    }

    public boolean isShowProtocol() {
        return showProtocol;
    }

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }
}
