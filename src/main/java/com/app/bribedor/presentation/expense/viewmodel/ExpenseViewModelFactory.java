/*
 * Builds the three expense view models, handing each the shared repository and event bus, with the
 * file storage going only to the edit model. Their constructors are package-private, so this
 * factory, passed to a ViewModelProvider, is how screens obtain them.
 */
package com.app.bribedor.presentation.expense.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.bribedor.framework.shared.persistence.FileStorage;
import com.bribedor.data.expense.ExpenseRepository;

import org.greenrobot.eventbus.EventBus;

public class ExpenseViewModelFactory implements ViewModelProvider.Factory {

    private ExpenseRepository expenseRepository;
    private FileStorage fileStorage;
    private EventBus eventBus;

    public ExpenseViewModelFactory(ExpenseRepository expenseRepository,
                                   FileStorage fileStorage,
                                   EventBus eventBus) {
        this.expenseRepository = expenseRepository;
        this.fileStorage = fileStorage;
        this.eventBus = eventBus;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> viewModel) {
        // Checks run in order, and isAssignableFrom also matches any supertype of a model. A
        // request for a shared base type such as ViewModel therefore gets an ExpenseEditViewModel.
        if (viewModel.isAssignableFrom(ExpenseEditViewModel.class)) {
            //noinspection unchecked
            return (T) new ExpenseEditViewModel(expenseRepository,
                    fileStorage,
                    eventBus);
        }
        if (viewModel.isAssignableFrom(ExpenseListViewModel.class)) {
            //noinspection unchecked
            return (T) new ExpenseListViewModel(expenseRepository, eventBus);
        }
        if (viewModel.isAssignableFrom(ExpenseDetailViewModel.class)) {
            //noinspection unchecked
            return (T) new ExpenseDetailViewModel(expenseRepository, eventBus);
        }

        // Reached for any class that none of the three checks accepts.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
