/*
 * Lists the user's past exercises of one type, and on a tap offers either to review the answers or
 * to redo the exercise. Each choice opens TopicActivity with its own set of extras. setData stores
 * the type and list, and fillData pushes them to the adapter once the list view is bound.
 * onCreateView leads to initView, which builds the adapter, divider and click listener and then
 * calls fillData again. Redo branches by exercise type: chapter and quick exercises get a new
 * batch from SqlUtil, while paper exercises insert a fresh in-progress record through the DAO and
 * reuse the original batch id. The activity given to newInstance supplies the subject, tiku id,
 * DAO session and databases throughout.
 */
package com.dravadex.yunduoketang.view.fragment;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.TikuDBVersion;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.dao.TikuDBVersionDao;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.DateUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.SubjectHistoryActivity;
import com.dravadex.yunduoketang.view.activity.TopicActivity;
import com.dravadex.yunduoketang.view.adapter.SubjectHistoryAdapter;
import com.dravadex.yunduoketang.view.bean.TikuChapterInfoBean;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

public class SubjectHistoryFragment extends Fragment {
    @BindView(R.id.subject_history_view)
    RecyclerView mSubjectHistoryView;
    @BindView(R.id.my_course_empty)
    EmptyHintView emptyView;

    SubjectHistoryActivity activity;
    SubjectHistoryAdapter adapter;
    List<TikuUserExerciseNet> data;
    ExerciseTypeEnum typeEnum;
    /**
     * Question count for a quick exercise. jumpQuickTopic replaces it with the subject's
     * configured count when a version row exists, and the new value stays for later taps.
     */
    int topic_num = 15;

    /**
     * The activity is kept on the instance and used by the adapter, the dialog, the DAO calls and
     * the intents.
     */
    public static SubjectHistoryFragment newInstance(SubjectHistoryActivity activity) {
        SubjectHistoryFragment mInstance = new SubjectHistoryFragment();
        mInstance.activity = activity;
        return mInstance;
    }

