/*
 * Draws the schools held in its own list and compares each one's id with the school id stored in
 * Setting, reading it again on every bind, to place the check mark. A tap stores a newly chosen
 * school, posts a change event on the default EventBus and always closes the dialog. The adapter
 * also supplies the list's divider paint, visibility and margins.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.School;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.dialog.ChoseSchoolDialog;
import com.dravadex.yunduoketang.view.divider.FlexibleDividerDecoration;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.event.HomeSchoolChangEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored schools in the school picker, the current one marked. Picking another school makes
 * it the current school, tells the home page (SCHOOL_CHANGED) and closes the picker.
 */
public class HomeSchoolsAdapter extends RecyclerView.Adapter<HomeSchoolsAdapter.SchoolHolder> implements
        FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider,
        HorizontalDividerItemDecoration.MarginProvider {

    private final ChoseSchoolDialog mDialog;
    private final ArrayList<School> mDatas = new ArrayList<>();

    public HomeSchoolsAdapter(ChoseSchoolDialog dialog, List<School> schools) {
        mDialog = dialog;
        // The schools are copied into the adapter's own list, so later changes to the caller's
        // list show only through setData.
        mDatas.addAll(schools);
    }

    public void setData(List<School> schools) {
        mDatas.clear();
        mDatas.addAll(schools);
        notifyDataSetChanged();
    }

    @Override
    public SchoolHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SchoolHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_school, parent, false));
    }

    @Override
    public void onBindViewHolder(SchoolHolder holder, int position) {
        final School school = mDatas.get(position);
        holder.name.setText(school.getSchoolName());
        final Setting setting = Setting.getInstance(mDialog.getContext());
        // The check mark follows the id stored in Setting, not any flag on the school itself.
        boolean current = school.getId() == setting.getSchoolId();
        // INVISIBLE keeps the mark's space so every name lines up.
        holder.check.setVisibility(current ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the current school stores nothing and posts nothing; it only closes the
                // dialog.
                if (school.getId() != setting.getSchoolId()) {
                    // The id is stored as an int.
                    setting.setSchoolId(school.getId().intValue());
                    // Every subscriber to HomeSchoolChangEvent on the default bus receives this,
                    // carrying the code SCHOOL_CHANGED.
                    EventBus.getDefault().post(new HomeSchoolChangEvent(Common.SCHOOL_CHANGED));
                }
                // Runs whether or not the school changed.
                mDialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint = new Paint();
        paint.setStrokeWidth(1f);
        // Each divider is one pixel thick, in gray_five.
        paint.setColor(parent.getResources().getColor(R.color.gray_five));
        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        return false;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // Dividers run the full width, with no side margins.
        return 0;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }

    static class SchoolHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final View check;

        SchoolHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_school_name);
            check = itemView.findViewById(R.id.item_school_check);
        }
    }
}
