/*
 * Runtime-retained javax.inject qualifier that tells apart bindings of one type.
 */
package com.bribedor.data.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface DataLayer {
}
