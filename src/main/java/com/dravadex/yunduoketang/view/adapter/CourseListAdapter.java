/*
 * Binds the course rows. It also serves as the divider decoration's paint, visibility and margin
 * provider, so it styles the separators of the same list. Whether member tags may show is read
 * once, from the first stored SysConfigService row, when the adapter is built; a config change
 * needs a new adapter to take effect.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.view.divider.FlexibleDividerDecoration;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * Rows of the course list tab (cover, name, type, learners, price, member tag), paged by
 * load-more; also the divider paint, visibility and margins of that list.
 */
public class CourseListAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> implements
        FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider,
        HorizontalDividerItemDecoration.MarginProvider {

    /**
     * Memberships are on unless the stored school config says otherwise (same rule as the home
     * page), so member courses carry a member tag.
     */
    private final boolean mShowVip;

    public CourseListAdapter(DaoSession daoSession) {
        super(R.layout.item_course_list);
        List<SysConfigService> configs = daoSession.getSysConfigServiceDao().loadAll();
        // No stored rows gives true; a first row with serviceMember 1 gives true; 0 or null gives
        // false. Comparing through Integer.valueOf(1).equals avoids unboxing a null.
        mShowVip = CheckUtil.isEmpty(configs) || Integer.valueOf(1).equals(configs.get(0).getServiceMember());
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        helper.setText(R.id.item_course_name, item.getName());
        helper.setText(R.id.item_course_type, item.getTypeName());
        // Learners shown are the base number plus the buyers; for example, 100 and 23 give
        // "123人学习".
        helper.setText(R.id.item_course_people, (item.getBaseNum() + item.getBuyNum()) + "人学习");
        helper.setText(R.id.item_course_price, HomeCourseAdapter.priceText(item.getRealPrice()));
        // A course gets the tag only when memberships are on and it has at least one member
        // discount.
        boolean memberCourse = mShowVip && CheckUtil.isNotEmpty(item.getClassTypeMemberDiscounts());
        // GONE rather than INVISIBLE frees the tag's space on rows that have no tag.
        helper.getView(R.id.item_course_vip).setVisibility(memberCourse ? View.VISIBLE : View.GONE);
        ImageView image = helper.getView(R.id.item_course_image);
        GlideApp.with(mContext)
                .load(item.getCover())
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(image);
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // A new paint is made on each call: stroke width 1 and the gray_five color.
        Paint paint = new Paint();
        paint.setStrokeWidth(1f);
        paint.setColor(parent.getResources().getColor(R.color.gray_five));
        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // Every row gets a divider, the last row included.
        return false;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // Both margins use home_space cut down from float to int, so dividers are inset by the
        // same amount on each side.
        return (int) parent.getResources().getDimension(R.dimen.home_space);
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return (int) parent.getResources().getDimension(R.dimen.home_space);
    }
}
