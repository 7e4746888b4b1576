/*
 * Drives the password-recovery screen. A phone number of exactly 11 characters lets the user
 * request a code from user/sendSms with type findPwd, and a 60-second countdown on the request
 * button blocks repeat requests. A successful reply stores a uuid, which nextClick forwards to
 * SetPasswordActivity along with the typed code and the number. The countdown state is shared by
 * second, handler and refreshRunnable; initValidate and onDestroy cancel it. The activity
 * registers on EventBus in onCreate, finishes when a RegisterLoginEvent arrives, and unregisters
 * in onDestroy.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.RegisterConfigResponse;
import com.dravadex.yunduoketang.net.response.bean.RegisterConfigBean;
import com.dravadex.yunduoketang.net.response.bean.SmsCodeResponse;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.StringUtils;
import com.dravadex.yunduoketang.view.event.RegisterLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgotPassWordActivity extends ControlActivity {

    /**
     * Seconds left in the resend countdown. refreshVerification shows this value and then
     * decrements it on each tick, and every path that stops the countdown resets it to 60.
     */
    private int second = 60;
    /**
     * Schedules the one-second countdown ticks on the looper of the thread that constructs the
     * activity.
     */
    private Handler handler = new Handler();

    private String mCode = "";
    /**
     * Set only by a successful sendSms reply. nextClick refuses to continue while it is empty, so
     * the user must request a code first.
     */
    private String mUuid = "";

    @OnClick(R.id.login_num_clear)
    void clear() {
        mNumEdit.setText("");
    }

    @OnClick(R.id.login_username_clear)
    void ueClear() {
        mUsernameEdit.setText("");
    }


    @OnTextChanged(R.id.login_num_edit)
    void numChanged(Editable s) {
        // The clear button is visible only while the field holds text.
        if (s.toString().length() == 0)
            mNumClear.setVisibility(View.INVISIBLE);
        else mNumClear.setVisibility(View.VISIBLE);
    }

    @OnTextChanged(R.id.login_username_edit)
    void userNameChanged(Editable s) {
        if (s.toString().length() == 0)
            mUsernameClear.setVisibility(View.INVISIBLE);
        else mUsernameClear.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.login_validate_get)
    void getVerification() {
        // Only the length is checked: any 11-character text passes, and anything else shows an
        // error and sends nothing. The button is disabled before the request so a second tap
        // cannot start a parallel countdown.
        if (mNumEdit.getText().toString().length() == 11) {
            mValidateGet.setEnabled(false);
            sendVerification();
            // The countdown starts at once, without waiting for the server reply; a failed reply
            // later cancels it through initValidate.
            refreshVerification();
        } else
            noticeError("请输入合法的手机号");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRegisterLoginEvent(RegisterLoginEvent event) {
        finish();
    }

    private void sendVerification() {
        // Starts from the common BasicBean fields, then adds the token, the typed mobile and the
        // findPwd type.
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("mobile", mNumEdit.getText().toString());
        params.addProperty("type", "findPwd");

        mNetManager.getApiData("user/sendSms", params, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        SmsCodeResponse smsCodeResponse =JsonUtil.json2Bean(response.body(), new TypeToken<SmsCodeResponse>() {
                        });
                        // Flag 0 is success. Any other flag puts the button back into its ready
                        // state so the user can retry, then shows the server message.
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
     * Kept as one instance so the same runnable can be posted and later removed with
     * removeCallbacks.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshVerification();
        }
    };

    private void refreshVerification() {
        // Each call shows the current value, decrements it and posts itself again one second
        // later, so 60 is shown first, then 59, down to 1. The call that finds 0 restores the
        // label, re-enables the button and resets the count to 60 without reposting, which ends
        // the chain.
        if (second == 0) {
            mValidateGet.setText(R.string.get_verifyCode);
            mValidateGet.setEnabled(true);
            second = 60;
            return;
        } else {
            mValidateGet.setText(String.format(getString(R.string.resend_verifyCode), second--));
            handler.postDelayed(refreshRunnable, 1000);
        }

    }

    private void initValidate() {
        // The pending tick is removed first; otherwise it would fire and overwrite the restored
        // label.
        handler.removeCallbacks(refreshRunnable);
        mValidateGet.setText(R.string.get_verifyCode);
        mValidateGet.setEnabled(true);
        second = 60;
    }

    @OnClick(R.id.login_enter_btn)
    void nextClick() {
        // Requires both a uuid from a successful send and a non-empty typed code. The code itself
        // is not compared locally.
        if (!TextUtils.isEmpty(mUuid) && !TextUtils.isEmpty(mValidateEdit.getText())) {
            Intent intent = new Intent(this, SetPasswordActivity.class);
            intent.putExtra("code", mValidateEdit.getText().toString());
            intent.putExtra("uuid", mUuid);
            intent.putExtra("mobile", mNumEdit.getText().toString());
            startActivity(intent);
        } else {
            noticeError(StringUtils.getStringByKey(this, R.string.code_error));
        }
    }

    @OnClick(R.id.toolbar_register)
    void register() {
        Intent intent = new Intent(this, RegisterAccountActivity.class);
        // Hands the loaded register configuration on to the registration screen.
        intent.putExtra("KEY_REGISTERCONFIG", registerConfigResponse);
        startActivity(intent);
    }

    @OnClick(R.id.toolbar_back)
    void back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so the runnable cannot touch views after destruction.
        handler.removeCallbacks(refreshRunnable);
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initForgotPassword();
        initRegisterConfigResponse(registerConfigResponse);
        EventBus.getDefault().register(this);

    }
    @Override
    public void initRegisterConfigResponse(RegisterConfigResponse registerConfigResponse){
        super.initRegisterConfigResponse(registerConfigResponse);
        // Only hides the register entry; when the config or its data is missing, the entry keeps
        // its current visibility.
        if (CheckUtil.isNotEmpty(registerConfigResponse) && CheckUtil.isNotEmpty(registerConfigResponse.getData())) {
            RegisterConfigBean data = registerConfigResponse.getData();
            if (data.isCloseRegister()) {
                mRegister.setVisibility(View.INVISIBLE);
            }
        }
    }


}
