/*
 * Looks up each shared login-screen view by id under a given root and stores it on the target
 * activity, then clears them all on unbind. The one-argument constructor uses the window's decor
 * view as that root, so it has to run after setContentView. A binding can be unbound only once,
 * and the target reference marks whether it still is bound.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

/**
 * Binds the shared views of the four login screens. All are optional: a screen's layout holds only
 * the ones it uses, and the rest stay null.
 */
public class ControlActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ControlActivity target;

  @UiThread
  public ControlActivity_ViewBinding(ControlActivity target) {
    // The decor view is the window's top view, so ids anywhere in the content layout are found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlActivity_ViewBinding(ControlActivity target, View source) {
    this.target = target;

    // findOptionalViewAsType gives null when the id is missing and casts the found view to the
    // stated class otherwise; the quoted name identifies the field in the error raised on a type
    // mismatch.
    target.mTvPhoneHint = Utils.findOptionalViewAsType(source, R.id.login_phone_hint, "field 'mTvPhoneHint'", TextView.class);
    target.mNumLayout = Utils.findOptionalViewAsType(source, R.id.login_num_layout, "field 'mNumLayout'", LinearLayout.class);
    target.mNumEdit = Utils.findOptionalViewAsType(source, R.id.login_num_edit, "field 'mNumEdit'", EditText.class);
    target.mNumClear = Utils.findOptionalViewAsType(source, R.id.login_num_clear, "field 'mNumClear'", ImageView.class);
    target.mUsernameLayout = Utils.findOptionalViewAsType(source, R.id.login_username_layout, "field 'mUsernameLayout'", LinearLayout.class);
    target.mUsernameEdit = Utils.findOptionalViewAsType(source, R.id.login_username_edit, "field 'mUsernameEdit'", EditText.class);
    target.mUsernameClear = Utils.findOptionalViewAsType(source, R.id.login_username_clear, "field 'mUsernameClear'", ImageView.class);
    target.mValidateLayout = Utils.findOptionalViewAsType(source, R.id.login_validate_layout, "field 'mValidateLayout'", LinearLayout.class);
    target.mValidateEdit = Utils.findOptionalViewAsType(source, R.id.login_validate_edit, "field 'mValidateEdit'", EditText.class);
    target.mValidateGet = Utils.findOptionalViewAsType(source, R.id.login_validate_get, "field 'mValidateGet'", Button.class);
    target.mPasswordEdit = Utils.findOptionalViewAsType(source, R.id.login_password_edit, "field 'mPasswordEdit'", EditText.class);
    target.mPasswordVisibleBtn = Utils.findOptionalViewAsType(source, R.id.login_password_visible, "field 'mPasswordVisibleBtn'", CheckBox.class);
    target.mConfirmEdit = Utils.findOptionalViewAsType(source, R.id.login_confirm_edit, "field 'mConfirmEdit'", EditText.class);
    target.mConfirmVisibleBtn = Utils.findOptionalViewAsType(source, R.id.login_confirm_visible, "field 'mConfirmVisibleBtn'", CheckBox.class);
    target.mEnterBtn = Utils.findOptionalViewAsType(source, R.id.login_enter_btn, "field 'mEnterBtn'", Button.class);
    // A screen whose layout has no toolbar_register leaves mRegister null, as with every field
    // above.
    target.mRegister = Utils.findOptionalViewAsType(source, R.id.toolbar_register, "field 'mRegister'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the activity after unbind.
    this.target = null;

    // Nulling every field drops the activity's references to the views, letting the old view tree
    // be released while the activity object lives on.
    target.mTvPhoneHint = null;
    target.mNumLayout = null;
    target.mNumEdit = null;
    target.mNumClear = null;
    target.mUsernameLayout = null;
    target.mUsernameEdit = null;
    target.mUsernameClear = null;
    target.mValidateLayout = null;
    target.mValidateEdit = null;
    target.mValidateGet = null;
    target.mPasswordEdit = null;
    target.mPasswordVisibleBtn = null;
    target.mConfirmEdit = null;
    target.mConfirmVisibleBtn = null;
    target.mEnterBtn = null;
    target.mRegister = null;
  }
}
