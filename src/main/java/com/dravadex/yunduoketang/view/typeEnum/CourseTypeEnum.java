package com.dravadex.yunduoketang.view.typeEnum;

/**
 * How a scheduled lesson is taught, as the course "type" field names it.
 */
public enum CourseTypeEnum {
    /** 视频直播 */
    TEACH_METHOD_LIVE,
    /** 会议直播 */
    TEACH_METHOD_MEET,
    /** 面授 */
    TEACH_METHOD_FACE;

    /**
     * The type named name, or null for any other name.
     */
    public static CourseTypeEnum getTypeEnumByName(String name) {
        for (CourseTypeEnum e : values()) {
            if (e.name().equals(name)) {
                return e;
            }
        }
        return null;
    }
}
