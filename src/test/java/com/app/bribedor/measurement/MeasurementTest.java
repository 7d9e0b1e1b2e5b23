/*
 * Runs the measurement screen from two places and checks what it saves and sends. From a
 * property's detail screen, three map taps make an area, the save shows it in the property's list
 * as a local ADDED row, and a sync posts it. From the calculators, a property is chosen in a
 * dialog and the test checks the screen's own refusals, the live area readout, removing the last
 * point and clearing. Both tests call mapReady before any tap, so the view model already holds the
 * property id. The taps are then sent straight to onMapClick.
 */
package com.app.bribedor.measurement;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.app.bribedor.AppTestCase;
import com.app.bribedor.R;
import com.app.bribedor.framework.measurement.MeasurementInjection;
import com.app.bribedor.framework.measurement.persistence.GetMeasurementsByPropertyIdSqlSpecification;
import com.app.bribedor.presentation.calculator.CalculatorsActivity;
import com.app.bribedor.presentation.main.MainActivity;
import com.app.bribedor.presentation.measurement.MeasurementFragment;
import com.app.bribedor.presentation.measurement.viewmodel.MeasurementViewModel;
import com.app.bribedor.presentation.property.PropertyDetailActivity;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.measurement.Measurement;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.app.bribedor.ScreenText.find;
import static com.app.bribedor.ScreenText.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Measurements. getMapAsync never calls back here, so the tests do what the map's callbacks
 * do: onMapReady hands the property id to the view model, and taps reach onMapClick.
 */
public class MeasurementTest extends AppTestCase {

