/*
 * Holds one course as the api sends it, and serves as the course row of an expandable list. Price,
 * buyer numbers, protocol and member discount fields come from the server, while buyFlag and
 * postion are set on the client. setData copies another course's fields onto this one, so an
 * object already held by a list can take new contents.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.view.adapter.ExpandableItemAdapter;

import java.util.List;

/**
 * A course (class type). The shown buyer count is baseNum + buyNum; classTypeMemberDiscounts are
 * the member prices, userMemberId/userMemberStatus the user's membership (status 1 = valid).
 * In a course package it is a sub row (item type 1) of its stage; postion and buyFlag are then
 * set locally.
 */
public class CourseBean implements MultiItemEntity {
    private long id;
    private long classTypeId;
    private String name;
    private String cover;
    private String typeName;
    private int baseNum;
    private int buyNum;
    private double realPrice;
    private boolean showProtocol;
    private long protocolId;
    private List<MemberBean> classTypeMemberDiscounts;
    private long userMemberId;
    private int userMemberStatus;
    /**
     * Integer rather than int so an unset value stays null, distinct from every number.
     */
    private Integer buyFlag;
    /**
     * transient, so serialization skips it; it is set through setPostion and carried along by
     * setData.
     */
    private transient int postion;

    /**
     * Copies every field of the given course into this one.
     */
    public void setData(CourseBean cb) {
        id = cb.id;
        classTypeId = cb.classTypeId;
        name = cb.name;
        cover = cb.cover;
        typeName = cb.typeName;
        baseNum = cb.baseNum;
        buyNum = cb.buyNum;
        realPrice = cb.realPrice;
        showProtocol = cb.showProtocol;
        protocolId = cb.protocolId;
        // The discount list is shared, not copied, so a change to it shows in both courses.
        classTypeMemberDiscounts = cb.classTypeMemberDiscounts;
        userMemberId = cb.userMemberId;
        userMemberStatus = cb.userMemberStatus;
        buyFlag = cb.buyFlag;
        postion = cb.postion;
    }

    @Override
    public int getItemType() {
        // Every CourseBean reports this same type, which is how the adapter tells a course row
        // from a stage row.
        return ExpandableItemAdapter.TYPE_COURSE;
    }

    public long getId() {
        return id;
    }

    public long getClassTypeId() {
        return classTypeId;
    }

    public void setClassTypeId(long classTypeId) {
        this.classTypeId = classTypeId;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getBaseNum() {
        return baseNum;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public boolean isShowProtocol() {
        return showProtocol;
    }

    public long getProtocolId() {
        return protocolId;
    }

    public List<MemberBean> getClassTypeMemberDiscounts() {
        return classTypeMemberDiscounts;
    }

    public long getUserMemberId() {
        return userMemberId;
    }

    public int getUserMemberStatus() {
        return userMemberStatus;
    }

    public Integer getBuyFlag() {
        return buyFlag;
    }

    public void setBuyFlag(Integer buyFlag) {
        this.buyFlag = buyFlag;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
