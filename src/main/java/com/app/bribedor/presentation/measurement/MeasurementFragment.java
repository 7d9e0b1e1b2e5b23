/*
 * Lets the user mark points on a satellite map to build a measurement and shows the loop's total
 * length in feet. Map taps add points to the view model, whose measurement updates redraw every
 * marker, the outline polyline and the length label. Event-bus subscribers react to view-model
 * events by showing a property chooser, moving the camera to a property or to all points, and
 * showing validation or save messages. The map arrives asynchronously, so drawing and camera moves
 * rely on onMapReady having set the map first.
 */
package com.app.bribedor.presentation.measurement;

import android.app.AlertDialog;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.app.bribedor.R;
import com.app.bribedor.databinding.FragmentMeasurementBinding;
import com.app.bribedor.framework.measurement.MeasurementInjection;
import com.app.bribedor.presentation.measurement.event.MeasurementSavedEvent;
import com.app.bribedor.presentation.measurement.viewmodel.MeasurementViewModel;
import com.app.bribedor.presentation.property.event.ShowGeoCodesOnMapEvent;
import com.app.bribedor.presentation.property.event.ShowPropertyListDialogEvent;
import com.app.bribedor.presentation.property.event.ShowPropertyOnMapEvent;
import com.app.bribedor.presentation.property.event.ValidationMessageEvent;
import com.app.bribedor.presentation.shared.RxTextWatcher;
import com.app.bribedor.presentation.shared.base.BaseFragment;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.app.bribedor.utils.MapDrawer;
import com.app.bribedor.utils.Utils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import com.bribedor.domain.measurement.GeoCode;
import com.bribedor.domain.property.Property;

import io.reactivex.disposables.CompositeDisposable;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Takes the measurement and property ids through its arguments, so instances should come from
 * newInstance.
 */
public class MeasurementFragment extends BaseFragment implements OnMapReadyCallback, GoogleMap.OnMapClickListener {
    public static final String TAG = MeasurementFragment.class.getSimpleName();
    private static final String ARG_MEASUREMENT_ID = "arg_measurement_id";
    private static final String ARG_PROPERTY_ID = "arg_property_id";
    private FragmentMeasurementBinding binding;
    private MeasurementViewModel viewModel;

    private GoogleMap googleMap;
    private MapDrawer mapDrawer;
    private Polyline polyline;

    /**
     * Feet per meter, applied to the summed Location distances.
     */
    private static final float METERS_TO_FEET_RATIO = 3.28084f;

    /**
     * Holds the name-field subscription, which is cleared in onDestroyView.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public static MeasurementFragment newInstance(long measurementId, long propertyId) {
        Bundle args = new Bundle();
        args.putLong(ARG_MEASUREMENT_ID, measurementId);
        args.putLong(ARG_PROPERTY_ID, propertyId);

        MeasurementFragment fragment = new MeasurementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_measurement, container, false);

        viewModel = ViewModelProviders.of(this, MeasurementInjection.provideViewModelFactory(
                getContext()))
                .get(MeasurementViewModel.class);

        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Every emitted measurement redraws the map from its full point list; before the map is
        // ready, showMarkers draws nothing.
        viewModel.getMeasurementLiveData().observe(getViewLifecycleOwner(), measurement -> {
            if (measurement != null) {
                Log.d("My", "Measurement: " + measurement);
                binding.setMeasurement(measurement);
                showMarkers(measurement.getGeoCodes());
            }
        });

        if (getArguments() != null) {
            // A missing id makes the view model init with 0.
            viewModel.init(getArguments().getLong(ARG_MEASUREMENT_ID, 0L));
        }

        initializeUI();

        //preventing the touches to pass all the way to fragments below
        binding.getRoot().setOnTouchListener((v, event) -> true);

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_save) {
            // The keyboard is hidden before saving, and the save result comes back as events.
            Utils.showKeyboard(getContext(), false, binding.editName);
            viewModel.saveMeasurement();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        mapDrawer = new MapDrawer(googleMap);

        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        googleMap.setOnMapClickListener(this);
        // Each camera move passes the current zoom level to the view model.
        googleMap.setOnCameraMoveListener(() -> viewModel.setZoom(googleMap.getCameraPosition().zoom));
        if (getArguments() != null) {
            // The property id is read here rather than in onCreateView because the view model's
            // response may move the camera, which needs the map.
            viewModel.onMapReady(getArguments().getLong(ARG_PROPERTY_ID));
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        viewModel.addGeoCode(new GeoCode(latLng.latitude, latLng.longitude));
    }

    @Subscribe
    public void onShowPropertyListDialog(ShowPropertyListDialogEvent event) {
        List<Property> properties = event.getProperties();
        if (properties.isEmpty()) {
            showToast(R.string.no_properties_yet, Toast.LENGTH_LONG);
            return;
        }

        String[] items = new String[properties.size()];
        for (int i = 0; i != properties.size(); i++) {
            Property property = properties.get(i);
            items[i] = property.getAddressLine1() + ", " + property.getCity() + ", " + property.getState();
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setTitle(R.string.choose_property);
        dialogBuilder.setItems(items, (dialog, which) -> {
            viewModel.setProperty(properties.get(which));
        });
        dialogBuilder.show();
    }

    @Subscribe
    public void onShowPropertyOnMap(ShowPropertyOnMapEvent event) {
        // A latitude or longitude of exactly 0.0 counts as not geocoded and shows a message
        // instead of moving to zoom 18.5.
        if (event.getProperty().getLatitude() != 0.0 && event.getProperty().getLongitude() != 0.0) {
            final CameraUpdate cameraUpdate = CameraUpdateFactory
                    .newLatLngZoom(new LatLng(event.getProperty().getLatitude(),
                            event.getProperty().getLongitude()), 18.5f);
            googleMap.moveCamera(cameraUpdate);
        } else {
            showToast(R.string.property_not_geocoded, Toast.LENGTH_LONG);
        }
    }

    @Subscribe
    public void onShowGeoCodesOnMap(ShowGeoCodesOnMapEvent event) {
        final List<GeoCode> geoCodes = event.getGeoCodes();
        // An empty list returns early, since the bounds builder needs at least one point.
        if (geoCodes.isEmpty()) {
            return;
        }
        final LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (GeoCode geoCode : geoCodes) {
            bounds.include(new LatLng(geoCode.getLatitude(), geoCode.getLongitude()));
        }
        // 50 dp of padding in pixels, so a density of 2.0 gives 100 px.
        int padding = (int) (50 * getResources().getDisplayMetrics().density);
        final CameraUpdate cameraUpdate = CameraUpdateFactory
                .newLatLngBounds(bounds.build(), padding);
        googleMap.moveCamera(cameraUpdate);
    }

    @Subscribe
    public void onValidationMessage(ValidationMessageEvent event) {
        showToast(event.getStringId(), Toast.LENGTH_LONG);
    }

    @Subscribe
    public void onSaveMeasurement(MeasurementSavedEvent event) {
        showToast(R.string.successfully_saved, Toast.LENGTH_LONG);
    }

    @Override
    public void onError(ErrorEvent event) {
        super.onError(event);
        Log.e("My", event.getThrowable().getMessage(), event.getThrowable());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    /**
     * Clears the whole map, drops one pin per point, then shows the length and outline only for
     * two or more points; fewer shows "0 ft.".
     */
    private void showMarkers(List<GeoCode> geoCodes) {
        if (googleMap != null) {
            googleMap.clear();

            List<LatLng> coordinates = new ArrayList<>();
            for (GeoCode geoCode : geoCodes) {
                final LatLng latLng = new LatLng(geoCode.getLatitude(), geoCode.getLongitude());
                coordinates.add(latLng);
                mapDrawer.drawMarker(latLng, "", "",
                    R.drawable.ic_map_pin_cancelled);
            }
            if(coordinates.size() >= 2) {
                // The length is computed before drawPolyline, because drawPolyline appends the
                // first point to this same list to close the loop.
                showTotalLengthOfLines(calculateTotalLengthOfLinesInFeet(coordinates));
                drawPolyline(coordinates);
            } else {
                showTotalLengthOfLines(0);
            }
        }
    }

