/*
 * Wires a DevelopSettingActivity to its layout. The constructor finds the title and forwards check
 * changes from the three environment switches to onCheckedChanged. It routes back and save clicks
 * through debouncing listeners. It then fills swList with the same three switches in cn, org, com
 * order. Each listened view is kept in its own field so unbind can remove that listener; unbind
 * also nulls the activity's fields and may run only once.
 */
package com.dravadex.yunduoketang.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.dravadex.yunduoketang.R;

public class DevelopSettingActivity_ViewBinding implements Unbinder {
  private DevelopSettingActivity target;

  private View swCnView;

  private View swOrgView;

  private View swComView;

  private View backView;

  private View saveBtnView;

  @UiThread
  public DevelopSettingActivity_ViewBinding(DevelopSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevelopSettingActivity_ViewBinding(final DevelopSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Each switch gets its own listener object, but all three call the same onCheckedChanged,
    // which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.sw_cn, "method 'onCheckedChanged'");
    swCnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_org, "method 'onCheckedChanged'");
    swOrgView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_com, "method 'onCheckedChanged'");
    swComView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The clicked view is passed on so viewClick can switch on its id.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'viewClick'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Built after the listeners from new lookups of the same ids; this order fixes the indexes 0,
    // 1, 2 that initSDKDevelop uses.
    target.swList = Utils.listOf(
        Utils.<SwitchButton>findRequiredViewAsType(source, R.id.sw_cn, "field 'swList'", SwitchButton.class), 
        Utils.<SwitchButton>findRequiredViewAsType(source, R.id.sw_org, "field 'swList'", SwitchButton.class), 
        Utils.<SwitchButton>findRequiredViewAsType(source, R.id.sw_com, "field 'swList'", SwitchButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DevelopSettingActivity target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.swList = null;

    ((CompoundButton) swCnView).setOnCheckedChangeListener(null);
    swCnView = null;
    ((CompoundButton) swOrgView).setOnCheckedChangeListener(null);
    swOrgView = null;
    ((CompoundButton) swComView).setOnCheckedChangeListener(null);
    swComView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
