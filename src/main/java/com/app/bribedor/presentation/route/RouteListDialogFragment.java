/*
 * Shows a dialog listing the routes for a date passed in through its arguments and turns a tap on
 * one route into a selection. The adapter's rows post RouteItemClickEvent on the shared EventBus;
 * while resumed, the fragment receives it, posts RouteSelectedEvent and closes. Routes come from a
 * fragment-scoped RouteDialogViewModel and reach the adapter through LiveData.
 */
package com.app.bribedor.presentation.route;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.bribedor.Injection;
import com.app.bribedor.R;
import com.app.bribedor.databinding.DialogRouteListBinding;
import com.app.bribedor.framework.route.RouteInjection;
import com.app.bribedor.presentation.job.event.RouteSelectedEvent;
import com.app.bribedor.presentation.route.event.RouteItemClickEvent;
import com.app.bribedor.presentation.route.viewmodel.RouteDialogViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class RouteListDialogFragment extends DialogFragment {

    public static final String TAG = "RouteListDialogFragment";

    private static final String ARG_DATE = "arg_date";

    private EventBus eventBus = Injection.provideEventBus();

    private DialogRouteListBinding binding;
    private RouteRecyclerViewAdapter routeRecyclerViewAdapter;

    /**
     * The date is stored as a Serializable in the arguments so it is restored with the fragment
     * and read back in onCreateView.
     */
    public static RouteListDialogFragment newInstance(DateTime date) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_DATE, date);

        RouteListDialogFragment fragment = new RouteListDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_route_list, container, false);
        RouteDialogViewModel viewModel = ViewModelProviders.of(this, RouteInjection.getRouteViewModelFactory(getContext()))
                                                                                                .get(RouteDialogViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // The adapter must exist before the routes observer is attached, since that observer calls
        // into it.
        initializeRecyclerView();
        // Make web links in the text clickable
        binding.textView.setAutoLinkMask(Linkify.WEB_URLS);
        binding.textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Tapping the text view closes the dialog.
        binding.textView.setOnClickListener(v -> dismiss());

        viewModel.getRoutesLiveData().observe(this, (routes) -> routeRecyclerViewAdapter.setRoutes(routes));

        // Without arguments no routes are requested, and the list stays empty.
        if(getArguments() != null) {
            viewModel.loadRoutes((DateTime)getArguments().getSerializable(ARG_DATE));
        }

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Full width with content height replaces the dialog's default size; this is done in
        // onStart, once the dialog window exists.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so route taps are handled only while the
        // dialog is in the foreground.
        eventBus.register(this);
    }

    /**
     * Passes the tapped route on to other subscribers as a RouteSelectedEvent, then dismisses.
     */
    @Subscribe
    public void onRouteItemClicked(RouteItemClickEvent event) {
        eventBus.post(new RouteSelectedEvent(event.getRoute()));
        dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }

    private void initializeRecyclerView() {
        routeRecyclerViewAdapter = new RouteRecyclerViewAdapter(eventBus);
        binding.recyclerView.setAdapter(routeRecyclerViewAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
