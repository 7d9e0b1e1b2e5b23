/*
 * Backs a single-property detail screen. loadProperty reads the property, attaches its first photo
 * and its customer, and publishes it. Only after that does it start the measurement, photo and
 * note loads, because each of those reads propertyLiveData and does nothing, or yields null, while
 * it is empty. Click handlers post events on the EventBus. Photo saves and deletions write through
 * photoRepository and then reload the photo list. Notes handling comes from BaseNotesViewModel,
 * which this class supplies with the property's note specification, parent type and ids.
 */
package com.app.bribedor.presentation.property.viewmodel;

import android.net.Uri;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.app.bribedor.BribedorApp;
import com.app.bribedor.framework.measurement.persistence.GetMeasurementsByPropertyIdSqlSpecification;
import com.app.bribedor.framework.note.persistence.NotesForPropertySqlSpecification;
import com.app.bribedor.framework.photo.persistence.GetPhotosByPropertyIdSqlSpecification;
import com.app.bribedor.framework.shared.persistence.FileStorage;
import com.app.bribedor.presentation.job.event.CallClickEvent;
import com.app.bribedor.presentation.job.event.CustomerClickEvent;
import com.app.bribedor.presentation.property.event.AddMeasurementClickEvent;
import com.app.bribedor.presentation.shared.base.BaseNotesViewModel;
import com.app.bribedor.presentation.shared.event.AddPhotoClickEvent;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.measurement.MeasurementRepository;
import com.bribedor.data.note.NoteRepository;
import com.bribedor.data.photo.PhotoRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.measurement.Measurement;
import com.bribedor.domain.note.NoteParent;
import com.bribedor.domain.photo.Photo;
import com.bribedor.domain.property.Property;
import com.bribedor.domain.user.model.User;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class PropertyDetailViewModel extends BaseNotesViewModel {

    private PropertyRepository propertyRepository;
    private CustomerRepository customerRepository;
    private MeasurementRepository measurementRepository;
    private PhotoRepository photoRepository;

    private MutableLiveData<Property> propertyLiveData = new MutableLiveData<>();
    private MutableLiveData<List<Measurement>> measurementsLiveData = new MutableLiveData<>();
    private MutableLiveData<List<Photo>> photosLiveData = new MutableLiveData<>();
    /**
     * Recomputed only when loadProperty publishes a property; it stays unset before that.
     */
    private ObservableField<Boolean> isPricingInfoVisible = new ObservableField<>();

    PropertyDetailViewModel(PropertyRepository propertyRepository,
                            CustomerRepository customerRepository,
                            MeasurementRepository measurementRepository,
                            PhotoRepository photoRepository,
                            NoteRepository noteRepository,
                            FileStorage fileStorage,
                            EventBus eventBus) {
        super(noteRepository, fileStorage, eventBus);
        this.propertyRepository = propertyRepository;
        this.customerRepository = customerRepository;
        this.measurementRepository = measurementRepository;
        this.photoRepository = photoRepository;
    }

    public MutableLiveData<Property> getPropertyLiveData() {
        return propertyLiveData;
    }

    public MutableLiveData<List<Measurement>> getMeasurementsLiveData() {
        return measurementsLiveData;
    }

    public MutableLiveData<List<Photo>> getPhotosLiveData() {
        return photosLiveData;
    }

    public ObservableField<Boolean> isPricingInfoVisible() {
        return isPricingInfoVisible;
    }

    /**
     * The user argument must not be null, since its measurement permission is read. Unlike
     * attachCustomer in PropertiesViewModel, there is no customer-id check, and a failing customer
     * lookup fails the whole load with an ErrorEvent. setValue runs first because
     * canAccessPricingInfo, loadMeasurements, loadPhotos and getLoadNotesSpecification all read
     * propertyLiveData.
     */
    public void loadProperty(long propertyId, User user) {

        disposables.add(propertyRepository.getLocal(propertyId)
            .subscribeOn(Schedulers.io())
            .toObservable()
            .flatMap(this::getPhotoForProperty)
            .flatMapSingle(this::getCustomerForProperty)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(property -> {
                propertyLiveData.setValue(property);
                // Pricing visibility is checked against the app's cached user, not the user
                // argument.
                isPricingInfoVisible.set(canAccessPricingInfo());
                if (user.isMeasurementReadWritePermissionGranted()) loadMeasurements();
                loadPhotos();
                loadNotes(getLoadNotesSpecification());
            }, e -> getEventBus().post(new ErrorEvent(e))));
    }

    /**
     * Does nothing until a property with an attached customer has been loaded.
     */
    public void onCustomerClicked() {
        Property property = propertyLiveData.getValue();
        if (property != null) {
            Customer customer = property.getCustomer();
            if (customer != null) {
                getEventBus().post(new CustomerClickEvent(customer.getId()));
            }
        }
    }

    /**
     * Posts only when the customer has a non-null, non-empty mobile number.
     */
    public void onCustomerCallClicked() {
        Property property = propertyLiveData.getValue();
        if (property != null) {
            Customer customer = property.getCustomer();
            if (customer != null &&
                    customer.getMobile() != null && !customer.getMobile().isEmpty()) {
                getEventBus().post(new CallClickEvent(customer.getMobile()));
            }
        }
    }

    public void onAddMeasurementClicked() {
        Property property = propertyLiveData.getValue();
        if (property != null) {
            getEventBus().post(new AddMeasurementClickEvent(property));
        }
    }

    /**
     * Posts even before a property has loaded, in which case the event carries null.
     */
    public void onAddPhotoClicked() {
        getEventBus().post(new AddPhotoClickEvent(propertyLiveData.getValue()));
    }

    /**
     * The new photo is linked to the currently loaded property. If none is loaded, createPhoto
     * returns null and RxJava's map reports a NullPointerException through the ErrorEvent path. On
     * success only the photos are reloaded, not the whole property.
     */
    public void savePropertyPhotoFromCamera(Uri uri, String cameraImageContentType) {
        disposables.add(getFileStorage().getImageFileFromUri(uri)
                .map(file -> createPhoto(file, cameraImageContentType))
                .flatMapCompletable(photo -> photoRepository.insertOrUpdate(photo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadPhotos, e -> getEventBus().post(new ErrorEvent(e))));
    }

    /**
     * Same as the camera path, except the File comes from saveImageUri.
     */
    public void savePropertyPhotoFromGallery(Uri uri, String mimeType) {

        disposables.add(getFileStorage().saveImageUri(uri)
                .map(file -> createPhoto(file, mimeType))
                .flatMapCompletable(photo -> photoRepository.insertOrUpdate(photo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadPhotos, e -> getEventBus().post(new ErrorEvent(e))));
    }

    /**
     * A photo still flagged ADDED is deleted from local storage outright. Any other photo is kept:
     * it is flagged DELETED, timestamped and saved again. In both cases the photo list is reloaded
     * once the write completes.
     */
    public void deletePhoto(Photo photo) {
        if (photo.getDirty() == Dirty.ADDED) {
            disposables.add(photoRepository.deleteLocal(photo)
                    .doOnComplete(this::loadPhotos)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {}, e -> getEventBus().post(new ErrorEvent(e))));
        } else {
            photo.setDirty(Dirty.DELETED);
            photo.setUpdatedAt(DateTime.now());
            updatePhotoAndReloadPhotos(photo);
        }
    }

    /**
     * A no-op until a property is loaded; each result replaces measurementsLiveData as a whole.
     */
    public void loadMeasurements() {
        Property property = propertyLiveData.getValue();
        if (property != null) {
            disposables.add(measurementRepository.queryLocal(new GetMeasurementsByPropertyIdSqlSpecification(property.getId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> measurementsLiveData.setValue(list),
                            e -> getEventBus().post(new ErrorEvent(e))));
        }
    }

    /**
     * Returns null while no property is loaded, so loadNotes can receive a null specification.
     */
    @Override
    protected Specification getLoadNotesSpecification() {
        Property property = propertyLiveData.getValue();
        return property != null ? new NotesForPropertySqlSpecification(property.getId()) : null;
    }

    @Override
    protected NoteParent getNoteParent() {
        return NoteParent.PROPERTY;
    }

    /**
     * Falls back to the base class's value until a property is loaded.
     */
    @Override
    protected long getPropertyId() {
        Property property = propertyLiveData.getValue();
        return property != null ? property.getId() : super.getPropertyId();
    }

    /**
     * Takes the id from the attached Customer object, not from property.getCustomerId(). Falls
     * back to the base value when either the property or its customer is missing.
     */
    @Override
    protected long getCustomerId() {
        Property property = propertyLiveData.getValue();
        if (property != null) {
            Customer customer = property.getCustomer();
            return customer != null ? customer.getId() : super.getCustomerId();
        } else return super.getCustomerId();
    }

    /**
     * True only when a cached user exists, a property is loaded, the user has the pricing
     * permission and pricePerCut is non-empty. Example: a permitted user viewing a property whose
     * pricePerCut is "" gets false.
     */
    private boolean canAccessPricingInfo() {
        User user = BribedorApp.getInstance().getCachedUser().orElse(null);
        Property property = propertyLiveData.getValue();
        return user != null && property != null && user.isCanAccessPricingInfoPermissionGranted() &&
                !TextUtils.isEmpty(property.getPricePerCut());
    }

    /**
     * Sets only the first returned photo as the property's photo; an empty result leaves the
     * property's photo unchanged.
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
     * Looks up the customer even when customerId is 0 or less; any lookup error propagates to
     * loadProperty's error handler.
     */
    private Single<Property> getCustomerForProperty(Property property) {
        return customerRepository.getLocal(property.getCustomerId())
            .map(customer -> {
                property.setCustomer(customer);
                return property;
            });
    }

    /**
     * Publishes the full photo list, then makes its first photo the property's photo. It
     * republishes the same Property object so that observers of propertyLiveData refresh. An empty
     * list leaves the property's current photo as it is.
     */
    private void loadPhotos() {
        Property property = propertyLiveData.getValue();
        if (property != null) {
            disposables.add(photoRepository.queryLocal(new GetPhotosByPropertyIdSqlSpecification(property.getId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        photosLiveData.setValue(list);
                        if (!list.isEmpty()) {
                            property.setPhoto(list.get(0));
                            propertyLiveData.setValue(property);
                        }
                    }, e -> getEventBus().post(new ErrorEvent(e))));
        }
    }

    /**
     * Builds the Photo for whichever property is loaded when this runs, with both links set to the
     * file's absolute path and the Dirty.ADDED flag, so deletePhoto would remove it locally.
     * Returns null when no property is loaded.
     */
    private Photo createPhoto(File file, String contentType) {
        Property property = propertyLiveData.getValue();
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
        } else return null;
    }

    /**
     * No subscribeOn or observeOn is applied here, so loadPhotos is called wherever
     * insertOrUpdate's Completable completes. loadPhotos then moves its own query to io and its
     * result to the main thread.
     */
    private void updatePhotoAndReloadPhotos(Photo photo) {
        disposables.add(photoRepository.insertOrUpdate(photo)
                .doOnComplete(this::loadPhotos)
                .subscribe(() -> {}, e -> getEventBus().post(new ErrorEvent(e))));
    }

}
