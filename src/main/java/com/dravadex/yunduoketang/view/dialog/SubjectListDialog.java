/*
 * Shows the bank's subjects in a dialog and marks the current one. The list lives in mSubjects,
 * which is also the adapter's data, so setData works before and after the dialog is built.
 * onCreate builds the list on first show. showWithSubjectId sets the mark, shows the dialog and
 * then refreshes. A pick of a different subject updates mSubjectId and calls the activity's
 * refreshView.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.TikuBean;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The subjects of the open question bank, the current one marked. Picking another subject
 * switches the question-bank screen to it; a tap on the backdrop closes the list.
 */
public class SubjectListDialog extends BasicDialog {

    private final SubjectPaperTypeActivity mActivity;
    /**
     * The same list is given to the adapter as its data, so clearing and refilling it here changes
     * what the adapter draws.
     */
    private final List<TikuBean.Subject> mSubjects = new ArrayList<>();
    /** Id of the subject shown now, -1 for none. */
    private int mSubjectId;
    /**
     * Null until onCreate, which runs on the first show.
     */
    private SubjectAdapter mAdapter;

    public SubjectListDialog(SubjectPaperTypeActivity activity, int subjectId) {
        super(activity);
        mActivity = activity;
        mSubjectId = subjectId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_subject_list);
        // A tap on the backdrop closes the dialog without changing the subject.
        findViewById(R.id.back_ground).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView list = findViewById(R.id.dialog_subject_list);
        mAdapter = new SubjectAdapter(mSubjects);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setOverScrollMode(View.OVER_SCROLL_NEVER);
        list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog closes on every pick; picking the subject already marked does nothing
                // more.
                dismiss();
                TikuBean.Subject subject = mSubjects.get(position);
                if (subject.getSubjectId() != mSubjectId) {
                    // Updated before the activity refresh so the mark is right the next time the
                    // list opens.
                    mSubjectId = subject.getSubjectId();
                    mActivity.refreshView(subject);
                }
            }
        });
    }

    /**
     * May be called before the dialog was ever shown; the list is kept until then.
     */
    public void setData(List<TikuBean.Subject> subjects) {
        mSubjects.clear();
        // A null list leaves the dialog empty rather than failing.
        if (subjects != null) {
            mSubjects.addAll(subjects);
        }
        // Before the first show there is no adapter; the data waits in mSubjects until onCreate
        // binds it.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void showWithSubjectId(int subjectId) {
        // The id is set before show so convert marks the right row. The refresh comes after show
        // because the first show creates mAdapter; calling it earlier would fail on a null
        // adapter.
        mSubjectId = subjectId;
        show();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A non-static inner class, so convert reads the dialog's current mSubjectId.
     */
    private class SubjectAdapter extends BaseQuickAdapter<TikuBean.Subject, BaseViewHolder> {

        SubjectAdapter(List<TikuBean.Subject> data) {
            super(R.layout.item_subject_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TikuBean.Subject item) {
            helper.setText(R.id.item_subject_name, item.getSubjectName());
            // INVISIBLE keeps the mark's space on unmarked rows, so all names stay lined up.
            helper.getView(R.id.item_subject_check)
                    .setVisibility(item.getSubjectId() == mSubjectId ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
