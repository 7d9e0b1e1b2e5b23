/*
 * Supplies the customer list screen. loadCustomers and searchCustomers each query local storage
 * off the main thread and publish the result to a single LiveData list, and failures go to the
 * event bus as ErrorEvent. A new search cancels the previous one, and an empty query falls back to
 * the full list.
 */
package com.app.bribedor.presentation.customer.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.bribedor.framework.customer.persistence.AllCustomersSqlSpecification;
import com.app.bribedor.framework.customer.persistence.SearchCustomersSqlSpecification;
import com.app.bribedor.presentation.shared.base.BaseViewModel;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.domain.customer.Customer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends {@link androidx.lifecycle.ViewModel} with customers-specific data and operations.
 *
 */
public class CustomersViewModel extends BaseViewModel {
    private CustomerRepository customerRepository;
    private EventBus eventBus;

    private MutableLiveData<List<Customer>> customersLiveData = new MutableLiveData<>();
    /**
     * Tracks only the latest search so it can be cancelled; full loads are not tracked here.
     */
    private Disposable searchDisposable;

    CustomersViewModel(CustomerRepository customerRepository, EventBus eventBus) {
        this.customerRepository = customerRepository;
        this.eventBus = eventBus;
    }

    public LiveData<List<Customer>> getCustomersLiveData() {
        return customersLiveData;
    }

    public void loadCustomers() {
        // Not cancelled by later calls, so overlapping loads each set the list when they finish.
        disposables.add(customerRepository.queryLocal(new AllCustomersSqlSpecification())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(customer -> {
            customersLiveData.setValue(customer);
        }, e -> eventBus.post(new ErrorEvent(e))));
    }

    public void searchCustomers(String queryText) {
        if (searchDisposable != null) {
            // Runs before the empty check so a pending search cannot overwrite the full list, for
            // example when "smi" is cleared after its search started.
            searchDisposable.dispose();
        }

        // Null and "" both mean no filter.
        if (queryText == null || queryText.isEmpty()) {
            loadCustomers();

            return;
        }

        // Each call replaces the previous search subscription, so only the latest query sets the
        // shown list.
        searchDisposable = customerRepository.queryLocal(new SearchCustomersSqlSpecification(queryText))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(customer -> {
            customersLiveData.setValue(customer);
        }, e -> eventBus.post(new ErrorEvent(e)));
        disposables.add(searchDisposable);
    }
}
