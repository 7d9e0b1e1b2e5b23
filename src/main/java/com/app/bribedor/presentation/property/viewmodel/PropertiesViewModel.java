/*
 * Backs a property list. It reads all local properties, attaches each one's first photo and, when
 * it has a customer id, its customer, then publishes the list through propertiesLiveData.
 * Searching reruns the same pipeline and keeps only the properties whose address or customer name
 * contains the query. Saving a camera or gallery photo stores a Photo row and then reloads the
 * list. Errors and user actions are posted to the EventBus instead of being handled here.
 */
package com.app.bribedor.presentation.property.viewmodel;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.bribedor.framework.photo.persistence.GetPhotosByPropertyIdSqlSpecification;
import com.app.bribedor.framework.property.persistence.GetAllPropertiesSqlSpecification;
import com.app.bribedor.framework.shared.persistence.FileStorage;
import com.app.bribedor.presentation.property.event.AddPropertyClickEvent;
import com.app.bribedor.presentation.shared.base.BaseViewModel;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.photo.PhotoRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.photo.Photo;
import com.bribedor.domain.property.Property;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PropertiesViewModel extends BaseViewModel {

    private PropertyRepository propertyRepository;
    private CustomerRepository customerRepository;
    private PhotoRepository photoRepository;
    private FileStorage fileStorage;
    private EventBus eventBus;

    /**
     * Set to true when loadProperties starts and back to false when it completes or fails;
     * searchProperties never changes it.
     */
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private MutableLiveData<List<Property>> propertiesLiveData = new MutableLiveData<>();
    /**
     * Latest search subscription, kept so that a newer query can dispose it before an older,
     * slower result overwrites the newer list.
     */
    private Disposable searchDisposable;

    PropertiesViewModel(PropertyRepository propertyRepository,
                        CustomerRepository customerRepository,
                        PhotoRepository photoRepository,
                        FileStorage fileStorage,
                        EventBus eventBus) {
        this.propertyRepository = propertyRepository;
        this.customerRepository = customerRepository;
        this.photoRepository = photoRepository;
        this.fileStorage = fileStorage;
        this.eventBus = eventBus;
    }

    public LiveData<List<Property>> getPropertiesLiveData() {
        return propertiesLiveData;
    }

    public MutableLiveData<Boolean> isLoading() {
        return isLoading;
    }

    /**
     * Each property gets its photo and customer on the io scheduler and is filtered on the main
     * thread; toList().toObservable() then emits one list and completes, and that completion
     * clears isLoading.
     */
    public void loadProperties() {
        isLoading.setValue(true);

        disposables.add(propertyRepository.queryLocal(new GetAllPropertiesSqlSpecification())
                .subscribeOn(Schedulers.io())
                .flatMap(Observable::fromIterable)
                .flatMap(this::getPhotoForProperty)
                .flatMap(this::attachCustomer)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(property -> {
                    Customer customer = property.getCustomer();
                    // Drops properties without a customer: those whose customer id is 0 or less,
                    // and those whose lookup failed in attachCustomer. It also drops those whose
                    // contact first name contains the text [Inactive].
                    return customer != null && !customer.getContactFirstName().contains("[Inactive]");
                })
                .toList()
                .toObservable()
                .subscribe(list -> propertiesLiveData.setValue(list),
                        e -> {
                            isLoading.setValue(false);
                            eventBus.post(new ErrorEvent(e));
                        },
                        () -> isLoading.setValue(false)));
    }

    public void onAddPropertyClicked() {
        eventBus.post(new AddPropertyClickEvent());
    }

    /**
     * Resolves the Uri to a File, builds a Photo from it and saves that Photo, then reruns
     * loadProperties so the list shows the new photo. If property is null, createPhoto returns
     * null; RxJava's map turns that into a NullPointerException, which ends up as an ErrorEvent.
     */
    public void savePropertyPhotoFromCamera(Uri uri, Property property, String contentType) {
        disposables.add(fileStorage.getImageFileFromUri(uri)
            .map(file -> createPhoto(property, file, contentType))
            .flatMapCompletable(photo -> photoRepository.insertOrUpdate(photo))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::loadProperties, e -> eventBus.post(new ErrorEvent(e))));
    }

    /**
     * Same flow as the camera variant, except the File comes from saveImageUri instead of
     * getImageFileFromUri.
     */
    public void savePropertyPhotoFromGallery(Uri uri, Property property, String contentType) {

        disposables.add(fileStorage.saveImageUri(uri)
            .map(file -> createPhoto(property, file, contentType))
            .flatMapCompletable(photo -> photoRepository.insertOrUpdate(photo))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::loadProperties, e -> eventBus.post(new ErrorEvent(e))));
    }

    /**
     * Both attachment links hold the file's absolute local path, and the row is flagged
     * Dirty.ADDED; the Photo is constructed from the current time in milliseconds.
     */
    private Photo createPhoto(Property property, File file, String contentType) {
        if (property != null) {
            Photo photo = new Photo(System.currentTimeMillis());
            photo.setPropertyId(property.getId());
            photo.setCustomerId(property.getCustomerId());
            photo.setImageFileName(file.getName());
            photo.setImageContentType(contentType);
            photo.setImageFileSize(file.length());
            photo.setAttachmentLinkThumb(file.getAbsolutePath());
            photo.setAttachmentLinkOriginal(file.getAbsolutePath());
            photo.setDirty(Dirty.ADDED);
            return photo;
        }
        return null;
    }

    /**
     * The previous search is disposed first, so only the newest query's result lands in
     * propertiesLiveData. A null or empty query falls back to loadProperties, which restores the
     * unsearched, filtered list.
     */
    public void searchProperties(String query) {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        if (query != null && !query.isEmpty()) {
            // Unlike loadProperties there is no customer filter, so a property with no customer,
            // or with an [Inactive] customer, still appears when its address matches.
            searchDisposable = propertyRepository.queryLocal(new GetAllPropertiesSqlSpecification())
                    .subscribeOn(Schedulers.io())
                    .flatMap(Observable::fromIterable)
                    .flatMap(this::getPhotoForProperty)
                    .flatMap(this::attachCustomer)
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(property -> new PropertySearchPredicate(query).test(property))
                    .toList()
                    .subscribe(list -> propertiesLiveData.setValue(list),
                            e -> eventBus.post(new ErrorEvent(e)));
            disposables.add(searchDisposable);
        } else {
            loadProperties();
        }
    }

    /**
     * Uses only the first photo the query returns; with no photos, the property keeps any photo it
     * already had. The same Property object is mutated and re-emitted.
     */
    private Observable<Property> getPhotoForProperty(Property property) {
        return photoRepository.queryLocal(new GetPhotosByPropertyIdSqlSpecification(property.getId()))
                .map(list -> {
                    if (!list.isEmpty()) {
                        property.setPhoto(list.get(0));
                    }
                    return property;
                });
    }

    /**
     * A customer id of 0 or less skips the lookup. If the lookup fails, the bare property is still
     * emitted instead of ending the stream. The completion after the Single's value maps to an
     * empty Observable, so each property is emitted once.
     */
    private Observable<Property> attachCustomer(Property property) {
        if (property.getCustomerId() > 0) {
            return customerRepository.getLocal(property.getCustomerId())
                .toObservable()
                .flatMap(customer -> {
                    property.setCustomer(customer);
                    return Observable.just(property);
                }, (e) -> Observable.just(property), Observable::empty, 1);
        } else {
            return Observable.just(property);
        }
    }

    /**
     * Lowercases the query once and matches it against the lowercased address line and, when a
     * customer is attached, the contact first and last names. Example: the query "Oak" becomes
     * "oak" and matches the address "12 Oak Rd".
     */
    private static class PropertySearchPredicate implements Predicate<Property> {

        private String query;

        PropertySearchPredicate(String query) {
            this.query = query.toLowerCase();
        }

        @Override
        public boolean test(Property property) {
            Customer customer = property.getCustomer();
            if (customer == null) {
                return property.getAddressLine1().toLowerCase().contains(query);
            } else {
                return property.getAddressLine1().toLowerCase().contains(query) ||
                        customer.getContactFirstName().toLowerCase().contains(query) ||
                        customer.getContactLastName().toLowerCase().contains(query);
            }
        }

    }

}
