/*
 * Drives CalculatorsActivity under Robolectric by typing into fields, clicking buttons and reading
 * result views, toasts and saved notes. A calculator is chosen by its position in the main
 * spinner. As these tests use it, position 0 is the starting landscape calculator, 1 and 2 change
 * its material, and 3, 4 and 5 bring up fertilizer, plant and measurement. saveToProperty picks
 * the seed property in the save dialog, waits for the success toast and reads the newest local
 * note back, so reports can be compared as text and, after a sync, as the note the server
 * received. Some tests reach the activity through MainActivity's drawer after sign-in and the
 * first sync; others build it directly.
 */
package com.app.bribedor;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.bribedor.presentation.calculator.CalculatorsActivity;
import com.app.bribedor.presentation.calculator.PlantCalculatorFragment;
import com.app.bribedor.presentation.main.MainActivity;
import com.app.bribedor.presentation.measurement.MeasurementFragment;
import com.bribedor.domain.Dirty;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The landscape, fertilizer and plant calculators, from the drawer. */
public class CalculatorsTest extends AppTestCase {

    /**
     * The seed property exactly as its entry reads in the save dialog; saveToProperty clicks the
     * list item with this text.
     */
    private static final String PROPERTY = "1200 Barton Springs Rd, Austin";

    /**
     * Set by openFromDrawer or start, and every helper reads its views from it, so one of those
     * must run first in each test.
     */
    private CalculatorsActivity activity;

    @Test
    public void mulchForASquareIsSavedAsAPropertyNoteAndSent() {
        // The drawer path signs in and syncs first, so the seed property is in the local database
        // before the note is saved to it.
        openFromDrawer();
        type(R.id.editLength, "10");
        type(R.id.editWidth, "12");
        type(R.id.editDepth, "3");
        click(R.id.btnCalculate);
        // Length 10 by width 12 gives 120 sq. ft.; the expected figures take depth 3 as inches, so
        // 120 × 3/12 = 30 cu. ft., and 30/27 = 1.11 cubic yards.
        assertEquals("120.0 sq. ft.", text(R.id.tvArea));
        assertEquals("30.00 cu. ft.", text(R.id.tvRequiredVolume));
        assertEquals("1.11", text(R.id.tvCubicYardsValue));

        String report = saveToProperty();
        assertEquals("Mulch calculation\nArea: 120.0 sq. ft.\nRequired volume: 30.00 cu. ft.\nCubic yards of mulch: 1.11", report);
        // The sync must end with status 2. The test then finds the uploaded note by its exact text
        // and checks it is tied to property 11, as it was locally.
        assertEquals(2, sync());
        JsonObject sent = server.list("notes").stream()
                .filter(note -> report.equals(note.get("note_text").getAsString())).findFirst().get();
        assertEquals(11, sent.get("properties_id").getAsLong());
    }

    @Test
    public void shapesAndMaterialsGiveTheirOwnFiguresAndReports() {
        // Sign-in and sync happen without the drawer here, because saving still needs the seed
        // property stored locally.
        signIn();
        sync();
        start();
        // Position 1 keeps the landscape layout but switches the material to top soil, which the
        // result label and report name reflect.
        choose(1);
        assertEquals("Cubic yards of Top soil", text(R.id.tvCubicYardsOf));
        // The triangle halves the area: 10 × 12 / 2 = 60 sq. ft. At 6 inches deep that is 60 × 0.5
        // = 30 cu. ft., so again 1.11 cubic yards.
        click(R.id.layoutTriangle);
        type(R.id.editLength, "10");
        type(R.id.editWidth, "12");
        type(R.id.editDepth, "6");
        click(R.id.btnCalculate);
        assertEquals("Top soil calculation\nArea: 60.0 sq. ft.\nRequired volume: 30.00 cu. ft.\nCubic yards of top soil: 1.11",
                saveToProperty());

        // Another material clears the fields and results.
        choose(2);
        assertEquals("", text(R.id.editLength));
        assertEquals("", text(R.id.tvArea));
        // The figures of the material before are not saved under this one.
        click(R.id.btnSaveToProperty);
        assertToast(R.string.make_the_calculation);
        // Circle with radius 2: π × 4 ≈ 12.57 sq. ft., shown as 12.6. At 12 inches deep the volume
        // is also 12.57 cu. ft., and 12.57 / 27 ≈ 0.47 cubic yards of gravel.
        click(R.id.layoutCircle);
        type(R.id.editRadius, "2");
        type(R.id.editDepth, "12");
        click(R.id.btnCalculate);
        assertEquals("Gravel calculation\nArea: 12.6 sq. ft.\nRequired volume: 12.57 cu. ft.\nCubic yards of gravel: 0.47",
                saveToProperty());
    }

