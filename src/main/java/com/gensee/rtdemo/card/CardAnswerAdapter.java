/*
 * Shows a card's per-option results in a RecyclerView. Each row is filled from the
 * CardAnswerBean.Answer at the same position: its letter, its percent as the bar's progress, and a
 * label with the count and the percent.
 */
package com.gensee.rtdemo.card;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;

import java.util.List;

/**
 * One row per option of a card's result: the letter (marked when right), a bar of its share and
 * the number of people who chose it.
 */
public class CardAnswerAdapter extends RecyclerView.Adapter<CardAnswerAdapter.Holder> {

    /**
     * This list is held by reference and not copied, so the row count and the rows follow it. It
     * must not change without the adapter being notified.
     */
    private final List<CardAnswerBean.Answer> mAnswers;

    public CardAnswerAdapter(List<CardAnswerBean.Answer> answers) {
        mAnswers = answers;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zs_card_answer, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CardAnswerBean.Answer answer = mAnswers.get(position);
        // A right option gets the suffix after its letter. A wrong one shows the bare letter.
        holder.letter.setText(answer.right ? answer.letter + "（正确）" : answer.letter);
        // The percent was computed with integer division and is 0 when nobody answered, so it fits
        // a bar whose maximum is 100.
        holder.progress.setProgress(answer.percent);
        // For example, 3 people out of 5 answers gives count 3 and percent 60, shown as "3人 60%".
        holder.count.setText(answer.count + "人 " + answer.percent + "%");
    }

    @Override
    public int getItemCount() {
        return mAnswers.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView letter;
        final ProgressBar progress;
        final TextView count;

        Holder(View itemView) {
            super(itemView);
            letter = itemView.findViewById(R.id.item_card_letter);
            progress = itemView.findViewById(R.id.item_card_progress);
            count = itemView.findViewById(R.id.item_card_count);
        }
    }
}
