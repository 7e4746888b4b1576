/*
 * Lists the member tiers of one course, each with its icon, level name and the course price after
 * that tier's discount. The rows come from the course's class-type member discounts at
 * construction. Each bind computes the price from the course's real price. The tier the user
 * currently holds with status 1 is shown in red.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.MemberBean;
import com.dravadex.yunduoketang.util.CommonUtil;

public class MemberAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {
    Activity mActivity;
    Resources res ;
    /**
     * Source of both the row list and the base price used in every row.
     */
    CourseBean courseDetail;
    public MemberAdapter(Activity mActivity,CourseBean courseDetail) {
        super(R.layout.item_course_detail_member_item, courseDetail.getClassTypeMemberDiscounts());
        this.mActivity = mActivity;
        this.courseDetail = courseDetail;
        this.res = this.mActivity.getResources();
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {
        ImageView img_icon = helper.getView(R.id.img_icon);
        TextView free = helper.getView(R.id.detail_live_item_time);
        GlideApp.with(mActivity)
                .load(item.getIco())
                .placeholder(R.mipmap.vip_default)
                .error(R.mipmap.vip_default)
                .into(img_icon);
        helper.setText(R.id.detail_live_item_name,item.getMemberLevel());
        // Example: a real price of 200 with member discount 8.5 gives 200*8.5/10 = 170 before it
        // goes through covertYuanToUp.
        double realPrice = this.courseDetail.getRealPrice();
        // the discount is given in tenths of the full price
        realPrice = CommonUtil.covertYuanToUp(realPrice*item.getMemberDiscount()/10d);
        // A zero result shows the free label instead of a price.
        if (realPrice == 0){
            free.setText("免费");
        }else{
            free.setText("￥"+CommonUtil.covertYuanToString(realPrice));
        }
        if (this.courseDetail.getUserMemberId() == item.getMemberId() && this.courseDetail.getUserMemberStatus() == 1){
            free.setTextColor(res.getColor(R.color.red));
        }else {
            free.setTextColor(res.getColor(R.color.gray_two));
        }
    }
}
