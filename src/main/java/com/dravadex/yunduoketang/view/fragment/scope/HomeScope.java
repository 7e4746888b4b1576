package com.dravadex.yunduoketang.view.fragment.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * One instance per HomeComponent.
 */
@Scope
@Documented
@Retention(RUNTIME)
public @interface HomeScope {
}
