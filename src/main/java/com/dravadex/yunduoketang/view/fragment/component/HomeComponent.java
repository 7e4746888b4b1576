/*
 * Dagger subcomponent, scoped to the home screen, that fills HomeFragment's injectable members
 * from the bindings HomeModule supplies.
 */
package com.dravadex.yunduoketang.view.fragment.component;

import com.dravadex.yunduoketang.view.fragment.HomeFragment;
import com.dravadex.yunduoketang.view.fragment.module.HomeModule;
import com.dravadex.yunduoketang.view.fragment.scope.HomeScope;

import dagger.Subcomponent;

@HomeScope
@Subcomponent(modules = HomeModule.class)
public interface HomeComponent {

    void inject(HomeFragment fragment);
}
