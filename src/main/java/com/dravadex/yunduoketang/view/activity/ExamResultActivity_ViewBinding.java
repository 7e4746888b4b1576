/*
 * The constructor looks up each required view of ExamResultActivity by id under a root view and
 * stores it in the activity's fields. It also attaches debounced click listeners that forward to
 * the activity's viewClick. The two clicked views are also kept in this object so that unbind can
 * remove their listeners after clearing the activity's fields; unbind may run only once.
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
 * Binds ExamResultActivity's views; the back button and the analysis button both go to
 * viewClick, which tells them apart by id.
 */
public class ExamResultActivity_ViewBinding implements Unbinder {
  private ExamResultActivity target;

  private View backView;

  private View analysisView;

  /**
   * Uses the activity window's decor view as the root that the views are searched under.
   */
  @UiThread
  public ExamResultActivity_ViewBinding(ExamResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamResultActivity_ViewBinding(final ExamResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under the root; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'viewClick'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    backView = view;
    // The debouncing listener drops further taps until the main thread re-enables it after the
    // current one, so quick repeat taps reach viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mMenu'", Button.class);
    target.mResultGradeTv = Utils.findRequiredViewAsType(source, R.id.result_grade_tv, "field 'mResultGradeTv'", TextView.class);
    target.mResultView = Utils.findRequiredViewAsType(source, R.id.result_recycler_view, "field 'mResultView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The analysis button has no field in the activity; it is looked up only to attach the click,
    // and is kept in analysisView for unbind.
    view = Utils.findRequiredView(source, R.id.result_analysis_btn, "method 'viewClick'");
    analysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamResultActivity target = this.target;
    // target serves as the bound flag: after the first unbind it is null, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mMenu = null;
    target.mResultGradeTv = null;
    target.mResultView = null;
    target.mTitle = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    backView.setOnClickListener(null);
    backView = null;
    analysisView.setOnClickListener(null);
    analysisView = null;
  }
}
