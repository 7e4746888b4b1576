/*
 * Password-reset screen that takes a verification code, a uuid and a mobile number from the
 * launching intent and sends them with a new password to the user/changePwd endpoint. Text
 * watchers show each field's visibility toggle only while the field holds text, and the toggles
 * switch that field between plain and masked display while keeping the cursor in place.
 * confirmClick sends the request only when both fields match. A zero flag in the reply clears the
 * stored user rows and opens LoginActivity; any other reply, or a network failure, shows a
 * message.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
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
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.BasicResponse;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;

public class SetPasswordActivity extends ControlActivity {

    /**
     * Start empty but are overwritten in onCreate by getStringExtra, which yields null when an
     * extra is missing.
     */
    private String mCode = "";
    private String mUuid = "";
    private String mMobile = "";

    @OnTextChanged(R.id.login_password_edit)
    void passWordChanged(Editable s) {
        // INVISIBLE rather than GONE keeps the toggle's space, so the layout does not shift as
        // text appears or is cleared.
        if(s.toString().length()==0){
            mPasswordVisibleBtn.setVisibility(View.INVISIBLE);
        }
        else {
            mPasswordVisibleBtn.setVisibility(View.VISIBLE);
        }
    }

    @OnTextChanged(R.id.login_confirm_edit)
    void confirmChanged(Editable s) {
        if(s.toString().length()==0){
            mConfirmVisibleBtn.setVisibility(View.INVISIBLE);
        }
        else {
            mConfirmVisibleBtn.setVisibility(View.VISIBLE);
        }
    }

    @OnCheckedChanged(R.id.login_password_visible)
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The selection is saved because changing the transformation method can move the cursor.
        // For example, a cursor at 4 in an 8-character password is put back at 4 after the switch.
        int index1 = mPasswordEdit.getSelectionStart();
        int index2 = mPasswordEdit.getSelectionEnd();
        if (isChecked) {
            // Checked shows the characters as typed; unchecked masks them again.
            mPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mPasswordEdit.setSelection(index1, index2);
    }

    @OnCheckedChanged(R.id.login_confirm_visible)
    void onConfirmChanged(CompoundButton buttonView, boolean isChecked) {
        int index1 = mConfirmEdit.getSelectionStart();
        int index2 = mConfirmEdit.getSelectionEnd();
        if (isChecked) {
            mConfirmEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mConfirmEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mConfirmEdit.setSelection(index1, index2);
    }

    @OnClick(R.id.login_enter_btn)
    void confirmClick() {
        // The two fields are compared as exact strings, so two empty fields also pass and are
        // sent.
        if(mPasswordEdit.getText().toString().equals(mConfirmEdit.getText().toString())){
            // BasicBean supplies the base parameters, and the fields below are added to that
            // object.
            JsonObject paramsJson = BasicBean.newInstance(this);
            paramsJson.addProperty("token", Setting.getInstance(this).getToken());
            paramsJson.addProperty("mobile",mMobile);
            try {
                // Takes the password of the first row that loadAll returns.
                paramsJson.addProperty("oldPwd",mDaoSession.getUserInfoDao().loadAll().get(0).getPassword());
            }catch(IndexOutOfBoundsException e){
                // no stored user: request is sent without oldPwd
            }
            paramsJson.addProperty("newPwd",mPasswordEdit.getText().toString());
            paramsJson.addProperty("smsCode",mCode);
            paramsJson.addProperty("uuid",mUuid);
            // type is always sent as 0 from this screen.
            paramsJson.addProperty("type",0);
            mNetManager.getApiData("user/changePwd", paramsJson, CacheMode.NO_CACHE)
                    .subscribe(new BaseSubscriber<com.lzy.okgo.model.Response<String>>() {
                        @Override
                        protected void onHandleSuccess(com.lzy.okgo.model.Response<String> response) {
                            BasicResponse basicResponse = JsonUtil.json2Bean(response.body()
                                    , new TypeToken<BasicResponse>() {
                                    });
                            // A flag of 0 counts as success; any other value shows the msg text
                            // from the server's reply.
                            if (basicResponse.getFlag() == 0) {
                                noticeError("重置成功");
                                // Stored user rows are deleted before LoginActivity opens, and
                                // finish then removes this screen from the back stack.
                                mDaoSession.getUserInfoDao().deleteAll();
                                Intent intent = new Intent(SetPasswordActivity.this,LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                noticeError(basicResponse.getMsg());
                            }
                        }

                        @Override
                        protected void onHandleError(Throwable e) {
                            noticeError("网络错误");
                        }
                    });
        }
        else {
            noticeError("两次密码输入不同");
        }
    }

    @OnClick(R.id.toolbar_register)
    void register() {
        Intent intent = new Intent(this, RegisterAccountActivity.class);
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSetPassword();
        // Read after initSetPassword; a missing extra leaves its field null, and addProperty then
        // sends a JSON null for that key.
        mCode = getIntent().getStringExtra("code");
        mUuid = getIntent().getStringExtra("uuid");
        mMobile = getIntent().getStringExtra("mobile");
    }
}
