/*
 * Binds the views of a SubjectPaperTypeActivity layout to the activity's fields with ButterKnife,
 * and wires three clicks to its back, option and clickTitle methods. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches any given root. Every lookup
 * is required, so a layout that lacks one of the ids fails when binding rather than later. The
 * clicked views are also kept here so that unbind, which may run only once, can detach their
 * listeners after clearing the activity's fields.
 */
package com.dravadex.yunduoketang.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;
import com.dravadex.yunduoketang.view.widget.ViewPager;

public class SubjectPaperTypeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private SubjectPaperTypeActivity target;

  /**
   * Kept, like the two fields below, only so unbind can remove the click listener from the same
   * view.
   */
  private View toolbarLeftView;

  private View toolbarRightView;

  private View titleView;

  @UiThread
  public SubjectPaperTypeActivity_ViewBinding(SubjectPaperTypeActivity target) {
    // The decor view is the root of the window, so every id in the activity's content layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectPaperTypeActivity_ViewBinding(final SubjectPaperTypeActivity target, View source) {
    this.target = target;

    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.mPaperViewPager = Utils.findRequiredViewAsType(source, R.id.paper_type_vp, "field 'mPaperViewPager'", ViewPager.class);
    View view;
    // One shared local holds each clickable view so it can be cast into its field, stored for
    // unbind and given a listener in one pass. The message names the field and method for the
    // error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    toolbarLeftView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mMenu' and method 'option'");
    target.mMenu = Utils.castView(view, R.id.toolbar_right, "field 'mMenu'", Button.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.option();
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'mTitle' and method 'clickTitle'");
    target.mTitle = Utils.castView(view, R.id.title, "field 'mTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTitle();
      }
    });
    target.li_unfinish = Utils.findRequiredViewAsType(source, R.id.li_unfinish, "field 'li_unfinish'", LinearLayout.class);
    target.simulate_last_time = Utils.findRequiredViewAsType(source, R.id.simulate_last_time, "field 'simulate_last_time'", TextView.class);
    target.simulate_last_type = Utils.findRequiredViewAsType(source, R.id.simulate_last_type, "field 'simulate_last_type'", TextView.class);
    target.simulate_last_name = Utils.findRequiredViewAsType(source, R.id.simulate_last_name, "field 'simulate_last_name'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    // li_content is taken as a plain View with no cast, so any view type under this id is
    // accepted.
    target.li_content = Utils.findRequiredView(source, R.id.li_content, "field 'li_content'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectPaperTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingtablayout = null;
    target.mPaperViewPager = null;
    target.mBack = null;
    target.mMenu = null;
    target.mTitle = null;
    target.li_unfinish = null;
    target.simulate_last_time = null;
    target.simulate_last_type = null;
    target.simulate_last_name = null;
    target.emptyView = null;
    target.li_content = null;

    // Each anonymous listener captures the activity through target, so the listeners are removed
    // to keep the views from holding it after unbind.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
