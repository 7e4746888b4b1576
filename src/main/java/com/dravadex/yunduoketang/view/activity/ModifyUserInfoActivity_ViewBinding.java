/*
 * Connects the user-info editing screen's views to ModifyUserInfoActivity. The constructor finds
 * eight display views in the source view tree and stores them in the activity's fields. It also
 * finds nine tappable views and gives each one a debounced click listener that calls a matching
 * activity method. Each tappable view is kept in its own field so that unbind can later remove its
 * listener. The constructor has to run before the fields are used, and unbind can run only once
 * per binding.
 */
package com.dravadex.yunduoketang.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can call unbind to release every view reference
 * and click listener that the constructor set up.
 */
public class ModifyUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private ModifyUserInfoActivity target;

  /**
   * Each view field like this holds one clicked view, only so unbind can call
   * setOnClickListener(null) on it.
   */
  private View view2131231078;

  private View view2131231034;

  private View view2131231047;

  private View view2131231043;

  private View view2131231041;

  private View view2131231052;

  private View view2131231039;

  private View view2131231033;

  private View view2131231049;

  @UiThread
  public ModifyUserInfoActivity_ViewBinding(ModifyUserInfoActivity target) {
    // Hands off to the two-argument constructor, which does all the lookups and listener wiring.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyUserInfoActivity_ViewBinding(final ModifyUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has the wrong type, so a layout change shows up at bind time rather than as a later null.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mUserLogoImage = Utils.findRequiredViewAsType(source, R.id.userInfo_logo_image, "field 'mUserLogoImage'", ImageView.class);
    target.mAccountName = Utils.findRequiredViewAsType(source, R.id.userInfo_account_name, "field 'mAccountName'", TextView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.userInfo_nick_name, "field 'mNickName'", TextView.class);
    target.mSignText = Utils.findRequiredViewAsType(source, R.id.userInfo_sign_text, "field 'mSignText'", TextView.class);
    target.mEmailText = Utils.findRequiredViewAsType(source, R.id.userInfo_email_text, "field 'mEmailText'", TextView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.userInfo_name_text, "field 'mNameText'", TextView.class);
    target.mAddressText = Utils.findRequiredViewAsType(source, R.id.userInfo_address_name, "field 'mAddressText'", TextView.class);
    // Only the click handler needs this view, so it is not stored on the activity; the text names
    // the method 'back' for the error message if the id is absent.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    // Keeping the view in a field is the only way unbind can reach it later.
    view2131231078 = view;
    // DebouncingOnClickListener is used so that quick repeated taps do not call back() more than
    // once in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The remaining rows follow the same pattern: one required lookup, one kept reference, and one
    // debounced listener that calls the named activity method.
    view = Utils.findRequiredView(source, R.id.userInfo_modify_logo_layout, "method 'modifyLogo'");
    view2131231034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyLogo();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_nick_layout, "method 'nick'");
    view2131231047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nick();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_sign_layout, "method 'sign'");
    view2131231052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_email_layout, "method 'email'");
    view2131231043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.email();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_modify_password_layout, "method 'modifyPassWord'");
    view2131231041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPassWord();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_name_layout, "method 'name'");
    view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.name();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_address_layout, "method 'address'");
    view2131231039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_other_layout, "method 'other'");
    view2131231033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.other();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyUserInfoActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target field is cleared before the other fields, so a failure part-way through still
    // blocks a repeat call.
    this.target = null;

    // Nulling the activity's view fields stops it from keeping a detached view hierarchy alive.
    target.mTitle = null;
    target.mUserLogoImage = null;
    target.mAccountName = null;
    target.mNickName = null;
    target.mSignText = null;
    target.mEmailText = null;
    target.mNameText = null;
    target.mAddressText = null;

    // The listener is removed before the reference is dropped, because the anonymous listener
    // holds the target activity.
    view2131231078.setOnClickListener(null);
    view2131231078 = null;
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
    view2131231047.setOnClickListener(null);
    view2131231047 = null;
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
  }
}
