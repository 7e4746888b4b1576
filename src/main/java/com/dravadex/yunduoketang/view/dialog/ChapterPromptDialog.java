/*
 * Offers a choice of 10, 20 or 30 questions for one chapter of a question bank shown in
 * SubjectPaperTypeActivity. Each size button dismisses the dialog and calls
 * SqlUtil.createChapterBatch to build a batch of that size from the activity's database, session,
 * config, bank id and subject id. It then opens TopicActivity in answer mode with the ids that
 * come back. setChapter must be called before any size button is tapped, because jumpTopic reads
 * the chapter.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeActivity;
import com.dravadex.yunduoketang.view.activity.TopicActivity;
import com.dravadex.yunduoketang.view.bean.TikuChapterInfoBean;

public class ChapterPromptDialog extends BasicDialog {

    /**
     * Kept as the concrete activity type because jumpTopic needs its database, DAO session,
     * config, bank id and subject id getters.
     */
    SubjectPaperTypeActivity mSubjectPaperTypeActivity;
    TikuChapterInfoBean chapter;

    public ChapterPromptDialog(SubjectPaperTypeActivity context) {
        super(context);
        mSubjectPaperTypeActivity = context;
    }

    public void setChapter(TikuChapterInfoBean chapter) {
        this.chapter = chapter;
    }

    @OnClick(R.id.back_ground)
    void back(){
        dismiss();
    }

    @OnClick(R.id.ten_subject)
    void ten(){
        dismiss();
        jumpTopic(10);
    }

    /**
     * limit is the question count passed by ten, twenty or thirty. The returned array holds the
     * batch id at index 0 and the exercise id at index 1, and both are sent as extras.
     */
    private void jumpTopic(int limit) {
        int [] batch = SqlUtil.createChapterBatch(mSubjectPaperTypeActivity, mSubjectPaperTypeActivity.getYunduoSubjectDb(), mSubjectPaperTypeActivity.getDaoSession(), mSubjectPaperTypeActivity.getYunduoSubjectTikuConfig(),
                chapter, mSubjectPaperTypeActivity.getTikuId(), mSubjectPaperTypeActivity.getSubjectId(), limit);

        int batchid = batch[0];
        int exerciseid = batch[1];


        Intent intent = new Intent(getContext(), TopicActivity.class);
        intent.putExtra("MODE", TopicActivity.MODE_ANSWER);
        intent.putExtra("BATCHID_ORG", 0);
        intent.putExtra("CHAPTERMODE", 0);
        intent.putExtra("BATCHID", batchid);
        intent.putExtra("KEY_EXERCISEID",exerciseid);
        intent.putExtra("key_title_name",chapter.getChapter_name());
        intent.putExtra("key_subjectId", mSubjectPaperTypeActivity.getSubjectId());
        intent.putExtra("key_tikuId", mSubjectPaperTypeActivity.getTikuId());
        getContext().startActivity(intent);
    }

    @OnClick(R.id.twenty_subject)
    void twenty(){
        dismiss();
        jumpTopic(20);
    }

    @OnClick(R.id.thirty_subject)
    void thirty(){
        dismiss();
        jumpTopic(30);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chapter_prompt);
        ButterKnife.bind(this);
    }
}
