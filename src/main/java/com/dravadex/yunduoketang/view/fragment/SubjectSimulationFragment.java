/*
 * The public setData hands over the papers and a map from each paper's remote id to the user's
 * exercise on it. fillData then refreshes the adapter and swaps between the list and the empty
 * image. Each row's state label and its click both come from the same map entry: no entry starts a
 * new exercise, an in-progress one offers to continue, and any other status offers analysis or a
 * retry. Starting counts the paper's questions, inserts a new exercise row into the user database
 * and opens TopicActivity. openTopic is the only place TopicActivity is launched.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.dao.TikuPaperTopicDao;
import com.dravadex.yunduoketang.util.DateUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeActivity;
import com.dravadex.yunduoketang.view.activity.TopicActivity;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模拟考试: the subject's published past and model papers, each with the user's exercise on it
 * (unfinished before finished): start a paper, continue it, or see the analysis of a finished one
 * or do it again.
 */
public class SubjectSimulationFragment extends Fragment {

    private SubjectPaperTypeActivity mActivity;
    private RecyclerView mList;
    private ImageView mEmptyView;
    /**
     * One adapter for the fragment's life; it reads mPapers and mExercises directly, so replacing
     * those fields and notifying is enough to refresh it.
     */
    private final PaperAdapter mAdapter = new PaperAdapter();
    /**
     * Starts empty, so a view built before setData shows the empty image.
     */
    private List<TikuPaper> mPapers = new ArrayList<>();
    /**
     * Looked up by the paper's remote id; a paper with no entry counts as not started.
     */
    private Map<Integer, TikuUserExerciseNet> mExercises = new HashMap<>();

