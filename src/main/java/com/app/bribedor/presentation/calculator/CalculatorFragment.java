/*
 * Computes landscaping material amounts from shape dimensions and a depth, and saves the result as
 * a note on a chosen property. The chosen shape (square, circle or triangle) decides whether the
 * length/width fields or the radius field are visible. Calculate checks the visible fields and the
 * depth, builds a LandscapeCalculator, fills it and shows the area, cubic feet and cubic yards.
 * The hosting screen swaps in a CalculationReport and a material name, which clears the inputs and
 * drops the last calculator. Saving loads all local properties on an io thread, lets the user pick
 * one, and writes a note whose text comes from the report and the calculator.
 */
package com.app.bribedor.presentation.calculator;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.bribedor.R;
import com.app.bribedor.framework.note.NoteInjection;
import com.app.bribedor.framework.property.PropertyInjection;
import com.app.bribedor.framework.property.persistence.GetAllPropertiesSqlSpecification;
import com.app.bribedor.models.calculators.CalculationReport;
import com.app.bribedor.models.calculators.LandscapeCalculator;
import com.app.bribedor.presentation.shared.base.BaseFragment;
import com.app.bribedor.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;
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

public class CalculatorFragment extends BaseFragment {

    /**
     * Tag under which the activity adds this fragment and later finds it again, so it reuses this
     * fragment instead of creating another.
     */
    public static final String TAG = CalculatorFragment.class.getSimpleName();

    //region FIELDS

    private static final String ARG_NAME = "arg_name";

    /**
     * Holds the property query and note save subscriptions, so onDestroyView can cancel any that
     * are still running.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Material-specific report set through setCalculationReport; when saving, it turns the last
     * calculator into the note text.
     */
    private CalculationReport report;
    /**
     * Null until a Calculate press with valid input, and null again after invalid input or a
     * material switch. The save button relies on that null to ask for a calculation first.
     */
    private LandscapeCalculator calculator;
    private LinearLayout layoutLengthWidth;
    private TextInputLayout layoutRadius;
    private LinearLayout layoutSquare;
    private LinearLayout layoutCircle;
    private LinearLayout layoutTriangle;
    private EditText editLength;
    private EditText editWidth;
    private EditText editDepth;
    private TextView tvArea;
    private TextView tvRequiredVolume;
    private TextView tvCubicYardsValue;
    private EditText editRadius;
    private TextView tvCubicYardsOf;
    /**
     * Material name shown in the cubic-yards label; it comes from setName or, failing that, from
     * the fragment arguments.
     */
    private String name;

    //endregion

    //region CTOR

