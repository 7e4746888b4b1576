/*
 * Binds each CourseBean through bindCourseCell and handles taps through openCourse. Both are
 * static and take a Context, so other adapters in the package can reuse the same cell and the same
 * navigation. The bought flag is fixed for each adapter, so every cell shows the same bought
 * state.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;

import java.util.List;

/**
 * Two-column grid of the courses of a package without stages. A cell shows "已购买" instead of
 * the price once the package is bought; a tap opens the course.
 */
public class CourseGridAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    private final Context mCtx;
    private final boolean mHasBuy;

    public CourseGridAdapter(Context context, int layoutResId, List<CourseBean> data, boolean hasBuy) {
        super(layoutResId, data);
        mCtx = context;
        mHasBuy = hasBuy;
        // Registered once in the constructor. The tapped position is mapped back to its CourseBean
        // through getItem.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openCourse(mCtx, getItem(position));
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        bindCourseCell(mCtx, helper, item, mHasBuy);
    }

    /**
     * Fills a course cell of layout item_lv1: cover, name, and the price or "已购买".
     */
    static void bindCourseCell(Context context, BaseViewHolder helper, CourseBean item, boolean bought) {
        helper.setText(R.id.item_course_name, item.getName());
        // When the flag is set it replaces the price in every cell; otherwise
        // HomeCourseAdapter.priceText formats getRealPrice.
        helper.setText(R.id.item_course_price, bought ? "已购买" : HomeCourseAdapter.priceText(item.getRealPrice()));
        ImageView image = helper.getView(R.id.item_course_image);
        // The same default image is shown while the cover loads and when the load fails.
        GlideApp.with(context)
                .load(item.getCover())
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(image);
    }

    static void openCourse(Context context, CourseBean item) {
        Intent intent = new Intent(context, MeetCourseDetailActivity.class);
        // The detail screen is given the course's class type id under COURSE_ID.
        intent.putExtra("COURSE_ID", item.getClassTypeId());
        context.startActivity(intent);
    }
}
