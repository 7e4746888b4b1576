package com.gensee.rtdemo.card;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The result of an answer card as the room publishes it: how many chose each option (ints), how
 * many answered (i1) and which options are right (ints1, 1 = right). A card of two options is a
 * true/false card.
 */
public class CardAnswerBean implements Serializable {

    private final int[] ints;
    private final int i1;
    private final int[] ints1;
    private final List<Answer> answers = new ArrayList<>();

    public CardAnswerBean(int[] ints, int i1, int[] ints1) {
        this.ints = ints;
        this.i1 = i1;
        this.ints1 = ints1;
        for (int i = 0; i < ints.length; i++) {
            String letter = ints.length == 2 ? (i == 0 ? "√" : "✕") : String.valueOf((char) ('A' + i));
            answers.add(new Answer(letter, ints[i], i1 > 0 ? ints[i] * 100 / i1 : 0, i < ints1.length && ints1[i] == 1));
        }
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public int getI1() {
        return i1;
    }

    public int[] getInts() {
        return ints;
    }

    public int[] getInts1() {
        return ints1;
    }

    /**
     * One option of the card: its letter, how many chose it, their share of those who answered in
     * percent, and whether it is right.
     */
    public static class Answer implements Serializable {
        public final String letter;
        public final int count;
        public final int percent;
        public final boolean right;

        Answer(String letter, int count, int percent, boolean right) {
            this.letter = letter;
            this.count = count;
            this.percent = percent;
            this.right = right;
        }
    }
}
