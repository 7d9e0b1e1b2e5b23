/*
 * Estimates how many plants fit in a rectangular bed, for a square layout and a triangular layout,
 * and can save the figures to a property as a note. The inputs are length, width and plant
 * spacing. Either calculate button validates them, shows the two counts, and stores a text summary
 * in calculationReport. The save button requires that summary: it loads local properties off the
 * main thread, lets the user pick one, and inserts a note holding the summary. Subscriptions share
 * one CompositeDisposable that is cleared in onDestroyView.
 */
package com.app.bribedor.presentation.calculator;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.bribedor.R;
import com.app.bribedor.framework.note.NoteInjection;
import com.app.bribedor.framework.property.PropertyInjection;
import com.app.bribedor.framework.property.persistence.GetAllPropertiesSqlSpecification;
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
import java.util.List;

import org.joda.time.DateTime;

public class PlantCalculatorFragment extends BaseFragment {
    public static final String TAG = PlantCalculatorFragment.class.getSimpleName();
    /**
     * Converts the bed area to square inches before dividing by spacing squared, so length and
     * width are in feet and spacing is in inches.
     */
    private static final float SQUARE_FEET_TO_SQUARE_INCHES_RATIO = 144;
    /**
     * In the triangular layout each plant occupies spacing by 0.866 * spacing. The triangle count
     * is therefore the square count divided by 0.866.
     */
    private static final float TRIANGLE_PATTERN_RATIO = (float) 0.866;

    private EditText
            editLength,
            editWidth,
            editPlantSpacing;

