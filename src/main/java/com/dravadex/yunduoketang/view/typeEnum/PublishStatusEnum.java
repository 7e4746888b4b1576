package com.dravadex.yunduoketang.view.typeEnum;

/**
 * Sale state of a course package, as its publishStatus field names it.
 */
public enum PublishStatusEnum {
    CLASS_ON_SALE,
    CLASS_OFF_SALE;

    /**
     * The state named name, or null for any other name.
     */
    public static PublishStatusEnum getTypeEnumByName(String name) {
        for (PublishStatusEnum e : values()) {
            if (e.name().equals(name)) {
                return e;
            }
        }
        return null;
    }
}
