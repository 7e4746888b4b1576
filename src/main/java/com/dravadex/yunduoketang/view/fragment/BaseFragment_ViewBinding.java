/*
 * The constructor finds the title in the given view and stores it on the fragment. unbind() nulls
 * the title and drops the fragment reference, so a second unbind throws IllegalStateException.
 * Subclasses chain both steps.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

/**
 * Binds the optional title of BaseFragment; a layout without R.id.title leaves it null.
 */
public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findOptionalViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // target doubles as the bound flag: it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
