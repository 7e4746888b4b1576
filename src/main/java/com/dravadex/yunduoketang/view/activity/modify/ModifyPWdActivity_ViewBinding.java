/*
 * Wires the password-change screen to its layout. The constructor finds three EditTexts, a title
 * TextView and two toolbar Buttons in a source view and stores them in the activity's fields. It
 * also attaches click and checked-change listeners that forward to the activity's methods. The
 * five View fields keep the views that carry listeners, so unbind can detach them. Construction
 * must come first; unbind clears the fields and listeners and works only once, since a second call
 * finds target null and throws.
 */
package com.dravadex.yunduoketang.view.activity.modify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ModifyPWdActivity_ViewBinding implements Unbinder {
  private ModifyPWdActivity target;

  private View view2131756777;

  private View view2131756778;

  private View view2131755411;

  private View view2131755413;

  private View view2131755415;

  @UiThread
  public ModifyPWdActivity_ViewBinding(ModifyPWdActivity target) {
    // The window's decor view contains the whole content layout, so lookups from it reach every
    // id, provided setContentView has already run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPWdActivity_ViewBinding(final ModifyPWdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has the wrong type;
    // the quoted string names the field in that error.
    target.mOldPwd = Utils.findRequiredViewAsType(source, R.id.modify_old_pwd_text, "field 'mOldPwd'", EditText.class);
    target.mNewPwd = Utils.findRequiredViewAsType(source, R.id.modify_new_pwd_text, "field 'mNewPwd'", EditText.class);
    target.mConfirmPwd = Utils.findRequiredViewAsType(source, R.id.modify_confirm_text, "field 'mConfirmPwd'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mReturn' and method 'clickLeft'");
    target.mReturn = Utils.castView(view, R.id.toolbar_left, "field 'mReturn'", Button.class);
    view2131756777 = view;
    // The debouncing listener drops a repeat click that arrives before the main thread runs again,
    // so a fast double tap reaches clickLeft once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mModify' and method 'clickRight'");
    target.mModify = Utils.castView(view, R.id.toolbar_right, "field 'mModify'", Button.class);
    view2131756778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRight();
      }
    });
    // The three toggles have no field, and each is cast to CompoundButton; a view of another type
    // would throw ClassCastException here. Each forwards the button and its new checked state.
    view = Utils.findRequiredView(source, R.id.modify_old_pwd_visible, "method 'onOldChanged'");
    view2131755411 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onOldChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_new_pwd_visible, "method 'onNewChanged'");
    view2131755413 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onNewChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_confirm_visible, "method 'onConfirmChanged'");
    view2131755415 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onConfirmChanged(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPWdActivity target = this.target;
    // Nulling target before clearing makes a second unbind fail fast instead of touching views
    // that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPwd = null;
    target.mNewPwd = null;
    target.mConfirmPwd = null;
    target.mTitle = null;
    target.mReturn = null;
    target.mModify = null;

    view2131756777.setOnClickListener(null);
    view2131756777 = null;
    view2131756778.setOnClickListener(null);
    view2131756778 = null;
    ((CompoundButton) view2131755411).setOnCheckedChangeListener(null);
    view2131755411 = null;
    ((CompoundButton) view2131755413).setOnCheckedChangeListener(null);
    view2131755413 = null;
    ((CompoundButton) view2131755415).setOnCheckedChangeListener(null);
    view2131755415 = null;
  }
}
