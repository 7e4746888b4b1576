/*
 * Holds the details of one live lesson as plain mutable fields with accessors and no logic of its
 * own. Three constructors fill it: an empty one, one that sets only the lesson name, and a full
 * one that sets most string fields, the status and the replay flag. The remaining fields (remark,
 * the meet display fields, delFlag, freeFlag and the two nested parameter objects) keep their
 * defaults until a setter assigns them. Every getter returns the stored reference or value
 * unchanged.
 */
package com.dravadex.yunduoketang.net.response.bean;

public class LiveFace {
    /**
     * No constructor takes remark, so it stays null until setRemark is called.
     */
    private String  remark;
    private String  lessonId;
    private String  lessonName;
    private String  lessonDate;
    private String  lessonTimeStart;
    private String  lessonTimeEnd;
    private String  classroomName;
    private String  liveRoom;
    private String  liveCompanyType;
    private String  liveroomIdGh;
    private String  liveroomNo;
    private String  dayStatus;
    private String  teachType;
    /**
     * Boxed Integer, so status can be null; unboxing the result of getStatus into an int then
     * throws NullPointerException.
     */
    private Integer  status;
    private String  customer;
    private String  secretKey;

    private String  address;
    private String  serviceType;
    private String  watchPassword;

    /**
     * Read through both getHasReplay and isHasReplay, which return the same int value.
     */
    private int hasReplay;
    /**
     * The meet fields and delFlag are not passed to any constructor, so they start as false or 0
     * and change only through their setters.
     */
    private boolean meetIsEmpty;
    private int meetHeadTitleId;
    private int delFlag;
    /**
     * freeFlag has a getter but no setter, and no constructor takes it, so nothing in this class
     * ever changes it from 0.
     */
    private int freeFlag;
    private boolean meetShowDivider;
    /**
     * These two fields have no access modifier, so code in the same package can assign them
     * directly; blvsParam has no setter, while bjy has both accessors.
     */
    YunduoBlvsParam blvsParam;
    YunduoBjy bjy;

    public int getHasReplay() {
        return hasReplay;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public int getFreeFlag() {
        return freeFlag;
    }

    public YunduoBlvsParam getBlvsParam() {
        return blvsParam;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public int getMeetHeadTitleId() {
        return meetHeadTitleId;
    }

    public void setMeetHeadTitleId(int meetHeadTitleId) {
        this.meetHeadTitleId = meetHeadTitleId;
    }

    public boolean isMeetShowDivider() {
        return meetShowDivider;
    }

    public void setMeetShowDivider(boolean meetShowDivider) {
        this.meetShowDivider = meetShowDivider;
    }

    public boolean isMeetIsEmpty() {
        return meetIsEmpty;
    }

    public void setMeetIsEmpty(boolean meetIsEmpty) {
        this.meetIsEmpty = meetIsEmpty;
    }

    public YunduoBjy getBjy() {
        return bjy;
    }

    public void setBjy(YunduoBjy bjy) {
        this.bjy = bjy;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns an int despite the is- prefix, the same value as getHasReplay, so callers must
     * compare it to a number rather than use it as a condition.
     */
    public int isHasReplay() {
        return hasReplay;
    }

    public void setHasReplay(int hasReplay) {
        this.hasReplay = hasReplay;
    }

    /**
     * Every field keeps its default: null for references and the boxed status, 0 for ints and
     * false for booleans.
     */
    public LiveFace() {
    }

    /**
     * Sets only lessonName; every other field keeps its default.
     */
    public LiveFace(String lessonName) {
          this.lessonName= lessonName;
    }

    public String getTeachType() {
        return teachType;
    }

    public void setTeachType(String teachType) {
        this.teachType = teachType;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    /**
     * Assigns each parameter to the field of the same name; remark, the meet fields, delFlag,
     * freeFlag, blvsParam and bjy are left at their defaults. For example, passing null as status
     * makes getStatus return null.
     */
    public LiveFace(String lessonId, String lessonName, String lessonDate, String lessonTimeStart, String lessonTimeEnd, String classroomName, String liveRoom, String liveCompanyType, String liveroomIdGh, String liveroomNo, String dayStatus, String teachType, Integer status, String customer, String secretKey, String address, String serviceType, String watchPassword,int hasReplay) {
        this.lessonId = lessonId;
        this.lessonName = lessonName;
        this.lessonDate = lessonDate;
        this.lessonTimeStart = lessonTimeStart;
        this.lessonTimeEnd = lessonTimeEnd;
        this.classroomName = classroomName;
        this.liveRoom = liveRoom;
        this.liveCompanyType = liveCompanyType;
        this.liveroomIdGh = liveroomIdGh;
        this.liveroomNo = liveroomNo;
        this.dayStatus = dayStatus;
        this.teachType = teachType;
        this.status = status;
        this.customer = customer;
        this.secretKey = secretKey;
        this.address = address;
        this.serviceType = serviceType;
        this.watchPassword = watchPassword;
        this.hasReplay = hasReplay;
    }

    public String getLessonDate() {
        return lessonDate;
    }

    public void setLessonDate(String lessonDate) {
        this.lessonDate = lessonDate;
    }

    public String getLessonTimeStart() {
        return lessonTimeStart;
    }

    public void setLessonTimeStart(String lessonTimeStart) {
        this.lessonTimeStart = lessonTimeStart;
    }

    public String getLessonTimeEnd() {
        return lessonTimeEnd;
    }

    public void setLessonTimeEnd(String lessonTimeEnd) {
        this.lessonTimeEnd = lessonTimeEnd;
    }

    public String getClassroomName() {
        return classroomName;
    }

    public void setClassroomName(String classroomName) {
        this.classroomName = classroomName;
    }

    public String getLiveRoom() {
        return liveRoom;
    }

    public void setLiveRoom(String liveRoom) {
        this.liveRoom = liveRoom;
    }

    public String getLiveCompanyType() {
        return liveCompanyType;
    }

    public void setLiveCompanyType(String liveCompanyType) {
        this.liveCompanyType = liveCompanyType;
    }

    public String getLiveroomIdGh() {
        return liveroomIdGh;
    }

    public void setLiveroomIdGh(String liveroomIdGh) {
        this.liveroomIdGh = liveroomIdGh;
    }

    public String getLiveroomNo() {
        return liveroomNo;
    }

    public void setLiveroomNo(String liveroomNo) {
        this.liveroomNo = liveroomNo;
    }

    public String getDayStatus() {
        return dayStatus;
    }

    public void setDayStatus(String dayStatus) {
        this.dayStatus = dayStatus;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getWatchPassword() {
        return watchPassword;
    }

    public void setWatchPassword(String watchPassword) {
        this.watchPassword = watchPassword;
    }
}
