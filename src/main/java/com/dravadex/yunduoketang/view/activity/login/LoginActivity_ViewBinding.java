/*
 * Wires the login screen's views to LoginActivity: the constructor looks up each required view
 * under the source view and attaches a listener that forwards the event to a method on the target,
 * and unbind detaches those listeners and drops every reference. The parent binding is set up
 * first and torn down last, so its views are bound for as long as these are. Each text watcher is
 * kept in a field because removing it in unbind needs the same instance that was added.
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

/**
 * Holds the target and every view that got a listener so unbind can find them again; all of these
 * stay null after unbind.
 */
public class LoginActivity_ViewBinding extends ControlActivity_ViewBinding {
  private LoginActivity target;

  private View view2131755602;

  private View view2131755594;

  private View view2131756780;

  private View view2131755484;

  private View view2131756773;

  private View view2131755609;

  private View view2131755592;

  private TextWatcher view2131755592TextWatcher;

  private View view2131755600;

  private TextWatcher view2131755600TextWatcher;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root for the view lookups, so every id must be somewhere
    // in the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails at bind time, quoting this description, if the id is absent from the
    // source tree.
    view = Utils.findRequiredView(source, R.id.login_password_visible, "method 'onCheckedChanged'");
    view2131755602 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_num_clear, "method 'clear'");
    view2131755594 = view;
    // DebouncingOnClickListener merges quick repeated taps, so a double tap on a button makes only
    // one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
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
    view = Utils.findRequiredView(source, R.id.login_enter_btn, "method 'loginClick'");
    view2131755484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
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
    view = Utils.findRequiredView(source, R.id.login_forgot_password_text, "method 'forgetPassword'");
    view2131755609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
    // One watcher on the number field makes two calls in order: numChanged gets the text as an
    // Editable, then edChange runs for either field.
    view = Utils.findRequiredView(source, R.id.login_num_edit, "method 'numChanged' and method 'edChange'");
    view2131755592 = view;
    view2131755592TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam casts the CharSequence from onTextChanged to the Editable that numChanged
        // declares.
        target.numChanged(Utils.castParam(p0, "onTextChanged", 0, "numChanged", 0, Editable.class));
        target.edChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131755592TextWatcher);
    // Works the same way as the number field: passWordChanged runs first, then the shared
    // edChange.
    view = Utils.findRequiredView(source, R.id.login_password_edit, "method 'passWordChanged' and method 'edChange'");
    view2131755600 = view;
    view2131755600TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.passWordChanged(Utils.castParam(p0, "onTextChanged", 0, "passWordChanged", 0, Editable.class));
        target.edChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131755600TextWatcher);
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((CompoundButton) view2131755602).setOnCheckedChangeListener(null);
    view2131755602 = null;
    view2131755594.setOnClickListener(null);
    view2131755594 = null;
    view2131756780.setOnClickListener(null);
    view2131756780 = null;
    view2131755484.setOnClickListener(null);
    view2131755484 = null;
    view2131756773.setOnClickListener(null);
    view2131756773 = null;
    view2131755609.setOnClickListener(null);
    view2131755609 = null;
    ((TextView) view2131755592).removeTextChangedListener(view2131755592TextWatcher);
    view2131755592TextWatcher = null;
    view2131755592 = null;
    ((TextView) view2131755600).removeTextChangedListener(view2131755600TextWatcher);
    view2131755600TextWatcher = null;
    view2131755600 = null;

    super.unbind();
  }
}