    @Test
    public void measurementFromPropertyDetailIsSavedListedAndPosted() {
        // Opens the properties list from the drawer and waits, because rows load off the main
        // thread, until the address appears before tapping it.
        MainActivity main = startMain();
        openDrawerItem(main, R.id.nav_properties);
        idleUntil(() -> find(main.getWindow().getDecorView(), "1200 Barton Springs Rd") != null);
        tap(main.getWindow().getDecorView(), "1200 Barton Springs Rd");
        // The property screen is built from the intent that MainActivity started, so it gets the
        // same extras a real tap would give it.
        PropertyDetailActivity property = Robolectric.buildActivity(PropertyDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idleUntil(() -> find(property.getWindow().getDecorView(), "Ann Lee") != null);
        property.findViewById(R.id.btnAddMeasurement).performClick();
        // The measurement fragment is added by the button click; mapReady waits for it by tag
        // before driving it.
        MeasurementFragment map = mapReady(property);

        // Three taps make the smallest shape that can be saved. The calculators test shows that
        // two taps are refused.
        map.onMapClick(new LatLng(30.2638, -97.7607));
        map.onMapClick(new LatLng(30.2639, -97.7607));
        map.onMapClick(new LatLng(30.2639, -97.7606));
        // The area text changes only after the view model has recomputed it. Waiting here keeps
        // the save below from reading a stale or empty measurement.
        idleUntil(() -> find(property.findViewById(R.id.areaSize), "576.03 sq. ft.") != null);
        ((EditText) property.findViewById(R.id.editName)).setText("Front lawn");
        // Saving closes the fragment and returns to the property screen, so the next wait checks
        // both that the tag is gone and that the new name is listed.
        shadowOf(property).clickMenuItem(R.id.action_save);
        idleUntil(() -> "Saved successfully.".equals(ShadowToast.getTextOfLatestToast()));
        idleUntil(() -> property.getSupportFragmentManager().findFragmentByTag(MeasurementFragment.TAG) == null
                && find(property.findViewById(R.id.recyclerViewMeasurements), "Front lawn") != null);
        // Until a sync runs, the row stays local and is marked ADDED.
        assertEquals(Dirty.ADDED, localMeasurement("Front lawn").getDirty());

        assertEquals(2, sync());
        JsonObject body = server.lastRequest("/api/v1/measurements.json").getAsJsonObject("body");
        assertEquals("Front lawn", body.get("name").getAsString());
        // Property 11 is the 1200 Barton Springs Rd property that was tapped, the same id that
        // localMeasurement reads.
        assertEquals("11", body.get("property_id").getAsString());
        assertEquals("576.03", body.get("area_size").getAsString());
        // The points are sent as a JSON string in tap order, with each coordinate as it was given
        // to onMapClick.
        assertEquals("[{\"lat\":30.2638,\"lng\":-97.7607},{\"lat\":30.2639,\"lng\":-97.7607},{\"lat\":30.2639,\"lng\":-97.7606}]",
                body.get("latlng_array").getAsString());
    }

    /** From the calculators: a property chosen from the list, the code's checks, remove and clear. */
    @Test
    public void calculatorsMeasurementChecksCoordinatesAndPoints() {
        // Builds a property at latitude and longitude 0 on the server, so the screen treats it as
        // having no map location.
        JsonObject lot = new JsonObject();
        lot.addProperty("customer_id", 1);
        lot.addProperty("address_line1", "1 Empty Lot");
        lot.addProperty("city", "Austin");
        lot.addProperty("state", "TX");
        lot.addProperty("latitude", 0);
        lot.addProperty("longitude", 0);
        long lotId = server.store("properties", lot).get("id").getAsLong();
        MainActivity main = startMain();
        openDrawerItem(main, R.id.nav_calculators);
        CalculatorsActivity calculators = Robolectric.buildActivity(CalculatorsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((Spinner) calculators.findViewById(R.id.spinner)).setSelection(5);
        MeasurementFragment map = mapReady(calculators);

        // The property list arrives as an AlertDialog after the fragment is ready.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog properties = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = properties.getListView().getAdapter();
        int lotItem = 0;
        // Searches the dialog items by address prefix with no upper bound. If the lot is missing,
        // getItem runs past the end and the test fails there.
        while (!items.getItem(lotItem).toString().startsWith("1 Empty Lot")) {
            lotItem++;
        }
        shadowOf(properties).clickOnItem(lotItem);
        idleUntil(() -> "This property has no map location.".equals(ShadowToast.getTextOfLatestToast()));

        // Only two points at this stage, so the save below must be refused with the three-point
        // message.
        map.onMapClick(new LatLng(0, 0));
        map.onMapClick(new LatLng(0.001, 0));
        shadowOf(calculators).clickMenuItem(R.id.action_save);
        idleUntil(() -> "Mark at least three points on the map to save the measurement."
                .equals(ShadowToast.getTextOfLatestToast()));

        TextView area = calculators.findViewById(R.id.areaSize);
        // The third point closes a right triangle with 0.001-degree legs, giving 66,693.34 sq. ft.
        map.onMapClick(new LatLng(0, 0.001));
        idleUntil(() -> area.getText().toString().equals("66,693.34 sq. ft."));
        // The fourth point, (-0.001, 0.001), adds a second triangle of the same size, so the area
        // doubles to 133,386.69.
        map.onMapClick(new LatLng(-0.001, 0.001));
        idleUntil(() -> area.getText().toString().equals("133,386.69 sq. ft."));
        // Removing the last marker returns to the three-point triangle and its earlier area.
        // Clearing then drops the readout to 0.
        calculators.findViewById(R.id.btnRemoveLastMarker).performClick();
        idleUntil(() -> area.getText().toString().equals("66,693.34 sq. ft."));
        calculators.findViewById(R.id.btnClearMap).performClick();
        idleUntil(() -> area.getText().toString().equals("0 sq. ft."));
        // The refused save left nothing stored for the lot, and none of the later steps saved
        // anything.
        assertTrue(MeasurementInjection.getMeasurementRepository(app()).queryLocal(
                new GetMeasurementsByPropertyIdSqlSpecification(lotId)).blockingFirst().isEmpty());
    }

    /** What the fragment's onMapReady does once the map is there: the view model gets the property id. */
    private static MeasurementFragment mapReady(FragmentActivity activity) {
        // The fragment is committed asynchronously, so it may not be findable by tag straight
        // after the click.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(MeasurementFragment.TAG) != null);
        MeasurementFragment map = (MeasurementFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MeasurementFragment.TAG);
        MeasurementViewModel viewModel = new ViewModelProvider(map).get(MeasurementViewModel.class);
        // The property id comes from the fragment's own arguments, so the view model gets what
        // onMapReady would pass.
        long propertyId = map.requireArguments().getLong("arg_property_id");
        viewModel.onMapReady(propertyId);
        // a given property is read in the background before the measurement takes it
        idleUntil(() -> viewModel.getMeasurementLiveData().getValue().getPropertyId() == propertyId);
        return map;
    }

    /**
     * Reads property 11's measurements from the local store and returns the first one with this
     * name. If none matches, get() throws NoSuchElementException.
     */
    private static Measurement localMeasurement(String name) {
        List<Measurement> measurements = MeasurementInjection.getMeasurementRepository(app())
                .queryLocal(new GetMeasurementsByPropertyIdSqlSpecification(11)).blockingFirst();
        return measurements.stream().filter(measurement -> name.equals(measurement.getName())).findFirst().get();
    }
}
