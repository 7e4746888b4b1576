/*
 * Binds OrderDetailActivity's title, number, cost, info and pay views under a root view. It wires
 * two clicks, pay() and back(), through debouncing listeners. The clicked views are held in the
 * two view fields so that unbind can detach their listeners. unbind nulls the activity's fields
 * and throws if the binding was already cleared.
 */
package com.dravadex.yunduoketang.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

/**
 * Binds OrderDetailActivity's views and its two clicks, toolbar_back and order_detail_pay.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Holds the pay button so unbind can remove its click listener.
   */
  private View view2131755464;

  /**
   * Holds the toolbar_back view, which exists here only for its click, so unbind can detach it.
   */
  private View view2131756773;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the search root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, with the quoted field name in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.order_detail_num, "field 'num'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.order_detail_cost, "field 'cost'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.order_detail_info, "field 'info'", TextView.class);
    // order_detail_pay is also the pay click's id, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.order_detail_pay, "field 'pay' and method 'pay'");
    target.pay = Utils.castView(view, R.id.order_detail_pay, "field 'pay'", Button.class);
    view2131755464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    // toolbar_back has no field on the activity; it is only a click target.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    view2131756773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // The nulled target is the cleared marker, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.num = null;
    target.cost = null;
    target.info = null;
    target.pay = null;

    // Each listener is removed before its reference is dropped, so neither view can call pay() or
    // back() afterwards.
    view2131755464.setOnClickListener(null);
    view2131755464 = null;
    view2131756773.setOnClickListener(null);
    view2131756773 = null;
  }
}
