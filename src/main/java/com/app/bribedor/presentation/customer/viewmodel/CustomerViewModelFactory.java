/*
 * Builds the three customer view models from one shared set of dependencies. create checks the
 * requested class against each view model in turn and passes only what that view model's
 * constructor needs; an unmatched class throws IllegalArgumentException. The same dependency
 * instances are shared by every view model the factory creates.
 */
package com.app.bribedor.presentation.customer.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.bribedor.framework.shared.persistence.FileStorage;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.note.NoteRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.domain.scheduler.SchedulerProvider;
import com.bribedor.domain.user.model.User;

import org.greenrobot.eventbus.EventBus;

public class CustomerViewModelFactory implements ViewModelProvider.Factory {
    private SchedulerProvider schedulerProvider;
    private CustomerRepository customerRepository;
    private PropertyRepository propertyRepository;
    private NoteRepository noteRepository;
    private FileStorage fileStorage;
    private EventBus eventBus;
    /**
     * May be null, in which case CustomerEditViewModel skips prefilling the location fields.
     */
    private User user;

    public CustomerViewModelFactory(SchedulerProvider schedulerProvider,
                                    CustomerRepository customerRepository,
                                    PropertyRepository propertyRepository,
                                    NoteRepository noteRepository,
                                    FileStorage fileStorage,
                                    EventBus eventBus,
                                    @Nullable User user) {
        this.schedulerProvider = schedulerProvider;
        this.customerRepository = customerRepository;
        this.propertyRepository = propertyRepository;
        this.noteRepository = noteRepository;
        this.fileStorage = fileStorage;
        this.eventBus = eventBus;
        this.user = user;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom matches the class itself or any supertype, so branch order matters:
        // asking for BaseViewModel returns a CustomersViewModel.
        if (modelClass.isAssignableFrom(CustomersViewModel.class)) {
            return (T) new CustomersViewModel(customerRepository, eventBus);
        } else if (modelClass.isAssignableFrom(CustomerDetailViewModel.class)) {
            return (T) new CustomerDetailViewModel(customerRepository, propertyRepository,
                    noteRepository, fileStorage, eventBus);
        } else if (modelClass.isAssignableFrom(CustomerEditViewModel.class)) {
            return (T) new CustomerEditViewModel(schedulerProvider,
                    customerRepository, eventBus, user);
        } else {
            // Reached for any class not matched above, such as an unrelated view model.
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
