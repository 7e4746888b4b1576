/*
 * Looks up SubjectOptionDialog's three option TextViews under a root view and stores them in the
 * dialog. Debounced click listeners call collectClick, wrongClick, historyClick and backClick.
 * Each clicked view is also held here so unbind can detach it. unbind clears the dialog's fields
 * and listeners once and throws on any later call.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class SubjectOptionDialog_ViewBinding implements Unbinder {
  private SubjectOptionDialog target;

  private View mCollectView;

  private View mWrongView;

  private View mHistoryView;

  private View mBackView;

  /**
   * Uses the dialog window's decor view as root, so it must run after setContentView, as
   * ButterKnife.bind in onCreate does.
   */
  @UiThread
  public SubjectOptionDialog_ViewBinding(SubjectOptionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectOptionDialog_ViewBinding(final SubjectOptionDialog target, View source) {
    this.target = target;

    View view;
    // A missing id raises an error that names the field and method from this description. The view
    // is then cast to TextView so the dialog can set its text.
    view = Utils.findRequiredView(source, R.id.subject_dialog_collect, "field 'mCollect' and method 'collectClick'");
    target.mCollect = Utils.castView(view, R.id.subject_dialog_collect, "field 'mCollect'", TextView.class);
    mCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.collectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.subject_dialog_wrong, "field 'mWrong' and method 'wrongClick'");
    target.mWrong = Utils.castView(view, R.id.subject_dialog_wrong, "field 'mWrong'", TextView.class);
    mWrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.wrongClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.subject_dialog_history, "field 'mHistory' and method 'historyClick'");
    target.mHistory = Utils.castView(view, R.id.subject_dialog_history, "field 'mHistory'", TextView.class);
    mHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.historyClick();
      }
    });
    // The background is bound only for its click, with no dialog field, so mBackView is the sole
    // reference unbind can use.
    view = Utils.findRequiredView(source, R.id.back_ground, "method 'backClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectOptionDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is nulled before anything else, so a second unbind throws at the check instead of
    // failing on views already cleared.
    this.target = null;

    target.mCollect = null;
    target.mWrong = null;
    target.mHistory = null;

    mCollectView.setOnClickListener(null);
    mCollectView = null;
    mWrongView.setOnClickListener(null);
    mWrongView = null;
    mHistoryView.setOnClickListener(null);
    mHistoryView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
