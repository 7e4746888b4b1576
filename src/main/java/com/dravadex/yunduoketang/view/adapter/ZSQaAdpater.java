package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.gensee.qa.QaQuestion;

/**
 * Questions of a live room's Q&A in arrival order; a question the room sends again (answered or
 * changed) is redrawn in place instead of being added twice.
 */
public class ZSQaAdpater extends BaseQuickAdapter<QaQuestion, BaseViewHolder> {

    public ZSQaAdpater(String nickName, Context context) {
        super(R.layout.item_zs_qa);
    }

    public void insertOrUpdateEntity(QaQuestion question) {
        int index = mData.indexOf(question);
        if (index >= 0) {
            notifyItemChanged(index + getHeaderLayoutCount());
        } else {
            mData.add(question);
            notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, QaQuestion item) {
        helper.setText(R.id.item_qa_content, item.questionOwnerName + "：" + item.questionContent
                + (item.answerContent == null ? "" : "\n答：" + item.answerContent));
    }
}
