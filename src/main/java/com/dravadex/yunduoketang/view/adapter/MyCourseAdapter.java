/*
 * Shows the user's courses in a RecyclerView, one row per CourseBean with cover, type, name and
 * buyer count, and supplies the divider look to a FlexibleDividerDecoration. setData replaces the
 * whole list and refreshes. Binding and both click handlers read that same list by adapter
 * position. Tapping a row opens the course detail screen, and tapping the agreement text opens the
 * protocol screen; that text is shown only when the course has a protocol.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;
import com.dravadex.yunduoketang.view.activity.ProtocolActivity;
import com.dravadex.yunduoketang.view.divider.FlexibleDividerDecoration;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyCourseAdapter extends RecyclerView.Adapter<MyCourseAdapter.CourseHolder> implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {

    /**
     * The adapter's own list; setData copies the caller's items into it, so later changes to the
     * caller's list are not seen.
     */
    private ArrayList<CourseBean> mDatas = new ArrayList<>();
    private Context mContext;

    public MyCourseAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public CourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_course, parent, false));
    }

    /**
     * Clears before adding so the list is replaced, not appended; a null list makes addAll throw.
     */
    public void setData(List<CourseBean> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CourseHolder holder, int position) {
        holder.setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * The margin, paint and visibility callbacks give every divider zero margins, a 1-pixel
     * gray_five stroke and no hidden rows.
     */
    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint = new Paint();
        paint.setStrokeWidth(1f);
        paint.setColor(mContext.getResources().getColor(R.color.gray_five));
        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        return false;
    }


    /**
     * Non-static so the click handlers can reach the adapter's mDatas and mContext.
     */
    public class CourseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_course_image)
        ImageView imageView;
        @BindView(R.id.item_course_type)
        SuperButton type;
        @BindView(R.id.item_course_name)
        TextView name;
        @BindView(R.id.item_course_people)
        TextView people;
        @BindView(R.id.item_course_agreement)
        TextView item_course_agreement;

        /**
         * The protocol screen receives the protocol id, the class type id as product id, and the
         * fixed product type course.
         */
        @OnClick(R.id.item_course_agreement)
        public void viewClick(View view){
            CourseBean cb = mDatas.get(getAdapterPosition());
            Intent nextIntent = new Intent(mContext, ProtocolActivity.class);
            nextIntent.putExtra("key_protocolId",cb.getProtocolId());
            nextIntent.putExtra("key_productid",cb.getClassTypeId());
            nextIntent.putExtra("key_producttype","course");
            mContext.startActivity(nextIntent);
        }


        /**
         * Handles taps on the whole row root and passes only the class type id to the detail
         * screen.
         */
        @OnClick(R.id.item_course_root)
        void onClick() {
            CourseBean cb = mDatas.get(getAdapterPosition());
            Intent intent = new Intent(mContext, MeetCourseDetailActivity.class);
            intent.putExtra("COURSE_ID", cb.getClassTypeId());
            mContext.startActivity(intent);
        }

        public CourseHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and wires the @OnClick methods through the matching
            // ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

        public void setData(CourseBean courseCourse) {
            // Visibility is set on every bind because holders are reused; GONE also removes the
            // agreement text's space.
            int visibility = courseCourse.isShowProtocol() ? View.VISIBLE : View.GONE;
            item_course_agreement.setVisibility(visibility);
            String typeName = courseCourse.getTypeName();
            type.setText(typeName);
            // The shown count adds the base number to real purchases; for example, base 100 and 23
            // buys show 123.
            int buynum = courseCourse.getBaseNum() + courseCourse.getBuyNum();
            people.setText(buynum + "");
            name.setText(courseCourse.getName());
            GlideApp.with(mContext)
                    .load(courseCourse.getCover())
                    .placeholder(R.mipmap.img_default)
                    .error(R.mipmap.img_default)
                    .into(imageView);
        }
    }
}
