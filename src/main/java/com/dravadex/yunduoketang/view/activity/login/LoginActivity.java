/*
 * Runs the account login screen. The enter button is enabled only while both the account and
 * password fields hold text, and a click posts the credentials to user/login. On success it
 * restarts the application's DRM server, replaces the stored user record and saves the account
 * details in Setting. It then requests a user token from company/getUserToken. Once that succeeds,
 * it saves the token and posts CourseStateChangeEvent and RegisterLoginEvent, which closes this
 * screen and ForgotPassWordActivity. The register entry's visibility follows the loaded register
 * configuration.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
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
import com.dravadex.yunduoketang.net.response.RegisterConfigResponse;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.RegisterConfigBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.StringUtils;
import com.dravadex.yunduoketang.view.dialog.ProgressDialog;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.event.RegisterLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends ControlActivity {
    private final String TAG = getClass().getSimpleName();
    /**
     * Created in onCreate. Every request handler dismisses it only if it is showing, so repeated
     * dismiss calls are harmless.
     */
    private ProgressDialog mDialog;
    @OnClick(R.id.login_num_clear)
    void clear() {
        mNumEdit.setText("");
    }

    @OnCheckedChanged(R.id.login_show_password)
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //记住光标开始的位置
        int start = mPasswordEdit.getSelectionStart();
        int end = mPasswordEdit.getSelectionEnd();
        if (isChecked) { //明文显示密码
            // Changing the transformation method can move the cursor, which is why the range is
            // captured before the switch and reapplied after it.
            mPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {  //隐藏输入的密码
            mPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        //设置光标的位置
        mPasswordEdit.setSelection(start, end);
    }

    @OnTextChanged(R.id.login_num_edit)
    void numChanged(Editable s) {
        if (s.toString().length() == 0)
            mNumClear.setVisibility(View.INVISIBLE);
        else mNumClear.setVisibility(View.VISIBLE);
    }

    @OnTextChanged(R.id.login_password_edit)
    void passWordChanged(Editable s) {
        // The show-password toggle appears only while the password field has text.
        if (s.toString().length() == 0)
            mPasswordVisibleBtn.setVisibility(View.INVISIBLE);
        else mPasswordVisibleBtn.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.toolbar_register)
    void register() {
        hideKeyboard(mNumEdit);
        hideKeyboard(mPasswordEdit);
        Intent intent = new Intent(this, RegisterAccountActivity.class);
        // Hands the loaded register configuration to the registration screen.
        intent.putExtra("KEY_REGISTERCONFIG", registerConfigResponse);
        startActivity(intent);
        // Finishing here means that leaving the registration screen does not return to this login
        // screen.
        finish();

    }



    /**
     * description:编辑框内容改变
     */
    @OnTextChanged({R.id.login_password_edit, R.id.login_num_edit})
    public void edChange() {
        String etnameContent = StringUtils.getEditTextText(mNumEdit);
        String etpasswordContent = StringUtils.getEditTextText(mPasswordEdit);
        if (CheckUtil.isNotEmpty(etnameContent) && CheckUtil.isNotEmpty(etpasswordContent)) {
            mEnterBtn.setEnabled(true);
            mEnterBtn.setBackgroundResource(R.drawable.blue_button_style);
        } else {
            mEnterBtn.setEnabled(false);
            mEnterBtn.setBackgroundResource(R.drawable.blue_unenable_button_style);
        }
    }

    @OnClick(R.id.login_enter_btn)
    void loginClick() {
        hideKeyboard(mNumEdit);
        hideKeyboard(mPasswordEdit);
        String pStr = StringUtils.getEditTextText(mPasswordEdit);
        String nStr = StringUtils.getEditTextText(mNumEdit);
        // An empty password stops here with an error and sends no request.
        if (CheckUtil.isEmpty(pStr)) {
           noticeError("输入不合法");
        }else{
            if (CheckUtil.isEmpty(nStr)) noticeError("输入不合法");
            mDialog.show();
            // Built as a plain JsonObject rather than through BasicBean, with the token and
            // schoolId read from Setting.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("token", Setting.getInstance(this).getToken());
            jsonObject.addProperty("schoolId", Setting.getInstance(this).getSchoolId());
            jsonObject.addProperty("mobile", nStr);
            jsonObject.addProperty("password", pStr);

            mNetManager.getApiData("user/login", jsonObject, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
                @Override
                protected void onHandleSuccess(Response<String> response) {
                    LoginResponse loginResponse = JsonUtil.json2Bean(response.body(), new TypeToken<LoginResponse>() {
                    });
                    // Flag 0 is success. Local state is rewritten before toGetUseToken runs,
                    // because that method reads the user id saved here.
                    if (loginResponse.getFlag() == 0) {
                        ((YunApplation)getApplication()).stopDRMServer();
                        ((YunApplation)getApplication()).startDRMServer();
                        // Calling deleteAll before insert keeps exactly one stored user record.
                        mDaoSession.getUserInfoDao().deleteAll();
                        mDaoSession.getUserInfoDao().insert(loginResponse.getData());
                        Setting.getInstance(LoginActivity.this).setPhoneNum(mNumEdit.getText().toString());
                        Setting.getInstance(LoginActivity.this).setUserId(loginResponse.getData().getUserId());
                        Setting.getInstance(LoginActivity.this).setStuId(loginResponse.getData().getStuId().intValue());
                        Setting.getInstance(LoginActivity.this).setVipFlag(loginResponse.getData().getVipFlag());
                        toGetUseToken();
                    } else {
                        noticeError(loginResponse.getMsg());
                    }
                }

                @Override
                protected void onHandleError(Throwable e) {
                    noticeError("网络错误");
                    if (mDialog.isShowing()) mDialog.dismiss();
                }

                @Override
                protected void onHandleComplete() {
                    // Also runs after success. The token request started in onHandleSuccess has
                    // its own handlers, which dismiss the same dialog.
                    if (mDialog.isShowing()) mDialog.dismiss();
                }
            });
        }


    }

    private void toGetUseToken() {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("companyId", Setting.getInstance(this).getCompanyId());
        // userId is added only when Setting holds a value other than -1.
        if (Setting.getInstance(mCtx).getUserId() != -1) {
            params.addProperty("userId", Setting.getInstance(mCtx).getUserId());
        }
        mNetManager.getApiDataFirstNet("company/getUserToken", params)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiResult<String> apiResult
                                = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<YunduoApiResult<String>>() {
                                });
                        if (apiResult.getFlag() == 0) {
                            Setting.getInstance(mCtx).setToken(apiResult.getData());
                            // Both events are posted only after the token is saved, so subscribers
                            // read the new token. RegisterLoginEvent closes this screen through
                            // onEventRegisterLoginEvent.
                            EventBus.getDefault().post(new CourseStateChangeEvent());
                            EventBus.getDefault().post(new RegisterLoginEvent());
                        } else {
                            noticeError(apiResult.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        noticeError("网络错误");
                        if (mDialog.isShowing()) mDialog.dismiss();
                    }

                    @Override
                    protected void onHandleComplete() {
                        if (mDialog.isShowing()) mDialog.dismiss();
                    }
                });

    }


    @OnClick(R.id.toolbar_back)
    void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideKeyboard(mNumEdit);
        hideKeyboard(mPasswordEdit);

        finish();
    }

    @OnClick(R.id.login_forget_password)
    void forgetPassword() {
        Intent intent = new Intent(this, ForgotPassWordActivity.class);
        // Passes the register configuration on so the recovery screen can hide its register entry.
        intent.putExtra("KEY_REGISTERCONFIG", registerConfigResponse);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLogin();
        ButterKnife.bind(this);
        mDialog = new ProgressDialog(this);
        mTvPhoneHint.setText(R.string.login_account);
        // The register entry starts hidden until initRegisterConfigResponse decides from the
        // loaded config.
        mRegister.setVisibility(View.INVISIBLE);
        mNumEdit.setHint(R.string.please_enter_your_Username);
        // Plain text input with an unbounded length filter lets the account field take a user name
        // rather than digits only, and it replaces any length filter set earlier.
        mNumEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        mNumEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
        getRegisterConfig();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventRegisterLoginEvent(RegisterLoginEvent event) {
        finish();
    }

    @Override
    public void initRegisterConfigResponse(RegisterConfigResponse registerConfigResponse){
        super.initRegisterConfigResponse(registerConfigResponse);
        // Shows the register entry only when config data exists and registration is not closed; a
        // missing config or missing data hides it.
        if (CheckUtil.isNotEmpty(registerConfigResponse) && CheckUtil.isNotEmpty(registerConfigResponse.getData())) {
            RegisterConfigBean data = registerConfigResponse.getData();
            if (data.isCloseRegister()) {
                mRegister.setVisibility(View.INVISIBLE);
            } else {
                mRegister.setVisibility(View.VISIBLE);
            }
        }else  mRegister.setVisibility(View.INVISIBLE);
        // Reapplied after the superclass call, so whatever that call sets, the account field ends
        // as free-text input with no length cap.
        mNumEdit.setHint(R.string.please_enter_your_Username);
        mNumEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        mNumEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
    }
}
