/*
 * getInstance creates the fragment with its host activity, and onAttach replaces that with the
 * attached context, so the host must be a SubjectPaperTypeActivity. The view shows the batch size
 * and the finished count. The public initData, which the fragment never calls itself, reads both
 * values from the activity's databases and refreshes the texts. onCreateView fills the texts too,
 * which covers initData having run before the view existed. Tapping start builds a random batch
 * through SqlUtil and opens TopicActivity on it.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.TikuDBVersion;
import com.dravadex.yunduoketang.database.dao.TikuDBVersionDao;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeActivity;
import com.dravadex.yunduoketang.view.activity.TopicActivity;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;

import java.util.List;

/**
 * 快速练习: a batch of the subject's configured size (15 by default) picked at random from all its
 * chapters, and how many of them the user has finished.
 */
public class SubjectQuickFragment extends Fragment {

    private SubjectPaperTypeActivity mActivity;
    private TextView mDesc;
    private TextView mHistory;
    /**
     * Kept as the default when the subject has no version row or its stored count is 0 or less.
     */
    private int mTopicNum = 15;
    /**
     * Count of finished quick exercises; 0 until initData runs.
     */
    private int mFinishNum;

    public static SubjectQuickFragment getInstance(SubjectPaperTypeActivity activity) {
        SubjectQuickFragment fragment = new SubjectQuickFragment();
        fragment.mActivity = activity;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException for any other host. After the system recreates the
        // fragment this is the only place mActivity is set, since the assignment in getInstance is
        // lost.
        mActivity = (SubjectPaperTypeActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subject_quick, container, false);
        mDesc = view.findViewById(R.id.subject_quick_desc);
        mHistory = view.findViewById(R.id.subject_quick_history);
        view.findViewById(R.id.subject_quick_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startQuick();
            }
        });
        // Shows the values read by an earlier initData, or the defaults 15 and 0.
        fillData();
        return view;
    }

    /**
     * Reads the batch size of the subject's file and the number of finished quick exercises.
     */
    public void initData() {
        // Only the first matching row is used; any further rows for the same subject id are
        // ignored.
        List<TikuDBVersion> tvList = mActivity.getDaoSession().getTikuDBVersionDao().queryBuilder()
                .where(TikuDBVersionDao.Properties.SubjectId.eq(mActivity.getSubjectId())).list();
        if (CheckUtil.isNotEmpty(tvList) && tvList.get(0).getGetTopicNum() > 0) {
            mTopicNum = tvList.get(0).getGetTopicNum();
        }
        // Only the size of the list of finished quick-type exercises for this user and subject is
        // kept; the user id is narrowed from long to int.
        mFinishNum = SqlUtil.getFinshUserExerciseByType(mActivity.getYunduoSubjectDaoSession(), mActivity.getDaoSession(),
                (int) Setting.getInstance(mActivity).getUserId(), ExerciseTypeEnum.EXERCISE_TYPE_15.getName(), mActivity.getSubjectId()).size();
        fillData();
    }

    private void fillData() {
        // mDesc is null until onCreateView runs, so an earlier initData only stores the numbers;
        // mHistory is set together with mDesc and is not checked on its own.
        if (mDesc != null) {
            mDesc.setText("每次从全部章节中随机抽取" + mTopicNum + "道题");
            mHistory.setText("已完成快速练习" + mFinishNum + "次");
        }
    }

    private void startQuick() {
        // Index 0 is read as the batch id and index 1 as the exercise id; when CheckUtil reports
        // the result empty, a toast appears and nothing opens.
        int[] res = SqlUtil.createQuickBatch(mActivity, mTopicNum, mActivity.getSubjectId());
        if (CheckUtil.isEmpty(res)) {
            ToastUtil.showStringToast(mActivity, "暂无试题");
            return;
        }
        Intent intent = new Intent(mActivity, TopicActivity.class);
        // Quick batches open with CHAPTERMODE 1, whereas the paper screen passes 2 and uses MODE 1
        // for analysis.
        intent.putExtra("MODE", 0);
        intent.putExtra("BATCHID_ORG", 0);
        intent.putExtra("CHAPTERMODE", 1);
        intent.putExtra("BATCHID", res[0]);
        intent.putExtra("KEY_EXERCISEID", res[1]);
        intent.putExtra("key_title_name", ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc());
        intent.putExtra("key_subjectId", mActivity.getSubjectId());
        intent.putExtra("key_tikuId", mActivity.getTikuId());
        startActivity(intent);
    }
}
