/*
 * Fills and later clears the three view fields of a chapter row holder. The constructor looks up
 * each view by id in the inflated row and stores it on the holder, and unbind sets those fields
 * back to null.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class SubjectVListAdapter$SubjectVHolder_ViewBinding implements Unbinder {
  private SubjectVListAdapter.SubjectVHolder target;

  @UiThread
  public SubjectVListAdapter$SubjectVHolder_ViewBinding(SubjectVListAdapter.SubjectVHolder target,
      View source) {
    this.target = target;

    // Butter Knife throws if an id is missing from the row or the view is not a TextView, and the
    // quoted string names the field in that error.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_subject_v_name, "field 'itemName'", TextView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_subject_v_count, "field 'itemCount'", TextView.class);
    target.item_subject_v_list = Utils.findRequiredView(source, R.id.item_subject_v_list, "field 'item_subject_v_list'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectVListAdapter.SubjectVHolder target = this.target;
    // unbind works only once: after the first call the stored target is null, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemCount = null;
    target.item_subject_v_list = null;
  }
}