    public static SubjectSimulationFragment getInstance(SubjectPaperTypeActivity activity) {
        SubjectSimulationFragment fragment = new SubjectSimulationFragment();
        fragment.mActivity = activity;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires a SubjectPaperTypeActivity host, and after the system recreates the
        // fragment this is the only place mActivity is set.
        mActivity = (SubjectPaperTypeActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subject_simulation, container, false);
        mList = view.findViewById(R.id.subject_simulation_list);
        mEmptyView = view.findViewById(R.id.my_favorite_empty);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Light grey dividers of size 1, inset 5 pixels at each end by a fixed margin provider.
        mList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(Color.LTGRAY).size(1).margin(5, 5).build());
        mList.setAdapter(mAdapter);
        // Covers setData having run before the view was created.
        fillData();
        return view;
    }

    public void setData(List<TikuPaper> papers, Map<Integer, TikuUserExerciseNet> exercises) {
        // The list and map are kept by reference, so later changes made by the caller show up at
        // the next refresh.
        mPapers = papers;
        mExercises = exercises;
        fillData();
    }

    private void fillData() {
        // Before onCreateView only the fields change, and the views pick up the data when they are
        // created.
        if (mList == null) {
            return;
        }
        mAdapter.notifyDataSetChanged();
        // With no papers the list is hidden and the empty image is shown.
        boolean empty = mPapers.isEmpty();
        mList.setVisibility(empty ? View.GONE : View.VISIBLE);
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private static int exerciseId(TikuUserExerciseNet te) {
        // When isNet is 0 the exercise is identified by its local row id, narrowed to int, and
        // otherwise by its remote id; the answer count and both dialogs use this same id.
        return te.getIsNet() == 0 ? te.getId().intValue() : te.getRemoteId();
    }

    private void onPaperClick(final TikuPaper paper) {
        final TikuUserExerciseNet te = mExercises.get(paper.getRemote_id());
        // No exercise on this paper yet: a new one starts immediately, with no dialog.
        if (te == null) {
            startPaper(paper);
        } else if (ExerciseStatusEnum.EXERCISE_STATUS_ING.getName().equals(te.getStatus())) {
            // Number of questions answered, shown against the total as progress, e.g. 12/50.
            long count = SqlUtil.getUserExerciseAnswerNum(mActivity.getDaoSession(), exerciseId(te),
                    (int) Setting.getInstance(mActivity).getUserId(), te.getIsNet(), 0);
            new ExamDialog(mActivity).setContent("上次做题进度" + count + "/" + te.getTotalTopic())
                    .setSingleButtonTitle("继续做题")
                    .setButtonClick(new ExamDialog.ButtonClick() {
                        @Override
                        public void confirm(ExamDialog dialog) {
                            // Reopens the same exercise in MODE 0 with its own isNet flag, so no
                            // new exercise is created.
                            openTopic(paper, 0, exerciseId(te), te.getIsNet());
                        }
                    }).show();
        } else {
            // Any status other than in progress counts as finished; the use time is multiplied by
            // 1000 before formatting, e.g. 95 becomes 95000.
            new ExamDialog(mActivity).setContent("该试卷已经做完，耗时" + DateUtil.getMediaPlayerDuration(te.getUseTime() * 1000L))
                    .setLeft("查看解析")
                    .setLeftClick(new ExamDialog.LeftClick() {
                        @Override
                        public void clickLeft(ExamDialog dialog) {
                            // MODE 1 opens the finished exercise for analysis, keeping its id and
                            // isNet.
                            openTopic(paper, 1, exerciseId(te), te.getIsNet());
                        }
                    })
                    .setRight("重新做题")
                    .setRightClick(new ExamDialog.RightClick() {
                        @Override
                        public void clickRight(ExamDialog dialog) {
                            // Retry closes the dialog first and then creates a new exercise; the
                            // finished one is left in place.
                            dialog.dismiss();
                            startPaper(paper);
                        }
                    }).show();
        }
    }

    /**
     * A new exercise on the paper, then the paper opens on it.
     */
    private void startPaper(TikuPaper paper) {
        // Questions are counted in the subject database; a paper with none shows a toast and
        // creates no exercise.
        int total = (int) mActivity.getYunduoSubjectDaoSession().getTikuPaperTopicDao().queryBuilder()
                .where(TikuPaperTopicDao.Properties.Paper_id.eq(paper.getRemote_id())).count();
        if (total == 0) {
            ToastUtil.showStringToast(mActivity, "该试卷暂无试题");
            return;
        }
        Setting setting = Setting.getInstance(mActivity);
        // The new exercise is in progress, with the paper's question count as its total, and is
        // tagged with the user, company, tiku and subject; the long ids are narrowed to int.
        TikuUserExercise exercise = new TikuUserExercise();
        exercise.setExerciseId(paper.getRemote_id());
        exercise.setUserId((int) setting.getUserId());
        exercise.setExerciseType(ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName());
        exercise.setStartTime(DateUtil.getNow().getTime());
        exercise.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_ING.getName());
        exercise.setTotalTopic(total);
        exercise.setCategoryId(mActivity.getTikuId());
        exercise.setSubjectId(mActivity.getSubjectId());
        exercise.setCompanyId((int) setting.getCompanyId());
        // The DAO insert returns the new row id, which becomes the exercise id; a freshly started
        // exercise always opens with isNet 0.
        int exerciseId = (int) mActivity.getDaoSession().getTikuUserExerciseDao().insert(exercise);
        openTopic(paper, 0, exerciseId, 0);
    }

    /**
     * isNet is sent as BATCHID_ORG and the paper's remote id as BATCHID; CHAPTERMODE is always 2
     * here.
     */
    private void openTopic(TikuPaper paper, int mode, int exerciseId, int isNet) {
        Intent intent = new Intent(mActivity, TopicActivity.class);
        intent.putExtra("MODE", mode);
        intent.putExtra("CHAPTERMODE", 2);
        intent.putExtra("BATCHID", paper.getRemote_id().intValue());
        intent.putExtra("KEY_EXERCISEID", exerciseId);
        intent.putExtra("BATCHID_ORG", isNet);
        intent.putExtra("key_title_name", paper.getPaper_name());
        intent.putExtra("key_subjectId", mActivity.getSubjectId());
        intent.putExtra("key_tikuId", mActivity.getTikuId());
        startActivity(intent);
    }

    class PaperAdapter extends RecyclerView.Adapter<PaperAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject_simulation, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Rows follow the order of mPapers, which the position indexes directly.
            final TikuPaper paper = mPapers.get(position);
            holder.name.setText(paper.getPaper_name());
            // Only the type string PAPER_TYPE_PAST is labelled a past paper; any other value, null
            // included, is labelled a model paper.
            holder.type.setText("PAPER_TYPE_PAST".equals(paper.getPaper_type()) ? "历年真题" : "模拟试卷");
            // Uses the same three-way choice as onPaperClick, so the label matches what a click on
            // the row will do.
            TikuUserExerciseNet te = mExercises.get(paper.getRemote_id());
            if (te == null) {
                holder.state.setText("开始考试");
            } else if (ExerciseStatusEnum.EXERCISE_STATUS_ING.getName().equals(te.getStatus())) {
                holder.state.setText("继续考试");
            } else {
                holder.state.setText("已完成");
            }
            // A new listener on each bind captures this row's paper, so a recycled holder never
            // acts on the paper it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPaperClick(paper);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mPapers.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView type;
            final TextView state;

            Holder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.item_simulation_name);
                type = itemView.findViewById(R.id.item_simulation_type);
                state = itemView.findViewById(R.id.item_simulation_state);
            }
        }
    }
}
