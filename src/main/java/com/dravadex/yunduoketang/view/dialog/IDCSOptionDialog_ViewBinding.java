/*
 * Binds IDCSOptionDialog's title, list and confirm button from its layout. Debounced clicks on the
 * confirm and cancel views are routed to confirm() and cancelClick(). Both clicked views are
 * stored so unbind can remove their listeners; unbind works once and throws if called again.
 */
package com.dravadex.yunduoketang.view.dialog;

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

public class IDCSOptionDialog_ViewBinding implements Unbinder {
  private IDCSOptionDialog target;

  private View mConfirmView;

  private View mCancelView;

  @UiThread
  public IDCSOptionDialog_ViewBinding(IDCSOptionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDCSOptionDialog_ViewBinding(final IDCSOptionDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.confirm_dialog_title, "field 'title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.confirm_dialog_configm, "field 'confirm' and method 'confirm'");
    target.confirm = Utils.castView(view, R.id.confirm_dialog_configm, "field 'confirm'", Button.class);
    mConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.confirm();
      }
    });
    // The cancel view has no dialog field, so this reference is the only handle unbind has for
    // clearing its listener.
    view = Utils.findRequiredView(source, R.id.confirm_dialog_cancel, "method 'cancelClick'");
    mCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IDCSOptionDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a repeat unbind fail the check above. Then the three fields and
    // the two listeners are released.
    this.target = null;

    target.title = null;
    target.recyclerview = null;
    target.confirm = null;

    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
    mCancelView.setOnClickListener(null);
    mCancelView = null;
  }
}
