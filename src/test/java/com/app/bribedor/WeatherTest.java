/*
 * Checks MainActivity's weather screen opened from the drawer: a region typed into a dialog is
 * sent to the forecast path of the shared server, and the answer is drawn as current conditions,
 * an icon, wind, humidity and one row per following day. The expected values are read by fetching
 * the same forecast URL directly, so the checks follow whatever the server answers. Other tests
 * cover the answer kept in AppPreferences for the day, the refresh menu item, a forecast with
 * fewer days and the offline dialog.
 */
package com.app.bribedor;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.bribedor.presentation.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** Weather for a typed region, from the drawer. */
public class WeatherTest extends AppTestCase {

    /**
     * Requests to this path are counted to tell whether the screen called the forecast service.
     */
    private static final String FORECAST = "/forecastrss";

    @Test
    public void typedRegionShowsItsWeather() throws Exception {
        MainActivity activity = startMain();
        openDrawerItem(activity, R.id.nav_weather);
        // The region dialog is expected to be the latest dialog once the screen opens.
        typeRegion("Austin, TX");
        TextView location = activity.findViewById(R.id.tvLocation);
        // The label shows the city and country from the answer, not the text that was typed.
        idleUntil(() -> location.getText().toString().equals("Austin, US"));

        JsonObject answer;
        // The space in the region is sent as %20; this direct fetch is logged after the screen's
        // own request.
        try (InputStream in = new URL(server.baseUrl() + FORECAST + "?location=Austin,%20TX").openStream()) {
            answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // Entry 0 is the screen's request, made before the test's own fetch.
        assertEquals("Austin, TX", server.requests(FORECAST).get(0).getAsJsonObject("query").get("location").getAsString());
        JsonObject condition = answer.getAsJsonObject("current_observation").getAsJsonObject("condition");
        assertEquals(condition.get("temperature").getAsInt() + "°F", text(activity, R.id.tvCurrentTemperature));
        assertEquals(condition.get("text").getAsString(), text(activity, R.id.tvConditionText));
        // The stand-in's condition codes and the icons the code's table gives them.
        Map<Integer, Integer> icons = Map.of(32, R.drawable.weather_sunny, 34, R.drawable.weather_sunny,
                30, R.drawable.weather_partly_cloudy, 26, R.drawable.weather_cloudy, 11, R.drawable.weather_shower,
                4, R.drawable.weather_thunderstorm);
        // The icon is checked by the drawable resource it was created from.
        assertEquals((int) icons.get(condition.get("code").getAsInt()),
                shadowOf(((ImageView) activity.findViewById(R.id.imgCondition)).getDrawable()).getCreatedFromResId());
        assertEquals("Wind: " + answer.getAsJsonObject("wind").get("speed").getAsInt() + " mph", text(activity, R.id.tvWindSpeed));
        assertEquals("Humidity: " + answer.getAsJsonObject("atmosphere").get("humidity").getAsInt() + "%", text(activity, R.id.tvHumidity));
        LinearLayout days = activity.findViewById(R.id.layoutDays);
        JsonArray forecasts = answer.getAsJsonArray("forecasts");
        assertEquals(5, days.getChildCount());
        for (int i = 0; i < 5; i++) {
            // Forecast entry 0 gets no day row: the five rows show entries 1 to 5.
            JsonObject day = forecasts.get(i + 1).getAsJsonObject();
            assertEquals(day.get("day").getAsString(), ((TextView) days.getChildAt(i).findViewById(R.id.tvDay)).getText().toString());
            assertEquals(day.get("high").getAsInt() + "/" + day.get("low").getAsInt() + "°F",
                    ((TextView) days.getChildAt(i).findViewById(R.id.tvTemperature)).getText().toString());
        }
    }

    @Test
    public void aForecastOfFewerDaysShowsTheDaysItHas() throws Exception {
        MainActivity activity = startMain();
        JsonObject answer;
        try (InputStream in = new URL(server.baseUrl() + FORECAST + "?location=Austin,%20TX").openStream()) {
            answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        JsonArray forecasts = answer.getAsJsonArray("forecasts");
        // Repeatedly removing index 3 drops the tail until three entries remain.
        while (forecasts.size() > 3) {
            forecasts.remove(3);
        }
        AppPreferences preferences = new AppPreferences(activity);
        preferences.setWeatherRegion("Austin, TX");
        preferences.setCachedWeatherJson(answer.toString());
        // A timestamp of now makes the kept answer fresh, so opening the screen draws the trimmed
        // answer instead of fetching.
        preferences.setLastWeatherCallTimestamp(System.currentTimeMillis());

        openDrawerItem(activity, R.id.nav_weather);
        LinearLayout days = activity.findViewById(R.id.layoutDays);
        // Three entries give two day rows, entries 1 and 2, since entry 0 gets no row.
        assertEquals(2, days.getChildCount());
        assertEquals(forecasts.get(2).getAsJsonObject().get("day").getAsString(),
                ((TextView) days.getChildAt(1).findViewById(R.id.tvDay)).getText().toString());
    }

    @Test
    public void fetchedOnceADayUnlessRefreshed() {
        MainActivity activity = startMain();
        openDrawerItem(activity, R.id.nav_weather);
        // Counted after the screen opens, so any call made on opening is already included.
        int asked = server.requests(FORECAST).size();
        typeRegion("Round Rock, TX");
        idleUntil(() -> server.requests(FORECAST).size() == asked + 1 && text(activity, R.id.tvLocation).equals("Round Rock, US"));
        String temperature = text(activity, R.id.tvCurrentTemperature);

        // Opened again the same day: the kept answer is shown, the service is not asked.
        openDrawerItem(activity, R.id.nav_jobs);
        openDrawerItem(activity, R.id.nav_weather);
        assertEquals("Round Rock, US", text(activity, R.id.tvLocation));
        assertEquals(temperature, text(activity, R.id.tvCurrentTemperature));
        // Reopening the same day adds no request and shows the kept answer.
        assertEquals(asked + 1, server.requests(FORECAST).size());

        // Refresh from the menu always asks.
        long kept = new AppPreferences(activity).getLastWeatherCallTimestamp();
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        idleUntil(() -> server.requests(FORECAST).size() == asked + 2
                && new AppPreferences(activity).getLastWeatherCallTimestamp() != kept);

        // A call kept from yesterday is stale: opening the screen asks again.
        new AppPreferences(activity).setLastWeatherCallTimestamp(System.currentTimeMillis() - 24 * 3600 * 1000L);
        openDrawerItem(activity, R.id.nav_jobs);
        openDrawerItem(activity, R.id.nav_weather);
        idleUntil(() -> server.requests(FORECAST).size() == asked + 3);
    }

    @Test
    public void offlineShowsItsDialogAndAnEmptyRegionIsAskedAgain() {
        MainActivity activity = startMain();
        int asked = server.requests(FORECAST).size();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, opening the screen shows the internet-problem dialog instead of
        // asking the service.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openDrawerItem(activity, R.id.nav_weather);
        assertEquals(activity.getString(R.string.weather_not_loaded_internet_problem),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // The saved network is put back before refreshing.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        AlertDialog regionDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.type_region), shadowOf(regionDialog).getTitle().toString());
        // Confirming an empty region opens a new region dialog and sends no request.
        typeRegion("");
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotEquals(regionDialog, again);
        assertEquals(activity.getString(R.string.type_region), shadowOf(again).getTitle().toString());
        assertEquals(asked, server.requests(FORECAST).size());
    }

    private static void typeRegion(String region) {
        // Fills the latest dialog's text field, confirms it and idles so the screen acts on the
        // region.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(region);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
