/*
 * Turns a Directions-style JSON response into a Route. parseRoute takes only the first entry of
 * "routes" and copies its southwest and northeast bounds. obtainRouteSteps then walks every leg,
 * summing each leg's duration.value seconds and decoding every step's polyline.points into one
 * ordered list of LatLng points. PolyUtil holds the polyline codec behind that decoding. A missing
 * routes array, first route or legs array makes parseRoute return null; missing bounds just stay
 * unset.
 */
package com.app.bribedor.utils;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoogleDirectionsUtil {

    public static Route parseRoute(JSONObject response) {
        JSONArray routesArray = response.optJSONArray("routes");
        if (routesArray == null) {
            return null;
        }

        JSONObject mainRoute = routesArray.optJSONObject(0);
        if (mainRoute == null) {
            return null;
        }

        // Bounds are read before legs are checked, so a route without legs is discarded even when
        // its bounds were filled.
        Route parsedRoute = new Route();
        putBoundsAtTheRouteFromJson(mainRoute, parsedRoute);

        JSONArray legs = mainRoute.optJSONArray("legs");
        if (legs == null) {
            return null;
        }

        obtainRouteSteps(parsedRoute, legs);
        return parsedRoute;
    }

    private static void putBoundsAtTheRouteFromJson(JSONObject mainRoute, Route parsedRoute) {
        JSONObject boundsObject = mainRoute.optJSONObject("bounds");
        if (boundsObject == null) {
            return;
        }

        parsedRoute.setSouthWestPosition(obtainLatLngPosition(boundsObject.optJSONObject("southwest")));
        parsedRoute.setNorthEastPosition(obtainLatLngPosition(boundsObject.optJSONObject("northeast")));
    }

    /**
     * An absent lat or lng reads as NaN from optDouble.
     */
    private static LatLng obtainLatLngPosition(JSONObject position) {
        double lat = position.optDouble("lat");
        double lng = position.optDouble("lng");
        return new LatLng(lat, lng);
    }

    /**
     * Legs that are not objects are skipped. A leg with no steps array still has its duration
     * counted, because the sum is taken before the steps check.
     */
    private static void obtainRouteSteps(Route parsedRoute, JSONArray legs) {
        List<LatLng> steps = new ArrayList<>();
        int routeDurationInSeconds = 0;

        for (int index = 0; index != legs.length(); ++index) {
            JSONObject leg = legs.optJSONObject(index);
            if (leg == null) {
                continue;
            }

            JSONObject duration = leg.optJSONObject("duration");
            if (duration != null) {
                routeDurationInSeconds += duration.optInt("value");
            }
            JSONArray routeSteps = leg.optJSONArray("steps");
            if (routeSteps == null) {
                continue;
            }

            for (int k = 0; k != routeSteps.length(); ++k) {
                JSONObject step = routeSteps.optJSONObject(k);
                String encodedPoints = step.optJSONObject("polyline").optString("points");
                steps.addAll(PolyUtil.decode(encodedPoints));
            }
        }

        parsedRoute.steps = steps;
        parsedRoute.setDuration(routeDurationInSeconds);
    }

    /**
     * Holds the bounds corners, the flattened point list and the total seconds. steps has no
     * setter and is assigned directly by obtainRouteSteps.
     */
    public static class Route {
        private LatLng northEastPosition;
        private LatLng southWestPosition;
        private List<LatLng> steps;
        private int durationInSeconds;

        public LatLng getNorthEastPosition() {
            return northEastPosition;
        }

        public LatLng getSouthWestPosition() {
            return southWestPosition;
        }

        public List<LatLng> getSteps() {
            return steps;
        }

        public int getDurationInSeconds() {
            return durationInSeconds;
        }

        public void setNorthEastPosition(LatLng northEastPosition) {
            this.northEastPosition = northEastPosition;
        }

        public void setSouthWestPosition(LatLng southWestPosition) {
            this.southWestPosition = southWestPosition;
        }

        public void setDuration(int durationInSeconds) {
            this.durationInSeconds = durationInSeconds;
        }
    }

    /**
     * Encoding and decoding of polyline path strings.
     */
    private static class PolyUtil {
        /**
         * Decodes an encoded path string into a sequence of LatLngs.
         */
        public static List<LatLng> decode(final String encodedPath) {
            // Each value is a run of 5-bit chunks stored as characters offset by 63, with 0x20
            // marking that another chunk follows. Values are zigzag-coded deltas from the previous
            // point in units of 1e-5 degrees. Starting result at 1 and subtracting 64 cancel out
            // across chunks, so the last chunk is the one whose b is below 0x1f.
            int len = encodedPath.length();

            final List<LatLng> path = new ArrayList<>();
            int index = 0;
            int lat = 0;
            int lng = 0;

            while (index < len) {
                int result = 1;
                int shift = 0;
                int b;
                do {
                    b = encodedPath.charAt(index++) - 63 - 1;
                    result += b << shift;
                    shift += 5;
                } while (b >= 0x1f);
                // Odd results are negative. For the single character '@' (64), b is 0 and result
                // is 1, so lat moves by ~0 = -1, which is -0.00001 degrees.
                lat += (result & 1) != 0 ? ~(result >> 1) : result >> 1;

                result = 1;
                shift = 0;
                do {
                    b = encodedPath.charAt(index++) - 63 - 1;
                    result += b << shift;
                    shift += 5;
                } while (b >= 0x1f);
                lng += (result & 1) != 0 ? ~(result >> 1) : result >> 1;

                path.add(new LatLng(lat * 1e-5, lng * 1e-5));
            }

            return path;
        }

        /**
         * Encodes a sequence of LatLngs into an encoded path string.
         */
        public static String encode(final List<LatLng> path) {
            // Each point is encoded as its rounded 1e5-scaled latitude and longitude minus the
            // previous point's, starting from 0,0. Decoding therefore reproduces the path to
            // within 1e-5 degrees.
            long lastLat = 0;
            long lastLng = 0;

            final StringBuffer result = new StringBuffer();

            for (final LatLng point : path) {
                long lat = Math.round(point.latitude * 1e5);
                long lng = Math.round(point.longitude * 1e5);

                long dLat = lat - lastLat;
                long dLng = lng - lastLng;

                encode(dLat, result);
                encode(dLng, result);

                lastLat = lat;
                lastLng = lng;
            }
            return result.toString();
        }

        private static void encode(long v, StringBuffer result) {
            // Zigzag step: 3 becomes 6 and -1 becomes ~(-2) = 1, so the sign sits in bit 0. Chunks
            // are then emitted low first, each but the last or'ed with 0x20, and all offset by 63.
            v = v < 0 ? ~(v << 1) : v << 1;
            while (v >= 0x20) {
                result.append(Character.toChars((int) ((0x20 | (v & 0x1f)) + 63)));
                v >>= 5;
            }
            result.append(Character.toChars((int) (v + 63)));
        }
    }

    private GoogleDirectionsUtil() {
    }
}
