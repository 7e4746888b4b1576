/*
 * Declares what the app-level Dagger graph can fill: the application, a service, a dialog and many
 * screens. Each inject overload fills the @Inject fields of its object with the AppModule
 * singletons. Dagger injects by the declared parameter type, so an object gets its own fields
 * filled only through the overload that names its class. The plus methods open child graphs that
 * add a screen's module and still see these singletons, so a screen gets the same DaoSession,
 * NetManager and ImageLoader whichever path it takes.
 */
package com.dravadex.yunduoketang;

import com.dravadex.yunduoketang.service.SubjectService;
import com.dravadex.yunduoketang.view.activity.AnswerCardActivity;
import com.dravadex.yunduoketang.view.activity.CacheManageActivity;
import com.dravadex.yunduoketang.view.activity.CaptureActivity;
import com.dravadex.yunduoketang.view.activity.CourseClassifyActivity;
import com.dravadex.yunduoketang.view.activity.CoursePackageActivity;
import com.dravadex.yunduoketang.view.activity.CoursePackageCategoryActivity;
import com.dravadex.yunduoketang.view.activity.CoursePackageDetailActivity;
import com.dravadex.yunduoketang.view.activity.CourseSearchActivity;
import com.dravadex.yunduoketang.view.activity.DevelopSettingActivity;
import com.dravadex.yunduoketang.view.activity.FavoriteActivity;
import com.dravadex.yunduoketang.view.activity.FileDisplayActivity;
import com.dravadex.yunduoketang.view.activity.LoginSchoolActivity;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;
import com.dravadex.yunduoketang.view.activity.MeetMainActivity;
import com.dravadex.yunduoketang.view.activity.MeetMainTeacherTimeActivity;
import com.dravadex.yunduoketang.view.activity.MeetMainTimeTeacherActivity;
import com.dravadex.yunduoketang.view.activity.ModifyUserInfoActivity;
import com.dravadex.yunduoketang.view.activity.MsgDetailActivity;
import com.dravadex.yunduoketang.view.activity.MyCourseActivity;
import com.dravadex.yunduoketang.view.activity.MyCoursePackageActivity;
import com.dravadex.yunduoketang.view.activity.MyDownloadActivity;
import com.dravadex.yunduoketang.view.activity.MyMsgActivity;
import com.dravadex.yunduoketang.view.activity.MyOrderActivity;
import com.dravadex.yunduoketang.view.activity.MyTimeTableActivity;
import com.dravadex.yunduoketang.view.activity.MyVipActivity;
import com.dravadex.yunduoketang.view.activity.OpenCourseListActivity;
import com.dravadex.yunduoketang.view.activity.OrderDetailActivity;
import com.dravadex.yunduoketang.view.activity.SettingActivity;
import com.dravadex.yunduoketang.view.activity.ShowActivity;
import com.dravadex.yunduoketang.view.activity.SplashActivity;
import com.dravadex.yunduoketang.view.activity.SubjectActivity;
import com.dravadex.yunduoketang.view.activity.SubjectHistoryActivity;
import com.dravadex.yunduoketang.view.activity.TeacherListActivity;
import com.dravadex.yunduoketang.view.activity.TopicActivity;
import com.dravadex.yunduoketang.view.activity.VipAreaActivity;
import com.dravadex.yunduoketang.view.activity.VipAreaMoreActivity;
import com.dravadex.yunduoketang.view.activity.component.MainActivityComponent;
import com.dravadex.yunduoketang.view.activity.component.PayActivityComponent;
import com.dravadex.yunduoketang.view.activity.component.ProtocolComponent;
import com.dravadex.yunduoketang.view.activity.component.SubjectPagerComponent;
import com.dravadex.yunduoketang.view.activity.component.SubjectTestComponent;
import com.dravadex.yunduoketang.view.activity.login.ControlActivity;
import com.dravadex.yunduoketang.view.activity.modify.ModifyPWdActivity;
import com.dravadex.yunduoketang.view.activity.module.MainActivityModule;
import com.dravadex.yunduoketang.view.activity.module.PayActivityModule;
import com.dravadex.yunduoketang.view.activity.module.ProtocolModule;
import com.dravadex.yunduoketang.view.activity.module.SubjectPagerModule;
import com.dravadex.yunduoketang.view.activity.module.SubjectTestModule;
import com.dravadex.yunduoketang.view.dialog.ChoseSchoolDialog;

