/*
 * Connects SetPasswordActivity's views to its methods: check listeners on the two visibility
 * toggles, click listeners on the confirm button and on the toolbar's register and back items, and
 * text watchers on the password and confirmation fields. Each view and watcher is held in a field.
 * unbind, which may run once, uses those fields to detach exactly what was attached and then lets
 * the parent binding clear its own.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class SetPasswordActivity_ViewBinding extends ControlActivity_ViewBinding {
  /**
   * Null after unbind; the check at the top of unbind relies on this.
   */
  private SetPasswordActivity target;

  private View view2131755600;
  private TextWatcher view2131755600TextWatcher;
  private View view2131755604;
  private TextWatcher view2131755604TextWatcher;
  private View view2131755602;
  private View view2131755605;
  private View view2131755484;
  private View view2131756780;
  private View view2131756773;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Searches the window's decor view, so the layout must already be set before this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_password_visible, "method 'onCheckedChanged'");
    view2131755602 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The two toggles are bound to separate methods, so the password and confirmation fields
    // switch display independently.
    view = Utils.findRequiredView(source, R.id.login_confirm_visible, "method 'onConfirmChanged'");
    view2131755605 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onConfirmChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_enter_btn, "method 'confirmClick'");
    view2131755484 = view;
    // Clicks are debounced, so taps that arrive before the main thread has handled the first one
    // reach confirmClick once, which avoids duplicate changePwd requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_register, "method 'register'");
    view2131756780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    view2131756773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_password_edit, "method 'passWordChanged'");
    view2131755600 = view;
    view2131755600TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam turns the CharSequence into the Editable that passWordChanged expects, and
        // throws if the text is not Editable.
        target.passWordChanged(Utils.<Editable>castParam(p0, "onTextChanged", 0, "passWordChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131755600TextWatcher);
    view = Utils.findRequiredView(source, R.id.login_confirm_edit, "method 'confirmChanged'");
    view2131755604 = view;
    // Kept in a field because unbind must pass the same instance to removeTextChangedListener.
    view2131755604TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.confirmChanged(Utils.<Editable>castParam(p0, "onTextChanged", 0, "confirmChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131755604TextWatcher);
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ((CompoundButton) view2131755602).setOnCheckedChangeListener(null);
    view2131755602 = null;
    ((CompoundButton) view2131755605).setOnCheckedChangeListener(null);
    view2131755605 = null;
    view2131755484.setOnClickListener(null);
    view2131755484 = null;
    view2131756780.setOnClickListener(null);
    view2131756780 = null;
    view2131756773.setOnClickListener(null);
    view2131756773 = null;
    ((TextView) view2131755600).removeTextChangedListener(view2131755600TextWatcher);
    view2131755600TextWatcher = null;
    view2131755600 = null;
    ((TextView) view2131755604).removeTextChangedListener(view2131755604TextWatcher);
    // Removal uses the stored watcher, so the field is nulled only afterwards.
    view2131755604TextWatcher = null;
    view2131755604 = null;

    // The parent's bindings are released after this class's own.
    super.unbind();
  }
}
