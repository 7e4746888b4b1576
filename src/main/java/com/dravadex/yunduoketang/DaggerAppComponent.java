/*
 * Builds the app's object graph from an AppModule and fills the injected fields of the application
 * object and many screen classes. The private constructor runs one initialize pass that wraps
 * module factories into providers in dependency order, then binds a members injector per target
 * type to them. Each inject method hands its argument to the injector prepared for its type, or to
 * a no-op. The plus methods return child components: inner classes that read the root's provider
 * fields directly and add presenters and adapters from their own modules. Values are made on a
 * provider's first get(), not during wiring.
 */
package com.dravadex.yunduoketang;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.data.HomePageManager;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.service.SubjectService;
import com.dravadex.yunduoketang.service.SubjectService_MembersInjector;
import com.dravadex.yunduoketang.view.activity.AnswerCardActivity;
import com.dravadex.yunduoketang.view.activity.CacheManageActivity;
import com.dravadex.yunduoketang.view.activity.CacheManageActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.CaptureActivity;
import com.dravadex.yunduoketang.view.activity.CaptureActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.CourseClassifyActivity;
import com.dravadex.yunduoketang.view.activity.CourseClassifyActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.CoursePackageActivity;
import com.dravadex.yunduoketang.view.activity.CoursePackageActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.CoursePackageCategoryActivity;
import com.dravadex.yunduoketang.view.activity.CoursePackageCategoryActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.CoursePackageDetailActivity;
import com.dravadex.yunduoketang.view.activity.CoursePackageDetailActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.CourseSearchActivity;
import com.dravadex.yunduoketang.view.activity.CourseSearchActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.DevelopSettingActivity;
import com.dravadex.yunduoketang.view.activity.DevelopSettingActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.FavoriteActivity;
import com.dravadex.yunduoketang.view.activity.FavoriteActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.FileDisplayActivity;
import com.dravadex.yunduoketang.view.activity.FileDisplayActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.LoginSchoolActivity;
import com.dravadex.yunduoketang.view.activity.LoginSchoolActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.MainActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.MeetMainActivity;
import com.dravadex.yunduoketang.view.activity.MeetMainActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.MeetMainTeacherTimeActivity;
import com.dravadex.yunduoketang.view.activity.MeetMainTeacherTimeActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.MeetMainTimeTeacherActivity;
import com.dravadex.yunduoketang.view.activity.MeetMainTimeTeacherActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.ModifyUserInfoActivity;
import com.dravadex.yunduoketang.view.activity.ModifyUserInfoActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.MsgDetailActivity;
import com.dravadex.yunduoketang.view.activity.MyCourseActivity;
import com.dravadex.yunduoketang.view.activity.MyCourseActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.MyCoursePackageActivity;
import com.dravadex.yunduoketang.view.activity.MyCoursePackageActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.MyDownloadActivity;
import com.dravadex.yunduoketang.view.activity.MyDownloadActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.MyMsgActivity;
import com.dravadex.yunduoketang.view.activity.MyMsgActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.MyOrderActivity;
import com.dravadex.yunduoketang.view.activity.MyOrderActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.MyTimeTableActivity;
import com.dravadex.yunduoketang.view.activity.MyTimeTableActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.MyVipActivity;
import com.dravadex.yunduoketang.view.activity.MyVipActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.OpenCourseListActivity;
import com.dravadex.yunduoketang.view.activity.OpenCourseListActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.OrderDetailActivity;
import com.dravadex.yunduoketang.view.activity.OrderDetailActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.PayActivity;
import com.dravadex.yunduoketang.view.activity.PayActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.ProtocolActivity;
import com.dravadex.yunduoketang.view.activity.ProtocolActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.SettingActivity;
import com.dravadex.yunduoketang.view.activity.SettingActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.ShowActivity;
import com.dravadex.yunduoketang.view.activity.ShowActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.SplashActivity;
import com.dravadex.yunduoketang.view.activity.SplashActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.SubjectActivity;
import com.dravadex.yunduoketang.view.activity.SubjectActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.SubjectHistoryActivity;
import com.dravadex.yunduoketang.view.activity.SubjectHistoryActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeActivity;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.SubjectTestActivity;
import com.dravadex.yunduoketang.view.activity.SubjectTestActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.TeacherListActivity;
import com.dravadex.yunduoketang.view.activity.TeacherListActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.TopicActivity;
import com.dravadex.yunduoketang.view.activity.TopicActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.VipAreaActivity;
import com.dravadex.yunduoketang.view.activity.VipAreaActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.VipAreaMoreActivity;
import com.dravadex.yunduoketang.view.activity.VipAreaMoreActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.component.MainActivityComponent;
import com.dravadex.yunduoketang.view.activity.component.PayActivityComponent;
import com.dravadex.yunduoketang.view.activity.component.ProtocolComponent;
import com.dravadex.yunduoketang.view.activity.component.SubjectPagerComponent;
import com.dravadex.yunduoketang.view.activity.component.SubjectTestComponent;
import com.dravadex.yunduoketang.view.activity.login.ControlActivity;
import com.dravadex.yunduoketang.view.activity.login.ControlActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.modify.ModifyPWdActivity;
import com.dravadex.yunduoketang.view.activity.modify.ModifyPWdActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.module.MainActivityModule;
import com.dravadex.yunduoketang.view.activity.module.PayActivityModule;
import com.dravadex.yunduoketang.view.activity.module.PayActivityModule_PresenterPayPresenterFactory;
import com.dravadex.yunduoketang.view.activity.module.PayActivityModule_PrividePayContractViewFactory;
import com.dravadex.yunduoketang.view.activity.module.ProtocolModule;
import com.dravadex.yunduoketang.view.activity.module.ProtocolModule_PresenterProtocolPresenterFactory;
import com.dravadex.yunduoketang.view.activity.module.ProtocolModule_ProvideProtocolViewFactory;
import com.dravadex.yunduoketang.view.activity.module.SubjectPagerModule;
import com.dravadex.yunduoketang.view.activity.module.SubjectPagerModule_ProvidePresenterFactory;
import com.dravadex.yunduoketang.view.activity.module.SubjectTestModule;
import com.dravadex.yunduoketang.view.activity.module.SubjectTestModule_ProvidePresenterFactory;
import com.dravadex.yunduoketang.view.activity.presenter.PayPresenter;
import com.dravadex.yunduoketang.view.activity.presenter.ProtocolPresenter;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectPagerPresenter;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectTestPresenter;
import com.dravadex.yunduoketang.view.adapter.CourseSortAdapter;
import com.dravadex.yunduoketang.view.adapter.UserGridAdapter;
import com.dravadex.yunduoketang.view.adapter.UserGridAdapter_Factory;
import com.dravadex.yunduoketang.view.dialog.ChoseSchoolDialog;
import com.dravadex.yunduoketang.view.dialog.ChoseSchoolDialog_MembersInjector;
import com.dravadex.yunduoketang.view.fragment.CourseFragment;
import com.dravadex.yunduoketang.view.fragment.CourseFragment_MembersInjector;
import com.dravadex.yunduoketang.view.fragment.HomeFragment;
import com.dravadex.yunduoketang.view.fragment.HomeFragment_MembersInjector;
import com.dravadex.yunduoketang.view.fragment.UserFragment;
import com.dravadex.yunduoketang.view.fragment.UserFragment_MembersInjector;
import com.dravadex.yunduoketang.view.fragment.component.CourseComponent;
import com.dravadex.yunduoketang.view.fragment.component.HomeComponent;
import com.dravadex.yunduoketang.view.fragment.component.UserComponent;
import com.dravadex.yunduoketang.view.fragment.module.CourseModule;
import com.dravadex.yunduoketang.view.fragment.module.CourseModule_ProvideTypeAdapterFactory;
import com.dravadex.yunduoketang.view.fragment.module.CourseModule_ProvidePresenterFactory;
import com.dravadex.yunduoketang.view.fragment.module.CourseModule_ProvideSortAdapterFactory;
import com.dravadex.yunduoketang.view.fragment.module.HomeModule;
import com.dravadex.yunduoketang.view.fragment.module.HomeModule_ProvidePresenterFactory;
import com.dravadex.yunduoketang.view.fragment.module.UserModule;
import com.dravadex.yunduoketang.view.fragment.module.UserModule_ProvideFragmentFactory;
import com.dravadex.yunduoketang.view.fragment.module.UserModule_ProvidePresenterFactory;
import com.dravadex.yunduoketang.view.fragment.presenter.CoursePresenter;
import com.dravadex.yunduoketang.view.fragment.presenter.HomePresenter;
import com.dravadex.yunduoketang.view.fragment.presenter.UserPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Root object graph behind AppComponent. It owns one instance of each scoped app-wide value
 * (Context, DaoSession, NetManager, both DisplayImageOptions, the image loader configuration,
 * ImageLoader, HomePageManager and CourseManager). Every subcomponent made through plus() shares
 * that single set. Building a second DaggerAppComponent gives a second, separate set, so two
 * components would each hold their own DaoSession and NetManager.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Scoped DaoSession provider. Every root injector except the FileDisplayActivity and
   * CourseClassifyActivity ones receives it directly. The CourseManager provider and the home,
   * course, user, subject-pager and subject-test presenters are also built from it. All of them
   * therefore share the one session this provider creates on its first get() and returns from then
   * on.
   */
  private Provider<DaoSession> provideSessionProvider;

  /**
   * Fills YunApplation from the session provider alone. inject(YunApplation) is the only method on
   * the root that uses it.
   */
  private MembersInjector<YunApplation> yunApplationMembersInjector;

  /**
   * Scoped NetManager provider built from the Context provider. Besides the activity injectors,
   * the HomePageManager, CourseManager, pay, protocol, subject-pager and subject-test providers
   * are built from it. Each of them gets the same NetManager instance that the screens receive,
   * because a ScopedProvider returns its first value on every later get().
   */
  private Provider<NetManager> provideNetManagerProvider;

  /**
   * Its create call takes the session provider and then the NetManager provider. The two providers
   * have different type arguments, so passing them in the wrong order would fail to compile rather
   * than silently mix up the values.
   */
  private MembersInjector<SubjectService> subjectServiceMembersInjector;

  /**
   * SubjectHistoryActivity is wired with the session provider only and is given no NetManager
   * provider.
   */
  private MembersInjector<SubjectHistoryActivity> subjectHistoryActivityMembersInjector;

  private MembersInjector<SubjectActivity> subjectActivityMembersInjector;

  private MembersInjector<TeacherListActivity> teacherListActivityMembersInjector;

  /**
   * Unlike most injectors here, its create method takes the NetManager provider before the session
   * provider. The ShowActivity, CaptureActivity and TopicActivity injectors use the same
   * NetManager-first order.
   */
  private MembersInjector<LoginSchoolActivity> loginSchoolActivityMembersInjector;

  private MembersInjector<CoursePackageCategoryActivity>
      coursePackageCategoryActivityMembersInjector;

  private MembersInjector<MyVipActivity> myVipActivityMembersInjector;

  private MembersInjector<VipAreaActivity> vipAreaActivityMembersInjector;

  private MembersInjector<VipAreaMoreActivity> vipAreaMoreActivityMembersInjector;

  private MembersInjector<OpenCourseListActivity> openCourseListActivityMembersInjector;

  /**
   * Default image display options from the module. Only the image loader configuration provider is
   * built from this field, and no injector receives it directly.
   */
  private Provider<DisplayImageOptions> provideDisplayOptionProvider;

  /**
   * Scoped configuration built from the Context provider and the default display options. Creating
   * it on its first get() also forces both of those providers, so each of them is created no later
   * than the configuration.
   */
  private Provider<ImageLoaderConfiguration> provideShowImageLoaderConfigurationProvider;

  /**
   * Scoped ImageLoader built from the configuration provider. The first get() anywhere walks the
   * chain from loader to configuration to Context and default display options, creating each value
   * once. Every later get() returns the cached loader without touching the chain again.
   */
  private Provider<ImageLoader> provideImageLoaderProvider;

  /**
   * Its create call takes ImageLoader, session and NetManager providers in that order. The
   * CacheManageActivity, FavoriteActivity, MyOrderActivity and MyMsgActivity injectors use the
   * same loader-first order.
   */
  private MembersInjector<MyDownloadActivity> myDownloadActivityMembersInjector;

  private MembersInjector<CacheManageActivity> cacheManageActivityMembersInjector;

  /**
   * DevelopSettingActivity receives the session and ImageLoader providers, session first, and no
   * NetManager provider. That puts the loader last, the reverse of the download-style injectors
   * above.
   */
  private MembersInjector<DevelopSettingActivity> developSettingActivityMembersInjector;

  private MembersInjector<MeetCourseDetailActivity> meetCourseDetailActivityMembersInjector;

  private MembersInjector<MeetMainActivity> meetMainActivityMembersInjector;

  private MembersInjector<MeetMainTeacherTimeActivity>
      meetMainTeacherTimeActivityMembersInjector;

  private MembersInjector<MeetMainTimeTeacherActivity>
      meetMainTimeTeacherActivityMembersInjector;

  /**
   * FileDisplayActivity is wired with the NetManager provider alone. It is one of the two root
   * injectors that get no session provider directly.
   */
  private MembersInjector<FileDisplayActivity> fileDisplayActivityMembersInjector;

  /**
   * SplashActivity is wired with the session provider only. So are ChoseSchoolDialog,
   * OrderDetailActivity, CourseSearchActivity, SubjectHistoryActivity and YunApplation.
   */
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<ShowActivity> showActivityMembersInjector;

  private MembersInjector<CaptureActivity> captureActivityMembersInjector;

  /**
   * A dialog type injected through the same root as the activities. Its injector is built once
   * here and serves every dialog instance passed to inject(ChoseSchoolDialog).
   */
  private MembersInjector<ChoseSchoolDialog> choseSchoolDialogMembersInjector;

  /**
   * Declared late among the fields but assigned first in initialize. The session, NetManager,
   * image configuration and both manager providers are all built from it. Field declaration order
   * has no effect here; only the order of the assignments does.
   */
  private Provider<Context> provideContextProvider;

  /**
   * A second DisplayImageOptions provider, separate from provideDisplayOptionProvider and cached
   * on its own. Both fields have the type Provider<DisplayImageOptions>, so passing one where the
   * other belongs compiles without error; only the field names tell them apart. It reaches the
   * SettingActivity, ModifyUserInfoActivity and UserFragment injectors.
   */
  private Provider<DisplayImageOptions> provideLogoDisplayOptionProvider;

  /**
   * Its create call takes four providers: session, ImageLoader, the logo display options and
   * NetManager, in that order. The activity therefore sees the logo options, not the default
   * options the loader configuration was built from.
   */
  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private MembersInjector<ControlActivity> controlActivityMembersInjector;

  /**
   * Takes session, NetManager, ImageLoader and logo display options. That is a different order
   * from SettingActivity, though the same set of providers; the order is fixed by this injector's
   * own create signature.
   */
  private MembersInjector<ModifyUserInfoActivity> modifyUserInfoActivityMembersInjector;

  private MembersInjector<ModifyPWdActivity> modifyPWdActivityMembersInjector;

  private MembersInjector<FavoriteActivity> favoriteActivityMembersInjector;

  private MembersInjector<MyCourseActivity> myCourseActivityMembersInjector;

  private MembersInjector<MyTimeTableActivity> myTimeTableActivityMembersInjector;

  private MembersInjector<MyCoursePackageActivity> myCoursePackageActivityMembersInjector;

  private MembersInjector<CoursePackageActivity> coursePackageActivityMembersInjector;

  private MembersInjector<CoursePackageDetailActivity>
      coursePackageDetailActivityMembersInjector;

  private MembersInjector<MyOrderActivity> myOrderActivityMembersInjector;

  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

  private MembersInjector<MyMsgActivity> myMsgActivityMembersInjector;

  private MembersInjector<TopicActivity> topicActivityMembersInjector;

  /**
   * Scoped HomePageManager built from the Context and NetManager providers. No root injector reads
   * it. Only the home presenter factory in the home child component is built from it.
   */
  private Provider<HomePageManager> provideHomeManagerProvider;

  /**
   * Scoped CourseManager built from the Context, NetManager and session providers, in that
   * parameter order. The CourseClassifyActivity injector and the home and course presenters all
   * read this provider, so they get one manager per root component.
   */
  private Provider<CourseManager> provideCourseManagerProvider;

  /**
   * Receives the CourseManager provider where most injectors get the session provider. The
   * activity therefore reaches the session only through the manager.
   */
  private MembersInjector<CourseClassifyActivity> courseClassifyActivityMembersInjector;

  private MembersInjector<CourseSearchActivity> courseSearchActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module.
   */
  private DaggerAppComponent(Builder builder) {
    // Java assertions are off unless enabled. When they are off, a null builder would instead fail
    // at the first builder.appModule read in initialize with a NullPointerException.
    assert builder != null;
    // Every provider and injector field is set before the constructor returns. Any inject or plus
    // call made afterwards therefore finds them non-null.
    initialize(builder);
  }

  /**
   * Returns a fresh Builder on each call. The builder's constructor is private, so this method is
   * the only way to obtain one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call reads a provider field's value at the moment of the call,
   * so a provider that is still null at that point would be handed on as null. Each assignment
   * below therefore follows the assignments of every provider it takes.
   */
  private void initialize(final Builder builder) {

    // First step, because the session, NetManager, image configuration and both manager providers
    // are built from the Context. ScopedProvider makes the first get() call into the module and
    // every later get() return that same Context.
    this.provideContextProvider =
        ScopedProvider.create(AppModule_ProvideContextFactory.create(builder.appModule));

    // The factory holds the module and the Context provider, but no DaoSession exists yet. One is
    // created the first time an injector, presenter or manager calls get() on this provider.
    this.provideSessionProvider =
        ScopedProvider.create(
            AppModule_ProvideSessionFactory.create(builder.appModule, provideContextProvider));

    // In every injector factory here, the first argument is the no-op injector from the nested
    // MembersInjectors class. The remaining arguments are the providers this injector will draw
    // from.
    this.yunApplationMembersInjector =
        YunApplation_MembersInjector.create(
            MembersInjectors.<YunApplation>noOp(), provideSessionProvider);

    // Built from the module and the Context provider only. The NetManager therefore does not
    // depend on the session, and either one may be created first.
    this.provideNetManagerProvider =
        ScopedProvider.create(
            AppModule_ProvideNetManagerFactory.create(builder.appModule, provideContextProvider));

    this.subjectServiceMembersInjector =
        SubjectService_MembersInjector.create(
            MembersInjectors.<SubjectService>noOp(),
            provideSessionProvider,
            provideNetManagerProvider);

    this.subjectHistoryActivityMembersInjector =
        SubjectHistoryActivity_MembersInjector.create(
            MembersInjectors.<SubjectHistoryActivity>noOp(), provideSessionProvider);

    // From here through the four Meet* injectors, every create call takes session first and
    // NetManager second, matching each target's signature. LoginSchoolActivity is the one
    // exception in this run.
    this.subjectActivityMembersInjector =
        SubjectActivity_MembersInjector.create(
            MembersInjectors.<SubjectActivity>noOp(),
            provideSessionProvider,
            provideNetManagerProvider);

    this.teacherListActivityMembersInjector =
        TeacherListActivity_MembersInjector.create(
            MembersInjectors.<TeacherListActivity>noOp(),
            provideSessionProvider,
            provideNetManagerProvider);

    this.loginSchoolActivityMembersInjector =
        LoginSchoolActivity_MembersInjector.create(
            MembersInjectors.<LoginSchoolActivity>noOp(),
            provideNetManagerProvider,
            provideSessionProvider);

    this.coursePackageCategoryActivityMembersInjector =
        CoursePackageCategoryActivity_MembersInjector.create(
            MembersInjectors.<CoursePackageCategoryActivity>noOp(),
            provideSessionProvider,
            provideNetManagerProvider);

    this.myVipActivityMembersInjector =
        MyVipActivity_MembersInjector.create(
            MembersInjectors.<MyVipActivity>noOp(), provideSessionProvider, provideNetManagerProvider);

    this.vipAreaActivityMembersInjector =
        VipAreaActivity_MembersInjector.create(
            MembersInjectors.<VipAreaActivity>noOp(),
            provideSessionProvider,
            provideNetManagerProvider);

    this.vipAreaMoreActivityMembersInjector =
        VipAreaMoreActivity_MembersInjector.create(
            MembersInjectors.<VipAreaMoreActivity>noOp(),
            provideSessionProvider,
            provideNetManagerProvider);

    this.openCourseListActivityMembersInjector =
        OpenCourseListActivity_MembersInjector.create(
            MembersInjectors.<OpenCourseListActivity>noOp(),
            provideSessionProvider,
            provideNetManagerProvider);

    // Starts the image chain. The default display options depend on the module alone, so they can
    // be wrapped before anything that reads them.
    this.provideDisplayOptionProvider =
        ScopedProvider.create(AppModule_ProvideDisplayOptionFactory.create(builder.appModule));

    // Must come after the Context and default display option assignments, because both providers
    // are passed into this factory. A null passed here would surface only later, when the
    // configuration is first requested.
    this.provideShowImageLoaderConfigurationProvider =
        ScopedProvider.create(
            AppModule_ProvideShowImageLoaderConfigurationFactory.create(
                builder.appModule, provideContextProvider, provideDisplayOptionProvider));

    // The loader takes only the configuration provider. Which options and Context the loader ends
    // up with is decided entirely by the configuration wiring just above.
    this.provideImageLoaderProvider =
        ScopedProvider.create(
            AppModule_ProvideImageLoaderFactory.create(
                builder.appModule, provideShowImageLoaderConfigurationProvider));

    // First injector to receive the ImageLoader provider, which is why it sits after the image
    // chain. Any injector that needs the loader must be assigned after that provider.
    this.myDownloadActivityMembersInjector =
        MyDownloadActivity_MembersInjector.create(
            MembersInjectors.<MyDownloadActivity>noOp(),
            provideImageLoaderProvider,
            provideSessionProvider,
            provideNetManagerProvider);

    this.cacheManageActivityMembersInjector =
        CacheManageActivity_MembersInjector.create(
            MembersInjectors.<CacheManageActivity>noOp(),
            provideImageLoaderProvider,
            provideSessionProvider,
            provideNetManagerProvider);

    this.developSettingActivityMembersInjector =
        DevelopSettingActivity_MembersInjector.create(
            MembersInjectors.<DevelopSettingActivity>noOp(),
            provideSessionProvider,
            provideImageLoaderProvider);

    this.meetCourseDetailActivityMembersInjector =
        MeetCourseDetailActivity_MembersInjector.create(
            MembersInjectors.<MeetCourseDetailActivity>noOp(),
            provideSessionProvider,
            provideNetManagerProvider);

    this.meetMainActivityMembersInjector =
        MeetMainActivity_MembersInjector.create(
            MembersInjectors.<MeetMainActivity>noOp(),
            provideSessionProvider,
            provideNetManagerProvider);

    this.meetMainTeacherTimeActivityMembersInjector =
        MeetMainTeacherTimeActivity_MembersInjector.create(
            MembersInjectors.<MeetMainTeacherTimeActivity>noOp(),
            provideSessionProvider,
            provideNetManagerProvider);

    this.meetMainTimeTeacherActivityMembersInjector =
        MeetMainTimeTeacherActivity_MembersInjector.create(
            MembersInjectors.<MeetMainTimeTeacherActivity>noOp(),
            provideSessionProvider,
            provideNetManagerProvider);

    this.fileDisplayActivityMembersInjector =
        FileDisplayActivity_MembersInjector.create(
            MembersInjectors.<FileDisplayActivity>noOp(), provideNetManagerProvider);

    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(
            MembersInjectors.<SplashActivity>noOp(), provideSessionProvider);

    this.showActivityMembersInjector =
        ShowActivity_MembersInjector.create(
            MembersInjectors.<ShowActivity>noOp(), provideNetManagerProvider, provideSessionProvider);

    this.captureActivityMembersInjector =
        CaptureActivity_MembersInjector.create(
            MembersInjectors.<CaptureActivity>noOp(),
            provideNetManagerProvider,
            provideSessionProvider);

    this.choseSchoolDialogMembersInjector =
        ChoseSchoolDialog_MembersInjector.create(
            MembersInjectors.<ChoseSchoolDialog>noOp(), provideSessionProvider);

    // Assigned just before the SettingActivity injector, the first one to take it. Moving it below
    // that injector would pass null into SettingActivity_MembersInjector.create.
    this.provideLogoDisplayOptionProvider =
        ScopedProvider.create(AppModule_ProvideLogoDisplayOptionFactory.create(builder.appModule));

    // The logo options given here are a separate cached object from the display options inside the
    // ImageLoader configuration. Changing one does not affect the other.
    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(
            MembersInjectors.<SettingActivity>noOp(),
            provideSessionProvider,
            provideImageLoaderProvider,
            provideLogoDisplayOptionProvider,
            provideNetManagerProvider);

    this.controlActivityMembersInjector =
        ControlActivity_MembersInjector.create(
            MembersInjectors.<ControlActivity>noOp(),
            provideSessionProvider,
            provideNetManagerProvider);

    this.modifyUserInfoActivityMembersInjector =
        ModifyUserInfoActivity_MembersInjector.create(
            MembersInjectors.<ModifyUserInfoActivity>noOp(),
            provideSessionProvider,
            provideNetManagerProvider,
            provideImageLoaderProvider,
            provideLogoDisplayOptionProvider);

    this.modifyPWdActivityMembersInjector =
        ModifyPWdActivity_MembersInjector.create(
            MembersInjectors.<ModifyPWdActivity>noOp(),
            provideSessionProvider,
            provideNetManagerProvider);

    this.favoriteActivityMembersInjector =
        FavoriteActivity_MembersInjector.create(
            MembersInjectors.<FavoriteActivity>noOp(),
            provideImageLoaderProvider,
            provideSessionProvider,
            provideNetManagerProvider);

    this.myCourseActivityMembersInjector =
        MyCourseActivity_MembersInjector.create(
            MembersInjectors.<MyCourseActivity>noOp(),
            provideSessionProvider,
            provideNetManagerProvider);

    this.myTimeTableActivityMembersInjector =
        MyTimeTableActivity_MembersInjector.create(
            MembersInjectors.<MyTimeTableActivity>noOp(),
            provideSessionProvider,
            provideNetManagerProvider);

    this.myCoursePackageActivityMembersInjector =
        MyCoursePackageActivity_MembersInjector.create(
            MembersInjectors.<MyCoursePackageActivity>noOp(),
            provideSessionProvider,
            provideNetManagerProvider);

    this.coursePackageActivityMembersInjector =
        CoursePackageActivity_MembersInjector.create(
            MembersInjectors.<CoursePackageActivity>noOp(),
            provideSessionProvider,
            provideNetManagerProvider);

    this.coursePackageDetailActivityMembersInjector =
        CoursePackageDetailActivity_MembersInjector.create(
            MembersInjectors.<CoursePackageDetailActivity>noOp(),
            provideSessionProvider,
            provideNetManagerProvider);

    this.myOrderActivityMembersInjector =
        MyOrderActivity_MembersInjector.create(
            MembersInjectors.<MyOrderActivity>noOp(),
            provideImageLoaderProvider,
            provideSessionProvider,
            provideNetManagerProvider);

    this.orderDetailActivityMembersInjector =
        OrderDetailActivity_MembersInjector.create(
            MembersInjectors.<OrderDetailActivity>noOp(), provideSessionProvider);

    this.myMsgActivityMembersInjector =
        MyMsgActivity_MembersInjector.create(
            MembersInjectors.<MyMsgActivity>noOp(),
            provideImageLoaderProvider,
            provideSessionProvider,
            provideNetManagerProvider);

    this.topicActivityMembersInjector =
        TopicActivity_MembersInjector.create(
            MembersInjectors.<TopicActivity>noOp(), provideNetManagerProvider, provideSessionProvider);

    // Its Context and NetManager arguments are assigned well above. It can sit after the activity
    // injectors because none of them takes it.
    this.provideHomeManagerProvider =
        ScopedProvider.create(
            AppModule_ProvideHomeManagerFactory.create(
                builder.appModule, provideContextProvider, provideNetManagerProvider));

    // Also takes the session provider. The first get() on the manager may therefore create the
    // DaoSession, if no injector or presenter has done so already.
    this.provideCourseManagerProvider =
        ScopedProvider.create(
            AppModule_ProvideCourseManagerFactory.create(
                builder.appModule, provideContextProvider, provideNetManagerProvider, provideSessionProvider));

    // Has to follow the CourseManager assignment just above; placed earlier, it would receive a
    // null provider.
    this.courseClassifyActivityMembersInjector =
        CourseClassifyActivity_MembersInjector.create(
            MembersInjectors.<CourseClassifyActivity>noOp(),
            provideCourseManagerProvider,
            provideNetManagerProvider);

    // Last assignment in the root. After it, all nine provider fields and every injector field of
    // the root are set.
    this.courseSearchActivityMembersInjector =
        CourseSearchActivity_MembersInjector.create(
            MembersInjectors.<CourseSearchActivity>noOp(), provideSessionProvider);
  }

  @Override
  public void inject(YunApplation application) {
    // Delegates to the injector built in initialize. No wiring happens per call, so calling this
    // again only re-runs that injector.
    yunApplationMembersInjector.injectMembers(application);
  }

  @Override
  public void inject(SubjectService subjectService) {
    // The service is filled through the root like any screen, from the same cached session and
    // NetManager.
    subjectServiceMembersInjector.injectMembers(subjectService);
  }

  @Override
  public void inject(SubjectHistoryActivity subjectHistoryActivity) {
    subjectHistoryActivityMembersInjector.injectMembers(subjectHistoryActivity);
  }

  @Override
  public void inject(AnswerCardActivity answerCardActivity) {
    // AnswerCardActivity has no injector field. The raw no-op from the nested MembersInjectors
    // class is asked to inject it, so this method sets none of its fields.
    MembersInjectors.<AnswerCardActivity>noOp().injectMembers(answerCardActivity);
  }

  @Override
  public void inject(SubjectActivity subjectActivity) {
    subjectActivityMembersInjector.injectMembers(subjectActivity);
  }

  @Override
  public void inject(TeacherListActivity teacherListActivity) {
    teacherListActivityMembersInjector.injectMembers(teacherListActivity);
  }

  @Override
  public void inject(LoginSchoolActivity loginSchoolActivity) {
    // Uses the injector built with NetManager before session. The call itself takes only the
    // activity.
    loginSchoolActivityMembersInjector.injectMembers(loginSchoolActivity);
  }

  @Override
  public void inject(CoursePackageCategoryActivity coursePackageCategoryActivity) {
    coursePackageCategoryActivityMembersInjector.injectMembers(coursePackageCategoryActivity);
  }

  @Override
  public void inject(MyVipActivity myVipActivity) {
    myVipActivityMembersInjector.injectMembers(myVipActivity);
  }

  @Override
  public void inject(VipAreaActivity vipAreaActivity) {
    vipAreaActivityMembersInjector.injectMembers(vipAreaActivity);
  }

  @Override
  public void inject(VipAreaMoreActivity vipAreaMoreActivity) {
    vipAreaMoreActivityMembersInjector.injectMembers(vipAreaMoreActivity);
  }

  @Override
  public void inject(OpenCourseListActivity openCourseListActivity) {
    openCourseListActivityMembersInjector.injectMembers(openCourseListActivity);
  }

  @Override
  public void inject(MyDownloadActivity myDownloadActivity) {
    // The activity receives the loader cached on the root, the same instance every other
    // image-using screen gets.
    myDownloadActivityMembersInjector.injectMembers(myDownloadActivity);
  }

  @Override
  public void inject(CacheManageActivity cacheManageActivity) {
    cacheManageActivityMembersInjector.injectMembers(cacheManageActivity);
  }

  @Override
  public void inject(DevelopSettingActivity activity) {
    // This injector carries no NetManager provider, so inject leaves any NetManager field of this
    // activity untouched.
    developSettingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MeetCourseDetailActivity activity) {
    meetCourseDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MeetMainActivity activity) {
    meetMainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MeetMainTeacherTimeActivity activity) {
    meetMainTeacherTimeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MeetMainTimeTeacherActivity activity) {
    meetMainTimeTeacherActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FileDisplayActivity activity) {
    // The only root injection that passes a NetManager provider and nothing else.
    fileDisplayActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(ShowActivity showActivity) {
    showActivityMembersInjector.injectMembers(showActivity);
  }

  @Override
  public void inject(CaptureActivity captureActivity) {
    captureActivityMembersInjector.injectMembers(captureActivity);
  }

  @Override
  public void inject(ChoseSchoolDialog choseSchoolDialog) {
    // Each dialog instance passed here is filled from the one session provider, so all dialogs
    // share one session.
    choseSchoolDialogMembersInjector.injectMembers(choseSchoolDialog);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    // The activity gets the logo display options alongside the loader, not the default options the
    // loader was configured with.
    settingActivityMembersInjector.injectMembers(settingActivity);
  }

  @Override
  public void inject(ControlActivity controlActivity) {
    controlActivityMembersInjector.injectMembers(controlActivity);
  }

  @Override
  public void inject(ModifyUserInfoActivity modifyUserInfoActivity) {
    // Same four providers as SettingActivity, in a different order that is fixed when the injector
    // is created.
    modifyUserInfoActivityMembersInjector.injectMembers(modifyUserInfoActivity);
  }

  @Override
  public void inject(ModifyPWdActivity modifyPWdActivity) {
    modifyPWdActivityMembersInjector.injectMembers(modifyPWdActivity);
  }

  @Override
  public void inject(FavoriteActivity favoriteActivity) {
    favoriteActivityMembersInjector.injectMembers(favoriteActivity);
  }

  @Override
  public void inject(MyCourseActivity myCourseActivity) {
    myCourseActivityMembersInjector.injectMembers(myCourseActivity);
  }

  @Override
  public void inject(MyTimeTableActivity myTimeTableActivity) {
    myTimeTableActivityMembersInjector.injectMembers(myTimeTableActivity);
  }

  @Override
  public void inject(MyCoursePackageActivity myCoursePackageActivity) {
    myCoursePackageActivityMembersInjector.injectMembers(myCoursePackageActivity);
  }

  @Override
  public void inject(CoursePackageActivity coursePackageActivity) {
    coursePackageActivityMembersInjector.injectMembers(coursePackageActivity);
  }

  @Override
  public void inject(CoursePackageDetailActivity coursePackageDetailActivity) {
    coursePackageDetailActivityMembersInjector.injectMembers(coursePackageDetailActivity);
  }

  @Override
  public void inject(MyOrderActivity myOrderActivity) {
    myOrderActivityMembersInjector.injectMembers(myOrderActivity);
  }

  @Override
  public void inject(OrderDetailActivity orderDetailActivity) {
    // Only session-backed fields are set here; this injector was built without a NetManager
    // provider.
    orderDetailActivityMembersInjector.injectMembers(orderDetailActivity);
  }

  @Override
  public void inject(MyMsgActivity myMsgActivity) {
    myMsgActivityMembersInjector.injectMembers(myMsgActivity);
  }

  @Override
  public void inject(MsgDetailActivity msgDetailActivity) {
    // Like AnswerCardActivity, this type has no injector field and goes straight to the raw no-op,
    // so no field of the activity is set.
    MembersInjectors.<MsgDetailActivity>noOp().injectMembers(msgDetailActivity);
  }

  @Override
  public void inject(TopicActivity topicActivity) {
    topicActivityMembersInjector.injectMembers(topicActivity);
  }

  @Override
  public void inject(CourseClassifyActivity courseClassifyActivity) {
    // The activity receives the root CourseManager. That is the same manager the home and course
    // presenters are built from, so all three share it.
    courseClassifyActivityMembersInjector.injectMembers(courseClassifyActivity);
  }

  @Override
  public void inject(CourseSearchActivity courseSearchActivity) {
    // Last root inject method; it fills the activity from the session provider only.
    courseSearchActivityMembersInjector.injectMembers(courseSearchActivity);
  }

  @Override
  public MainActivityComponent plus(MainActivityModule mainActivityModule) {
    // Makes a new MainActivityComponentImpl on every call. The root keeps no reference to it, so
    // two calls give two separate children reading the same root providers. A null module fails in
    // that class's constructor.
    return new MainActivityComponentImpl(mainActivityModule);
  }

  @Override
  public SubjectPagerComponent plus(
      SubjectPagerModule subjectPagerModule) {
    // Returns a fresh child on each call. Its presenter provider is not scoped, so not even one
    // child caches a presenter between get() calls.
    return new SubjectPagerComponentImpl(subjectPagerModule);
  }

  @Override
  public PayActivityComponent plus(
      PayActivityModule activityModule) {
    // A null module reaches PayActivityComponentImpl's constructor, which rejects it with a
    // NullPointerException that has no message.
    return new PayActivityComponentImpl(activityModule);
  }

  @Override
  public SubjectTestComponent plus(
      SubjectTestModule activityModule) {
    // A new child is built for each module passed. Its presenter factory holds that module, so
    // different modules lead to presenters made by different module objects.
    return new SubjectTestComponentImpl(activityModule);
  }

  @Override
  public ProtocolComponent plus(ProtocolModule activityModule) {
    // Each returned child holds its own protocol module and builds its view and presenter
    // providers from it; the root services come from the root as usual.
    return new ProtocolComponentImpl(activityModule);
  }

  /**
   * Holds the single required module until build(). The builder can be reused: each build()
   * constructs a new root from whichever module is set at that moment.
   */
  public static final class Builder {
    /**
     * Stays null until appModule(...) is called with a non-null value; build() checks it.
     */
    private AppModule appModule;

    /**
     * Private, so builders come only from DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * Returns the AppComponent interface, so callers cannot reach the root's provider fields.
     */
    public AppComponent build() {
      // A module that was never set gives IllegalStateException here. A null passed to
      // appModule(...) gives NullPointerException at that call instead, so the two mistakes raise
      // different exception types.
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * A later call replaces any module set earlier; build() uses only the last non-null one.
     */
    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      // Returning this lets the module be set in the same expression that calls build().
      this.appModule = appModule;
      return this;
    }
  }

  /**
   * A non-static inner class, so its initialize reads the root's provider fields through the
   * enclosing instance. It creates injectors only, no providers of its own.
   */
  private final class MainActivityComponentImpl implements MainActivityComponent {
    /**
     * Backs inject(MainActivity). It is built from the root's session and NetManager providers,
     * session first.
     */
    private MembersInjector<MainActivity> mainActivityMembersInjector;

    /**
     * Has the same name as a root field and hides it inside this class. Unqualified uses here
     * refer to this copy, which is wired to the same root session provider.
     */
    private MembersInjector<YunApplation> yunApplationMembersInjector;

    private MembersInjector<SubjectService> subjectServiceMembersInjector;

    private MembersInjector<SubjectHistoryActivity> subjectHistoryActivityMembersInjector;

    private MembersInjector<SubjectActivity> subjectActivityMembersInjector;

    private MembersInjector<TeacherListActivity> teacherListActivityMembersInjector;

    private MembersInjector<LoginSchoolActivity> loginSchoolActivityMembersInjector;

    private MembersInjector<CoursePackageCategoryActivity>
        coursePackageCategoryActivityMembersInjector;

    private MembersInjector<MyVipActivity> myVipActivityMembersInjector;

    private MembersInjector<VipAreaActivity> vipAreaActivityMembersInjector;

    private MembersInjector<VipAreaMoreActivity> vipAreaMoreActivityMembersInjector;

    private MembersInjector<OpenCourseListActivity> openCourseListActivityMembersInjector;

    private MembersInjector<MyDownloadActivity> myDownloadActivityMembersInjector;

    private MembersInjector<CacheManageActivity> cacheManageActivityMembersInjector;

    private MembersInjector<DevelopSettingActivity> developSettingActivityMembersInjector;

    private MembersInjector<MeetCourseDetailActivity> meetCourseDetailActivityMembersInjector;

    private MembersInjector<MeetMainActivity> meetMainActivityMembersInjector;

    private MembersInjector<MeetMainTeacherTimeActivity>
        meetMainTeacherTimeActivityMembersInjector;

    private MembersInjector<MeetMainTimeTeacherActivity>
        meetMainTimeTeacherActivityMembersInjector;

    private MembersInjector<FileDisplayActivity> fileDisplayActivityMembersInjector;

    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private MembersInjector<ShowActivity> showActivityMembersInjector;

    private MembersInjector<CaptureActivity> captureActivityMembersInjector;

    private MembersInjector<ChoseSchoolDialog> choseSchoolDialogMembersInjector;

    private MembersInjector<SettingActivity> settingActivityMembersInjector;

    private MembersInjector<ControlActivity> controlActivityMembersInjector;

    private MembersInjector<ModifyUserInfoActivity> modifyUserInfoActivityMembersInjector;

    private MembersInjector<ModifyPWdActivity> modifyPWdActivityMembersInjector;

    private MembersInjector<FavoriteActivity> favoriteActivityMembersInjector;

    private MembersInjector<MyCourseActivity> myCourseActivityMembersInjector;

    private MembersInjector<MyTimeTableActivity> myTimeTableActivityMembersInjector;

    private MembersInjector<MyCoursePackageActivity> myCoursePackageActivityMembersInjector;

    private MembersInjector<CoursePackageActivity> coursePackageActivityMembersInjector;

    private MembersInjector<CoursePackageDetailActivity>
        coursePackageDetailActivityMembersInjector;

    private MembersInjector<MyOrderActivity> myOrderActivityMembersInjector;

    private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

    private MembersInjector<MyMsgActivity> myMsgActivityMembersInjector;

    private MembersInjector<TopicActivity> topicActivityMembersInjector;

    private MembersInjector<CourseClassifyActivity> courseClassifyActivityMembersInjector;

    private MembersInjector<CourseSearchActivity> courseSearchActivityMembersInjector;

    /**
     * A null module fails here before any field is set, so a half-built child is never returned.
     */
    private MainActivityComponentImpl(MainActivityModule mainActivityModule) {
      if (mainActivityModule == null) {
        throw new NullPointerException();
      }
      // Java resolves this call to this class's own initialize. The method name is looked up in
      // the innermost class that declares an initialize, so the root's initialize(Builder) is not
      // a candidate.
      initialize(mainActivityModule);
    }

    private void initialize(final MainActivityModule mainActivityModule) {

      // The main screen gets the same cached DaoSession and NetManager as every other screen,
      // because both providers belong to the root.
      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(
              MembersInjectors.<MainActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      // Wired exactly like the root's YunApplation injector and from the same root provider, so
      // either one delivers the same cached session.
      this.yunApplationMembersInjector =
          YunApplation_MembersInjector.create(
              MembersInjectors.<YunApplation>noOp(), provideSessionProvider);

      this.subjectServiceMembersInjector =
          SubjectService_MembersInjector.create(
              MembersInjectors.<SubjectService>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.subjectHistoryActivityMembersInjector =
          SubjectHistoryActivity_MembersInjector.create(
              MembersInjectors.<SubjectHistoryActivity>noOp(), provideSessionProvider);

      this.subjectActivityMembersInjector =
          SubjectActivity_MembersInjector.create(
              MembersInjectors.<SubjectActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.teacherListActivityMembersInjector =
          TeacherListActivity_MembersInjector.create(
              MembersInjectors.<TeacherListActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.loginSchoolActivityMembersInjector =
          LoginSchoolActivity_MembersInjector.create(
              MembersInjectors.<LoginSchoolActivity>noOp(),
              provideNetManagerProvider,
              provideSessionProvider);

      this.coursePackageCategoryActivityMembersInjector =
          CoursePackageCategoryActivity_MembersInjector.create(
              MembersInjectors.<CoursePackageCategoryActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.myVipActivityMembersInjector =
          MyVipActivity_MembersInjector.create(
              MembersInjectors.<MyVipActivity>noOp(), provideSessionProvider, provideNetManagerProvider);

      this.vipAreaActivityMembersInjector =
          VipAreaActivity_MembersInjector.create(
              MembersInjectors.<VipAreaActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.vipAreaMoreActivityMembersInjector =
          VipAreaMoreActivity_MembersInjector.create(
              MembersInjectors.<VipAreaMoreActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.openCourseListActivityMembersInjector =
          OpenCourseListActivity_MembersInjector.create(
              MembersInjectors.<OpenCourseListActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      // Reads the root ImageLoader provider. That provider is scoped on the root, so this injector
      // and the root's MyDownloadActivity injector deliver the same loader.
      this.myDownloadActivityMembersInjector =
          MyDownloadActivity_MembersInjector.create(
              MembersInjectors.<MyDownloadActivity>noOp(),
              provideImageLoaderProvider,
              provideSessionProvider,
              provideNetManagerProvider);

      this.cacheManageActivityMembersInjector =
          CacheManageActivity_MembersInjector.create(
              MembersInjectors.<CacheManageActivity>noOp(),
              provideImageLoaderProvider,
              provideSessionProvider,
              provideNetManagerProvider);

      this.developSettingActivityMembersInjector =
          DevelopSettingActivity_MembersInjector.create(
              MembersInjectors.<DevelopSettingActivity>noOp(),
              provideSessionProvider,
              provideImageLoaderProvider);

      this.meetCourseDetailActivityMembersInjector =
          MeetCourseDetailActivity_MembersInjector.create(
              MembersInjectors.<MeetCourseDetailActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.meetMainActivityMembersInjector =
          MeetMainActivity_MembersInjector.create(
              MembersInjectors.<MeetMainActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.meetMainTeacherTimeActivityMembersInjector =
          MeetMainTeacherTimeActivity_MembersInjector.create(
              MembersInjectors.<MeetMainTeacherTimeActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.meetMainTimeTeacherActivityMembersInjector =
          MeetMainTimeTeacherActivity_MembersInjector.create(
              MembersInjectors.<MeetMainTimeTeacherActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.fileDisplayActivityMembersInjector =
          FileDisplayActivity_MembersInjector.create(
              MembersInjectors.<FileDisplayActivity>noOp(), provideNetManagerProvider);

      this.splashActivityMembersInjector =
          SplashActivity_MembersInjector.create(
              MembersInjectors.<SplashActivity>noOp(), provideSessionProvider);

      this.showActivityMembersInjector =
          ShowActivity_MembersInjector.create(
              MembersInjectors.<ShowActivity>noOp(),
              provideNetManagerProvider,
              provideSessionProvider);

      this.captureActivityMembersInjector =
          CaptureActivity_MembersInjector.create(
              MembersInjectors.<CaptureActivity>noOp(),
              provideNetManagerProvider,
              provideSessionProvider);

      this.choseSchoolDialogMembersInjector =
          ChoseSchoolDialog_MembersInjector.create(
              MembersInjectors.<ChoseSchoolDialog>noOp(), provideSessionProvider);

      // Takes the root logo options provider, so the options match what the root's SettingActivity
      // injector supplies.
      this.settingActivityMembersInjector =
          SettingActivity_MembersInjector.create(
              MembersInjectors.<SettingActivity>noOp(),
              provideSessionProvider,
              provideImageLoaderProvider,
              provideLogoDisplayOptionProvider,
              provideNetManagerProvider);

      this.controlActivityMembersInjector =
          ControlActivity_MembersInjector.create(
              MembersInjectors.<ControlActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.modifyUserInfoActivityMembersInjector =
          ModifyUserInfoActivity_MembersInjector.create(
              MembersInjectors.<ModifyUserInfoActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider,
              provideImageLoaderProvider,
              provideLogoDisplayOptionProvider);

      this.modifyPWdActivityMembersInjector =
          ModifyPWdActivity_MembersInjector.create(
              MembersInjectors.<ModifyPWdActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.favoriteActivityMembersInjector =
          FavoriteActivity_MembersInjector.create(
              MembersInjectors.<FavoriteActivity>noOp(),
              provideImageLoaderProvider,
              provideSessionProvider,
              provideNetManagerProvider);

      this.myCourseActivityMembersInjector =
          MyCourseActivity_MembersInjector.create(
              MembersInjectors.<MyCourseActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.myTimeTableActivityMembersInjector =
          MyTimeTableActivity_MembersInjector.create(
              MembersInjectors.<MyTimeTableActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.myCoursePackageActivityMembersInjector =
          MyCoursePackageActivity_MembersInjector.create(
              MembersInjectors.<MyCoursePackageActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.coursePackageActivityMembersInjector =
          CoursePackageActivity_MembersInjector.create(
              MembersInjectors.<CoursePackageActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.coursePackageDetailActivityMembersInjector =
          CoursePackageDetailActivity_MembersInjector.create(
              MembersInjectors.<CoursePackageDetailActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.myOrderActivityMembersInjector =
          MyOrderActivity_MembersInjector.create(
              MembersInjectors.<MyOrderActivity>noOp(),
              provideImageLoaderProvider,
              provideSessionProvider,
              provideNetManagerProvider);

      this.orderDetailActivityMembersInjector =
          OrderDetailActivity_MembersInjector.create(
              MembersInjectors.<OrderDetailActivity>noOp(), provideSessionProvider);

      this.myMsgActivityMembersInjector =
          MyMsgActivity_MembersInjector.create(
              MembersInjectors.<MyMsgActivity>noOp(),
              provideImageLoaderProvider,
              provideSessionProvider,
              provideNetManagerProvider);

      this.topicActivityMembersInjector =
          TopicActivity_MembersInjector.create(
              MembersInjectors.<TopicActivity>noOp(),
              provideNetManagerProvider,
              provideSessionProvider);

      // Still reads the root CourseManager provider. The manager it delivers is the same one the
      // home and course presenters are built from.
      this.courseClassifyActivityMembersInjector =
          CourseClassifyActivity_MembersInjector.create(
              MembersInjectors.<CourseClassifyActivity>noOp(),
              provideCourseManagerProvider,
              provideNetManagerProvider);

      this.courseSearchActivityMembersInjector =
          CourseSearchActivity_MembersInjector.create(
              MembersInjectors.<CourseSearchActivity>noOp(), provideSessionProvider);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      // The only inject method on this child. It fills MainActivity from root-scoped values only.
      mainActivityMembersInjector.injectMembers(mainActivity);
    }

    @Override
    public HomeComponent plus(HomeModule homeModule) {
      // Creates a home child nested inside this main child. Each call gives a new child, and each
      // child caches its own HomePresenter.
      return new HomeComponentImpl(homeModule);
    }

    @Override
    public CourseComponent plus(CourseModule courseModule) {
      // Each call gives a new course child with its own cached presenter, sort adapter and type
      // adapter.
      return new CourseComponentImpl(courseModule);
    }

    @Override
    public UserComponent plus(UserModule userModule) {
      // Each call gives a new user child with its own cached presenter and fragment. Its grid
      // adapter is not cached.
      return new UserComponentImpl(userModule);
    }

    /**
     * An inner class of the main child, which is itself inner to the root. It reaches the root
     * providers through two enclosing instances without copying them.
     */
    private final class HomeComponentImpl implements HomeComponent {
      /**
       * Scoped per HomeComponentImpl: one HomePresenter for the life of this child. Another
       * plus(HomeModule) call builds a separate presenter.
       */
      private Provider<HomePresenter> providePresenterProvider;

      /**
       * Backs inject(HomeFragment) and carries the presenter provider plus the root session
       * provider.
       */
      private MembersInjector<HomeFragment> homeFragmentMembersInjector;

      /**
       * Same name as the parent's field, and it hides it inside this class. It is wired to the
       * same root providers, so the values match.
       */
      private MembersInjector<MainActivity> mainActivityMembersInjector;

      private MembersInjector<YunApplation> yunApplationMembersInjector;

      private MembersInjector<SubjectService> subjectServiceMembersInjector;

      private MembersInjector<SubjectHistoryActivity> subjectHistoryActivityMembersInjector;

      private MembersInjector<SubjectActivity> subjectActivityMembersInjector;

      private MembersInjector<TeacherListActivity> teacherListActivityMembersInjector;

      private MembersInjector<LoginSchoolActivity> loginSchoolActivityMembersInjector;

      private MembersInjector<CoursePackageCategoryActivity>
          coursePackageCategoryActivityMembersInjector;

      private MembersInjector<MyVipActivity> myVipActivityMembersInjector;

      private MembersInjector<VipAreaActivity> vipAreaActivityMembersInjector;

      private MembersInjector<VipAreaMoreActivity> vipAreaMoreActivityMembersInjector;

      private MembersInjector<OpenCourseListActivity> openCourseListActivityMembersInjector;

      private MembersInjector<MyDownloadActivity> myDownloadActivityMembersInjector;

      private MembersInjector<CacheManageActivity> cacheManageActivityMembersInjector;

      private MembersInjector<DevelopSettingActivity> developSettingActivityMembersInjector;

      private MembersInjector<MeetCourseDetailActivity> meetCourseDetailActivityMembersInjector;

      private MembersInjector<MeetMainActivity> meetMainActivityMembersInjector;

      private MembersInjector<MeetMainTeacherTimeActivity>
          meetMainTeacherTimeActivityMembersInjector;

      private MembersInjector<MeetMainTimeTeacherActivity>
          meetMainTimeTeacherActivityMembersInjector;

      private MembersInjector<FileDisplayActivity> fileDisplayActivityMembersInjector;

      private MembersInjector<SplashActivity> splashActivityMembersInjector;

      private MembersInjector<ShowActivity> showActivityMembersInjector;

      private MembersInjector<CaptureActivity> captureActivityMembersInjector;

      private MembersInjector<ChoseSchoolDialog> choseSchoolDialogMembersInjector;

      private MembersInjector<SettingActivity> settingActivityMembersInjector;

      private MembersInjector<ControlActivity> controlActivityMembersInjector;

      private MembersInjector<ModifyUserInfoActivity> modifyUserInfoActivityMembersInjector;

      private MembersInjector<ModifyPWdActivity> modifyPWdActivityMembersInjector;

      private MembersInjector<FavoriteActivity> favoriteActivityMembersInjector;

      private MembersInjector<MyCourseActivity> myCourseActivityMembersInjector;

      private MembersInjector<MyTimeTableActivity> myTimeTableActivityMembersInjector;

      private MembersInjector<MyCoursePackageActivity> myCoursePackageActivityMembersInjector;

      private MembersInjector<CoursePackageActivity> coursePackageActivityMembersInjector;

      private MembersInjector<CoursePackageDetailActivity>
          coursePackageDetailActivityMembersInjector;

      private MembersInjector<MyOrderActivity> myOrderActivityMembersInjector;

      private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

      private MembersInjector<MyMsgActivity> myMsgActivityMembersInjector;

      private MembersInjector<TopicActivity> topicActivityMembersInjector;

      private MembersInjector<CourseClassifyActivity> courseClassifyActivityMembersInjector;

      private MembersInjector<CourseSearchActivity> courseSearchActivityMembersInjector;

      /**
       * A null home module stops construction here, before initialize touches any field.
       */
      private HomeComponentImpl(HomeModule homeModule) {
        if (homeModule == null) {
          throw new NullPointerException();
        }
        // Resolves to this class's own initialize(HomeModule). The innermost declaration of the
        // name wins, so neither the parent's nor the root's version is called.
        initialize(homeModule);
      }

      private void initialize(final HomeModule homeModule) {

        // The presenter factory gets the module plus the root CourseManager, session and
        // HomePageManager providers, in that order. ScopedProvider makes the first HomeFragment
        // injection create the presenter, and later ones on this child get the same one.
        this.providePresenterProvider =
            ScopedProvider.create(
                HomeModule_ProvidePresenterFactory.create(
                    homeModule,
                    provideCourseManagerProvider,
                    provideSessionProvider,
                    provideHomeManagerProvider));

        // Must follow the presenter assignment just above. If it came earlier, the fragment
        // injector would be given a null presenter provider.
        this.homeFragmentMembersInjector =
            HomeFragment_MembersInjector.create(
                MembersInjectors.<HomeFragment>noOp(), providePresenterProvider, provideSessionProvider);

        // This child keeps its own MainActivity injector, wired like the parent's from the same
        // root providers.
        this.mainActivityMembersInjector =
            MainActivity_MembersInjector.create(
                MembersInjectors.<MainActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.yunApplationMembersInjector =
            YunApplation_MembersInjector.create(
                MembersInjectors.<YunApplation>noOp(), provideSessionProvider);

        this.subjectServiceMembersInjector =
            SubjectService_MembersInjector.create(
                MembersInjectors.<SubjectService>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.subjectHistoryActivityMembersInjector =
            SubjectHistoryActivity_MembersInjector.create(
                MembersInjectors.<SubjectHistoryActivity>noOp(), provideSessionProvider);

        this.subjectActivityMembersInjector =
            SubjectActivity_MembersInjector.create(
                MembersInjectors.<SubjectActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.teacherListActivityMembersInjector =
            TeacherListActivity_MembersInjector.create(
                MembersInjectors.<TeacherListActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.loginSchoolActivityMembersInjector =
            LoginSchoolActivity_MembersInjector.create(
                MembersInjectors.<LoginSchoolActivity>noOp(),
                provideNetManagerProvider,
                provideSessionProvider);

        this.coursePackageCategoryActivityMembersInjector =
            CoursePackageCategoryActivity_MembersInjector.create(
                MembersInjectors.<CoursePackageCategoryActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.myVipActivityMembersInjector =
            MyVipActivity_MembersInjector.create(
                MembersInjectors.<MyVipActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.vipAreaActivityMembersInjector =
            VipAreaActivity_MembersInjector.create(
                MembersInjectors.<VipAreaActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.vipAreaMoreActivityMembersInjector =
            VipAreaMoreActivity_MembersInjector.create(
                MembersInjectors.<VipAreaMoreActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.openCourseListActivityMembersInjector =
            OpenCourseListActivity_MembersInjector.create(
                MembersInjectors.<OpenCourseListActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        // Built from the root loader, session and NetManager providers, so it matches the root's
        // download injector value for value.
        this.myDownloadActivityMembersInjector =
            MyDownloadActivity_MembersInjector.create(
                MembersInjectors.<MyDownloadActivity>noOp(),
                provideImageLoaderProvider,
                provideSessionProvider,
                provideNetManagerProvider);

        this.cacheManageActivityMembersInjector =
            CacheManageActivity_MembersInjector.create(
                MembersInjectors.<CacheManageActivity>noOp(),
                provideImageLoaderProvider,
                provideSessionProvider,
                provideNetManagerProvider);

        this.developSettingActivityMembersInjector =
            DevelopSettingActivity_MembersInjector.create(
                MembersInjectors.<DevelopSettingActivity>noOp(),
                provideSessionProvider,
                provideImageLoaderProvider);

        this.meetCourseDetailActivityMembersInjector =
            MeetCourseDetailActivity_MembersInjector.create(
                MembersInjectors.<MeetCourseDetailActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.meetMainActivityMembersInjector =
            MeetMainActivity_MembersInjector.create(
                MembersInjectors.<MeetMainActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.meetMainTeacherTimeActivityMembersInjector =
            MeetMainTeacherTimeActivity_MembersInjector.create(
                MembersInjectors.<MeetMainTeacherTimeActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.meetMainTimeTeacherActivityMembersInjector =
            MeetMainTimeTeacherActivity_MembersInjector.create(
                MembersInjectors.<MeetMainTimeTeacherActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.fileDisplayActivityMembersInjector =
            FileDisplayActivity_MembersInjector.create(
                MembersInjectors.<FileDisplayActivity>noOp(), provideNetManagerProvider);

        this.splashActivityMembersInjector =
            SplashActivity_MembersInjector.create(
                MembersInjectors.<SplashActivity>noOp(), provideSessionProvider);

        this.showActivityMembersInjector =
            ShowActivity_MembersInjector.create(
                MembersInjectors.<ShowActivity>noOp(),
                provideNetManagerProvider,
                provideSessionProvider);

        this.captureActivityMembersInjector =
            CaptureActivity_MembersInjector.create(
                MembersInjectors.<CaptureActivity>noOp(),
                provideNetManagerProvider,
                provideSessionProvider);

        this.choseSchoolDialogMembersInjector =
            ChoseSchoolDialog_MembersInjector.create(
                MembersInjectors.<ChoseSchoolDialog>noOp(), provideSessionProvider);

        this.settingActivityMembersInjector =
            SettingActivity_MembersInjector.create(
                MembersInjectors.<SettingActivity>noOp(),
                provideSessionProvider,
                provideImageLoaderProvider,
                provideLogoDisplayOptionProvider,
                provideNetManagerProvider);

        this.controlActivityMembersInjector =
            ControlActivity_MembersInjector.create(
                MembersInjectors.<ControlActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.modifyUserInfoActivityMembersInjector =
            ModifyUserInfoActivity_MembersInjector.create(
                MembersInjectors.<ModifyUserInfoActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider,
                provideImageLoaderProvider,
                provideLogoDisplayOptionProvider);

        this.modifyPWdActivityMembersInjector =
            ModifyPWdActivity_MembersInjector.create(
                MembersInjectors.<ModifyPWdActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.favoriteActivityMembersInjector =
            FavoriteActivity_MembersInjector.create(
                MembersInjectors.<FavoriteActivity>noOp(),
                provideImageLoaderProvider,
                provideSessionProvider,
                provideNetManagerProvider);

        this.myCourseActivityMembersInjector =
            MyCourseActivity_MembersInjector.create(
                MembersInjectors.<MyCourseActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.myTimeTableActivityMembersInjector =
            MyTimeTableActivity_MembersInjector.create(
                MembersInjectors.<MyTimeTableActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.myCoursePackageActivityMembersInjector =
            MyCoursePackageActivity_MembersInjector.create(
                MembersInjectors.<MyCoursePackageActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.coursePackageActivityMembersInjector =
            CoursePackageActivity_MembersInjector.create(
                MembersInjectors.<CoursePackageActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.coursePackageDetailActivityMembersInjector =
            CoursePackageDetailActivity_MembersInjector.create(
                MembersInjectors.<CoursePackageDetailActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.myOrderActivityMembersInjector =
            MyOrderActivity_MembersInjector.create(
                MembersInjectors.<MyOrderActivity>noOp(),
                provideImageLoaderProvider,
                provideSessionProvider,
                provideNetManagerProvider);

        this.orderDetailActivityMembersInjector =
            OrderDetailActivity_MembersInjector.create(
                MembersInjectors.<OrderDetailActivity>noOp(), provideSessionProvider);

        this.myMsgActivityMembersInjector =
            MyMsgActivity_MembersInjector.create(
                MembersInjectors.<MyMsgActivity>noOp(),
                provideImageLoaderProvider,
                provideSessionProvider,
                provideNetManagerProvider);

        this.topicActivityMembersInjector =
            TopicActivity_MembersInjector.create(
                MembersInjectors.<TopicActivity>noOp(),
                provideNetManagerProvider,
                provideSessionProvider);

        this.courseClassifyActivityMembersInjector =
            CourseClassifyActivity_MembersInjector.create(
                MembersInjectors.<CourseClassifyActivity>noOp(),
                provideCourseManagerProvider,
                provideNetManagerProvider);

        this.courseSearchActivityMembersInjector =
            CourseSearchActivity_MembersInjector.create(
                MembersInjectors.<CourseSearchActivity>noOp(), provideSessionProvider);
      }

      @Override
      public void inject(HomeFragment homeFragment) {
        // Fragments injected through one home child share that child's presenter. Fragments from
        // another home child get another presenter.
        homeFragmentMembersInjector.injectMembers(homeFragment);
      }
    }

    /**
     * Course child: a cached presenter and two separately cached adapters, all built from one
     * CourseModule plus root providers.
     */
    private final class CourseComponentImpl implements CourseComponent {
      /**
       * Scoped per child, so every CourseFragment injected through this child shares one
       * CoursePresenter.
       */
      private Provider<CoursePresenter> providePresenterProvider;

      /**
       * Carries only the presenter provider. The fragment gets no session, NetManager or adapter
       * provider from it.
       */
      private MembersInjector<CourseFragment> courseFragmentMembersInjector;

      /**
       * Cached per child, so every provideSortAdapter() call on this child returns the same
       * adapter.
       */
      private Provider<CourseSortAdapter> provideSortAdapterProvider;

      private Provider<CourseSortAdapter> provideTypeAdapterProvider;

      private MembersInjector<MainActivity> mainActivityMembersInjector;

      private MembersInjector<YunApplation> yunApplationMembersInjector;

      private MembersInjector<SubjectService> subjectServiceMembersInjector;

      private MembersInjector<SubjectHistoryActivity> subjectHistoryActivityMembersInjector;

      private MembersInjector<SubjectActivity> subjectActivityMembersInjector;

      private MembersInjector<TeacherListActivity> teacherListActivityMembersInjector;

      private MembersInjector<LoginSchoolActivity> loginSchoolActivityMembersInjector;

      private MembersInjector<CoursePackageCategoryActivity>
          coursePackageCategoryActivityMembersInjector;

      private MembersInjector<MyVipActivity> myVipActivityMembersInjector;

      private MembersInjector<VipAreaActivity> vipAreaActivityMembersInjector;

      private MembersInjector<VipAreaMoreActivity> vipAreaMoreActivityMembersInjector;

      private MembersInjector<OpenCourseListActivity> openCourseListActivityMembersInjector;

      private MembersInjector<MyDownloadActivity> myDownloadActivityMembersInjector;

      private MembersInjector<CacheManageActivity> cacheManageActivityMembersInjector;

      private MembersInjector<DevelopSettingActivity> developSettingActivityMembersInjector;

      private MembersInjector<MeetCourseDetailActivity> meetCourseDetailActivityMembersInjector;

      private MembersInjector<MeetMainActivity> meetMainActivityMembersInjector;

      private MembersInjector<MeetMainTeacherTimeActivity>
          meetMainTeacherTimeActivityMembersInjector;

      private MembersInjector<MeetMainTimeTeacherActivity>
          meetMainTimeTeacherActivityMembersInjector;

      private MembersInjector<FileDisplayActivity> fileDisplayActivityMembersInjector;

      private MembersInjector<SplashActivity> splashActivityMembersInjector;

      private MembersInjector<ShowActivity> showActivityMembersInjector;

      private MembersInjector<CaptureActivity> captureActivityMembersInjector;

      private MembersInjector<ChoseSchoolDialog> choseSchoolDialogMembersInjector;

      private MembersInjector<SettingActivity> settingActivityMembersInjector;

      private MembersInjector<ControlActivity> controlActivityMembersInjector;

      private MembersInjector<ModifyUserInfoActivity> modifyUserInfoActivityMembersInjector;

      private MembersInjector<ModifyPWdActivity> modifyPWdActivityMembersInjector;

      private MembersInjector<FavoriteActivity> favoriteActivityMembersInjector;

      private MembersInjector<MyCourseActivity> myCourseActivityMembersInjector;

      private MembersInjector<MyTimeTableActivity> myTimeTableActivityMembersInjector;

      private MembersInjector<MyCoursePackageActivity> myCoursePackageActivityMembersInjector;

      private MembersInjector<CoursePackageActivity> coursePackageActivityMembersInjector;

      private MembersInjector<CoursePackageDetailActivity>
          coursePackageDetailActivityMembersInjector;

      private MembersInjector<MyOrderActivity> myOrderActivityMembersInjector;

      private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

      private MembersInjector<MyMsgActivity> myMsgActivityMembersInjector;

      private MembersInjector<TopicActivity> topicActivityMembersInjector;

      private MembersInjector<CourseClassifyActivity> courseClassifyActivityMembersInjector;

      private MembersInjector<CourseSearchActivity> courseSearchActivityMembersInjector;

      /**
       * A null course module is rejected before any provider is created.
       */
      private CourseComponentImpl(CourseModule courseModule) {
        if (courseModule == null) {
          throw new NullPointerException();
        }
        // Calls this class's own initialize(CourseModule); the root's initialize(Builder) is not
        // reachable by this unqualified name.
        initialize(courseModule);
      }

      private void initialize(final CourseModule courseModule) {

        // Takes the root CourseManager and session providers. CourseManager is itself built from
        // that session provider, so the presenter and its manager reach the same DaoSession.
        this.providePresenterProvider =
            ScopedProvider.create(
                CourseModule_ProvidePresenterFactory.create(
                    courseModule, provideCourseManagerProvider, provideSessionProvider));

        // Must come after the presenter assignment, since it receives that provider field's
        // current value.
        this.courseFragmentMembersInjector =
            CourseFragment_MembersInjector.create(
                MembersInjectors.<CourseFragment>noOp(), providePresenterProvider);

        // Made from the module with no other dependency. Any order relative to the presenter would
        // work, because neither is built from the other.
        this.provideSortAdapterProvider =
            ScopedProvider.create(CourseModule_ProvideSortAdapterFactory.create(courseModule));

        // This is separate from provideSortAdapterProvider. Callers of provideTypeAdapter()
        // never receive the sort adapter instance, and the reverse also holds.
        this.provideTypeAdapterProvider =
            ScopedProvider.create(CourseModule_ProvideTypeAdapterFactory.create(courseModule));

        this.mainActivityMembersInjector =
            MainActivity_MembersInjector.create(
                MembersInjectors.<MainActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.yunApplationMembersInjector =
            YunApplation_MembersInjector.create(
                MembersInjectors.<YunApplation>noOp(), provideSessionProvider);

        this.subjectServiceMembersInjector =
            SubjectService_MembersInjector.create(
                MembersInjectors.<SubjectService>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.subjectHistoryActivityMembersInjector =
            SubjectHistoryActivity_MembersInjector.create(
                MembersInjectors.<SubjectHistoryActivity>noOp(), provideSessionProvider);

        this.subjectActivityMembersInjector =
            SubjectActivity_MembersInjector.create(
                MembersInjectors.<SubjectActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.teacherListActivityMembersInjector =
            TeacherListActivity_MembersInjector.create(
                MembersInjectors.<TeacherListActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.loginSchoolActivityMembersInjector =
            LoginSchoolActivity_MembersInjector.create(
                MembersInjectors.<LoginSchoolActivity>noOp(),
                provideNetManagerProvider,
                provideSessionProvider);

        this.coursePackageCategoryActivityMembersInjector =
            CoursePackageCategoryActivity_MembersInjector.create(
                MembersInjectors.<CoursePackageCategoryActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.myVipActivityMembersInjector =
            MyVipActivity_MembersInjector.create(
                MembersInjectors.<MyVipActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.vipAreaActivityMembersInjector =
            VipAreaActivity_MembersInjector.create(
                MembersInjectors.<VipAreaActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.vipAreaMoreActivityMembersInjector =
            VipAreaMoreActivity_MembersInjector.create(
                MembersInjectors.<VipAreaMoreActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.openCourseListActivityMembersInjector =
            OpenCourseListActivity_MembersInjector.create(
                MembersInjectors.<OpenCourseListActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.myDownloadActivityMembersInjector =
            MyDownloadActivity_MembersInjector.create(
                MembersInjectors.<MyDownloadActivity>noOp(),
                provideImageLoaderProvider,
                provideSessionProvider,
                provideNetManagerProvider);

        this.cacheManageActivityMembersInjector =
            CacheManageActivity_MembersInjector.create(
                MembersInjectors.<CacheManageActivity>noOp(),
                provideImageLoaderProvider,
                provideSessionProvider,
                provideNetManagerProvider);

        this.developSettingActivityMembersInjector =
            DevelopSettingActivity_MembersInjector.create(
                MembersInjectors.<DevelopSettingActivity>noOp(),
                provideSessionProvider,
                provideImageLoaderProvider);

        this.meetCourseDetailActivityMembersInjector =
            MeetCourseDetailActivity_MembersInjector.create(
                MembersInjectors.<MeetCourseDetailActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.meetMainActivityMembersInjector =
            MeetMainActivity_MembersInjector.create(
                MembersInjectors.<MeetMainActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.meetMainTeacherTimeActivityMembersInjector =
            MeetMainTeacherTimeActivity_MembersInjector.create(
                MembersInjectors.<MeetMainTeacherTimeActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.meetMainTimeTeacherActivityMembersInjector =
            MeetMainTimeTeacherActivity_MembersInjector.create(
                MembersInjectors.<MeetMainTimeTeacherActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.fileDisplayActivityMembersInjector =
            FileDisplayActivity_MembersInjector.create(
                MembersInjectors.<FileDisplayActivity>noOp(), provideNetManagerProvider);

        this.splashActivityMembersInjector =
            SplashActivity_MembersInjector.create(
                MembersInjectors.<SplashActivity>noOp(), provideSessionProvider);

        this.showActivityMembersInjector =
            ShowActivity_MembersInjector.create(
                MembersInjectors.<ShowActivity>noOp(),
                provideNetManagerProvider,
                provideSessionProvider);

        this.captureActivityMembersInjector =
            CaptureActivity_MembersInjector.create(
                MembersInjectors.<CaptureActivity>noOp(),
                provideNetManagerProvider,
                provideSessionProvider);

        this.choseSchoolDialogMembersInjector =
            ChoseSchoolDialog_MembersInjector.create(
                MembersInjectors.<ChoseSchoolDialog>noOp(), provideSessionProvider);

        // Takes the root logo options, not the default ones. Both providers have the same type, so
        // only this argument choice keeps them apart.
        this.settingActivityMembersInjector =
            SettingActivity_MembersInjector.create(
                MembersInjectors.<SettingActivity>noOp(),
                provideSessionProvider,
                provideImageLoaderProvider,
                provideLogoDisplayOptionProvider,
                provideNetManagerProvider);

        this.controlActivityMembersInjector =
            ControlActivity_MembersInjector.create(
                MembersInjectors.<ControlActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.modifyUserInfoActivityMembersInjector =
            ModifyUserInfoActivity_MembersInjector.create(
                MembersInjectors.<ModifyUserInfoActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider,
                provideImageLoaderProvider,
                provideLogoDisplayOptionProvider);

        this.modifyPWdActivityMembersInjector =
            ModifyPWdActivity_MembersInjector.create(
                MembersInjectors.<ModifyPWdActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.favoriteActivityMembersInjector =
            FavoriteActivity_MembersInjector.create(
                MembersInjectors.<FavoriteActivity>noOp(),
                provideImageLoaderProvider,
                provideSessionProvider,
                provideNetManagerProvider);

        this.myCourseActivityMembersInjector =
            MyCourseActivity_MembersInjector.create(
                MembersInjectors.<MyCourseActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.myTimeTableActivityMembersInjector =
            MyTimeTableActivity_MembersInjector.create(
                MembersInjectors.<MyTimeTableActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.myCoursePackageActivityMembersInjector =
            MyCoursePackageActivity_MembersInjector.create(
                MembersInjectors.<MyCoursePackageActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.coursePackageActivityMembersInjector =
            CoursePackageActivity_MembersInjector.create(
                MembersInjectors.<CoursePackageActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.coursePackageDetailActivityMembersInjector =
            CoursePackageDetailActivity_MembersInjector.create(
                MembersInjectors.<CoursePackageDetailActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.myOrderActivityMembersInjector =
            MyOrderActivity_MembersInjector.create(
                MembersInjectors.<MyOrderActivity>noOp(),
                provideImageLoaderProvider,
                provideSessionProvider,
                provideNetManagerProvider);

        this.orderDetailActivityMembersInjector =
            OrderDetailActivity_MembersInjector.create(
                MembersInjectors.<OrderDetailActivity>noOp(), provideSessionProvider);

        this.myMsgActivityMembersInjector =
            MyMsgActivity_MembersInjector.create(
                MembersInjectors.<MyMsgActivity>noOp(),
                provideImageLoaderProvider,
                provideSessionProvider,
                provideNetManagerProvider);

        this.topicActivityMembersInjector =
            TopicActivity_MembersInjector.create(
                MembersInjectors.<TopicActivity>noOp(),
                provideNetManagerProvider,
                provideSessionProvider);

        // Built from the root CourseManager provider. The manager it gives out is the one this
        // child's presenter was built from.
        this.courseClassifyActivityMembersInjector =
            CourseClassifyActivity_MembersInjector.create(
                MembersInjectors.<CourseClassifyActivity>noOp(),
                provideCourseManagerProvider,
                provideNetManagerProvider);

        this.courseSearchActivityMembersInjector =
            CourseSearchActivity_MembersInjector.create(
                MembersInjectors.<CourseSearchActivity>noOp(), provideSessionProvider);
      }

      @Override
      public void inject(CourseFragment courseFragment) {
        // Fills the fragment from this child's cached presenter; a fragment injected through
        // another course child gets a different presenter.
        courseFragmentMembersInjector.injectMembers(courseFragment);
      }

      @Override
      public CourseSortAdapter provideSortAdapter() {
        // The first call creates the adapter through the module, and later calls on this child
        // return that cached instance. Another CourseComponentImpl caches its own.
        return provideSortAdapterProvider.get();
      }

      /**
       * Returns the same type adapter on every call for this component instance. It is never the
       * object returned by provideSortAdapter().
       */
      @Override
      public CourseSortAdapter provideTypeAdapter() {
        return provideTypeAdapterProvider.get();
      }
    }

    /**
     * User child. It holds a cached presenter and fragment, and an uncached grid adapter built
     * from that fragment.
     */
    private final class UserComponentImpl implements UserComponent {
      /**
       * Cached per child and built from the user module and the root session provider.
       */
      private Provider<UserPresenter> providePresenterProvider;

      /**
       * Backs inject(UserFragment). It gets five providers, the largest set of any fragment
       * injector here.
       */
      private MembersInjector<UserFragment> userFragmentMembersInjector;

      private MembersInjector<MainActivity> mainActivityMembersInjector;

      private MembersInjector<YunApplation> yunApplationMembersInjector;

      private MembersInjector<SubjectService> subjectServiceMembersInjector;

      private MembersInjector<SubjectHistoryActivity> subjectHistoryActivityMembersInjector;

      private MembersInjector<SubjectActivity> subjectActivityMembersInjector;

      private MembersInjector<TeacherListActivity> teacherListActivityMembersInjector;

      private MembersInjector<LoginSchoolActivity> loginSchoolActivityMembersInjector;

      private MembersInjector<CoursePackageCategoryActivity>
          coursePackageCategoryActivityMembersInjector;

      private MembersInjector<MyVipActivity> myVipActivityMembersInjector;

      private MembersInjector<VipAreaActivity> vipAreaActivityMembersInjector;

      private MembersInjector<VipAreaMoreActivity> vipAreaMoreActivityMembersInjector;

      private MembersInjector<OpenCourseListActivity> openCourseListActivityMembersInjector;

      private MembersInjector<MyDownloadActivity> myDownloadActivityMembersInjector;

      private MembersInjector<CacheManageActivity> cacheManageActivityMembersInjector;

      private MembersInjector<DevelopSettingActivity> developSettingActivityMembersInjector;

      private MembersInjector<MeetCourseDetailActivity> meetCourseDetailActivityMembersInjector;

      private MembersInjector<MeetMainActivity> meetMainActivityMembersInjector;

      private MembersInjector<MeetMainTeacherTimeActivity>
          meetMainTeacherTimeActivityMembersInjector;

      private MembersInjector<MeetMainTimeTeacherActivity>
          meetMainTimeTeacherActivityMembersInjector;

      private MembersInjector<FileDisplayActivity> fileDisplayActivityMembersInjector;

      private MembersInjector<SplashActivity> splashActivityMembersInjector;

      private MembersInjector<ShowActivity> showActivityMembersInjector;

      private MembersInjector<CaptureActivity> captureActivityMembersInjector;

      private MembersInjector<ChoseSchoolDialog> choseSchoolDialogMembersInjector;

      private MembersInjector<SettingActivity> settingActivityMembersInjector;

      private MembersInjector<ControlActivity> controlActivityMembersInjector;

      private MembersInjector<ModifyUserInfoActivity> modifyUserInfoActivityMembersInjector;

      private MembersInjector<ModifyPWdActivity> modifyPWdActivityMembersInjector;

      private MembersInjector<FavoriteActivity> favoriteActivityMembersInjector;

      private MembersInjector<MyCourseActivity> myCourseActivityMembersInjector;

      private MembersInjector<MyTimeTableActivity> myTimeTableActivityMembersInjector;

      private MembersInjector<MyCoursePackageActivity> myCoursePackageActivityMembersInjector;

      private MembersInjector<CoursePackageActivity> coursePackageActivityMembersInjector;

      private MembersInjector<CoursePackageDetailActivity>
          coursePackageDetailActivityMembersInjector;

      private MembersInjector<MyOrderActivity> myOrderActivityMembersInjector;

      private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

      private MembersInjector<MyMsgActivity> myMsgActivityMembersInjector;

      private MembersInjector<TopicActivity> topicActivityMembersInjector;

      private MembersInjector<CourseClassifyActivity> courseClassifyActivityMembersInjector;

      private MembersInjector<CourseSearchActivity> courseSearchActivityMembersInjector;

      /**
       * Scoped provider of a UserFragment from the module. The grid adapter factory is built from
       * it, so every adapter made by this child is given the one cached fragment.
       */
      private Provider<UserFragment> provideFragmentProvider;

      /**
       * Not wrapped in ScopedProvider, so this child does not cache the adapter; each get() goes
       * back to UserGridAdapter_Factory.
       */
      private Provider<UserGridAdapter> userGridAdapterProvider;

      /**
       * A null user module fails here, so no child with null providers can exist.
       */
      private UserComponentImpl(UserModule userModule) {
        if (userModule == null) {
          throw new NullPointerException();
        }
        // Resolves to this class's own initialize(UserModule), the innermost method with that
        // name.
        initialize(userModule);
      }

      private void initialize(final UserModule userModule) {

        // The user presenter needs only the module and the root session provider. The first
        // injection through this child creates it, and later injections get the same presenter.
        this.providePresenterProvider =
            ScopedProvider.create(
                UserModule_ProvidePresenterFactory.create(userModule, provideSessionProvider));

        // Gets presenter, session, ImageLoader, logo display options and NetManager, in that
        // order. Like SettingActivity it is given the logo options rather than the default ones.
        this.userFragmentMembersInjector =
            UserFragment_MembersInjector.create(
                MembersInjectors.<UserFragment>noOp(),
                providePresenterProvider,
                provideSessionProvider,
                provideImageLoaderProvider,
                provideLogoDisplayOptionProvider,
                provideNetManagerProvider);

        // The value the module gives for UserFragment is cached here once per child.
        this.provideFragmentProvider =
            ScopedProvider.create(UserModule_ProvideFragmentFactory.create(userModule));

        // The no-op is passed as the adapter's members injector. The fragment provider just above
        // must already be assigned, because the factory keeps the value it is given here.
        this.userGridAdapterProvider =
            UserGridAdapter_Factory.create(
                MembersInjectors.<UserGridAdapter>noOp(), provideFragmentProvider);

        // This child's own MainActivity injector, wired from the same root session and NetManager
        // providers as the parent's.
        this.mainActivityMembersInjector =
            MainActivity_MembersInjector.create(
                MembersInjectors.<MainActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.yunApplationMembersInjector =
            YunApplation_MembersInjector.create(
                MembersInjectors.<YunApplation>noOp(), provideSessionProvider);

        this.subjectServiceMembersInjector =
            SubjectService_MembersInjector.create(
                MembersInjectors.<SubjectService>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.subjectHistoryActivityMembersInjector =
            SubjectHistoryActivity_MembersInjector.create(
                MembersInjectors.<SubjectHistoryActivity>noOp(), provideSessionProvider);

        this.subjectActivityMembersInjector =
            SubjectActivity_MembersInjector.create(
                MembersInjectors.<SubjectActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.teacherListActivityMembersInjector =
            TeacherListActivity_MembersInjector.create(
                MembersInjectors.<TeacherListActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.loginSchoolActivityMembersInjector =
            LoginSchoolActivity_MembersInjector.create(
                MembersInjectors.<LoginSchoolActivity>noOp(),
                provideNetManagerProvider,
                provideSessionProvider);

        this.coursePackageCategoryActivityMembersInjector =
            CoursePackageCategoryActivity_MembersInjector.create(
                MembersInjectors.<CoursePackageCategoryActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.myVipActivityMembersInjector =
            MyVipActivity_MembersInjector.create(
                MembersInjectors.<MyVipActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.vipAreaActivityMembersInjector =
            VipAreaActivity_MembersInjector.create(
                MembersInjectors.<VipAreaActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.vipAreaMoreActivityMembersInjector =
            VipAreaMoreActivity_MembersInjector.create(
                MembersInjectors.<VipAreaMoreActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.openCourseListActivityMembersInjector =
            OpenCourseListActivity_MembersInjector.create(
                MembersInjectors.<OpenCourseListActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.myDownloadActivityMembersInjector =
            MyDownloadActivity_MembersInjector.create(
                MembersInjectors.<MyDownloadActivity>noOp(),
                provideImageLoaderProvider,
                provideSessionProvider,
                provideNetManagerProvider);

        this.cacheManageActivityMembersInjector =
            CacheManageActivity_MembersInjector.create(
                MembersInjectors.<CacheManageActivity>noOp(),
                provideImageLoaderProvider,
                provideSessionProvider,
                provideNetManagerProvider);

        this.developSettingActivityMembersInjector =
            DevelopSettingActivity_MembersInjector.create(
                MembersInjectors.<DevelopSettingActivity>noOp(),
                provideSessionProvider,
                provideImageLoaderProvider);

        this.meetCourseDetailActivityMembersInjector =
            MeetCourseDetailActivity_MembersInjector.create(
                MembersInjectors.<MeetCourseDetailActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.meetMainActivityMembersInjector =
            MeetMainActivity_MembersInjector.create(
                MembersInjectors.<MeetMainActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.meetMainTeacherTimeActivityMembersInjector =
            MeetMainTeacherTimeActivity_MembersInjector.create(
                MembersInjectors.<MeetMainTeacherTimeActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.meetMainTimeTeacherActivityMembersInjector =
            MeetMainTimeTeacherActivity_MembersInjector.create(
                MembersInjectors.<MeetMainTimeTeacherActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.fileDisplayActivityMembersInjector =
            FileDisplayActivity_MembersInjector.create(
                MembersInjectors.<FileDisplayActivity>noOp(), provideNetManagerProvider);

        this.splashActivityMembersInjector =
            SplashActivity_MembersInjector.create(
                MembersInjectors.<SplashActivity>noOp(), provideSessionProvider);

        this.showActivityMembersInjector =
            ShowActivity_MembersInjector.create(
                MembersInjectors.<ShowActivity>noOp(),
                provideNetManagerProvider,
                provideSessionProvider);

        this.captureActivityMembersInjector =
            CaptureActivity_MembersInjector.create(
                MembersInjectors.<CaptureActivity>noOp(),
                provideNetManagerProvider,
                provideSessionProvider);

        this.choseSchoolDialogMembersInjector =
            ChoseSchoolDialog_MembersInjector.create(
                MembersInjectors.<ChoseSchoolDialog>noOp(), provideSessionProvider);

        this.settingActivityMembersInjector =
            SettingActivity_MembersInjector.create(
                MembersInjectors.<SettingActivity>noOp(),
                provideSessionProvider,
                provideImageLoaderProvider,
                provideLogoDisplayOptionProvider,
                provideNetManagerProvider);

        this.controlActivityMembersInjector =
            ControlActivity_MembersInjector.create(
                MembersInjectors.<ControlActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.modifyUserInfoActivityMembersInjector =
            ModifyUserInfoActivity_MembersInjector.create(
                MembersInjectors.<ModifyUserInfoActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider,
                provideImageLoaderProvider,
                provideLogoDisplayOptionProvider);

        this.modifyPWdActivityMembersInjector =
            ModifyPWdActivity_MembersInjector.create(
                MembersInjectors.<ModifyPWdActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.favoriteActivityMembersInjector =
            FavoriteActivity_MembersInjector.create(
                MembersInjectors.<FavoriteActivity>noOp(),
                provideImageLoaderProvider,
                provideSessionProvider,
                provideNetManagerProvider);

        this.myCourseActivityMembersInjector =
            MyCourseActivity_MembersInjector.create(
                MembersInjectors.<MyCourseActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.myTimeTableActivityMembersInjector =
            MyTimeTableActivity_MembersInjector.create(
                MembersInjectors.<MyTimeTableActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.myCoursePackageActivityMembersInjector =
            MyCoursePackageActivity_MembersInjector.create(
                MembersInjectors.<MyCoursePackageActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.coursePackageActivityMembersInjector =
            CoursePackageActivity_MembersInjector.create(
                MembersInjectors.<CoursePackageActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.coursePackageDetailActivityMembersInjector =
            CoursePackageDetailActivity_MembersInjector.create(
                MembersInjectors.<CoursePackageDetailActivity>noOp(),
                provideSessionProvider,
                provideNetManagerProvider);

        this.myOrderActivityMembersInjector =
            MyOrderActivity_MembersInjector.create(
                MembersInjectors.<MyOrderActivity>noOp(),
                provideImageLoaderProvider,
                provideSessionProvider,
                provideNetManagerProvider);

        this.orderDetailActivityMembersInjector =
            OrderDetailActivity_MembersInjector.create(
                MembersInjectors.<OrderDetailActivity>noOp(), provideSessionProvider);

        this.myMsgActivityMembersInjector =
            MyMsgActivity_MembersInjector.create(
                MembersInjectors.<MyMsgActivity>noOp(),
                provideImageLoaderProvider,
                provideSessionProvider,
                provideNetManagerProvider);

        this.topicActivityMembersInjector =
            TopicActivity_MembersInjector.create(
                MembersInjectors.<TopicActivity>noOp(),
                provideNetManagerProvider,
                provideSessionProvider);

        // Reads the root CourseManager provider, so this child's CourseClassifyActivity injector
        // delivers the shared manager.
        this.courseClassifyActivityMembersInjector =
            CourseClassifyActivity_MembersInjector.create(
                MembersInjectors.<CourseClassifyActivity>noOp(),
                provideCourseManagerProvider,
                provideNetManagerProvider);

        this.courseSearchActivityMembersInjector =
            CourseSearchActivity_MembersInjector.create(
                MembersInjectors.<CourseSearchActivity>noOp(), provideSessionProvider);
      }

      @Override
      public void inject(UserFragment userFragment) {
        // Fills the fragment from this child's cached presenter and root-scoped services.
        userFragmentMembersInjector.injectMembers(userFragment);
      }

      @Override
      public UserGridAdapter provideAdapter() {
        // Goes to the uncached factory on every call. Adapters from separate calls are not cached
        // by this child, but all of them are built from the same cached fragment.
        return userGridAdapterProvider.get();
      }
    }
  }

  /**
   * Subject-pager child. Its presenter provider is left unscoped, unlike the presenters in the
   * home, course and user children.
   */
  private final class SubjectPagerComponentImpl implements SubjectPagerComponent {
    /**
     * Holds an unscoped factory, so no presenter is kept between get() calls.
     */
    private Provider<SubjectPagerPresenter> providePresenterProvider;

    /**
     * Backs inject(SubjectPaperTypeActivity), with the presenter between the session and
     * NetManager providers.
     */
    private MembersInjector<SubjectPaperTypeActivity> subjectPaperTypeActivityMembersInjector;

    private MembersInjector<YunApplation> yunApplationMembersInjector;

    private MembersInjector<SubjectService> subjectServiceMembersInjector;

    private MembersInjector<SubjectHistoryActivity> subjectHistoryActivityMembersInjector;

    private MembersInjector<SubjectActivity> subjectActivityMembersInjector;

    private MembersInjector<TeacherListActivity> teacherListActivityMembersInjector;

    private MembersInjector<LoginSchoolActivity> loginSchoolActivityMembersInjector;

    private MembersInjector<CoursePackageCategoryActivity>
        coursePackageCategoryActivityMembersInjector;

    private MembersInjector<MyVipActivity> myVipActivityMembersInjector;

    private MembersInjector<VipAreaActivity> vipAreaActivityMembersInjector;

    private MembersInjector<VipAreaMoreActivity> vipAreaMoreActivityMembersInjector;

    private MembersInjector<OpenCourseListActivity> openCourseListActivityMembersInjector;

    private MembersInjector<MyDownloadActivity> myDownloadActivityMembersInjector;

    private MembersInjector<CacheManageActivity> cacheManageActivityMembersInjector;

    private MembersInjector<DevelopSettingActivity> developSettingActivityMembersInjector;

    private MembersInjector<MeetCourseDetailActivity> meetCourseDetailActivityMembersInjector;

    private MembersInjector<MeetMainActivity> meetMainActivityMembersInjector;

    private MembersInjector<MeetMainTeacherTimeActivity>
        meetMainTeacherTimeActivityMembersInjector;

    private MembersInjector<MeetMainTimeTeacherActivity>
        meetMainTimeTeacherActivityMembersInjector;

    private MembersInjector<FileDisplayActivity> fileDisplayActivityMembersInjector;

    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private MembersInjector<ShowActivity> showActivityMembersInjector;

    private MembersInjector<CaptureActivity> captureActivityMembersInjector;

    private MembersInjector<ChoseSchoolDialog> choseSchoolDialogMembersInjector;

    private MembersInjector<SettingActivity> settingActivityMembersInjector;

    private MembersInjector<ControlActivity> controlActivityMembersInjector;

    private MembersInjector<ModifyUserInfoActivity> modifyUserInfoActivityMembersInjector;

    private MembersInjector<ModifyPWdActivity> modifyPWdActivityMembersInjector;

    private MembersInjector<FavoriteActivity> favoriteActivityMembersInjector;

    private MembersInjector<MyCourseActivity> myCourseActivityMembersInjector;

    private MembersInjector<MyTimeTableActivity> myTimeTableActivityMembersInjector;

    private MembersInjector<MyCoursePackageActivity> myCoursePackageActivityMembersInjector;

    private MembersInjector<CoursePackageActivity> coursePackageActivityMembersInjector;

    private MembersInjector<CoursePackageDetailActivity>
        coursePackageDetailActivityMembersInjector;

    private MembersInjector<MyOrderActivity> myOrderActivityMembersInjector;

    private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

    private MembersInjector<MyMsgActivity> myMsgActivityMembersInjector;

    private MembersInjector<TopicActivity> topicActivityMembersInjector;

    private MembersInjector<CourseClassifyActivity> courseClassifyActivityMembersInjector;

    private MembersInjector<CourseSearchActivity> courseSearchActivityMembersInjector;

    /**
     * A null subject-pager module is rejected before any provider is built.
     */
    private SubjectPagerComponentImpl(
        SubjectPagerModule subjectPagerModule) {
      if (subjectPagerModule == null) {
        throw new NullPointerException();
      }
      // Calls this class's own initialize(SubjectPagerModule); the name resolves in the innermost
      // class declaring it.
      initialize(subjectPagerModule);
    }

    private void initialize(
        final SubjectPagerModule subjectPagerModule) {

      // Not wrapped in ScopedProvider. Each time a presenter is requested, the module factory is
      // asked again, with the root session and NetManager providers as inputs.
      this.providePresenterProvider =
          SubjectPagerModule_ProvidePresenterFactory.create(
              subjectPagerModule, provideSessionProvider, provideNetManagerProvider);

      // Takes session, presenter, then NetManager. It must follow the presenter assignment just
      // above, or it would get a null provider.
      this.subjectPaperTypeActivityMembersInjector =
          SubjectPaperTypeActivity_MembersInjector.create(
              MembersInjectors.<SubjectPaperTypeActivity>noOp(),
              provideSessionProvider,
              providePresenterProvider,
              provideNetManagerProvider);

      // Wired like the root's YunApplation injector from the same root session provider.
      this.yunApplationMembersInjector =
          YunApplation_MembersInjector.create(
              MembersInjectors.<YunApplation>noOp(), provideSessionProvider);

      this.subjectServiceMembersInjector =
          SubjectService_MembersInjector.create(
              MembersInjectors.<SubjectService>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.subjectHistoryActivityMembersInjector =
          SubjectHistoryActivity_MembersInjector.create(
              MembersInjectors.<SubjectHistoryActivity>noOp(), provideSessionProvider);

      this.subjectActivityMembersInjector =
          SubjectActivity_MembersInjector.create(
              MembersInjectors.<SubjectActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.teacherListActivityMembersInjector =
          TeacherListActivity_MembersInjector.create(
              MembersInjectors.<TeacherListActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.loginSchoolActivityMembersInjector =
          LoginSchoolActivity_MembersInjector.create(
              MembersInjectors.<LoginSchoolActivity>noOp(),
              provideNetManagerProvider,
              provideSessionProvider);

      this.coursePackageCategoryActivityMembersInjector =
          CoursePackageCategoryActivity_MembersInjector.create(
              MembersInjectors.<CoursePackageCategoryActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.myVipActivityMembersInjector =
          MyVipActivity_MembersInjector.create(
              MembersInjectors.<MyVipActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.vipAreaActivityMembersInjector =
          VipAreaActivity_MembersInjector.create(
              MembersInjectors.<VipAreaActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.vipAreaMoreActivityMembersInjector =
          VipAreaMoreActivity_MembersInjector.create(
              MembersInjectors.<VipAreaMoreActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.openCourseListActivityMembersInjector =
          OpenCourseListActivity_MembersInjector.create(
              MembersInjectors.<OpenCourseListActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.myDownloadActivityMembersInjector =
          MyDownloadActivity_MembersInjector.create(
              MembersInjectors.<MyDownloadActivity>noOp(),
              provideImageLoaderProvider,
              provideSessionProvider,
              provideNetManagerProvider);

      this.cacheManageActivityMembersInjector =
          CacheManageActivity_MembersInjector.create(
              MembersInjectors.<CacheManageActivity>noOp(),
              provideImageLoaderProvider,
              provideSessionProvider,
              provideNetManagerProvider);

      this.developSettingActivityMembersInjector =
          DevelopSettingActivity_MembersInjector.create(
              MembersInjectors.<DevelopSettingActivity>noOp(),
              provideSessionProvider,
              provideImageLoaderProvider);

      this.meetCourseDetailActivityMembersInjector =
          MeetCourseDetailActivity_MembersInjector.create(
              MembersInjectors.<MeetCourseDetailActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.meetMainActivityMembersInjector =
          MeetMainActivity_MembersInjector.create(
              MembersInjectors.<MeetMainActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.meetMainTeacherTimeActivityMembersInjector =
          MeetMainTeacherTimeActivity_MembersInjector.create(
              MembersInjectors.<MeetMainTeacherTimeActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.meetMainTimeTeacherActivityMembersInjector =
          MeetMainTimeTeacherActivity_MembersInjector.create(
              MembersInjectors.<MeetMainTimeTeacherActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.fileDisplayActivityMembersInjector =
          FileDisplayActivity_MembersInjector.create(
              MembersInjectors.<FileDisplayActivity>noOp(), provideNetManagerProvider);

      this.splashActivityMembersInjector =
          SplashActivity_MembersInjector.create(
              MembersInjectors.<SplashActivity>noOp(), provideSessionProvider);

      this.showActivityMembersInjector =
          ShowActivity_MembersInjector.create(
              MembersInjectors.<ShowActivity>noOp(),
              provideNetManagerProvider,
              provideSessionProvider);

      this.captureActivityMembersInjector =
          CaptureActivity_MembersInjector.create(
              MembersInjectors.<CaptureActivity>noOp(),
              provideNetManagerProvider,
              provideSessionProvider);

      this.choseSchoolDialogMembersInjector =
          ChoseSchoolDialog_MembersInjector.create(
              MembersInjectors.<ChoseSchoolDialog>noOp(), provideSessionProvider);

      this.settingActivityMembersInjector =
          SettingActivity_MembersInjector.create(
              MembersInjectors.<SettingActivity>noOp(),
              provideSessionProvider,
              provideImageLoaderProvider,
              provideLogoDisplayOptionProvider,
              provideNetManagerProvider);

      this.controlActivityMembersInjector =
          ControlActivity_MembersInjector.create(
              MembersInjectors.<ControlActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.modifyUserInfoActivityMembersInjector =
          ModifyUserInfoActivity_MembersInjector.create(
              MembersInjectors.<ModifyUserInfoActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider,
              provideImageLoaderProvider,
              provideLogoDisplayOptionProvider);

      this.modifyPWdActivityMembersInjector =
          ModifyPWdActivity_MembersInjector.create(
              MembersInjectors.<ModifyPWdActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.favoriteActivityMembersInjector =
          FavoriteActivity_MembersInjector.create(
              MembersInjectors.<FavoriteActivity>noOp(),
              provideImageLoaderProvider,
              provideSessionProvider,
              provideNetManagerProvider);

      this.myCourseActivityMembersInjector =
          MyCourseActivity_MembersInjector.create(
              MembersInjectors.<MyCourseActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.myTimeTableActivityMembersInjector =
          MyTimeTableActivity_MembersInjector.create(
              MembersInjectors.<MyTimeTableActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.myCoursePackageActivityMembersInjector =
          MyCoursePackageActivity_MembersInjector.create(
              MembersInjectors.<MyCoursePackageActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.coursePackageActivityMembersInjector =
          CoursePackageActivity_MembersInjector.create(
              MembersInjectors.<CoursePackageActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.coursePackageDetailActivityMembersInjector =
          CoursePackageDetailActivity_MembersInjector.create(
              MembersInjectors.<CoursePackageDetailActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.myOrderActivityMembersInjector =
          MyOrderActivity_MembersInjector.create(
              MembersInjectors.<MyOrderActivity>noOp(),
              provideImageLoaderProvider,
              provideSessionProvider,
              provideNetManagerProvider);

      this.orderDetailActivityMembersInjector =
          OrderDetailActivity_MembersInjector.create(
              MembersInjectors.<OrderDetailActivity>noOp(), provideSessionProvider);

      this.myMsgActivityMembersInjector =
          MyMsgActivity_MembersInjector.create(
              MembersInjectors.<MyMsgActivity>noOp(),
              provideImageLoaderProvider,
              provideSessionProvider,
              provideNetManagerProvider);

      this.topicActivityMembersInjector =
          TopicActivity_MembersInjector.create(
              MembersInjectors.<TopicActivity>noOp(),
              provideNetManagerProvider,
              provideSessionProvider);

      // Built from the root CourseManager provider, so it matches the root's
      // CourseClassifyActivity injector.
      this.courseClassifyActivityMembersInjector =
          CourseClassifyActivity_MembersInjector.create(
              MembersInjectors.<CourseClassifyActivity>noOp(),
              provideCourseManagerProvider,
              provideNetManagerProvider);

      this.courseSearchActivityMembersInjector =
          CourseSearchActivity_MembersInjector.create(
              MembersInjectors.<CourseSearchActivity>noOp(), provideSessionProvider);
    }

    @Override
    public void inject(SubjectPaperTypeActivity subjectPaperTypeActivity) {
      // Each injection reaches the unscoped presenter factory again; no presenter is reused
      // between calls.
      subjectPaperTypeActivityMembersInjector.injectMembers(subjectPaperTypeActivity);
    }
  }

  /**
   * Pay child. Its view provider and presenter provider both come from the pay module and are left
   * unscoped.
   */
  private final class PayActivityComponentImpl implements PayActivityComponent {
    /**
     * Unscoped provider of a PayActivity from the module. The presenter factory asks it for a
     * value each time a presenter is made.
     */
    private Provider<PayActivity> prividePayContractViewProvider;

    /**
     * Unscoped. Each get() runs the presenter factory, which reads the view provider and the root
     * NetManager provider.
     */
    private Provider<PayPresenter> presenterPayPresenterProvider;

    /**
     * Backs inject(PayActivity). It takes NetManager and presenter providers and no session
     * provider.
     */
    private MembersInjector<PayActivity> payActivityMembersInjector;

    private MembersInjector<YunApplation> yunApplationMembersInjector;

    private MembersInjector<SubjectService> subjectServiceMembersInjector;

    private MembersInjector<SubjectHistoryActivity> subjectHistoryActivityMembersInjector;

    private MembersInjector<SubjectActivity> subjectActivityMembersInjector;

    private MembersInjector<TeacherListActivity> teacherListActivityMembersInjector;

    private MembersInjector<LoginSchoolActivity> loginSchoolActivityMembersInjector;

    private MembersInjector<CoursePackageCategoryActivity>
        coursePackageCategoryActivityMembersInjector;

    private MembersInjector<MyVipActivity> myVipActivityMembersInjector;

    private MembersInjector<VipAreaActivity> vipAreaActivityMembersInjector;

    private MembersInjector<VipAreaMoreActivity> vipAreaMoreActivityMembersInjector;

    private MembersInjector<OpenCourseListActivity> openCourseListActivityMembersInjector;

    private MembersInjector<MyDownloadActivity> myDownloadActivityMembersInjector;

    private MembersInjector<CacheManageActivity> cacheManageActivityMembersInjector;

    private MembersInjector<DevelopSettingActivity> developSettingActivityMembersInjector;

    private MembersInjector<MeetCourseDetailActivity> meetCourseDetailActivityMembersInjector;

    private MembersInjector<MeetMainActivity> meetMainActivityMembersInjector;

    private MembersInjector<MeetMainTeacherTimeActivity>
        meetMainTeacherTimeActivityMembersInjector;

    private MembersInjector<MeetMainTimeTeacherActivity>
        meetMainTimeTeacherActivityMembersInjector;

    private MembersInjector<FileDisplayActivity> fileDisplayActivityMembersInjector;

    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private MembersInjector<ShowActivity> showActivityMembersInjector;

    private MembersInjector<CaptureActivity> captureActivityMembersInjector;

    private MembersInjector<ChoseSchoolDialog> choseSchoolDialogMembersInjector;

    private MembersInjector<SettingActivity> settingActivityMembersInjector;

    private MembersInjector<ControlActivity> controlActivityMembersInjector;

    private MembersInjector<ModifyUserInfoActivity> modifyUserInfoActivityMembersInjector;

    private MembersInjector<ModifyPWdActivity> modifyPWdActivityMembersInjector;

    private MembersInjector<FavoriteActivity> favoriteActivityMembersInjector;

    private MembersInjector<MyCourseActivity> myCourseActivityMembersInjector;

    private MembersInjector<MyTimeTableActivity> myTimeTableActivityMembersInjector;

    private MembersInjector<MyCoursePackageActivity> myCoursePackageActivityMembersInjector;

    private MembersInjector<CoursePackageActivity> coursePackageActivityMembersInjector;

    private MembersInjector<CoursePackageDetailActivity>
        coursePackageDetailActivityMembersInjector;

    private MembersInjector<MyOrderActivity> myOrderActivityMembersInjector;

    private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

    private MembersInjector<MyMsgActivity> myMsgActivityMembersInjector;

    private MembersInjector<TopicActivity> topicActivityMembersInjector;

    private MembersInjector<CourseClassifyActivity> courseClassifyActivityMembersInjector;

    private MembersInjector<CourseSearchActivity> courseSearchActivityMembersInjector;

    /**
     * A null pay module gives an immediate NullPointerException with no message.
     */
    private PayActivityComponentImpl(PayActivityModule payActivityModule) {
      if (payActivityModule == null) {
        throw new NullPointerException();
      }
      // Resolves to this class's own initialize(PayActivityModule), not the root's method of the
      // same name.
      initialize(payActivityModule);
    }

    private void initialize(final PayActivityModule payActivityModule) {

      // Assigned before the presenter provider because the presenter factory is built from it.
      this.prividePayContractViewProvider =
          PayActivityModule_PrividePayContractViewFactory.create(payActivityModule);

      // Built from the module, the view provider and the root NetManager provider. No session
      // provider is involved anywhere in the pay presenter.
      this.presenterPayPresenterProvider =
          PayActivityModule_PresenterPayPresenterFactory.create(
              payActivityModule, prividePayContractViewProvider, provideNetManagerProvider);

      // NetManager first, then the presenter provider. With both providers unscoped, each
      // injection of a PayActivity asks the module again for a presenter and its view.
      this.payActivityMembersInjector =
          PayActivity_MembersInjector.create(
              MembersInjectors.<PayActivity>noOp(),
              provideNetManagerProvider,
              presenterPayPresenterProvider);

      this.yunApplationMembersInjector =
          YunApplation_MembersInjector.create(
              MembersInjectors.<YunApplation>noOp(), provideSessionProvider);

      this.subjectServiceMembersInjector =
          SubjectService_MembersInjector.create(
              MembersInjectors.<SubjectService>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.subjectHistoryActivityMembersInjector =
          SubjectHistoryActivity_MembersInjector.create(
              MembersInjectors.<SubjectHistoryActivity>noOp(), provideSessionProvider);

      this.subjectActivityMembersInjector =
          SubjectActivity_MembersInjector.create(
              MembersInjectors.<SubjectActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.teacherListActivityMembersInjector =
          TeacherListActivity_MembersInjector.create(
              MembersInjectors.<TeacherListActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.loginSchoolActivityMembersInjector =
          LoginSchoolActivity_MembersInjector.create(
              MembersInjectors.<LoginSchoolActivity>noOp(),
              provideNetManagerProvider,
              provideSessionProvider);

      this.coursePackageCategoryActivityMembersInjector =
          CoursePackageCategoryActivity_MembersInjector.create(
              MembersInjectors.<CoursePackageCategoryActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.myVipActivityMembersInjector =
          MyVipActivity_MembersInjector.create(
              MembersInjectors.<MyVipActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.vipAreaActivityMembersInjector =
          VipAreaActivity_MembersInjector.create(
              MembersInjectors.<VipAreaActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.vipAreaMoreActivityMembersInjector =
          VipAreaMoreActivity_MembersInjector.create(
              MembersInjectors.<VipAreaMoreActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.openCourseListActivityMembersInjector =
          OpenCourseListActivity_MembersInjector.create(
              MembersInjectors.<OpenCourseListActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.myDownloadActivityMembersInjector =
          MyDownloadActivity_MembersInjector.create(
              MembersInjectors.<MyDownloadActivity>noOp(),
              provideImageLoaderProvider,
              provideSessionProvider,
              provideNetManagerProvider);

      this.cacheManageActivityMembersInjector =
          CacheManageActivity_MembersInjector.create(
              MembersInjectors.<CacheManageActivity>noOp(),
              provideImageLoaderProvider,
              provideSessionProvider,
              provideNetManagerProvider);

      this.developSettingActivityMembersInjector =
          DevelopSettingActivity_MembersInjector.create(
              MembersInjectors.<DevelopSettingActivity>noOp(),
              provideSessionProvider,
              provideImageLoaderProvider);

      this.meetCourseDetailActivityMembersInjector =
          MeetCourseDetailActivity_MembersInjector.create(
              MembersInjectors.<MeetCourseDetailActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.meetMainActivityMembersInjector =
          MeetMainActivity_MembersInjector.create(
              MembersInjectors.<MeetMainActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.meetMainTeacherTimeActivityMembersInjector =
          MeetMainTeacherTimeActivity_MembersInjector.create(
              MembersInjectors.<MeetMainTeacherTimeActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.meetMainTimeTeacherActivityMembersInjector =
          MeetMainTimeTeacherActivity_MembersInjector.create(
              MembersInjectors.<MeetMainTimeTeacherActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.fileDisplayActivityMembersInjector =
          FileDisplayActivity_MembersInjector.create(
              MembersInjectors.<FileDisplayActivity>noOp(), provideNetManagerProvider);

      this.splashActivityMembersInjector =
          SplashActivity_MembersInjector.create(
              MembersInjectors.<SplashActivity>noOp(), provideSessionProvider);

      this.showActivityMembersInjector =
          ShowActivity_MembersInjector.create(
              MembersInjectors.<ShowActivity>noOp(),
              provideNetManagerProvider,
              provideSessionProvider);

      this.captureActivityMembersInjector =
          CaptureActivity_MembersInjector.create(
              MembersInjectors.<CaptureActivity>noOp(),
              provideNetManagerProvider,
              provideSessionProvider);

      this.choseSchoolDialogMembersInjector =
          ChoseSchoolDialog_MembersInjector.create(
              MembersInjectors.<ChoseSchoolDialog>noOp(), provideSessionProvider);

      this.settingActivityMembersInjector =
          SettingActivity_MembersInjector.create(
              MembersInjectors.<SettingActivity>noOp(),
              provideSessionProvider,
              provideImageLoaderProvider,
              provideLogoDisplayOptionProvider,
              provideNetManagerProvider);

      this.controlActivityMembersInjector =
          ControlActivity_MembersInjector.create(
              MembersInjectors.<ControlActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.modifyUserInfoActivityMembersInjector =
          ModifyUserInfoActivity_MembersInjector.create(
              MembersInjectors.<ModifyUserInfoActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider,
              provideImageLoaderProvider,
              provideLogoDisplayOptionProvider);

      this.modifyPWdActivityMembersInjector =
          ModifyPWdActivity_MembersInjector.create(
              MembersInjectors.<ModifyPWdActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.favoriteActivityMembersInjector =
          FavoriteActivity_MembersInjector.create(
              MembersInjectors.<FavoriteActivity>noOp(),
              provideImageLoaderProvider,
              provideSessionProvider,
              provideNetManagerProvider);

      this.myCourseActivityMembersInjector =
          MyCourseActivity_MembersInjector.create(
              MembersInjectors.<MyCourseActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.myTimeTableActivityMembersInjector =
          MyTimeTableActivity_MembersInjector.create(
              MembersInjectors.<MyTimeTableActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.myCoursePackageActivityMembersInjector =
          MyCoursePackageActivity_MembersInjector.create(
              MembersInjectors.<MyCoursePackageActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.coursePackageActivityMembersInjector =
          CoursePackageActivity_MembersInjector.create(
              MembersInjectors.<CoursePackageActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.coursePackageDetailActivityMembersInjector =
          CoursePackageDetailActivity_MembersInjector.create(
              MembersInjectors.<CoursePackageDetailActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.myOrderActivityMembersInjector =
          MyOrderActivity_MembersInjector.create(
              MembersInjectors.<MyOrderActivity>noOp(),
              provideImageLoaderProvider,
              provideSessionProvider,
              provideNetManagerProvider);

      this.orderDetailActivityMembersInjector =
          OrderDetailActivity_MembersInjector.create(
              MembersInjectors.<OrderDetailActivity>noOp(), provideSessionProvider);

      this.myMsgActivityMembersInjector =
          MyMsgActivity_MembersInjector.create(
              MembersInjectors.<MyMsgActivity>noOp(),
              provideImageLoaderProvider,
              provideSessionProvider,
              provideNetManagerProvider);

      this.topicActivityMembersInjector =
          TopicActivity_MembersInjector.create(
              MembersInjectors.<TopicActivity>noOp(),
              provideNetManagerProvider,
              provideSessionProvider);

      // Reads the root CourseManager provider, the same one every other CourseClassifyActivity
      // injector uses.
      this.courseClassifyActivityMembersInjector =
          CourseClassifyActivity_MembersInjector.create(
              MembersInjectors.<CourseClassifyActivity>noOp(),
              provideCourseManagerProvider,
              provideNetManagerProvider);

      this.courseSearchActivityMembersInjector =
          CourseSearchActivity_MembersInjector.create(
              MembersInjectors.<CourseSearchActivity>noOp(), provideSessionProvider);
    }

    @Override
    public void inject(PayActivity payActivity) {
      // No presenter is cached by this child, so injecting a second PayActivity does not reuse the
      // first one's presenter.
      payActivityMembersInjector.injectMembers(payActivity);
    }
  }

  /**
   * Subject-test child. Its unscoped presenter is built from the test module and root services.
   */
  private final class SubjectTestComponentImpl implements SubjectTestComponent {
    /**
     * Holds an unscoped factory, so this child never caches a SubjectTestPresenter.
     */
    private Provider<SubjectTestPresenter> providePresenterProvider;

    /**
     * Backs inject(SubjectTestActivity). The presenter provider comes first in its create call.
     */
    private MembersInjector<SubjectTestActivity> subjectTestActivityMembersInjector;

    private MembersInjector<YunApplation> yunApplationMembersInjector;

    private MembersInjector<SubjectService> subjectServiceMembersInjector;

    private MembersInjector<SubjectHistoryActivity> subjectHistoryActivityMembersInjector;

    private MembersInjector<SubjectActivity> subjectActivityMembersInjector;

    private MembersInjector<TeacherListActivity> teacherListActivityMembersInjector;

    private MembersInjector<LoginSchoolActivity> loginSchoolActivityMembersInjector;

    private MembersInjector<CoursePackageCategoryActivity>
        coursePackageCategoryActivityMembersInjector;

    private MembersInjector<MyVipActivity> myVipActivityMembersInjector;

    private MembersInjector<VipAreaActivity> vipAreaActivityMembersInjector;

    private MembersInjector<VipAreaMoreActivity> vipAreaMoreActivityMembersInjector;

    private MembersInjector<OpenCourseListActivity> openCourseListActivityMembersInjector;

    private MembersInjector<MyDownloadActivity> myDownloadActivityMembersInjector;

    private MembersInjector<CacheManageActivity> cacheManageActivityMembersInjector;

    private MembersInjector<DevelopSettingActivity> developSettingActivityMembersInjector;

    private MembersInjector<MeetCourseDetailActivity> meetCourseDetailActivityMembersInjector;

    private MembersInjector<MeetMainActivity> meetMainActivityMembersInjector;

    private MembersInjector<MeetMainTeacherTimeActivity>
        meetMainTeacherTimeActivityMembersInjector;

    private MembersInjector<MeetMainTimeTeacherActivity>
        meetMainTimeTeacherActivityMembersInjector;

    private MembersInjector<FileDisplayActivity> fileDisplayActivityMembersInjector;

    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private MembersInjector<ShowActivity> showActivityMembersInjector;

    private MembersInjector<CaptureActivity> captureActivityMembersInjector;

    private MembersInjector<ChoseSchoolDialog> choseSchoolDialogMembersInjector;

    private MembersInjector<SettingActivity> settingActivityMembersInjector;

    private MembersInjector<ControlActivity> controlActivityMembersInjector;

    private MembersInjector<ModifyUserInfoActivity> modifyUserInfoActivityMembersInjector;

    private MembersInjector<ModifyPWdActivity> modifyPWdActivityMembersInjector;

    private MembersInjector<FavoriteActivity> favoriteActivityMembersInjector;

    private MembersInjector<MyCourseActivity> myCourseActivityMembersInjector;

    private MembersInjector<MyTimeTableActivity> myTimeTableActivityMembersInjector;

    private MembersInjector<MyCoursePackageActivity> myCoursePackageActivityMembersInjector;

    private MembersInjector<CoursePackageActivity> coursePackageActivityMembersInjector;

    private MembersInjector<CoursePackageDetailActivity>
        coursePackageDetailActivityMembersInjector;

    private MembersInjector<MyOrderActivity> myOrderActivityMembersInjector;

    private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

    private MembersInjector<MyMsgActivity> myMsgActivityMembersInjector;

    private MembersInjector<TopicActivity> topicActivityMembersInjector;

    private MembersInjector<CourseClassifyActivity> courseClassifyActivityMembersInjector;

    private MembersInjector<CourseSearchActivity> courseSearchActivityMembersInjector;

    /**
     * A null test module is rejected before initialize runs.
     */
    private SubjectTestComponentImpl(SubjectTestModule subjectTestModule) {
      if (subjectTestModule == null) {
        throw new NullPointerException();
      }
      // Calls this class's own initialize(SubjectTestModule), found first by name lookup.
      initialize(subjectTestModule);
    }

    private void initialize(final SubjectTestModule subjectTestModule) {

      // Built from the module plus the root session and NetManager providers, and left unscoped.
      this.providePresenterProvider =
          SubjectTestModule_ProvidePresenterFactory.create(
              subjectTestModule, provideSessionProvider, provideNetManagerProvider);

      // Takes presenter, NetManager, then session, with the presenter first, unlike the
      // subject-pager injector. This ordering comes from its create signature.
      this.subjectTestActivityMembersInjector =
          SubjectTestActivity_MembersInjector.create(
              MembersInjectors.<SubjectTestActivity>noOp(),
              providePresenterProvider,
              provideNetManagerProvider,
              provideSessionProvider);

      this.yunApplationMembersInjector =
          YunApplation_MembersInjector.create(
              MembersInjectors.<YunApplation>noOp(), provideSessionProvider);

      this.subjectServiceMembersInjector =
          SubjectService_MembersInjector.create(
              MembersInjectors.<SubjectService>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.subjectHistoryActivityMembersInjector =
          SubjectHistoryActivity_MembersInjector.create(
              MembersInjectors.<SubjectHistoryActivity>noOp(), provideSessionProvider);

      this.subjectActivityMembersInjector =
          SubjectActivity_MembersInjector.create(
              MembersInjectors.<SubjectActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.teacherListActivityMembersInjector =
          TeacherListActivity_MembersInjector.create(
              MembersInjectors.<TeacherListActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.loginSchoolActivityMembersInjector =
          LoginSchoolActivity_MembersInjector.create(
              MembersInjectors.<LoginSchoolActivity>noOp(),
              provideNetManagerProvider,
              provideSessionProvider);

      this.coursePackageCategoryActivityMembersInjector =
          CoursePackageCategoryActivity_MembersInjector.create(
              MembersInjectors.<CoursePackageCategoryActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.myVipActivityMembersInjector =
          MyVipActivity_MembersInjector.create(
              MembersInjectors.<MyVipActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.vipAreaActivityMembersInjector =
          VipAreaActivity_MembersInjector.create(
              MembersInjectors.<VipAreaActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.vipAreaMoreActivityMembersInjector =
          VipAreaMoreActivity_MembersInjector.create(
              MembersInjectors.<VipAreaMoreActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.openCourseListActivityMembersInjector =
          OpenCourseListActivity_MembersInjector.create(
              MembersInjectors.<OpenCourseListActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.myDownloadActivityMembersInjector =
          MyDownloadActivity_MembersInjector.create(
              MembersInjectors.<MyDownloadActivity>noOp(),
              provideImageLoaderProvider,
              provideSessionProvider,
              provideNetManagerProvider);

      this.cacheManageActivityMembersInjector =
          CacheManageActivity_MembersInjector.create(
              MembersInjectors.<CacheManageActivity>noOp(),
              provideImageLoaderProvider,
              provideSessionProvider,
              provideNetManagerProvider);

      this.developSettingActivityMembersInjector =
          DevelopSettingActivity_MembersInjector.create(
              MembersInjectors.<DevelopSettingActivity>noOp(),
              provideSessionProvider,
              provideImageLoaderProvider);

      this.meetCourseDetailActivityMembersInjector =
          MeetCourseDetailActivity_MembersInjector.create(
              MembersInjectors.<MeetCourseDetailActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.meetMainActivityMembersInjector =
          MeetMainActivity_MembersInjector.create(
              MembersInjectors.<MeetMainActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.meetMainTeacherTimeActivityMembersInjector =
          MeetMainTeacherTimeActivity_MembersInjector.create(
              MembersInjectors.<MeetMainTeacherTimeActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.meetMainTimeTeacherActivityMembersInjector =
          MeetMainTimeTeacherActivity_MembersInjector.create(
              MembersInjectors.<MeetMainTimeTeacherActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.fileDisplayActivityMembersInjector =
          FileDisplayActivity_MembersInjector.create(
              MembersInjectors.<FileDisplayActivity>noOp(), provideNetManagerProvider);

      this.splashActivityMembersInjector =
          SplashActivity_MembersInjector.create(
              MembersInjectors.<SplashActivity>noOp(), provideSessionProvider);

      this.showActivityMembersInjector =
          ShowActivity_MembersInjector.create(
              MembersInjectors.<ShowActivity>noOp(),
              provideNetManagerProvider,
              provideSessionProvider);

      this.captureActivityMembersInjector =
          CaptureActivity_MembersInjector.create(
              MembersInjectors.<CaptureActivity>noOp(),
              provideNetManagerProvider,
              provideSessionProvider);

      this.choseSchoolDialogMembersInjector =
          ChoseSchoolDialog_MembersInjector.create(
              MembersInjectors.<ChoseSchoolDialog>noOp(), provideSessionProvider);

      this.settingActivityMembersInjector =
          SettingActivity_MembersInjector.create(
              MembersInjectors.<SettingActivity>noOp(),
              provideSessionProvider,
              provideImageLoaderProvider,
              provideLogoDisplayOptionProvider,
              provideNetManagerProvider);

      this.controlActivityMembersInjector =
          ControlActivity_MembersInjector.create(
              MembersInjectors.<ControlActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.modifyUserInfoActivityMembersInjector =
          ModifyUserInfoActivity_MembersInjector.create(
              MembersInjectors.<ModifyUserInfoActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider,
              provideImageLoaderProvider,
              provideLogoDisplayOptionProvider);

      this.modifyPWdActivityMembersInjector =
          ModifyPWdActivity_MembersInjector.create(
              MembersInjectors.<ModifyPWdActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.favoriteActivityMembersInjector =
          FavoriteActivity_MembersInjector.create(
              MembersInjectors.<FavoriteActivity>noOp(),
              provideImageLoaderProvider,
              provideSessionProvider,
              provideNetManagerProvider);

      this.myCourseActivityMembersInjector =
          MyCourseActivity_MembersInjector.create(
              MembersInjectors.<MyCourseActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.myTimeTableActivityMembersInjector =
          MyTimeTableActivity_MembersInjector.create(
              MembersInjectors.<MyTimeTableActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.myCoursePackageActivityMembersInjector =
          MyCoursePackageActivity_MembersInjector.create(
              MembersInjectors.<MyCoursePackageActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.coursePackageActivityMembersInjector =
          CoursePackageActivity_MembersInjector.create(
              MembersInjectors.<CoursePackageActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.coursePackageDetailActivityMembersInjector =
          CoursePackageDetailActivity_MembersInjector.create(
              MembersInjectors.<CoursePackageDetailActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.myOrderActivityMembersInjector =
          MyOrderActivity_MembersInjector.create(
              MembersInjectors.<MyOrderActivity>noOp(),
              provideImageLoaderProvider,
              provideSessionProvider,
              provideNetManagerProvider);

      this.orderDetailActivityMembersInjector =
          OrderDetailActivity_MembersInjector.create(
              MembersInjectors.<OrderDetailActivity>noOp(), provideSessionProvider);

      this.myMsgActivityMembersInjector =
          MyMsgActivity_MembersInjector.create(
              MembersInjectors.<MyMsgActivity>noOp(),
              provideImageLoaderProvider,
              provideSessionProvider,
              provideNetManagerProvider);

      this.topicActivityMembersInjector =
          TopicActivity_MembersInjector.create(
              MembersInjectors.<TopicActivity>noOp(),
              provideNetManagerProvider,
              provideSessionProvider);

      // Built from the root CourseManager provider, so it delivers the shared manager.
      this.courseClassifyActivityMembersInjector =
          CourseClassifyActivity_MembersInjector.create(
              MembersInjectors.<CourseClassifyActivity>noOp(),
              provideCourseManagerProvider,
              provideNetManagerProvider);

      this.courseSearchActivityMembersInjector =
          CourseSearchActivity_MembersInjector.create(
              MembersInjectors.<CourseSearchActivity>noOp(), provideSessionProvider);
    }

    @Override
    public void inject(SubjectTestActivity subjectTestActivity) {
      // Each injection may yield a new presenter, because the provider behind it is not scoped.
      subjectTestActivityMembersInjector.injectMembers(subjectTestActivity);
    }
  }

  /**
   * Protocol child. Its view and presenter providers come from the protocol module and are left
   * unscoped.
   */
  private final class ProtocolComponentImpl implements ProtocolComponent {
    /**
     * Unscoped provider of a ProtocolActivity from the module. The presenter factory below is
     * built from it.
     */
    private Provider<ProtocolActivity> provideProtocolViewProvider;

    /**
     * Unscoped. Each get() runs the presenter factory, which in turn calls get() on the view and
     * root NetManager providers.
     */
    private Provider<ProtocolPresenter> presenterProtocolPresenterProvider;

    /**
     * Backs inject(ProtocolActivity) and carries session, NetManager and presenter providers.
     */
    private MembersInjector<ProtocolActivity> protocolActivityMembersInjector;

    private MembersInjector<YunApplation> yunApplationMembersInjector;

    private MembersInjector<SubjectService> subjectServiceMembersInjector;

    private MembersInjector<SubjectHistoryActivity> subjectHistoryActivityMembersInjector;

    private MembersInjector<SubjectActivity> subjectActivityMembersInjector;

    private MembersInjector<TeacherListActivity> teacherListActivityMembersInjector;

    private MembersInjector<LoginSchoolActivity> loginSchoolActivityMembersInjector;

    private MembersInjector<CoursePackageCategoryActivity>
        coursePackageCategoryActivityMembersInjector;

    private MembersInjector<MyVipActivity> myVipActivityMembersInjector;

    private MembersInjector<VipAreaActivity> vipAreaActivityMembersInjector;

    private MembersInjector<VipAreaMoreActivity> vipAreaMoreActivityMembersInjector;

    private MembersInjector<OpenCourseListActivity> openCourseListActivityMembersInjector;

    private MembersInjector<MyDownloadActivity> myDownloadActivityMembersInjector;

    private MembersInjector<CacheManageActivity> cacheManageActivityMembersInjector;

    private MembersInjector<DevelopSettingActivity> developSettingActivityMembersInjector;

    private MembersInjector<MeetCourseDetailActivity> meetCourseDetailActivityMembersInjector;

    private MembersInjector<MeetMainActivity> meetMainActivityMembersInjector;

    private MembersInjector<MeetMainTeacherTimeActivity>
        meetMainTeacherTimeActivityMembersInjector;

    private MembersInjector<MeetMainTimeTeacherActivity>
        meetMainTimeTeacherActivityMembersInjector;

    private MembersInjector<FileDisplayActivity> fileDisplayActivityMembersInjector;

    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private MembersInjector<ShowActivity> showActivityMembersInjector;

    private MembersInjector<CaptureActivity> captureActivityMembersInjector;

    private MembersInjector<ChoseSchoolDialog> choseSchoolDialogMembersInjector;

    private MembersInjector<SettingActivity> settingActivityMembersInjector;

    private MembersInjector<ControlActivity> controlActivityMembersInjector;

    private MembersInjector<ModifyUserInfoActivity> modifyUserInfoActivityMembersInjector;

    private MembersInjector<ModifyPWdActivity> modifyPWdActivityMembersInjector;

    private MembersInjector<FavoriteActivity> favoriteActivityMembersInjector;

    private MembersInjector<MyCourseActivity> myCourseActivityMembersInjector;

    private MembersInjector<MyTimeTableActivity> myTimeTableActivityMembersInjector;

    private MembersInjector<MyCoursePackageActivity> myCoursePackageActivityMembersInjector;

    private MembersInjector<CoursePackageActivity> coursePackageActivityMembersInjector;

    private MembersInjector<CoursePackageDetailActivity>
        coursePackageDetailActivityMembersInjector;

    private MembersInjector<MyOrderActivity> myOrderActivityMembersInjector;

    private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

    private MembersInjector<MyMsgActivity> myMsgActivityMembersInjector;

    private MembersInjector<TopicActivity> topicActivityMembersInjector;

    private MembersInjector<CourseClassifyActivity> courseClassifyActivityMembersInjector;

    private MembersInjector<CourseSearchActivity> courseSearchActivityMembersInjector;

    /**
     * A null protocol module stops construction before any field is set.
     */
    private ProtocolComponentImpl(ProtocolModule protocolModule) {
      if (protocolModule == null) {
        throw new NullPointerException();
      }
      // Resolves to this class's own initialize(ProtocolModule), not the root's.
      initialize(protocolModule);
    }

    private void initialize(final ProtocolModule protocolModule) {

      // The view provider is unscoped, so each get() calls the module again.
      this.provideProtocolViewProvider =
          ProtocolModule_ProvideProtocolViewFactory.create(protocolModule);

      // Must follow the view provider assignment, since this factory is built from that field's
      // value. It also uses the root NetManager provider and no session provider.
      this.presenterProtocolPresenterProvider =
          ProtocolModule_PresenterProtocolPresenterFactory.create(
              protocolModule, provideProtocolViewProvider, provideNetManagerProvider);

      // Takes session, NetManager and presenter, in that order. The presenter provider is last and
      // must already be assigned above.
      this.protocolActivityMembersInjector =
          ProtocolActivity_MembersInjector.create(
              MembersInjectors.<ProtocolActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider,
              presenterProtocolPresenterProvider);

      this.yunApplationMembersInjector =
          YunApplation_MembersInjector.create(
              MembersInjectors.<YunApplation>noOp(), provideSessionProvider);

      this.subjectServiceMembersInjector =
          SubjectService_MembersInjector.create(
              MembersInjectors.<SubjectService>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.subjectHistoryActivityMembersInjector =
          SubjectHistoryActivity_MembersInjector.create(
              MembersInjectors.<SubjectHistoryActivity>noOp(), provideSessionProvider);

      this.subjectActivityMembersInjector =
          SubjectActivity_MembersInjector.create(
              MembersInjectors.<SubjectActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.teacherListActivityMembersInjector =
          TeacherListActivity_MembersInjector.create(
              MembersInjectors.<TeacherListActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.loginSchoolActivityMembersInjector =
          LoginSchoolActivity_MembersInjector.create(
              MembersInjectors.<LoginSchoolActivity>noOp(),
              provideNetManagerProvider,
              provideSessionProvider);

      this.coursePackageCategoryActivityMembersInjector =
          CoursePackageCategoryActivity_MembersInjector.create(
              MembersInjectors.<CoursePackageCategoryActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.myVipActivityMembersInjector =
          MyVipActivity_MembersInjector.create(
              MembersInjectors.<MyVipActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.vipAreaActivityMembersInjector =
          VipAreaActivity_MembersInjector.create(
              MembersInjectors.<VipAreaActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.vipAreaMoreActivityMembersInjector =
          VipAreaMoreActivity_MembersInjector.create(
              MembersInjectors.<VipAreaMoreActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.openCourseListActivityMembersInjector =
          OpenCourseListActivity_MembersInjector.create(
              MembersInjectors.<OpenCourseListActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.myDownloadActivityMembersInjector =
          MyDownloadActivity_MembersInjector.create(
              MembersInjectors.<MyDownloadActivity>noOp(),
              provideImageLoaderProvider,
              provideSessionProvider,
              provideNetManagerProvider);

      this.cacheManageActivityMembersInjector =
          CacheManageActivity_MembersInjector.create(
              MembersInjectors.<CacheManageActivity>noOp(),
              provideImageLoaderProvider,
              provideSessionProvider,
              provideNetManagerProvider);

      this.developSettingActivityMembersInjector =
          DevelopSettingActivity_MembersInjector.create(
              MembersInjectors.<DevelopSettingActivity>noOp(),
              provideSessionProvider,
              provideImageLoaderProvider);

      this.meetCourseDetailActivityMembersInjector =
          MeetCourseDetailActivity_MembersInjector.create(
              MembersInjectors.<MeetCourseDetailActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.meetMainActivityMembersInjector =
          MeetMainActivity_MembersInjector.create(
              MembersInjectors.<MeetMainActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.meetMainTeacherTimeActivityMembersInjector =
          MeetMainTeacherTimeActivity_MembersInjector.create(
              MembersInjectors.<MeetMainTeacherTimeActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.meetMainTimeTeacherActivityMembersInjector =
          MeetMainTimeTeacherActivity_MembersInjector.create(
              MembersInjectors.<MeetMainTimeTeacherActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.fileDisplayActivityMembersInjector =
          FileDisplayActivity_MembersInjector.create(
              MembersInjectors.<FileDisplayActivity>noOp(), provideNetManagerProvider);

      this.splashActivityMembersInjector =
          SplashActivity_MembersInjector.create(
              MembersInjectors.<SplashActivity>noOp(), provideSessionProvider);

      this.showActivityMembersInjector =
          ShowActivity_MembersInjector.create(
              MembersInjectors.<ShowActivity>noOp(),
              provideNetManagerProvider,
              provideSessionProvider);

      this.captureActivityMembersInjector =
          CaptureActivity_MembersInjector.create(
              MembersInjectors.<CaptureActivity>noOp(),
              provideNetManagerProvider,
              provideSessionProvider);

      this.choseSchoolDialogMembersInjector =
          ChoseSchoolDialog_MembersInjector.create(
              MembersInjectors.<ChoseSchoolDialog>noOp(), provideSessionProvider);

      this.settingActivityMembersInjector =
          SettingActivity_MembersInjector.create(
              MembersInjectors.<SettingActivity>noOp(),
              provideSessionProvider,
              provideImageLoaderProvider,
              provideLogoDisplayOptionProvider,
              provideNetManagerProvider);

      this.controlActivityMembersInjector =
          ControlActivity_MembersInjector.create(
              MembersInjectors.<ControlActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.modifyUserInfoActivityMembersInjector =
          ModifyUserInfoActivity_MembersInjector.create(
              MembersInjectors.<ModifyUserInfoActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider,
              provideImageLoaderProvider,
              provideLogoDisplayOptionProvider);

      this.modifyPWdActivityMembersInjector =
          ModifyPWdActivity_MembersInjector.create(
              MembersInjectors.<ModifyPWdActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.favoriteActivityMembersInjector =
          FavoriteActivity_MembersInjector.create(
              MembersInjectors.<FavoriteActivity>noOp(),
              provideImageLoaderProvider,
              provideSessionProvider,
              provideNetManagerProvider);

      this.myCourseActivityMembersInjector =
          MyCourseActivity_MembersInjector.create(
              MembersInjectors.<MyCourseActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.myTimeTableActivityMembersInjector =
          MyTimeTableActivity_MembersInjector.create(
              MembersInjectors.<MyTimeTableActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.myCoursePackageActivityMembersInjector =
          MyCoursePackageActivity_MembersInjector.create(
              MembersInjectors.<MyCoursePackageActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.coursePackageActivityMembersInjector =
          CoursePackageActivity_MembersInjector.create(
              MembersInjectors.<CoursePackageActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.coursePackageDetailActivityMembersInjector =
          CoursePackageDetailActivity_MembersInjector.create(
              MembersInjectors.<CoursePackageDetailActivity>noOp(),
              provideSessionProvider,
              provideNetManagerProvider);

      this.myOrderActivityMembersInjector =
          MyOrderActivity_MembersInjector.create(
              MembersInjectors.<MyOrderActivity>noOp(),
              provideImageLoaderProvider,
              provideSessionProvider,
              provideNetManagerProvider);

      this.orderDetailActivityMembersInjector =
          OrderDetailActivity_MembersInjector.create(
              MembersInjectors.<OrderDetailActivity>noOp(), provideSessionProvider);

      this.myMsgActivityMembersInjector =
          MyMsgActivity_MembersInjector.create(
              MembersInjectors.<MyMsgActivity>noOp(),
              provideImageLoaderProvider,
              provideSessionProvider,
              provideNetManagerProvider);

      this.topicActivityMembersInjector =
          TopicActivity_MembersInjector.create(
              MembersInjectors.<TopicActivity>noOp(),
              provideNetManagerProvider,
              provideSessionProvider);

      // Built from the root CourseManager provider, matching the root's CourseClassifyActivity
      // injector.
      this.courseClassifyActivityMembersInjector =
          CourseClassifyActivity_MembersInjector.create(
              MembersInjectors.<CourseClassifyActivity>noOp(),
              provideCourseManagerProvider,
              provideNetManagerProvider);

      this.courseSearchActivityMembersInjector =
          CourseSearchActivity_MembersInjector.create(
              MembersInjectors.<CourseSearchActivity>noOp(), provideSessionProvider);
    }

    @Override
    public void inject(ProtocolActivity protocolActivity) {
      // Each injection goes through the unscoped presenter provider; no presenter is kept by this
      // child.
      protocolActivityMembersInjector.injectMembers(protocolActivity);
    }
  }

  // MembersInjectors.<X>noOp() is typed MembersInjector<X>, but the injectors take the
  // supertype's injector (MembersInjector<BaseActivity> etc.); a raw no-op fits them all.
  private static final class MembersInjectors {
    /**
     * The type argument in calls such as MembersInjectors.<X>noOp() binds T, but T does not appear
     * in the raw return type. X therefore only labels the call site, and the compiler checks
     * nothing against it.
     */
    static <T> MembersInjector noOp() {
      // Inside DaggerAppComponent the simple name MembersInjectors means this nested class, which
      // hides the imported library class. The fully qualified name is needed here; the simple name
      // would call this same method and recurse.
      return dagger.internal.MembersInjectors.noOp();
    }
  }
}
