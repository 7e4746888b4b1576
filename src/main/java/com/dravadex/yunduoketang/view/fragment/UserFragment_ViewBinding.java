/*
 * Binds UserFragment's layout views to its fields with ButterKnife, wires four of them to click
 * handlers, and undoes all of it in unbind. The constructor looks up each id in the source view; a
 * missing id or a view of the wrong class throws at once, with the quoted field name in the
 * message. Each clickable view is also kept in a field here so that unbind can remove its
 * listener. unbind may run only once per binding: it nulls the target's fields, detaches the
 * listeners and then lets BaseFragment_ViewBinding clear its own part.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class UserFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private UserFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners; the fragment's matching
   * fields are cleared separately.
   */
  private View mSettingView;
  private View mLogoutLayoutView;
  private View mLoginLayoutView;
  private View mLogoutSchoolView;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both as the field mSetting and as the click source for clickSetting, so
    // the field and the handler always refer to the same view.
    view = Utils.findRequiredView(source, R.id.toolbar_setting, "field 'mSetting' and method 'clickSetting'");
    target.mSetting = Utils.castView(view, R.id.toolbar_setting, "field 'mSetting'", TextView.class);
    mSettingView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // debounced click has been re-enabled on the main thread, so a quick double tap calls
    // clickSetting once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_logout_layout, "field 'mLogoutLayout' and method 'clickLogin'");
    target.mLogoutLayout = Utils.castView(view, R.id.user_logout_layout, "field 'mLogoutLayout'", LinearLayout.class);
    mLogoutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    // Views with no click handler are found and cast in one step.
    target.mLogoutPicture = Utils.findRequiredViewAsType(source, R.id.user_logout_picture, "field 'mLogoutPicture'", ImageView.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.user_logout_login_btn, "field 'mLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_login_layout, "field 'mLoginLayout' and method 'clickUser'");
    target.mLoginLayout = Utils.castView(view, R.id.user_login_layout, "field 'mLoginLayout'", LinearLayout.class);
    mLoginLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUser();
      }
    });
    target.mLoginPicture = Utils.findRequiredViewAsType(source, R.id.user_login_picture, "field 'mLoginPicture'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserSign = Utils.findRequiredViewAsType(source, R.id.user_sign, "field 'mUserSign'", TextView.class);
    target.mHasCourse = Utils.findRequiredViewAsType(source, R.id.user_today_is_course, "field 'mHasCourse'", TextView.class);
    target.mTodayCourse = Utils.findRequiredViewAsType(source, R.id.user_today_course, "field 'mTodayCourse'", LinearLayout.class);
    target.mUserList = Utils.findRequiredViewAsType(source, R.id.user_my_list, "field 'mUserList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.user_logout_school_btn, "field 'mLogoutSchool' and method 'logoutSchool'");
    target.mLogoutSchool = Utils.castView(view, R.id.user_logout_school_btn, "field 'mLogoutSchool'", Button.class);
    mLogoutSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutSchool();
      }
    });
    target.user_vip = Utils.findRequiredViewAsType(source, R.id.user_vip, "field 'user_vip'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // A second unbind throws here instead of touching a fragment that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSetting = null;
    target.mLogoutLayout = null;
    target.mLogoutPicture = null;
    target.mLogin = null;
    target.mLoginLayout = null;
    target.mLoginPicture = null;
    target.mUserName = null;
    target.mUserSign = null;
    target.mHasCourse = null;
    target.mTodayCourse = null;
    target.mUserList = null;
    target.mLogoutSchool = null;
    target.user_vip = null;

    // The listeners are removed because each anonymous listener holds target; clearing them keeps
    // the views from referencing the fragment after unbind.
    mSettingView.setOnClickListener(null);
    mSettingView = null;
    mLogoutLayoutView.setOnClickListener(null);
    mLogoutLayoutView = null;
    mLoginLayoutView.setOnClickListener(null);
    mLoginLayoutView = null;
    mLogoutSchoolView.setOnClickListener(null);
    mLogoutSchoolView = null;

    // The base binding's fields are cleared last, after this class's own.
    super.unbind();
  }
}
