/*
 * Connects ModifySignActivity to its layout. The constructor finds the text field, the title and
 * the two toolbar buttons in a source view, stores them in the activity's fields, and routes
 * debounced clicks on the buttons to clickLeft and clickRight. The two View fields remember the
 * clickable views so unbind can remove their listeners. unbind also nulls the activity fields and
 * throws if it is called a second time.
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

public class ModifySignActivity_ViewBinding implements Unbinder {
  private ModifySignActivity target;

  private View view2131756777;

  private View view2131756778;

  @UiThread
  public ModifySignActivity_ViewBinding(ModifySignActivity target) {
    // The decor view covers the whole window, so every id in the content layout can be reached
    // once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifySignActivity_ViewBinding(final ModifySignActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong widget type throws during binding, and the quoted text identifies
    // the field in the error.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.modify_sign_text, "field 'mEditText'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mReturn' and method 'clickLeft'");
    target.mReturn = Utils.castView(view, R.id.toolbar_left, "field 'mReturn'", Button.class);
    view2131756777 = view;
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
    ModifySignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mTitle = null;
    target.mReturn = null;
    target.mModify = null;

    // Clearing the listeners releases the anonymous handlers, which capture the activity.
    view2131756777.setOnClickListener(null);
    view2131756777 = null;
    view2131756778.setOnClickListener(null);
    view2131756778 = null;
  }
}
