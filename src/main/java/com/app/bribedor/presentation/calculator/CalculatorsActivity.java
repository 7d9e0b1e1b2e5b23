/*
 * Hosts the calculator screens behind a toolbar spinner and swaps the matching fragment into one
 * frame when the selection changes. Mulch, top soil and gravel share a single CalculatorFragment,
 * found again by its tag, which gets a different CalculationReport and material name for each. The
 * remaining entries show the fertilizer, plant and measurement fragments. Each show helper reuses
 * a fragment found under its tag and otherwise replaces the frame's content with a new one.
 */
package com.app.bribedor.presentation.calculator;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.app.bribedor.R;
import com.app.bribedor.databinding.ActivityCalculatorsBinding;
import com.app.bribedor.models.calculators.CalculationReport;
import com.app.bribedor.models.calculators.GravelCalculationReport;
import com.app.bribedor.models.calculators.MulchCalculationReport;
import com.app.bribedor.models.calculators.TopSoilCalculationReport;
import com.app.bribedor.presentation.measurement.MeasurementFragment;
import com.app.bribedor.presentation.shared.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

public class CalculatorsActivity
        extends BaseActivity
        implements AdapterView.OnItemSelectedListener {

    //region FIELDS

    private ActivityCalculatorsBinding binding;

    //endregion

    //region ACTIVITY LIFE CYCLE

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding gives typed access to the toolbar and the spinner used below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calculators);

        initializeUI();
    }

    //endregion

    //region METHODS

    private void initializeUI() {
        setSupportActionBar(binding.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            // Enables the up arrow, which onOptionsItemSelected turns into a back press.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The spinner entries come from the calculator_types array, and their order fixes the
        // positions handled in onItemSelected.
        final List<String> list = Arrays.asList(getResources().getStringArray(R.array.calculator_types));
        final CalculatorNamesSpinnerAdapter spinnerAdapter = new CalculatorNamesSpinnerAdapter(this, list);

        binding.spinner.setAdapter(spinnerAdapter);
        binding.spinner.setOnItemSelectedListener(this);

        // Mulch is shown before the spinner reports any selection, so the frame is not empty at
        // start. A screen restored after recreation is kept as it is.
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout) == null) {
            showCalculatorFragmentWithCalculationReport(R.string.mulch, new MulchCalculationReport());
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Returning true marks the up press as handled, so the default handling does not also run.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //endregion

    //region INTERFACE IMPLEMENTATIONS

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Positions index the calculator_types array in its order; a position with no case leaves
        // the screen unchanged.
        switch (position) {
            case 0:
                showCalculatorFragmentWithCalculationReport(R.string.mulch, new MulchCalculationReport());
                break;
            case 1:
                showCalculatorFragmentWithCalculationReport(R.string.top_soil, new TopSoilCalculationReport());
                break;
            case 2:
                showCalculatorFragmentWithCalculationReport(R.string.gravel, new GravelCalculationReport());
                break;
            case 3:
                showFertilizerCalculatorFragment();
                break;
            case 4:
                showAnnualCalculatorFragment();
                break;
            case 5:
                showMeasurementFragment();
                break;
        }
    }

    /**
     * With nothing selected no action is taken and the current fragment stays.
     */
    @Override
    public void onNothingSelected(final AdapterView<?> parent) {}

    //endregion

    //region HELPER METHODS

    private void showCalculatorFragmentWithCalculationReport(final int calculatorNameId,
                                                             final CalculationReport report) {
        final String name = getString(calculatorNameId);
        // The tag lookup lets a switch between mulch, top soil and gravel keep one fragment and
        // only swap its report. A fragment that replace removed for another calculator is no
        // longer found, so a new one is made.
        CalculatorFragment fragment = (CalculatorFragment) getSupportFragmentManager()
                .findFragmentByTag(CalculatorFragment.TAG);
        if (fragment == null) {
            fragment = CalculatorFragment.newInstance(name);
            // commit runs later, so the new fragment has no view yet when the two setters below
            // are called; they store the values, and its initializeUI later uses the name.
            getSupportFragmentManager().beginTransaction()
                                       .replace(R.id.frameLayout,
                                               fragment,
                                               CalculatorFragment.TAG)
                                       .commit();
        }

        // Example: moving from mulch to gravel finds the existing fragment and hands it a
        // GravelCalculationReport, which clears its inputs and drops the last result. It then
        // relabels the fragment with the gravel name.
        fragment.setCalculationReport(report);
        fragment.setName(name);
    }

    private void showFertilizerCalculatorFragment() {
        // Same reuse-or-replace pattern as the calculator helper, but with no setup after
        // creation.
        FertilizerCalculatorFragment fragment = (FertilizerCalculatorFragment) getSupportFragmentManager()
                .findFragmentByTag(FertilizerCalculatorFragment.TAG);
        if (fragment == null) {
            fragment = new FertilizerCalculatorFragment();
            getSupportFragmentManager().beginTransaction()
                                       .replace(R.id.frameLayout,
                                               fragment,
                                               FertilizerCalculatorFragment.TAG)
                                       .commit();
        }
    }

    private void showAnnualCalculatorFragment() {
        PlantCalculatorFragment fragment = (PlantCalculatorFragment) getSupportFragmentManager()
                .findFragmentByTag(PlantCalculatorFragment.TAG);
        if (fragment == null) {
            fragment = new PlantCalculatorFragment();
            getSupportFragmentManager().beginTransaction()
                                       .replace(R.id.frameLayout,
                                               fragment,
                                               PlantCalculatorFragment.TAG)
                                       .commit();
        }
    }

    private void showMeasurementFragment() {
        MeasurementFragment fragment = (MeasurementFragment) getSupportFragmentManager()
                .findFragmentByTag(MeasurementFragment.TAG);
        if (fragment == null) {
            fragment = MeasurementFragment.newInstance(0L, 0L);
            getSupportFragmentManager().beginTransaction()
                                       .replace(R.id.frameLayout,
                                               fragment,
                                               MeasurementFragment.TAG)
                                       .commit();
        }
    }

    //endregion
}
