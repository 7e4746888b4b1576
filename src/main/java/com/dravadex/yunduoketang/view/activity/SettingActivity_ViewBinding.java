/*
 * Connects SettingActivity's views with Butter Knife. The constructor looks up ten required views
 * into the activity's fields, and a missing id or wrong type throws. Five clickable views are
 * kept, each wired through a debounced listener to its own activity method: logout, back,
 * userSetting, clearCache and toDevelopSetting. unbind clears the fields, removes the five
 * listeners and may run only once.
 */
package com.dravadex.yunduoketang.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binds SettingActivity's views and its five clicks; unbind clears them.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Only the views with click handlers are kept here, so that unbind can remove their listeners.
   */
  private View logoutView;

  private View backView;

  private View userSettingView;

  private View clearCacheView;

  private View versionCodeView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Lookups search the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.setting_cache_size, "field 'mCacheSize'", TextView.class);
    // The three switches are SwitchButton widgets; the typed lookup throws if the layout uses
    // another class under these ids.
    target.mUnWifi = Utils.findRequiredViewAsType(source, R.id.setting_unwifi_play_switch, "field 'mUnWifi'", SwitchButton.class);
    target.mAutoPlay = Utils.findRequiredViewAsType(source, R.id.setting_auto_play_switch, "field 'mAutoPlay'", SwitchButton.class);
    target.mReceivePush = Utils.findRequiredViewAsType(source, R.id.setting_receive_push_switch, "field 'mReceivePush'", SwitchButton.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.setting_user_logo, "field 'mLogo'", ImageView.class);
    target.mNick = Utils.findRequiredViewAsType(source, R.id.setting_user_nick, "field 'mNick'", TextView.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.setting_user_login, "field 'mLogin'", TextView.class);
    // The logout button is stored as mLogoutBtn and also sends its clicks to logout().
    view = Utils.findRequiredView(source, R.id.setting_logout_btn, "field 'mLogoutBtn' and method 'logout'");
    target.mLogoutBtn = Utils.castView(view, R.id.setting_logout_btn, "field 'mLogoutBtn'", Button.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // These last three views have no field on the activity and are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_setting, "method 'userSetting'");
    userSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear_cache, "method 'clearCache'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCache();
      }
    });
    // A tap on the version row calls toDevelopSetting.
    view = Utils.findRequiredView(source, R.id.setting_version_code, "method 'toDevelopSetting'");
    versionCodeView = view;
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
    SettingActivity target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCacheSize = null;
    target.mUnWifi = null;
    target.mAutoPlay = null;
    target.mReceivePush = null;
    target.mLogo = null;
    target.mNick = null;
    target.mLogin = null;
    target.mLogoutBtn = null;
    target.tv_version = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    logoutView.setOnClickListener(null);
    logoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    userSettingView.setOnClickListener(null);
    userSettingView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    versionCodeView.setOnClickListener(null);
    versionCodeView = null;
  }
}
