/*
 * Connects SubjectActivity's pull-to-load layout, list, empty image, title and back button with
 * Butter Knife. Five views are written into the activity's fields. Only the back button gets a
 * debounced click listener, which calls back(). unbind clears the fields and the listener, and
 * throws when called a second time.
 */
package com.dravadex.yunduoketang.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dravadex.yunduoketang.R;

/**
 * Binds SubjectActivity's list, empty image and toolbar; unbind clears them.
 */
public class SubjectActivity_ViewBinding implements Unbinder {
  private SubjectActivity target;

  private View backView;

  @UiThread
  public SubjectActivity_ViewBinding(SubjectActivity target) {
    // The decor view of the activity's window is searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectActivity_ViewBinding(final SubjectActivity target, View source) {
    this.target = target;

    View view;
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The empty view is the my_favorite_empty image in this layout.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", ImageView.class);
    // The list uses the id swipe_target, the id that SwipeToLoadLayout looks for as its scrolling
    // child.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    // The toolbar_left button is both stored as mBack and wired to back().
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectActivity target = this.target;
    // A second unbind throws here instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.emptyView = null;
    target.recyclerview = null;
    target.mBack = null;
    target.mTitle = null;

    // Removing the listener releases the captured activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
