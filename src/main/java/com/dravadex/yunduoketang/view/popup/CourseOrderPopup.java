/*
 * Drop-down of five fixed sort orders for a course package list. The constructor builds the list,
 * and onCreatePopupView shows it through an adapter over that same list. A tap stores the position
 * in mSelected, redraws the rows so the pick turns blue and the others gray_two, forwards the tap,
 * then dismisses the popup. getDatas exposes the same list, so a tapped position indexes the
 * order's key directly.
 */
package com.dravadex.yunduoketang.view.popup;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Drop-down list of the orders a course package list can be sorted by. Picking one marks it,
 * passes the pick to the listener given at creation and closes the list.
 */
public class CourseOrderPopup extends BasePopupWindow {

    /**
     * The same list backs the adapter and getDatas, so a listener's position indexes it directly.
     */
    private final List<OrderTypeBean> mDatas = new ArrayList<>();
    private final BaseQuickAdapter.OnItemClickListener mListener;
    /**
     * Starts at 0, so the first entry is marked before any pick.
     */
    private int mSelected = 0;

    public CourseOrderPopup(Activity activity, BaseQuickAdapter.OnItemClickListener listener) {
        super(activity);
        mListener = listener;
        // An empty key leaves the order to the server (its default order).
        mDatas.add(new OrderTypeBean("综合排序", ""));
        mDatas.add(new OrderTypeBean("最新", "id desc"));
        mDatas.add(new OrderTypeBean("最热", "buyNum desc"));
        mDatas.add(new OrderTypeBean("价格从低到高", "realPrice asc"));
        mDatas.add(new OrderTypeBean("价格从高到低", "realPrice desc"));
    }

    public List<OrderTypeBean> getDatas() {
        return mDatas;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_course_order);
        RecyclerView list = view.findViewById(R.id.popup_order_list);
        final OrderAdapter adapter = new OrderAdapter(mDatas);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setOverScrollMode(View.OVER_SCROLL_NEVER);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                mSelected = position;
                // Redraws every row so the previously marked row loses its blue.
                adapter.notifyDataSetChanged();
                // The position is a row in mDatas; for example, 3 is "realPrice asc".
                mListener.onItemClick(a, v, position);
                // Closes only after the listener has handled the pick.
                dismiss();
            }
        });
        return view;
    }

    private class OrderAdapter extends BaseQuickAdapter<OrderTypeBean, BaseViewHolder> {

        OrderAdapter(List<OrderTypeBean> data) {
            super(R.layout.item_course_order, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderTypeBean item) {
            TextView title = helper.getView(R.id.item_order_title);
            title.setText(item.getTitle());
            // Header rows are subtracted so the layout position lines up with mSelected; with no
            // headers, the fourth row (position 3) is marked after tapping 价格从低到高.
            boolean selected = helper.getLayoutPosition() - getHeaderLayoutCount() == mSelected;
            title.setTextColor(mContext.getResources().getColor(selected ? R.color.blue : R.color.gray_two));
        }
    }

    /**
     * One order: its label and the orderBy value sent to the server ("field asc|desc").
     */
    public static class OrderTypeBean {
        private final String title;
        private final String orderKey;

        public OrderTypeBean(String title, String orderKey) {
            this.title = title;
            this.orderKey = orderKey;
        }

        public String getTitle() {
            return title;
        }

        public String getOrderKey() {
            return orderKey;
        }
    }
}
