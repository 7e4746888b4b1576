/*
 * Shows the stored user's profile and sends each change to the server. A tap on a field opens an
 * editor for a result, and the request code maps the answer to a server key. Text edits go to
 * user/updateUserInfo and the head picture to user/uploadHeadPic, both with token and userId from
 * newParams. saveUser then replaces the single stored user with the server's copy and redraws the
 * screen through showUser, which also updates mUserInfo for the next edit.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.modify.ModifyPWdActivity;
import com.dravadex.yunduoketang.view.activity.modify.ModifySignActivity;
import com.dravadex.yunduoketang.view.activity.modify.ModifySingleActivity;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import standin.picture.PictureSource;

/**
 * 个人资料: the stored user. Each field is edited in ModifySingleActivity or ModifySignActivity and
 * saved through user/updateUserInfo; the server's answer replaces the stored user.
 */
public class ModifyUserInfoActivity extends BaseActivity {

    /**
     * The request codes must stay distinct: onActivityResult uses them to pick the server key for
     * the returned text.
     */
    private static final int REQUEST_NICK = 1;
    private static final int REQUEST_NAME = 2;
    private static final int REQUEST_EMAIL = 3;
    private static final int REQUEST_ADDRESS = 4;
    private static final int REQUEST_SIGN = 5;

    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    @Named("headLogo")
    DisplayImageOptions mOption;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.userInfo_logo_image)
    ImageView mUserLogoImage;
    @BindView(R.id.userInfo_account_name)
    TextView mAccountName;
    @BindView(R.id.userInfo_nick_name)
    TextView mNickName;
    @BindView(R.id.userInfo_sign_text)
    TextView mSignText;
    @BindView(R.id.userInfo_email_text)
    TextView mEmailText;
    @BindView(R.id.userInfo_name_text)
    TextView mNameText;
    @BindView(R.id.userInfo_address_name)
    TextView mAddressText;

    /**
     * The user last shown. The edit handlers read from it to prefill the editor, and showUser
     * replaces it after each successful save.
     */
    private UserInfo mUserInfo;

    @OnClick(R.id.toolbar_back)
    void back() {
        finish();
    }

    /**
     * The new picture comes from the picture source and is uploaded as base64.
     */
    @OnClick(R.id.userInfo_modify_logo_layout)
    void modifyLogo() {
        // The callback builds the same token and userId parameters as text edits. It adds the
        // picture as one line of base64 (NO_WRAP leaves out line breaks) and posts it to
        // user/uploadHeadPic.
        PictureSource.pick(new PictureSource.Callback() {
            @Override
            public void onPicture(byte[] png) {
                JsonObject params = newParams();
                params.addProperty("image", Base64.encodeToString(png, Base64.NO_WRAP));
                saveUser("user/uploadHeadPic", params);
            }
        });
    }

    @OnClick(R.id.userInfo_nick_layout)
    void nick() {
        // Passes the current nickname so the editor opens with it. REQUEST_NICK later maps the
        // answer to the nickName key.
        modify(ModifySingleActivity.class, getString(R.string.nick), mUserInfo.getNickName(), REQUEST_NICK);
    }

    @OnClick(R.id.userInfo_sign_layout)
    void sign() {
        modify(ModifySignActivity.class, getString(R.string.user_sign), mUserInfo.getSign(), REQUEST_SIGN);
    }

    @OnClick(R.id.userInfo_email_layout)
    void email() {
        modify(ModifySingleActivity.class, getString(R.string.user_email), mUserInfo.getEmail(), REQUEST_EMAIL);
    }

    @OnClick(R.id.userInfo_modify_password_layout)
    void modifyPassWord() {
        // The password screen is started without a result, so nothing on this screen is refreshed
        // by it.
        startActivity(new Intent(this, ModifyPWdActivity.class));
    }

    @OnClick(R.id.userInfo_name_layout)
    void name() {
        modify(ModifySingleActivity.class, getString(R.string.name), mUserInfo.getName(), REQUEST_NAME);
    }

    @OnClick(R.id.userInfo_address_layout)
    void address() {
        modify(ModifySingleActivity.class, getString(R.string.user_address), mUserInfo.getAddress(), REQUEST_ADDRESS);
    }

    @OnClick(R.id.userInfo_other_layout)
    void other() {
        // This entry only shows the not-open notice; no request is sent.
        noticeError(getString(R.string.bar_no_open));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_user_info);
        ButterKnife.bind(this);
        mTitle.setText(R.string.user_info);
        // loadAll returns every stored row, and only the first is shown. saveUser keeps the table
        // to one row by deleting all rows before it inserts.
        List<UserInfo> users = mDaoSession.getUserInfoDao().loadAll();
        // Only a logged-in user reaches this screen; without a stored user there is nothing to edit.
        if (CheckUtil.isEmpty(users)) {
            finish();
            return;
        }
        showUser(users.get(0));
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * The title and current value go under "title" and "data". The request code comes back to
     * onActivityResult to say which field was edited.
     */
    private void modify(Class<?> screen, String title, String data, int requestCode) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("title", title);
        intent.putExtra("data", data);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The editors answer 1 with the new text under "data".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor returns RESULT_CANCELED (0), so nothing is sent.
        if (resultCode != 1 || data == null) {
            return;
        }
        String key;
        // Maps the request code to the server field name. For example, REQUEST_EMAIL (3) gives
        // "email", so the request carries email set to the returned text. Any other code returns
        // without a request.
        switch (requestCode) {
            case REQUEST_NICK:
                key = "nickName";
                break;
            case REQUEST_NAME:
                key = "name";
                break;
            case REQUEST_EMAIL:
                key = "email";
                break;
            case REQUEST_ADDRESS:
                key = "address";
                break;
            case REQUEST_SIGN:
                key = "sign";
                break;
            default:
                return;
        }
        JsonObject params = newParams();
        // Only the one edited field is sent, alongside the base parameters, token and userId.
        params.addProperty(key, data.getStringExtra("data"));
        saveUser("user/updateUserInfo", params);
    }

    /**
     * Starts from BasicBean's base object and adds token and userId from Setting. Both the text
     * edits and the picture upload start from this object.
     */
    private JsonObject newParams() {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("userId", Setting.getInstance(this).getUserId());
        return params;
    }

    /**
     * The server answers with the whole user, which replaces the stored one and is shown.
     */
    private void saveUser(String path, JsonObject params) {
        // The progress subscriber handles the request. onHandleSuccess parses the body as a
        // YunduoApiResult wrapping a UserInfo.
        mNetManager.getApiData(path, params).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<UserInfo> result = JsonUtil.json2Bean(response.body(),
                        new TypeToken<YunduoApiResult<UserInfo>>() {
                        });
                // Flag 0 counts as success. Any other flag shows the server's msg and leaves both
                // the stored and the shown user as they were.
                if (result.getFlag() == 0) {
                    // deleteAll before insert keeps exactly the server's user, the row onCreate
                    // reads with get(0) next time.
                    mDaoSession.getUserInfoDao().deleteAll();
                    mDaoSession.getUserInfoDao().insert(result.getData());
                    showUser(result.getData());
                    noticeError("修改成功");
                } else {
                    noticeError(result.getMsg());
                }
            }
        });
    }

    /**
     * Stores the user first so later edits prefill from the new values. It then fills each text
     * view through TextViewUtils and loads the large head picture with the headLogo options.
     */
    private void showUser(UserInfo userInfo) {
        mUserInfo = userInfo;
        TextViewUtils.setText(mAccountName, userInfo.getUsername());
        TextViewUtils.setText(mNickName, userInfo.getNickName());
        TextViewUtils.setText(mSignText, userInfo.getSign());
        TextViewUtils.setText(mEmailText, userInfo.getEmail());
        TextViewUtils.setText(mNameText, userInfo.getName());
        TextViewUtils.setText(mAddressText, userInfo.getAddress());
        mImageLoader.displayImage(userInfo.getHeadPicMax(), mUserLogoImage, mOption);
    }
}
