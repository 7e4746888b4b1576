/*
 * Binds the optional views of a CourseClassifyActivity into its @Nullable fields and connects the
 * required back button to finishAct. findOptionalViewAsType leaves a field null when its id is
 * missing, but still checks the type when the view is found. unbind nulls the four fields and
 * removes the one listener; a second call throws.
 */
package com.dravadex.yunduoketang.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class CourseClassifyActivity_ViewBinding implements Unbinder {
  private CourseClassifyActivity target;

  /**
   * Keeps the back button so unbind can detach its listener; the activity has no field for it.
   */
  private View view2131756773;

  @UiThread
  public CourseClassifyActivity_ViewBinding(CourseClassifyActivity target) {
    // The decor view is the window root, so ids anywhere in the set content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseClassifyActivity_ViewBinding(final CourseClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.filterbar = Utils.findOptionalViewAsType(source, R.id.filter_bar, "field 'filterbar'", FrameLayout.class);
    target.mTypeLayout = Utils.findOptionalViewAsType(source, R.id.course_type_layout, "field 'mTypeLayout'", FrameLayout.class);
    target.mCourseTypeList = Utils.findOptionalViewAsType(source, R.id.course_type_list, "field 'mCourseTypeList'", RecyclerView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Unlike the four fields, the back button is required: a layout without toolbar_back makes
    // binding throw.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'finishAct'");
    view2131756773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishAct();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseClassifyActivity target = this.target;
    // target is cleared first, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterbar = null;
    target.mTypeLayout = null;
    target.mCourseTypeList = null;
    target.title = null;

    // The listener holds the activity, so removing it drops that reference.
    view2131756773.setOnClickListener(null);
    view2131756773 = null;
  }
}
