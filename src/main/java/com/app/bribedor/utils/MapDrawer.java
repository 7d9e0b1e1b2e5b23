/*
 * Draws on the single GoogleMap given at construction: titled markers with icons, red geodesic
 * polylines through point lists, and camera updates that move to a point or fit a set of points.
 * Bounds updates are returned rather than applied, so the caller chooses when to move the camera.
 */
package com.app.bribedor.utils;

import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

public class MapDrawer {
    public static final float DEFAULT_ZOOM = 17.0f;

    private GoogleMap map;

    public MapDrawer(GoogleMap map) {
        this.map = map;
    }

    public void moveCamera(LatLng latLng, float zoom) {
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
        map.moveCamera(update);
    }

    private Marker drawMarker(LatLng latLng, String title, String description, BitmapDescriptor icon) {
        MarkerOptions options = new MarkerOptions()
                .title(title)
                .snippet(description)
                .position(latLng)
                .icon(icon);

        return map.addMarker(options);
    }

    public Marker drawMarker(LatLng latLng, String title, String description, int iconResId) {
        MarkerOptions options = new MarkerOptions()
                .title(title)
                .snippet(description)
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(iconResId));

        return map.addMarker(options);
    }

    /**
     * Adds the points in list order as one red geodesic line and returns its Polyline handle.
     * Despite the name, the camera is not fitted to the line.
     */
    public Polyline drawRouteWithBounds(List<LatLng> steps) {
        PolylineOptions lineOptions = new PolylineOptions()
                .color(Color.RED)
                .geodesic(true);

        for (LatLng point : steps) {
            lineOptions.add(point);
        }

        return map.addPolyline(lineOptions);
    }

    /**
     * Returns without drawing for a null route. Otherwise it draws the route's step points the
     * same way, but the Polyline handle is not returned.
     */
    public void drawRouteWithBounds(GoogleDirectionsUtil.Route route) {
        if (route == null) {
            return;
        }

        PolylineOptions lineOptions = new PolylineOptions()
                .color(Color.RED)
                .geodesic(true);

        for (LatLng point : route.getSteps()) {
            lineOptions.add(point);
        }

        map.addPolyline(lineOptions);
    }

    /**
     * Null entries are skipped, but if no point remains, LatLngBounds.Builder.build throws
     * IllegalStateException. Padding is 30 dp in pixels, for example 60 px at density 2.0.
     */
    public CameraUpdate createBoundsCameraUpdate(Context context, List<LatLng> positions) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (LatLng point : positions) {
            if (point != null) {
                builder.include(point);
            }
        }

        LatLngBounds bounds = builder.build();

        int padding = (int) (context.getResources().getDisplayMetrics().density * 30);

        return CameraUpdateFactory.newLatLngBounds(bounds, padding);
    }

    /**
     * Same bounds and padding, plus an explicit pixel width and height, so the update does not
     * depend on the map view's laid-out size.
     */
    public CameraUpdate createBoundsCameraUpdate(Context context, List<LatLng> positions, int width, int height) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (LatLng point : positions) {
            if (point != null) {
                builder.include(point);
            }
        }

        LatLngBounds bounds = builder.build();

        int padding = (int) (context.getResources().getDisplayMetrics().density * 30);

        return CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
    }
}
