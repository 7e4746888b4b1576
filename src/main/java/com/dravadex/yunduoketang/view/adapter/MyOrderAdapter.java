/*
 * Shows the user's orders in a RecyclerView and styles the dividers between them. setData replaces
 * the adapter's own list, and onBindViewHolder hands each order to a Holder. The Holder fills in
 * the name, numbers, price, payment type, status and pay time, and a tap on an unpaid or failed
 * order opens PayActivity for it. The adapter also supplies divider paint, visibility and margins,
 * so the same instance can be passed to a divider decoration.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.OrderBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.PayActivity;
import com.dravadex.yunduoketang.view.divider.FlexibleDividerDecoration;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.Holder>
  implements FlexibleDividerDecoration.PaintProvider,
  FlexibleDividerDecoration.VisibilityProvider,
  HorizontalDividerItemDecoration.MarginProvider{

  /**
   * Only setData changes this list; the holder's click handler reads it by adapter position.
   */
  private ArrayList<OrderBean> mDatas = new ArrayList<>();
  Activity context;

  public MyOrderAdapter(Activity context) {
    this.context = context;
  }

  /**
   * Copies the items rather than keeping the caller's list, so later changes to that list don't
   * reach the adapter until setData is called again; a null argument makes addAll throw
   * NullPointerException.
   */
  public void setData(ArrayList<OrderBean> data) {
    mDatas.clear();
    mDatas.addAll(data);
    notifyDataSetChanged();
  }

  @Override
  public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new Holder(
      context.getLayoutInflater().inflate(R.layout.item_order_layout, parent, false));
  }

  @Override
  public void onBindViewHolder(Holder holder, int position) {
    holder.setData(mDatas.get(position));
  }

  @Override
  public int getItemCount() {
    return mDatas.size();
  }

  /**
   * Not static, so each holder reads the enclosing adapter's mDatas and context.
   */
  public class Holder extends RecyclerView.ViewHolder{

    @BindView(R.id.order_course_name)
    TextView name;
    @BindView(R.id.order_order_num)
    TextView num;
    @BindView(R.id.order_order_time)
    TextView orderTime;
    @BindView(R.id.order_order_money)
    TextView cost;
    @BindView(R.id.order_pay_type)
    TextView type;
    @BindView(R.id.order_pay_status)
    TextView status;
    @BindView(R.id.order_pay_time)
    TextView payTime;
    @BindView(R.id.order_pay_retry)
    Button retry;
    @BindView(R.id.order_pay_layout)
    FrameLayout payLayout;

    @OnClick(R.id.order_item_root)
    void click(){
      // getAdapterPosition returns NO_POSITION when the holder has been removed or its item is
      // waiting for an update, and indexing mDatas with it would throw.
      if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
      OrderBean order = mDatas.get(getAdapterPosition());
      // Only the 未支付 (unpaid) and 支付失败 (failed) statuses open the payment screen; taps on other
      // orders are ignored.
      if(order.getPayStatus().equals("未支付") || order.getPayStatus().equals("支付失败")){
        Intent intent = new Intent(context, PayActivity.class);
        // PayActivity receives the commodity id under "comId" and the order id under "orderId".
        intent.putExtra("comId", mDatas.get(getAdapterPosition()).getCommodityId());
        intent.putExtra("orderId", mDatas.get(getAdapterPosition()).getId());
        context.startActivity(intent);
      }
    }

    public Holder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void setData(OrderBean order) {

      String typeName = "";
      // The commodity type is matched case-insensitively, so "member" also gets the 会员 prefix; an
      // unknown type leaves the name without a prefix.
      if ("COMMODITY_CLASS".equalsIgnoreCase(order.getCommdityType())) {
        typeName = "课程:";
      } else if ("COMMODITY_PACKAGE".equalsIgnoreCase(order.getCommdityType())) {
        typeName = "课程包:";
      } else if ("MEMBER".equalsIgnoreCase(order.getCommdityType())) {
        typeName = "会员:";
      } else if ("INTEGRAL".equalsIgnoreCase(order.getCommdityType())) {
        typeName = "积分:";
      }

      name.setText(typeName + order.getCommodityName());
      num.setText(context.getString(R.string.order_order_num, order.getOrderNum()));
      orderTime.setText(context.getString(R.string.order_order_time, order.getOrderTime()));
      cost.setText(context.getString(R.string.order_order_money,
        CommonUtil.covertYuanToString(order.getPayPrice().doubleValue())));

      // Holders are recycled, so both branches set visibility explicitly; otherwise a field hidden
      // for an earlier row would stay hidden.
      if (CheckUtil.isNotEmpty(order.getPayType())) {
        type.setVisibility(View.VISIBLE);
        type.setText(context.getString(R.string.order_pay_type, order.getPayType()));
      } else {
        type.setVisibility(View.GONE);
      }

      // The status decides the retry colour and whether payLayout shows. 支付成功 and 汇款中 get green
      // with payLayout hidden, failed and unpaid get red with it shown, and any other status falls
      // back to green and hidden. Every branch feeds the status through a string resource with
      // String.format and renders the result as HTML.
      if (order.getPayStatus().equals("支付成功")) {
        retry.setText(context.getString(R.string.order_pay_success));
        retry.setTextColor(context.getResources().getColor(R.color.green));
        status.setText(Html.fromHtml(
          String.format(context.getString(R.string.order_pay_status_successed),
            order.getPayStatus())));
        payLayout.setVisibility(View.GONE);
      } else if (order.getPayStatus().equals("汇款中")) {
        retry.setText(context.getString(R.string.order_pay_retry));
        retry.setTextColor(context.getResources().getColor(R.color.green));
        status.setText(Html.fromHtml(
          String.format(context.getString(R.string.order_pay_status_unpay),
            order.getPayStatus())));
        payLayout.setVisibility(View.GONE);
      } else if (order.getPayStatus().equals("支付失败")) {
        retry.setText(context.getString(R.string.order_pay_retry));
        retry.setTextColor(context.getResources().getColor(R.color.red));
        status.setText(Html.fromHtml(
          String.format(context.getString(R.string.order_pay_status_unpay),
            order.getPayStatus())));
        payLayout.setVisibility(View.VISIBLE);
      } else if(order.getPayStatus().equals("未支付")){
        retry.setText(context.getString(R.string.order_pay_retry));
        retry.setTextColor(context.getResources().getColor(R.color.red));
        status.setText(Html.fromHtml(
          String.format(context.getString(R.string.order_pay_status_unpay),
            order.getPayStatus())));
        payLayout.setVisibility(View.VISIBLE);
      } else{
        retry.setText(context.getString(R.string.order_pay_retry));
        retry.setTextColor(context.getResources().getColor(R.color.green));
        status.setText(Html.fromHtml(
          String.format(context.getString(R.string.order_pay_status_unpay),
            order.getPayStatus())));
        payLayout.setVisibility(View.GONE);
      }

      // The pay-time row is shown only when the pay-time string is non-empty, and it is hidden
      // again for recycled rows that have none.
      if (CheckUtil.isEmpty(order.getPayTimeStr())) {
        payTime.setVisibility(View.GONE);
      } else {
        payTime.setText(context.getString(R.string.order_pay_time, order.getPayTime()));
        payTime.setVisibility(View.VISIBLE);
      }

    }
  }

  /**
   * Every row gets a full-width divider, since no position is hidden and both margins are zero.
   */
  @Override
  public boolean shouldHideDivider(int position, RecyclerView parent) {
    return false;
  }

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
    // A new Paint is built on each call, and the stroke is 15 dp in pixels, so at density 3.0 the
    // divider is 45 px thick.
    paint.setStrokeWidth(15 * context.getResources().getDisplayMetrics().density);
    paint.setColor(context.getResources().getColor(R.color.gray_six));
    return paint;
  }
}
