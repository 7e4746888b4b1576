/*
 * Binds each TeacherBean's name, description and photo into the row layout it is given. The
 * adapter starts with no data and gets its rows later through the base adapter.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.TeacherBean;
import com.dravadex.yunduoketang.view.imagetransform.GlideCircleTransform;

/**
 * Teachers of a course package: round photo, name and introduction per row.
 */
public class CoursePackageTeacherAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {

    private final Context mCtx;

    public CoursePackageTeacherAdapter(Context context, int layoutResId) {
        super(layoutResId);
        mCtx = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {
        helper.setText(R.id.item_teacher_name, item.getTeacherName());
        helper.setText(R.id.item_teacher_desc, item.getDescription());
        ImageView image = helper.getView(R.id.item_teacher_image);
        // Glide loads the photo through the stored context. It shows the default image while
        // loading and when the load fails, and applies GlideCircleTransform to the image.
        GlideApp.with(mCtx)
                .load(item.getTeacherPic())
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .transform(new GlideCircleTransform())
                .into(image);
    }
}
