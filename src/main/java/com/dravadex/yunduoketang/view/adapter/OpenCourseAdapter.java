/*
 * Binds a list of open courses grouped under date headers. Each entry is a PinnedHeaderEntity, and
 * its item type picks a layout from addItemTypes: type 1 is a header named by a "yyyy-MM-dd" day,
 * type 2 is a course row. Both kinds compare their entity's header name with the current day
 * through convertYMD2Date and DateUtil. Only rows for today show a live status and forward taps to
 * the listener set with setListener. convertHM2Date parses a date with hours and minutes in the
 * same way.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.OpenCourceBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DateUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.bean.PinnedHeaderEntity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 公开课列表的适配器Adapter
 */
public class OpenCourseAdapter extends BaseHeaderAdapter<PinnedHeaderEntity<OpenCourceBean>> {
    /**
     * Used for Glide requests and for loading drawables, colours and strings while binding.
     */
    Context context;
    /**
     * May stay null; taps on today's rows then do nothing.
     */
    OpenCourseAdapterListener listener;

    public OpenCourseAdapter(Context context) {
        super(new ArrayList<PinnedHeaderEntity<OpenCourceBean>>());
        this.context = context;
    }

    public void setListener(OpenCourseAdapterListener l) {
        this.listener = l;
    }

    @Override
    protected void addItemTypes() {
        // These numbers must match the item types carried by the entities and the cases in
        // convert; an entity of any other type gets no binding.
        addItemType(1, R.layout.item_open_course_pinned_header);
        addItemType(2, R.layout.item_open_course_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PinnedHeaderEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                // Layout position, not adapter position, decides which header counts as first;
                // INVISIBLE stops the spacer from being drawn but keeps its space in the layout.
                View view_first_top = helper.getView(R.id.view_first_top);
                //列表第一个头部不显示顶部间隔
                view_first_top.setVisibility(helper.getLayoutPosition() != 0 ? View.VISIBLE : View.INVISIBLE);

                TextView tv_icon = helper.getView(R.id.tv_icon);
                //如果这一天是今天，那么图标是enabled的
                tv_icon.setEnabled(DateUtil.isSameDay(convertYMD2Date(item.getPinnedHeaderName()), DateUtil.getNow()));

                helper.setText(R.id.item_course_time, item.getPinnedHeaderName());
                break;
            case 2:
                // Row entities also carry their day's header name, and that is how the today check
                // below knows the row's date.
                final OpenCourceBean cb = (OpenCourceBean) item.getData();
                ImageView img_cover = helper.getView(R.id.img_cover);
                TextView item_course_name = helper.getView(R.id.item_course_name);

                TextView item_time = helper.getView(R.id.item_time);
                TextView item_state = helper.getView(R.id.item_state);
                View li_root = helper.getView(R.id.li_root);


                // The default image is shown while the cover loads and also if the load fails.
                GlideApp
                        .with(context)
                        .load(CommonUtil.getImageUrl(cb.getCover()))
                        .placeholder(R.mipmap.img_default)
                        .error(R.mipmap.img_default)
                        .into(img_cover);

                TextViewUtils.setText(item_course_name, cb.getOpenCourseName());
                // Start and end times are joined with a hyphen, so "19:00" and "20:30" show as
                // "19:00-20:30".
                TextViewUtils.setText(item_time, cb.getStartTime() + "-" + cb.getEndTime());

                //只有当天的Item才显示状态
                if (DateUtil.isSameDay(convertYMD2Date(item.getPinnedHeaderName()), DateUtil.getNow())) {
                    // Holders are recycled across days, so both branches set the state visibility
                    // and the click listener; the else branch clears any listener left by an
                    // earlier row for today.
                    item_state.setVisibility(View.VISIBLE);
                    //当天的课程可以点击播放
                    li_root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener is read when the row is tapped, so a listener set after
                            // binding still receives the call.
                            if (CheckUtil.isNotEmpty(listener))
                                listener.playLive(cb);
                        }
                    });
                    //根据状态显示对应的图标和文字
                    switch (cb.getStatus()) {
                        case 0:
                            // Each case scales its icon to 80% of the drawable's minimum size,
                            // truncated to whole pixels, so 45 by 30 becomes 36 by 24.
                            // setCompoundDrawables draws with these bounds, so the icon would not
                            // show without setBounds. Statuses 0 and 1 use blue text and statuses
                            // 2 and 3 use gray.
                            Drawable back_blue_0 = context.getResources().getDrawable(R.mipmap.state_jijkaishi);
                            back_blue_0.setBounds(0, 0, (int) (0.8 * back_blue_0.getMinimumWidth()), (int) (0.8 * back_blue_0.getMinimumHeight()));
                            item_state.setCompoundDrawables(back_blue_0, null, null, null);
                            item_state.setTextColor(context.getResources().getColor(R.color.state_blue_color));
                            item_state.setText("即将开始");
                            break;
                        case 1:
                            Drawable back_blue = context.getResources().getDrawable(R.mipmap.state_zhibozheng);
                            back_blue.setBounds(0, 0, (int) (0.8 * back_blue.getMinimumWidth()), (int) (0.8 * back_blue.getMinimumHeight()));
                            item_state.setCompoundDrawables(back_blue, null, null, null);
                            item_state.setTextColor(context.getResources().getColor(R.color.state_blue_color));
                            item_state.setText("直播中");
                            break;
                        case 2:
                            Drawable grat_done = context.getResources().getDrawable(R.mipmap.state_end);
                            grat_done.setBounds(0, 0, (int) (0.8 * grat_done.getMinimumWidth()), (int) (0.8 * grat_done.getMinimumHeight()));
                            item_state.setCompoundDrawables(grat_done, null, null, null);
                            item_state.setTextColor(context.getResources().getColor(R.color.state_gray_color));
                            item_state.setText("已结束");
                            break;
                        case 3:
                            Drawable grat_not_start = context.getResources().getDrawable(R.mipmap.state_not_star);
                            grat_not_start.setBounds(0, 0, (int) (0.8 * grat_not_start.getMinimumWidth()), (int) (0.8 * grat_not_start.getMinimumHeight()));
                            item_state.setCompoundDrawables(grat_not_start, null, null, null);
                            item_state.setTextColor(context.getResources().getColor(R.color.state_gray_color));
                            item_state.setText("未开始");
                            break;
                    }
                } else {//如果这门课程不是当天的课程，那么就不显示状态，并将其禁止点击播放

                    //表现
                    item_state.setVisibility(View.GONE);

                    //逻辑
                    li_root.setOnClickListener(null);
                }
                break;
        }
    }


    /**
     * Callback for taps on today's course rows; playLive receives the bean of the tapped row.
     */
    public interface OpenCourseAdapterListener {
        void playLive(OpenCourceBean openCourceBean);
    }

    /**
     * 将“年-月-日”格式的字符串转换为Date，解析失败时返回null
     */
    public static Date convertYMD2Date(String ymd) {
        // A new formatter on each call means no SimpleDateFormat instance is shared between
        // callers. It uses the default locale and time zone, and parse reads only a leading date,
        // so any text after a valid "yyyy-MM-dd" prefix is ignored.
        DateFormat FORMATOR_YMD = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = FORMATOR_YMD.parse(ymd);
        } catch (ParseException e) {
        }
        return date;
    }

    /**
     * Despite the name, the input needs the date as well as hours and minutes; input missing
     * either part fails to parse and yields null.
     */
    public static Date convertHM2Date(String Hm) {
        DateFormat FORMATOR_HM = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = FORMATOR_HM.parse(Hm);
        } catch (ParseException e) {
        }
        return date;
    }


}
