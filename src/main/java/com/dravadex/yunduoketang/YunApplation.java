package com.dravadex.yunduoketang;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.service.DRMServer;
import com.dravadex.yunduoketang.view.activity.MainActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Builds the one AppComponent, keeps the stack of open screens and runs the local DRM server.
 */
public class YunApplation extends Application {

    public static Context context;

    private static YunApplation sInstance;

    /**
     * Every BaseActivity between its onCreate and onDestroy, oldest first.
     */
    private static final List<Activity> sActivityStack = new LinkedList<>();

    @Inject
    DaoSession mDaoSession;

    private AppComponent mAppComponent;

    private final DRMServer mDRMServer = new DRMServer();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        sInstance = this;
        sActivityStack.clear(); // a new process has no screens open
        Logger.addLogAdapter(new AndroidLogAdapter());
        mAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        mAppComponent.inject(this);
        startDRMServer();
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    public static DaoSession getMDaoSession() {
        return sInstance.mDaoSession;
    }

    public void startDRMServer() {
        mDRMServer.start();
    }

    public void stopDRMServer() {
        mDRMServer.stop();
    }

    public static void addActivity(Activity activity) {
        sActivityStack.add(activity);
    }

    public static void removeActivity(Activity activity) {
        sActivityStack.remove(activity);
    }

    /**
     * The MainActivity on the stack, or null when none is open.
     */
    public static MainActivity getMainActivity() {
        for (Activity activity : sActivityStack) {
            if (activity instanceof MainActivity) {
                return (MainActivity) activity;
            }
        }
        return null;
    }

    /**
     * Finishes every open screen except MainActivity, e.g. when the account was signed in
     * elsewhere.
     */
    public static void popAllActivityExceptMain() {
        for (Activity activity : new ArrayList<>(sActivityStack)) {
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open screen and ends the process.
     */
    public static void exitAPP() {
        for (Activity activity : new ArrayList<>(sActivityStack)) {
            activity.finish();
        }
        sActivityStack.clear();
        Process.killProcess(Process.myPid());
    }
}
