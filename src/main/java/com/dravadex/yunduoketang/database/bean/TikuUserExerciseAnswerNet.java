package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class TikuUserExerciseAnswerNet {
    @Id
    private Long id;
    private int exerciseId;
    private int userId;

    @Generated(hash = -1069698471)
    public TikuUserExerciseAnswerNet(Long id, int exerciseId, int userId) {
        this.id = id;
        this.exerciseId = exerciseId;
        this.userId = userId;
    }

    @Generated(hash = 859929173)
    public TikuUserExerciseAnswerNet() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getExerciseId() {
        return this.exerciseId;
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
