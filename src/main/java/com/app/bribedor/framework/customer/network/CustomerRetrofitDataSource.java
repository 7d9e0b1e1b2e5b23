/*
 * Remote customer source that calls the REST API and turns each returned entity into a domain
 * Customer through the injected mapper. Queries and writes are chosen by the concrete
 * specification type. An unsupported specification throws at call time instead of returning an
 * erroring stream. Only query subscribes on the io scheduler; post and put run on whatever
 * scheduling the API's Single and the caller provide.
 */
package com.app.bribedor.framework.customer.network;

import com.app.bribedor.framework.customer.CustomerEntity;
import com.app.bribedor.framework.shared.network.PaginationMapSpecification;
import com.app.bribedor.framework.shared.network.BribedorApi;
import com.bribedor.data.Mapper;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.customer.PostCustomerMapSpecification;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.customer.Customer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CustomerRetrofitDataSource implements RemoteDataSource<Customer> {
    private BribedorApi bribedorApi;
    private Mapper<CustomerEntity, Customer> mapper;

    public CustomerRetrofitDataSource(BribedorApi bribedorApi, Mapper<CustomerEntity, Customer> mapper) {
        this.bribedorApi = bribedorApi;
        this.mapper = mapper;
    }

    @Override
    public Observable<List<Customer>> query(Specification specification) {
        if (specification instanceof PaginationMapSpecification) {
            // The API emits a page as one list, which is flattened, mapped entity by entity and
            // regathered with toList. toList emits only after the API observable completes, so
            // callers get one mapped list per completed request.
            return bribedorApi.getCustomers(((MapSpecification) specification).toMap())
                    .flatMap(Observable::fromIterable)
                    .map(entity -> mapper.map(entity))
                    .toList()
                    .toObservable()
                    .subscribeOn(Schedulers.io());
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Single<Customer> post(Specification specification) {
        if (specification instanceof PostCustomerMapSpecification) {
            PostCustomerMapSpecification postSpec = (PostCustomerMapSpecification) specification;
            // The mapper runs only when the API Single succeeds, on the thread that delivers that
            // result; an API error skips mapping and is passed through.
            return bribedorApi.postCustomer(postSpec.toMap())
                    .flatMap(entity -> Single.fromCallable(() -> mapper.map(entity)));
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Single<Customer> put(Specification specification) {
        if (specification instanceof PostCustomerMapSpecification) {
            PostCustomerMapSpecification postSpec = (PostCustomerMapSpecification) specification;
            // Updates reuse the post specification: the path id comes from the wrapped customer
            // and the body is the same map used when creating.
            return bribedorApi.putCustomer(postSpec.getCustomer().getId(), postSpec.toMap())
                    .flatMap(entity -> Single.fromCallable(() -> mapper.map(entity)));
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Completable delete(long id) {
        return null;
    }

    @Override
    public Single<Customer> get(long id) {
        return null;
    }
}
