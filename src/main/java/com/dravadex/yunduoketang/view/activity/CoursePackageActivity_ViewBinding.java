/*
 * Connects CoursePackageActivity's annotated fields to views in its layout and routes clicks on
 * the back button to back() through a debouncing listener. The one-argument constructor searches
 * the window's decor view. Each lookup is required, so a layout missing any of these ids fails
 * during binding. unbind clears every bound field and the click listener; a second call throws
 * IllegalStateException.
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

public class CoursePackageActivity_ViewBinding implements Unbinder {
  private CoursePackageActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View mBackView;

  @UiThread
  public CoursePackageActivity_ViewBinding(CoursePackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePackageActivity_ViewBinding(CoursePackageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    mBackView = view;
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
    CoursePackageActivity target = this.target;
    // A null target means unbind already ran, which is why a repeated call fails.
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
