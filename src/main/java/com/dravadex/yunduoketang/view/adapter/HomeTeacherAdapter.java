/*
 * Binds teacher sections to fixed cell and title layouts. Title rows show the header text and
 * report the more button as a child click, and teacher cells load a round photo through Glide.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.HomeTeacherBeanSection;
import com.dravadex.yunduoketang.net.response.bean.TeacherBean;
import com.dravadex.yunduoketang.view.imagetransform.GlideCircleTransform;

import java.util.List;

/**
 * Teacher cells of the home page under a title row whose "more" button is reported as a child
 * click.
 */
public class HomeTeacherAdapter extends BaseSectionQuickAdapter<HomeTeacherBeanSection, BaseViewHolder> {

    private final Activity mActivity;

    public HomeTeacherAdapter(Activity activity, List<HomeTeacherBeanSection> data) {
        // Both layouts are fixed here, unlike adapters that take them from the caller.
        super(R.layout.item_home_teacher, R.layout.item_home_title, data);
        mActivity = activity;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, HomeTeacherBeanSection item) {
        helper.setText(R.id.item_home_title_name, item.header);
        // Taps on the button reach the adapter's child click listener, not its item click
        // listener.
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTeacherBeanSection item) {
        TeacherBean teacher = item.t;
        helper.setText(R.id.item_teacher_name, teacher.getTeacherName());
        helper.setText(R.id.item_teacher_desc, teacher.getDescription());
        ImageView image = helper.getView(R.id.item_teacher_image);
        // Shows img_default while loading and again if loading fails, then crops the photo to a
        // circle.
        GlideApp.with(mActivity)
                .load(teacher.getTeacherPic())
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .transform(new GlideCircleTransform())
                .into(image);
    }
}