    /**
     * May run before the view exists; fillData then skips the adapter, and initView calls it again
     * later.
     */
    public void setData(ExerciseTypeEnum typeEnum, List<TikuUserExerciseNet> data) {
        this.typeEnum = typeEnum;
        this.data = data;
        fillData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the host activity's inflater rather than the one passed in.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_subject_history, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * The type is set before the list is handed over, so rows bound by setNewData see the current
     * type.
     */
    void fillData() {
        if (!CheckUtil.isEmpty(mSubjectHistoryView)) {
            adapter.setTypeEnum(typeEnum);
            adapter.setNewData(data);
            // Zero rows hide the list and show the hint; any rows show the list and hide the hint.
            if (adapter.getItemCount() > 0) {
                mSubjectHistoryView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                mSubjectHistoryView.setVisibility(View.GONE);
                showEmptyHintView();
            }
        }
    }

    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("暂无做题记录."));
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    public void initView() {
        mSubjectHistoryView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter exists only from this point on, so fillData must not reach it earlier; the
        // check on the view guards that.
        adapter = new SubjectHistoryAdapter(activity);
        mSubjectHistoryView.setAdapter(adapter);
        mSubjectHistoryView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(Color.LTGRAY).size(1).margin(5, 5).build());
        // Shows any data that setData stored before the view was created.
        fillData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final TikuUserExerciseNet te = (TikuUserExerciseNet) adapter.getItem(position);
                // The stored use time is scaled by 1000 before formatting, e.g. 90 becomes 90000.
                String content = "该试卷已经做完，耗时" + DateUtil.getMediaPlayerDuration(te.getUseTime() * 1000);
                // The left button opens the answer analysis and the right one redoes the exercise;
                // each dismisses the dialog before it navigates.
                ExamDialog mExamDialog = new ExamDialog(activity)
                        .setContent(content)
                        .setLeft("查看解析")
                        .setLeftClick(new ExamDialog.LeftClick() {
                            @Override
                            public void clickLeft(ExamDialog examDialog) {
                                examDialog.dismiss();
                                toAnalysisPage(te);
                            }
                        })
                        .setRight("重新做题")
                        .setRightClick(new ExamDialog.RightClick() {
                            @Override
                            public void clickRight(ExamDialog examDialog) {
                                examDialog.dismiss();
                                toCreateBatch(te);
                            }
                        });
                mExamDialog.show();
            }
        });
    }

    /**
     * Maps the stored type name back to its enum and picks how to rebuild the batch; any other
     * type does nothing.
     */
    private void toCreateBatch(TikuUserExerciseNet te) {
        ExerciseTypeEnum exerciseTypeEnum = ExerciseTypeEnum.getTypeEnumByName(te.getExerciseType());
        switch (exerciseTypeEnum) {
            case EXERCISE_TYPE_CHAPTER:
                // A chapter redo asks for the same number of questions as the original attempt.
                jumpChapterTopic(te, te.getTotalTopic());
                break;
            case EXERCISE_TYPE_15:
                jumpQuickTopic();
                break;
            case EXERCISE_TYPE_PAPER:
                createBatchTopic(te);
                break;
            default:
                break;
        }
    }

    /**
     * Redoes a paper by reusing its exercise id as the batch id. A new exercise record is filled
     * with the user and company from Setting, the current time as start, an in-progress status and
     * the original question count.
     */
    private void createBatchTopic(TikuUserExerciseNet te) {
        int batchid = te.getExerciseId();

        TikuUserExercise tikuUserExercise = new TikuUserExercise();
        tikuUserExercise.setExerciseId(batchid);
        tikuUserExercise.setUserId((int) Setting.getInstance(activity).getUserId());
        tikuUserExercise.setExerciseType(ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName());
        tikuUserExercise.setStartTime(DateUtil.getNow().getTime());
        tikuUserExercise.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_ING.getName());
        tikuUserExercise.setTotalTopic(te.getTotalTopic());
        tikuUserExercise.setCategoryId(activity.getTikuId());
        tikuUserExercise.setSubjectId(activity.getSubjectId());
        tikuUserExercise.setCompanyId((int) Setting.getInstance(activity).getCompanyId());

        // insertOrReplace returns the row id of the new record, narrowed to int and passed on as
        // the exercise id.
        int exerciseid = (int) activity.getDaoSession().getTikuUserExerciseDao().insertOrReplace(tikuUserExercise);

        Intent intent = new Intent(activity, TopicActivity.class);
        // The sibling paths use CHAPTERMODE 0 for a chapter and 1 for a quick exercise, while a
        // paper uses 2. All three launch with MODE 0, and review uses MODE 1.
        intent.putExtra("MODE", 0);
        intent.putExtra("CHAPTERMODE", 2);
        intent.putExtra("BATCHID", batchid);
        intent.putExtra("KEY_EXERCISEID", exerciseid);
        intent.putExtra("BATCHID_ORG", 0);
        intent.putExtra("key_title_name", te.getExerciseName());
        intent.putExtra("key_subjectId", activity.getSubjectId());
        intent.putExtra("key_tikuId", activity.getTikuId());
        activity.startActivity(intent);
    }

    /**
     * Reads the question count from the subject's first version row when one exists, else keeps
     * topic_num. It then builds a quick batch; the result holds the batch id at index 0 and the
     * exercise id at index 1. An empty result launches nothing.
     */
    private void jumpQuickTopic() {
        List<TikuDBVersion> tvList = activity.getDaoSession().getTikuDBVersionDao()
                .queryBuilder()
                .where(TikuDBVersionDao.Properties.SubjectId.eq(activity.getSubjectId()))
                .list();
        if (CheckUtil.isNotEmpty(tvList)) {
            topic_num = tvList.get(0).getGetTopicNum();
        }
        int[] res = SqlUtil.createQuickBatch(activity, topic_num, activity.getSubjectId());
        if (!CheckUtil.isEmpty(res)) {
            int batchid = res[0];
            int exerciseid = res[1];

            Intent intent = new Intent(getContext(), TopicActivity.class);
            intent.putExtra("MODE", 0);
            intent.putExtra("CHAPTERMODE", 1);
            intent.putExtra("BATCHID", batchid);
            intent.putExtra("KEY_EXERCISEID", exerciseid);
            intent.putExtra("key_title_name", ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc());
            intent.putExtra("key_subjectId", activity.getSubjectId());
            intent.putExtra("key_tikuId", activity.getTikuId());
            getContext().startActivity(intent);
        }
    }

    /**
     * Builds a chapter bean holding only the record's chapter id and name, and passes it to
     * SqlUtil with the activity's databases, config and ids. num sets how many questions the new
     * batch gets. An empty result launches nothing.
     */
    private void jumpChapterTopic(final TikuUserExerciseNet te, int num) {
        TikuChapterInfoBean chapter = new TikuChapterInfoBean();
        chapter.setRemote_id(te.getChapterId());
        chapter.setChapter_name(te.getExerciseName());
        int[] res = SqlUtil.createChapterBatch(activity, activity.getYunduoSubjectDb(), activity.getDaoSession(), activity.getYunduoSubjectTikuConfig(), chapter, activity.getTikuId(), activity.getSubjectId(), num);
        if (!CheckUtil.isEmpty(res)) {
            int batchid = res[0];
            int exerciseid = res[1];

            Intent intent = new Intent(getContext(), TopicActivity.class);
            intent.putExtra("MODE", 0);
            intent.putExtra("BATCHID_ORG", 0);
            intent.putExtra("CHAPTERMODE", 0);
            intent.putExtra("BATCHID", batchid);
            intent.putExtra("KEY_EXERCISEID", exerciseid);
            intent.putExtra("key_title_name", chapter.getChapter_name());
            intent.putExtra("key_subjectId", activity.getSubjectId());
            intent.putExtra("key_tikuId", activity.getTikuId());
            getContext().startActivity(intent);
        }
    }

    /**
     * Opens the finished exercise in MODE 1 with CHAPTERMODE set to the type's code. The exercise
     * id extra is the local id when isNet is 0 and the remote id otherwise, e.g. isNet 0 and id 12
     * gives 12. BATCHID_ORG carries isNet itself, and the subject and tiku ids come from the
     * record rather than the activity.
     */
    private void toAnalysisPage(TikuUserExerciseNet te) {
        //remote_id,isNet,chaptermode,batchidOrg,batchId,
        ExerciseTypeEnum exerciseTypeEnum = ExerciseTypeEnum.getTypeEnumByName(te.getExerciseType());

        int i;
        if (te.getIsNet().intValue() == 0) {
            i = te.getId().intValue();
        } else {
            i = te.getRemoteId().intValue();
        }

        Intent nextIntent = new Intent(activity, TopicActivity.class);
        nextIntent.putExtra("MODE", 1);
        nextIntent.putExtra("CHAPTERMODE", exerciseTypeEnum.getCode());
        nextIntent.putExtra("BATCHID", te.getExerciseId());
        nextIntent.putExtra("KEY_EXERCISEID", i);
        nextIntent.putExtra("BATCHID_ORG", te.getIsNet());
        nextIntent.putExtra("key_title_name", te.getExerciseName());
        nextIntent.putExtra("key_subjectId", te.getSubjectId());
        nextIntent.putExtra("key_tikuId", te.getCategoryId());
        activity.startActivity(nextIntent);
    }
}
