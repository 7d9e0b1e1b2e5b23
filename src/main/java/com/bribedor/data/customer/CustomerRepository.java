/*
 * Contract for customer data. It covers local and remote reads and local writes, plus calls that
 * send a customer to the server and can write the server's reply back into the local store.
 */
package com.bribedor.data.customer;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.customer.Customer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface CustomerRepository {
    Single<Customer> getLocal(long id);

    Observable<List<Customer>> queryLocal(Specification specification);

    Observable<List<Customer>> queryRemote(Specification specification);

    Completable insertOrUpdate(Customer customer);

    Completable insertOrUpdate(Specification specification);

    Single<Customer> post(Specification specification);

    Completable put(Specification specification);

    Single<Customer> createRealTime(Customer customer);
}
