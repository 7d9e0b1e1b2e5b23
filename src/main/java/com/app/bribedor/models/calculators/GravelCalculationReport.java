/*
 * Labels the shared report Gravel; the yards line writes it in lowercase.
 */
package com.app.bribedor.models.calculators;

public class GravelCalculationReport extends CalculationReport {
    public GravelCalculationReport() {
        super("Gravel");
    }
}
