/*
 * Lets ViewModelProviders build a BitmapDrawerViewModel, whose package-private constructor needs
 * arguments, from the file storage and event bus given at construction.
 */
package com.app.bribedor.presentation.bitmapdrawer.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.bribedor.framework.shared.persistence.FileStorage;

import org.greenrobot.eventbus.EventBus;

public class BitmapDrawerViewModelFactory implements ViewModelProvider.Factory {
    private FileStorage fileStorage;
    private EventBus eventBus;

    public BitmapDrawerViewModelFactory(FileStorage fileStorage, EventBus eventBus) {
        this.fileStorage = fileStorage;
        this.eventBus = eventBus;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The check passes for BitmapDrawerViewModel and any of its supertypes, such as ViewModel
        // itself; any other class leads to the exception below.
        if (modelClass.isAssignableFrom(BitmapDrawerViewModel.class)) {
            @SuppressWarnings("unchecked")
            T t = (T) new BitmapDrawerViewModel(fileStorage, eventBus);
            return t;
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
