package com.dravadex.yunduoketang.net.response.bean;

/**
 * A member level's discount on a course; memberDiscount is in tenths of the full price (8 = 80%).
 * In the user's own memberships (user/queryMyMember): endTime and status (1 valid, 0 expired).
 */
public class MemberBean {
    private long memberId;
    private String memberLevel;
    private String ico;
    private double memberDiscount;
    private String endTime;
    private int status;

    public long getMemberId() {
        return memberId;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getIco() {
        return ico;
    }

    public double getMemberDiscount() {
        return memberDiscount;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }
}
