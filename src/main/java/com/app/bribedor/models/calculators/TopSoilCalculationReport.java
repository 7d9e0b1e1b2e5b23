/*
 * Labels the report Top soil, which gives the line "Cubic yards of top soil".
 */
package com.app.bribedor.models.calculators;

public class TopSoilCalculationReport extends CalculationReport {
    public TopSoilCalculationReport() {
        super("Top soil");
    }
}
