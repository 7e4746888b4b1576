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
    private int topicId;
    private String answer;
    private int isRight;

    @Generated(hash = 956584921)
    public TikuUserExerciseAnswerNet(Long id, int exerciseId, int userId, int topicId, String answer, int isRight) {
        this.id = id;
        this.exerciseId = exerciseId;
        this.userId = userId;
        this.topicId = topicId;
        this.answer = answer;
        this.isRight = isRight;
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

    public int getTopicId() {
        return this.topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getAnswer() {
        return this.answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getIsRight() {
        return this.isRight;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

}
