/*
 * Builds MeasurementViewModel instances for ViewModelProvider, handing them the two repositories
 * and the EventBus held here. The view model's constructor is package-private and requires exactly
 * these three dependencies, so it is created in this same package.
 */
package com.app.bribedor.presentation.measurement.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bribedor.data.measurement.MeasurementRepository;
import com.bribedor.data.property.PropertyRepository;

import org.greenrobot.eventbus.EventBus;

public class MeasurementViewModelFactory implements ViewModelProvider.Factory {
    private MeasurementRepository measurementRepository;
    private PropertyRepository propertyRepository;
    private EventBus eventBus;

    public MeasurementViewModelFactory(MeasurementRepository measurementRepository, PropertyRepository propertyRepository, EventBus eventBus) {
        this.measurementRepository = measurementRepository;
        this.propertyRepository = propertyRepository;
        this.eventBus = eventBus;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts MeasurementViewModel or any supertype of it, such as ViewModel
        // itself. Any other class is rejected with an IllegalArgumentException.
        if (!modelClass.isAssignableFrom(MeasurementViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }

        // The unchecked cast holds because modelClass was just checked to be MeasurementViewModel
        // or one of its supertypes.
        @SuppressWarnings("unchecked")
        T viewModel = (T) new MeasurementViewModel(measurementRepository, propertyRepository, eventBus);
        return viewModel;
    }
}
