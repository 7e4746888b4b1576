/*
 * Binds OpenCourseListActivity's title, back button, list and empty view under a root view. Only
 * the back button gets a click, which calls back() through a debouncing listener, and that view is
 * kept so unbind can detach it. unbind nulls the four fields and the listener, and throws if
 * called a second time.
 */
package com.dravadex.yunduoketang.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

/**
 * Binds OpenCourseListActivity's toolbar, list and empty view; unbind clears them.
 */
public class OpenCourseListActivity_ViewBinding implements Unbinder {
  private OpenCourseListActivity target;

  private View backView;

  @UiThread
  public OpenCourseListActivity_ViewBinding(OpenCourseListActivity target) {
    // Uses the window's decor view as the root, so all four ids are searched for across the whole
    // window once the content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenCourseListActivity_ViewBinding(final OpenCourseListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // One lookup both fills mBack and wires back(), since the field and the click share
    // toolbar_left.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Kept as a plain View with no cast, so any view type with this id is accepted.
    target.emptyView = Utils.findRequiredView(source, R.id.my_favorite_empty, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenCourseListActivity target = this.target;
    // The target field doubles as the bound flag; a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.recyclerview = null;
    target.emptyView = null;

    // The listener is removed before the reference is dropped, so the button no longer calls
    // back() on the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