    private void drawPolyline(List<LatLng> coordinates) {
        // Removes the previous outline before drawing the new one.
        if (polyline != null) {
            polyline.remove();
        }

        //to make a closed loop repeat the first point at the end
        if (coordinates.size() > 2) {
            // Three or more points form a closed shape; two points stay a single open segment.
            coordinates.add(coordinates.get(0));
        }

        polyline = mapDrawer.drawRouteWithBounds(coordinates);
    }

    /**
     * Sums the distances between consecutive points and, for three or more, adds the closing
     * segment back to the first. With A, B, C this is AB + BC + CA; with two points 10 m apart it
     * is 10 × 3.28084 = 32.8084 ft.
     */
    private double calculateTotalLengthOfLinesInFeet(List<LatLng> coordinates) {
        if (coordinates.size() <= 1) {
            return 0;
        }

        double distanceInMeters = 0;

        for (int i = 0, n = coordinates.size(); i != n; i++) {
            LatLng currentPoint = coordinates.get(i);
            Location currentLoc = new Location("");
            currentLoc.setLatitude(currentPoint.latitude);
            currentLoc.setLongitude(currentPoint.longitude);

            Location nextLoc = new Location("");
            // The last point has no next point, so it links back to index 0 only when the shape is
            // a loop.
            if (i + 1 != n) {
                LatLng nextPoint = coordinates.get(i + 1);
                nextLoc.setLatitude(nextPoint.latitude);
                nextLoc.setLongitude(nextPoint.longitude);
                distanceInMeters += currentLoc.distanceTo(nextLoc);
            } else if (coordinates.size() > 2) {
                LatLng nextPoint = coordinates.get(0);
                nextLoc.setLatitude(nextPoint.latitude);
                nextLoc.setLongitude(nextPoint.longitude);
                distanceInMeters += currentLoc.distanceTo(nextLoc);
            }
        }

        return distanceInMeters * METERS_TO_FEET_RATIO;
    }

    /**
     * Shows between 0 and 2 decimal places using the default locale, so 32.8084 becomes "32.81
     * ft." and 0 becomes "0 ft.".
     */
    private void showTotalLengthOfLines(double feet) {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(0);
        final String text = nf.format(feet) + " ft.";
        binding.linesLength.setText(text);
    }

    private void initializeUI() {
        // Reuses a map fragment already present in the child manager, such as one restored after
        // recreation, and adds one only when none is found.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.frameMap);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.frameMap, mapFragment, null).commit();
        }
        mapFragment.getMapAsync(this);

        // Each text change in the name field goes to the view model.
        disposables.add(RxTextWatcher.from(binding.editName)
                .subscribe(name -> viewModel.setName(name)));

        showTotalLengthOfLines(0);
    }
}
