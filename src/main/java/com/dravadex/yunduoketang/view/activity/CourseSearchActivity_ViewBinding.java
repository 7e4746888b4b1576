/*
 * Connects a CourseSearchActivity to its layout. The constructor finds the history list and search
 * input by id and stores them in the activity's fields. It attaches listeners that forward the
 * editor action, the clear-history click and the cancel click to the matching activity methods.
 * The three listened views are kept so unbind can detach their listeners and drop every reference.
 */
package com.dravadex.yunduoketang.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class CourseSearchActivity_ViewBinding implements Unbinder {
  private CourseSearchActivity target;

  private View searchEditView;

  private View clearBtnView;

  private View cancelBtnView;

  @UiThread
  public CourseSearchActivity_ViewBinding(CourseSearchActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseSearchActivity_ViewBinding(final CourseSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchHistoryList = Utils.findRequiredViewAsType(source, R.id.course_search_history_list, "field 'mSearchHistoryList'", RecyclerView.class);
    // The input is looked up once and serves both as the mSearchEdit field and as the source of
    // editor actions.
    view = Utils.findRequiredView(source, R.id.toolbar_search_edit, "field 'mSearchEdit' and method 'onEditorAction'");
    target.mSearchEdit = Utils.castView(view, R.id.toolbar_search_edit, "field 'mSearchEdit'", EditText.class);
    searchEditView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_search_clear_btn, "method 'clearHistory'");
    clearBtnView = view;
    // Clicks go through ButterKnife's debouncing listener, so rapid repeated taps do not run
    // clearHistory several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_search_cancel, "method 'cancelSearch'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseSearchActivity target = this.target;
    // A second call finds target already null and throws, so unbind can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchHistoryList = null;
    target.mSearchEdit = null;

    ((TextView) searchEditView).setOnEditorActionListener(null);
    searchEditView = null;
    clearBtnView.setOnClickListener(null);
    clearBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
