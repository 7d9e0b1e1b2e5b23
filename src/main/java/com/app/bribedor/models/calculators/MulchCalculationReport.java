/*
 * Labels the shared report Mulch; the yards line writes it in lowercase.
 */
package com.app.bribedor.models.calculators;

public class MulchCalculationReport extends CalculationReport {
    public MulchCalculationReport() {
        super("Mulch");
    }
}
