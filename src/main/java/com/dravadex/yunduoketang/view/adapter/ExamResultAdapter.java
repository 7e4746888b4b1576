/*
 * Draws one result row for each key, in the order of the keys list, and takes the row's data from
 * the map under that key. Each key is expected to have an entry in the map. The list and map are
 * held as given, not copied.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.bean.AnswerCardBean;

import java.util.List;
import java.util.Map;

/**
 * One row per answer-card entry of a handed-in exercise: the topic's number (its card key), the
 * user's answer, the right answer and whether it was right, wrong or left unanswered.
 */
public class ExamResultAdapter extends RecyclerView.Adapter<ExamResultAdapter.ResultHolder> {

    private final Context mCtx;
    private final List<String> mKeys;
    private final Map<String, AnswerCardBean> mDataMap;

    public ExamResultAdapter(Context context, List<String> keys, Map<String, AnswerCardBean> dataMap) {
        mCtx = context;
        mKeys = keys;
        mDataMap = dataMap;
    }

    @Override
    public ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResultHolder(LayoutInflater.from(mCtx).inflate(R.layout.item_exam_result, parent, false));
    }

    @Override
    public void onBindViewHolder(ResultHolder holder, int position) {
        String key = mKeys.get(position);
        AnswerCardBean answer = mDataMap.get(key);
        // The key itself is shown as the topic number: key "3" gives "第3题".
        holder.num.setText("第" + key + "题");
        // TextUtils.isEmpty treats both null and "" as unanswered.
        boolean answered = !TextUtils.isEmpty(answer.getUserAnswer());
        holder.userAnswer.setText("你的答案：" + (answered ? answer.getUserAnswer() : "未作答"));
        holder.rightAnswer.setText("正确答案：" + answer.getRightAnswer());
        // The unanswered case is checked first, so isRight is never consulted for a blank answer.
        if (!answered) {
            holder.state.setText("未作答");
            holder.state.setTextColor(mCtx.getResources().getColor(R.color.gray_two));
        } else if (answer.isRight()) {
            holder.state.setText("正确");
            holder.state.setTextColor(mCtx.getResources().getColor(R.color.green));
        } else {
            holder.state.setText("错误");
            holder.state.setTextColor(mCtx.getResources().getColor(R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from the keys, not from the map.
        return mKeys.size();
    }

    static class ResultHolder extends RecyclerView.ViewHolder {
        final TextView num;
        final TextView userAnswer;
        final TextView rightAnswer;
        final TextView state;

        ResultHolder(View itemView) {
            super(itemView);
            num = itemView.findViewById(R.id.item_result_num);
            userAnswer = itemView.findViewById(R.id.item_result_user_answer);
            rightAnswer = itemView.findViewById(R.id.item_result_right_answer);
            state = itemView.findViewById(R.id.item_result_state);
        }
    }
}
