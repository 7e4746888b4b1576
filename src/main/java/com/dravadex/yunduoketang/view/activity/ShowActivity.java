/*
 * Launch screen that runs a chain of startup requests and then opens MainActivity. onCreate starts
 * a sync service, shows the saved or bundled splash image, builds one shared error dialog and
 * calls searchSchool. Each request starts the next one only on success: searchSchool,
 * getIndexPage, getUserToken, getQuerySysConfigService, getFoot, then jump. getUserToken also
 * starts getSocketConfig alongside. The steps pass data through the Setting singleton (company id,
 * token, splash URL), so a step must write a value before a later step reads it. On failure,
 * IS_PRIVATE builds show the dialog, whose button closes the activity; other builds show a notice
 * and open LoginSchoolActivity.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.database.bean.MenuBarBean;
import com.dravadex.yunduoketang.database.bean.School;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.LoadResponse;
import com.dravadex.yunduoketang.net.response.MechanismResponse;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.LoadBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.service.SubjectService;
import com.dravadex.yunduoketang.service.YunduoDownloadService;
import com.dravadex.yunduoketang.service.YunduoSocketService;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.WeakReferenceHandler;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * ShowActivity
 * 启动页
 */
public class ShowActivity extends BaseActivity {
    /**
     * Set through the application component in createComponent; every database write on this
     * screen goes through it, and onCreate also hands it to YunduoDownloadService.
     */
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    @BindView(R.id.show_image)
    ImageView show;
    /**
     * Used only for the delayed jump to MainActivity, so onDestroy can cancel a pending jump by
     * clearing this handler.
     */
    private Handler mhandler = new Handler(Looper.myLooper());
    /**
     * Carries the LoadBean from getIndexPage to initDownLoadConfig as a message; only LoadBean
     * objects are sent to it, so the cast holds for every message the shown code posts.
     */
    WeakReferenceHandler weakReferenceHandler = new WeakReferenceHandler(this) {
        @Override
        protected void handleMessage(Message msg, Object o) {
            initDownLoadConfig((LoadBean) msg.obj);
        }
    };
    /**
     * One dialog shared by all failure paths; setHintToDialog replaces its text and button action
     * each time it is shown.
     */
    ExamDialog mExamDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);
        ButterKnife.bind(this);
        // Asks SubjectService to run its sync_UserRecord job; it is started here and not waited
        // on.
        Intent intent = new Intent(this, SubjectService.class);
        intent.putExtra("key_type", "sync_UserRecord");
        startService(intent);
        YunduoDownloadService.setDaoSession(mDaoSession);
        SqlUtil.changeDownLoadtoPause(mDaoSession);
        // An empty saved URL shows the bundled image; otherwise Glide loads the URL stored by an
        // earlier getIndexPage, with the bundled image as placeholder and on error.
        if (TextUtils.isEmpty(Setting.getInstance(this).getSplashUrl())) {
            show.setImageResource(R.mipmap.appsplash);
        } else {
            GlideApp.with(mCtx)
                    .load(Setting.getInstance(this).getSplashUrl())
                    .placeholder(R.mipmap.appsplash)
                    .error(R.mipmap.appsplash)
                    .into(show);
        }
        // Built once here because setHintToDialog can be reached from any request callback.
        mExamDialog = new ExamDialog(this)
                .setGreenTitle("提示")
                .setSingleButton();
        // Back and outside taps cannot dismiss it, so the button, which finishes the activity, is
        // the only way out.
        mExamDialog.setCancelable(false);
        mExamDialog.clearBgClick();
        // Starts the request chain; nothing else leads this screen to MainActivity.
        searchSchool();

    }




    /**
     * The confirm action dismisses the dialog and finishes the activity, so an error shown here
     * ends startup without opening any other screen.
     */
    private void setHintToDialog(String content) {
        mExamDialog.setContent(content).setButtonClick(new ExamDialog.ButtonClick() {
            @Override
            public void confirm(ExamDialog examDialog) {
                examDialog.dismiss();
                finish();
            }
        });
        mExamDialog.show();
    }



    /**
     * First step: asks which company and schools this app belongs to and stores them before the
     * welcome data is requested.
     */
    void searchSchool() {
        JsonObject params = BasicBean.newInstance(this);
        String schoolSuffix = Setting.getInstance(this).getSchoolSuffix();
        // The suffix is sent only when one is saved; otherwise the request carries just the base
        // parameters.
        if (CheckUtil.isNotEmpty(schoolSuffix)) {
            params.addProperty("schoolSuffix", schoolSuffix);
        }
        // NO_CACHE forces a live answer, so stale company data is never used to start up.
        mNetManager.getApiData("company/getCurrtCompany", params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                MechanismResponse mechanismResponse = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<MechanismResponse>() {
                });
                // A flag of 0 means success; modifyData must run before getIndexPage, which reads
                // the company id it writes.
                if (mechanismResponse.getFlag() == 0) {
                    modifyData(mechanismResponse);
                    getIndexPage();
                } else {
                    // For IS_PRIVATE builds the dialog is shown; other builds send the user to
                    // LoginSchoolActivity to choose a school.
                    if (Common.IS_PRIVATE) {
                        setHintToDialog(mechanismResponse.getMsg());
                    } else {
                        noticeError(mechanismResponse.getMsg());
                        startActivity(new Intent(ShowActivity.this, LoginSchoolActivity.class));
                        finish();
                    }
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                // Unlike later steps, a network error here shows the dialog in both build types.
                setHintToDialog(mCtx.getResources().getString(R.string.network_error));
            }
        });
    }

    /**
     * Writes the company id and school id to Setting and replaces the company and school tables,
     * so each holds only the latest response.
     */
    private void modifyData(MechanismResponse mResult) {
        Setting.getInstance(this).setCompanyId(mResult.getData().getCompany().getId());
        // 使用返回的学校id, 没有时使用默认学校
        if (mResult.getData().getSchoolId() != 0) {
            Setting.getInstance(this).setSchoolId(mResult.getData().getSchoolId());
        } else {
            Setting.getInstance(this).setSchoolId(mResult.getData().getDefaultSchool().getId().intValue());
        }
        mDaoSession.getCompanyDao().deleteAll();
        mDaoSession.getCompanyDao().insert(mResult.getData().getCompany());
        // Schools are cleared first so schools missing from the response do not linger; each is
        // then inserted one by one rather than in one transaction as modifyMenuData does.
        mDaoSession.getSchoolDao().deleteAll();
        List<School> list = mResult.getData().getSchool();
        for (int i = 0; i < list.size(); i++) {
            mDaoSession.getSchoolDao().insert(list.get(i));
        }
    }

    /**
     * Injects mDaoSession and mNetManager after the base class sets up its own component.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Second step: fetches welcome data for the stored company id, which sets the force-update
     * flag, video settings and splash URL.
     */
    private void getIndexPage() {
        JsonObject params = BasicBean.newInstanceIncludeMore(this);
        params.addProperty("companyId", Setting.getInstance(this).getCompanyId());
        mNetManager.getApiDataFirstNet("company/welcome", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                LoadResponse mData = JsonUtil.json2Bean(stringResponse.body(), LoadResponse.class);
                if (mData.getFlag() == 0) {
                    // A forceUpdate of 1 stores true; any other value stores false.
                    Setting.getInstance(mCtx).setForceUpdate(mData.getData().getForceUpdate()==1);
                    // The video settings are applied through weakReferenceHandler as a separate
                    // message rather than inline in this callback.
                    Message message = Message.obtain();
                    message.obj = mData.getData();
                    weakReferenceHandler.sendMessage(message);
                    // A non-empty URL is saved for future launches and loaded into the image at
                    // once, replacing the one shown by onCreate.
                    if (!TextUtils.isEmpty(mData.getData().getUrl())) {
                        Setting.getInstance(ShowActivity.this).setSplashUrl(mData.getData().getUrl());
                        GlideApp.with(mCtx)
                                .load(Setting.getInstance(mCtx).getSplashUrl())
                                .placeholder(R.mipmap.appsplash)
                                .error(R.mipmap.appsplash)
                                .into(show);
                    }
                    // The token request runs only after the welcome data succeeded.
                    getUserToken();
                } else {
                    if (Common.IS_PRIVATE) {
                        setHintToDialog(mData.getMsg());
                    } else {
                        noticeError(mData.getMsg());
                        startActivity(new Intent(ShowActivity.this, LoginSchoolActivity.class));
                        finish();
                    }
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                if (Common.IS_PRIVATE) {
                    setHintToDialog(mCtx.getResources().getString(R.string.network_error));
                } else {
                    noticeError("数据错误");
                    startActivity(new Intent(ShowActivity.this, LoginSchoolActivity.class));
                    finish();
                }
            }
        });

    }

    /**
     * Stores video SDK settings from the welcome data and initializes the BLVS and CC setups; a
     * missing bean or video account skips everything.
     */
    private void initDownLoadConfig(LoadBean bean) {
        if (!CheckUtil.isEmpty(bean)) {
            LoadBean.VideoAccount videoAccount = bean.getVideoAccount();
            if (!CheckUtil.isEmpty(videoAccount)) {
                LoadBean.BLVSConfing blvs = videoAccount.getBlvs();
                if (CheckUtil.isNotEmpty(blvs)) {
                    String blvsSDKSecretKey, blvsSDKPramsKey, blvsSDKScretStr;
                    // A non-empty private secret key selects all three private values together,
                    // even if the other two are empty; otherwise all three regular values are
                    // used.
                    if (CheckUtil.isNotEmpty(blvs.getPrivate_sdkSecretKey())) {
                        blvsSDKSecretKey = blvs.getPrivate_sdkSecretKey();
                        blvsSDKPramsKey = blvs.getPrivate_sdkPramsKey();
                        blvsSDKScretStr = blvs.getPrivate_sdkScretStr();
                    } else {
                        blvsSDKSecretKey = blvs.getSdkSecretKey();
                        blvsSDKPramsKey = blvs.getSdkPramsKey();
                        blvsSDKScretStr = blvs.getSdkScretStr();
                    }
                    Setting.getInstance(mCtx).setBlvsSdkScretStr(blvsSDKScretStr);
                    Setting.getInstance(mCtx).setBlvsSecretKey(blvsSDKSecretKey);
                    Setting.getInstance(mCtx).setBlvsPramsKey(blvsSDKPramsKey);
                    // App id and secret are saved only when both are present; otherwise the values
                    // already in Setting stay unchanged.
                    if (CheckUtil.isNotEmpty(blvs.getAppId()) && CheckUtil.isNotEmpty(blvs.getAppSecret())) {
                        Setting.getInstance(mCtx).setBlvsLiveAppSecret(blvs.getAppSecret());
                        Setting.getInstance(mCtx).setBlvsLiveAppId(blvs.getAppId());
                    }
                    CommonUtil.initBlVSConfig(YunApplation.context, blvsSDKSecretKey, blvsSDKPramsKey, blvsSDKScretStr, true);
                }
                LoadBean.CCConfing cc = videoAccount.getCc();
                if (CheckUtil.isNotEmpty(cc)) {
                    String ccUserId, ccToken;
                    // As with BLVS, a non-empty private API key selects the private user id and
                    // key as a pair.
                    if (CheckUtil.isNotEmpty(cc.getPrivate_ccApiKey())) {
                        ccUserId = cc.getPrivate_ccUserId();
                        ccToken = cc.getPrivate_ccApiKey();
                    } else {
                        ccUserId = cc.getCcUserId();
                        ccToken = cc.getCcApiKey();
                    }
                    Setting.getInstance(mCtx).setCCUserId(ccUserId);
                    Setting.getInstance(mCtx).setCCApiKey(ccToken);
                    CommonUtil.initCCConfig((YunApplation) getApplication(), ccUserId, ccToken, true);

                }

            }
        }
    }

    /**
     * Third step: fetches a token for the company, plus the saved user when one exists.
     */
    private void getUserToken() {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("companyId", Setting.getInstance(this).getCompanyId());
        // A user id of -1 means no user is saved, and the userId parameter is left out.
        if (Setting.getInstance(mCtx).getUserId() != -1) {
            params.addProperty("userId", Setting.getInstance(mCtx).getUserId());
        }
        mNetManager.getApiDataFirstNet("company/getUserToken", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<String> mData = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<String>>() {
                });
                if (mData.getFlag() == 0) {
                    // The token is saved before getQuerySysConfigService, which sends it.
                    Setting.getInstance(ShowActivity.this).setToken(mData.getData());
                    getQuerySysConfigService();
                    // Runs alongside the rest of the chain; its outcome does not affect the jump
                    // to MainActivity.
                    getSocketConfig();
                } else {
                    if (Common.IS_PRIVATE) {
                        setHintToDialog(mData.getMsg());
                    } else {
                        noticeError(mData.getMsg());
                        startActivity(new Intent(ShowActivity.this, LoginSchoolActivity.class));
                        finish();
                    }
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                if (Common.IS_PRIVATE) {
                    setHintToDialog(mCtx.getResources().getString(R.string.network_error));
                } else {
                    noticeError("数据错误");
                    startActivity(new Intent(ShowActivity.this, LoginSchoolActivity.class));
                    finish();
                }
            }
        });
    }

    /**
     * Fetches the socket base address for the company and starts YunduoSocketService with it.
     */
    private void getSocketConfig() {
        BasicBean.newInstance(this);
        long companyId = Setting.getInstance(this).getCompanyId();
        mNetManager.getSocketConfig(companyId).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleError(Throwable e) {

            }

            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                try {
                    String uuid = DeviceInfoManager.getInstance(mCtx).getUUID();
                    String domain = Setting.getInstance(mCtx).getSchoolUrl();
                    StringBuffer sb = new StringBuffer(stringResponse.body());
                    sb.append("?yunId=" + uuid)
                            .append("&additional=5")
                            .append("&domain=" + domain)
                            .append("&sessionid=" + uuid);
                    YunduoSocketService.getInstance().startSocket(sb.toString());
                } catch (Exception o) {

                }

            }
        });

    }

    /**
     * Fourth step: fetches the system config for the saved token.
     */
    private void getQuerySysConfigService() {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        mNetManager.getApiDataFirstNet("company/querySysConfigService", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<SysConfigService> mData = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<SysConfigService>>() {
                });
                // A non-zero flag only skips the save; getFoot still runs, so only a network error
                // stops the chain at this step.
                if (mData.getFlag() == 0) {
                    modifySysConfigServiceData(mData.getData());
                }
                getFoot();
            }

            @Override
            protected void onHandleError(Throwable e) {
                if (Common.IS_PRIVATE) {
                    setHintToDialog(mCtx.getResources().getString(R.string.network_error));
                } else {
                    noticeError("数据错误");
                    startActivity(new Intent(ShowActivity.this, LoginSchoolActivity.class));
                    finish();
                }
            }
        });
    }

    /**
     * The table is emptied first so it holds exactly the one record from this response.
     */
    private void modifySysConfigServiceData(SysConfigService mData) {
        mDaoSession.getSysConfigServiceDao().deleteAll();
        mDaoSession.getSysConfigServiceDao().insertOrReplace(mData);
    }

    /**
     * Last step: fetches the bottom menu bar, stores it and schedules the move to MainActivity.
     */
    private void getFoot() {
        JsonObject params = BasicBean.newInstanceIncludeMore(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        mNetManager.getApiDataFirstNet("company/getMenuBar", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleError(Throwable e) {
                if (Common.IS_PRIVATE) {
                    setHintToDialog(mCtx.getResources().getString(R.string.network_error));
                } else {
                    noticeError("数据错误");
                    startActivity(new Intent(ShowActivity.this, LoginSchoolActivity.class));
                    finish();
                }
            }

            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiListResult<MenuBarBean> mData = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<MenuBarBean>>() {
                });
                if (mData.getFlag() == 0) {
                    modifyMenuData(mData.getData());
                    // A 1000 ms delay before leaving the splash screen, example: success at time t
                    // opens MainActivity at t plus one second.
                    jump(1000);
                } else {
                    if (Common.IS_PRIVATE) {
                        setHintToDialog(mData.getMsg());
                    } else {
                        noticeError(mData.getMsg());
                        startActivity(new Intent(ShowActivity.this, LoginSchoolActivity.class));
                        finish();
                    }
                }
            }
        });
    }

    /**
     * All entries are replaced, and the new list is inserted in one transaction.
     */
    private void modifyMenuData(List<MenuBarBean> list) {
        mDaoSession.getMenuBarBeanDao().deleteAll();
        mDaoSession.getMenuBarBeanDao().insertInTx(list);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a jump still pending, so MainActivity is not started after this activity is
        // destroyed.
        mhandler.removeCallbacksAndMessages(null);
    }

    /**
     * After the given number of milliseconds, opens MainActivity and closes this screen so back
     * does not return to it.
     */
    private void jump(long time) {
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(ShowActivity.this, MainActivity.class));
                finish();
            }
        }, time);
    }
}
