/*
 * Screen for changing the account password. onCreate sets the layout, binds the fields and styles
 * the toolbar. The right button validates the three inputs and posts the old and new password,
 * with the stored token and user id, to user/changePwd. On a zero flag it writes the new password
 * into the first locally stored UserInfo and closes. Three check boxes each toggle masking of one
 * field while keeping its cursor.
 */
package com.dravadex.yunduoketang.view.activity.modify;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.BasicResponse;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.StringUtils;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * 修改密码: the old password, the new one and its confirmation, each with a show/hide switch.
 */
public class ModifyPWdActivity extends BaseActivity {

    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    /**
     * These bindings are required, so ButterKnife.bind in onCreate fails if the layout lacks any
     * of these ids.
     */
    @BindView(R.id.modify_old_pwd_text)
    EditText mOldPwd;
    @BindView(R.id.modify_new_pwd_text)
    EditText mNewPwd;
    @BindView(R.id.modify_confirm_text)
    EditText mConfirmPwd;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_left)
    Button mReturn;
    @BindView(R.id.toolbar_right)
    Button mModify;

    /**
     * ButterKnife.bind turns this into the back button's click listener; it closes without sending
     * anything.
     */
    @OnClick(R.id.toolbar_left)
    void clickLeft() {
        finish();
    }

    /**
     * All three filled in, a new password of 6 to 20 characters and the same confirmation;
     * otherwise nothing is sent.
     */
    @OnClick(R.id.toolbar_right)
    void clickRight() {
        hideKeyboard();
        String oldPwd = StringUtils.getEditTextText(mOldPwd);
        // Final so the success callback below can store it locally.
        final String newPwd = StringUtils.getEditTextText(mNewPwd);
        String confirmPwd = StringUtils.getEditTextText(mConfirmPwd);
        // Checks run in order and only the first failure is reported; an empty old password is
        // reported even when the new ones also differ.
        if (CheckUtil.isEmpty(oldPwd)) {
            noticeError("请输入原密码");
        } else if (CheckUtil.isEmpty(newPwd)) {
            noticeError("请输入新密码");
        } else if (newPwd.length() < 6 || newPwd.length() > 20) {
            noticeError("密码长度应为6到20位");
        } else if (!newPwd.equals(confirmPwd)) {
            noticeError("两次输入的新密码不一致");
        } else {
            // Only after every check passes is the request built, from the base body plus token,
            // user id and both passwords.
            JsonObject params = BasicBean.newInstance(this);
            params.addProperty("token", Setting.getInstance(this).getToken());
            params.addProperty("userId", Setting.getInstance(this).getUserId());
            params.addProperty("oldPwd", oldPwd);
            params.addProperty("newPwd", newPwd);
            mNetManager.getApiData("user/changePwd", params).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                @Override
                protected void onHandleSuccess(Response<String> response) {
                    BasicResponse result = JsonUtil.json2Bean(response.body(), new TypeToken<BasicResponse>() {
                    });
                    if (result.getFlag() == 0) {
                        // The stored user keeps the password the reset screen sends as the old one.
                        List<UserInfo> users = mDaoSession.getUserInfoDao().loadAll();
                        // With no stored user the local update is skipped, but the success notice
                        // still shows and the screen still closes.
                        if (CheckUtil.isNotEmpty(users)) {
                            // Only the first row returned by loadAll is changed and written back.
                            users.get(0).setPassword(newPwd);
                            mDaoSession.getUserInfoDao().update(users.get(0));
                        }
                        noticeError("密码修改成功");
                        finish();
                    } else {
                        noticeError(result.getMsg());
                    }
                }
            });
        }
    }

    @OnCheckedChanged(R.id.modify_old_pwd_visible)
    void onOldChanged(CompoundButton buttonView, boolean isChecked) {
        showPassword(mOldPwd, isChecked);
    }

    @OnCheckedChanged(R.id.modify_new_pwd_visible)
    void onNewChanged(CompoundButton buttonView, boolean isChecked) {
        showPassword(mNewPwd, isChecked);
    }

    @OnCheckedChanged(R.id.modify_confirm_visible)
    void onConfirmChanged(CompoundButton buttonView, boolean isChecked) {
        showPassword(mConfirmPwd, isChecked);
    }

    private void showPassword(EditText editText, boolean show) {
        // The selection is saved because switching the transformation method can move the cursor,
        // and it is restored afterwards so typing continues in place.
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (show) {
            // HideReturnsTransformationMethod shows the text as typed;
            // PasswordTransformationMethod masks each character.
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        editText.setSelection(start, end);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        ButterKnife.bind(this);
        Drawable drawable = getResources().getDrawable(R.mipmap.fanhui);
        // setCompoundDrawables draws nothing sized without explicit bounds, so the drawable's
        // minimum width and height are set first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mReturn.setCompoundDrawables(drawable, null, null, null);
        mModify.setText(R.string.done);
        mTitle.setText(R.string.modify_password);
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
