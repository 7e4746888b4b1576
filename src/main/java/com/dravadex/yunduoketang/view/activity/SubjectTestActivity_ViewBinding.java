/*
 * Connects SubjectTestActivity's back button and title with Butter Knife. The back button is
 * stored as mBack and its debounced clicks call back(). unbind clears both fields and the
 * listener, and throws when called a second time.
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
 * Binds SubjectTestActivity's toolbar; unbind clears it.
 */
public class SubjectTestActivity_ViewBinding implements Unbinder {
  private SubjectTestActivity target;

  private View backView;

  @UiThread
  public SubjectTestActivity_ViewBinding(SubjectTestActivity target) {
    // The search for ids starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectTestActivity_ViewBinding(final SubjectTestActivity target, View source) {
    this.target = target;

    View view;
    // A missing toolbar_left in the layout makes this lookup throw.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectTestActivity target = this.target;
    // Once cleared, the binding cannot be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;

    // The listener holds the activity through target, so it is cleared here.
    backView.setOnClickListener(null);
    backView = null;
  }
}
