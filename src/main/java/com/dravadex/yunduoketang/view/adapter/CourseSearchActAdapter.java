/*
 * Shows the given SearchHistory list with plain RecyclerView holders. The index is reversed at
 * bind time instead of copying the list. A tap passes the word back to
 * CourseSearchActivity.finishSearch. The list is kept by reference, so changes made to it appear
 * once the adapter is notified.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.SearchHistory;
import com.dravadex.yunduoketang.view.activity.CourseSearchActivity;

import java.util.List;

/**
 * Earlier search words, newest first; tapping one searches for it again.
 */
public class CourseSearchActAdapter extends RecyclerView.Adapter<CourseSearchActAdapter.HistoryHolder> {

    private final CourseSearchActivity mActivity;
    private final List<SearchHistory> mDatas;

    public CourseSearchActAdapter(CourseSearchActivity activity, List<SearchHistory> histories) {
        mActivity = activity;
        mDatas = histories;
    }

    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot set to false, so the RecyclerView adds it to the
        // list itself.
        return new HistoryHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_course_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(HistoryHolder holder, int position) {
        // Rows are stored oldest first, so the list is read from the end.
        final String word = mDatas.get(mDatas.size() - 1 - position).getSearchWord();
        // For example, stored words a, b, c are shown as c, b, a.
        holder.word.setText(word);
        // word is final, so the listener captures this row's text. The listener is replaced on
        // every bind, so a recycled row never searches an old word.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finishSearch(word);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class HistoryHolder extends RecyclerView.ViewHolder {
        final TextView word;

        HistoryHolder(View itemView) {
            super(itemView);
            word = itemView.findViewById(R.id.item_search_word);
        }
    }
}
