/*
 * Connects PayResultActivity's views and clicks with Butter Knife. The constructor looks up each
 * required view in the source view; findRequiredView throws when an id is missing from the layout.
 * It writes six views into the activity's fields and keeps the four clickable views. Every click
 * on those views reaches target.viewClick with the clicked view, which tells them apart by id.
 * unbind may run only once: it clears the fields and listeners, and a second call throws.
 */
package com.dravadex.yunduoketang.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

/**
 * Binds PayResultActivity's result views; its four buttons all go to viewClick, which tells them
 * apart by id.
 */
public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * These four views are kept only so that unbind can remove their listeners; back, try-again and
   * cancel have no field on the activity.
   */
  private View successView;

  private View backView;

  private View tryAgainView;

  private View cancelView;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Without an explicit source, lookups search the window's decor view, which holds the whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_pay_order = Utils.findRequiredViewAsType(source, R.id.tv_pay_order, "field 'tv_pay_order'", TextView.class);
    target.li_fail = Utils.findRequiredViewAsType(source, R.id.li_fail, "field 'li_fail'", LinearLayout.class);
    // One lookup serves both the btn_success field and its click listener.
    view = Utils.findRequiredView(source, R.id.btn_success, "field 'btn_success' and method 'viewClick'");
    target.btn_success = Utils.castView(view, R.id.btn_success, "field 'btn_success'", Button.class);
    successView = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so a double tap
    // reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.img_pay_result = Utils.findRequiredViewAsType(source, R.id.img_pay_result, "field 'img_pay_result'", ImageView.class);
    target.tv_pay_reuslt = Utils.findRequiredViewAsType(source, R.id.tv_pay_reuslt, "field 'tv_pay_reuslt'", TextView.class);
    // The toolbar back button is bound only for its click.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'viewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_try_agin, "method 'viewClick'");
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'viewClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first, so a later unbind fails at the check above.
    this.target = null;

    target.title = null;
    target.tv_pay_order = null;
    target.li_fail = null;
    target.btn_success = null;
    target.img_pay_result = null;
    target.tv_pay_reuslt = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners that capture target.
    successView.setOnClickListener(null);
    successView = null;
    backView.setOnClickListener(null);
    backView = null;
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
