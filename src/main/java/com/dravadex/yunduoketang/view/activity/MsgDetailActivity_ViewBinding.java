/*
 * Connects MsgDetailActivity to its layout. The two-argument constructor finds each required view
 * by id under the given root, writes it into the activity's fields and wires the back button to
 * target.back(). unbind undoes this, clearing the fields and the click listener so the binding no
 * longer holds the views.
 */
package com.dravadex.yunduoketang.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

/**
 * Binds MsgDetailActivity's title, message views and back click; unbind clears them.
 */
public class MsgDetailActivity_ViewBinding implements Unbinder {
  private MsgDetailActivity target;

  /**
   * Kept only so unbind can remove the listener it was given.
   */
  private View backView;

  @UiThread
  public MsgDetailActivity_ViewBinding(MsgDetailActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgDetailActivity_ViewBinding(final MsgDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in the error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.msg_detail_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.msg_detail_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.msg_detail_content, "field 'content'", WebView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    backView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap leads to a single
    // back().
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
    MsgDetailActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.title = null;
    target.time = null;
    target.content = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
