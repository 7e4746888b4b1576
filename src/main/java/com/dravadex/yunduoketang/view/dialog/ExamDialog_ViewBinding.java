/*
 * Wires an ExamDialog to its layout. The constructor looks up each required view by id under a
 * root view, stores it in the dialog's fields, and attaches debounced click listeners that call
 * buttonClick, leftClick and rightClick. The three clicked views are also kept here so unbind can
 * detach their listeners. Binding must run after the dialog's content is set, and unbind may run
 * only once; a second call throws.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ExamDialog_ViewBinding implements Unbinder {
  private ExamDialog target;

  private View mButtonView;

  private View mLeftView;

  private View mRightView;

  /**
   * Uses the window's decor view as the lookup root, so the dialog's window and content must
   * already exist.
   */
  @UiThread
  public ExamDialog_ViewBinding(ExamDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamDialog_ViewBinding(final ExamDialog target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.exam_dialog_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.exam_dialog_content, "field 'mContent'", TextView.class);
    View view;
    // The description string is used only in the error raised when the id is missing from the
    // layout. The found view is then cast to Button.
    view = Utils.findRequiredView(source, R.id.exam_dialog_button, "field 'mButton' and method 'buttonClick'");
    target.mButton = Utils.castView(view, R.id.exam_dialog_button, "field 'mButton'", Button.class);
    // Kept so unbind can remove this listener after the dialog's own field has been cleared.
    mButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_dialog_left, "field 'mLeft' and method 'leftClick'");
    target.mLeft = Utils.castView(view, R.id.exam_dialog_left, "field 'mLeft'", Button.class);
    mLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.leftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_dialog_right, "field 'mRight' and method 'rightClick'");
    target.mRight = Utils.castView(view, R.id.exam_dialog_right, "field 'mRight'", Button.class);
    mRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rightClick();
      }
    });
    target.mDoubleButton = Utils.findRequiredViewAsType(source, R.id.double_button_layout, "field 'mDoubleButton'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.fl_all = Utils.findRequiredView(source, R.id.fl_all, "field 'fl_all'");
  }

  /**
   * Clears target first, so any later unbind fails the check and throws. It then nulls every bound
   * dialog field and removes the three click listeners, so the views no longer reach the dialog.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExamDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mButton = null;
    target.mLeft = null;
    target.mRight = null;
    target.mDoubleButton = null;
    target.mProgressBar = null;
    target.fl_all = null;

    mButtonView.setOnClickListener(null);
    mButtonView = null;
    mLeftView.setOnClickListener(null);
    mLeftView = null;
    mRightView.setOnClickListener(null);
    mRightView = null;
  }
}
