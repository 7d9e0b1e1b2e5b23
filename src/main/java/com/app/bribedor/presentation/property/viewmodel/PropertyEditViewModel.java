/*
 * Holds one property being created or edited and feeds it to the screen through LiveData, along
 * with the customer list for new properties and a single preselected customer. init decides
 * whether a fresh property is built at once or a stored one is fetched on an IO thread. Every
 * later setter and saveProperty works on that same shared property field, so they must run only
 * after it is set. Validation failures, save success and load errors are all reported by posting
 * events on the EventBus rather than through return values.
 */
package com.app.bribedor.presentation.property.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.bribedor.R;
import com.app.bribedor.BribedorApp;
import com.app.bribedor.framework.customer.persistence.AllCustomersSqlSpecification;
import com.app.bribedor.presentation.property.event.PropertySavedEvent;
import com.app.bribedor.presentation.property.event.ValidationMessageEvent;
import com.app.bribedor.presentation.shared.base.BaseViewModel;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.property.Property;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class PropertyEditViewModel extends BaseViewModel {

    private PropertyRepository propertyRepository;
    private CustomerRepository customerRepository;
    private EventBus eventBus;

    /**
     * The single instance changed by every setter; it is null until createProperty runs or
     * loadProperty's callback delivers the stored one.
     */
    private Property property;

    private MutableLiveData<Property> propertyLiveData = new MutableLiveData<>();
    private MutableLiveData<List<Customer>> customersLiveData = new MutableLiveData<>();
    private MutableLiveData<Customer> customerLiveData = new MutableLiveData<>();

    /**
     * Left unset until init reads the cached user; data binding reads it to show or hide the
     * pricing fields.
     */
    private ObservableField<Boolean> isPricingInfoVisible = new ObservableField<>();

    PropertyEditViewModel(PropertyRepository propertyRepository,
                          CustomerRepository customerRepository,
                          EventBus eventBus) {
        this.propertyRepository = propertyRepository;
        this.customerRepository = customerRepository;
        this.eventBus = eventBus;
    }

    public LiveData<Property> getPropertyLiveData(){
        return propertyLiveData;
    }

    public LiveData<List<Customer>> getCustomersLiveData() {return customersLiveData;}

    public LiveData<Customer> getCustomerLiveData(){
        return customerLiveData;
    }

    public ObservableField<Boolean> isPricingInfoVisible() {
        return isPricingInfoVisible;
    }

    /**
     * An id of 0 means a new property, so one is created and all customers are loaded to choose
     * from; any other id loads that stored property. A non-zero customerId loads that customer and
     * assigns it to the property, once the property is there. Pricing visibility follows the
     * current user's permission; with no user the field is left unset.
     */
    public void init(long id, long customerId) {
        if(id == 0) {
            createProperty();
            loadCustomers();
        } else {
            loadProperty(id, customerId);
        }
        // For an existing property the customer is instead loaded inside loadProperty's callback,
        // because setCustomer writes into property, which stays null until that load completes.
        if(id == 0 && customerId != 0) {
            loadCustomer(customerId);
        }
        BribedorApp.getInstance().getCachedUser().ifPresent((user)-> isPricingInfoVisible.set(user.isCanAccessPricingInfoPermissionGranted()));
    }

    /**
     * Stores both the customer object and its id; isPropertyValid checks only the id, so a
     * customer with an id of 0 or below fails validation. Re-emits the property so observers
     * redraw the chosen customer.
     */
    public void setCustomer(Customer customer) {
        property.setCustomer(customer);
        property.setCustomerId(customer.getId());
        propertyLiveData.setValue(property);
    }

    public void setPropertyType(String propertyType) {
        property.setPropertyType(propertyType);
        propertyLiveData.setValue(property);
    }

    public void setState(String stateCode) {
        property.setState(stateCode);
        propertyLiveData.setValue(property);
    }

    /**
     * Text setters such as this one change the shared property without re-emitting
     * propertyLiveData, unlike setCustomer, setPropertyType and setState, so observers are not
     * notified of these edits.
     */
    public void setCity(String city) {
        property.setCity(city);
    }

    public void setZipCode(String zipCode) {
        property.setZipCode(zipCode);
    }

    public void setAddressLine1(String addressLine) {
        property.setAddressLine1(addressLine);
    }

    public void setAddressLine2(String addressLine) {
        property.setAddressLine2(addressLine);
    }

    public void setPricePerCut(String price) {
        property.setPricePerCut(price);
    }

    public void setPropertySize(String size) {
        property.setSize(size);
    }

    public void setLawnSize(String size) {
        property.setLawnSize(size);
    }

    public void setMulchQuantity(String quantity) {
        property.setMulchQuantity(quantity);
    }

    public void setManagerName(String name) {
        property.setManagerName(name);
    }

    public void setManagerContact(String contact) {
        property.setManagerContact(contact);
    }

    /**
     * When validation fails it only posts a message. Otherwise it stamps the update time and
     * writes on an IO thread, then posts PropertySavedEvent or ErrorEvent on the main thread.
     */
    public void saveProperty() {
        if(isPropertyValid()) {
            property.setUpdatedAt(DateTime.now());
            // A property built by createProperty keeps ADDED across saves, so it is not marked
            // UPDATED before it was ever stored; any other state becomes UPDATED.
            if(property.getDirty() != Dirty.ADDED) {
                property.setDirty(Dirty.UPDATED);
            }
            disposables.add(propertyRepository.insertOrUpdate(property)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(()-> eventBus.post(new PropertySavedEvent()),
                       e -> eventBus.post(new ErrorEvent(e))));
        }
    }

    /**
     * Checks run in a fixed order (customer, state, city, zip code, first address line) and stop
     * at the first failure, so only one message is posted. For example, a property with a customer
     * and a state but an empty city posts only the city message, even if the zip code is also
     * empty. Null and empty strings both fail.
     */
    private boolean isPropertyValid() {
        if(property.getCustomerId() <= 0){
            eventBus.post(new ValidationMessageEvent(R.string.valid_msg_choose_customer));
            return false;
        }
        if((property.getState() == null) || property.getState().isEmpty()){
            eventBus.post(new ValidationMessageEvent(R.string.valid_msg_input_state));
            return false;
        }
        if((property.getCity() == null) || property.getCity().isEmpty()){
            eventBus.post(new ValidationMessageEvent(R.string.valid_msg_input_city));
            return false;
        }
        if((property.getZipCode() == null) || property.getZipCode().isEmpty()){
            eventBus.post(new ValidationMessageEvent(R.string.valid_msg_input_zip_code));
            return false;
        }
        if((property.getAddressLine1() == null) || property.getAddressLine1().isEmpty()){
            eventBus.post(new ValidationMessageEvent(R.string.valid_msg_input_address));
            return false;
        }
        return true;
    }

    private void createProperty() {
        // Built from the current time in milliseconds, then marked ADDED with matching created and
        // updated times and a default country.
        property = new Property(System.currentTimeMillis());
        property.setDirty(Dirty.ADDED);
        property.setCreatedAt(DateTime.now());
        property.setUpdatedAt(property.getCreatedAt());
        property.setCountry("United States");
        propertyLiveData.setValue(property);
    }

    /**
     * customerId is passed through so the customer is applied only after the stored property has
     * arrived.
     */
    private void loadProperty(long id, long customerId) {
        disposables.add(
                propertyRepository.getLocal(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(property -> {
                                    this.property = property;
                                    propertyLiveData.setValue(property);
                                    if(customerId != 0) {
                                        loadCustomer(customerId);
                                    }
                                },
                                e -> eventBus.post(new ErrorEvent(e))));
    }

    private void loadCustomers() {
        disposables.add(
                customerRepository.queryLocal(new AllCustomersSqlSpecification())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(customers-> customersLiveData.setValue(customers),
                                e -> eventBus.post(new ErrorEvent(e))));
    }

    /**
     * On success the customer is both published on its own LiveData and assigned to the property
     * through setCustomer.
     */
    private void loadCustomer(long customerId) {
        disposables.add(
                customerRepository.getLocal(customerId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(customer-> { customerLiveData.setValue(customer); setCustomer(customer);},
                                e -> eventBus.post(new ErrorEvent(e))));
    }
}
