/*
 * Shows current weather plus up to five following days for a region saved in AppPreferences.
 * onCreateView picks a path: if the last successful fetch fell on today's calendar date, it
 * renders the cached JSON; otherwise it fetches. getWeatherInBackground needs connectivity and a
 * non-empty region, and prompts for the region when none is set. A successful fetch renders
 * through showWeather, then stores the JSON and the time of the fetch. The refresh menu item and
 * the region dialog both re-enter getWeatherInBackground, and the pending request is disposed in
 * onDestroy.
 */
package com.app.bribedor.presentation.weather;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.app.bribedor.AppPreferences;
import com.app.bribedor.R;
import com.app.bribedor.databinding.FragmentWeatherBinding;
import com.app.bribedor.di.Injector;
import com.app.bribedor.framework.weather.WeatherApi;
import com.app.bribedor.framework.weather.WeatherInjection;
import com.app.bribedor.models.weather.Atmosphere;
import com.app.bribedor.models.weather.Condition;
import com.app.bribedor.models.weather.WeatherInfo;
import com.app.bribedor.models.weather.WeatherOfDay;
import com.app.bribedor.models.weather.Wind;
import com.app.bribedor.presentation.BaseToolbarFragment;
import com.app.bribedor.framework.shared.network.NetworkStateProviderImpl;
import com.app.bribedor.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class WeatherFragment extends BaseToolbarFragment {

	public final static String TAG = "WeatherFragment";

	/**
	 * Filled by the injection call at the start of onCreateView, before any read of it.
	 */
	@Inject AppPreferences appPreferences;
	private FragmentWeatherBinding binding;
	private CompositeDisposable disposables = new CompositeDisposable();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu is never called and the refresh item never appears.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Must run before appPreferences is read a few lines below, or that field is still null.
		Injector.getInstance().getAppComponent().inject(this);
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weather, container, false);
		setActivityToolbar(binding.toolbar);
		binding.toolbar.setTitle(R.string.navigation_item_weather);
		binding.tvLocation.setOnClickListener(view -> showTypeRegionDialog());
		DateTime lastWeatherCallTimestamp = new DateTime(appPreferences.getLastWeatherCallTimestamp());
		// Picks network or cache only once per view creation; later updates come from refresh or
		// the region dialog.
		if (needToUpdateWeather(lastWeatherCallTimestamp)) {
			getWeatherInBackground();
		} else {
			showCachedWeatherInfo();
		}
		return binding.getRoot();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// clear() disposes a request still in flight, so its callbacks never touch the binding
		// after destruction; doFinally still dismisses the progress dialog.
		disposables.clear();
	}

	private boolean needToUpdateWeather(DateTime lastWeatherCallTimestamp) {
		DateTime currentDateTime = DateTime.now();
		// Compares calendar fields in the default time zone, not elapsed time. Example: a fetch at
		// 08:00 on the 3rd and a check at 22:00 on the 3rd give false, so the cache is used. A
		// check at 00:10 on the 4th gives true, so a new fetch runs only minutes after midnight.
		return lastWeatherCallTimestamp.getDayOfMonth() != currentDateTime.getDayOfMonth()
			|| lastWeatherCallTimestamp.getMonthOfYear() != currentDateTime.getMonthOfYear()
			|| lastWeatherCallTimestamp.getYear() != currentDateTime.getYear();
	}

	private void showCachedWeatherInfo() {
		Gson gson = new GsonBuilder()
			.registerTypeAdapter(WeatherInfo.class, new WeatherInfo.WeatherInfoJsonDeserializer())
			.create();
		// Gson returns null for a null or empty JSON string, which is the case when nothing has
		// been cached yet; that triggers a network fetch instead.
		WeatherInfo weatherInfo = gson.fromJson(appPreferences.getCachedWeatherJson(), WeatherInfo.class);
		if (weatherInfo != null) {
			showWeather(weatherInfo);
		} else {
			getWeatherInBackground();
		}
	}

	private void getWeatherInBackground() {
		NetworkStateProviderImpl networkStateUtil = new NetworkStateProviderImpl(getContext());
		// When offline, only a message is shown; the cached weather is not used as a fallback
		// here.
		if (!networkStateUtil.isConnected()) {
			showDialogMessage(getString(R.string.weather_not_loaded_internet_problem));
			return;
		}
		final String savedWeatherRegion = appPreferences.getWeatherRegion();
		// An empty region opens the region dialog, whose OK button calls back into this method; an
		// empty entry there leads to the same prompt again.
		if (!TextUtils.isEmpty(savedWeatherRegion)) {
			ProgressDialog progressDialog = new ProgressDialog(getContext());
			progressDialog.setMessage(getString(R.string.loading));
			progressDialog.show();
			Map<String, String> params = new WeatherApi.ParamBuilder().buildParams(savedWeatherRegion);
			WeatherApi weatherApi = WeatherInjection.provideYahooWeatherApi(getContext());
			// The request runs on the io scheduler and results arrive on the main thread, where
			// the binding and dialogs are updated. doFinally closes the progress dialog
			// on either outcome and on disposal.
			disposables.add(weatherApi.getWeather(params).subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread()).doFinally(progressDialog::dismiss).subscribe(weatherInfo -> {
							showWeather(weatherInfo);
							// The cache and timestamp are written only on success, so a failed
							// fetch keeps the earlier data and leaves needToUpdateWeather true for
							// the next view creation.
							appPreferences.setCachedWeatherJson(weatherInfo.getJsonString());
							appPreferences.setLastWeatherCallTimestamp(System.currentTimeMillis());
					}, error -> {
						Log.e("My", error.getMessage(), error);
						// The throwable's message is shown to the user as it is, without mapping
						// it to a string resource.
						showDialogMessage(error.getMessage());
					}));
		} else {
			showTypeRegionDialog();
		}
	}

	private void showWeather(@NonNull WeatherInfo weatherInfo) {
		// Replaces the raw text the region dialog put in tvLocation with the city and country from
		// the response.
		final String region = weatherInfo.getCity() + ", " + weatherInfo.getCountry();
		binding.tvLocation.setText(region);
		Condition condition = weatherInfo.getCondition();
		List<WeatherOfDay> days = null;
		String units = "";
		// With no condition, the temperature, date and day tiles keep their previous content,
		// while wind and humidity are still rendered independently below.
		if (condition != null) {
			// show condition image and current temperature
			binding.imgCondition.setImageResource(getWeatherImageResourceId(condition.getCode()));
			// The unit is fixed to "F" and reused for the current temperature, the max/min values
			// and every day tile.
			units = "F";
			final String currentTemperature = getDegreesValueAsString(condition.getTemperature(), units);
			binding.tvCurrentTemperature.setText(currentTemperature);
			binding.tvConditionText.setText(condition.getText());
			days = weatherInfo.getDays();
			// Entry 0 is treated as today and feeds only the max/min labels; showDays renders the
			// entries after it.
			if (!days.isEmpty()) {
				WeatherOfDay todayWeather = days.get(0);
				String maxTemperature = getString(R.string.max_temperature_value,
						getDegreesValueAsString(todayWeather.getHighTemperature(), units));
				binding.tvMaxTemperature.setText(maxTemperature);
				String minTemperature = getString(R.string.min_temperature_value,
						getDegreesValueAsString(todayWeather.getLowTemperature(), units));
				binding.tvMinTemperature.setText(minTemperature);
			}
			// show date
			DateTimeFormatter formatter = DateTimeFormat.forPattern("EEE, dd MMM").withLocale(Locale.US);
			binding.tvDate.setText(formatter.print(DateTime.now()));
			// show days
			showDays(days, units);
		}
		// show wind
		Wind wind = weatherInfo.getWind();
		if (wind != null) {
			// A speed of 10 becomes "10 ", which is substituted into the wind_speed_value string.
			String windSpeed = getString(R.string.wind_speed_value, wind.getSpeed() + " ");
			binding.tvWindSpeed.setText(windSpeed);
		}
		// show humidity
		Atmosphere atmosphere = weatherInfo.getAtmosphere();
		if (atmosphere != null) {
			// A humidity of 65 becomes "65%" inside humidity_value.
			String humidity = getString(R.string.humidity_value, atmosphere.getHumidityInPercent() + "%");
			binding.tvHumidity.setText(humidity);
		}
	}

	private String getDegreesValueAsString(int value, String units) {
		// Appends the degree sign and then the unit, so 72 with "F" gives "72°F".
		return value + "\u00b0" + units;
	}

	private void showDays(List<WeatherOfDay> days, String units) {
		// Clearing first stops repeated refreshes from appending a second row of tiles.
		binding.layoutDays.removeAllViews();
		// Index 0 already feeds today's max/min, so the loop starts at 1. With three days, only
		// indices 1 and 2 get tiles; with ten, it stops at index 5.
		if (!days.isEmpty()) {
			// Reads indices 1 to 5, or fewer when the list is shorter.
			for (int i = 1; i < Math.min(days.size(), 6); i++) {
				View viewOfDay = createViewFromWeatherOfDay(days.get(i), units);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// Weight 1 on every tile gives each one an equal share of the layout's spare
				// space.
				lp.weight = 1;
				binding.layoutDays.addView(viewOfDay, lp);
			}
		}
	}

	private View createViewFromWeatherOfDay(WeatherOfDay day, String units) {
		// Inflated without a parent, so the layout params come from the addView call in showDays.
		View viewOfDay = LayoutInflater.from(getContext()).inflate(R.layout.view_weather_of_day, null);
		((ImageView) viewOfDay.findViewById(R.id.imgCondition)).setImageResource(getWeatherImageResourceId(day.getCode()));
		((TextView) viewOfDay.findViewById(R.id.tvDay)).setText(day.getDay());
		((TextView) viewOfDay.findViewById(R.id.tvTemperature)).setText(day.getHighTemperature() + "/" + day.getLowTemperature() + "\u00b0" + units);
		return viewOfDay;
	}

	private void showDialogMessage(String message) {
		// The OK button only dismisses; nothing is retried.
		new AlertDialog.Builder(getContext())
			.setMessage(message)
			.setPositiveButton(R.string.btn_label_ok, (dialogInterface, i) -> {
			}).show();
	}

	/**
	 * Maps a weather condition code to its drawable.
	 */
	@DrawableRes
	private int getWeatherImageResourceId(int code) {
		// Codes are grouped by the drawable they share. The only value from 0 to 47 not listed is
		// 19; it, and any value outside that range, falls to weather_not_available.
		switch (code) {
			case 47:
				return R.drawable.weather_light_thundershowers;
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 37:
			case 38:
			case 39:
			case 45:
				return R.drawable.weather_thunderstorm;
			case 5:
			case 6:
			case 7:
			case 18:
				return R.drawable.weather_sleet;
			case 8:
			case 9:
			case 10:
			case 40:
				return R.drawable.weather_light_rain;
			case 11:
			case 12:
				return R.drawable.weather_shower;
			case 13:
			case 14:
			case 15:
				return R.drawable.weather_light_snow;
			case 16:
			case 41:
			case 42:
			case 43:
			case 46:
				return R.drawable.weather_heavy_snow;
			case 17:
			case 35:
				return R.drawable.weather_hail;
			case 20:
			case 21:
			case 22:
				return R.drawable.weather_fog;
			case 44:
			case 30:
				return R.drawable.weather_partly_cloudy;
			case 23:
			case 24:
			case 25:
			case 26:
				return R.drawable.weather_cloudy;
			case 33:
			case 31:
				return R.drawable.night_weather_033;
			case 27:
				return R.drawable.night_weather_mostly_cloudy;
			case 28:
				return R.drawable.weather_mostly_cloudy;
			case 29:
				return R.drawable.night_weather_partly_cloudy;
			case 32:
			case 34:
			case 36:
				return R.drawable.weather_sunny;

			default:
				return R.drawable.weather_not_available;
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_refresh, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Refresh skips the same-day cache check and always goes to the network when a region
			// is set.
			case R.id.action_refresh:
				getWeatherInBackground();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	private void showTypeRegionDialog() {
		View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_text, null);
		final EditText editText = dialogView.findViewById(R.id.editText);
		// Prefilled with the saved region so the user can edit it rather than retype it.
		editText.setText(appPreferences.getWeatherRegion());
		new AlertDialog.Builder(getContext())
			.setTitle(R.string.type_region)
			.setView(dialogView)
			.setPositiveButton(R.string.btn_label_ok, (dialogInterface, i) -> {
				// getContext() is null once the fragment is detached; hiding the keyboard is then
				// skipped, but the region is still saved.
				if (getContext() != null) {
					Utils.showKeyboard(getContext(), false, editText);
				}
				String text = editText.getText().toString();
				// The region is saved and shown before the fetch starts, even when empty; an empty
				// value makes the fetch reopen this dialog.
				appPreferences.setWeatherRegion(text);
				binding.tvLocation.setText(text);
				getWeatherInBackground();
			})
			.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
				// Cancel only hides the keyboard; the saved region and the displayed weather stay
				// unchanged.
				if (getContext() != null) {
					Utils.showKeyboard(getContext(), false, editText);
				}
			})
			.show();
	}
}
