package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.net.response.bean.MemberBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;

/**
 * Course grid of the home page and the member area: a title row per section (with a "more" button
 * reported as a child click) followed by one cell per course.
 */
public class HomeCourseAdapter extends BaseSectionQuickAdapter<CourseBeanSection, BaseViewHolder> {

    private final Activity mActivity;
    /** The school offers memberships, so member courses carry a member tag. */
    private final boolean mShowVip;
    /** Show the price this user pays (member price when the user holds that member level). */
    private boolean mShowCurrentPrice;

    public HomeCourseAdapter(Activity activity, boolean showVip, int layoutResId, int sectionHeadResId,
                             List<CourseBeanSection> data) {
        super(layoutResId, sectionHeadResId, data);
        mActivity = activity;
        mShowVip = showVip;
    }

    public void setShowCurrentPrice(boolean showCurrentPrice) {
        mShowCurrentPrice = showCurrentPrice;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseBeanSection item) {
        helper.setText(R.id.item_home_title_name, item.header);
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBeanSection item) {
        CourseBean cb = item.t;
        helper.setText(R.id.item_course_name, cb.getName());
        helper.setText(R.id.item_course_people, (cb.getBaseNum() + cb.getBuyNum()) + "人学习");
        double price = mShowCurrentPrice ? currentPrice(cb) : cb.getRealPrice();
        helper.setText(R.id.item_course_price, priceText(price));
        boolean memberCourse = mShowVip && CheckUtil.isNotEmpty(cb.getClassTypeMemberDiscounts());
        helper.getView(R.id.item_course_vip).setVisibility(memberCourse ? View.VISIBLE : View.GONE);
        ImageView image = helper.getView(R.id.item_course_image);
        GlideApp.with(mActivity)
                .load(cb.getCover())
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(image);
    }

    /**
     * The member price of the level the user holds (status 1), else the course price. A discount
     * is given in tenths: price 100 at discount 8 costs 80.
     */
    static double currentPrice(CourseBean cb) {
        if (cb.getUserMemberStatus() == 1 && CheckUtil.isNotEmpty(cb.getClassTypeMemberDiscounts())) {
            for (MemberBean member : cb.getClassTypeMemberDiscounts()) {
                if (member.getMemberId() == cb.getUserMemberId()) {
                    return cb.getRealPrice() * member.getMemberDiscount() / 10d;
                }
            }
        }
        return cb.getRealPrice();
    }

    /**
     * "免费" for a price that rounds to zero, else the price with a yuan sign, e.g. "￥80".
     */
    static String priceText(double price) {
        double shown = CommonUtil.covertYuanToUp(price);
        return shown == 0 ? "免费" : "￥" + CommonUtil.covertYuanToString(shown);
    }
}
