/*
 * Runs the main screen, a bottom tab bar paired with a pager whose tabs and fragments are built
 * from menu rows stored in the local database. onCreate binds the views, registers for events and
 * injects the database session and network manager. It then builds the tabs, fetches course
 * configuration to cache locally and asks the update service for a newer app version. A newer
 * version opens a dialog; accepting it downloads the package, checks its package name and
 * signatures against the installed app, and opens the system installer. If the account is signed
 * in elsewhere, showExitDialog clears local user data and fetches a fresh token before
 * LoginActivity opens.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.ApkInstallManage;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.database.bean.CourseList;
import com.dravadex.yunduoketang.database.bean.MenuBarBean;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.MenuBarBeanDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.SubjectResponse;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.service.YunduoDownloadService;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.component.MainActivityComponent;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.activity.module.MainActivityModule;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.event.ToCourseListEvent;
import com.dravadex.yunduoketang.view.fragment.CourseFragment;
import com.dravadex.yunduoketang.view.fragment.HomeFragment;
import com.dravadex.yunduoketang.view.fragment.OpenCourseFragment;
import com.dravadex.yunduoketang.view.fragment.QAFragment;
import com.dravadex.yunduoketang.view.fragment.TimeTableFragment;
import com.dravadex.yunduoketang.view.fragment.UserFragment;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Used as the logger tag for download progress lines.
     */
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.tab_bottom)
    PageBottomTabLayout tab;

    /**
     * Null until initTab builds it, so selectTab fails if it is called before onCreate has run
     * initView.
     */
    NavigationController navigationController;

    @BindView(R.id.vp_content)
    NoScrollViewPager viewPager;

    /**
     * Pages in tab order; a fragment's index here is its tab position, and tabMap records that
     * position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * onCreate calls inject on this right after super.onCreate, so it must already be set by then;
     * getComponent builds it on demand when it is null.
     */
    MainActivityComponent mMainActivityComponent;

    @Inject
    DaoSession mDaoSession;

    @Inject
    NetManager mNetManager;

    /**
     * Set only when a menu row has page code 1; otherwise it stays null, which onNewIntent checks
     * for.
     */
    HomeFragment homeFragment;

    /**
     * Non-null while the signed-out dialog exists; showExitDialog uses it to avoid stacking a
     * second dialog, and exitListener clears it.
     */
    ConfirmDialog exitDialog;

    public NetManager getMNetManager() {
        return mNetManager;
    }

    /**
     * Other activities are popped even on a repeat call; only the data wipe and the new dialog are
     * skipped while one is already showing.
     */
    public void showExitDialog() {
        YunApplation.popAllActivityExceptMain();
        if (CheckUtil.isNotEmpty(exitDialog) && exitDialog.isShowing()) {
            return;
        }

        // Stored user info, search history and settings are wiped before the dialog appears, so
        // the local session is gone even if the user never taps it.
        YunApplation.getMDaoSession().getUserInfoDao().deleteAll();
        YunApplation.getMDaoSession().getSearchHistoryDao().deleteAll();
        Setting.getInstance(this).clearUserInfo();

        exitDialog = new ConfirmDialog(this);
        exitDialog.setContentText("您的账号已在其他位置登录，请重新登录");
        exitDialog.setOnlyOnclick(exitListener);
        exitDialog.show();
    }

    /**
     * Clears the stored token first, then drops the dialog reference so a later showExitDialog
     * builds a fresh dialog instead of returning early.
     */
    private View.OnClickListener exitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Setting.getInstance(MainActivity.this).setToken("");
            if (CheckUtil.isNotEmpty(exitDialog)) {
                if (exitDialog.isShowing()) {
                    exitDialog.dismiss();
                }
                exitDialog = null;
            }
            //获取Token(用户在其他客户端登录而踢出)
            getUserToken(MainActivity.this);
        }
    };

    /**
     * Sends companyId, plus userId unless the stored id is -1. A response flag of 0 stores the
     * returned token and opens LoginActivity; any other flag shows the server message. Transport
     * errors fall to BaseSubscriber's default handling.
     */
    private void getUserToken(final MainActivity activity) {//获取Token(用户在其他客户端登录而踢出)
        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("companyId", Setting.getInstance(activity).getCompanyId());
        if (Setting.getInstance(activity).getUserId() != -1) {
            jsonObject.addProperty("userId", Setting.getInstance(activity).getUserId());
        }
        activity.getMNetManager().getApiDataFirstNet("company/getUserToken", jsonObject)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiResult<String> result = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<YunduoApiResult<String>>() {
                                });
                        if (result.getFlag() == 0) {//获取Token成功，跳转登录页面
                            Setting.getInstance(activity).setToken(result.getData());
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                        } else {//提示错误信息
                            activity.noticeError(result.getMsg());
                        }
                    }
                });
    }

    //用于获取动态的Tab位置
    Map<Integer, Integer> tabMap = new HashMap<>();

    /**
     * Keys are string resource ids used as tab identifiers and values are pager indices. For
     * example, foot rows with page codes 1 then 4 give {indexPage: 0, my: 1}, so asking for
     * R.string.course returns -1.
     */
    public int getTabPosition(int key) {
        int p = -1;
        if (tabMap.containsKey(key)) {
            p = tabMap.get(key);
        }
        return p;
    }

    private int[] mImageArray = {
            R.drawable.tab_home_item,
            R.drawable.tab_course_item,
            R.drawable.tab_database_item,
            R.drawable.tab_user_item,
            R.drawable.tab_database_item,
            R.drawable.tab_database_item,
    };

    private Class[] mFragmentArray = {
            HomeFragment.class,
            CourseFragment.class,
            UserFragment.class,
            QAFragment.class,
            OpenCourseFragment.class,
    };

    private int[] mTextArray = {
            R.string.indexPage,
            R.string.course,
            R.string.my,
            R.string.qa,
            R.string.openCourse
    };

    /**
     * True from onCreate until onDestroy has finished its super call.
     */
    public static boolean isAlive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        isAlive = true;
        // Binding must come before initView because initTab reads tab and viewPager.
        ButterKnife.bind(this);
        // Needed for onEventToCourseListEvent to receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Injection must come before initView because initTab queries mDaoSession and passes
        // mNetManager to the timetable page.
        mMainActivityComponent.inject(this);
        initView();
        // Both requests are asynchronous; onCreate returns before either result arrives.
        getCourseData();
        checkVersion();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads home data when the running activity gets a new intent; skipped if no home tab
        // was built.
        if (CheckUtil.isNotEmpty(homeFragment)) {
            homeFragment.initData();
        }
    }

    /**
     * Posts the token and schoolId with caching off. Only a flag of 0 replaces the cached course
     * list; other flags and errors leave the table as it is.
     */
    public void getCourseData() {
        JsonObject jsonObject = BasicBean.newInstance(this);
        jsonObject.addProperty("token", Setting.getInstance(MainActivity.this).getToken());
        jsonObject.addProperty("schoolId", Setting.getInstance(this).getSchoolId());
        mNetManager.getApiData("system/queryConfigItem", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        final SubjectResponse subjectResponse = JsonUtil.json2Bean(response.body(), new TypeToken<SubjectResponse>() {
                        });
                        if (subjectResponse.getFlag() == 0) {
                            writeData(subjectResponse);
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                    }

                    @Override
                    protected void onHandleComplete() {
                        super.onHandleComplete();
                    }
                });

    }

    /**
     * Runs on an AsyncTask worker thread. It deletes all rows and then inserts each item, so the
     * table ends up holding just this response's list, and an empty list leaves it empty.
     */
    private void writeData(final SubjectResponse subjectResponse) {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                mDaoSession.getCourseListDao().deleteAll();
                ArrayList<CourseList> data = subjectResponse.getData();
                for (int i = 0; i < data.size(); i++) {
                    mDaoSession.getCourseListDao().insertOrReplace(data.get(i));
                }
                return null;
            }
        }.execute();
    }

    /**
     * Delivered on the main thread. It switches to the course tab by looking up its index, which
     * is -1 when no course tab exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventToCourseListEvent(ToCourseListEvent event) {
        selectTab(getTabPosition(R.string.course));
    }

    @Override
    protected void onDestroy() {
        // Unregisters only if still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        isAlive = false;
    }

    /**
     * Lazily builds the component when it is null.
     */
    public MainActivityComponent getComponent() {
        if (mMainActivityComponent == null) {
            createComponent();
        }
        return mMainActivityComponent;
    }

    /**
     * Time of the last warned back press. Starting at 0 means the first press always warns.
     */
    private long backtime = 0;

    @Override
    public void onBackPressed() {
        // Example: a warned press at time t followed by one at t+2000 gives 2000 ≤ 2500 and exits;
        // a press at t+3000 warns again and resets backtime.
        if (System.currentTimeMillis() - backtime > 2500) {
            noticeError("再按一次退出" + getString(R.string.app_name));
            backtime = System.currentTimeMillis();
        } else {
            // Video downloads are stopped before the activity closes.
            YunduoDownloadService.getInstance().stopAllDownLoadVideo();
            super.onBackPressed();
            finish();
        }
    }

    private void initView() {
        initTab();
        // Created here so the checkUpdate call in onResume, which runs after onCreate, finds a
        // dialog to show.
        mUpdateDialog = new ConfirmDialog(this);
    }


    /**
     * Reads stored menu rows of page type "foot" sorted by sequence. Each row with page code 1, 2,
     * 4 or 10 adds one tab and one fragment and records its index; other codes are skipped.
     * Example: rows with codes 2, 7 and 4 give course at 0 and my at 1. With no rows the pager is
     * empty.
     */
    private void initTab() {
        PageBottomTabLayout.MaterialBuilder mb = tab.material();
        mb.setDefaultColor(CommonUtil.getColor(R.color.gray_three));
        List<MenuBarBean> foots = mDaoSession.getMenuBarBeanDao().queryBuilder()
                .where(MenuBarBeanDao.Properties.PageType.eq("foot"))
                .orderAsc(MenuBarBeanDao.Properties.Sequence).list();
        if (CheckUtil.isNotEmpty(foots)) {
            for (int i = 0; i < foots.size(); i++) {
                MenuBarBean menuBar = foots.get(i);
                if (menuBar.getPageCode() == 1) {
                    mb.addItem(R.mipmap.home, R.mipmap.homep, menuBar.getName(), CommonUtil.getColor(R.color.blue));
                    fragments.add(homeFragment = HomeFragment.newInstance("Course"));
                    tabMap.put(R.string.indexPage, fragments.size() - 1);
                } else if (menuBar.getPageCode() == 2) {
                    mb.addItem(R.mipmap.course, R.mipmap.coursep, menuBar.getName(), CommonUtil.getColor(R.color.blue));
                    fragments.add(CourseFragment.newInstance("Resource"));
                    tabMap.put(R.string.course, fragments.size() - 1);
                } else if (menuBar.getPageCode() == 4) {
                    mb.addItem(R.mipmap.me, R.mipmap.mep, menuBar.getName(), CommonUtil.getColor(R.color.blue));
                    fragments.add(UserFragment.newInstance("Me"));
                    tabMap.put(R.string.my, fragments.size() - 1);
                } else if (menuBar.getPageCode() == 10) {
                    mb.addItem(R.mipmap.kechengbiao_default, R.mipmap.kechengbiao_active, menuBar.getName(), CommonUtil.getColor(R.color.blue));
                    // The timetable tab is recorded under R.string.my_timetable, unlike the other
                    // pages, which have their own string keys.
                    fragments.add(TimeTableFragment.newInstance(this, mDaoSession, mNetManager, menuBar.getName()));
                    tabMap.put(R.string.my_timetable, fragments.size() - 1);
                }
            }
        }
        navigationController = mb.build();
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragments));
        // Links tab selection and pager position so each one follows the other.
        navigationController.setupWithViewPager(viewPager);
    }

    public void selectTab(int index) {
        navigationController.setSelect(index);
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        // Builds this activity's subcomponent from the application component, with a module
        // holding this activity.
        mMainActivityComponent = ((YunApplation) getApplication()).getAppComponent().plus(new MainActivityModule(this));
    }

    /**
     * 升级服务
     */
    private ConfirmDialog mUpdateDialog;

    /**
     * Set by checkVersion; updateListener downloads from it.
     */
    private String mUpdateUrl;

    /**
     * Remote version parsed by checkVersion. While it is 0 it never exceeds the installed code, so
     * checkUpdate shows nothing.
     */
    int versionCode;
    String changeLog = "";

    /**
     * Reads version, install_url and changelog from the JSON response. A missing field or a
     * version that is not an integer throws into the catch, and checkUpdate(true) then never runs.
     * Example: "version":"12" gives versionCode 12.
     */
    private void checkVersion() {
        mNetManager.getAppUpdateData(MainActivity.this.getPackageName(), "YOUR_APP_KEY")
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleError(Throwable e) {
                    }

                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        JsonObject jsonObject = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<JsonObject>() {
                        });
                        try {
                            String version = jsonObject.get("version").getAsString();
                            versionCode = Integer.parseInt(version);
                            mUpdateUrl = jsonObject.get("install_url").getAsString();
                            changeLog = jsonObject.get("changelog").getAsString();
                            checkUpdate(true);
                        } catch (Exception e) {

                        }

                    }
                });
    }

    @Override
    protected void onResume() {
        // Passes false, so on resume the dialog can only reappear when the force-update setting is
        // on.
        checkUpdate(false);
        super.onResume();
    }

    /**
     * A true argument comes from a fresh version fetch; false comes from onResume and returns
     * early unless the update is forced. The dialog shows only when the remote code exceeds the
     * installed one and no download is in progress. Example: installed 11 and remote 12 shows it,
     * while remote 11 does not. A forced update uses setOnlyOnclick, and an optional one uses
     * setOnclick.
     */
    protected void checkUpdate(boolean isCheckVersion) {
        boolean isForce = Setting.getInstance(mCtx).getForceUpdate();
        if (!isForce && !isCheckVersion) {
            return;
        }
        if (versionCode > getInstalledVersionCode() && !ApkInstallManage.isApkLoading) {
            mUpdateDialog.show();
            mUpdateDialog.setText("发现新版本,是否更新？", changeLog);
            if (isForce) {
                mUpdateDialog.setOnlyOnclick(updateListener);
            } else {
                mUpdateDialog.setOnclick(updateListener);
            }
        }
    }

    /**
     * Returns 0 if the lookup fails.
     */
    private int getInstalledVersionCode() {
        int versionCode = 0;
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Reads the downloaded archive's package name and signatures. It returns false for a null
     * file, an unreadable archive, a different package name, no signatures, or signature arrays
     * that differ in any element or in order. Any exception also gives false.
     */
    private boolean isSignedLikeInstalledApp(File apk) {
        if (apk == null) {
            return false;
        }
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private View.OnClickListener updateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            downLoadApk(mUpdateUrl);
        }
    };

    /**
     * Saves to the device file path under the current millisecond time plus ".apk". The installer
     * opens only after the signature check passes.
     */
    private void downLoadApk(String url) {
        NetManager.downLoadFile(url, new FileCallback(DeviceInfoManager.getInstance(mCtx).getFilePath(),
                System.currentTimeMillis() + ".apk") {
            @Override
            public void onSuccess(Response<File> response) {
                File file = response.body();
                // The progress notification is cancelled before the check, so it is also cleared
                // when the file is rejected and deleted.
                ApkInstallManage.getInstance().cancelNotify();
                if (!isSignedLikeInstalledApp(file)) {
                    if (file != null) {
                        file.delete();
                    }
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri apkUri = FileProvider.getUriForFile(mCtx, mCtx.getPackageName(), file);//在AndroidManifest中的android:authorities值
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                mCtx.startActivity(intent);
            }

            @Override
            public void downloadProgress(Progress progress) {
                // Marks a download as running, which stops checkUpdate from showing the dialog.
                // The fraction becomes a whole percent; for example 0.375 becomes 37.
                ApkInstallManage.isApkLoading = true;
                int per = (int) (progress.fraction * 100f);
                ApkInstallManage.getInstance().notifyProgress(per);
                Logger.t(TAG).d(progress.currentSize + "---->" + progress.totalSize + ";" + progress.filePath);

            }
        });
    }
}
