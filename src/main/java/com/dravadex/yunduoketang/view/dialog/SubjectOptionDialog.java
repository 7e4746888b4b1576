/*
 * Menu dialog over a subject page that offers collected questions, wrong questions and study
 * history, each shown with a count. showWithData stores a DisciplineBean, shows the dialog, then
 * writes the bean's counts into the three labels through format strings. Picking an entry
 * dismisses the dialog and starts TopicActivity (with a mode and a title) or
 * SubjectHistoryActivity. The host activity's subject and tiku ids go along as extras, and a tap
 * on the background only dismisses.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.view.activity.SubjectHistoryActivity;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeActivity;
import com.dravadex.yunduoketang.view.activity.TopicActivity;
import com.dravadex.yunduoketang.view.bean.DisciplineBean;

public class SubjectOptionDialog extends BasicDialog {

    @BindView(R.id.subject_dialog_collect)
    TextView mCollect;
    @BindView(R.id.subject_dialog_wrong)
    TextView mWrong;
    @BindView(R.id.subject_dialog_history)
    TextView mHistory;
    private SubjectPaperTypeActivity mSubjectPaperTypeActivity;

    DisciplineBean bean;

    public SubjectOptionDialog(SubjectPaperTypeActivity context) {
        super(context);
        mSubjectPaperTypeActivity = context;
    }

    @OnClick(R.id.subject_dialog_collect)
    void collectClick() {
        dismiss();
        // 收藏的题
        jumpTopic(TopicActivity.MODE_COLLECT, "我收藏的题");
    }

    @OnClick(R.id.subject_dialog_wrong)
    void wrongClick() {
        dismiss();
        // 错题
        jumpTopic(TopicActivity.MODE_WRONG, "错题本");
    }

    @OnClick(R.id.subject_dialog_history)
    void historyClick() {
        dismiss();
        Intent intent = new Intent(getContext(), SubjectHistoryActivity.class);
        // These keys lack the "key_" prefix used in jumpTopic, so each set must match what its own
        // target activity reads.
        intent.putExtra("subjectId", mSubjectPaperTypeActivity.getSubjectId());
        intent.putExtra("tikuId", mSubjectPaperTypeActivity.getTikuId());
        getContext().startActivity(intent);
    }


    private void jumpTopic(int mode, String toptitle) {
        Intent intent = new Intent(getContext(), TopicActivity.class);
        intent.putExtra("MODE", mode);
        intent.putExtra("key_title_name", toptitle);
        intent.putExtra("key_tikuId", mSubjectPaperTypeActivity.getTikuId());
        intent.putExtra("key_subjectId", mSubjectPaperTypeActivity.getSubjectId());
        getContext().startActivity(intent);
    }

    @OnClick(R.id.back_ground)
    void backClick() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_subject_option);
        ButterKnife.bind(this);
    }

    public void showWithData(DisciplineBean bean) {
        this.bean = bean;
        // show() must come first because its first call runs onCreate, which binds the TextViews
        // that fillData writes to.
        show();
        fillData();
    }

    private void fillData() {
        // Returns quietly when the views aren't bound yet or no bean was given, leaving the labels
        // as the layout or the last fill set them.
        if (CheckUtil.isEmpty(mCollect) || CheckUtil.isEmpty(bean)) {
            return;
        }
        mCollect.setText(String.format(getContext().getString(R.string.subject_collection), bean.getCollectNum()));
        mWrong.setText(String.format(getContext().getString(R.string.subject_wrong), bean.getWrongNum()));
        mHistory.setText(String.format(getContext().getString(R.string.subject_history), bean.getStudyNum()));
    }

}
