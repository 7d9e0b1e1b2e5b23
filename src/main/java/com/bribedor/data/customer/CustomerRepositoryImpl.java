/*
 * Customer repository that combines a local store, a remote source and a network check. Reads and
 * local writes go straight to one source. post, put and createRealTime chain a remote call with a
 * local write. saveCustomerInLocal is the shared last step: it stamps the server's copy and writes
 * it over the record found by its local id.
 */
package com.bribedor.data.customer;

import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.customer.Customer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import org.joda.time.DateTime;

public class CustomerRepositoryImpl implements CustomerRepository {

    private LocalDataSource<Customer> localDataSource;
    private RemoteDataSource<Customer> remoteDataSource;
    private NetworkStateProvider networkStateProvider;

    public CustomerRepositoryImpl(LocalDataSource<Customer> localDataSource
        , RemoteDataSource<Customer> remoteDataSource
        , NetworkStateProvider networkStateProvider) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
        this.networkStateProvider = networkStateProvider;
    }

    @Override
    public Single<Customer> getLocal(long id) {
        return localDataSource.get(id);
    }

    @Override
    public Observable<List<Customer>> queryLocal(Specification specification) {
        return localDataSource.query(specification);
    }

    @Override
    public Observable<List<Customer>> queryRemote(Specification specification) {
        return remoteDataSource.query(specification);
    }

    @Override
    public Completable insertOrUpdate(Customer customer) {
        return localDataSource.insertOrUpdate(customer);
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        return localDataSource.insertOrUpdate(specification);
    }

    @Override
    public Single<Customer> post(Specification specification) {
        // Only this specification type is handled, because the local id to update afterwards is
        // read from the customer it carries.
        if (specification instanceof PostCustomerMapSpecification) {
            PostCustomerMapSpecification postSpecification = (PostCustomerMapSpecification) specification;
            return remoteDataSource.post(postSpecification)
                // after sending to remote, response has server id. we save this record again in local DB
                .flatMap(customer -> saveCustomerInLocal(customer, postSpecification.getCustomer().getId()));
        }
        throw new RuntimeException("Not implemented yet");
    }

    /**
     * Updates the local record with the customer received from RemoteDataSource.
     * @param customer fetched customer from remote source
     * @param localId long
     * @return returned customer
     */
    private Single<Customer> saveCustomerInLocal(Customer customer, long localId) {
        // The server's copy is changed in place, and that same object is the value emitted.
        customer.setUpdatedAt(DateTime.now());
        // toSingle emits the customer only after the local write completes; if the write fails,
        // the error reaches the Single instead.
        return insertOrUpdate(new UpdateCustomerByLocalIdSpecification(localId, customer)).toSingle(() -> customer);
    }

    @Override
    public Completable put(Specification specification) {
        // Each value the remote put emits is written through insertOrUpdate; the Completable fails
        // if either the remote call or the local write fails.
        return remoteDataSource.put(specification)
            .flatMapCompletable(this::insertOrUpdate);
    }

    @Override
    public Single<Customer> createRealTime(Customer customer) {
        // Connectivity is checked once, when this method builds the Single, not when the Single is
        // subscribed.
        if (networkStateProvider.isConnected()) {
            // save in local db, post to server, then update the local record with the server response
            long id = customer.getId();
            return localDataSource.insertOrUpdate(customer)
                .toSingle(() -> new PostCustomerMapSpecification(customer))
                .flatMap((specification) -> remoteDataSource.post(specification))
                .flatMap((remoteCustomer) -> saveCustomerInLocal(remoteCustomer, id));
        } else {
            // just save in local db
            return insertOrUpdate(customer).toSingle(() -> customer);
        }
    }
}
