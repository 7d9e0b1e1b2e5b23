/*
 * Works out how much fertilizer to spread on a lawn and can save the result to a property as a
 * note. The user enters a low and high spread rate, an area size and a nitrogen percentage.
 * Picking a grass type in the spinner fills both rate fields from a fixed table. Either calculate
 * button validates the four fields, shows pound and kilogram ranges, and stores a text summary in
 * calculationReport. The save button works only once that summary exists: it loads local
 * properties off the main thread, asks the user to pick one, and inserts a new note holding the
 * summary. Every subscription goes into one CompositeDisposable, which is cleared when the view is
 * destroyed.
 */
package com.app.bribedor.presentation.calculator;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.app.bribedor.R;
import com.app.bribedor.framework.note.NoteInjection;
import com.app.bribedor.framework.property.PropertyInjection;
import com.app.bribedor.framework.property.persistence.GetAllPropertiesSqlSpecification;
import com.app.bribedor.models.GrassType;
import com.app.bribedor.presentation.shared.base.BaseFragment;
import com.app.bribedor.utils.Utils;
import com.bribedor.data.note.NoteRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.note.Note;
import com.bribedor.domain.note.NoteParent;
import com.bribedor.domain.property.Property;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class FertilizerCalculatorFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {
    public static final String TAG = FertilizerCalculatorFragment.class.getSimpleName();
    /**
     * Multiplies both ends of the pound range to give the kilogram range.
     */
    private static final float POUNDS_TO_KILOGRAMS_RATE = (float) 0.453592;

    /**
     * The same list feeds the spinner adapter, so a spinner position is also an index into this
     * list in onItemSelected and doCalculation.
     */
    private List<GrassType> grassTypes;

    private Spinner spinnerGrassType;
    private EditText
            editLowSpreadRate,
            editHighSpreadRate,
            editAreaSize,
            editNitrogen;

    private TextView
            tvPounds,
            tvKilograms;

    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stays null until the first calculation passes validation. A later calculation that fails
     * validation returns early and leaves the previous summary in place.
     */
    private String calculationReport;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_fertilizer_calculator, container, false);
        initializeUI(v);
        return v;
    }

    private void initializeUI(View v) {
        spinnerGrassType = v.findViewById(R.id.spinnerGrassType);
        editLowSpreadRate = v.findViewById(R.id.editLowSpreadRate);
        editHighSpreadRate = v.findViewById(R.id.editHighSpreadRate);
        editAreaSize = v.findViewById(R.id.editAreaSize);
        editNitrogen = v.findViewById(R.id.editNitrogen);

        tvPounds = v.findViewById(R.id.tvPounds);
        tvKilograms = v.findViewById(R.id.tvKilograms);

        // Both calculate buttons run the same calculation.
        v.findViewById(R.id.btnCalculate).setOnClickListener(view -> doCalculation());
        v.findViewById(R.id.actionBtnCalculate).setOnClickListener(view -> doCalculation());
        v.findViewById(R.id.btnSaveToProperty).setOnClickListener(view -> {
            // Saving needs a finished calculation, because the note text is this summary.
            if (TextUtils.isEmpty(calculationReport)) {
                showToast(R.string.make_the_calculation);
                return;
            }

            PropertyRepository propertyRepository = PropertyInjection.provideRepository(getContext());

            // The query runs on the io scheduler and delivers on the main thread, because the
            // dialog it opens touches the UI. A failure shows its message in a long toast. Adding
            // the subscription to disposables lets onDestroyView cancel it.
            disposables.add(propertyRepository.queryLocal(new GetAllPropertiesSqlSpecification())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showChoosePropertyDialog,
                            throwable -> showToast(throwable.getMessage(), Toast.LENGTH_LONG))
            );
        });

        grassTypes = createGrassTypesList();

        GrassTypeSpinnerAdapter adapter = new GrassTypeSpinnerAdapter(getContext(), grassTypes);
        spinnerGrassType.setAdapter(adapter);
        spinnerGrassType.setOnItemSelectedListener(this);
    }

    /**
     * Each entry holds a name and whole-number low and high spread rates. doCalculation divides
     * the area by 1000, so the rates are amounts per 1000 units of area.
     */
    private List<GrassType> createGrassTypesList() {
        List<GrassType> grassTypes = new ArrayList<>();

        grassTypes.add(new GrassType("Bahia grass", 2, 4));
        grassTypes.add(new GrassType("Bentgrass", 4, 6));
        grassTypes.add(new GrassType("Bermuda grass, Common", 2, 6));
        grassTypes.add(new GrassType("Bermuda grass, Hybrid", 4, 6));
        grassTypes.add(new GrassType("Blue grama", 1, 2));
        grassTypes.add(new GrassType("Buffalo grass", 1, 2));
        grassTypes.add(new GrassType("Centipede grass", 1, 2));
        grassTypes.add(new GrassType("Fine fescue", 2, 3));
        grassTypes.add(new GrassType("Kentucky bluegrass", 4, 6));
        grassTypes.add(new GrassType("Ryegrass", 2, 4));
        grassTypes.add(new GrassType("St. Augustine grass", 4, 5));
        grassTypes.add(new GrassType("Tall fescue", 2, 6));
        grassTypes.add(new GrassType("Zoysia grass", 3, 4));

        return grassTypes;
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // The rates from the table replace anything the user typed into the rate fields.
        GrassType grassType = grassTypes.get(position);
        editLowSpreadRate.setText(String.valueOf(grassType.getLowSpreadRate()));
        editHighSpreadRate.setText(String.valueOf(grassType.getHighSpreadRate()));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    private void doCalculation() {
        Utils.showKeyboard(getContext(), false, editAreaSize);

        if (!isInputCorrect())
            return;

        // isInputCorrect checks only that fields are non-empty. These parses therefore expect
        // whole-number text in both rate fields and numeric text in the other two.
        int lowSpreadRate = Integer.parseInt(editLowSpreadRate.getText().toString());
        int highSpreadRate = Integer.parseInt(editHighSpreadRate.getText().toString());
        float areaSize = Float.parseFloat(editAreaSize.getText().toString());
        // The field holds a percentage, so 20 becomes 0.2.
        float nitrogenFraction = Float.parseFloat(editNitrogen.getText().toString()) / 100.0f;
        // A zero fraction would be the divisor below, so it is rejected with the same prompt as an
        // empty nitrogen field.
        if (nitrogenFraction == 0) {
            showToastTypeValue(R.string.nitrogen_in_fertilizer);
            return;
        }
        // Example: rate 2, area 5000 and nitrogen 20% give 2 * 5000 / 1000 / 0.2 = 50 pounds. A
        // high rate of 4 gives 100 pounds. 50 pounds * 0.453592 = 22.68, shown as "22.7" kg.
        float lowPounds = lowSpreadRate * areaSize / 1000.0f / nitrogenFraction;
        float highPounds = highSpreadRate * areaSize / 1000.0f / nitrogenFraction;

        // Always one decimal place, using the device locale's separators. The same formatted
        // strings go into both the screen and the summary.
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(1);
        numberFormat.setMinimumFractionDigits(1);

        tvPounds.setText(getString(R.string.two_values, numberFormat.format(lowPounds), numberFormat.format(highPounds)));
        tvKilograms.setText(getString(R.string.two_values,
                numberFormat.format(lowPounds * POUNDS_TO_KILOGRAMS_RATE),
                numberFormat.format(highPounds * POUNDS_TO_KILOGRAMS_RATE)));
        // The summary names the grass at the current spinner position, even when the rate fields
        // were edited by hand after selection.
        calculationReport = getString(R.string.fertilizer_report,
                grassTypes.get(spinnerGrassType.getSelectedItemPosition()).getName(),
                numberFormat.format(lowPounds),
                numberFormat.format(highPounds),
                numberFormat.format(lowPounds * POUNDS_TO_KILOGRAMS_RATE),
                numberFormat.format(highPounds * POUNDS_TO_KILOGRAMS_RATE));
    }

    /**
     * Checks the fields in screen order and stops at the first empty one, naming that field in the
     * toast. Only emptiness is tested here.
     */
    private boolean isInputCorrect() {
        if (TextUtils.isEmpty(editLowSpreadRate.getText().toString())) {
            showToastTypeValue(R.string.low_spread_rate);
            return false;
        } else if (TextUtils.isEmpty(editHighSpreadRate.getText().toString())) {
            showToastTypeValue(R.string.high_spread_rate);
            return false;
        } else if (TextUtils.isEmpty(editAreaSize.getText().toString())) {
            showToastTypeValue(R.string.size_of_area);
            return false;
        } else if (TextUtils.isEmpty(editNitrogen.getText().toString())) {
            showToastTypeValue(R.string.nitrogen_in_fertilizer);
            return false;
        }

        return true;
    }

    /**
     * Returns early when detached, because Fragment.getString needs an attached context.
     */
    private void showToastTypeValue(int idRes) {
        if (!isAdded())
            return;

        String message = getString(R.string.please_type_value, getString(idRes));
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns without a dialog if the query result arrives after the fragment has lost its
     * context.
     */
    private void showChoosePropertyDialog(List<Property> properties) {
        if (getContext() == null)
            return;

        String[] items = new String[properties.size()];

        // Labels are built in list order, so the index the dialog reports maps straight back to
        // properties.get(i).
        for (int i = 0; i != properties.size(); i++) {
            Property property = properties.get(i);
            items[i] = property.getAddressLine1() + ", " + property.getCity();
        }

        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.choose_property)
                .setItems(items, (dialogInterface, i) -> {
                    Property p = properties.get(i);
                    Note newNote = new Note(System.currentTimeMillis());
                    newNote.setCreatedAt(DateTime.now());
                    // A new note starts with its updated time equal to its created time.
                    newNote.setUpdatedAt(newNote.getCreatedAt());
                    newNote.setDirty(Dirty.ADDED);
                    newNote.setText(calculationReport);
                    // The note is linked to both the chosen property and that property's customer,
                    // with PROPERTY as its parent kind.
                    newNote.setPropertyId(p.getId());
                    newNote.setCustomerId(p.getCustomerId());
                    newNote.setParent(NoteParent.PROPERTY);

                    saveNote(newNote);
                    // The save runs asynchronously, so the dialog closes before the success or
                    // error toast appears.
                    dialogInterface.dismiss();
                }).create();

        dialog.show();
    }

    /**
     * The insert runs on the io scheduler. Its completion and error toasts run on the main thread.
     */
    private void saveNote(Note note) {
        NoteRepository noteRepository = NoteInjection.getNoteRepository(getContext());
        disposables.add(noteRepository.insertOrUpdate(note)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    showToast(R.string.successfully_saved);
                }, throwable -> {
                    showToast(throwable.getMessage(), Toast.LENGTH_LONG);
                }));
    }

    /**
     * A short toast, shown only while the fragment is attached.
     */
    private void showToast(int resId) {
        if (isAdded()) {
            Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear cancels pending queries and saves so that their callbacks do not touch a destroyed
        // view. Unlike dispose, clear leaves the container usable when the view is recreated.
        disposables.clear();
    }
}
