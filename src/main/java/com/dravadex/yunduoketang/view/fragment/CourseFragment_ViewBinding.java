/*
 * Binds the course list screen's views and listeners onto a CourseFragment, then undoes that
 * binding. The constructor runs the parent binding first, then looks up each view by resource id,
 * stores it in the fragment's fields and attaches click or checked-change listeners that call
 * fragment methods. Each view that gets a listener is also kept in a field of this class, so that
 * unbind can detach the listener from that exact view. unbind clears the fragment fields, removes
 * the listeners and then calls the parent, and it can succeed only once per binding.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class CourseFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment until unbind sets it to null; a null value means the bindings are gone, and
   * a second unbind then throws.
   */
  private CourseFragment target;

  /**
   * These hold the views that have listeners, because the fragment fields are cleared before the
   * listeners are detached and the confirm and cancel views have no fragment field at all.
   */
  private View typeFilterView;
  private View sortLayoutView;
  private View sortBoxView;
  private View searchEditView;
  private View sortConfirmView;
  private View sortCancelView;

  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mSortList = Utils.findRequiredViewAsType(source, R.id.course_sort_group, "field 'mSortList'", RecyclerView.class);
    target.mTypeList = Utils.findRequiredViewAsType(source, R.id.course_type_group, "field 'mTypeList'", RecyclerView.class);
    // Butter Knife's findRequiredView throws if the id is not in the layout, and the quoted
    // description goes into that error message.
    View view = Utils.findRequiredView(source, R.id.type_filter, "field 'mTypeFilter' and method 'filter'");
    target.mTypeFilter = Utils.castView(view, R.id.type_filter, "field 'mTypeFilter'", Button.class);
    typeFilterView = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has
    // finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
    target.mCourseList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mCourseList'", RecyclerView.class);
    target.mToolbarSearchLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_search_layout, "field 'mToolbarSearchLayout'", FrameLayout.class);
    // The sort panel backdrop and the cancel button (below) both call sortCancel, so a tap outside
    // the panel closes it the same way as cancel.
    view = Utils.findRequiredView(source, R.id.course_sort_layout, "field 'mSortLayout' and method 'sortCancel'");
    target.mSortLayout = Utils.castView(view, R.id.course_sort_layout, "field 'mSortLayout'", FrameLayout.class);
    sortLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortCancel();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", LinearLayout.class);
    // The cast is needed because setOnCheckedChangeListener belongs to CompoundButton, not View;
    // the new checked state reaches sortChecked as p1.
    view = Utils.findRequiredView(source, R.id.toolbar_sort, "field 'mSortBox' and method 'sortChecked'");
    target.mSortBox = Utils.castView(view, R.id.toolbar_sort, "field 'mSortBox'", CheckBox.class);
    sortBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.sortChecked(p1);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_search_edit, "field 'mSearchEdit' and method 'startSearch'");
    target.mSearchEdit = Utils.castView(view, R.id.toolbar_search_edit, "field 'mSearchEdit'", TextView.class);
    searchEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSearch();
      }
    });
    target.mBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBack'", Button.class);
    // The confirm and cancel views are only wired to methods and are never assigned to fragment
    // fields.
    view = Utils.findRequiredView(source, R.id.course_sort_confirm, "method 'sortConfirm'");
    sortConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.course_sort_cancel, "method 'sortCancel'");
    sortCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortCancel();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything else, so a repeated
    // call hits the null check and throws.
    CourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSortList = null;
    target.mTypeList = null;
    target.mTypeFilter = null;
    target.mCourseList = null;
    target.mToolbarSearchLayout = null;
    target.mSortLayout = null;
    target.toolbar = null;
    target.mSortBox = null;
    target.emptyView = null;
    target.swipeToLoadLayout = null;
    target.mSearchEdit = null;
    target.mBack = null;

    // Detaching the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer reach it.
    typeFilterView.setOnClickListener(null);
    typeFilterView = null;
    sortLayoutView.setOnClickListener(null);
    sortLayoutView = null;
    ((CompoundButton) sortBoxView).setOnCheckedChangeListener(null);
    sortBoxView = null;
    searchEditView.setOnClickListener(null);
    searchEditView = null;
    sortConfirmView.setOnClickListener(null);
    sortConfirmView = null;
    sortCancelView.setOnClickListener(null);
    sortCancelView = null;

    // The parent unbinds last, after this class has cleared its own bindings.
    super.unbind();
  }
}
