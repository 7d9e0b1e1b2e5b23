/*
 * Provides one SecuredStorage per component: a SecuredStorageImpl built with the Gson bound under
 * the @DataLayer qualifier.
 */
package com.app.framework.di;

import com.app.framework.datasource.local.secure.SecuredStorageImpl;
import com.google.gson.Gson;
import com.bribedor.data.di.qualifier.DataLayer;
import com.bribedor.domain.storage.SecuredStorage;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class PreferenceModule {

  @Provides
  @Singleton
  public SecuredStorage provideStorage1(@DataLayer Gson gson) {
    return new SecuredStorageImpl(gson);
  }
}
