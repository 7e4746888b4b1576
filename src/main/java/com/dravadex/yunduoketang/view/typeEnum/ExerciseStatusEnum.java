package com.dravadex.yunduoketang.view.typeEnum;

/**
 * State of an exercise record: being done, or handed in.
 */
public enum ExerciseStatusEnum {
    EXERCISE_STATUS_ING("EXERCISE_STATUS_ING"),
    EXERCISE_STATUS_FINISH("EXERCISE_STATUS_FINISH");

    private final String name;

    ExerciseStatusEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
