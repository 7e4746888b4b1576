/*
 * Connects the registration screen's views to RegisterAccountActivity. The constructor finds each
 * required view in the source tree, attaches a check listener, a click listener or a text watcher
 * that forwards to a method on the target, and keeps every view and watcher in a field. The parent
 * constructor runs first, so its bindings exist before any of these are added. unbind may run once
 * afterwards: it uses the stored references to detach each listener, drops them, and then lets the
 * parent binding clear its own.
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

public class RegisterAccountActivity_ViewBinding extends ControlActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private RegisterAccountActivity target;

  private View view2131755596;
  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added; the other two watcher fields follow the same rule.
   */
  private TextWatcher view2131755596TextWatcher;
  private View view2131755592;
  private TextWatcher view2131755592TextWatcher;
  private View view2131755600;
  private TextWatcher view2131755600TextWatcher;
  private View view2131755602;
  private View view2131755484;
  private View view2131755594;
  private View view2131755598;
  private View view2131755608;
  private View view2131756780;
  private View view2131756773;

  @UiThread
  public RegisterAccountActivity_ViewBinding(RegisterAccountActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // in place when this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAccountActivity_ViewBinding(final RegisterAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the tree, and the quoted text names the
    // target method in that error message.
    view = Utils.findRequiredView(source, R.id.login_password_visible, "method 'onCheckedChanged'");
    view2131755602 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_enter_btn, "method 'registerClick'");
    view2131755484 = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the main thread has
    // handled the first, so a fast double tap calls registerClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_num_clear, "method 'clear'");
    view2131755594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_username_clear, "method 'ueClear'");
    view2131755598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ueClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_validate_get, "method 'getVerification'");
    view2131755608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerification();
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
    view = Utils.findRequiredView(source, R.id.login_num_edit, "method 'numChanged'");
    view2131755592 = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks are left empty
    // because no method is mapped to them.
    view2131755592TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam casts the CharSequence to Editable and throws, naming onTextChanged,
        // numChanged and the parameter positions, if the text is not Editable.
        target.numChanged(Utils.<Editable>castParam(p0, "onTextChanged", 0, "numChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131755592TextWatcher);
    view = Utils.findRequiredView(source, R.id.login_username_edit, "method 'userNameChanged'");
    view2131755596 = view;
    view2131755596TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.userNameChanged(Utils.<Editable>castParam(p0, "onTextChanged", 0, "userNameChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131755596TextWatcher);
    view = Utils.findRequiredView(source, R.id.login_password_edit, "method 'passWordChanged'");
    view2131755600 = view;
    view2131755600TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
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
  }

  @Override
  public void unbind() {
    // A second call throws rather than silently doing nothing.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above rejects any later call even if a step below throws.
    this.target = null;

    ((CompoundButton) view2131755602).setOnCheckedChangeListener(null);
    view2131755602 = null;
    view2131755484.setOnClickListener(null);
    view2131755484 = null;
    view2131755594.setOnClickListener(null);
    view2131755594 = null;
    view2131755598.setOnClickListener(null);
    view2131755598 = null;
    view2131755608.setOnClickListener(null);
    view2131755608 = null;
    view2131756780.setOnClickListener(null);
    view2131756780 = null;
    view2131756773.setOnClickListener(null);
    view2131756773 = null;
    ((TextView) view2131755592).removeTextChangedListener(view2131755592TextWatcher);
    // The watcher reference is dropped only after the removal above, which needs it.
    view2131755592TextWatcher = null;
    view2131755592 = null;
    ((TextView) view2131755596).removeTextChangedListener(view2131755596TextWatcher);
    view2131755596TextWatcher = null;
    view2131755596 = null;
    ((TextView) view2131755600).removeTextChangedListener(view2131755600TextWatcher);
    view2131755600TextWatcher = null;
    view2131755600 = null;

    // The parent's bindings are released last, mirroring the constructor, where they were made
    // first.
    super.unbind();
  }
}
