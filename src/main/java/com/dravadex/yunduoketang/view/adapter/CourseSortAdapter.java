/*
 * Keeps the filter choices and a list of check flags side by side, one flag per choice at the same
 * index, and both are rebuilt together by setData. Taps change only the flags, and getCheckedType
 * reads them back into a choice's code. Single-check mode must be set before the user taps: it
 * decides whether a tap moves the check or flips it.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.view.fragment.CourseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Choices of one part of the course list's filter panel (sort order or course type) as a grid of
 * toggles. The first choice starts checked; in single-check mode a tap moves the check to the
 * tapped choice.
 */
public class CourseSortAdapter extends RecyclerView.Adapter<CourseSortAdapter.SortHolder> {

    private final CourseFragment mFragment;
    private final ArrayList<CourseManager.SortBean> mDatas = new ArrayList<>();
    /**
     * Parallel to mDatas. Index i is true when choice i is checked, and the sizes match after
     * every setData.
     */
    private final ArrayList<Boolean> mChecked = new ArrayList<>();
    /**
     * False by default, so until setSingleCheck(true) each tap flips one choice on its own, and
     * several choices or none may end up checked.
     */
    private boolean mSingleCheck;

    public CourseSortAdapter(CourseFragment fragment) {
        mFragment = fragment;
    }

    public void setSingleCheck(boolean singleCheck) {
        mSingleCheck = singleCheck;
    }

    public void setData(List<CourseManager.SortBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        mChecked.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            // Only index 0 starts checked. An empty list leaves no flags, so getCheckedType
            // returns -1.
            mChecked.add(i == 0);
        }
        notifyDataSetChanged();
    }

    /**
     * The code of the first checked choice, e.g. 10 for the default sort order; -1 when none is
     * checked.
     */
    public int getCheckedType() {
        for (int i = 0; i < mDatas.size(); i++) {
            if (mChecked.get(i)) {
                return mDatas.get(i).getType();
            }
        }
        return -1;
    }

    @Override
    public SortHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SortHolder(LayoutInflater.from(mFragment.getContext())
                .inflate(R.layout.item_course_sort, parent, false));
    }

    @Override
    public void onBindViewHolder(final SortHolder holder, int position) {
        boolean checked = mChecked.get(position);
        holder.name.setText(mDatas.get(position).getName());
        holder.name.setSelected(checked);
        holder.name.setTextColor(mFragment.getResources().getColor(checked ? R.color.blue : R.color.gray_two));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's current position rather than the bound one, because the row
                // may have moved since it was bound.
                int pos = holder.getAdapterPosition();
                if (mSingleCheck) {
                    for (int i = 0; i < mChecked.size(); i++) {
                        // Tapping index 2 of four gives [false, false, true, false]. Tapping the
                        // row that is already checked keeps it checked.
                        mChecked.set(i, i == pos);
                    }
                } else {
                    mChecked.set(pos, !mChecked.get(pos));
                }
                // Refreshes every row, because moving the check also changes the row that loses
                // it.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class SortHolder extends RecyclerView.ViewHolder {
        final TextView name;

        SortHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_sort_name);
        }
    }
}
