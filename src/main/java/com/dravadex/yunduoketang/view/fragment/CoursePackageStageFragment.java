/*
 * Lists a course package's courses in a two-column grid, either grouped under stages or as a flat
 * list. initData chooses the form from hasStage. For value 1, each stage becomes an entity with
 * its courses as sub items, shown by ExpandableItemAdapter below a spacer header. Any other value
 * puts the package's out-of-stage classes into CourseGridAdapter. Either way, the empty hint then
 * replaces the grid when the adapter has no data. buyStageAndClassTypes forwards a stage purchase
 * to the hosting activity.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.response.bean.StageAndClassTypesBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.view.activity.CoursePackageDetailActivity;
import com.dravadex.yunduoketang.view.adapter.CourseGridAdapter;
import com.dravadex.yunduoketang.view.adapter.ExpandableItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class CoursePackageStageFragment extends BaseFragment {

    public static CoursePackageStageFragment newInstance(CoursePackageDetailActivity activity) {
        CoursePackageStageFragment fragment = new CoursePackageStageFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_course_package_stage);
        ButterKnife.bind(this, mContentView);
        // Replaces the activity passed to newInstance with the hosting activity; the cast throws
        // if the fragment is hosted by any other activity type.
        activity = (CoursePackageDetailActivity) getActivity();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    CoursePackageDetailActivity activity;
    BaseQuickAdapter adapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.my_favorite_empty)
    ImageView emptyView;
    CoursePackageBean cb;

    public void initData(CoursePackageBean cb) {
        this.cb = cb;
        // Only a hasStage of exactly 1 takes the staged layout; every other value takes the flat
        // branch.
        if (cb.getHasStage() == 1) {
            List<MultiItemEntity> res = new ArrayList<>();
            List<StageAndClassTypesBean> sblist = cb.getStageAndClassTypes();
            if (CheckUtil.isNotEmpty(sblist)) {
                for (StageAndClassTypesBean sb : sblist) {
                    List<CourseBean> lb = sb.getClassTypes();
                    if (CheckUtil.isNotEmpty(lb)) {
                        // The index restarts for each stage and is assigned before incrementing,
                        // so three courses in a stage get positions 0, 1 and 2.
                        int index = 0;
                        for (CourseBean courseBean : lb) {
                            courseBean.setPostion(index++);
                            // Each course takes its stage's purchase flag rather than a flag of
                            // its own.
                            courseBean.setBuyFlag(sb.getIsBuy());
                            sb.addSubItem(courseBean);
                        }
                    }
                    // A stage is added even when it has no courses, so it still shows as a row.
                    res.add(sb);
                }
            }

            View headView = new View(getContext());
            // A full-width spacer 30 pixels tall (raw pixels, not dp) forms the header.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 30);
            headView.setLayoutParams(lp);
            headView.setBackgroundResource(R.color.chat_view_bg);
            // This fragment is passed to the adapter, and its buyStageAndClassTypes forwards to
            // the activity.
            adapter = new ExpandableItemAdapter(getContext(),
                    res, this);
            adapter.addHeaderView(headView);
            GridLayoutManager manager = new GridLayoutManager(activity, 2);
            // Any position whose type is not the course type takes both columns, and that includes
            // the header spacer.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // course items (view type 1) take one column, stage headers span the full row
                    return (adapter.getItemViewType(position) == ExpandableItemAdapter.TYPE_COURSE) ?
                            1 : manager.getSpanCount();
                }
            });
            recyclerview.setAdapter(adapter);
            recyclerview.setLayoutManager(manager);

        } else {
            List<CourseBean> list = cb.getOutStageClasses();
            if (CheckUtil.isNotEmpty(list)) {
                int index = 0;
                for (CourseBean courseBean : list) {
                    // Here the index is pre-incremented, so the flat list numbers courses 1, 2, 3
                    // rather than from 0.
                    courseBean.setPostion(++index);
                }
            }
            adapter = new CourseGridAdapter(
                    context,
                    R.layout.item_lv1,
                    list,
                    cb.getHasBuy() == 1);
            GridLayoutManager manager = new GridLayoutManager(activity, 2);
            recyclerview.setAdapter(adapter);
            recyclerview.setLayoutManager(manager);
            // The top padding gives the same 30-pixel gap that the staged branch gets from its
            // header view.
            recyclerview.setPadding(0, 30, 0, 0);
        }
        // getData covers only the data list and not the header, so the hint shows when there is no
        // stage or course; a stage without courses still counts as data.
        if (CheckUtil.isNotEmpty(adapter) &&
                CheckUtil.isNotEmpty(adapter.getData())) {
            emptyView.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }
    }

    public void buyStageAndClassTypes(StageAndClassTypesBean bean) {
        activity.buyStageAndClassTypes(bean);
    }
}
