/*
 * Connects ProtocolActivity's title views, web view and two buttons with Butter Knife. The
 * constructor looks up each required view in the source view, and a missing id throws. It writes
 * the views into the activity's fields and sends clicks on back and agree through debounced
 * listeners to viewClick. unbind clears the fields and listeners once; calling it again throws.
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
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

/**
 * Binds ProtocolActivity's views; the back and agree buttons both go to viewClick, which tells
 * them apart by id.
 */
public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  private View backView;

  private View agreeView;

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    // The decor view of the activity's window is the source searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The description is shown in an X5WebView; the cast fails if the layout holds another view
    // type under course_detail_describe.
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.course_detail_describe, "field 'mDescribe'", X5WebView.class);
    // The toolbar_left view is both stored as mBack and given the click listener.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'viewClick'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // bt_agree is looked up once and used for both the field and the click.
    view = Utils.findRequiredView(source, R.id.bt_agree, "field 'bt_agree' and method 'viewClick'");
    target.bt_agree = Utils.castView(view, R.id.bt_agree, "field 'bt_agree'", Button.class);
    agreeView = view;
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
    ProtocolActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tv_title = null;
    target.mDescribe = null;
    target.mBack = null;
    target.bt_agree = null;

    // The listeners capture target, so they are removed to release the activity.
    backView.setOnClickListener(null);
    backView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
