/*
 * Connects a CourseHolder to its row view. The constructor looks up each view by id, stores it in
 * the holder's fields and routes clicks on the agreement text and the row root to the holder's
 * methods. unbind clears those fields and listeners. The two click views are kept in fields only
 * so unbind can detach their listeners, and unbind may run only once per binding.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.dravadex.yunduoketang.R;

public class MyCourseAdapter$CourseHolder_ViewBinding implements Unbinder {
  private MyCourseAdapter.CourseHolder target;

  private View view2131756105;

  private View view2131756047;

  @UiThread
  public MyCourseAdapter$CourseHolder_ViewBinding(MyCourseAdapter.CourseHolder target,
      View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_course_image, "field 'imageView'", ImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.item_course_type, "field 'type'", SuperButton.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_course_name, "field 'name'", TextView.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.item_course_people, "field 'people'", TextView.class);
    // Required lookups throw when the id is missing from the layout, so the row layout must
    // contain every one of these views.
    view = Utils.findRequiredView(source, R.id.item_course_agreement, "field 'item_course_agreement' and method 'viewClick'");
    target.item_course_agreement = Utils.castView(view, R.id.item_course_agreement, "field 'item_course_agreement'", TextView.class);
    view2131756105 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_course_root, "method 'onClick'");
    view2131756047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseAdapter.CourseHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.type = null;
    target.name = null;
    target.people = null;
    target.item_course_agreement = null;

    view2131756105.setOnClickListener(null);
    view2131756105 = null;
    view2131756047.setOnClickListener(null);
    view2131756047 = null;
  }
}
