/*
 * Local stand-in of Google Directions and the weather service (part of the stand-in of the app's
 * server, for tests and manual runs): answers computed from the request, served by StubServer.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

final class Outside {
    /** Condition code and text, as the weather service sends them. */
    private static final String[][] CONDITIONS = {{"32", "Sunny"}, {"34", "Fair"}, {"30", "Partly Cloudy"},
            {"26", "Cloudy"}, {"11", "Showers"}, {"4", "Thunderstorms"}};

    private Outside() {
    }

    /**
     * One route through origin, waypoints ("|"-separated) and destination: one leg per
     * consecutive pair, each with one straight step; ZERO_RESULTS for fewer than two points.
     */
    static JsonObject directions(Map<String, String> query) {
        // The key parameter, which the Directions API requires, is never read here.
        List<String> texts = new ArrayList<>();
        texts.add(query.get("origin"));
        if (query.get("waypoints") != null) {
            texts.addAll(List.of(query.get("waypoints").split("\\|")));
        }
        texts.add(query.get("destination"));
        List<double[]> points = new ArrayList<>();
        for (String text : texts) {
            // A point must be literal "lat,lng" text after an optional prefix up to the first
            // colon; a place name, which the Directions API geocodes or answers with NOT_FOUND, is
            // silently dropped here.
            String[] parts = text == null ? new String[0] : text.substring(text.indexOf(':') + 1).split(",");
            try {
                points.add(new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())});
            } catch (RuntimeException ignored) {
                // not a "lat,lng" point
            }
        }
        JsonObject answer = new JsonObject();
        JsonArray routes = new JsonArray();
        answer.add("routes", routes);
        // Fewer than two usable points give ZERO_RESULTS with an empty routes array, whereas the
        // Directions API answers a missing origin or destination with INVALID_REQUEST.
        if (points.size() < 2) {
            answer.addProperty("status", "ZERO_RESULTS");
            return answer;
        }
        double[] northEast = {-90, -180};
        double[] southWest = {90, 180};
        JsonArray legs = new JsonArray();
        for (int i = 0; i < points.size(); i++) {
            double[] p = points.get(i);
            northEast = new double[]{Math.max(northEast[0], p[0]), Math.max(northEast[1], p[1])};
            southWest = new double[]{Math.min(southWest[0], p[0]), Math.min(southWest[1], p[1])};
            if (i > 0) {
                JsonObject step = new JsonObject();
                step.add("start_location", location(points.get(i - 1)));
                step.add("end_location", location(p));
                JsonObject polyline = new JsonObject();
                polyline.addProperty("points", encode(points.get(i - 1), p));
                step.add("polyline", polyline);
                JsonArray steps = new JsonArray();
                steps.add(step);
                // Each leg holds one straight step with only its end points and polyline; the
                // distance, duration and instructions the Directions API gives for legs and steps
                // are absent, as is the route's overview_polyline.
                JsonObject leg = new JsonObject();
                leg.add("start_location", location(points.get(i - 1)));
                leg.add("end_location", location(p));
                leg.add("steps", steps);
                legs.add(leg);
            }
        }
        JsonObject bounds = new JsonObject();
        bounds.add("northeast", location(northEast));
        bounds.add("southwest", location(southWest));
        JsonObject route = new JsonObject();
        route.add("bounds", bounds);
        route.add("legs", legs);
        routes.add(route);
        answer.addProperty("status", "OK");
        return answer;
    }

    private static JsonObject location(double[] point) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", point[0]);
        o.addProperty("lng", point[1]);
        return o;
    }

    /** Google's encoded polyline of the given points, each value a delta from the previous one. */
    static String encode(double[]... points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encode(lat - lastLat, out);
            encode(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encode(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    /**
     * Weather for a region typed as "City, Region": values follow from the region text, so one
     * region always gets the same and two regions differ; six forecasts from today on.
     */
    static JsonObject weather(String region) {
        String text = region == null ? "" : region.trim();
        int comma = text.indexOf(',');
        Random random = new Random(text.toLowerCase(Locale.US).hashCode());
        JsonObject location = new JsonObject();
        location.addProperty("city", (comma < 0 ? text : text.substring(0, comma)).trim());
        location.addProperty("country", "US");
        location.addProperty("region", comma < 0 ? "" : text.substring(comma + 1).trim());

        int base = 40 + random.nextInt(45);
        JsonArray forecasts = new JsonArray();
        LocalDate today = LocalDate.now();
        for (int i = 0; i < 6; i++) {
            String[] condition = CONDITIONS[random.nextInt(CONDITIONS.length)];
            int high = base + random.nextInt(12);
            JsonObject day = new JsonObject();
            day.addProperty("day", today.plusDays(i).format(DateTimeFormatter.ofPattern("EEE", Locale.US)));
            day.addProperty("date", today.plusDays(i).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)));
            day.addProperty("low", high - 8 - random.nextInt(10));
            day.addProperty("high", high);
            day.addProperty("text", condition[1]);
            day.addProperty("code", Integer.parseInt(condition[0]));
            forecasts.add(day);
        }
        JsonObject todayForecast = forecasts.get(0).getAsJsonObject();
        int temperature = (todayForecast.get("low").getAsInt() + todayForecast.get("high").getAsInt()) / 2;
        JsonObject condition = new JsonObject();
        condition.addProperty("text", todayForecast.get("text").getAsString());
        condition.addProperty("code", todayForecast.get("code").getAsInt());
        condition.addProperty("temperature", temperature);
        condition.addProperty("date", ZonedDateTime.now().format(DateTimeFormatter.ofPattern("EEE, dd MMM yyyy hh:mm a z", Locale.US)));
        JsonObject observation = new JsonObject();
        observation.add("condition", condition);

        JsonObject wind = new JsonObject();
        wind.addProperty("chill", temperature - random.nextInt(5));
        wind.addProperty("direction", random.nextInt(360));
        wind.addProperty("speed", random.nextInt(20));
        JsonObject atmosphere = new JsonObject();
        atmosphere.addProperty("humidity", 20 + random.nextInt(70));
        atmosphere.addProperty("visibility", 10.0);
        atmosphere.addProperty("pressure", 995.0 + random.nextInt(35));
        atmosphere.addProperty("rising", random.nextInt(3));

        JsonObject answer = new JsonObject();
        answer.add("location", location);
        answer.add("current_observation", observation);
        answer.add("wind", wind);
        answer.add("atmosphere", atmosphere);
        answer.add("astronomy", new JsonObject());
        answer.add("forecasts", forecasts);
        return answer;
    }
}
