package com.app.bribedor.models;

/**
 * A server answer of the form {"result": true}.
 */
public class BooleanResult {

    private boolean result;

    public boolean getResult() {
        return result;
    }
}
