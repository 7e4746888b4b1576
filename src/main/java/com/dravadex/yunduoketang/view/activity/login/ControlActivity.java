/*
 * Base for the login-flow screens. It injects DaoSession and NetManager, restores the register
 * options passed in the intent, and offers one init method per screen that sets that screen's
 * layout and, except for login, binds the shared optional views. getRegisterConfig fetches the
 * options without cache and sends a successful result through initRegisterConfigResponse, which
 * subclasses extend. A screen calls its init method after super.onCreate, and any view may be null
 * when the chosen layout lacks it.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.RegisterConfigResponse;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import javax.inject.Inject;

/**
 * Shared base of the login, register, forgot-password and set-password screens. Each screen has
 * its own layout holding the subset of these views it uses (the others stay null), and carries the
 * school's register options under "KEY_REGISTERCONFIG" to the next one.
 */
public class ControlActivity extends BaseActivity {

    @Inject
    DaoSession mDaoSession;

    @Inject
    NetManager mNetManager;

    @Nullable
    @BindView(R.id.login_phone_hint)
    TextView mTvPhoneHint;

    @Nullable
    @BindView(R.id.login_num_layout)
    LinearLayout mNumLayout;

    @Nullable
    @BindView(R.id.login_num_edit)
    EditText mNumEdit;

    @Nullable
    @BindView(R.id.login_num_clear)
    ImageView mNumClear;

    @Nullable
    @BindView(R.id.login_username_layout)
    LinearLayout mUsernameLayout;

    @Nullable
    @BindView(R.id.login_username_edit)
    EditText mUsernameEdit;

    @Nullable
    @BindView(R.id.login_username_clear)
    ImageView mUsernameClear;

    @Nullable
    @BindView(R.id.login_validate_layout)
    LinearLayout mValidateLayout;

    @Nullable
    @BindView(R.id.login_validate_edit)
    EditText mValidateEdit;

    @Nullable
    @BindView(R.id.login_validate_get)
    Button mValidateGet;

    @Nullable
    @BindView(R.id.login_password_edit)
    EditText mPasswordEdit;

    @Nullable
    @BindView(R.id.login_password_visible)
    CheckBox mPasswordVisibleBtn;

    @Nullable
    @BindView(R.id.login_confirm_edit)
    EditText mConfirmEdit;

    @Nullable
    @BindView(R.id.login_confirm_visible)
    CheckBox mConfirmVisibleBtn;

    @Nullable
    @BindView(R.id.login_enter_btn)
    Button mEnterBtn;

    @Nullable
    @BindView(R.id.toolbar_register)
    TextView mRegister;

    /**
     * Null until the intent extra or a successful getRegisterConfig supplies it.
     */
    RegisterConfigResponse registerConfigResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSerializableExtra returns null when the extra is absent, and the cast of null
        // succeeds, so the field simply stays null.
        registerConfigResponse = (RegisterConfigResponse) getIntent().getSerializableExtra("KEY_REGISTERCONFIG");
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * LoginActivity binds its views itself after this.
     */
    protected void initLogin() {
        setContentView(R.layout.activity_login);
    }

    protected void initRegister() {
        setContentView(R.layout.activity_register);
        // bind must follow setContentView, because the lookups search the layout just set.
        ButterKnife.bind(this);
    }

    protected void initForgotPassword() {
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
    }

    protected void initSetPassword() {
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
    }

    /**
     * Loads the school's register options; on success they are kept and handed to
     * initRegisterConfigResponse.
     */
    protected void getRegisterConfig() {
        // The base body plus the stored token and school id decide which school's options come
        // back.
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("schoolId", Setting.getInstance(this).getSchoolId());
        // NO_CACHE sends the request to the network every time, so the options are never read from
        // a cached copy.
        mNetManager.getApiData("user/getRegisterConfig", params, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        RegisterConfigResponse configResponse = JsonUtil.json2Bean(response.body(),
                                new TypeToken<RegisterConfigResponse>() {
                                });
                        // On a nonzero flag the server message is shown and the options held so
                        // far stay as they were.
                        if (configResponse.getFlag() == 0) {
                            initRegisterConfigResponse(configResponse);
                        } else {
                            noticeError(configResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Screens override this to apply the options to their views, calling super first.
     */
    public void initRegisterConfigResponse(RegisterConfigResponse registerConfigResponse) {
        // Replaces any options taken from the intent with the fresh ones.
        this.registerConfigResponse = registerConfigResponse;
    }
}
