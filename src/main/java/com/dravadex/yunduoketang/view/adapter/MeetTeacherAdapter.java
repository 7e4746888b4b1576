package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.MeetTeacherBean;
import com.dravadex.yunduoketang.view.imagetransform.GlideCircleTransform;

import java.util.List;

/**
 * Teachers of a face-to-face course, appended page by page: round photo, name and introduction.
 */
public class MeetTeacherAdapter extends BaseQuickAdapter<MeetTeacherBean, BaseViewHolder> {

    private final Context mCtx;

    /**
     * type and classTypeId say which course's teacher list this is; the rows themselves show only
     * the teacher, so neither is needed for drawing.
     */
    public MeetTeacherAdapter(Context context, List<MeetTeacherBean> data, int type, long classTypeId) {
        super(R.layout.item_meet_teacher, data);
        mCtx = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetTeacherBean item) {
        helper.setText(R.id.item_teacher_name, item.getTeacherName());
        helper.setText(R.id.item_teacher_desc, item.getDescription());
        ImageView image = helper.getView(R.id.item_teacher_image);
        GlideApp.with(mCtx)
                .load(item.getTeacherPic())
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .transform(new GlideCircleTransform())
                .into(image);
    }
}
