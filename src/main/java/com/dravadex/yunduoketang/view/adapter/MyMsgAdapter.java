/*
 * Shows the user's messages with title, plain-text content, date and an unread mark. It registers
 * the delete button and the content area as child click targets, so the owning screen handles
 * those taps.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.MyMsgBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.DateUtil;

import java.util.Date;

public class MyMsgAdapter extends BaseQuickAdapter<MyMsgBean,BaseViewHolder>{

    public MyMsgAdapter() {
        super(R.layout.item_mymsg_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMsgBean myMsgBean) {
        TextView title = helper.getView(R.id.item_msg_title);
        TextView content = helper.getView(R.id.item_msg_content);
        ImageView status = helper.getView(R.id.item_msg_status);
        TextView time = helper.getView(R.id.item_msg_time);
        title.setText(myMsgBean.getTitle());
        // Tags are removed first and Html.fromHtml then decodes what is left; for example, '<p>A
        // &amp; B</p>' becomes 'A &amp; B' and then 'A & B'.
        String con = myMsgBean.getContent().replaceAll("<.*?>", "");
        content.setText(Html.fromHtml(con));
        Date date = DateUtil.getDate(myMsgBean.getCreateTime());
        if (CheckUtil.isNotEmpty(date)) {
            time.setText(DateUtil.getStringYMD(date));
        }
        // A read flag of 0 shows the mark; INVISIBLE keeps the mark's space so the text does not
        // shift.
        if (myMsgBean.getReadFlag() == 0) {
            status.setVisibility(View.VISIBLE);
        } else {
            status.setVisibility(View.INVISIBLE);
        }
        helper.addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.content);
    }
}
