package com.dravadex.yunduoketang.view.bean;

/**
 * One topic on the answer card: the topic, the user's answer (empty when not answered), the right
 * answer and whether the user's answer is right.
 */
public class AnswerCardBean {
    private int topicId;
    private String userAnswer;
    private String rightAnswer;
    private boolean right;

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }
}
