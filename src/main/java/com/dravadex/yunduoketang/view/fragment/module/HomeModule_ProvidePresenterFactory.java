/*
 * Dagger factory that produces a HomePresenter by resolving a CourseManager, a DaoSession and a
 * HomePageManager from their providers and passing them to HomeModule.providePresenter. The module
 * and the three providers are fixed at construction, normally through create, and each get call
 * builds through them.
 */
package com.dravadex.yunduoketang.view.fragment.module;

import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.data.HomePageManager;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.view.fragment.presenter.HomePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModule_ProvidePresenterFactory implements Factory<HomePresenter> {
  private final HomeModule module;

  private final Provider<CourseManager> courseManagerProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<HomePageManager> homePageManagerProvider;

  public HomeModule_ProvidePresenterFactory(
      HomeModule module,
      Provider<CourseManager> courseManagerProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<HomePageManager> homePageManagerProvider) {
    // These checks run only with assertions enabled; with them off, a null module or provider goes
    // unnoticed until the first get.
    assert module != null;
    this.module = module;
    assert courseManagerProvider != null;
    this.courseManagerProvider = courseManagerProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert homePageManagerProvider != null;
    this.homePageManagerProvider = homePageManagerProvider;
  }

  @Override
  public HomePresenter get() {
    // Arguments are evaluated left to right, so the course manager is requested before the session
    // and the home page manager.
    HomePresenter result = 
        module.providePresenter(
            courseManagerProvider.get(), daoSessionProvider.get(), homePageManagerProvider.get());
    // Reports a null from the module method at once instead of letting it reach the injection
    // site.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<HomePresenter> create(
      HomeModule module,
      Provider<CourseManager> courseManagerProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<HomePageManager> homePageManagerProvider) {
    return new HomeModule_ProvidePresenterFactory(
        module, courseManagerProvider, daoSessionProvider, homePageManagerProvider);
  }
}
