/*
 * Shows stages and their courses in one list of mixed items, choosing each row's layout by its
 * item type. A tap on a stage row opens or closes it: the library's expand inserts the stage's
 * courses below it, and the local collapse removes them again. A tap on a course opens it. Clicks
 * arrive with positions in the data list, while expand and collapse work with adapter positions
 * that count header rows, so the code converts between the two.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.StageAndClassTypesBean;
import com.dravadex.yunduoketang.view.fragment.CoursePackageStageFragment;

import java.util.List;

/**
 * Stages of a course package (type 0, full width) that open and close on a tap to show their
 * courses (type 1, grid cells). A stage not yet bought offers a buy button, handed to the
 * fragment.
 */
public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Items report these values as their type, and each value picks the layout registered for it
     * in the constructor.
     */
    public static final int TYPE_STAGE = 0;
    public static final int TYPE_COURSE = 1;

    private final Context mCtx;
    private final CoursePackageStageFragment mFragment;

    public ExpandableItemAdapter(Context context, List<MultiItemEntity> data, CoursePackageStageFragment fragment) {
        super(data);
        mCtx = context;
        mFragment = fragment;
        addItemType(TYPE_STAGE, R.layout.item_lv0);
        addItemType(TYPE_COURSE, R.layout.item_lv1);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity item = getItem(position);
                if (item instanceof StageAndClassTypesBean) {
                    // With one header row, data position 3 becomes adapter position 4.
                    int adapterPosition = position + getHeaderLayoutCount();
                    if (((StageAndClassTypesBean) item).isExpanded()) {
                        collapse(adapterPosition);
                    } else {
                        expand(adapterPosition);
                    }
                } else {
                    // Every item that is not a stage is treated as a course.
                    CourseGridAdapter.openCourse(mCtx, (CourseBean) item);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_STAGE:
                final StageAndClassTypesBean stage = (StageAndClassTypesBean) item;
                helper.setText(R.id.item_stage_name, stage.getStageName());
                ImageView arrow = helper.getView(R.id.item_stage_arrow);
                arrow.setImageResource(stage.isExpanded() ? R.mipmap.arrow_up : R.mipmap.arrow_down);
                View buy = helper.getView(R.id.item_stage_buy);
                // isBuy 1 hides the buy button. Any other value shows it.
                if (stage.getIsBuy() == 1) {
                    buy.setVisibility(View.GONE);
                    // The listener is cleared as well, because a recycled row could still hold one
                    // for another stage.
                    buy.setOnClickListener(null);
                } else {
                    buy.setVisibility(View.VISIBLE);
                    buy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mFragment.buyStageAndClassTypes(stage);
                        }
                    });
                }
                break;
            case TYPE_COURSE:
                CourseBean course = (CourseBean) item;
                // A buyFlag of 1 draws the cell as bought.
                CourseGridAdapter.bindCourseCell(mCtx, helper, course, course.getBuyFlag() == 1);
                break;
        }
    }

    /**
     * Removes the courses shown under the stage at this adapter position and marks it closed.
     */
    private void collapse(int adapterPosition) {
        int dataPosition = adapterPosition - getHeaderLayoutCount();
        StageAndClassTypesBean stage = (StageAndClassTypesBean) getItem(dataPosition);
        // A stage with null sub items counts as 0, so nothing is removed.
        int count = stage.getSubItems() == null ? 0 : stage.getSubItems().size();
        for (int i = 0; i < count; i++) {
            // Always removes at the same index, because the list shifts left each time. A stage at
            // 2 with three courses loses indices 3, 4 and 5.
            mData.remove(dataPosition + 1);
        }
        stage.setExpanded(false);
        // Redraws the stage row so its arrow flips, then reports the removed range in adapter
        // positions.
        notifyItemChanged(adapterPosition);
        notifyItemRangeRemoved(adapterPosition + 1, count);
    }
}
