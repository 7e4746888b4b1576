/*
 * Looks up the dialog's school list and background view inside a root view, stores the list on the
 * dialog and sends background touches to the dialog's onTouch. unbind reverses both steps once,
 * and a second call throws.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

/**
 * Binds ChoseSchoolDialog's school list and the touch handler of its background; unbind clears
 * them.
 */
public class ChoseSchoolDialog_ViewBinding implements Unbinder {
  private ChoseSchoolDialog target;

  private View backGroundView;

  @UiThread
  public ChoseSchoolDialog_ViewBinding(ChoseSchoolDialog target) {
    // Searches the dialog window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseSchoolDialog_ViewBinding(final ChoseSchoolDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RecyclerView; the quoted text names the
    // field in that error.
    target.mSchoolList = Utils.findRequiredViewAsType(source, R.id.dialog_school_list, "field 'mSchoolList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_ground, "method 'onTouch'");
    // Kept so unbind can remove the touch listener it adds.
    backGroundView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The dialog's return value decides whether the touch is consumed.
        return target.onTouch(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseSchoolDialog target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSchoolList = null;

    // Drops the listener so the background view no longer refers to the dialog.
    backGroundView.setOnTouchListener(null);
    backGroundView = null;
  }
}
