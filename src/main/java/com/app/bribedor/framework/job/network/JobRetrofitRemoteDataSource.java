/*
 * Serves jobs from the remote API through BribedorApi, converting each returned JobEntity into a
 * domain Job with the injected mapper. query sends a MapSpecification's parameters and returns the
 * whole response as one list, while put picks an endpoint by the specification's concrete class,
 * either a status update or a start-date update.
 */
package com.app.bribedor.framework.job.network;

import com.app.bribedor.framework.job.JobEntity;
import com.app.bribedor.framework.shared.network.BribedorApi;
import com.bribedor.data.Mapper;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.job.specification.PutJobStartDateMapSpecification;
import com.bribedor.data.job.specification.PutJobStatusMapSpecification;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.job.Job;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class JobRetrofitRemoteDataSource implements RemoteDataSource<Job> {

  private BribedorApi bribedorApi;
  /**
   * Applied to every entity the API returns, in both query and put.
   */
  private Mapper<JobEntity, Job> jobDataMapper;

  public JobRetrofitRemoteDataSource(BribedorApi bribedorApi,
      Mapper<JobEntity, Job> jobDataMapper) {
    this.bribedorApi = bribedorApi;
    this.jobDataMapper = jobDataMapper;
  }

  @Override public Single<Job> get(final long id) {
    return null;
  }

  @Override public Observable<List<Job>> query(Specification specification) {
    if (specification instanceof MapSpecification) {
      MapSpecification mapSpecification = (MapSpecification) specification;
      // The single list from the API is flattened into items, each item is mapped, and the results
      // are gathered back into one list; the request runs on the io scheduler and results arrive
      // on the Android main thread.
      return bribedorApi.getJobs(mapSpecification.toMap())
          .flatMap(Observable::fromIterable)
          .map(jobDataEntity -> jobDataMapper.map(jobDataEntity))
          .toList()
          .toObservable()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread());
    }

    // Specifications that are not a MapSpecification get null rather than an Observable.
    return null;
  }

  @Override public Single<Job> post(final Specification specification) {
    return null;
  }

  @Override public Single<Job> put(final Specification specification) {
    // Unlike query, no schedulers are set here, so the request runs on whatever thread subscribes.
    if (specification instanceof PutJobStatusMapSpecification) {
      PutJobStatusMapSpecification putJobStatusMapSpecification =
          (PutJobStatusMapSpecification) specification;
      return bribedorApi.updateJobStatus(putJobStatusMapSpecification.getJobId(),
          putJobStatusMapSpecification.toMap())
          .map(jobDataEntity -> jobDataMapper.map(jobDataEntity));
    } else if (specification instanceof PutJobStartDateMapSpecification) {
      PutJobStartDateMapSpecification putJobStartDateMapSpecification =
          (PutJobStartDateMapSpecification) specification;
      return bribedorApi.updateJobStartDate(putJobStartDateMapSpecification.getJobId(),
          putJobStartDateMapSpecification.toMap())
          .map(jobDataEntity -> jobDataMapper.map(jobDataEntity));
    }
    // Any other specification class makes put throw right away, before any Single is built.
    throw new RuntimeException("Specification not implemented yet.");
  }

  @Override public Completable delete(final long id) {
    return null;
  }
}
