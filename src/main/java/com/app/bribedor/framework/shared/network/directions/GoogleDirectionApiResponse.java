/*
 * Top-level Gson model of a directions reply: status, an optional error message and the routes,
 * which nest into legs, steps and polylines. The nested PolyUtil turns a polyline string into
 * LatLng points and back, storing five-decimal deltas as 5-bit groups in printable characters.
 */
package com.app.bribedor.framework.shared.network.directions;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GoogleDirectionApiResponse {

    private String status;
    @SerializedName("error_message")
    private String errorMessage;
    private List<DirectionApiRoute> routes;

    public GoogleDirectionApiResponse() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public List<DirectionApiRoute> getRoutes() {
        return routes;
    }

    public void setRoutes(List<DirectionApiRoute> routes) {
        this.routes = routes;
    }

    @Override
    public String toString() {
        return "GoogleDirectionsApiResponse (" +
                "status: " + status +
                ", routes: " + routes +
                ", errorMessage: " + errorMessage +
                ")";
    }

    public static class PolyUtil {

        private PolyUtil() {
        }

        /**
         * Reads a latitude delta and then a longitude delta per point and adds each to running
         * totals, so the first point is absolute and each later one is relative to the one before.
         * An empty string gives an empty list, and a string cut off mid-value makes charAt throw.
         */
        public static List<LatLng> decode(final String encodedPath) {

            int len = encodedPath.length();
            List<LatLng> path = new ArrayList<>();
            int index = 0;
            int lat = 0;
            int lng = 0;

            while (index < len) {
                int result = 1;
                int shift = 0;
                int b;
                do {
                    // Starting result at 1 and taking 1 off each chunk cancel out, so result
                    // becomes the plain sum of the 5-bit groups, and a flagged chunk gives b of 31
                    // or more. Example: "gE" gives b=39, result=40, then b=5, result=200.
                    b = encodedPath.charAt(index++) - 63 - 1;
                    result += b << shift;
                    shift += 5;
                } while (b >= 31);
                // The low bit holds the sign, so 200 adds 100, which is 0.001 degrees, while an
                // odd result of 1 adds ~0, which is -1.
                lat += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));

                result = 1;
                shift = 0;
                do {
                    b = encodedPath.charAt(index++) - 63 - 1;
                    result += b << shift;
                    shift += 5;
                } while (b >= 31);
                lng += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));

                path.add(new LatLng(lat * 1e-5, lng * 1e-5));
            }

            return path;
        }

        /**
         * Rounds each point to 1e-5 degrees, so finer precision is lost on a round trip, and
         * writes the change from the previous point. An empty list gives an empty string.
         */
        public static String encode(final List<LatLng> path) {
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

        /**
         * Shifts left and inverts negatives so the sign sits in the low bit, then writes 5 bits at
         * a time, low first, adding 63 and setting 0x20 on every chunk but the last. Example: 100
         * becomes 200, written as 'g' then 'E'.
         */
        private static void encode(final long v, final StringBuffer result) {
            long value = v;
            value = value < 0 ? ~(value << 1) : value << 1;
            while (value >= 0x20) {
                result.append(Character.toChars((int) ((0x20 | (value & 0x1f)) + 63)));
                value >>= 5;
            }
            result.append(Character.toChars((int) (value + 63)));
        }
    }
}
