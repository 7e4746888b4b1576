/*
 * Binds the views of a CacheManageActivity into its fields and connects six clickable views to its
 * methods, then undoes both in unbind. Both constructors end in the two-argument one, which looks
 * each id up under the given source view. The one-argument form uses the activity window's decor
 * view as that source, so it only works once the content view is set. Each clickable view is also
 * kept in a numbered field here, because unbind needs it to remove the listener. unbind may run
 * once per binding; a second call throws.
 */
package com.dravadex.yunduoketang.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class CacheManageActivity_ViewBinding implements Unbinder {
  private CacheManageActivity target;

  /**
   * Each numbered View field keeps one view that got a click listener, so unbind can detach it;
   * the target's own fields are not enough, since three of these views are never stored in the
   * activity.
   */
  private View view2131756777;

  private View view2131756778;

  private View view2131755292;

  private View view2131755293;

  private View view2131755289;

  private View view2131755290;

  @UiThread
  public CacheManageActivity_ViewBinding(CacheManageActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout are
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CacheManageActivity_ViewBinding(final CacheManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the quoted text names the field
    // and method bound to it, for that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    // castView checks the found view is a Button before it is stored, so a layout with a different
    // widget under this id fails here and not at the first click.
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view2131756777 = view;
    // The listener holds the final target, which is why unbind must clear it as well as the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbar_right' and method 'option'");
    target.toolbar_right = Utils.castView(view, R.id.toolbar_right, "field 'toolbar_right'", Button.class);
    view2131756778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.option();
      }
    });
    // The empty-state view is bound with a type check but no listener, so it needs no numbered
    // field.
    target.empty = Utils.findRequiredViewAsType(source, R.id.my_course_empty, "field 'empty'", EmptyHintView.class);
    view = Utils.findRequiredView(source, R.id.favorite_chose_all, "field 'favorite_chose_all' and method 'choseAll'");
    target.favorite_chose_all = Utils.castView(view, R.id.favorite_chose_all, "field 'favorite_chose_all'", Button.class);
    view2131755292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseAll();
      }
    });
    target.favorite_option_layout = Utils.findRequiredViewAsType(source, R.id.favorite_option_layout, "field 'favorite_option_layout'", LinearLayout.class);
    target.download_option_layout = Utils.findRequiredViewAsType(source, R.id.download_option_layout, "field 'download_option_layout'", LinearLayout.class);
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecyclerView.class);
    // Delete, stop-all and start-all only need click handlers, so these views are kept here for
    // unbind and never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.favorite_delete, "method 'delete'");
    view2131755293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.download_all_stop, "method 'stopAll'");
    view2131755289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.download_all_start, "method 'startAll'");
    view2131755290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before anything else, so a repeated unbind finds null and throws instead
    // of clearing twice.
    CacheManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views after unbinding.
    target.mBack = null;
    target.mTitle = null;
    target.toolbar_right = null;
    target.empty = null;
    target.favorite_chose_all = null;
    target.favorite_option_layout = null;
    target.download_option_layout = null;
    target.swipe_target = null;

    // Removing each listener drops the reference it holds to the activity; each field is then
    // nulled so this binding keeps no views either.
    view2131756777.setOnClickListener(null);
    view2131756777 = null;
    view2131756778.setOnClickListener(null);
    view2131756778 = null;
    view2131755292.setOnClickListener(null);
    view2131755292 = null;
    view2131755293.setOnClickListener(null);
    view2131755293 = null;
    view2131755289.setOnClickListener(null);
    view2131755289 = null;
    view2131755290.setOnClickListener(null);
    view2131755290 = null;
  }
}
