/*
 * Runs the settings screen: three switches saved through Setting, a cache size readout with a
 * clear action, the user header with logout, and a hidden developer entry. One ConfirmDialog is
 * created in initView and reused for clearing the cache and for logging out, so each caller sets
 * its text and listener just before show. mSize, set by initCache, gates the cache action.
 * mIsLogin, set by initUser on every resume and after logout, gates the user and logout actions.
 * Logging out clears local user data, then requests a fresh token and posts LoginOutEvent once it
 * is stored.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.lzy.okgo.model.Response;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.service.YunduoDownloadService;
import com.dravadex.yunduoketang.util.FileUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.event.LoginOutEvent;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    private ConfirmDialog mConfirmDialog;

    @Inject
    ImageLoader mImageLoader;

    @Inject
    @Named("headLogo")
    DisplayImageOptions mOption;

    @Inject
    NetManager mNetManager;

    @Inject
    DaoSession mDaoSession;

    /**
     * Byte size of the cache folder from the last initCache; 0 makes clearCache show a notice
     * instead of the dialog.
     */
    private long mSize = 0;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.setting_cache_size)
    TextView mCacheSize;

    @BindView(R.id.setting_unwifi_play_switch)
    SwitchButton mUnWifi;
    @BindView(R.id.setting_auto_play_switch)
    SwitchButton mAutoPlay;
    @BindView(R.id.setting_receive_push_switch)
    SwitchButton mReceivePush;

    @BindView(R.id.setting_user_logo)
    ImageView mLogo;

    @BindView(R.id.setting_user_nick)
    TextView mNick;

    @BindView(R.id.setting_user_login)
    TextView mLogin;

    @BindView(R.id.setting_logout_btn)
    Button mLogoutBtn;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @OnClick(R.id.toolbar_back)
    void back() {
        finish();
    }

    /**
     * Opens profile editing when a user row exists and otherwise the login screen, based on
     * mIsLogin from the last initUser.
     */
    @OnClick(R.id.setting_user_setting)
    void userSetting() {
        if (mIsLogin) {
            startActivity(new Intent(this, ModifyUserInfoActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @OnClick(R.id.setting_clear_cache)
    void clearCache() {
        if (mSize == 0) {
            noticeError("暂无缓存");
        } else {
            mConfirmDialog.setText("确认清除缓存吗?");
            mConfirmDialog.setOnclick(clearListener);
            mConfirmDialog.show();
        }
    }
    /**
     * State for the hidden developer-settings tap gesture below.
     */
    long firstClickTime=0;
    int clickNum=0;
    int MAX_CLICKNUM=7;
    /**
     * Acts only when Common.IS_DEVELOP is set. The first tap just records its time, and each later
     * tap less than 500 ms after the previous one counts. A slower tap resets both fields to 0, so
     * the tap after it starts over. With MAX_CLICKNUM at 7, eight quick taps open
     * DevelopSettingActivity: after the second tap clickNum is 1 and the toast asks for 6 more.
     */
    @OnClick(R.id.setting_version_code)
    protected void toDevelopSetting(){
        if (Common.IS_DEVELOP) {
            if (firstClickTime > 0) {
                long secondClickTime = System.currentTimeMillis();
                if (secondClickTime - firstClickTime < 500) {
                    clickNum++;
                    if (clickNum >= MAX_CLICKNUM) {
                        Intent intent = new Intent(this, DevelopSettingActivity.class);
                        startActivity(intent);
                        firstClickTime=0;
                        clickNum=0;
                    } else {
                        // Moving the reference time to this tap makes the 500 ms window apply
                        // between consecutive taps rather than from the first.
                        firstClickTime = secondClickTime;
                        ToastUtil.showStringToast(mCtx, "再点击"+(MAX_CLICKNUM-clickNum)+"次打开发者配置!");
                    }
                } else {
                    firstClickTime=0;
                    clickNum=0;
                }
            } else {
                firstClickTime = System.currentTimeMillis();
            }
        }
    }
    /**
     * Deletes the whole cache folder if present and then measures it again, so mSize and the label
     * reflect whatever could not be deleted.
     */
    private View.OnClickListener clearListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            File file = new File(DeviceInfoManager.getInstance(SettingActivity.this).getFilePath());
            if (file.exists()) {
                delete(file);
            }
            initCache();
        }
    };

    /**
     * Sums file lengths recursively through subdirectories. When listFiles returns null, as for a
     * plain file or an unreadable directory, the resulting exception is caught and the size
     * gathered so far at that level is returned, so a plain file as the argument yields 0.
     */
    public long getFolderSize(File file) {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Children are deleted first, then the directory; one that still holds a file that could not
     * be deleted stays.
     */
    private void delete(File file) {
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            // An empty or unlistable directory is deleted directly.
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }
            for (int i = 0; i < childFiles.length; i++) {
                delete(childFiles[i]);
            }
            file.delete();
        }
    }


    @OnClick(R.id.setting_logout_btn)
    void logout() {
        // With no stored user there is nothing to log out of, so only a notice is shown; initUser
        // also hides the button in that state.
        if (mIsLogin) {
            mConfirmDialog.setText("确认退出登录吗?");
            mConfirmDialog.setOnclick(logoutListener);
            mConfirmDialog.show();
        } else {
            noticeError("尚未登录");
        }
    }


    private View.OnClickListener logoutListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Stopping downloads and the DRM server are each wrapped separately, so a failure in
            // either does not stop the local data below from being cleared.
            try {
                YunduoDownloadService.getInstance();
                YunduoDownloadService.stopAllDownLoadVideo();
            } catch (Exception e) {
            }
            try {
                ((YunApplation) getApplication()).stopDRMServer();
            } catch (Exception e) {

            }
            // Removes stored user rows and search history, then clears the saved user settings,
            // before initUser redraws the logged-out header.
            mDaoSession.getUserInfoDao().deleteAll();
            mDaoSession.getSearchHistoryDao().deleteAll();
            Setting.getInstance(SettingActivity.this).clearUserInfo();
            initUser();
            getUserToken();
        }
    };

    /**
     * Requests a token for the company and adds userId only when the stored id is not -1. A flag
     * of 0 saves the returned data as the token and posts LoginOutEvent. Any other flag shows the
     * server message, and no event is posted.
     */
    private void getUserToken() {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("companyId", Setting.getInstance(this).getCompanyId());
        if(Setting.getInstance(mCtx).getUserId()!=-1){
            params.addProperty("userId", Setting.getInstance(mCtx).getUserId());
        }
        mNetManager.getApiDataFirstNet("company/getUserToken", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<String> apiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<String>>() {
                });
                if (apiResult.getFlag() == 0) {
                    Setting.getInstance(SettingActivity.this).setToken(apiResult.getData());
                    EventBus.getDefault().post(new LoginOutEvent());
                } else {
                    SettingActivity.this.noticeError(apiResult.getMsg());
                }
            }
        });
    }


    private boolean mIsLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        initUser();
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Switch states are restored before the listeners are attached, so restoring them does not
     * write the same values back to Setting.
     */
    private void initView() {
        mTitle.setText(R.string.setting);
        if (Setting.getInstance(this).isUnWifiPlay()) {
            mUnWifi.setChecked(true);
        }
        if (Setting.getInstance(this).isAutoPlay()) {
            mAutoPlay.setChecked(true);
        }
        if (Setting.getInstance(this).isReceivePush()) {
            mReceivePush.setChecked(true);
        }
        mUnWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Setting.getInstance(SettingActivity.this).setUnWifiPlay(isChecked);
            }
        });
        mAutoPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Setting.getInstance(SettingActivity.this).setAutoPlay(isChecked);
            }
        });
        mReceivePush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Setting.getInstance(SettingActivity.this).setReceivePush(isChecked);
            }
        });

        initCache();

        // Created once here; clearCache and logout reuse it with their own text and listener.
        mConfirmDialog = new ConfirmDialog(this);

        try {
            PackageManager pm = getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            // If the package lookup fails, the version label keeps its layout text.
            TextViewUtils.setText(tv_version,  "V "+packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing cache folder counts as size 0.
     */
    private void initCache() {
        File file = new File(DeviceInfoManager.getInstance(this).getFilePath());
        if (file.exists()) {
            mSize = getFolderSize(file);
        } else {
            mSize = 0;
        }
        mCacheSize.setText(FileUtils.getFileSizeBySize(mSize));
    }

    private void initUser() {
        // Logged in means at least one UserInfo row exists; the first row supplies the nickname
        // and avatar.
        mIsLogin = mDaoSession.getUserInfoDao().loadAll().size() > 0;
        if (mIsLogin) {
            UserInfo userInfo = mDaoSession.getUserInfoDao().loadAll().get(0);
            mNick.setText(userInfo.getNickName());
            mLogin.setText("");
            mImageLoader.displayImage(userInfo.getHeadPicMax(), mLogo, mOption);
            mLogoutBtn.setVisibility(View.VISIBLE);
        } else {
            mNick.setText(R.string.nick);
            mLogin.setText(R.string.click_login);
            mLogo.setImageResource(R.mipmap.head_big2);
            mLogoutBtn.setVisibility(View.GONE);
        }
    }

}
