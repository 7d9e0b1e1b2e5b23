/*
 * Dagger scope tying bindings to one JobComponent instance's lifetime.
 */
package com.app.bribedor.di.job;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface JobScope {
}