    public static CalculatorFragment newInstance(String name) {
        // The framework keeps arguments when it recreates the fragment, so the name survives there
        // where a plain field would not.
        Bundle args = new Bundle();
        args.putString(ARG_NAME, name);
        CalculatorFragment fragment = new CalculatorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //endregion

    //region ACTIVITY LIFE CYCLE

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calculator, container, false);
        initializeUI(view);
        return view;
    }

    private void initializeUI(View view) {
        layoutLengthWidth = view.findViewById(R.id.layoutLengthWidth);
        layoutRadius = view.findViewById(R.id.layoutRadius);
        editLength = view.findViewById(R.id.editLength);
        editWidth = view.findViewById(R.id.editWidth);
        editRadius = view.findViewById(R.id.editRadius);
        editDepth = view.findViewById(R.id.editDepth);
        tvArea = view.findViewById(R.id.tvArea);
        tvRequiredVolume = view.findViewById(R.id.tvRequiredVolume);
        tvCubicYardsOf = view.findViewById(R.id.tvCubicYardsOf);
        tvCubicYardsValue = view.findViewById(R.id.tvCubicYardsValue);
        layoutSquare = view.findViewById(R.id.layoutSquare);
        layoutCircle = view.findViewById(R.id.layoutCircle);
        layoutTriangle = view.findViewById(R.id.layoutTriangle);

        // Both calculate buttons go through doCalculation, so they share the same validation and
        // output.
        view.findViewById(R.id.btnCalculate).setOnClickListener(v -> {
            doCalculation();
        });

        view.findViewById(R.id.actionBtnCalculate).setOnClickListener(v -> {
            doCalculation();
        });

        view.findViewById(R.id.btnSaveToProperty).setOnClickListener(v -> {
            if (calculator == null) {
                showToast(R.string.make_the_calculation);
                return;
            }

            // All locally stored properties are loaded on an io thread and delivered on the main
            // thread, where showChoosePropertyDialog builds the list; a query error shows its
            // message as a long toast.
            PropertyRepository repository = PropertyInjection.provideRepository(getContext());
            disposables.add(repository.queryLocal(new GetAllPropertiesSqlSpecification())
                                      .subscribeOn(Schedulers.io())
                                      .observeOn(AndroidSchedulers.mainThread())
                                      .subscribe(
                                              this::showChoosePropertyDialog,
                                              throwable -> showToast(throwable.getMessage(), Toast.LENGTH_LONG)
                                      ));
        });

        // Square and triangle both use length and width, while circle uses only the radius.
        // INVISIBLE rather than GONE keeps the hidden group's space, and isInputCorrect reads this
        // visibility to decide which fields to check.
        layoutSquare.setOnClickListener(v -> {
            layoutSquare.setSelected(true);
            layoutCircle.setSelected(false);
            layoutTriangle.setSelected(false);
            layoutLengthWidth.setVisibility(View.VISIBLE);
            layoutRadius.setVisibility(View.INVISIBLE);
        });
        layoutCircle.setOnClickListener(v -> {
            layoutSquare.setSelected(false);
            layoutCircle.setSelected(true);
            layoutTriangle.setSelected(false);
            layoutRadius.setVisibility(View.VISIBLE);
            layoutLengthWidth.setVisibility(View.INVISIBLE);
        });
        layoutTriangle.setOnClickListener(v -> {
            layoutSquare.setSelected(false);
            layoutCircle.setSelected(false);
            layoutTriangle.setSelected(true);
            layoutLengthWidth.setVisibility(View.VISIBLE);
            layoutRadius.setVisibility(View.INVISIBLE);
        });

        // The name from the arguments is used only when setName has not already stored one, since
        // setName may have run before the view existed.
        if (name == null && getArguments() != null) {
            name = getArguments().getString(ARG_NAME);
        }
        tvCubicYardsOf.setText(getString(R.string.cubic_yards_of, name));
        // Running the square listener makes square the default each time the view is built, so a
        // shape is always selected and the length/width group is visible before the first
        // calculation.
        layoutSquare.performClick();
    }

    //endregion

    //region METHODS

    void setCalculationReport(CalculationReport report) {
        // Called by the hosting activity on each material switch, possibly before onCreateView
        // when the fragment was only just committed. Dropping the calculator and clearing the
        // fields keeps a result computed for one material from being saved with another material's
        // report.
        this.report = report;
        calculator = null;
        clearInput();
    }

    /**
     * Stores the name for initializeUI when the view does not exist yet; otherwise it updates the
     * label at once.
     */
    public void setName(String name) {
        this.name = name;
        if(tvCubicYardsOf != null) {
            tvCubicYardsOf.setText(getString(R.string.cubic_yards_of, name));
        }
    }

    /**
     * Each widget is checked for null because this can run before initializeUI has looked the
     * views up, and in that case it does nothing.
     */
    private void clearInput() {
        if (editLength != null) {
            editLength.setText("");
        }
        if (editWidth != null) {
            editWidth.setText("");
        }
        if (editDepth != null) {
            editDepth.setText("");
        }
        if (editRadius != null) {
            editRadius.setText("");
        }
        if (tvArea != null) {
            tvArea.setText("");
        }
        if (tvRequiredVolume != null) {
            tvRequiredVolume.setText("");
        }
        if (tvCubicYardsValue != null) {
            tvCubicYardsValue.setText("");
        }
    }

    private void doCalculation() {
        // Shape codes: 10 square, 12 circle, 11 triangle
        if (layoutSquare.isSelected()) {
            // A new calculator is made on every press, before validation; if validation fails it
            // is set back to null below.
            calculator = new LandscapeCalculator(10);
        } else if (layoutCircle.isSelected()) {
            calculator = new LandscapeCalculator(12);
        } else if (layoutTriangle.isSelected()) {
            calculator = new LandscapeCalculator(11);
        }
        Utils.showKeyboard(getContext(), false, editDepth);
        if (isInputCorrect()) {
            // All four fields are read whatever the shape, and the hidden ones were never
            // validated, so getDouble turns blank or non-numeric text there into 0 instead of
            // throwing.
            calculator.setLength(getDouble(editLength.getText().toString()));
            calculator.setWidth(getDouble(editWidth.getText().toString()));
            calculator.setDepth(getDouble(editDepth.getText().toString()));
            calculator.setRadius(getDouble(editRadius.getText().toString()));
            calculator.calculate();

            // The formatter follows the device locale. Area shows exactly one decimal and both
            // volumes show exactly two, so an area of 12.34 shows as 12.3 and a volume of 1.5 as
            // 1.50.
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(1);
            nf.setMinimumFractionDigits(1);
            tvArea.setText(getString(R.string.value_square_feet, nf.format(calculator.getAreaInSquareFeet())));
            nf.setMaximumFractionDigits(2);
            nf.setMinimumFractionDigits(2);
            tvRequiredVolume.setText(getString(R.string.value_cubic_feet, nf.format(calculator.getVolumeInCubicFeet())));
            tvCubicYardsValue.setText(String.valueOf(nf.format(calculator.getVolumeInCubicYards())));
        } else {
            // Example: square, length 10, width 4 and a blank depth fails on the depth, shows the
            // depth-type message and leaves no calculator, so the save button asks for a
            // calculation.
            calculator = null;
        }
    }

    /**
     * Checks the fields of the visible layout, then the depth that every shape has. Negative
     * values are rejected, zero is accepted, and blank or non-numeric text shows the "type"
     * message for that field.
     */
    private boolean isInputCorrect() {
        // Only one group is checked, and the first field that fails returns at once, so at most
        // one message is shown per press.
        if (layoutLengthWidth.getVisibility() == View.VISIBLE) {
            try {
                if (Double.parseDouble(editLength.getText().toString()) < 0) {
                    showToast(R.string.message_length_less_0);
                    return false;
                }
            } catch (NumberFormatException e) {
                showToast(R.string.message_type_length);
                return false;
            }

            try {
                if (Double.parseDouble(editWidth.getText().toString()) < 0) {
                    showToast(R.string.message_width_less_0);
                    return false;
                }
            } catch (NumberFormatException e) {
                showToast(R.string.message_type_width);
                return false;
            }
        } else if (layoutRadius.getVisibility() == View.VISIBLE) {
            try {
                if (Double.parseDouble(editRadius.getText().toString()) < 0) {
                    showToast(R.string.message_radius_less_0);
                    return false;
                }
            } catch (NumberFormatException e) {
                showToast(R.string.message_type_radius);
                return false;
            }
        }

        try {
            if (Double.parseDouble(editDepth.getText().toString()) < 0) {
                showToast(R.string.message_depth_less_0);
                return false;
            }
        } catch (NumberFormatException e) {
            showToast(R.string.message_type_depth);
            return false;
        }

        return true;
    }

    /**
     * Fallback parser for the fields isInputCorrect did not check: blank or non-numeric text gives
     * 0.
     */
    private double getDouble(String string) {
        try {
            return Double.parseDouble(string);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showToast(int stringId) {
        Toast.makeText(getActivity(), stringId, Toast.LENGTH_SHORT).show();
    }

    private void showChoosePropertyDialog(final List<Property> properties) {
        // The query result arrives asynchronously and the fragment may have lost its context by
        // then, so the dialog is skipped.
        if (getContext() == null) {
            return;
        }

        // Labels are built in the list's order, so the index the dialog reports maps straight back
        // to the same Property.
        String[] names = new String[properties.size()];
        for (int i = 0; i != properties.size(); ++i) {
            Property property = properties.get(i);
            names[i] = property.getAddressLine1() + ", " + property.getCity();
        }

        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.choose_property)
                .setItems(names, (dialog, which) -> {
                    Property property = properties.get(which);

                    // The constructor gets the current time in milliseconds. The created and
                    // updated timestamps are set equal, and the note is flagged Dirty.ADDED and
                    // tied to both the property and that property's customer.
                    Note note = new Note(System.currentTimeMillis());

                    note.setCreatedAt(DateTime.now());
                    note.setUpdatedAt(note.getCreatedAt());
                    note.setDirty(Dirty.ADDED);
                    // The note text is produced by the current material's report from the last
                    // successful calculation.
                    note.setText(report.getReport(calculator));
                    note.setPropertyId(property.getId());
                    note.setCustomerId(property.getCustomerId());
                    note.setParent(NoteParent.PROPERTY);

                    saveNote(note);

                    dialog.dismiss();
                }).show();
    }

    private void saveNote(Note note) {
        NoteRepository repository = NoteInjection.getNoteRepository(getContext());
        // Saves on an io thread; success shows a short confirmation and failure shows the error
        // message as a long toast.
        disposables.add(repository.insertOrUpdate(note)
                                  .subscribeOn(Schedulers.io())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(
                                          () -> showToast(R.string.successfully_saved),
                                          throwable -> showToast(throwable.getMessage(), Toast.LENGTH_LONG)
                                  ));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, unlike dispose, cancels pending work but leaves the composite usable, which
        // matters because the same fragment instance can get a new view and add subscriptions
        // again.
        disposables.clear();
    }

    //endregion
}
