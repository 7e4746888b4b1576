/*
 * Looks up three required text views of LoginSchoolActivity by id and stores them in its fields.
 * It then wires three more views to the activity's searchSchool, back and toDevelopSetting methods
 * through debounced listeners. The clicked views are kept in this object so that unbind can detach
 * their listeners after clearing the fields; unbind may run only once.
 */
package com.dravadex.yunduoketang.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

/**
 * Binds LoginSchoolActivity's views and its search, back and developer-setting clicks; unbind
 * clears them.
 */
public class LoginSchoolActivity_ViewBinding implements Unbinder {
  private LoginSchoolActivity target;

  private View searchView;

  private View backView;

  private View developSettingView;

  /**
   * Searches for the views under the activity window's decor view.
   */
  @UiThread
  public LoginSchoolActivity_ViewBinding(LoginSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSchoolActivity_ViewBinding(final LoginSchoolActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing or the view has another type, and the message
    // names the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mUrl = Utils.findRequiredViewAsType(source, R.id.school_url_edit, "field 'mUrl'", EditText.class);
    target.tv_develop = Utils.findRequiredViewAsType(source, R.id.tv_develop, "field 'tv_develop'", TextView.class);
    // The click-only views are not stored in the activity; only this binding holds them, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.search, "method 'searchSchool'");
    searchView = view;
    // Repeat taps that arrive before the main thread re-enables the listener are dropped, so
    // searchSchool runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchSchool();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.toDevelopSetting, "method 'toDevelopSetting'");
    developSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDevelopSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSchoolActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mUrl = null;
    target.tv_develop = null;

    // Detaching the listeners drops their references to the activity.
    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
    developSettingView.setOnClickListener(null);
    developSettingView = null;
  }
}