    private TextView
            tvSquarePattern,
            tvTrianglePattern;

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stays null until the first calculation passes validation, and the save button checks it
     * before saving.
     */
    private String calculationReport;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_plant_calculator, container, false);

        editLength = v.findViewById(R.id.editLength);
        editWidth = v.findViewById(R.id.editWidth);
        editPlantSpacing = v.findViewById(R.id.editPlantSpacing);
        tvSquarePattern = v.findViewById(R.id.tvSquarePattern);
        tvTrianglePattern = v.findViewById(R.id.tvTrianglePattern);

        // Both calculate buttons share one calculation.
        v.findViewById(R.id.btnCalculate).setOnClickListener(view -> doCalculation());
        v.findViewById(R.id.actionBtnCalculate).setOnClickListener(view -> doCalculation());

        v.findViewById(R.id.btnSaveToProperty).setOnClickListener(view -> {
            if (TextUtils.isEmpty(calculationReport)) {
                showToast(R.string.make_the_calculation);
                return;
            }

            PropertyRepository propertyRepository = PropertyInjection.provideRepository(getContext());

            // Properties load on the io scheduler and are delivered on the main thread for the
            // dialog. An error shows in a long toast, and the subscription is tracked so
            // onDestroyView can cancel it.
            disposables.add(propertyRepository.queryLocal(new GetAllPropertiesSqlSpecification())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showChoosePropertyDialog,
                            throwable -> showToast(throwable.getMessage(), Toast.LENGTH_LONG))
            );
        });

        return v;
    }

    private void doCalculation() {
        Utils.showKeyboard(getContext(), false, editLength);

        if (!isInputCorrect())
            return;

        // isInputCorrect has already parsed length and width successfully, so these parses see
        // numeric text.
        float length = Float.parseFloat(editLength.getText().toString());
        float width = Float.parseFloat(editWidth.getText().toString());
        float area = length * width;
        float plantSpacing = Float.parseFloat(editPlantSpacing.getText().toString());
        // Example: a 10 by 4 bed is 40 square feet, which is 5760 square inches. With 12-inch
        // spacing the square count is 5760 / 144 = 40. The triangle count is 5760 / (12 * 10.392)
        // = 46.19, shown as "46".
        float areaSquareInches = SQUARE_FEET_TO_SQUARE_INCHES_RATIO * area;

        // Zero fraction digits makes NumberFormat round the counts rather than truncate them.
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(0);
        numberFormat.setMinimumFractionDigits(0);

        double squarePatternPlantsCount = areaSquareInches / (plantSpacing * plantSpacing);
        tvSquarePattern.setText(numberFormat.format(squarePatternPlantsCount));
        double trianglePatternPlantsCount = areaSquareInches / (plantSpacing * (TRIANGLE_PATTERN_RATIO * plantSpacing));
        tvTrianglePattern.setText(numberFormat.format(trianglePatternPlantsCount));

        // The shared formatter switches to two decimals for the area and then back to zero. The
        // summary's counts therefore match the displayed ones, so the order of these steps
        // matters.
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumFractionDigits(2);
        String areaString = numberFormat.format(area);
        numberFormat.setMaximumFractionDigits(0);
        numberFormat.setMinimumFractionDigits(0);

        calculationReport = getString(R.string.plant_calculation_report,
                areaString,
                numberFormat.format(squarePatternPlantsCount),
                numberFormat.format(trianglePatternPlantsCount));
    }

    /**
     * Empty or non-numeric text makes parseDouble throw, which gets the "type a value" message.
     * Negative length and width are rejected, and zero passes. Zero plant spacing is rejected.
     */
    private boolean isInputCorrect() {
        try {
            double length = Double.parseDouble(editLength.getText().toString());
            if (length < 0) {
                showToast(R.string.message_length_less_0);
                return false;
            }
        } catch (NumberFormatException e) {
            showToast(R.string.message_type_length);
            return false;
        }

        try {
            double width = Double.parseDouble(editWidth.getText().toString());
            if (width < 0) {
                showToast(R.string.message_width_less_0);
                return false;
            }
        } catch (NumberFormatException e) {
            showToast(R.string.message_type_width);
            return false;
        }

        // Spacing is checked only for empty text and zero. A negative spacing passes, and because
        // spacing appears squared in both divisions it gives the same counts as its absolute
        // value.
        if (TextUtils.isEmpty(editPlantSpacing.getText().toString())) {
            showToastTypeValue(R.string.plant_spacing);
            return false;
        }

        // Zero would be the divisor in both counts.
        if (Float.parseFloat(editPlantSpacing.getText().toString()) == 0) {
            showToastTypeValue(R.string.plant_spacing);
            return false;
        }

        return true;
    }

    /**
     * Returns early when detached, because getString needs an attached context.
     */
    private void showToastTypeValue(int idRes) {
        if (!isAdded())
            return;

        String message = getString(R.string.please_type_value, getString(idRes));
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns without a dialog if the fragment no longer has a context when the properties arrive.
     */
    private void showChoosePropertyDialog(List<Property> properties) {
        if (getContext() == null)
            return;

        String[] items = new String[properties.size()];

        // Labels keep list order, so the index the dialog reports selects the matching property.
        for (int i = 0; i != properties.size(); i++) {
            Property property = properties.get(i);
            items[i] = property.getAddressLine1() + ", " + property.getCity();
        }

        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.choose_property)
                .setItems(items, (dialogInterface, i) -> {
                    Property p = properties.get(i);
                    Note newNote = new Note(System.currentTimeMillis());
                    newNote.setCreatedAt(DateTime.now());
                    // A new note starts with its updated time equal to its created time, and it is
                    // linked to the chosen property and that property's customer.
                    newNote.setUpdatedAt(newNote.getCreatedAt());
                    newNote.setDirty(Dirty.ADDED);
                    newNote.setText(calculationReport);
                    newNote.setPropertyId(p.getId());
                    newNote.setCustomerId(p.getCustomerId());
                    newNote.setParent(NoteParent.PROPERTY);

                    saveNote(newNote);
                    // The save is asynchronous, so the dialog closes before the result toast
                    // appears.
                    dialogInterface.dismiss();
                }).create();

        dialog.show();
    }

    /**
     * Inserts on the io scheduler and reports success or the error message on the main thread.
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
        // Cancels pending loads and saves so their callbacks do not reach a destroyed view. The
        // container stays reusable for the next view.
        disposables.clear();
    }
}
