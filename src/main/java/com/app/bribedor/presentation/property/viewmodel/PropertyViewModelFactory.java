/*
 * Builds the property screens' ViewModels from one shared set of repositories, file storage and
 * event bus passed in once. create checks the requested class against each known ViewModel in turn
 * and hands each only the dependencies it needs; the edit model, for instance, gets just the
 * property and customer repositories and the bus.
 */
package com.app.bribedor.presentation.property.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.bribedor.framework.shared.persistence.FileStorage;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.measurement.MeasurementRepository;
import com.bribedor.data.note.NoteRepository;
import com.bribedor.data.photo.PhotoRepository;
import com.bribedor.data.property.PropertyRepository;

import org.greenrobot.eventbus.EventBus;

public class PropertyViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Kept so that every ViewModel made by this factory receives the same instances.
     */
    private PropertyRepository propertyRepository;
    private CustomerRepository customerRepository;
    private MeasurementRepository measurementRepository;
    private PhotoRepository photoRepository;
    private NoteRepository noteRepository;
    private FileStorage fileStorage;
    private EventBus eventBus;

    public PropertyViewModelFactory(PropertyRepository propertyRepository,
                                    CustomerRepository customerRepository,
                                    MeasurementRepository measurementRepository,
                                    PhotoRepository photoRepository,
                                    NoteRepository noteRepository,
                                    FileStorage fileStorage,
                                    EventBus eventBus) {
        this.propertyRepository = propertyRepository;
        this.customerRepository = customerRepository;
        this.measurementRepository = measurementRepository;
        this.photoRepository = photoRepository;
        this.noteRepository = noteRepository;
        this.fileStorage = fileStorage;
        this.eventBus = eventBus;
    }

    /**
     * isAssignableFrom matches when the requested class is the ViewModel itself or one of its
     * supertypes, and the first matching check wins; the cast to T is unchecked.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(PropertiesViewModel.class)) {
            return (T) new PropertiesViewModel(propertyRepository, customerRepository,
                                               photoRepository, fileStorage, eventBus);
        }
        if (modelClass.isAssignableFrom(PropertyDetailViewModel.class)) {
            return (T) new PropertyDetailViewModel(propertyRepository, customerRepository,
                                                   measurementRepository, photoRepository,
                                                   noteRepository, fileStorage, eventBus);
        }
        if (modelClass.isAssignableFrom(PropertyEditViewModel.class)) {
            return (T) new PropertyEditViewModel(propertyRepository, customerRepository, eventBus);
        }
        // Reached by any class that matches none of the three checks.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
