package com.dravadex.yunduoketang.view.typeEnum;

/**
 * Kinds of exercise. The code is the CHAPTERMODE TopicActivity is opened with, the name is what
 * the exercise records store, the desc is the tab title.
 */
public enum ExerciseTypeEnum {
    EXERCISE_TYPE_CHAPTER(0, "EXERCISE_TYPE_CHAPTER", "章节练习"),
    EXERCISE_TYPE_15(1, "EXERCISE_TYPE_15", "快速练习"),
    EXERCISE_TYPE_PAPER(2, "EXERCISE_TYPE_PAPER", "模拟考试");

    private final int code;
    private final String name;
    private final String desc;

    ExerciseTypeEnum(int code, String name, String desc) {
        this.code = code;
        this.name = name;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * The type stored under name, or null.
     */
    public static ExerciseTypeEnum getTypeEnumByName(String name) {
        for (ExerciseTypeEnum e : values()) {
            if (e.name.equals(name)) {
                return e;
            }
        }
        return null;
    }
}
