/*
 * Backs the customer detail screen. loadCustomer reads one customer from local storage off the
 * main thread, publishes it, and then loads that customer's properties and notes; the notes'
 * specification and parent come from the overrides here. The has*Info checks let the view decide
 * which sections to show, and the click handlers turn button taps into event bus events for the
 * screen to act on. Repository failures are posted as ErrorEvent rather than thrown.
 */
package com.app.bribedor.presentation.customer.viewmodel;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.bribedor.framework.note.persistence.NotesForCustomerSqlSpecification;
import com.app.bribedor.framework.property.persistence.PropertiesByCustomerIdSpecification;
import com.app.bribedor.framework.shared.persistence.FileStorage;
import com.app.bribedor.presentation.customer.event.PhoneCallEvent;
import com.app.bribedor.presentation.customer.event.SendEmailEvent;
import com.app.bribedor.presentation.customer.event.TextMessageEvent;
import com.app.bribedor.presentation.property.event.AddPropertyForCustomerEvent;
import com.app.bribedor.presentation.shared.base.BaseNotesViewModel;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.note.NoteRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.note.NoteParent;
import com.bribedor.domain.property.Property;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends {@link androidx.lifecycle.ViewModel} with customer-specific data and operations.
 *
 */
public class CustomerDetailViewModel extends BaseNotesViewModel {
    private CustomerRepository customerRepository;
    private PropertyRepository propertyRepository;

    /**
     * Holds the loaded customer. Until loadCustomer succeeds it has no value, and the
     * customer-dependent methods below do nothing or fall back.
     */
    private MutableLiveData<Customer> customerLiveData = new MutableLiveData<>();
    private MutableLiveData<List<Property>> propertiesLiveData = new MutableLiveData<>();

    CustomerDetailViewModel(CustomerRepository customerRepository,
                            PropertyRepository propertyRepository,
                            NoteRepository noteRepository,
                            FileStorage fileStorage,
                            EventBus eventBus) {
        super(noteRepository, fileStorage, eventBus);

        this.customerRepository = customerRepository;
        this.propertyRepository = propertyRepository;
    }

    public LiveData<Customer> getCustomerLiveData() {
        return customerLiveData;
    }

    public LiveData<List<Property>> getPropertiesLiveData() {
        return propertiesLiveData;
    }

    /**
     * @return true if any contact info was specified
     */
    public boolean hasContactInfo() {
        // Reads the current value, so this returns false before the customer loads; with only a
        // fax number set it returns true.
        Customer customer = customerLiveData.getValue();

        return      customer != null &&
                (   !TextUtils.isEmpty(customer.getEmail()) ||
                        !TextUtils.isEmpty(customer.getPhone()) ||
                        !TextUtils.isEmpty(customer.getMobile()) ||
                        !TextUtils.isEmpty(customer.getFax()) );
    }

    /**
     * @return true if any business-specific info was specified
     */
    public boolean hasBusinessInfo() {
        Customer customer = customerLiveData.getValue();

        return      customer != null &&
                (!TextUtils.isEmpty(customer.getBusinessName()) ||
                    !TextUtils.isEmpty(customer.getCustomerSource()) ||
                    !TextUtils.isEmpty(customer.getReferredBy()) ||
                    !TextUtils.isEmpty(customer.getJobDescription()) ||
                    !TextUtils.isEmpty(customer.getNote()) );
    }

    /**
     * @return true if any payment-related info was specified
     */
    public boolean hasPaymentInfo() {
        Customer customer = customerLiveData.getValue();

        // A discount counts only when it is above zero. For example, a discount of 0 with an empty
        // delivery preference and payment term gives false, while a discount of 5 gives true.
        return      customer != null &&
                (   !TextUtils.isEmpty(customer.getInvoiceDeliveryPreference()) ||
                        customer.getDiscount() > 0 ||
                        !TextUtils.isEmpty(customer.getPaymentTerm()) );
    }

    public void loadCustomer(long customerId) {
        disposables.add(customerRepository.getLocal(customerId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(customer -> {
            // Publishing must come first, because getLoadNotesSpecification and getCustomerId read
            // customerLiveData and would otherwise return null or the base fallback.
            customerLiveData.setValue(customer);

            loadProperties(customer.getId());

            // Notes load after the customer is set, so the specification filters by this
            // customer's id.
            loadNotes(getLoadNotesSpecification());
        }, e -> getEventBus().post(new ErrorEvent(e))));
    }

    public void onSendEmailClicked(String customerEmail) {
        getEventBus().post(new SendEmailEvent(customerEmail));
    }

    public void onPhoneCallClicked(String customerPhone) {
        getEventBus().post(new PhoneCallEvent(customerPhone));
    }

    public void onPhoneTextClicked(String customerPhone) {
        getEventBus().post(new TextMessageEvent(customerPhone));
    }

    public void onAddPropertyClicked() {
        // Ignored before the customer loads, since there is no id to attach the new property to.
        Customer customer = customerLiveData.getValue();

        if (customer != null) {
            getEventBus().post(new AddPropertyForCustomerEvent(customer.getId()));
        }
    }

    public void reloadProperties() {
        // Re-queries the properties for the loaded customer and does nothing if no customer is
        // loaded yet.
        Customer customer = getCustomerLiveData().getValue();

        if (customer != null) {
            loadProperties(customer.getId());
        }
    }

    /**
     * Returns null while no customer is loaded, and loadNotes receives that null.
     */
    @Nullable
    @Override
    protected Specification getLoadNotesSpecification() {
        Customer customer = customerLiveData.getValue();

        if (customer != null) {
            return new NotesForCustomerSqlSpecification(customer.getId());
        } else {
            return null;
        }
    }

    @Override
    protected NoteParent getNoteParent() {
        return NoteParent.CUSTOMER;
    }

    /**
     * Falls back to the base implementation until a customer is loaded.
     */
    @Override
    public long getCustomerId() {
        Customer customer = customerLiveData.getValue();

        if (customer != null) {
            return customer.getId();
        } else {
            return super.getCustomerId();
        }
    }

    private void loadProperties(long customerId) {
        PropertiesByCustomerIdSpecification propertiesForCustomerSpecification =
                new PropertiesByCustomerIdSpecification(customerId);

        disposables.add(propertyRepository.queryLocal(propertiesForCustomerSpecification)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(properties -> {
                    // Replaces the whole list with the latest query result on the main thread.
                    propertiesLiveData.setValue(properties);
                }, e -> getEventBus().post(new ErrorEvent(e))));
    }
}
