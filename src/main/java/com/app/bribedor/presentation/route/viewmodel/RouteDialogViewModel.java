/*
 * Holds the routes for one date and a loading flag for a dialog's view to observe. loadRoutes
 * raises the flag, runs a local repository query off the main thread and publishes the resulting
 * list through routesLiveData. Failures are posted to the event bus as an ErrorEvent.
 */
package com.app.bribedor.presentation.route.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.app.bribedor.framework.route.persistence.RoutesByDateSpecification;
import com.app.bribedor.presentation.shared.base.BaseViewModel;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.bribedor.data.route.RouteRepository;
import com.bribedor.domain.route.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class RouteDialogViewModel extends BaseViewModel {

    private RouteRepository routeRepository;
    private EventBus eventBus;

    /**
     * Written only when the query emits, so after an error it keeps whatever list it held before.
     */
    private MutableLiveData<List<Route>> routesLiveData = new MutableLiveData<>();
    /**
     * Holds null, not false, until loadRoutes first runs.
     */
    private ObservableField<Boolean> isLoading = new ObservableField<>();

    /**
     * Package-private, so outside this package instances come through RouteViewModelFactory.
     */
    RouteDialogViewModel(RouteRepository routeRepository, EventBus eventBus) {
        this.routeRepository = routeRepository;
        this.eventBus = eventBus;
    }

    public MutableLiveData<List<Route>> getRoutesLiveData() {
        return routesLiveData;
    }

    public ObservableField<Boolean> isLoading() {
        return isLoading;
    }

    /**
     * Queries locally stored routes for the date on the io scheduler and delivers them on the main
     * thread, where LiveData.setValue must run.
     */
    public void loadRoutes(DateTime date) {
        isLoading.set(true);
        // Added to disposables so this subscription is disposed along with the view model's
        // others.
        disposables.add(routeRepository.queryLocal(new RoutesByDateSpecification(date))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(routes -> {
                    // The flag stays set here and is cleared in the completion callback.
                    routesLiveData.setValue(routes);
                }, throwable -> {
                    // Cleared in both terminal callbacks, since a stream ends with either an error
                    // or completion.
                    isLoading.set(false);
                    eventBus.post(new ErrorEvent(throwable));
                }, () -> isLoading.set(false)));
    }
}
