/*
 * Binds ChoseLoginActivity's views. The constructor looks up the title and wires the scan and
 * login views to the activity's scan() and login(). unbind() clears all of it once and throws if
 * called again.
 */
package com.dravadex.yunduoketang.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

/**
 * Binds ChoseLoginActivity's title and its two entry buttons; unbind clears them.
 */
public class ChoseLoginActivity_ViewBinding implements Unbinder {
  private ChoseLoginActivity target;

  private View scanView;

  private View loginView;

  @UiThread
  public ChoseLoginActivity_ViewBinding(ChoseLoginActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseLoginActivity_ViewBinding(final ChoseLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the id is missing from the layout. The quoted text names the field
    // or method in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scan, "method 'scan'");
    scanView = view;
    // Debounced listener, so repeated taps in quick succession start scan() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'login'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseLoginActivity target = this.target;
    // target is nulled before anything is cleared, so a second unbind fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    // Removing the listeners drops the views' references back to the activity.
    scanView.setOnClickListener(null);
    scanView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
