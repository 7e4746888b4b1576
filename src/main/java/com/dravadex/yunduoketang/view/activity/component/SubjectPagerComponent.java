/*
 * Subcomponent with SubjectPagerModule's bindings whose only job is filling
 * SubjectPaperTypeActivity's injected fields.
 */
package com.dravadex.yunduoketang.view.activity.component;

import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeActivity;
import com.dravadex.yunduoketang.view.activity.module.SubjectPagerModule;

import dagger.Subcomponent;

@Subcomponent(modules = SubjectPagerModule.class)
public interface SubjectPagerComponent {

    void inject(SubjectPaperTypeActivity activity);
}
