package com.dravadex.yunduoketang.view.typeEnum;

/**
 * Live-room providers, by the liveCompanyType code the server sends ("zs", "ht", ...).
 */
public enum LiveCompanyTypeEnum {
    /** 百家云 */
    Live_Company_TYPE_BJY("bjy"),
    /** 展视 */
    LIVE_COMPANY_TYPE_ZS("zs"),
    /** 欢拓 */
    LIVE_COMPANY_TYPE_HT("ht"),
    /** 保利威 */
    LIVE_COMPANY_TYPE_BLVS("blvs"),
    LIVE_COMPANY_TYPE_TKY("tky");

    private final String name;

    LiveCompanyTypeEnum(String name) {
        this.name = name;
    }

    /**
     * The provider with that code, or null.
     */
    public static LiveCompanyTypeEnum getTypeEnumByName(String name) {
        for (LiveCompanyTypeEnum e : values()) {
            if (e.name.equals(name)) {
                return e;
            }
        }
        return null;
    }
}
