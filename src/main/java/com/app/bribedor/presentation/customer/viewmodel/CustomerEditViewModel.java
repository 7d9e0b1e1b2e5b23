/*
 * Holds one customer being created or edited and persists it. init picks the path: an id of 0
 * builds a new customer marked ADDED and prefilled from the user's company location, and any other
 * id loads that customer from local storage. The form setters mutate that same object, and only
 * some of them republish it to LiveData so observers redraw. saveCustomer stamps the update time,
 * then sends a new customer through createRealTime with a progress dialog and an edited one
 * through insertOrUpdate, reporting CustomerSavedEvent or ErrorEvent on the event bus.
 */
package com.app.bribedor.presentation.customer.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.app.bribedor.R;
import com.app.bribedor.presentation.customer.event.CustomerSavedEvent;
import com.app.bribedor.presentation.shared.base.BaseViewModel;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.app.bribedor.presentation.shared.event.ShowProgressDialogEvent;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.scheduler.SchedulerProvider;
import com.bribedor.domain.user.model.User;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

/**
 * Extends {@link androidx.lifecycle.ViewModel} to perform customer editing.
 *
 */
public class CustomerEditViewModel extends BaseViewModel {
    private SchedulerProvider schedulerProvider;
    private CustomerRepository customerRepository;
    private EventBus eventBus;
    private User user;

    /**
     * The working copy every setter writes to. It is null until init creates it or the load
     * completes, so the setters and saveCustomer must not run earlier.
     */
    private Customer customer;

    private MutableLiveData<Customer> customerLiveData = new MutableLiveData<>();

    CustomerEditViewModel(SchedulerProvider schedulerProvider,
                          CustomerRepository customerRepository,
                          EventBus eventBus,
                          User user) {
        this.schedulerProvider = schedulerProvider;
        this.customerRepository = customerRepository;
        this.eventBus = eventBus;
        this.user = user;
    }

    public MutableLiveData<Customer> getCustomerLiveData() {
        return customerLiveData;
    }

    /**
     * Zero means there is no existing record. For example, init(0) creates a blank customer, while
     * init(42) loads customer 42 asynchronously.
     */
    public void init(long customerId) {
        if (customerId == 0) {
            createCustomer();
        } else {
            loadCustomer(customerId);
        }
    }

    public void saveCustomer() {
        // Runs before the branch so that both new and edited customers carry the save time.
        customer.setUpdatedAt(DateTime.now());

        // A customer still marked ADDED stays ADDED so it is created rather than updated; any
        // other state becomes UPDATED.
        if (customer.getDirty() != Dirty.ADDED) {
            customer.setDirty(Dirty.UPDATED);
        }

        switch (customer.getDirty()) {
            case ADDED:
                disposables.add(customerRepository.createRealTime(customer)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnSubscribe((disposable) -> {
                            // Requests a progress dialog as soon as the save starts; only the
                            // create path shows one.
                            eventBus.post(new ShowProgressDialogEvent(R.string.please_wait));
                        })
                        .subscribe(customer -> {
                            eventBus.post(new CustomerSavedEvent());
                        }, e -> {
                            eventBus.post(new ErrorEvent(e));
                        }));

                break;
            case UPDATED:
                // insertOrUpdate completes without a value, so its success callback takes no
                // argument.
                disposables.add(customerRepository.insertOrUpdate(customer)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(() -> {
                            eventBus.post(new CustomerSavedEvent());
                        }, e -> {
                            eventBus.post(new ErrorEvent(e));
                        }));

                break;
            default:
        }
    }

    private void createCustomer() {
        customer = new Customer(System.currentTimeMillis());
        // Marking the customer ADDED makes saveCustomer take the create path.
        customer.setDirty(Dirty.ADDED);
        customer.setCreatedAt(DateTime.now());
        // Creation and update times start out equal.
        customer.setUpdatedAt(customer.getCreatedAt());

        // The user may be null, since the factory accepts a nullable user; in that case the
        // location fields stay unset.
        if (user != null) {
            customer.setCountry(user.getCompanyCountry());
            customer.setCity(user.getCompanyCity());
            customer.setState(user.getCompanyState());
        }

        putCustomerInLiveData(customer);
    }

    private void loadCustomer(long customerId) {
        disposables.add(customerRepository.getLocal(customerId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(customer -> {
                    // Assigned before publishing so that setters called by observers act on the
                    // loaded object.
                    this.customer = customer;

                    putCustomerInLiveData(customer);
                }, e -> eventBus.post(new ErrorEvent(e))));
    }

    private void putCustomerInLiveData(Customer customer) {
        try {
            customerLiveData.setValue(customer);
        } catch (Exception ignored) {
            // setValue throws when invoked off the main thread
        }
    }

    public void setFirstName(@Nullable String firstName) {
        customer.setContactFirstName(firstName);
    }

    public void setLastName(@Nullable String lastName) {
        customer.setContactLastName(lastName);
    }

    public void setProspect(boolean isProspect) {
        // Republished so views bound to this value redraw; plain setters such as setFirstName
        // change the same object without notifying observers.
        customer.setProspect(isProspect);

        putCustomerInLiveData(customer);
    }

    public void setEmail(@Nullable String email) {
        customer.setEmail(email);
    }

    public void setPhone(@Nullable String phone) {
        customer.setPhone(phone);
    }

    public void setMobile(@Nullable String mobile) {
        customer.setMobile(mobile);
    }

    public void setFax(@Nullable String fax) {
        customer.setFax(fax);
    }

    public void setState(@Nullable String state) {
        customer.setState(state);

        putCustomerInLiveData(customer);
    }

    public void setCity(@Nullable String city) {
        customer.setCity(city);
    }

    public void setZipCode(@Nullable String zipCode) {
        customer.setZipCode(zipCode);
    }

    public void setAddressLine1(@Nullable String address) {
        customer.setAddressLine1(address);
    }
    public void setAddressLine2(@Nullable String address) {
        customer.setAddressLine2(address);
    }

    public void setBusinessName(@Nullable String businessName) {
        customer.setBusinessName(businessName);
    }

    public void setCustomerSource(@Nullable String customerSource) {
        customer.setCustomerSource(customerSource);
    }

    public void setReferredBy(@Nullable String referredBy) {
        customer.setReferredBy(referredBy);
    }

    public void setJobInstructions(@Nullable String instructions) {
        customer.setJobDescription(instructions);
    }

    public void setInvoiceDeliveryPrefs(@Nullable String prefs) {
        customer.setInvoiceDeliveryPreference(prefs);

        putCustomerInLiveData(customer);
    }

    public void setPaymentTerm(@Nullable String paymentTerm) {
        customer.setPaymentTerm(paymentTerm);

        putCustomerInLiveData(customer);
    }

    public void setDiscount(double discount) {
        // Stored as given; the detail screen's hasPaymentInfo treats only values above zero as
        // set.
        customer.setDiscount(discount);
    }
}
