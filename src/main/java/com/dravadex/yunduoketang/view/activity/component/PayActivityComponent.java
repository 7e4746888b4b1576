/*
 * Subcomponent with PayActivityModule's bindings whose only job is filling PayActivity's injected
 * fields.
 */
package com.dravadex.yunduoketang.view.activity.component;

import com.dravadex.yunduoketang.view.activity.PayActivity;
import com.dravadex.yunduoketang.view.activity.module.PayActivityModule;

import dagger.Subcomponent;

@Subcomponent(modules = PayActivityModule.class)
public interface PayActivityComponent {

    void inject(PayActivity activity);
}
