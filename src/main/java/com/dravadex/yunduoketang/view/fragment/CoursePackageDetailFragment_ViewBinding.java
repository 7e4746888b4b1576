/*
 * After the base constructor binds the title, each of this fragment's views is looked up in the
 * source view and written straight onto the fragment's fields. unbind() reverses this: it clears
 * the subclass fields first and then calls the base unbind, which clears the title.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

/**
 * Binds CoursePackageDetailFragment's description web view, name and teacher list; unbind clears
 * them before the base bindings.
 */
public class CoursePackageDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CoursePackageDetailFragment target;

  @UiThread
  public CoursePackageDetailFragment_ViewBinding(CoursePackageDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups: a layout missing any of these ids, or holding a view of another type
    // there, fails here with an exception instead of leaving the field null.
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.course_detail_describe, "field 'mDescribe'", X5WebView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.liTeacher = Utils.findRequiredViewAsType(source, R.id.li_teacher, "field 'liTeacher'", LinearLayout.class);
    target.liDesc = Utils.findRequiredViewAsType(source, R.id.li_desc, "field 'liDesc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CoursePackageDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This class keeps its own target reference, separate from the base's, so both are cleared; a
    // second unbind throws here before reaching the base.
    this.target = null;

    target.mDescribe = null;
    target.tvName = null;
    target.recyclerview = null;
    target.liTeacher = null;
    target.liDesc = null;

    super.unbind();
  }
}
