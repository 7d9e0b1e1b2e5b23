/*
 * Displays the customer list and keeps it current. onCreateView wires a fragment-scoped
 * CustomersViewModel into the data-bound layout, fills the RecyclerView adapter from its LiveData
 * and starts a full load, while the search action view feeds debounced queries to the same view
 * model. Item clicks and the add button open the detail and edit screens for a result. A
 * successful result, like a finished sync, reloads the list and reuses the current query when
 * there is one. Subscriptions live in one CompositeDisposable that is cleared when the view is
 * destroyed.
 */
package com.app.bribedor.presentation.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.Injection;
import com.app.bribedor.R;
import com.app.bribedor.databinding.FragmentCustomerBinding;
import com.app.bribedor.framework.customer.CustomerInjection;
import com.app.bribedor.presentation.BaseToolbarFragment;
import com.app.bribedor.presentation.customer.event.CustomerListItemClickEvent;
import com.app.bribedor.presentation.customer.viewmodel.CustomersViewModel;
import com.app.bribedor.presentation.shared.RxSearchViewQueryTextListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * Shows list of customers.
 *
 */
public class CustomersFragment extends BaseToolbarFragment {
    public static final String TAG = "CustomersFragment";

    /**
     * The two request codes only need to differ so onActivityResult can tell the launched screens
     * apart; both currently lead to the same refresh.
     */
    private static final int REQUEST_CUSTOMER_DETAILS = 109;
    private static final int REQUEST_CREATE_CUSTOMER = 111;

    private FragmentCustomerBinding binding;
    private CustomersViewModel viewModel;
    private CustomerRecyclerViewAdapter customerAdapter;
    /**
     * Null until onCreateOptionsMenu runs, which is why onActivityResult checks it before reading
     * the query.
     */
    private SearchView searchView;

    /**
     * clear() in onDestroyView drops the subscriptions but leaves the container usable, so a
     * recreated options menu can add a new search stream.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed so onCreateOptionsMenu is called and the search item is shown.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer, container, false);

        ViewModelProvider.Factory viewModelFactory = CustomerInjection.provideViewModelFactory(getContext());
        // Scoped to this fragment, so the same view model instance and its loaded list survive
        // configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CustomersViewModel.class);

        binding.setViewModel(viewModel);
        // The binding observes with the view lifecycle, so updates stop once the view is destroyed
        // even if the fragment itself lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        initializeToolbar();

        // Must run before the observer is registered, because LiveData delivers a held value on
        // subscribe (for example a retained list after rotation) and the observer uses
        // customerAdapter.
        initializeRecyclerView();

        viewModel.getCustomersLiveData().observe(getViewLifecycleOwner(), customers -> {
            if (customers != null) {
                customerAdapter.setCustomers(customers);
            }
        });

        // Triggers a full reload on every view creation; the results arrive through the observer
        // above.
        viewModel.loadCustomers();

        binding.btnAdd.setOnClickListener(v -> {
            startActivityForResult(new Intent(getContext(), CustomerEditActivity.class), REQUEST_CREATE_CUSTOMER);
        });

        return binding.getRoot();
    }

    /**
     * Receives click events from the event bus and opens the tapped customer's details, passing
     * only the customer id, for a result so the list can refresh afterwards.
     */
    @Subscribe
    public void onCustomerListItemClicked(CustomerListItemClickEvent event) {
        startActivityForResult(CustomerDetailActivity.buildIntent(getContext(), event.getCustomer().getId()),
                REQUEST_CUSTOMER_DETAILS);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_search, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchMenuItem.getActionView();

        // Emits on query text changes and sends only the latest text once 600 ms pass without
        // typing, skipping a repeat of the previous value. For example, typing "s", "sm", "smi"
        // quickly yields one search for "smi".
        disposables.add(RxSearchViewQueryTextListener.fromView(searchView)
                .debounce(600, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribe(queryText -> viewModel.searchCustomers(queryText))
        );
    }

    @Override
    protected void onSyncFinished(@Nullable Throwable e) {
        super.onSyncFinished(e);

        // Reloads the full list whether the sync succeeded or e is non-null.
        viewModel.loadCustomers();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed screen changes nothing, so the list is left as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CUSTOMER_DETAILS:
            case REQUEST_CREATE_CUSTOMER:
                // Re-runs the current query so the filtered view is kept. For example, with "smi"
                // in the box, saving an edit triggers searchCustomers("smi"). An empty query still
                // goes through searchCustomers, which falls back to a full load.
                if (searchView != null && searchView.isEnabled()) {
                    viewModel.searchCustomers(searchView.getQuery().toString());
                } else {
                    viewModel.loadCustomers();
                }
            default:
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        disposables.clear();
    }

    /**
     * Sets up toolbar for the fragment.
     */
    private void initializeToolbar() {
        // substitute default fragment activity toolbar with fragment toolbar
        setActivityToolbar(binding.includedToolbar.toolbar);

        binding.includedToolbar.title.setText(R.string.navigation_item_customers);
    }

    /**
     * Initializes RecyclerView.
     */
    private void initializeRecyclerView() {
        // The adapter is given the app event bus so that row clicks can reach
        // onCustomerListItemClicked.
        customerAdapter = new CustomerRecyclerViewAdapter(Injection.provideEventBus());

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(customerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
    }
}
