/*
 * Dagger subcomponent for the user screen that injects UserFragment using the bindings UserModule
 * supplies.
 */
package com.dravadex.yunduoketang.view.fragment.component;

import com.dravadex.yunduoketang.view.adapter.UserGridAdapter;
import com.dravadex.yunduoketang.view.fragment.UserFragment;
import com.dravadex.yunduoketang.view.fragment.module.UserModule;
import com.dravadex.yunduoketang.view.fragment.scope.UserScope;

import dagger.Subcomponent;

@UserScope
@Subcomponent(modules = {UserModule.class})
public interface UserComponent{
    // Exposes the grid adapter directly, one shared instance per UserScope component.
    @UserScope
    UserGridAdapter provideAdapter();

    void inject(UserFragment fragment);
}