    @Test
    public void landscapeCalculatorRefusesMissingOrNegativeValues() {
        // No sign-in is needed, because no save here ever gets as far as the property dialog.
        start();
        // Saving before any calculation is refused with a toast and opens no dialog.
        click(R.id.btnSaveToProperty);
        assertToast(R.string.make_the_calculation);
        // A negative length is refused first and leaves the area empty. The steps after it show
        // that width and then depth are checked in turn.
        type(R.id.editLength, "-1");
        type(R.id.editWidth, "12");
        type(R.id.editDepth, "3");
        click(R.id.btnCalculate);
        assertToast(R.string.message_length_less_0);
        assertEquals("", text(R.id.tvArea));
        type(R.id.editLength, "10");
        // An empty width is reported as missing, a different message from the negative case.
        type(R.id.editWidth, "");
        click(R.id.btnCalculate);
        assertToast(R.string.message_type_width);
        type(R.id.editWidth, "12");
        type(R.id.editDepth, "-2");
        click(R.id.btnCalculate);
        assertToast(R.string.message_depth_less_0);
        // Failed calculations leave nothing to save, so the refusal is the same as before any
        // calculation.
        click(R.id.btnSaveToProperty);
        assertToast(R.string.make_the_calculation);
        // In circle mode with an empty radius and depth still -2, the radius is reported first;
        // once it is set, an empty depth is reported.
        click(R.id.layoutCircle);
        click(R.id.btnCalculate);
        assertToast(R.string.message_type_radius);
        type(R.id.editRadius, "2");
        type(R.id.editDepth, "");
        click(R.id.btnCalculate);
        assertToast(R.string.message_type_depth);
        assertEquals("", text(R.id.tvArea));
    }

    @Test
    public void fertilizerForKentuckyBluegrass() {
        openFromDrawer();
        // Position 3 is the fertilizer calculator. Choosing grass entry 8 fills the low and high
        // spread rates with 4 and 6.
        choose(3);
        Spinner grass = activity.findViewById(R.id.spinnerGrassType);
        grass.setSelection(8);
        idle();
        assertEquals("4", text(R.id.editLowSpreadRate));
        assertEquals("6", text(R.id.editHighSpreadRate));
        type(R.id.editAreaSize, "5000");
        type(R.id.editNitrogen, "20");
        // The expected figures fit 5000 sq. ft. at 4 to 6 per 1000 sq. ft., which is 20 to 30 of
        // nitrogen. At 20% that is 100 to 150 lb of product, and × 0.4536 gives 45.4 to 68.0 kg.
        click(R.id.btnCalculate);
        assertEquals("100.0 – 150.0", text(R.id.tvPounds));
        assertEquals("45.4 – 68.0", text(R.id.tvKilograms));
        assertEquals("Fertilizer for Kentucky bluegrass: 100.0 – 150.0 lb (45.4 – 68.0 kg) of product.", saveToProperty());
    }

