/*
 * Fills and later clears the three view fields of a user grid cell holder. The constructor looks
 * up each view by id in the inflated cell, and unbind sets them back to null so the holder no
 * longer refers to the views.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class UserGridAdapter$UserHolder_ViewBinding implements Unbinder {
  private UserGridAdapter.UserHolder target;

  @UiThread
  public UserGridAdapter$UserHolder_ViewBinding(UserGridAdapter.UserHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.item_user_grid_name, "field 'name'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.item_user_grid_image, "field 'image'", ImageView.class);
    target.item_user_grid_root = Utils.findRequiredView(source, R.id.item_user_grid_root, "field 'item_user_grid_root'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGridAdapter.UserHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.image = null;
    target.item_user_grid_root = null;
  }
}
