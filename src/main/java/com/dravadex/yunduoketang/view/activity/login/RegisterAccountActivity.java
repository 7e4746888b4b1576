/*
 * Runs the account registration screen. A server-supplied register config decides which fields are
 * shown and checked: phone plus SMS code, username, or both. On submit, the input is checked and
 * the account is created; the new credentials are then used to log in, the user record and
 * settings are stored, and a user token is fetched before the screen closes. A progress dialog
 * stays up across these chained requests until one fails or the chain ends. Asking for an SMS code
 * starts a 60-second countdown on the code button, driven by a Handler that reposts
 * refreshRunnable once per second.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.LoginResponse;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.RegisterConfigBean;
import com.dravadex.yunduoketang.net.response.bean.SmsCodeResponse;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.service.YunduoDownloadService;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.PhoneUtils;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.StringUtils;
import com.dravadex.yunduoketang.view.dialog.ProgressDialog;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.event.RegisterLoginEvent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class RegisterAccountActivity extends ControlActivity {

  public static final String KEY_REGISTERCONFIG = "KEY_REGISTERCONFIG";
  private ProgressDialog progressDialog;
  /**
   * Seconds left on the resend countdown; 60 means no countdown is running.
   */
  private int second = 60;
  private String mCode = "";
  /**
   * Set from the SMS response and sent with the register request, so a code must have been
   * requested first for that field to hold a value.
   */
  private String mUuid = "";
  private Handler handler = new Handler();

  /**
   * Needs a letter first, then 3 to 15 letters, digits or underscores, 4 to 16 characters in all:
   * "a123" passes, "abc" is too short and "1abc" fails on its first character.
   */
  public static boolean usernameValid(String s) {
    String str = "^[a-zA-Z]\\w{3,15}$";
    Pattern p = Pattern.compile(str);
    Matcher m = p.matcher(s);
    return m.matches();
  }

  private Runnable refreshRunnable = new Runnable() {

    @Override
    public void run() {
      refreshVerification();
    }
  };

  @OnClick(R.id.login_enter_btn) void registerClick() {
    hideKeyboard(mUsernameEdit);
    hideKeyboard(mNumEdit);
    hideKeyboard(mPasswordEdit);
    hideKeyboard(mValidateEdit);
    String pwd = StringUtils.getEditTextText(mPasswordEdit);
    // Password rule first: fewer than 6 characters, or an empty field, gives the error in the else
    // branch and sends nothing.
    if (!CheckUtil.isEmpty(pwd) && pwd.length() >= 6) {
      String username = StringUtils.getEditTextText(mUsernameEdit);
      // Field checks follow the same config branches as initRegisterConfig, so only visible fields
      // are checked; with no config, only the password rule applies.
      if (CheckUtil.isNotEmpty(registerConfigResponse) && CheckUtil.isNotEmpty(registerConfigResponse.getData())) {
        RegisterConfigBean data = registerConfigResponse.getData();
        if (data.isMobileRegister() && data.isUsernameRegister()) {
          if (!PhoneUtils.isPhone(StringUtils.getEditTextText(mNumEdit))) {
            noticeError(StringUtils.getStringByKey(this, R.string.please_enter_valid_phoneNumber));
            return;
          }
          if (CheckUtil.isEmpty(StringUtils.getEditTextText(mValidateEdit))) {
            noticeError(StringUtils.getStringByKey(this, R.string.code_error));
            return;
          }
          if (!usernameValid(username)) {
            noticeError("用户名只能以字母、数字、下划线的4~16个字符组成，并以字母开头");
            return;
          }
        } else if (data.isMobileRegister() && !data.isUsernameRegister()) {
          if (!PhoneUtils.isPhone(StringUtils.getEditTextText(mNumEdit))) {
            noticeError(StringUtils.getStringByKey(this, R.string.please_enter_valid_phoneNumber));
            return;
          }
          if (CheckUtil.isEmpty(StringUtils.getEditTextText(mValidateEdit))) {
            noticeError(StringUtils.getStringByKey(this, R.string.code_error));
            return;
          }
        } else {
          if (!usernameValid(username)) {
            noticeError("用户名只能以字母、数字、下划线的4~16个字符组成，并以字母开头");
            return;
          }
        }
      }

      // The button is disabled to stop a second submit until the response comes back; both
      // callbacks enable it again.
      mEnterBtn.setEnabled(false);
      progressDialog.show();
      JsonObject jsonObject = BasicBean.newInstance(this);
      jsonObject.addProperty("token", Setting.getInstance(this).getToken());
      jsonObject.addProperty("schoolId", Setting.getInstance(this).getSchoolId());
      jsonObject.addProperty("mobile", mNumEdit.getText().toString());
      jsonObject.addProperty("username", mUsernameEdit.getText().toString());
      jsonObject.addProperty("password", mPasswordEdit.getText().toString());
      jsonObject.addProperty("smsCode", mValidateEdit.getText().toString());
      // mUuid comes from the last SMS request and is empty if no code was requested.
      jsonObject.addProperty("uuid", mUuid);
      mNetManager.getApiData("user/register", jsonObject, CacheMode.NO_CACHE)
          .subscribe(new BaseSubscriber<Response<String>>() {
            @Override protected void onHandleSuccess(Response<String> response) {
              LoginResponse loginResponse =
                  JsonUtil.json2Bean(response.body(), new TypeToken<LoginResponse>() {
                  });
              mEnterBtn.setEnabled(true);
              // Flag 0 means success. The dialog stays up because toLogin continues the chain and
              // dismisses it later.
              if (loginResponse.getFlag() == 0) {
                toLogin(mNumEdit.getText().toString(), mUsernameEdit.getText().toString(),
                    mPasswordEdit.getText().toString());
              } else {
                progressDialog.dismiss();
                noticeError(loginResponse.getMsg());
              }
            }

            @Override protected void onHandleError(Throwable e) {
              mEnterBtn.setEnabled(true);
              progressDialog.dismiss();
              noticeError("网络错误");
            }
          });
    } else {
      noticeError("密码最少为6位数字或英文字母");
    }
  }

  /**
   * Logs in with the new account, using the phone number as the login name, or the username when
   * the phone field is empty, as in username-only registration.
   */
  private void toLogin(final String phone, final String name, final String password) {
    String userName = phone;
    if (CheckUtil.isEmpty(phone)) {
      userName = name;
    }
    final String un = userName;
    final JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("token", Setting.getInstance(this).getToken());
    jsonObject.addProperty("schoolId", Setting.getInstance(this).getSchoolId());
    jsonObject.addProperty("mobile", un);
    jsonObject.addProperty("password", password);
    mNetManager.getApiData("user/login", jsonObject, CacheMode.NO_CACHE)
        .subscribe(new BaseSubscriber<Response<String>>() {
          @Override protected void onHandleSuccess(Response<String> response) {
            LoginResponse loginResponse =
                JsonUtil.json2Bean(response.body(), new TypeToken<LoginResponse>() {
                });
            if (loginResponse.getFlag() == 0) {
              // Before the new user is stored, downloads are stopped and the DRM server is
              // restarted, so nothing keeps running for the earlier session.
              YunduoDownloadService.stopAllDownLoadVideo();
              ((YunApplation) getApplication()).stopDRMServer();
              ((YunApplation) getApplication()).startDRMServer();
              // deleteAll before insert leaves exactly one stored user record, the one just logged
              // in.
              mDaoSession.getUserInfoDao().deleteAll();
              mDaoSession.getUserInfoDao().insert(loginResponse.getData());
              Setting.getInstance(RegisterAccountActivity.this).setPhoneNum(un);
              Setting.getInstance(RegisterAccountActivity.this)
                  .setUserId(loginResponse.getData().getUserId());
              Setting.getInstance(RegisterAccountActivity.this)
                  .setStuId(loginResponse.getData().getStuId().intValue());
              Setting.getInstance(RegisterAccountActivity.this)
                  .setVipFlag(loginResponse.getData().getVipFlag());
              // The token request runs only after the user id has been saved, because
              // toGetUseToken reads it back from Setting.
              toGetUseToken();
            } else {
              noticeError(loginResponse.getMsg());
            }
          }

          @Override protected void onHandleError(Throwable e) {
            noticeError("网络错误");
            if (progressDialog.isShowing()) {
              progressDialog.dismiss();
            }
          }

          // Fires when this request ends, even while the token request started in onHandleSuccess
          // may still be running.
          @Override protected void onHandleComplete() {
            if (progressDialog.isShowing()) {
              progressDialog.dismiss();
            }
          }
        });
  }

  private void toGetUseToken() {
    JsonObject jsonObject = BasicBean.newInstance(this);
    jsonObject.addProperty("companyId", Setting.getInstance(this).getCompanyId());
    // -1L marks a missing user id; in that case the userId property is left out of the request.
    if (Setting.getInstance(mCtx).getUserId() != -1L) {
      jsonObject.addProperty("userId", Setting.getInstance(mCtx).getUserId());
    }

    mNetManager.getApiDataFirstNet("company/getUserToken", jsonObject)
        .subscribe(new BaseSubscriber<Response<String>>() {
          @Override protected void onHandleSuccess(Response<String> response) {
            YunduoApiResult<String> yunduoApiResult =
                JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<String>>() {
                });
            if (yunduoApiResult.getFlag() == 0) {
              // The returned token replaces the stored one. The two events tell other screens
              // about the new login before this screen closes.
              Setting.getInstance(mCtx).setToken(yunduoApiResult.getData());
              noticeError("注册成功");
              EventBus.getDefault().post(new CourseStateChangeEvent());
              EventBus.getDefault().post(new RegisterLoginEvent());
              finish();
            } else {
              noticeError(yunduoApiResult.getMsg());
            }
          }

          @Override protected void onHandleComplete() {
            if (progressDialog.isShowing()) {
              progressDialog.dismiss();
            }
          }

          @Override protected void onHandleError(Throwable e) {
            noticeError("网络错误");
            if (progressDialog.isShowing()) {
              progressDialog.dismiss();
            }
          }
        });
  }

  @OnClick(R.id.login_num_clear) void clear() {
    mNumEdit.setText("");
  }

  @OnClick(R.id.register_username_clear) void ueClear() {
    mUsernameEdit.setText("");
  }

  @OnCheckedChanged(R.id.login_password_visible) void onCheckedChanged(CompoundButton buttonView,
      boolean isChecked) {
    // The selection is saved and restored around the transformation change, so the cursor stays
    // where it was after showing or hiding the password.
    int start = mPasswordEdit.getSelectionStart();
    int end = mPasswordEdit.getSelectionEnd();
    // Checked shows the plain password; unchecked masks it again.
    if (isChecked) {
      mPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    } else {
      mPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
    mPasswordEdit.setSelection(start, end);
  }

  @OnTextChanged(R.id.login_num_edit) void numChanged(Editable s) {
    if (s.toString().length() == 0) {
      // INVISIBLE keeps the clear button's space in the layout, so the field does not shift as
      // text comes and goes.
      mNumClear.setVisibility(View.INVISIBLE);
    } else {
      mNumClear.setVisibility(View.VISIBLE);
    }
  }

  @OnTextChanged(R.id.register_username_edit) void userNameChanged(Editable s) {
    if (s.toString().length() == 0) {
      mUsernameClear.setVisibility(View.INVISIBLE);
    } else {
      mUsernameClear.setVisibility(View.VISIBLE);
    }
  }

  @OnClick(R.id.register_validate_get) void getVerification() {
    if (PhoneUtils.isPhone(StringUtils.getEditTextText(mNumEdit))) {
      // The button is disabled and the countdown starts at once, without waiting for the SMS
      // reply; a failure reply resets it in initValidate.
      mValidateGet.setEnabled(false);
      sendVerification();
      refreshVerification();
    } else {
      noticeError("请输入合法手机号");
    }
  }

  private void sendVerification() {
    JsonObject jsonObject = BasicBean.newInstance(this);
    jsonObject.addProperty("token", Setting.getInstance(this).getToken());
    jsonObject.addProperty("mobile", mNumEdit.getText().toString());
    jsonObject.addProperty("type", "regist");
    // Only a success handler is supplied, so a network failure leaves the countdown running to its
    // end.
    mNetManager.getApiData("user/sendSms", jsonObject, CacheMode.NO_CACHE)
        .subscribe(new BaseSubscriber<Response<String>>() {
          @Override protected void onHandleSuccess(Response<String> response) {
            SmsCodeResponse smsCodeResponse =
                JsonUtil.json2Bean(response.body(), new TypeToken<SmsCodeResponse>() {
                });
            if (smsCodeResponse.getFlag() == 0) {
              mCode = smsCodeResponse.getData().getSmsCode();
              mUuid = smsCodeResponse.getData().getUuid();
            } else {
              initValidate();
              noticeError(smsCodeResponse.getMsg());
            }
          }
        });
  }

  /**
   * Cancels any pending tick and restores the button to its idle state, ready for a new request.
   */
  private void initValidate() {
    handler.removeCallbacks(refreshRunnable);
    mValidateGet.setText(R.string.get_verifyCode);
    mValidateGet.setEnabled(true);
    second = 60;
  }

  /**
   * Each tick shows the current value, then decrements it and schedules the next tick in 1000 ms:
   * the label reads 60, 59, ... 1, and the tick after 1 finds 0 and re-enables the button with
   * second back at 60.
   */
  private void refreshVerification() {
    if (second == 0) {
      mValidateGet.setText(R.string.get_verifyCode);
      mValidateGet.setEnabled(true);
      second = 60;
    } else {
      mValidateGet.setText(String.format(getString(R.string.resend_verifyCode), second--));
      handler.postDelayed(refreshRunnable, 1000);
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Removes the pending tick so the runnable does not touch views after the activity is gone.
    handler.removeCallbacks(refreshRunnable);
  }

  @OnTextChanged(R.id.login_password_edit) void passWordChanged(Editable s) {
    if (s.toString().length() == 0) {
      mPasswordVisibleBtn.setVisibility(View.INVISIBLE);
    } else {
      mPasswordVisibleBtn.setVisibility(View.VISIBLE);
    }
  }

  @OnClick(R.id.toolbar_register) void register() {
    // The toolbar's register action on this screen switches to the login screen and closes this
    // one.
    Intent intent = new Intent(this, LoginActivity.class);
    startActivity(intent);
    finish();
  }

  @OnClick(R.id.toolbar_back) void back() {
    finish();
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // initRegister runs first, then the progress dialog is created; registerClick and toLogin need
    // it before any request goes out.
    initRegister();
    progressDialog = new ProgressDialog(this);
    initRegisterConfig();
  }

  /**
   * Sets which input groups are visible: both groups when phone and username are both allowed,
   * phone and code only for mobile-only, and username only otherwise. Nothing changes when the
   * config or its data is absent.
   */
  private void initRegisterConfig() {
    if (CheckUtil.isNotEmpty(registerConfigResponse) && CheckUtil.isNotEmpty(
        registerConfigResponse.getData())) {
      RegisterConfigBean data = registerConfigResponse.getData();
      if (data.isMobileRegister() && data.isUsernameRegister()) {
        mNumLayout.setVisibility(View.VISIBLE);
        mValidateLayout.setVisibility(View.VISIBLE);
        mUsernameLayout.setVisibility(View.VISIBLE);
      } else if (data.isMobileRegister() && !data.isUsernameRegister()) {
        mNumLayout.setVisibility(View.VISIBLE);
        mValidateLayout.setVisibility(View.VISIBLE);
        mUsernameLayout.setVisibility(View.GONE);
      } else {
        mNumLayout.setVisibility(View.GONE);
        mValidateLayout.setVisibility(View.GONE);
        mUsernameLayout.setVisibility(View.VISIBLE);
      }
    }
  }
}
