/*
 * Lists the chapters of a subject as rows showing a name and a question count, and decides how
 * practice starts when a row is tapped. If the chapter has no questions, the tap shows a toast.
 * Otherwise the local databases are searched for an unfinished chapter exercise that matches the
 * current user, subject and chapter. With no such record, a shared chapter prompt dialog opens.
 * With one, a dialog shows the progress as answered/total, and its button opens TopicActivity in
 * answer mode to resume. setData replaces the whole list and refreshes every row.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeActivity;
import com.dravadex.yunduoketang.view.activity.TopicActivity;
import com.dravadex.yunduoketang.view.bean.TikuChapterInfoBean;
import com.dravadex.yunduoketang.view.dialog.ChapterPromptDialog;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class SubjectVListAdapter extends RecyclerView.Adapter<SubjectVListAdapter.SubjectVHolder> {
    /**
     * Starts empty so getItemCount returns 0 before the first setData, and each setData replaces
     * it with a fresh list.
     */
    private List<TikuChapterInfoBean> chapterBeanList = new ArrayList<>();
    private SubjectPaperTypeActivity activity;
    /**
     * Created on the first tap that needs it and reused on later taps; its chapter is reset before
     * each show.
     */
    private ChapterPromptDialog mChapterPromptDialog;
    /**
     * Unlike the prompt dialog, a new instance is built on every resume tap and stored here,
     * replacing the previous one.
     */
    private ExamDialog mExamDialog;

    public SubjectVListAdapter(SubjectPaperTypeActivity activity) {
        this.activity = activity;
    }

    public void setData(List<TikuChapterInfoBean> sections) {
        // Copies into a new list, so later changes to the caller's list do not alter the rows, and
        // empty input leaves zero rows.
        chapterBeanList = new ArrayList<>();
        if (CheckUtil.isNotEmpty(sections)) {
            chapterBeanList.addAll(sections);
        }
        notifyDataSetChanged();
    }

    @Override
    public SubjectVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectVHolder(activity.getLayoutInflater().inflate(R.layout.item_subject_v_list, parent, false));
    }

    @Override
    public void onBindViewHolder(SubjectVHolder holder, int position) {
        holder.setData(chapterBeanList.get(position));
    }

    @Override
    public int getItemCount() {
        return chapterBeanList.size();
    }

    public class SubjectVHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_subject_v_name)
        TextView itemName;
        @BindView(R.id.item_subject_v_count)
        TextView itemCount;

        @BindView(R.id.item_subject_v_list)
        View item_subject_v_list;

        public SubjectVHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void setData(final TikuChapterInfoBean chapter) {
            // Captured as a final local so the click listener checks the count as it was when the
            // row was bound.
            final int topic_num = chapter.getTopic_num();
            itemName.setText(chapter.getChapter_name());
            // For example, a topic count of 25 gives the text 共计25题.
            itemCount.setText("共计" + chapter.getTopic_num() + "题");

            item_subject_v_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (topic_num <= 0) {
                        ToastUtil.showStringToast(activity, "您选择的章节内暂无试题");
                    } else {

                        // Queries with both the subject DAO session and the general session for an
                        // unfinished chapter-type exercise, filtered by user id, subject id and
                        // the chapter's remote id.
                        final TikuUserExerciseNet te = SqlUtil.getUnFinshUserExerciseWithSubjectChapter(activity.getYunduoSubjectDaoSession(), activity.getDaoSession(), (int) Setting.getInstance(activity).getUserId(),
                                ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName(), activity.getSubjectId(), chapter.getRemote_id());
                        if (CheckUtil.isEmpty(te)) {
                            //不存在未完成的做题记录
                            if (mChapterPromptDialog == null) {
                                mChapterPromptDialog = new ChapterPromptDialog(activity);
                            }
                            mChapterPromptDialog.setChapter(chapter);
                            mChapterPromptDialog.show();
                        } else {

                            int total = te.getTotalTopic();

                            int DEFAULTCOUNT = 0;

                            int id = 0;

                            // Which id is used depends on where the record came from: isNet 0 uses
                            // the local row id and isNet 1 uses the remote id. Any other value
                            // leaves the id at 0.
                            if (te.getIsNet() == 0) {
                                id = te.getId().intValue();
                            } else if (te.getIsNet() == 1) {
                                id = te.getRemoteId();
                            }
                            final int exerciseid = id;

                            //查询本地做了几题
                            long count = SqlUtil.getUserExerciseAnswerNum(activity.getDaoSession(), exerciseid, (int) Setting.getInstance(activity).getUserId(), te.getIsNet(), DEFAULTCOUNT);

                            // For example, 8 answered out of 20 total gives the text 上次做题进度8/20.
                            String content = "上次做题进度" + count + "/" + total;
                            mExamDialog = new ExamDialog(activity).setContent(content).setSingleButtonTitle("继续做题")
                                    .setButtonClick(new ExamDialog.ButtonClick() {
                                        @Override
                                        public void confirm(ExamDialog examDialog) {
                                            //continue
                                            Intent intent = new Intent(activity, TopicActivity.class);
                                            intent.putExtra("MODE", TopicActivity.MODE_ANSWER);
                                            // The origin flag travels with KEY_EXERCISEID because
                                            // the same number is either a local or a remote id,
                                            // depending on isNet.
                                            intent.putExtra("BATCHID_ORG", te.getIsNet());
                                            intent.putExtra("CHAPTERMODE", 0);
                                            intent.putExtra("BATCHID", te.getExerciseId());
                                            intent.putExtra("KEY_EXERCISEID", exerciseid);
                                            intent.putExtra("key_title_name", chapter.getChapter_name());
                                            intent.putExtra("key_subjectId", activity.getSubjectId());
                                            intent.putExtra("key_tikuId", activity.getTikuId());

                                            activity.startActivity(intent);
                                        }
                                    });
                            mExamDialog.show();
                            mExamDialog.setSingleButtonTitle("继续做题");
                        }

                    }
                }
            });
        }
    }

}
