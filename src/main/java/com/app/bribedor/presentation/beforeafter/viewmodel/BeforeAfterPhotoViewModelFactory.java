/*
 * Builds BeforeAfterPhotoViewModel for ViewModelProvider from the repository, file storage and
 * event bus it holds. The view model's constructor is package-private and takes arguments, so it
 * cannot be created without this factory.
 */
package com.app.bribedor.presentation.beforeafter.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.bribedor.framework.shared.persistence.FileStorage;
import com.bribedor.data.beforeafter.BeforeAfterPhotoRepository;

import org.greenrobot.eventbus.EventBus;

public class BeforeAfterPhotoViewModelFactory implements ViewModelProvider.Factory {

    private BeforeAfterPhotoRepository beforeAfterRepository;
    private FileStorage fileStorage;
    private EventBus eventBus;

    public BeforeAfterPhotoViewModelFactory(BeforeAfterPhotoRepository beforeAfterRepository, FileStorage fileStorage,
                                            EventBus eventBus) {
        this.beforeAfterRepository = beforeAfterRepository;
        this.fileStorage = fileStorage;
        this.eventBus = eventBus;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts any supertype, so a request for ViewModel itself gets a
        // BeforeAfterPhotoViewModel; any unrelated class throws.
        if (modelClass.isAssignableFrom(BeforeAfterPhotoViewModel.class)) {
            return (T) new BeforeAfterPhotoViewModel(beforeAfterRepository, fileStorage, eventBus);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
