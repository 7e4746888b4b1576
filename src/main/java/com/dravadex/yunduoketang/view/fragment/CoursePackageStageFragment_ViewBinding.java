/*
 * The base constructor binds the optional title first; then the list and the empty image are
 * looked up as required views, so a layout missing either one fails at bind time. unbind() nulls
 * the two fields and then delegates to the base.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

/**
 * Binds CoursePackageStageFragment's course list and empty image; unbind clears them before the
 * base bindings.
 */
public class CoursePackageStageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CoursePackageStageFragment target;

  @UiThread
  public CoursePackageStageFragment_ViewBinding(CoursePackageStageFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CoursePackageStageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.emptyView = null;

    // Called last so that the base's already-cleared check and title clearing still run.
    super.unbind();
  }
}
