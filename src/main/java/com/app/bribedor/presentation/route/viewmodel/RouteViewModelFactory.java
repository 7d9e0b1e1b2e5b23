/*
 * Supplies ViewModelProvider with RouteDialogViewModel instances built from the repository and
 * event bus given to the constructor. Every instance it creates shares those two objects.
 */
package com.app.bribedor.presentation.route.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bribedor.data.route.RouteRepository;

import org.greenrobot.eventbus.EventBus;

public class RouteViewModelFactory implements ViewModelProvider.Factory {

    private RouteRepository routeRepository;
    private EventBus eventBus;

    public RouteViewModelFactory(RouteRepository routeRepository, EventBus eventBus) {
        this.routeRepository = routeRepository;
        this.eventBus = eventBus;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Builds RouteDialogViewModel when asked for it or for one of its supertypes; any other
        // class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(RouteDialogViewModel.class)) {
            // The unchecked cast holds because modelClass is RouteDialogViewModel or a supertype
            // of it.
            return (T) new RouteDialogViewModel(routeRepository, eventBus);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
