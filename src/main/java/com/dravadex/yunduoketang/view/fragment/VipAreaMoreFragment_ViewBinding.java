/*
 * Binds VipAreaMoreFragment's empty view, course grid and refresh layout by id with ButterKnife,
 * and clears them again in unbind. A missing id or a mismatched view class throws during
 * construction. A second unbind throws IllegalStateException, and the base binding is always
 * cleared last, after this class's three fields.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class VipAreaMoreFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VipAreaMoreFragment target;

  @UiThread
  public VipAreaMoreFragment_ViewBinding(VipAreaMoreFragment target, View source) {
    super(target, source);

    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_course_empty, "field 'emptyView'", EmptyHintView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    VipAreaMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.recyclerView = null;
    target.swipeToLoadLayout = null;

    super.unbind();
  }
}
