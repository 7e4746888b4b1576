/*
 * Binding looks up the school button, wires its click to the fragment's showSchools, and finds the
 * course list and refresh layout. unbind() clears the fields, detaches the click listener and then
 * runs the base unbind, which clears the title and the shared bound flag.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dravadex.yunduoketang.R;

/**
 * Binds HomeFragment's school button, course list and refresh layout; unbind clears them before
 * the base bindings.
 */
public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeFragment target;

  private View choseSchoolView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_chose_school, "field 'mChoseSchoolBtn' and method 'showSchools'");
    target.mChoseSchoolBtn = Utils.castView(view, R.id.toolbar_chose_school, "field 'mChoseSchoolBtn'", Button.class);
    // Kept here so unbind can remove the listener; the fragment's own field is nulled before that
    // happens.
    choseSchoolView = view;
    // The debouncing listener drops back-to-back clicks in the same frame, so a rapid double tap
    // calls showSchools once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSchools();
      }
    });
    target.mCourseList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mCourseList'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChoseSchoolBtn = null;
    target.mCourseList = null;
    target.swipeToLoadLayout = null;

    // Removing the listener stops the view from holding the anonymous class, which refers to the
    // fragment.
    choseSchoolView.setOnClickListener(null);
    choseSchoolView = null;

    super.unbind();
  }
}
