package com.gensee.rtdemo.card;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The result of an answer card as the room publishes it: how many chose each option (counts), how
 * many answered and which options are right (rights, 1 = right). A card of two options is a
 * true/false card.
 */
public class CardAnswerBean implements Serializable {

    private final int[] counts;
    private final int answered;
    private final int[] rights;
    private final List<Answer> answers = new ArrayList<>();

    public CardAnswerBean(int[] counts, int answered, int[] rights) {
        this.counts = counts;
        this.answered = answered;
        this.rights = rights;
        for (int i = 0; i < counts.length; i++) {
            String letter = counts.length == 2 ? (i == 0 ? "√" : "✕") : String.valueOf((char) ('A' + i));
            answers.add(new Answer(letter, counts[i], answered > 0 ? counts[i] * 100 / answered : 0, i < rights.length && rights[i] == 1));
        }
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public int getAnswered() {
        return answered;
    }

    public int[] getCounts() {
        return counts;
    }

    public int[] getRights() {
        return rights;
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
