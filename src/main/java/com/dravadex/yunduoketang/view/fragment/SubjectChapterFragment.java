/*
 * Shows a tiku chapter list in a RecyclerView, with an image shown in its place when there are no
 * rows. One static instance is shared: getInstance creates it once and, on every call, rebinds it
 * to the given activity with a new adapter and DAO session. onDestroy clears that instance.
 * onCreateView binds the views, and initView sets up the list and then calls fillData. setData
 * stores the sections and also calls fillData. fillData reaches the adapter only when the check on
 * the bound list view passes, so sections stored early are still shown once initView runs.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeActivity;
import com.dravadex.yunduoketang.view.adapter.SubjectVListAdapter;
import com.dravadex.yunduoketang.view.bean.TikuChapterInfoBean;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;

import java.util.List;

public class SubjectChapterFragment extends Fragment {
    /**
     * A single shared instance, reused by every getInstance call until it is destroyed with its
     * screen.
     */
    private static SubjectChapterFragment mInstance;
    private DaoSession mDaoSession;
    @BindView(R.id.subject_chapter_list)
    RecyclerView subjectChapterList;
    @BindView(R.id.my_favorite_empty)
    ImageView emptyView;
    private SubjectVListAdapter mSubjectVListAdapter;
    private SubjectPaperTypeActivity mSubjectPaperTypeActivity;

    /**
     * Held by reference and handed to the adapter on each fillData.
     */
    List<TikuChapterInfoBean> sections;

    /**
     * Returns the shared instance, replacing its activity, adapter and DAO session on every call,
     * even when the instance already exists.
     */
    public static SubjectChapterFragment getInstance(SubjectPaperTypeActivity subjectPaperTypeActivity) {
        if (mInstance == null) {
            mInstance = new SubjectChapterFragment();
        }
        mInstance.mSubjectPaperTypeActivity = subjectPaperTypeActivity;
        mInstance.mSubjectVListAdapter = new SubjectVListAdapter(subjectPaperTypeActivity);
        mInstance.mDaoSession = subjectPaperTypeActivity.getDaoSession();
        return mInstance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subject_chapter, container, false);
        // Binding must come before initView, which reads the bound list field.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        subjectChapterList.setLayoutManager(new LinearLayoutManager(getContext()));
        subjectChapterList.setAdapter(mSubjectVListAdapter);
        subjectChapterList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Light-grey divider of size 1 with margins of 5 on each side between rows.
        subjectChapterList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(Color.LTGRAY).size(1).margin(5, 5).build());
        subjectChapterList.setItemAnimator(new DefaultItemAnimator());
        // Shows whatever setData stored before the view was created.
        fillData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mInstance = null;
    }

    public void setData(List<TikuChapterInfoBean> sections) {
        this.sections = sections;
        fillData();
    }

    /**
     * Swaps visibility by the adapter's count after loading, e.g. zero rows show the image and
     * hide the list; any rows do the reverse.
     */
    private void fillData() {
        if (CheckUtil.isNotEmpty(subjectChapterList)) {
            mSubjectVListAdapter.setData(sections);
            if (mSubjectVListAdapter.getItemCount() > 0) {
                emptyView.setVisibility(View.GONE);
                subjectChapterList.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                subjectChapterList.setVisibility(View.GONE);
            }
        }
    }
}
