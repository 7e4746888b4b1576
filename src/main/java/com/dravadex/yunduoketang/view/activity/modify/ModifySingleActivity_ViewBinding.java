/*
 * Binds ModifySingleActivity's single-line field, title and two toolbar buttons from a source view
 * into the activity's fields, and forwards debounced button clicks to clickLeft and clickRight.
 * The View fields hold the two clickable views so unbind can strip their listeners after nulling
 * the activity fields. unbind throws once the bindings have already been cleared.
 */
package com.dravadex.yunduoketang.view.activity.modify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ModifySingleActivity_ViewBinding implements Unbinder {
  private ModifySingleActivity target;

  private View view2131756777;

  private View view2131756778;

  @UiThread
  public ModifySingleActivity_ViewBinding(ModifySingleActivity target) {
    // Using the decor view means setContentView must already have run, or else the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifySingleActivity_ViewBinding(final ModifySingleActivity target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.modify_singleLine_text, "field 'mEditText'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mReturn' and method 'clickLeft'");
    target.mReturn = Utils.castView(view, R.id.toolbar_left, "field 'mReturn'", Button.class);
    view2131756777 = view;
    // Debouncing ignores a repeat click that comes before the main thread runs again, so a fast
    // double tap reaches clickRight once.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifySingleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mTitle = null;
    target.mReturn = null;
    target.mModify = null;

    // Detaching the listeners drops handlers that keep a reference to the activity.
    view2131756777.setOnClickListener(null);
    view2131756777 = null;
    view2131756778.setOnClickListener(null);
    view2131756778 = null;
  }
}
