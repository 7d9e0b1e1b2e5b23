/*
 * An immutable value holding a grass type's name and two integer spread rates, all set once in the
 * constructor.
 */
package com.app.bribedor.models;

/**
 * A grass type with its low and high nitrogen spread rates.
 */
public class GrassType {
    private final String name;
    private final int lowSpreadRate;
    private final int highSpreadRate;

    /**
     * The rates are stored as given, with no check on their order or sign.
     */
    public GrassType(String name, int lowSpreadRate, int highSpreadRate) {
        this.name = name;
        this.lowSpreadRate = lowSpreadRate;
        this.highSpreadRate = highSpreadRate;
    }

    public String getName() {
        return name;
    }

    public int getLowSpreadRate() {
        return lowSpreadRate;
    }

    public int getHighSpreadRate() {
        return highSpreadRate;
    }
}
