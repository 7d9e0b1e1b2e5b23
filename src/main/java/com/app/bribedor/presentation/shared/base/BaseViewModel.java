package com.app.bribedor.presentation.shared.base;

import androidx.lifecycle.ViewModel;

import com.app.bribedor.di.Injector;
import com.app.bribedor.presentation.job.viewmodel.JobDetailViewModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base view model which holds the Rx subscriptions and clears them when the view model is cleared.
 */

public class BaseViewModel extends ViewModel {


    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The match is on the exact class name, so subclasses of JobDetailViewModel are not injected
     * here.
     */
    public BaseViewModel() {
        // JobDetailViewModel gets its members injected here
        if (getClass().getName().equals(JobDetailViewModel.class.getName())) {
            Injector.getInstance().getAppComponent().inject((JobDetailViewModel)this);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clears all subscriptions held by this view model when it is destroyed.
        disposables.clear();
    }


}
