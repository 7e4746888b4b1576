/*
 * Draws a timetable as a sectioned list of TimeTablePinnedHeaderEntity items. Type-1 rows are date
 * headers and type-2 rows are course entries. A header shows the date with its weekday and, when
 * the day has classes, their count. A course row shows an empty hint when there is no course;
 * otherwise it shows the name, time range, room, teaching-method icon, teacher avatar and name,
 * and a status badge. The badge comes from comparing the current time with the course's start and
 * end through inBetween, so binding the same data later can show a different state.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.CourseScheduleBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DateUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.bean.TimeTablePinnedHeaderEntity;
import com.dravadex.yunduoketang.view.imagetransform.GlideCircleTransform;
import com.dravadex.yunduoketang.view.typeEnum.CourseTypeEnum;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 课表表头显示适配器
 */

public class TimeTableHeadAdapter extends BaseHeaderAdapter<TimeTablePinnedHeaderEntity<CourseScheduleBean>> {

    public TimeTableHeadAdapter(List<TimeTablePinnedHeaderEntity<CourseScheduleBean>> data) {
        super(data);
    }

    /**
     * Maps view type 1 to the header layout and type 2 to the course layout. convert switches on
     * the same numbers, so both places must change together.
     */
    @Override
    protected void addItemTypes() {
        //添加布局类型 每一项 索引从1开始
        addItemType(1, R.layout.item_itmetable_pinned_header);
        addItemType(2, R.layout.item_timetable_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeTablePinnedHeaderEntity<CourseScheduleBean> item) {
        // A view type other than 1 or 2 falls through to default and binds nothing.
        int viewType = helper.getItemViewType();
        switch (viewType) {//根据不同类型设置数据
            case 1:      //标题
                TextView tv_date = helper.getView(R.id.tv_date);
                TextView tv_class_num = helper.getView(R.id.tv_class_num);
                Date headDate = item.getHeadDate();
                StringBuffer sb = new StringBuffer();
                // The header text is the date string, a space, then the weekday, both formatted by
                // DateUtil.
                sb.append(DateUtil.getStringYMDfromDate(headDate)).append(" ");
                sb.append(DateUtil.getWeekOfYMD(headDate));
                TextViewUtils.setText(tv_date, sb.toString());
                // For example, a class count of 3 gives 今日课次:3节. A count of zero or less hides the
                // label with GONE, so it takes no space.
                if (item.getClassNum() > 0) {
                    tv_class_num.setVisibility(View.VISIBLE);
                    TextViewUtils.setText(tv_class_num, "今日课次:" + item.getClassNum() + "节");
                } else {
                    tv_class_num.setVisibility(View.GONE);
                }
                break;
            case 2:      //数据
                View tv_empty_hint = helper.getView(R.id.tv_empty_hint);
                View li_content = helper.getView(R.id.li_content);
                TextView tv_name = helper.getView(R.id.tv_name);
                TextView tv_time = helper.getView(R.id.tv_time);
                TextView tv_address = helper.getView(R.id.tv_address);
                ImageView img_zb_icon = helper.getView(R.id.img_zb_icon);
                ImageView img_teacher_icon = helper.getView(R.id.img_teacher_icon);
                TextView tv_teacher_name = helper.getView(R.id.tv_teacher_name);
                SuperButton sb_state = helper.getView(R.id.sb_state);

                //更新课程表item
                CourseScheduleBean cb = item.getData();
                // An empty course entry still takes up a row; only the hint is shown and the
                // content block is hidden.
                if (cb.isEmpty()) {//没有课程安排
                    tv_empty_hint.setVisibility(View.VISIBLE);
                    li_content.setVisibility(View.GONE);
                } else {//显示课程item的所有信息
                    tv_empty_hint.setVisibility(View.GONE);
                    li_content.setVisibility(View.VISIBLE);
                    //课程名字
                    TextViewUtils.setText(tv_name, cb.getName());
                    //课程起始时间 10:00-12:00
                    String begStr = DateUtil.getHMFromDateStr(cb.getStartTime());
                    String endStr = DateUtil.getHMFromDateStr(cb.getEndTime());
                    // Start and end are reduced to hours and minutes and joined with a dash, for
                    // example 10:00-12:00.
                    TextViewUtils.setText(tv_time, begStr + "-" + endStr);
                    //课程上课地点
                    String address = cb.getClassroom();
                    // When CheckUtil reports the classroom as empty, the address line is hidden
                    // instead of showing blank text.
                    if (CheckUtil.isNotEmpty(address)) {
                        tv_address.setVisibility(View.VISIBLE);
                        TextViewUtils.setText(tv_address, address);
                    } else {//没有显示列表地点名称
                        tv_address.setVisibility(View.GONE);
                    }

                    //课程直播状态
                    CourseTypeEnum ce = CourseTypeEnum.getTypeEnumByName(cb.getType());
                    int imgid;
                    // Live and meeting types get their own icons; any other result of the enum
                    // lookup shows the face-to-face icon.
                    if (ce == CourseTypeEnum.TEACH_METHOD_LIVE) {//视频直播
                        imgid = R.mipmap.tb_zhibo;
                    } else if (ce == CourseTypeEnum.TEACH_METHOD_MEET) {//会议直播
                        imgid = R.mipmap.yiduiyi;
                    } else {//面授
                        imgid = R.mipmap.tb_mianshou;
                    }
                    img_zb_icon.setImageResource(imgid);
                    //教师头像
                    GlideApp.with(mContext)
                            .load(CommonUtil.getImageUrl(cb.getTeacherPic()))
                            .placeholder(R.mipmap.head_big)
                            .fitCenter()
                            .transform(new GlideCircleTransform())
                            .into(img_teacher_icon);
                    //教师名称
                    TextViewUtils.setText(tv_teacher_name, "主讲教师：" + cb.getTeacherName());
                    //课程状态
                    Date begDate = DateUtil.getYMDHMFromDate(cb.getStartTime());
                    Date endDate = DateUtil.getYMDHMFromDate(cb.getEndTime());
                    // The result is -1 before the start, 0 within the range and 1 after the end,
                    // and it picks the badge case below.
                    int isInBetween = inBetween(begDate, endDate);
                    //设置显示状态
                    int col = 0;
                    // If the course is running but its type is not live, meeting or face-to-face,
                    // the text stays empty while the colour still becomes blue.
                    String stateContent = "";
                    switch (isInBetween) {
                        case -1:// 当前时间 < start
                            col = mContext.getResources().getColor(R.color.timetable_item_text_color);
                            stateContent = "未开始";
                            break;
                        case 0:// 当前时间在时间start - end之间
                            col = mContext.getResources().getColor(R.color.blue);
                            if (ce == CourseTypeEnum.TEACH_METHOD_LIVE || ce == CourseTypeEnum.TEACH_METHOD_MEET) {//直播
                                stateContent = "直播中";
                            } else if (ce == CourseTypeEnum.TEACH_METHOD_FACE) {//面授
                                stateContent = "上课中";
                            }
                            break;
                        case 1:// 当前时间 > end
                            col = mContext.getResources().getColor(R.color.timetable_item_text_color);
                            stateContent = "已结束";
                            break;
                    }
                    // One colour drives both the text and the outline, and setUseShape comes last
                    // so it applies the shape settings made just before.
                    sb_state.setTextColor(col);
                    sb_state.setShapeStrokeColor(col);
                    sb_state.setText(stateContent);
                    sb_state.setUseShape();
                }
                break;
            default:
                break;
        }

    }


    /**
     * 返回值-1：begDate>now
     * 返回值0 begDate<now<endDate
     * 返回值1 now>endDate
     */
    private int inBetween(Date begDate, Date endDate) {
        // Compares millisecond timestamps of now against the start and end, and both bounds count
        // as running. For example, when now equals the end time the result is 0, not 1.
        Calendar cl = Calendar.getInstance();
        Calendar begcl = Calendar.getInstance();
        begcl.setTime(begDate);
        Calendar endcl = Calendar.getInstance();
        endcl.setTime(endDate);
        return (cl.getTimeInMillis() < begcl.getTimeInMillis()) ? -1 : ((cl.getTimeInMillis() > endcl.getTimeInMillis()) ? 1 : 0);
    }
}
