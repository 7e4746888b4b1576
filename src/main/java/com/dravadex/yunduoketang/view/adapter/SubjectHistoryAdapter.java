package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.util.DateUtil;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;

import java.util.Date;

/**
 * Finished exercises of one kind (chapter, quick 15 or paper): name, start time, question count
 * and time used.
 */
public class SubjectHistoryAdapter extends BaseQuickAdapter<TikuUserExerciseNet, BaseViewHolder> {

    private ExerciseTypeEnum mTypeEnum;

    public SubjectHistoryAdapter(Context context) {
        super(R.layout.item_subject_history);
    }

    public void setTypeEnum(ExerciseTypeEnum typeEnum) {
        mTypeEnum = typeEnum;
    }

    @Override
    protected void convert(BaseViewHolder helper, TikuUserExerciseNet item) {
        // Quick exercises carry no name of their own, so they show the kind's description.
        String name = item.getExerciseName();
        if (TextUtils.isEmpty(name) && mTypeEnum != null) {
            name = mTypeEnum.getDesc();
        }
        helper.setText(R.id.item_history_name, name);
        helper.setText(R.id.item_history_time, DateUtil.getString(new Date(item.getStartTime())));
        helper.setText(R.id.item_history_num, "共" + item.getTotalTopic() + "题");
        helper.setText(R.id.item_history_use_time, "耗时" + DateUtil.getMediaPlayerDuration(item.getUseTime() * 1000));
    }
}
