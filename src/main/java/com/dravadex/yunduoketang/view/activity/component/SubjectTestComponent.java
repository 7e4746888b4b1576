/*
 * Subcomponent with SubjectTestModule's bindings whose only job is filling SubjectTestActivity's
 * injected fields.
 */
package com.dravadex.yunduoketang.view.activity.component;

import com.dravadex.yunduoketang.view.activity.SubjectTestActivity;
import com.dravadex.yunduoketang.view.activity.module.SubjectTestModule;

import dagger.Subcomponent;

@Subcomponent(modules = SubjectTestModule.class)
public interface SubjectTestComponent {

    void inject(SubjectTestActivity activity);
}
