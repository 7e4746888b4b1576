/*
 * Binds ConfirmDialog's title, content, spacer and two buttons into its fields, and connects the
 * buttons to cancelClick and confirm. The two button views are also kept here so their listeners
 * can be removed, while the other three views are only assigned to the dialog. unbind nulls the
 * dialog's fields, clears both listeners and refuses to run twice.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  private View view2131755787;

  private View view2131755789;

  @UiThread
  public ConfirmDialog_ViewBinding(ConfirmDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
    // layout mismatch shows up at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.confirm_dialog_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.confirm_dialog_content, "field 'content'", TextView.class);
    target.view_space = Utils.findRequiredView(source, R.id.view_space, "field 'view_space'");
    view = Utils.findRequiredView(source, R.id.confirm_dialog_cancel, "field 'confirm_dialog_cancel' and method 'cancelClick'");
    // castView checks that the found view is a Button before it is assigned to the field.
    target.confirm_dialog_cancel = Utils.castView(view, R.id.confirm_dialog_cancel, "field 'confirm_dialog_cancel'", Button.class);
    view2131755787 = view;
    // The debouncing listener ignores clicks until the main thread re-enables it, so a fast double
    // tap calls cancelClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_dialog_configm, "field 'confirm' and method 'confirm'");
    target.confirm = Utils.castView(view, R.id.confirm_dialog_configm, "field 'confirm'", Button.class);
    view2131755789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the dialog's fields be cleared after this.target is nulled, which marks
    // the binding as released.
    ConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.view_space = null;
    target.confirm_dialog_cancel = null;
    target.confirm = null;

    view2131755787.setOnClickListener(null);
    view2131755787 = null;
    view2131755789.setOnClickListener(null);
    view2131755789 = null;
  }
}
