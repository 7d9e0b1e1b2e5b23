package com.app.bribedor.models.calculators;

import java.text.NumberFormat;

/**
 * Text of a note summing up a calculation for one material, with the numbers formatted as the
 * calculator screen shows them.
 */
public abstract class CalculationReport {
    private final String material;

    protected CalculationReport(String material) {
        this.material = material;
    }

    public String getReport(LandscapeCalculator calculator) {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(1);
        nf.setMinimumFractionDigits(1);
        String area = nf.format(calculator.getAreaInSquareFeet());
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);
        return material + " calculation\n"
                + "Area: " + area + " sq. ft.\n"
                + "Required volume: " + nf.format(calculator.getVolumeInCubicFeet()) + " cu. ft.\n"
                + "Cubic yards of " + material.toLowerCase() + ": " + nf.format(calculator.getVolumeInCubicYards());
    }
}