    @Test
    public void fertilizerListsThirteenGrassTypesAndAsksForEmptyValues() {
        start();
        choose(3);
        Spinner grass = activity.findViewById(R.id.spinnerGrassType);
        // Thirteen grass types. The last, index 12, is Zoysia grass with rates 3 and 4.
        assertEquals(13, grass.getAdapter().getCount());
        grass.setSelection(12);
        idle();
        assertEquals("Zoysia grass", ((TextView) grass.getSelectedView()).getText().toString());
        assertEquals("3", text(R.id.editLowSpreadRate));
        assertEquals("4", text(R.id.editHighSpreadRate));
        click(R.id.btnSaveToProperty);
        assertToast(R.string.make_the_calculation);
        // With nitrogen typed but no area, the toast is please_type_value filled with the area
        // label, and no result is shown.
        type(R.id.editNitrogen, "20");
        click(R.id.btnCalculate);
        assertEquals(activity.getString(R.string.please_type_value, activity.getString(R.string.size_of_area)),
                ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.tvPounds));
        type(R.id.editAreaSize, "5000");
        // A nitrogen of 0 is refused like an empty value and gets the same kind of toast.
        type(R.id.editNitrogen, "0");
        click(R.id.btnCalculate);
        assertEquals(activity.getString(R.string.please_type_value, activity.getString(R.string.nitrogen_in_fertilizer)),
                ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.tvPounds));
    }

    @Test
    public void plantsForABedOnSquareAndTriangleGrids() {
        openFromDrawer();
        // Position 4 is the plant calculator.
        choose(4);
        type(R.id.editLength, "10");
        type(R.id.editWidth, "4");
        type(R.id.editPlantSpacing, "12");
        // A 10 × 4 ft bed is 40 sq. ft. With 12-inch spacing that is one plant per sq. ft., so 40
        // on a square grid; the triangular figure fits 40 × 2/√3 ≈ 46.2, shown as 46.
        click(R.id.btnCalculate);
        assertEquals("40", text(R.id.tvSquarePattern));
        assertEquals("46", text(R.id.tvTrianglePattern));
        assertEquals("Plant calculation for 40.00 sq. ft.: 40 plants in a square pattern, 46 plants in a triangular pattern.",
                saveToProperty());
    }

    @Test
    public void plantCalculatorAsksForWidthAndSpacingAndTheLastItemOpensMeasurement() {
        start();
        Spinner spinner = activity.findViewById(R.id.spinner);
        String[] names = activity.getResources().getStringArray(R.array.calculator_types);
        // The main spinner lists the six calculator_types strings in resource order.
        assertEquals(6, spinner.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], spinner.getAdapter().getItem(i));
        }
        choose(4);
        // Choosing position 4 puts the plant fragment in place under its TAG.
        assertTrue(fragment(PlantCalculatorFragment.TAG) instanceof PlantCalculatorFragment);
        type(R.id.editLength, "10");
        click(R.id.btnCalculate);
        assertToast(R.string.message_type_width);
        type(R.id.editWidth, "4");
        click(R.id.btnCalculate);
        assertEquals(activity.getString(R.string.please_type_value, activity.getString(R.string.plant_spacing)),
                ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.tvSquarePattern));
        // A spacing of 0 also yields no figures; the test checks no toast for this case.
        type(R.id.editPlantSpacing, "0");
        click(R.id.btnCalculate);
        assertEquals("", text(R.id.tvSquarePattern));

        // The last spinner entry, position 5, swaps in the measurement fragment.
        choose(5);
        assertTrue(fragment(MeasurementFragment.TAG) instanceof MeasurementFragment);
    }

    private void openFromDrawer() {
        // startMain signs in, runs the first sync and opens MainActivity. The drawer item then has
        // to start CalculatorsActivity, which is built from that same intent so any extras it
        // carries reach it.
        MainActivity main = startMain();
        openDrawerItem(main, R.id.nav_calculators);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CalculatorsActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(CalculatorsActivity.class, intent).setup().get();
        idle();
    }

    private void start() {
        // Built with a bare intent and with no sign-in of its own.
        activity = Robolectric.buildActivity(CalculatorsActivity.class).setup().get();
        idle();
    }

    /** Saves the shown calculation to the seed property and returns the note text stored locally. */
    private String saveToProperty() {
        // Clears earlier toasts so the wait below can only be met by this save's success toast.
        ShadowToast.reset();
        click(R.id.btnSaveToProperty);
        // The dialog can appear only after background work, so the looper is run until it is
        // showing.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clicks the dialog item whose text equals PROPERTY.
        shadowOf(dialog).clickOnItem(Arrays.asList(shadowOf(dialog).getItems()).indexOf(PROPERTY));
        idleUntil(() -> activity.getString(R.string.successfully_saved).equals(ShadowToast.getTextOfLatestToast()));
        // The newest note by id is taken as the one just saved. It must point at property 11 and
        // be marked ADDED, the state the next sync picks up.
        try (Cursor c = app().getDatabase().rawQuery("SELECT text, propertyId, dirty FROM notes ORDER BY id DESC LIMIT 1", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(11, c.getLong(1));
            assertEquals(Dirty.ADDED.ordinal(), c.getInt(2));
            return c.getString(0);
        }
    }

    private Object fragment(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The spinner's selection listener swaps the calculator or material, and it only runs once the
     * main looper idles.
     */
    private void choose(int position) {
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(position);
        idle();
    }

    private void type(int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private void click(int id) {
        // Idles after the click so toasts, dialogs and result views are updated before the test
        // reads them.
        activity.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Checks only the latest toast's text.
     */
    private void assertToast(int id) {
        assertEquals(activity.getString(id), ShadowToast.getTextOfLatestToast());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
