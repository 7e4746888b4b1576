/*
 * Wires the views of one order row into a MyOrderAdapter.Holder and later releases them. The
 * constructor looks up each child of the row by id, casts it to the field's type and stores it on
 * the holder. It then routes clicks on the row root to the holder's click method. unbind may be
 * called only once after construction; it nulls every view field and detaches the click listener.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class MyOrderAdapter$Holder_ViewBinding implements Unbinder {
  private MyOrderAdapter.Holder target;

  /**
   * Kept only so unbind can remove the click listener from the row root it was attached to.
   */
  private View view2131756166;

  @UiThread
  public MyOrderAdapter$Holder_ViewBinding(final MyOrderAdapter.Holder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the row layout or the view is not of the
    // requested type, and the message names the field.
    target.name = Utils.findRequiredViewAsType(source, R.id.order_course_name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.order_order_num, "field 'num'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_order_time, "field 'orderTime'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.order_order_money, "field 'cost'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.order_pay_type, "field 'type'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.order_pay_status, "field 'status'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.order_pay_time, "field 'payTime'", TextView.class);
    target.retry = Utils.findRequiredViewAsType(source, R.id.order_pay_retry, "field 'retry'", Button.class);
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.order_pay_layout, "field 'payLayout'", FrameLayout.class);
    // The root is looked up as a plain View, because it is used only as a click target and no
    // holder field receives it.
    view = Utils.findRequiredView(source, R.id.order_item_root, "method 'click'");
    view2131756166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAdapter.Holder target = this.target;
    // A second unbind fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.num = null;
    target.orderTime = null;
    target.cost = null;
    target.type = null;
    target.status = null;
    target.payTime = null;
    target.retry = null;
    target.payLayout = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    view2131756166.setOnClickListener(null);
    view2131756166 = null;
  }
}
