/*
 * Declares MainActivity's subcomponent, backed by MainActivityModule. It injects the activity and
 * creates one child component each for the home, course and user screens.
 */
package com.dravadex.yunduoketang.view.activity.component;

import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.module.MainActivityModule;
import com.dravadex.yunduoketang.view.fragment.component.CourseComponent;
import com.dravadex.yunduoketang.view.fragment.component.HomeComponent;
import com.dravadex.yunduoketang.view.fragment.component.UserComponent;
import com.dravadex.yunduoketang.view.fragment.module.CourseModule;
import com.dravadex.yunduoketang.view.fragment.module.HomeModule;
import com.dravadex.yunduoketang.view.fragment.module.UserModule;

import dagger.Subcomponent;

/**
 * MainActivity's graph; the tab fragments build their own components from it.
 */
@Subcomponent(modules = MainActivityModule.class)
public interface MainActivityComponent {

    void inject(MainActivity activity);

    /**
     * Each plus overload returns a child subcomponent that sees this graph's bindings together
     * with those of the given module; the argument type picks the overload.
     */
    HomeComponent plus(HomeModule homeModule);

    CourseComponent plus(CourseModule courseModule);

    UserComponent plus(UserModule userModule);
}
