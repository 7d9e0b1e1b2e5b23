/*
 * Dagger module that builds repository singletons from their data sources and passes each one its
 * arguments unchanged. Including RetrofitModule lets it supply the RetrofitUserService that the
 * user repository needs.
 */
package com.bribedor.data.di;

import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.datasource.local.InfoItemCache;
import com.bribedor.data.datasource.network.Backend;
import com.bribedor.data.job.JobFilterRepository;
import com.bribedor.data.job.JobFilterRepositoryImpl;
import com.bribedor.data.repository.InfoItemRepositoryImpl;
import com.bribedor.data.user.backend.RetrofitUserService;
import com.bribedor.data.user.mapper.UserNetToDomainMapper;
import com.bribedor.data.user.repository.UserRepositoryImpl;
import com.bribedor.domain.job.JobFilter;
import com.bribedor.domain.repository.InfoItemRepository;
import com.bribedor.domain.storage.SecuredStorage;
import com.bribedor.domain.user.repository.UserRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = {RetrofitModule.class})
public class RepositoryModule {
    // @Singleton makes the component reuse one instance, so every injection point shares the same
    // repository and any state it holds.
    @Provides
    @Singleton
    public InfoItemRepository provideRepository2(Backend backend, InfoItemCache cache, NetworkStateProvider networkStateProvider) {
        return new InfoItemRepositoryImpl(backend, cache, networkStateProvider);
    }

    @Provides
    @Singleton
    public JobFilterRepository provideRepository1(LocalDataSource<JobFilter> dataSource) {
        return new JobFilterRepositoryImpl(dataSource);
    }

    @Provides
    @Singleton
    public UserRepository provide1(SecuredStorage securedStorage, RetrofitUserService userService, UserNetToDomainMapper userNetToDomainMapper) {
        return new UserRepositoryImpl(securedStorage, userService, userNetToDomainMapper);
    }
}
