/*
 * Wires the four click targets of ChapterPromptDialog's layout to its back, ten, twenty and thirty
 * methods, and undoes that wiring in unbind. The one-argument constructor searches the dialog
 * window's decor view, so it only works once the content view is set. Each view is kept in a field
 * so unbind can clear its listener.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ChapterPromptDialog_ViewBinding implements Unbinder {
  private ChapterPromptDialog target;

  private View view2131755770;

  private View view2131755771;

  private View view2131755772;

  private View view2131755773;

  @UiThread
  public ChapterPromptDialog_ViewBinding(ChapterPromptDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterPromptDialog_ViewBinding(final ChapterPromptDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, so a layout missing any of
    // these four ids fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.back_ground, "method 'back'");
    view2131755770 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after a click, so a fast double tap calls the dialog method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ten_subject, "method 'ten'");
    view2131755771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ten();
      }
    });
    view = Utils.findRequiredView(source, R.id.twenty_subject, "method 'twenty'");
    view2131755772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twenty();
      }
    });
    view = Utils.findRequiredView(source, R.id.thirty_subject, "method 'thirty'");
    view2131755773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirty();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws. Clearing the listeners drops the views' references to
    // the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131755770.setOnClickListener(null);
    view2131755770 = null;
    view2131755771.setOnClickListener(null);
    view2131755771 = null;
    view2131755772.setOnClickListener(null);
    view2131755772 = null;
    view2131755773.setOnClickListener(null);
    view2131755773 = null;
  }
}
