/*
 * Shows a list of jobs as pins on a Google map for one browsed date, which comes from the
 * arguments and is passed to the view model once the map is ready. The view model's two LiveData
 * streams both redraw the map: plain jobs get status-coloured pins, and route jobs get numbered
 * balloons plus a directions request whose result arrives as a ShowGoogleDirectionsRouteEvent and
 * is drawn by MapDrawer. Each marker carries its job as MarkerInfo JSON in the snippet. The info
 * window adapter and the click listener read that snippet back; a click opens job details for a
 * result, and an OK result replaces the tapped marker with a freshly loaded one.
 */
package com.app.bribedor.presentation.job;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.app.bribedor.Injection;
import com.app.bribedor.R;
import com.app.bribedor.databinding.FragmentJobMapBinding;
import com.app.bribedor.databinding.ViewJobMapInfoBinding;
import com.app.bribedor.framework.job.CurrentRoute;
import com.app.bribedor.presentation.job.event.ShowGoogleDirectionsRouteEvent;
import com.app.bribedor.presentation.job.event.ShowJobOnMapEvent;
import com.app.bribedor.presentation.job.model.MarkerInfo;
import com.app.bribedor.presentation.job.viewmodel.BaseJobItemsViewModel;
import com.app.bribedor.presentation.job.viewmodel.JobMapViewModel;
import com.app.bribedor.presentation.job.viewmodel.JobViewModelFactory;
import com.app.bribedor.utils.MapDrawer;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.maps.android.ui.IconGenerator;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.property.Property;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class JobMapFragment extends BaseJobsViewFragment {
    /**
     * Bundle key for the browsed date, stored as epoch milliseconds by newInstance and read back
     * in onMapReady with 0 as the default.
     */
    private static final String ARG_INITIAL_DATE = "arg_initial_date";

    private FragmentJobMapBinding binding;
    private GoogleMap map;
    private JobMapViewModel viewModel;
    private MapDrawer mapDrawer;

    /**
     * Route number of each numbered marker, keyed by marker id; showRouteJobs fills it and
     * onShowJobOnMap reads it so a replacement marker keeps its number.
     */
    private HashMap<String, Integer> markersOrder = new HashMap<>();

    /**
     * Holds the subscriptions that build the job detail intent, so onDestroyView can cancel any
     * still pending.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Marker whose info window was tapped last; onActivityResult removes it and onShowJobOnMap
     * copies its route number.
     */
    private Marker clickedMarker;


    /**
     * The date travels as a long so it survives the fragment being recreated from its arguments.
     */
    public static Fragment newInstance(DateTime initialDate){
        Bundle bundle = new Bundle();
        bundle.putLong(ARG_INITIAL_DATE, initialDate.getMillis());

        Fragment fragment = new JobMapFragment();
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_map, container, false);

        //  create view model
        JobViewModelFactory factory = Injection.provideJobViewModelFactory(getContext());
        // Scoped to this fragment, so getViewModel and later lookups with the same owner get this
        // same instance.
        viewModel = new ViewModelProvider(JobMapFragment.this, factory).get(JobMapViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        //  subscribe to LiveData
        viewModel.getJobsLiveData().observe(getViewLifecycleOwner(), this::showJobsOnMap);
        // Both observers are tied to the view lifecycle, and both handlers do nothing until
        // onMapReady has set map.
        viewModel.getRouteJobsLiveData().observe(getViewLifecycleOwner(), this::showRouteJobs);

        //  create the map
        SupportMapFragment fragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.frameMap);
        // After recreation the child fragment manager restores the earlier map fragment, so a new
        // one is added only when none is found, which avoids stacking two maps in frameMap.
        if(fragment == null) {
            fragment = SupportMapFragment.newInstance();
            getChildFragmentManager().beginTransaction().add(R.id.frameMap, fragment, null).commit();
        }
        fragment.getMapAsync(this::onMapReady);

        return binding.getRoot();
    }

    @Override
    protected BaseJobItemsViewModel getViewModel() {
        // Builds the view model on demand if it is asked for before onCreateView has run.
        if(viewModel == null) {
            JobViewModelFactory factory = Injection.provideJobViewModelFactory(getContext());
            viewModel = new ViewModelProvider(JobMapFragment.this, factory).get(JobMapViewModel.class);
        }

        return viewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode != Activity.RESULT_OK) {
            return;
        }

        // 114 is the request code used when the info window click listener opens job details.
        if(requestCode == 114) {
            if(clickedMarker != null) {
                // The old marker is removed before the reload so the job is not shown twice, and
                // its snippet is still readable after removal to get the job id.
                clickedMarker.remove();

                Gson gson = new Gson();
                MarkerInfo markerInfo = gson.fromJson(clickedMarker.getSnippet(), MarkerInfo.class);
                viewModel.loadJobById(markerInfo.getJobId());
            }
        }
    }


    @Subscribe
    public void onShowJobOnMap(ShowJobOnMapEvent event) {
        Property property = event.getJob().getProperty();
        if(property != null) {
            LatLng jobLocation = new LatLng(property.getLatitude(), property.getLongitude());

            Marker marker;
            // A non-null current route means the map shows numbered markers, so the new marker
            // reuses the tapped marker's number; otherwise it gets a plain status pin.
            if(CurrentRoute.getInstance().getRoute() != null) {
                int order = markersOrder.get(clickedMarker.getId());
                marker = addMapMarker(order, event.getJob(), jobLocation);
                markersOrder.put(marker.getId(), order);
            } else {
                marker = addMapMarker(event.getJob(), jobLocation);
            }
            if(marker != null) {
                marker.showInfoWindow();
            }
        }
    }


    @Subscribe
    public void onShowGoogleDirectionsRoute(ShowGoogleDirectionsRouteEvent event) {
        drawRoute(event.getSteps());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // clear rather than dispose keeps the container usable if the view is created again.
        disposables.clear();
    }


    private void onMapReady(GoogleMap googleMap) {
        // Created on the first callback and again whenever a new map arrives, so the drawer is
        // bound to the current map.
        if(mapDrawer == null || map != googleMap) {
            mapDrawer = new MapDrawer(googleMap);
        }

        this.map = googleMap;
        this.map.getUiSettings().setMyLocationButtonEnabled(false);

        initializeMarkerInfoWindowAdapter(map);


        // The date is handed to the view model only here, after the map exists, so the jobs it
        // loads can be drawn instead of being dropped while map is null.
        if(getArguments() != null) {
            long millis = getArguments().getLong(ARG_INITIAL_DATE, 0L);
            DateTime browsedDate = new DateTime(millis);
            viewModel.onBrowsedDateChanged(browsedDate);

        } else {
            showWarningDialog("Initial date for the Job Map was missed!");
        }
    }


    private void initializeMarkerInfoWindowAdapter(GoogleMap map) {
        map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                ViewJobMapInfoBinding binding = ViewJobMapInfoBinding.inflate(LayoutInflater.from(getContext()));
                MarkerInfo markerInfo = new Gson().fromJson(marker.getSnippet(), MarkerInfo.class);
                binding.startTime.setText(markerInfo.getStartTime());
                binding.jobName.setText(markerInfo.getJobName());
                binding.address.setText(markerInfo.getAddress());

                // The status was stored as its ordinal by createMarkerInfo and is turned back into
                // the enum by index, so both sides rely on the same JobStatus order.
                JobStatus status = JobStatus.values()[markerInfo.getJobStatus()];
                switch (status) {
                    case COMPLETED:
                        binding.jobStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.job_status_completed));
                        binding.jobStatus.setText(status.toString());
                        break;

                    case CANCELLED:
                        binding.jobStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.job_status_cancelled));
                        binding.jobStatus.setText(status.toString());
                        break;

                    case ACTIVE:
                        binding.jobStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.job_status_active));
                        binding.jobStatus.setText(status.toString());
                        break;
                }

                return binding.getRoot();
            }
        });

        map.setOnInfoWindowClickListener(marker -> {
            clickedMarker = marker;

            Gson gson = new Gson();
            MarkerInfo info = gson.fromJson(marker.getSnippet(), MarkerInfo.class);

            // The intent is built inside a Single so any exception from buildIntent reaches the
            // error handler and is shown as a long toast instead of crashing the click.
            disposables.add(Single.fromCallable(() -> {
                JobStatus status = JobStatus.values()[info.getJobStatus()];
                return JobDetailActivity.buildIntent(getContext(), info.getJobId(), status);
            })
                .subscribe(intent -> {
                    startActivityForResult(intent, 114);
                }, throwable -> {
                    showToast(throwable.getMessage(), Toast.LENGTH_LONG);
                }));
        });
    }


    private void showJobsOnMap(List<Job> jobs) {
        if(map != null) {
            // Removes every marker and any drawn route before the new set is added.
            map.clear();

            List<LatLng> points = new ArrayList<>();

            for(int i=0; i < jobs.size(); i++) {
                Job job = jobs.get(i);
                Property property = job.getProperty();
                // A latitude or longitude of exactly 0 is treated as missing, so such jobs get no
                // marker and do not affect the camera bounds.
                if(property != null && property.getLatitude() != 0 && property.getLongitude() != 0) {
                    LatLng location = new LatLng(property.getLatitude(), property.getLongitude());
                    points.add(location);

                    addMapMarker(job, location);
                }
            }

            if (points.size() > 0) {
                moveMap(map, points);
            } else {
                // With no drawable jobs the camera falls back to a fixed point at zoom level 3.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.783961, -101.45677), 3));
            }
        }
    }


    private void showRouteJobs(List<Job> jobs) {
        if(map != null) {
            map.clear();

            List<LatLng> points = new ArrayList<>();
            for(int i=0; i < jobs.size(); i++) {
                Job job = jobs.get(i);
                Property property = job.getProperty();
                if(property != null && property.getLatitude() != 0 && property.getLongitude() != 0) {
                    LatLng location = new LatLng(property.getLatitude(), property.getLongitude());

                    // Numbers follow the job's index in the list, not the count of markers drawn:
                    // for jobs A, B without coordinates, then C, the markers read 1 and 3,
                    // matching the route list rows.
                    Marker marker = addMapMarker(i+1, job, location);
                    markersOrder.put(marker.getId(), i+1);

                    points.add(location);
                }
            }

            if(points.size() > 0) {
                moveMap(map, points);
                // A route needs a start and an end, so directions are requested only for two or
                // more points.
                if(points.size() >= 2) {
                    viewModel.loadDirections(points, getString(R.string.google_maps_key));
                }
            }
            else {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.783961, -101.45677), 3));
            }
        }
    }


    private void drawRoute(List<LatLng> points) {
        // The route arrives from the directions result; mapDrawer is the one bound to the current
        // map in onMapReady.
        mapDrawer.drawRouteWithBounds(points);
    }


    private void moveMap(final GoogleMap map, final List<LatLng> points) {
        // The bounds cover every point, so one point gives zero-size bounds centred on it.
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for(int i=0; i < points.size(); i++) {
            boundsBuilder.include( points.get(i) );
        }

        DisplayMetrics m = getResources().getDisplayMetrics();
        // Padding is 30 dp in pixels, for example 60 px at density 2.0; the load callback repeats
        // the move once the map has loaded.
        map.setOnMapLoadedCallback(() -> map.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), (int) (m.density * 30))));

        try {
            // newLatLngBounds without a size throws IllegalStateException while the map has no
            // layout yet; the move is then ignored here and done by the load callback instead.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), (int) (m.density * 30)));
        }
        catch (IllegalStateException e) {

        }
    }


    private Marker addMapMarker(Job job, LatLng location) {
        if(job != null) {
            MarkerInfo markerInfo = createMarkerInfo(job);
            String snippet = new Gson().toJson(markerInfo);

            // The snippet is what the info window adapter and click listener parse later, so it
            // has to stay valid MarkerInfo JSON.
            Marker marker = map.addMarker(new MarkerOptions()
                    .position(location)
                    .snippet(snippet));

            switch (job.getStatus()) {
                case ACTIVE:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin_active));
                    break;

                case COMPLETED:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin_completed));
                    break;

                case CANCELLED:
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin_cancelled));
                    break;
            }

            return marker;
        }

        return null;
    }


    private MarkerInfo createMarkerInfo(Job job) {
        MarkerInfo markerInfo = new MarkerInfo();
        markerInfo.setJobId(job.getId());
        // The pattern gives, for example, "9:05 AM".
        markerInfo.setStartTime(DateTimeFormat.forPattern("h:mm aa").print(job.getStartDate()));
        markerInfo.setJobName(job.getName());
        markerInfo.setJobStatus(job.getStatus().ordinal());

        Property property = job.getProperty();
        if(property != null) {
            // Without a property the address stays unset.
            markerInfo.setAddress(property.getAddressLine1() + ", " + property.getCity());
        }

        return markerInfo;
    }

    /**
     * Draws a numbered balloon: the TextView carries the number and a status-coloured background,
     * and IconGenerator renders it to a bitmap.
     */
    private Marker addMapMarker(int position, Job job, LatLng location) {
        if(job != null) {
            TextView txtPin = new TextView(getActivity());
            txtPin.setText(String.valueOf(position));
            txtPin.setTextColor(Color.BLACK);
            txtPin.setGravity(Gravity.CENTER_HORIZONTAL);

            switch (job.getStatus()) {
                case ACTIVE:
                    txtPin.setBackgroundResource(R.drawable.baloon_job_active_filled);
                    break;

                case COMPLETED:
                    txtPin.setBackgroundResource(R.drawable.baloon_job_completed_filled);
                    break;

                case CANCELLED:
                    txtPin.setBackgroundResource(R.drawable.baloon_job_cancelled_filled);
                    break;
            }

            IconGenerator iconFactory = new IconGenerator(getActivity());
            iconFactory.setContentView(txtPin);
            // Removing IconGenerator's default bubble leaves only the TextView's own status
            // balloon in the icon.
            iconFactory.setBackground(null);

            MarkerInfo markerInfo = createMarkerInfo(job);
            String snippet = new Gson().toJson(markerInfo);

            Bitmap bmp = iconFactory.makeIcon();
            Marker marker = map.addMarker(new MarkerOptions()
                .position(location)
                .icon(BitmapDescriptorFactory.fromBitmap(bmp))
                .snippet(snippet));

            return marker;
        }

        return null;
    }

}
