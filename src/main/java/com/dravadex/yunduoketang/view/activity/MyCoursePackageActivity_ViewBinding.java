/*
 * Connects MyCoursePackageActivity's annotated fields to views in its layout and routes clicks on
 * the back button to back(). The single-argument constructor searches from the activity window's
 * decor view. Every lookup throws if the id is missing or the view has the wrong type. unbind
 * undoes the work by clearing the fields and the back button's listener, and it may run only once.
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class MyCoursePackageActivity_ViewBinding implements Unbinder {
  private MyCoursePackageActivity target;

  private View mBackView;

  @UiThread
  public MyCoursePackageActivity_ViewBinding(MyCoursePackageActivity target) {
    // Needs the content view to be set already, since every lookup searches the decor view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCoursePackageActivity_ViewBinding(final MyCoursePackageActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, and it appears in the exception thrown
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    // The view is kept so that unbind can detach its listener.
    mBackView = view;
    // The debouncing listener drops repeat clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap does not run back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.commontablayout = Utils.findRequiredViewAsType(source, R.id.commontablayout, "field 'commontablayout'", CommonTabLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoursePackageActivity target = this.target;
    // A second call throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.recyclerview = null;
    target.commontablayout = null;
    target.emptyView = null;
    target.swipeToLoadLayout = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
