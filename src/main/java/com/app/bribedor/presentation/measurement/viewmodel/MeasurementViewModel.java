/*
 * Holds one measurement being drawn on a map. onMapReady either creates a new measurement, when
 * init received id 0, or loads a stored one together with its property. Map callbacks then add or
 * remove geo codes and recompute the polygon area in square feet. Every change is republished
 * through measurementLiveData, while map moves, the property list dialog, validation messages,
 * errors and a finished save are sent as EventBus events. init must run before onMapReady, and
 * repository work runs on the io scheduler with results delivered on the main thread, where
 * LiveData.setValue must be called.
 */
package com.app.bribedor.presentation.measurement.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.bribedor.R;
import com.app.bribedor.framework.property.persistence.GetAllPropertiesSqlSpecification;
import com.app.bribedor.presentation.measurement.event.MeasurementSavedEvent;
import com.app.bribedor.presentation.property.event.ShowGeoCodesOnMapEvent;
import com.app.bribedor.presentation.property.event.ShowPropertyListDialogEvent;
import com.app.bribedor.presentation.property.event.ShowPropertyOnMapEvent;
import com.app.bribedor.presentation.property.event.ValidationMessageEvent;
import com.app.bribedor.presentation.shared.base.BaseViewModel;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.bribedor.data.measurement.MeasurementRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.measurement.GeoCode;
import com.bribedor.domain.measurement.Measurement;
import com.bribedor.domain.property.Property;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class MeasurementViewModel extends BaseViewModel {
    /**
     * Fewest geo codes that form a polygon; below this count no area is computed.
     */
    private static final int MIN_MARKERS_COUNT_TO_CALCULATE_AREA = 3;
    /**
     * 0 means onMapReady creates a new measurement; any other value is loaded from the local
     * measurement repository.
     */
    private long measurementId;
    private MeasurementRepository measurementRepository;
    private PropertyRepository propertyRepository;
    /**
     * Null until onMapReady creates it or the load delivers it. setProperty, setName, addGeoCode
     * and saveMeasurement dereference it without a null check.
     */
    private Measurement measurement;
    private MutableLiveData<Measurement> measurementLiveData = new MutableLiveData<>();
    private EventBus eventBus;

    MeasurementViewModel(MeasurementRepository measurementRepository, PropertyRepository propertyRepository, EventBus eventBus) {
        this.measurementRepository = measurementRepository;
        this.propertyRepository = propertyRepository;
        this.eventBus = eventBus;
    }

    public LiveData<Measurement> getMeasurementLiveData() {
        return measurementLiveData;
    }

    public void init(long measurementId) {
        this.measurementId = measurementId;
    }

    /**
     * Links the measurement to the property and its customer, and builds the address from line1,
     * city, state and zip joined by comma and space. It then republishes the measurement and posts
     * ShowPropertyOnMapEvent; loadProperty also routes through here.
     */
    public void setProperty(Property property) {
        measurement.setPropertyId(property.getId());
        measurement.setProperty(property);
        measurement.setCustomerId(property.getCustomerId());
        String address = property.getAddressLine1() + ", " + property.getCity() + ", " + property.getState() + ", " + property.getZipCode();
        measurement.setAddress(address);
        measurementLiveData.setValue(measurement);

        eventBus.post(new ShowPropertyOnMapEvent(property));
    }

    /**
     * For a new measurement, a positive propertyId loads that one property, while 0 or less
     * fetches all properties for the list dialog.
     */
    public void onMapReady(long propertyId) {
        if (measurementId == 0) {
            measurement = createMeasurement();
            // Published before any property arrives, so observers already see the new measurement
            // if the property lookup fails.
            measurementLiveData.setValue(measurement);
            if (propertyId > 0) {
                loadProperty(propertyId);
            } else {
                loadAllProperties();
            }
        } else {
            // Loads the stored measurement, then its property by getPropertyId, and the flatMap
            // combiner attaches that property before emitting. A failure in either lookup posts an
            // ErrorEvent.
            disposables.add(measurementRepository.getLocal(measurementId)
                    .toObservable()
                    .flatMap(measurement -> propertyRepository.getLocal(measurement.getPropertyId()).toObservable(),
                            (measurement, property) -> {
                                measurement.setProperty(property);
                                return measurement;
                            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(measurement -> {
                        this.measurement = measurement;
                        this.measurementLiveData.setValue(measurement);
                        // Draws the stored polygon once the loaded measurement is on the main
                        // thread.
                        eventBus.post(new ShowGeoCodesOnMapEvent(measurement.getGeoCodes()));

                    }, e -> eventBus.post(new ErrorEvent(e))));
        }
    }

    public void setName(String name) {
        measurement.setName(name);
    }

    /**
     * Ignored while no measurement exists yet.
     */
    public void setZoom(float zoom) {
        if (measurement != null) {
            measurement.setZoom(zoom);
        }
    }

    public void onClearMapClicked() {
        if (measurement != null) {
            // Empties the geo code list and resets the area to 0, since no points remain to
            // enclose one.
            List<GeoCode> geoCodes = measurement.getGeoCodes();
            geoCodes.clear();

            measurement.setAreaSize(0);
            measurementLiveData.setValue(measurement);
        }
    }

    /**
     * With no geo codes nothing happens. Otherwise the last point is dropped and the area is
     * redone: going from 4 points to 3 recomputes it, while going from 3 to 2 resets it to 0.
     */
    public void onRemoveLastMarkerClicked() {
        if (measurement != null) {
            List<GeoCode> geoCodes = measurement.getGeoCodes();
            if (geoCodes.size() != 0) {
                geoCodes.remove(geoCodes.size() - 1);
                if (geoCodes.size() >= MIN_MARKERS_COUNT_TO_CALCULATE_AREA) {
                    measurement.setAreaSize(calculateArea(geoCodes));
                } else {
                    measurement.setAreaSize(0);
                }
                measurementLiveData.setValue(measurement);
            }
        }
    }

    /**
     * The area is recalculated only once three or more points exist; with one or two points it
     * keeps its previous value.
     */
    public void addGeoCode(GeoCode geoCode) {
        List<GeoCode> geoCodes = measurement.getGeoCodes();
        geoCodes.add(geoCode);
        if (geoCodes.size() >= MIN_MARKERS_COUNT_TO_CALCULATE_AREA) {
            measurement.setAreaSize(calculateArea(geoCodes));
        }
        measurementLiveData.setValue(measurement);
    }

    /**
     * A failed validation posts a message and skips saving. A measurement still marked ADDED keeps
     * that state instead of being flagged UPDATED. Completion posts MeasurementSavedEvent, and a
     * failure posts ErrorEvent.
     */
    public void saveMeasurement() {
        if (isMeasurementValid()) {
            measurement.setUpdatedAt(DateTime.now());
            if (measurement.getDirty() != Dirty.ADDED) {
                measurement.setDirty(Dirty.UPDATED);
            }
            disposables.add(measurementRepository.insertOrUpdate(measurement)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> eventBus.post(new MeasurementSavedEvent()), e -> eventBus.post(new ErrorEvent(e)))
            );
        }
    }


    /**
     * Sends every local property in a ShowPropertyListDialogEvent.
     */
    private void loadAllProperties() {
        disposables.add(propertyRepository.queryLocal(new GetAllPropertiesSqlSpecification())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(properties -> eventBus.post(new ShowPropertyListDialogEvent(properties)), e -> eventBus.post(new ErrorEvent(e))));
    }

    private void loadProperty(long propertyId) {
        disposables.add(propertyRepository.getLocal(propertyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(property -> {
                    setProperty(property);

                }, e -> eventBus.post(new ErrorEvent(e))));
    }

    /**
     * Built from the current epoch milliseconds, with createdAt and updatedAt equal and
     * Dirty.ADDED set.
     */
    private Measurement createMeasurement() {
        Measurement measurement = new Measurement(System.currentTimeMillis());
        measurement.setCreatedAt(DateTime.now());
        measurement.setUpdatedAt(measurement.getCreatedAt());
        measurement.setDirty(Dirty.ADDED);

        return measurement;
    }

    /**
     * Uses the same three-point minimum as MIN_MARKERS_COUNT_TO_CALCULATE_AREA and posts a
     * ValidationMessageEvent with the string resource when there are fewer points.
     */
    private boolean isMeasurementValid() {
        if (measurement.getGeoCodes().size() < 3) {
            eventBus.post(new ValidationMessageEvent(R.string.message_need_three_points_save_measurement));
            return false;
        }
        return true;
    }

    /**
     * Calculates area of polygon
     *
     * @param geoCodes list of geo codes
     * @return areaSize in square feet
     */
    private float calculateArea(List<GeoCode> geoCodes) {
        double areaInSqFeet = AreaCalculator.calculateAreaOfGPSPolygonOnEarthInSquareFeet(geoCodes);
        // Truncates to two decimals: 1234.5678 sq ft becomes floor(123456.78) = 123456, returned
        // as 1234.56.
        double roundedArea = Math.floor(areaInSqFeet * 100);
        return (float) (roundedArea / 100);
    }

    /**
     * Class to calculate the area of a polygon of Lat-Long bounded areas on
     * Earth.
     */
    private static class AreaCalculator {
        /**
         * Sphere radius in metres. The perimeter divided by 360 gives about 111319.49 m per
         * degree.
         */
        private static final double EARTH_RADIUS = 6378137.0;

        public static double calculateAreaOfGPSPolygonOnEarthInSquareMeters(final List<GeoCode> locations) {
            return calculateAreaOfGPSPolygonOnSphereInSquareMeters(locations);
        }

        static double calculateAreaOfGPSPolygonOnEarthInSquareFeet(final List<GeoCode> locations) {
            double areaInSquareMeters = calculateAreaOfGPSPolygonOnSphereInSquareMeters(locations);
            Log.d("My", "area in square meters: " + areaInSquareMeters);

            // 10.76391 is the number of square feet in a square metre.
            return areaInSquareMeters * 10.76391;

        }

        /**
         * Projects every point onto a flat plane centred on the first point, then sums the signed
         * areas of the fan triangles (first point, point i-1, point i). Taking the absolute value
         * makes the result independent of winding direction. With n points there are n-1 segments
         * and n-2 triangles, so three points give a single term.
         */
        private static double calculateAreaOfGPSPolygonOnSphereInSquareMeters(final List<GeoCode> locations) {
            // Fewer than three points enclose no area.
            if (locations.size() < 3)
                return 0;

            final double earthPerimeter = 2 * EARTH_RADIUS * Math.PI;

            double area = 0;
            List<Double> ySegments = new ArrayList<>();
            List<Double> xSegments = new ArrayList<>();
            List<Double> totalSegmentAreas = new ArrayList<>();

            double latitudeRef = locations.get(0).getLatitude();
            double longitudeRef = locations.get(0).getLongitude();

            for (int i = 1; i < locations.size(); i++) {
                final double latitude = locations.get(i).getLatitude();
                final double longitude = locations.get(i).getLongitude();

                ySegments.add(calculateYSegment(latitudeRef, latitude, earthPerimeter));
                xSegments.add(calculateXSegment(longitudeRef, longitude, latitude, earthPerimeter));
            }

            for (int i = 1; i < xSegments.size(); i++) {
                final double xSegmentMinus1 = xSegments.get(i - 1);
                final double ySegmentMinus1 = ySegments.get(i - 1);
                totalSegmentAreas.add(calculateAreaInSquareMeters(xSegmentMinus1,
                        xSegments.get(i), ySegmentMinus1, ySegments.get(i)));
            }

            for (double segmentArea : totalSegmentAreas)
                area += segmentArea;

            return Math.abs(area);
        }

        private static Double calculateAreaInSquareMeters(final double x1, final double x2, final double y1,
                                                          final double y2) {
            // Half the cross product of two segments from the reference point gives the signed
            // triangle area. For example, (x1=10, y1=0) and (x2=0, y2=10) give (0·0 − 10·10)/2 =
            // −50, which the final abs turns into 50.
            return (y1 * x2 - x1 * y2) / 2;
        }

        private static double calculateXSegment(final double longitudeRef, final double longitude,
                                                final double latitude, final double earthPerimeter) {
            // East-west distance in metres, scaled by the cosine of the point's own latitude. At
            // 60° latitude, one degree of longitude is about 111319.49 × 0.5 ≈ 55659.75 m.
            return (longitude - longitudeRef) * earthPerimeter * Math.cos(Math.toRadians(latitude)) / 360.0;
        }

        private static double calculateYSegment(final double latitudeRef, final double latitude,
                                                final double earthPerimeter) {
            // North-south distance in metres: one degree of latitude is about 111319.49 m.
            return (latitude - latitudeRef) * earthPerimeter / 360.0;
        }
    }
}
