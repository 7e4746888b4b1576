/*
 * Binds CoursePackageCategoryActivity's views by id: the title, the back button (wired to back()),
 * the empty-state image and the left and right lists. unbind() clears the fields and the listener
 * once, and throws if called again.
 */
package com.dravadex.yunduoketang.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

/**
 * Binds CoursePackageCategoryActivity's toolbar, empty image and the two category lists; unbind
 * clears them.
 */
public class CoursePackageCategoryActivity_ViewBinding implements Unbinder {
  private CoursePackageCategoryActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back button.
   */
  private View backView;

  @UiThread
  public CoursePackageCategoryActivity_ViewBinding(CoursePackageCategoryActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePackageCategoryActivity_ViewBinding(final CoursePackageCategoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // One lookup serves both the mBack field and the back() click. castView throws if the view is
    // not a Button.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Every lookup here is required, so a layout without one of these ids fails while binding, not
    // later in the activity.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", ImageView.class);
    target.rv_left = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rv_left'", RecyclerView.class);
    target.rv_right = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rv_right'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePackageCategoryActivity target = this.target;
    // A second unbind throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.emptyView = null;
    target.rv_left = null;
    target.rv_right = null;

    // The listener is removed last so the button no longer refers to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