import javax.inject.Singleton;

import dagger.Component;

/**
 * Application-wide graph; YunApplation builds the only instance. Screens with their own module go
 * through one of the plus() subcomponents.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    /**
     * Called from YunApplation.onCreate; YunApplation_MembersInjector sets mDaoSession, which the
     * static getMDaoSession then returns.
     */
    void inject(YunApplation application);

    /**
     * Android creates services itself, so the service must call this to receive its injected
     * fields.
     */
    void inject(SubjectService subjectService);

    /**
     * Android creates activities through the framework, so each activity must call its overload
     * before it reads any injected field; until then those fields are null.
     */
    void inject(SubjectHistoryActivity subjectHistoryActivity);

    void inject(AnswerCardActivity answerCardActivity);

    void inject(SubjectActivity subjectActivity);

    void inject(TeacherListActivity teacherListActivity);

    void inject(LoginSchoolActivity loginSchoolActivity);

    void inject(CoursePackageCategoryActivity coursePackageCategoryActivity);

    void inject(MyVipActivity myVipActivity);

    void inject(VipAreaActivity vipAreaActivity);

    void inject(VipAreaMoreActivity vipAreaMoreActivity);

    void inject(OpenCourseListActivity openCourseListActivity);

    void inject(MyDownloadActivity myDownloadActivity);

    void inject(CacheManageActivity cacheManageActivity);

    /**
     * Passing a subclass to a parent's overload would fill only the parent's fields, so each
     * screen keeps an overload of its exact type.
     */
    void inject(DevelopSettingActivity activity);

    void inject(MeetCourseDetailActivity activity);

    void inject(MeetMainActivity activity);

    void inject(MeetMainTeacherTimeActivity activity);

    void inject(MeetMainTimeTeacherActivity activity);

    void inject(FileDisplayActivity activity);

    void inject(SplashActivity splashActivity);

    void inject(ShowActivity showActivity);

    void inject(CaptureActivity captureActivity);

    /**
     * The dialog is built outside Dagger as well, so its injected objects arrive only through this
     * call.
     */
    void inject(ChoseSchoolDialog choseSchoolDialog);

    void inject(SettingActivity settingActivity);

    /**
     * ControlActivity sits in the login package and ModifyPWdActivity in modify, but both draw on
     * this same graph.
     */
    void inject(ControlActivity controlActivity);

    void inject(ModifyUserInfoActivity modifyUserInfoActivity);

    void inject(ModifyPWdActivity modifyPWdActivity);

    void inject(FavoriteActivity favoriteActivity);

    void inject(MyCourseActivity myCourseActivity);

    void inject(MyTimeTableActivity myTimeTableActivity);

    void inject(MyCoursePackageActivity myCoursePackageActivity);

    void inject(CoursePackageActivity coursePackageActivity);

    void inject(CoursePackageDetailActivity coursePackageDetailActivity);

    void inject(MyOrderActivity myOrderActivity);

    void inject(OrderDetailActivity orderDetailActivity);

    void inject(MyMsgActivity myMsgActivity);

    void inject(MsgDetailActivity msgDetailActivity);

    void inject(TopicActivity topicActivity);

    void inject(CourseClassifyActivity courseClassifyActivity);

    void inject(CourseSearchActivity courseSearchActivity);

    /**
     * Each plus returns a subcomponent built around the given module; its bindings see every
     * singleton above, and the module instance passed in supplies the screen-specific values.
     */
    MainActivityComponent plus(MainActivityModule mainActivityModule);

    SubjectPagerComponent plus(SubjectPagerModule subjectPagerModule);

    /**
     * Each call makes a separate subcomponent; two of them share the app singletons but not each
     * other's objects.
     */
    PayActivityComponent plus(PayActivityModule activityModule);

    SubjectTestComponent plus(SubjectTestModule activityModule);

    ProtocolComponent plus(ProtocolModule activityModule);
}
