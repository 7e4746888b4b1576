/*
 * Draws a flat list of categories in which parentId tells a title row (0) from a choice row, each
 * kind with its own layout. clearCheck stores the choice to mark, and each bind compares choice
 * rows against it. A tap on a choice row goes straight to the activity's finishClassify. The same
 * adapter also answers the divider decoration's questions about paint, visibility and margins by
 * row position, so it must be attached to the list's divider as well as to the list.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.CourseClassifyActivity;
import com.dravadex.yunduoketang.view.bean.CourseTypeBean;
import com.dravadex.yunduoketang.view.divider.FlexibleDividerDecoration;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

/**
 * The course categories to filter by: each first-level category (parentId 0) as a title row,
 * followed by its "全部" row and its second-level rows. Tapping one of those hands it back to the
 * classify screen; the current choice is marked. Also the list's divider paint, visibility and
 * margins (choice rows indented).
 */
public class CourseTypeActAdapter extends RecyclerView.Adapter<CourseTypeActAdapter.TypeHolder> implements
        FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider,
        HorizontalDividerItemDecoration.MarginProvider {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    private final CourseClassifyActivity mActivity;
    private final ArrayList<CourseTypeBean> mDatas = new ArrayList<>();
    /**
     * Null marks no row. A row is matched by value, not by being the same object.
     */
    private CourseTypeBean mChecked;

    public CourseTypeActAdapter(CourseClassifyActivity activity) {
        mActivity = activity;
    }

    public void setData(ArrayList<CourseTypeBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Marks the row of the given choice as the current one (matched by id and parent); null marks
     * none.
     */
    public void clearCheck(CourseTypeBean current) {
        mChecked = current;
        notifyDataSetChanged();
    }

    private boolean isParent(int position) {
        // Any row with parentId 0 is a title row, whatever its place in the list.
        return mDatas.get(position).getParentId() == 0;
    }

    @Override
    public int getItemViewType(int position) {
        return isParent(position) ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Title and choice rows are separate view types, so a recycled holder only ever carries
        // views of its own kind.
        int layout = viewType == TYPE_PARENT ? R.layout.item_course_type_parent : R.layout.item_course_type_child;
        return new TypeHolder(LayoutInflater.from(mActivity).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        final CourseTypeBean bean = mDatas.get(position);
        holder.name.setText(bean.getName());
        if (isParent(position)) {
            // Title rows get only their text: no check mark and no click listener.
            return;
        }
        // Both ids must agree. A choice with id 5 under parent 2 does not match id 5 under parent
        // 3.
        boolean checked = mChecked != null && mChecked.getId() == bean.getId()
                && mChecked.getParentId() == bean.getParentId();
        // INVISIBLE rather than GONE keeps the mark's space, so names line up whether or not they
        // are marked.
        holder.check.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        // Set on every bind, so a recycled row reports the bean it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finishClassify(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // A new paint for each call: one pixel thick, in the gray_five colour.
        Paint paint = new Paint();
        paint.setStrokeWidth(1f);
        paint.setColor(parent.getResources().getColor(R.color.gray_five));
        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // Every row, title or choice, gets a divider.
        return false;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // Choice rows are indented by home_space, converted to pixels and truncated, so 15.75
        // becomes 15. Title rows run full width.
        return isParent(position) ? 0 : (int) parent.getResources().getDimension(R.dimen.home_space);
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }

    static class TypeHolder extends RecyclerView.ViewHolder {
        final TextView name;
        /** The check mark; child rows only. */
        final View check;

        TypeHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_type_name);
            check = itemView.findViewById(R.id.item_type_check);
        }
    }
}
