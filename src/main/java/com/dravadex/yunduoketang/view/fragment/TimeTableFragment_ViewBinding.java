/*
 * Butter Knife binding for TimeTableFragment. The constructor looks up each required view in
 * source and stores it on the target's fields, and it routes the back button's clicks to
 * viewClick. unbind reverses this and may run only once per binding.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dravadex.yunduoketang.R;
import com.lqr.recyclerview.LQRRecyclerView;
import com.necer.ncalendar.calendar.WeekCalendar;

/**
 * Binds TimeTableFragment's toolbar, refresh layout, timetable list and week strip; unbind clears
 * them before the base bindings.
 */
public class TimeTableFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TimeTableFragment target;

  /**
   * Kept separately so unbind can still detach the click listener after target.toolbar_back has
   * been nulled.
   */
  private View backView;

  @UiThread
  public TimeTableFragment_ViewBinding(final TimeTableFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, so the layout must
    // contain every view bound here.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'viewClick'");
    target.toolbar_back = view;
    backView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a double tap
    // calls viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", LQRRecyclerView.class);
    target.weekCalendar = Utils.findRequiredViewAsType(source, R.id.weekCalendar, "field 'weekCalendar'", WeekCalendar.class);
  }

  @Override
  public void unbind() {
    TimeTableFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_back = null;
    target.mTitle = null;
    target.swipeToLoadLayout = null;
    target.mRecyclerView = null;
    target.weekCalendar = null;

    // Removing the listener drops the view's reference back to the fragment.
    backView.setOnClickListener(null);
    backView = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
